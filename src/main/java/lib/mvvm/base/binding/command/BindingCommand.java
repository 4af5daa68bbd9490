package lib.mvvm.base.binding.command;

/**
 * A view-model action that a layout binds to a view's click.
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        // With a null action, execute does nothing.
        if (execute != null) {
            execute.call();
        }
    }
}
