package app.util.thread;

import static org.junit.Assert.*;

import org.junit.Test;

public class NamedRunnableTest {
    private String seen;

    /** The thread carries the formatted name while executing and gets its old name back. */
    @Test
    public void renamesThreadDuringExecute() {
        String before = Thread.currentThread().getName();
        // "worker-%d" with 7 formats to worker-7.
        new NamedRunnable("worker-%d", 7) {
            @Override
            public void execute() {
                seen = Thread.currentThread().getName();
            }
        }.run();
        assertEquals("worker-7", seen);
        assertEquals(before, Thread.currentThread().getName());
    }

    /** The old name is restored even when execute throws. */
    @Test
    public void restoresNameWhenExecuteThrows() {
        String before = Thread.currentThread().getName();
        // A name without arguments is used as given.
        NamedRunnable r = new NamedRunnable("failing") {
            @Override
            public void execute() {
                throw new IllegalStateException();
            }
        };
        // The exception leaves run unchanged, after the old name is back.
        assertThrows(IllegalStateException.class, r::run);
        assertEquals(before, Thread.currentThread().getName());
    }
}
