/*
 * Robolectric tests of startup in native graphics mode, so drawing the window into a bitmap gives
 * real pixels. The first test polls the splash progress bar while waiting up to 20 s for the
 * catalog, then renders the screen to target/start.png. The second turns on the ads stub's noFill
 * switch, so every ad load fails, and checks for the StartApp toast.
 */
package dev.telnetix.beachlorn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdsStandIn;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.craftium.zombie.apocalypse.R;

/** Job 1: the start, from MainActivity through the splash to the catalog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    /** The splash bar rises, the catalog opens with the posts; the screen is saved to target/start.png. */
    @Test
    public void startFillsTheBarAndOpensTheCatalog() throws Exception {
        MainActivity activity = AppHost.launch();
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        AtomicInteger seen = new AtomicInteger();
        // Counts the polls in which the bar is strictly between 0 and 100. A bar that jumps
        // straight from 0 to 100 leaves seen at 0 and fails the assertion below. The lambda
        // returns true once navigation reaches the catalog.
        AppHost.waitFor(() -> {
            if (bar.getProgress() > 0 && bar.getProgress() < 100) seen.incrementAndGet();
            return AppHost.nav(activity).getCurrentDestination().getId() == R.id.catalogFragment;
        }, 20_000);
        assertTrue(seen.get() > 0);
        RecyclerView list = CatalogTest.listed(activity);
        ImageView picture = list.getChildAt(0).findViewById(R.id.imageViewMod);
        // Waits up to 5 s until the drawable's class is no longer exactly BitmapDrawable, which is
        // taken as the picture having replaced the first drawable. A subclass of BitmapDrawable
        // also passes.
        AppHost.waitFor(() -> picture.getDrawable().getClass() != BitmapDrawable.class, 5_000);
        // Advances the paused main looper by one second, so posted work settles before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** With no ad fill the splash falls back to StartApp and still opens the catalog. */
    @Test
    public void startWithoutAdsStillOpensTheCatalog() throws Exception {
        // Set before launch, so the splash's first ad load already answers with a load error.
        AdsStandIn.noFill = true;
        MainActivity activity = AppHost.launch();
        AppHost.waitForDestination(activity, R.id.catalogFragment);
        assertEquals("StartApp ad", ShadowToast.getTextOfLatestToast());
    }
}
