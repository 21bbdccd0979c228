/*
 * Robolectric tests of the catalog screen. Each test starts the test server through AppHost.serve,
 * launches MainActivity and waits for the catalog destination. The helper listed waits until the
 * list has rows, and MainActivityTest and ModPageTest reuse it. Assertions check both the
 * singleton ModManager.INSTANCE, which holds the loaded mods and the current mod, and the views,
 * so the data and what is drawn are both covered.
 */
package dev.telnetix.beachlorn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.ModManager;
import app.model.ModItem;
import io.craftium.zombie.apocalypse.R;

/** Jobs 2 and 3: the catalog lists the posts of mods_ids, shows a failed request and opens the picked mod. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    /**
     * Package-visible so the other test classes share it. Rows appear only after the load, so
     * without the child-count wait getChildAt(0) could return null. The wait gives up after 5 000
     * ms.
     */
    static RecyclerView listed(MainActivity activity) throws InterruptedException {
        AppHost.waitForDestination(activity, R.id.catalogFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerViewCatalog);
        AppHost.waitFor(() -> list.getChildCount() > 0, 5_000);
        return list;
    }

    /** Only the posts whose ids are in mods_ids, in that order; the progress bar hides. */
    @Test
    public void listsTheModsInTheOrderOfTheirIds() throws Exception {
        MainActivity activity = AppHost.launch();
        RecyclerView list = listed(activity);
        List<String> titles = new ArrayList<>();
        // Reads the titles from ModManager rather than from the rows, because only rows on screen
        // exist as child views, while the adapter count below covers all three.
        for (ModItem mod : ModManager.INSTANCE.getModList()) titles.add(mod.getTitle());
        assertEquals(Arrays.asList("Zombie Horde", "Apocalypse Weapons", "Survivor Base"), titles);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.textViewModName);
        assertEquals("Zombie Horde", first.getText().toString());
        // INVISIBLE exactly: the check fails if the fragment hides the bar with GONE instead.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBarCatalog).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** A failed request shows loading_error and keeps the progress bar. */
    @Test
    public void failedRequestShowsTheError() throws Exception {
        // Must run before launch, so the very first catalog request already fails.
        AppHost.breakServer();
        MainActivity activity = AppHost.launch();
        AppHost.waitForDestination(activity, R.id.catalogFragment);
        AppHost.waitForLoadingError(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarCatalog).getVisibility());
        // The failure must leave no partial mod list behind.
        assertTrue(ModManager.INSTANCE.getModList().isEmpty());
    }

    /** Tapping the second mod makes it current and opens the mod page. */
    @Test
    public void pickingAModOpensItsPage() throws Exception {
        MainActivity activity = AppHost.launch();
        // Child 1 is the second row, Apocalypse Weapons in the expected order.
        listed(activity).getChildAt(1).performClick();
        AppHost.waitForDestination(activity, R.id.modFragment);
        assertEquals("Apocalypse Weapons", ModManager.INSTANCE.getCurrentMod().getTitle());
        TextView title = activity.findViewById(R.id.textViewModTitle);
        assertEquals("Apocalypse Weapons", title.getText().toString());
    }
}
