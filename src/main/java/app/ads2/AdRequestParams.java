/*
 * The constructor takes an ad request and a Bundle but stores and uses neither.
 */
package app.ads2;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AdRequestParams {
    public AdRequestParams(@RecentlyNonNull com.google.android.gms.ads.b_2 adRequest, @RecentlyNonNull Bundle bd) {
    }
}
