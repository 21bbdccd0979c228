package tracking

import android.webkit.WebView

/**
 * Calls the ad script's methods inside the session's WebView.
 */
object ScriptBridge {

    fun invoke(target: WebView, method: String, json: String) {
        // Runs method(json), e.g. setNativeViewHierarchy({"n":3}); no result is awaited.
        target.evaluateJavascript("$method($json)", null)
    }
}
