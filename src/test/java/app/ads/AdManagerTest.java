/*
 * Exercises the shared AdManager singleton through loading, showing and dismissing interstitial
 * and app-open ads. The test runs the main looper by hand, so state can be checked between a call
 * and its queued work. Each callback result is appended to results in order. setUp clears
 * AdsStandIn.noFill and every AdManager field the tests touch, since the singleton keeps state
 * between tests.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms, the age past which the app-open ad counts as
     * unavailable.
     */
    private static final long FOUR_HOURS = 4L * 60 * 60 * 1000;

    private final AdManager ads = AdManager.INSTANCE;
    private final List<Boolean> results = new ArrayList<>();
    private final Function1<Boolean, Unit> record = shown -> {
        results.add(shown);
        return Unit.INSTANCE;
    };
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Activity activity;

    /**
     * Reports a show failure at once instead of showing, through the full-screen callback that
     * AdManager sets before it calls show.
     */
    static class FailingInterstitial extends InterstitialAd {
        @Override
        public void show(Activity activity) {
            getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError());
        }
    }

    @Before
    public void setUp() throws Exception {
        ads.setInterstitialAd(null);
        ads.setAppOpenAd(null);
        ads.setShowRequested(false);
        ads.setFullScreenShowing(false);
        setAppOpenLoadTime(0);
        AdsStandIn.noFill = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * appOpenLoadTime is private and static, so it is set by reflection with a null receiver.
     */
    private static void setAppOpenLoadTime(long time) throws Exception {
        Field field = AdManager.class.getDeclaredField("appOpenLoadTime");
        field.setAccessible(true);
        field.setLong(null, time);
    }

    @Test
    public void interstitialIsReusedUntilDismissedThenPreloaded() {
        ads.loadInterstitialAd(activity, record);
        looper.idle();
        InterstitialAd first = ads.getInterstitialAd();
        assertNotNull(first);

        // With an ad cached, a second load queues nothing and reports true at once, keeping the
        // same ad.
        ads.loadInterstitialAd(activity, record);
        assertTrue(looper.isIdle());
        looper.idle();
        assertSame(first, ads.getInterstitialAd());
        assertEquals(Arrays.asList(true, true), results);

        // Showing sets the flag at once. One looper task later the ad is gone, the flag is false
        // and true is recorded, and the next idle loads a different ad.
        ads.showInterstitialAd(activity, record);
        assertTrue(ads.getFullScreenShowing());
        looper.runOneTask();
        assertNull(ads.getInterstitialAd());
        assertFalse(ads.getFullScreenShowing());
        assertEquals(Arrays.asList(true, true, true), results);
        looper.idle();
        assertNotNull(ads.getInterstitialAd());
        assertNotSame(first, ads.getInterstitialAd());
    }

    @Test
    public void showWithoutAdLoadsAndShowFailureDropsAd() {
        // With no ad cached, show reports false at once and starts a load.
        ads.showInterstitialAd(activity, record);
        assertEquals(Arrays.asList(false), results);
        looper.idle();
        assertNotNull(ads.getInterstitialAd());

        // A failed show reports false, drops the ad and clears the flag; unlike a dismissal, no
        // new ad follows.
        InterstitialAd failing = new FailingInterstitial();
        ads.setInterstitialAd(failing);
        ads.showInterstitialAd(activity, record);
        looper.idle();
        assertEquals(Arrays.asList(false, false), results);
        assertNull(ads.getInterstitialAd());
        assertFalse(ads.getFullScreenShowing());

        // Only the next show loads a replacement.
        ads.showInterstitialAd(activity, record);
        looper.idle();
        assertNotNull(ads.getInterstitialAd());
        assertNotSame(failing, ads.getInterstitialAd());
    }

    @Test
    public void toggleShowsEverySecondCallAndFallsBackToStartApp() {
        // Toggle shows on the first call, skips the second, and shows again on the third.
        InterstitialAd cached = new InterstitialAd();
        ads.setInterstitialAd(cached);
        ads.toggleInterstitialShow(activity);
        assertTrue(ads.getFullScreenShowing());
        looper.idle();
        InterstitialAd next = ads.getInterstitialAd();
        assertNotSame(cached, next);

        ads.toggleInterstitialShow(activity);
        looper.idle();
        assertSame(next, ads.getInterstitialAd());
        assertEquals(0, ShadowToast.shownToastCount());

        // With no interstitial, the showing call falls back to a StartApp toast.
        ads.setInterstitialAd(null);
        ads.toggleInterstitialShow(activity);
        assertTrue(ShadowToast.showedToast("StartApp ad"));
    }

    @Test
    public void appOpenAdIsAvailableForFourHoursAndFailedLoadResetsIt() throws Exception {
        ads.loadAppOpenAd(activity, record);
        looper.idle();
        assertTrue(ads.isAppOpenAdAvailable());
        AppOpenAd loaded = ads.getAppOpenAd();

        // With the ad cleared and AdsStandIn.noFill set, the load reports false and leaves no ad.
        // Putting the old ad back shows that the failure reset availability too.
        ads.setAppOpenAd(null);
        AdsStandIn.noFill = true;
        ads.loadAppOpenAd(activity, record);
        looper.idle();
        assertEquals(Arrays.asList(true, false), results);
        assertNull(ads.getAppOpenAd());
        ads.setAppOpenAd(loaded);
        assertFalse(ads.isAppOpenAdAvailable());

        AdsStandIn.noFill = false;
        ads.loadAppOpenAd(activity, record);
        looper.idle();
        assertTrue(ads.isAppOpenAdAvailable());
        // Moving the load time to one second more than four hours ago makes the ad unavailable.
        setAppOpenLoadTime(System.currentTimeMillis() - FOUR_HOURS - 1000);
        assertFalse(ads.isAppOpenAdAvailable());
    }

    @Test
    public void fullScreenShowingRefusesShows() {
        ads.loadAppOpenAd(activity, record);
        looper.idle();
        results.clear();
        AppOpenAd appOpen = ads.getAppOpenAd();
        InterstitialAd interstitial = new InterstitialAd();
        ads.setInterstitialAd(interstitial);
        // The flag is set as if another ad were on screen, with both kinds of ad ready.
        ads.setFullScreenShowing(true);

        // Both shows are refused with no callback and no queued work, and the ads and the flag
        // stay unchanged.
        ads.showInterstitialAd(activity, record);
        ads.showAppOpenAd(activity, record);
        assertTrue(looper.isIdle());
        looper.idle();
        assertTrue(results.isEmpty());
        assertSame(interstitial, ads.getInterstitialAd());
        assertSame(appOpen, ads.getAppOpenAd());
        assertTrue(ads.getFullScreenShowing());

        // A missing app-open ad still reports false at once, even while the flag is set.
        ads.setAppOpenAd(null);
        ads.showAppOpenAd(activity, record);
        assertEquals(Arrays.asList(false), results);
    }
}
