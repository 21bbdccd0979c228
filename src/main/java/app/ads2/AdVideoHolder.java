/*
 * Interface for objects that hand out an x6_2 video controller.
 */
package app.ads2;

import com.google.android.gms.internal.ads.x6_2;

public interface AdVideoHolder {
    x6_2 getVideoController();
}
