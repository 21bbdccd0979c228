package app.ui.banner;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.ads.AdManager;

import dev.telnetix.beachlorn.ui.screen.mod.ModFragment;

import io.craftium.zombie.apocalypse.R;

import kotlin.jvm.internal.Ref;

import r3.wp;

/**
 * Layout listener which sets up and loads the banner ad on the first layout pass,
 * sizing it to the width of the banner layout
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.BooleanRef state;
    public final n2.g_2 adView;
    public final ModFragment fragment;
    public final FrameLayout bannerLayout;

    public BannerLayoutListener(
            Ref.BooleanRef state, n2.g_2 adView, ModFragment fragment, FrameLayout fl) {
        this.state = state;
        this.adView = adView;
        this.fragment = fragment;
        this.bannerLayout = fl;
    }

    @Override
    public final void onGlobalLayout() {
        final Ref.BooleanRef state = this.state;
        final n2.g_2 adView = this.adView;
        final ModFragment fragment = this.fragment;
        final FrameLayout fl = this.bannerLayout;
        // The flag makes setup run only on the first layout pass, since this listener fires on
        // every pass.
        if (state.element) {
            return;
        }

        state.element = true;
        adView.setAdUnitId(fragment.getString(R.string.banner_ad_unit_id));

        Display defaultDisplay = fragment.requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);

        float dpWidth1 = fl.getWidth();
        // A layout not yet measured reports width 0, so the screen width is used instead; for
        // example 1080 px at density 2.75 gives 392 dp.
        final int dpWidth = (int) ((dpWidth1 == 0.0f ? displayMetrics.widthPixels : dpWidth1) / displayMetrics.density);

        Context context = fragment.requireContext();
        n2.e_2 adSize = n2.e_2.i;
        Handler handler = wp.b;

        int currentOrientation;
        // The application context is preferred when there is one; otherwise the given context is
        // used.
        Context appContext = context.getApplicationContext();

        if (appContext != null) {
            context = appContext;
        }

        Resources res = context.getResources();

        if (res != null && res.getDisplayMetrics() != null && res.getConfiguration() != null) {
            DisplayMetrics dm = res.getDisplayMetrics();

            // Despite its name, this holds the screen height in dp, or -1 when the resources can't
            // be read.
            currentOrientation = Math.round(dm.heightPixels / dm.density);
        } else {
            currentOrientation = -1;
        }

        if (currentOrientation == -1) {
            adSize = n2.e_2.q;
        } else {
            int i = currentOrientation;
            /*
             * Banner height follows the width, limited to 15% of the screen height
             * (at most 90dp) and never below 50dp.
             */
            currentOrientation = Math.min(90, Math.round(i * .15f));
            // Width bands scale the height; for example 392 dp gives round(392/320*50) = 61,
            // limited by the 15% cap. For example 800 dp of height gives a cap of 90, so the
            // result is 61.
            currentOrientation = Math.max(Math.min(
            dpWidth > 655 ? Math.round((dpWidth / 728f) * 90)
            : dpWidth > 632 ? 81
            : dpWidth > 526 ? Math.round((dpWidth / 468f) * 60)
            : dpWidth > 432 ? 68
            : Math.round((dpWidth / 320f) * 50),

            currentOrientation),
            50);

            adSize = new n2.e_2(dpWidth, currentOrientation);
        }
        // Set on both the fallback size and the computed size before the ad view takes it.
        adSize.d_4 = true;
        adView.setAdSize(adSize);

        AdManager manager = AdManager.INSTANCE;
        adView.a(AdManager.adRequest);
    }
}
