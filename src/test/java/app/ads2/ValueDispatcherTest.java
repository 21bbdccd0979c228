package app.ads2;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.od;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import r3.xj0;
import u2.m_2;

public class ValueDispatcherTest {
    private final List<String> calls = new ArrayList<>();
    private final bd bd = v -> calls.add("bd" + v);
    private final od od = v -> calls.add("od" + v);
    private final m_2 m2 = v -> calls.add("m2" + v);
    private final xj0 xj0 = v -> calls.add("xj0" + v);

    /** Each kind passes its value to its own listener type; 2, 7 and unlisted kinds use bd. */
    @Test
    public void dispatchesByKind() {
        new ValueDispatcher(60, 6).a(od);
        new ValueDispatcher(30, 3).a(m2);
        new ValueDispatcher(50, 5).a(m2);
        new ValueDispatcher(40, 4).a(xj0);
        new ValueDispatcher(20, 2).a(bd);
        new ValueDispatcher(70, 7).a(bd);
        new ValueDispatcher(new ValueDispatcher(99, 6)).a(bd);
        assertEquals(List.of("od60", "m230", "m250", "xj040", "bd20", "bd70", "bd99"), calls);
    }

    /** A listener of the wrong type fails with the ClassCastException itself. */
    @Test(expected = ClassCastException.class)
    public void wrongListenerTypeThrowsClassCast() {
        new ValueDispatcher(1, 6).a(bd);
    }

    /** Kind 8 starts at 2; the copy has kind 9 and the same value. */
    @Test
    public void constructorsSetKindAndValue() {
        ValueDispatcher eight = new ValueDispatcher(8);
        assertEquals(2, eight.value);
        ValueDispatcher copy = new ValueDispatcher(new ValueDispatcher(123, 4));
        assertEquals(9, copy.kind);
        assertEquals(123, copy.value);
    }

    /** Kind 10 prints as a four-character code; byte helpers ignore the sign. */
    @Test
    public void fourCharacterCodes() {
        assertEquals("ABCD", new ValueDispatcher(0x41424344, 10).toString());
        assertNotEquals("ABCD", new ValueDispatcher(0x41424344, 2).toString());
        assertEquals("\u00ff\u0000a\u0080", ValueDispatcher.fourCcToString(0xff006180));
        assertEquals(128, ValueDispatcher.firstByte(0x80000000));
        assertEquals(0x12, ValueDispatcher.firstByte(0x12345678));
    }
}
