/*
 * Re-enables clicks for DebouncedClickListener; one shared instance is posted after each accepted
 * click.
 */
package app.ui.click;

public final class ClickResetTask implements Runnable {
    public static final ClickResetTask INSTANCE = new ClickResetTask();

    @Override
    public final void run() {
        DebouncedClickListener.clickEnabled = true;
    }
}
