/*
 * Compares two JSON objects by structure: key order inside objects is ignored, element order
 * inside arrays is kept, and leaves compare with Objects.equals. equal and equalValues call each
 * other to handle nested values.
 */
package jsonutil;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deep comparison of JSON values.
 */
public final class JsonCompare {
    private JsonCompare() {
    }

    /**
     * True when both are null, or both hold the same keys with deeply equal values.
     */
    public static boolean equal(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Equal counts, plus every key of a being found in b, mean both hold the same set of keys;
        // for example {x:1} against {x:1,y:2} fails here.
        if (a.length() != b.length()) {
            return false;
        }
        for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!b.has(key) || !equalValues(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean equalValues(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            return equal((JSONObject) a, (JSONObject) b);
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            // Arrays compare element by element, so [1,2] differs from [2,1].
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!equalValues(x.opt(i), y.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Leaves and mixed kinds end here; Integer 1 and Double 1.0 differ because Integer.equals
        // rejects a Double.
        return Objects.equals(a, b);
    }
}
