package dev.telnetix.beachlorn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdsStandIn;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.ads.AdManager;
import app.ads.ModManager;
import io.craftium.zombie.apocalypse.R;
import wordpress.WordPressServer;

/** Starts MainActivity as the app runs it, with the WordPress stand-in behind every https request. */
final class AppHost {
    /**
     * Read on every request; breakServer overwrites it with a dead port.
     */
    static final String PORT = "wordpress.port";

    private AppHost() {
    }

    /** Starts the stand-in once per JVM and sends every https://ANY-HOST/path?query to it. */
    static synchronized void serve() throws IOException {
        // The stream handler factory can be set only once per JVM, so the .live property records
        // that this already ran.
        if (System.getProperty(PORT + ".live") == null) {
            System.setProperty(PORT + ".live", String.valueOf(new WordPressServer(new File("stubs/wordpress")).port()));
            // Returning null for other protocols keeps their default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    // The port is read per connection, so port changes apply at once; path and
                    // query are kept, the host dropped.
                    return new URL("http", "127.0.0.1", Integer.getInteger(PORT), u.getFile()).openConnection();
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                    return openConnection(u);
                }
            });
        }
        // Restores the live port after an earlier breakServer.
        System.setProperty(PORT, System.getProperty(PORT + ".live"));
        // The static managers outlive each test, so every start resets them.
        ModManager.INSTANCE.setModList(Collections.emptyList());
        ModManager.INSTANCE.setCurrentModInfo(null);
        AdManager.INSTANCE.setInterstitialAd(null);
        AdManager.INSTANCE.setAppOpenAd(null);
        AdManager.INSTANCE.setShowRequested(false);
        AdManager.INSTANCE.setFullScreenShowing(false);
        AdsStandIn.noFill = false;
    }

    /** Points the https requests at a port where nothing answers. */
    static void breakServer() {
        System.setProperty(PORT, "1");
    }

    /** Android creates the manifest's providers at start, Robolectric only on first use: Picasso needs its own. */
    static MainActivity launch() {
        Robolectric.setupContentProvider(PicassoProvider.class, "io.craftium.zombie.apocalypse.com.squareup.picasso");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Runs the main looper, its clock moving as real time, until the condition holds; fails after the timeout. */
    static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances looper time 5 ms per pass with a 2 ms real sleep, so posted delays elapse.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(2);
        }
    }

    /** Waits for the loading_error snackbar. */
    static void waitForLoadingError(MainActivity activity) throws InterruptedException {
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null, 20_000);
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.loading_error), text.getText().toString());
    }

    /** Waits past the splash until the given destination shows. */
    static void waitForDestination(MainActivity activity, int id) throws InterruptedException {
        waitFor(() -> nav(activity).getCurrentDestination().getId() == id, 20_000);
        // One more idle runs what the new destination posted on arrival.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
