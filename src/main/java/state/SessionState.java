package state;

import android.webkit.WebView;

/**
 * The state of a session's ad: whether it is visible, since when, and the WebView it runs in.
 */
public final class SessionState {
    public enum AdState {
        AD_STATE_VISIBLE,
        AD_STATE_NOTVISIBLE
    }

    /**
     * Null until a state task first sets it.
     */
    public AdState adState;

    /**
     * A task with timestamp 10 updates a session at 10 but not one at 11.
     */
    public long timestamp;

    private final WebView webView;

    public SessionState(WebView webView, long timestamp) {
        this.webView = webView;
        this.timestamp = timestamp;
    }

    public WebView target() {
        return webView;
    }
}
