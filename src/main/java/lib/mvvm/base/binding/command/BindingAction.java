package lib.mvvm.base.binding.command;

/**
 * The action a BindingCommand runs.
 */
public interface BindingAction {
    /**
     * Takes and returns nothing; BindingCommand.execute calls it once per accepted click.
     */
    void call();
}
