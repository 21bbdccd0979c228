package app.util.thread;

import java.util.Locale;

public final class Strings {
    private Strings() {
    }

    /**
     * Formats with a fixed locale, so thread names read the same on every device.
     */
    public static String format(String format, Object... args) {
        // Locale.US keeps %d digits ASCII, whatever the device's locale.
        return String.format(Locale.US, format, args);
    }
}
