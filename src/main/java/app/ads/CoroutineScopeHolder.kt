package app.ads

import s7.p_2

object CoroutineScopeHolder {
    /**
     * Shared scope held for the app; it can be replaced by assignment.
     */
    var scope: p_2 = s.b_2.a(null, 1, null)
}
