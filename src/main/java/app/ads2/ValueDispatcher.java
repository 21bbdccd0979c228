/*
 * Holds an int value and a kind code, and its method a passes that value to a listener whose type
 * depends on the kind: od for 6, u2.m_2 for 3 and 5, xj0 for 4, and bd for any other kind. With
 * kind 10, toString renders the value as four characters, and static helpers split packed ints
 * into bytes.
 */
package app.ads2;

import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.od;
import com.google.android.gms.internal.ads.zj;

import r3.j20;
import r3.xj0;

/**
 * Passes a stored int value to a listener; the kind selects the listener type
 */
public class ValueDispatcher implements
        eg,
        j20,
        zj {

    /**
     * Leaves value at its int default of 0, except for kind 8, which starts with value 2.
     */
    public ValueDispatcher(int kind) {
        switch (kind) {
            default:
                this.kind = kind;
                return;
            case 8 :
                this.kind = kind;
                this.value = 2;
                return;
            }
    }

    /**
     * @param value Value
     * @param kind Kind
     */
    public ValueDispatcher(
            int value, int kind) {
        // Every branch stores both arguments unchanged, so any kind is accepted.
        switch (kind) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            	this.value = value;
                this.kind = kind;
                return;
            case 10:
                this.value = value;
                this.kind = kind;
                return;
            default:
            case 7:
                this.value = value;
                this.kind = kind;
                return;
        }
    }

    /**
     * The copy always gets kind 9, which a sends down its default bd path whatever kind the source
     * had.
     */
    public ValueDispatcher(ValueDispatcher other) {
        this.kind = 9;
        this.value = other.value;
    }

    /**
     * Decodes a four-character code packed into an int
     */
    public static String fourCcToString(int code) {
        StringBuilder stringBuilder = new StringBuilder(4);
        // The top byte becomes the first character, so 0x41424344 gives ABCD.
        stringBuilder.append((char) (code >> 24 & 255));
        stringBuilder.append((char) (code >> 16 & 255));
        stringBuilder.append((char) (code >> 8 & 255));
        stringBuilder.append((char) (code & 255));
        return stringBuilder.toString();
    }

    /**
     * Returns the top byte of the value
     */
    public static int firstByte(
            int value) {
        // Masking with 255 after the shift drops the sign extension, so negative values still give
        // 0 to 255.
        return value >> 24 & 255;
    }

    public final int kind;


    @Override
    public void a(
            Object listener) {
        try {
            // A cast fails with ClassCastException when the listener is not the type the kind
            // expects, and the catch below passes that on.
            switch (this.kind) {
            default:
                ((bd) listener).A(this.value);
                return;
            case 6:
                ((od) listener).e(this.value);
                return;
            case 3:
                ((u2.m_2) listener).X2(this.value);
                return;
            case 5:
                ((u2.m_2) listener).X2(this.value);
                return;
            case 4:
                ((xj0) listener).X2(this.value);
                return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 10:
                return fourCcToString(this.value);
        }

        return super.toString();
    }

    public int value;

    /**
     * Rethrows any exception from the listener calls unchanged, checked ones included
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves unwrapped without a
        // throws clause.
        throw (T) thrown;
    }
}
