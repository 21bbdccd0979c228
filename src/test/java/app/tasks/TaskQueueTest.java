/*
 * Checks that TaskQueue runs state tasks one at a time in enqueue order, and what each task
 * publishes to the WebViews of the registered sessions. The tasks share the PublishState target,
 * whose lastState lets a visible-state task skip a state deeply equal to the last one published.
 * setUp swaps in a fresh SessionRegistry so sessions from one test never receive another test's
 * state.
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import java.util.Arrays;
import java.util.HashSet;
import jsonutil.JsonCompare;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.AdSession;
import state.SessionState;
import state.SessionState.AdState;
import tracking.SessionRegistry;
import walker.PublishState;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    private final TaskQueue queue = new TaskQueue();
    private final PublishState target = new PublishState();
    private final HashSet<String> ids = new HashSet<>(Arrays.asList("a", "b"));

    @Before
    public void setUp() {
        SessionRegistry.instance = new SessionRegistry();
    }

    /**
     * Registers a session under id, with its own Robolectric WebView to record the scripts it
     * receives.
     */
    private SessionState session(String id, long timestamp) {
        SessionState s = new SessionState(new WebView(RuntimeEnvironment.getApplication()), timestamp);
        SessionRegistry.instance.add(new AdSession(id, s));
        return s;
    }

    /**
     * The last script the WebView evaluated, or null when nothing was ever sent to it.
     */
    private static String sent(SessionState s) {
        return shadowOf(s.target()).getLastEvaluatedJavascript();
    }

    /**
     * Runs the main looper and sleeps between passes, so work off the main looper can finish,
     * until no task is running or five seconds pass; a timeout fails at assertNull.
     */
    private void drain() throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (queue.running != null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNull(queue.running);
        assertTrue(queue.pending.isEmpty());
    }

    /** Tasks run one at a time in enqueue order and each hands control back. */
    @Test
    public void runsTasksInOrder() throws Exception {
        SessionState s = session("a", 10);
        JSONObject last = new JSONObject("{\"n\":3}");
        VisibleStateTask first = new VisibleStateTask(target, ids, new JSONObject("{\"n\":1}"), 10);
        HiddenStateTask second = new HiddenStateTask(target, ids, new JSONObject("{\"n\":2}"), 10);
        VisibleStateTask third = new VisibleStateTask(target, ids, last, 10);
        queue.enqueue(first);
        queue.enqueue(second);
        queue.enqueue(third);
        // Enqueue starts the first task at once; the others wait in pending, in order.
        assertSame(first, queue.running);
        assertArrayEquals(new Object[] {second, third}, queue.pending.toArray());
        drain();
        // The end state proves the order: the hidden task made the session not visible, and only
        // the third task running last leaves it visible with n:3 sent.
        assertEquals(AdState.AD_STATE_VISIBLE, s.adState);
        assertEquals("setNativeViewHierarchy({\"n\":3})", sent(s));
        assertSame(last, target.lastState);
    }

    /** Visible state reaches matching, not newer sessions, only when it changed or was cleared. */
    @Test
    public void visibleStatePublishesChangesToMatchingSessions() throws Exception {
        // a matches by id and by timestamp 10; b is in ids but its timestamp 11 is newer; c is not
        // in ids. Only a receives the state.
        SessionState same = session("a", 10);
        SessionState newer = session("b", 11);
        SessionState other = session("c", 0);
        JSONObject json = new JSONObject("{\"x\":1,\"o\":{\"p\":[1,{\"q\":2}]}}");
        queue.enqueue(new VisibleStateTask(target, ids, json, 10));
        drain();
        assertSame(json, target.lastState);
        String expected = "setNativeViewHierarchy(" + json + ")";
        assertEquals(expected, sent(same));
        assertEquals(AdState.AD_STATE_VISIBLE, same.adState);
        assertNull(newer.adState);
        assertNull(sent(newer));
        assertNull(other.adState);
        assertNull(sent(other));

        // reordered holds the same values with its keys in another order, so JsonCompare finds it
        // equal to lastState: nothing is sent and the cleared state stays null.
        same.adState = null;
        JSONObject reordered = new JSONObject("{\"o\":{\"p\":[1,{\"q\":2}]},\"x\":1}");
        queue.enqueue(new VisibleStateTask(target, ids, reordered, 10));
        drain();
        assertNull(same.adState);
        assertEquals(expected, sent(same));

        // After ClearTargetTask the same state counts as new, so it is sent again and a becomes
        // visible.
        queue.enqueue(new ClearTargetTask(target));
        queue.enqueue(new VisibleStateTask(target, ids, reordered, 10));
        drain();
        assertEquals(AdState.AD_STATE_VISIBLE, same.adState);
        assertEquals("setNativeViewHierarchy(" + reordered + ")", sent(same));
    }

    /** Hidden state is sent only when a session changes to not visible. */
    @Test
    public void hiddenStateSendsOnlyOnChange() throws Exception {
        SessionState s = session("a", 10);
        SessionState newer = session("b", 11);
        s.adState = AdState.AD_STATE_VISIBLE;
        // The first hidden task changes a from visible and sends h:1; the second finds a already
        // not visible and sends nothing, so h:1 stays the last script.
        queue.enqueue(new HiddenStateTask(target, ids, new JSONObject("{\"h\":1}"), 10));
        queue.enqueue(new HiddenStateTask(target, ids, new JSONObject("{\"h\":2}"), 10));
        drain();
        assertEquals(AdState.AD_STATE_NOTVISIBLE, s.adState);
        assertEquals("setNativeViewHierarchy({\"h\":1})", sent(s));
        assertNull(newer.adState);
        assertNull(sent(newer));
    }

    /** JsonCompare is null-safe and compares nested values. */
    @Test
    public void jsonCompareIsNullSafeAndDeep() throws Exception {
        JSONObject obj = new JSONObject("{\"o\":{\"p\":[1,2]}}");
        assertTrue(JsonCompare.equal(null, null));
        assertFalse(JsonCompare.equal(null, obj));
        assertTrue(JsonCompare.equal(obj, new JSONObject("{\"o\":{\"p\":[1,2]}}")));
        assertFalse(JsonCompare.equal(obj, new JSONObject("{\"o\":{\"p\":[1,3]}}")));
    }
}
