/*
 * Supplies an Activity and a separate fragment Context through two read-only properties.
 */
package app.host

import android.app.Activity
import android.content.Context

interface ContextProvider {

    val activity: Activity
    val fragmentContext: Context

}
