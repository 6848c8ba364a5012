/*
 * Starts Home through the splash and checks that HomeFragment's featured list and category strip
 * page. It also checks that the strip lists no chip twice after switching tabs and back. Last, it
 * checks that a locked custom size reopens its dialog after Back and still opens nothing. homeTab
 * waits for the frame to hold a HomeFragment because the bottom bar swaps fragments with
 * transactions that commit later.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.fragments.CreateFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.CustomSizeFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.HomeFragment;
import com.syrino.nameart.flyermaker.postermaker.model.Category;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeFragment homeTab(HomeActivity home) {
        StandIn.waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof HomeFragment);
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    @Test
    public void splashReachesHomeWhoseFeaturedListPages() {
        HomeActivity home = StandIn.startHome();
        HomeFragment fragment = homeTab(home);
        // The first page has 6 featured posters starting at p1, and Birthday is the first
        // category.
        assertEquals(6, fragment.featuredPosters.size());
        assertEquals("p1", fragment.featuredPosters.get(0).getId());
        assertEquals("Birthday", fragment.categories.get(0).getName());

        // Both lists share one loading flag, so a scroll while the strip loads is let go: scroll again.
        StandIn.waitUntil(() -> {
            StandIn.scrollToEnd(fragment.binding.rvPoster);
            return fragment.featuredPosters.size() == 12;
        });
        // The second page continues at p7, right after the first page's p6.
        assertEquals("p7", fragment.featuredPosters.get(6).getId());
        assertNotNull(StandIn.lastRowAfterPage(fragment.binding.rvPoster));
    }

    @Test
    public void categoryStripPagesAndKeepsItsChipsOnReturn() {
        HomeActivity home = StandIn.startHome();
        HomeFragment fragment = homeTab(home);
        StandIn.scrollToEnd(fragment.binding.rvCategory);
        StandIn.waitUntil(() -> fragment.categories.size() == 5);
        assertEquals("Food", fragment.categories.get(4).getName());
        // After 5 categories, isCategoryFinished reads 1.
        assertEquals(1, fragment.isCategoryFinished);

        home.binding.bottom.lnrCreate.performClick();
        StandIn.waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof CreateFragment);
        home.binding.bottom.lnrHome.performClick();
        // Returning to Home gives a HomeFragment again. Scrolling its strip and waiting for
        // loading to end gives it the chance to append once more.
        HomeFragment again = homeTab(home);
        StandIn.scrollToEnd(again.binding.rvCategory);
        StandIn.waitUntil(() -> !again.loading);
        Set<String> names = new HashSet<>();
        for (Category category : again.categories) {
            // names.add returns false on a repeat, so a chip listed twice fails with its own name
            // as the message.
            assertTrue(category.getName(), names.add(category.getName()));
        }
        assertEquals(5, names.size());
    }

    @Test
    public void customSizeDialogClosedWithBackOpensAgainAndStaysLocked() {
        HomeActivity home = StandIn.startHome();
        home.binding.bottom.lnrCreate.performClick();
        StandIn.waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof CreateFragment);
        ((CreateFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout)).binding.customsize.performClick();
        CustomSizeActivity sizes = StandIn.start(CustomSizeActivity.class, StandIn.nextStarted(home));
        CustomSizeFragment grid = (CustomSizeFragment) sizes.getSupportFragmentManager().findFragmentById(R.id.framelayout);

        // Row 2 is a locked size: the tap opens grid.dialog.
        EditorLibrariesTest.tap(grid.binding.recyclerView, 2);
        AlertDialog first = grid.dialog;
        assertTrue(first.isShowing());
        // Back dismisses the dialog, and idling lets the dismissal run.
        first.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        EditorLibrariesTest.tap(grid.binding.recyclerView, 2);
        // A second tap builds a new dialog rather than reshowing the dismissed one.
        assertNotSame(first, grid.dialog);
        assertTrue(grid.dialog.isShowing());
        // The stand-in's is_show_purchase is "0": no Go premium; the video brings no reward, so no flyer.
        assertEquals(View.GONE, grid.dialog.findViewById(R.id.btnGoPremium).getVisibility());
        grid.dialog.findViewById(R.id.btnWatchVideo).performClick();
        // The wait ends on the ad_not_load_try_again toast, and no activity is started afterwards,
        // so the size stays locked.
        StandIn.waitUntil(() -> sizes.getString(R.string.ad_not_load_try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandIn.nextStarted(sizes));
    }
}
