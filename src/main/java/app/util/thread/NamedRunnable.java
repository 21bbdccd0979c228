/*
 * Runs execute with the current thread renamed to a name built once by Strings.format, and
 * restores the old name in finally even if execute throws.
 */
package app.util.thread;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        this.threadName = Strings.format(format, args);
    }

    public abstract void execute();

    @Override
    public final void run() {
        // The old name is saved so the finally block can put it back.
        String threadName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(threadName);
        }
    }
}
