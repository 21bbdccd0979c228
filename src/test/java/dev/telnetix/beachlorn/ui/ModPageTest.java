/*
 * Robolectric tests of the mod page on a 384 by 560 dp screen, which fixes the banner width
 * checked below. Setup starts the server, launches the app, taps the first catalog row and waits
 * for the mod destination. Each test therefore begins on the Zombie Horde page with ModManager's
 * current mod set. Helpers reach the page fragment through the nav host, drive the file picker
 * dialog, and poll the single action button, whose label moves from Download to Install, Check and
 * Launch.
 */
package dev.telnetix.beachlorn.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.ModManager;
import app.model.ModInfo;
import app.model.ModItem;
import app.ui.banner.BannerLayoutListener;
import banner.BannerAdView;
import dev.telnetix.beachlorn.ui.screen.mod.ModFragment;
import io.craftium.zombie.apocalypse.R;
import kotlin.jvm.internal.Ref;

/** Jobs 4 to 7: the mod page, its banner, and Download, Install, Check, Launch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h560dp")
public class ModPageTest {
    /**
     * Set anew by openFirstMod before each test.
     */
    private MainActivity activity;

    @Before
    public void openFirstMod() throws Exception {
        AppHost.serve();
        activity = AppHost.launch();
        CatalogTest.listed(activity).getChildAt(0).performClick();
        AppHost.waitForDestination(activity, R.id.modFragment);
    }

    /**
     * Valid only while the mod page is the current destination, because the primary navigation
     * fragment is cast to ModFragment.
     */
    private ModFragment page() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (ModFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Button actionButton() {
        return activity.findViewById(R.id.buttonModInstall);
    }

    /**
     * Clicking the action button while it reads Download opens the files dialog. Clicking a row
     * returns to the mod page with that file picked.
     */
    private void pickFile(int index) throws InterruptedException {
        actionButton().performClick();
        AppHost.waitForDestination(activity, R.id.filesDialog);
        // Index 1 relies on the mod page staying first among the nav host's children, with the
        // dialog added after it.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(1);
        RecyclerView files = ((DialogFragment) dialog).requireDialog().findViewById(R.id.recyclerViewFiles);
        // The dialog lists one row per file of the current mod.
        assertEquals(ModManager.INSTANCE.getCurrentMod().getFiles().size(), files.getAdapter().getItemCount());
        files.getChildAt(index).performClick();
        AppHost.waitForDestination(activity, R.id.modFragment);
    }

    /**
     * Polls for up to 20 s. The label is compared with getString, so the test follows the app's
     * string resources rather than fixed text.
     */
    private void waitForLabel(int label) throws InterruptedException {
        AppHost.waitFor(() -> actionButton().getVisibility() == View.VISIBLE
                && actionButton().getText().toString().equals(activity.getString(label)), 20_000);
    }

    /** Title, text without pictures, slider, banner; back lists the kept mods, and back there closes the app. */
    @Test
    public void showsThePickedMod() throws Exception {
        // This is the first row's title, since setup tapped row 0.
        assertEquals("Zombie Horde", ((TextView) activity.findViewById(R.id.textViewModTitle)).getText().toString());
        String text = ((TextView) activity.findViewById(R.id.textViewModDescription)).getText().toString();
        assertTrue(text.contains("Stay inside until dawn."));
        // U+FFFC is the object replacement character that spanned text uses for an embedded image,
        // so its absence shows the pictures were kept out of the text.
        assertFalse(text.contains("\uFFFC"));
        SliderView slider = activity.findViewById(R.id.sliderViewModPictures);
        assertEquals(2, slider.getAdapter().getItemCount());

        FrameLayout frame = activity.findViewById(R.id.frameLayoutBanner);
        BannerAdView banner = (BannerAdView) frame.getChildAt(0);
        assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
        // 384 matches the width qualifier in Config, so the banner spans the screen width in dp.
        assertEquals(384, banner.getAdSize().width);
        assertEquals(60, banner.getAdSize().height);
        // The stub's loadAd posts the resize to the main looper, so the pixel height arrives only
        // after a wait. The stub sets pixels to dp times density, so 60 assumes a density of 1.
        AppHost.waitFor(() -> banner.getHeight() == 60, 2_000);

        // With the server broken, three rows after going back show the catalog reuses the mods it
        // already holds instead of requesting them again.
        AppHost.breakServer();
        activity.findViewById(R.id.buttonBack).performClick();
        RecyclerView list = CatalogTest.listed(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        // Back on the catalog, the start destination, finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Banner height by width band, never under 50 dp nor over 15 % of the screen height; set up once. */
    @Test
    public void bannerSizeFollowsTheWidthBands() {
        // Each pair is a frame width and the expected AdSize height. For example, 300 expects 50,
        // the floor. The last pair, width 0, expects 60, the same height this screen's banner gets
        // above.
        int[][] widthToHeight = {{300, 50}, {400, 63}, {500, 68}, {600, 77}, {640, 81}, {700, 84}, {0, 60}};
        for (int[] band : widthToHeight) {
            FrameLayout frame = new FrameLayout(activity);
            // Lays the frame out at the band width, so the listener measures that width.
            frame.layout(0, 0, band[0], 10);
            BannerAdView banner = new BannerAdView(activity);
            // A new BooleanRef for each band, so each listener starts as not yet set up.
            BannerLayoutListener listener = new BannerLayoutListener(new Ref.BooleanRef(), banner, page(), frame);
            listener.onGlobalLayout();
            assertEquals(band[1], banner.getAdSize().height);
            // Widening the frame to 700, which alone would give 84, must keep the first height.
            frame.layout(0, 0, 700, 10);
            listener.onGlobalLayout();
            assertEquals(band[1], banner.getAdSize().height);
        }
    }

    /** Download the picked file, then Install, Check and Launch its import. */
    @Test
    public void downloadsInstallsChecksAndLaunches() throws Exception {
        assertEquals(activity.getString(R.string.download), actionButton().getText().toString());
        pickFile(0);
        waitForLabel(R.string.install);
        // The progress text must read 100% by the time the Install label shows.
        assertEquals("100%", ((TextView) activity.findViewById(R.id.textViewProgressStatus)).getText().toString());
        ModInfo file = ModManager.INSTANCE.getCurrentModInfo();
        assertEquals("zombie_horde.mcaddon", file.getName());
        // The presenter's download folder, used to build the expected import URI and to read the
        // saved file.
        String dir = page().getPresenter().prepareDownloadDir(false);
        // The bytes the stub server sends for this file, read from the project folder, to compare
        // with the downloaded copy.
        byte[] served = Files.readAllBytes(new File("stubs/wordpress/files/zombie_horde.mcaddon").toPath());

        actionButton().performClick();
        waitForLabel(R.string.check);
        actionButton().performClick();
        waitForLabel(R.string.launch);
        actionButton().performClick();

        // Robolectric records started activities instead of running them, so the Launch click's
        // intent can be read here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("minecraft://?import=" + dir + "/zombie_horde.mcaddon", intent.getData().toString());
        assertArrayEquals(served, Files.readAllBytes(new File(dir, "zombie_horde.mcaddon").toPath()));
    }

    /** A file that can't be fetched shows loading_error. */
    @Test
    public void failedDownloadShowsTheError() throws Exception {
        ModItem mod = ModManager.INSTANCE.getCurrentMod();
        // Points the first file at a name the server has no file for, so its handler answers 404.
        String missing = mod.getFiles().get(0).getUrl().replace("zombie_horde", "missing");
        // ModItem is rebuilt rather than changed: the title, HTML and pictures are kept, with this
        // single file.
        ModManager.INSTANCE.setCurrentMod(new ModItem(mod.getTitle(), mod.getHtml(), mod.getPictures(),
                Collections.singletonList(new ModInfo("missing.mcaddon", missing))));
        pickFile(0);
        AppHost.waitForLoadingError(activity);
    }
}
