/*
 * Supplies a NavController through one read-only property for callers that navigate.
 */
package app.host

import androidx.navigation.NavController

interface NavControllerProvider {

    val navController: NavController

}
