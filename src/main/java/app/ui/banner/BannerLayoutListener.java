/*
 * Sets up a banner ad on the first layout pass. It assigns the ad unit id, works out a width in dp
 * from the banner frame, derives a height from that width and the screen height, then loads the
 * ad. A shared BooleanRef stops later layout passes from repeating this.
 */
package app.ui.banner;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.ads.AdManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import dev.telnetix.beachlorn.ui.screen.mod.ModFragment;

import io.craftium.zombie.apocalypse.R;

import kotlin.jvm.internal.Ref;

/**
 * Layout listener which sets up and loads the banner ad on the first layout pass,
 * sizing it to the width of the banner layout
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.BooleanRef state;
    public final BaseAdView adView;
    public final ModFragment fragment;
    public final FrameLayout bannerLayout;

    public BannerLayoutListener(
            Ref.BooleanRef state, BaseAdView adView, ModFragment fragment, FrameLayout bannerLayout) {
        this.state = state;
        this.adView = adView;
        this.fragment = fragment;
        this.bannerLayout = bannerLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // state is set before any other work, so later calls return here even if a step below
        // throws.
        if (state.element) {
            return;
        }

        state.element = true;
        adView.setAdUnitId(fragment.getString(R.string.banner_ad_unit_id));

        Display defaultDisplay = fragment.requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);

        float widthPx = bannerLayout.getWidth();
        // Falls back to the display width when the frame has no width yet; the int cast truncates,
        // so 1080 px at density 3 gives 360 dp.
        final int dpWidth = (int) ((widthPx == 0.0f ? displayMetrics.widthPixels : widthPx) / displayMetrics.density);

        Context context = fragment.requireContext();
        AdSize adSize = AdSize.BANNER;

        int heightDp;
        Context appContext = context.getApplicationContext();

        // Uses the application context's resources when one exists.
        if (appContext != null) {
            context = appContext;
        }

        Resources res = context.getResources();

        if (res != null && res.getDisplayMetrics() != null && res.getConfiguration() != null) {
            DisplayMetrics dm = res.getDisplayMetrics();

            // The screen height in dp, or -1 when the resources can't be read.
            heightDp = Math.round(dm.heightPixels / dm.density);
        } else {
            heightDp = -1;
        }

        // Without a screen height the ad gets AdSize.INVALID instead of a computed size.
        if (heightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            /*
             * Banner height follows the width, limited to 15% of the screen height
             * (at most 90dp) and never below 50dp.
             */
            heightDp = Math.min(90, Math.round(heightDp * .15f));
            // A width of 360 dp falls in the last band, giving round(360 / 320 * 50) = 56; on an
            // 800 dp screen the cap is min(90, 120) = 90, so the height is max(min(56, 90), 50) =
            // 56.
            heightDp = Math.max(Math.min(
            dpWidth > 655 ? Math.round((dpWidth / 728f) * 90)
            : dpWidth > 632 ? 81
            : dpWidth > 526 ? Math.round((dpWidth / 468f) * 60)
            : dpWidth > 432 ? 68
            : Math.round((dpWidth / 320f) * 50),

            heightDp),
            50);

            adSize = new AdSize(dpWidth, heightDp);
        }
        // The flag is set on whichever size was chosen, computed or INVALID, before it goes to the
        // view.
        adSize.isAnchoredAdaptive = true;
        adView.setAdSize(adSize);

        adView.loadAd(AdManager.adRequest);
    }
}
