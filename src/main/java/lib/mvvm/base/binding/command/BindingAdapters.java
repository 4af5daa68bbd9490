package lib.mvvm.base.binding.command;

import android.view.View;

/**
 * Binding adapters the generated binding classes call.
 */
public class BindingAdapters {
    private static final long THROTTLE_MS = 500;

    /**
     * Runs the command on each click of the view; with isThrottleFirst, clicks within 500 ms of
     * the last one are dropped.
     */
    public static void bindCommand(View view, final BindingCommand<?> clickCommand, final boolean isThrottleFirst) {
        // A null command also removes an earlier listener, so a rebound view stops running the old
        // command.
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Kept per view. It starts at 0, so the first click always passes.
            private long last;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (isThrottleFirst && now - last < THROTTLE_MS) {
                    return;
                }
                // Updated only on clicks that run. With clicks every 300 ms, the ones at 0, 600
                // and 1200 ms run.
                last = now;
                clickCommand.execute();
            }
        });
    }
}
