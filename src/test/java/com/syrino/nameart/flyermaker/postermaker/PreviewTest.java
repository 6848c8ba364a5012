/*
 * Drives the poster preview screen under Robolectric. Each test starts Home, taps a row of the
 * featured list through tapPoster, and starts PosterEditViewActivity from the intent that tap
 * produced. The tests then check liking, opening the editor with two image files, the My Design
 * tabs picking up the poster, the discover list, a reply arriving after the preview is destroyed,
 * and a premium poster that opens a dialog instead of a screen. Results arrive asynchronously, so
 * StandIn.waitUntil polls until the awaited state appears before anything is asserted.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import com.syrino.nameart.flyermaker.postermaker.fragments.HomeFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.MyCollectionFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.MyCollectionFragment2;
import com.syrino.nameart.flyermaker.postermaker.fragments.RecentFragment;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /** Taps a poster on Home's featured list and returns the screen that opened, if any. */
    static Intent tapPoster(HomeActivity home, int position) {
        // The featured list belongs to the HomeFragment shown in R.id.framelayout. This cast fails
        // if Home is on another tab, so callers tap before switching tabs.
        HomeFragment feed = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        ((CollectionAdapter.CollectionHolder) StandIn.row(feed.binding.rvPoster, position)).binding.dataView.container.performClick();
        // The result is what callers pass to StandIn.start. For the premium row at position 4 it
        // is null, because a dialog opens instead of a screen.
        return StandIn.nextStarted(home);
    }

    @Test
    public void likeUnlikeThenEditOpensTheEditorAndCollectionAndRecentList() {
        HomeActivity home = StandIn.startHome();
        PosterEditViewActivity preview = StandIn.start(PosterEditViewActivity.class, tapPoster(home, 1));
        assertEquals("p2", preview.posterImage.getId());

        // Like, unlike, then like again, so the poster ends liked once net and the collection tab
        // later holds exactly one entry.
        preview.binding.card.cardContent.imgLike.performClick();
        assertTrue(AppUtils.likedPosterIds.contains("p2"));
        preview.binding.card.cardContent.imgLike.performClick();
        assertFalse(AppUtils.likedPosterIds.contains("p2"));
        preview.binding.card.cardContent.imgLike.performClick();

        // The editor is not started within the click, so the next started intent is polled for.
        // The one-slot array lets the lambda hand out the intent it found.
        preview.binding.relBottom.performClick();
        Intent[] editor = new Intent[1];
        StandIn.waitUntil(() -> (editor[0] = StandIn.nextStarted(preview)) != null);
        assertEquals(PosterMakerActivity.class.getName(), editor[0].getComponent().getClassName());
        // The editor gets two distinct files, the poster image and the frame image, and both must
        // already exist on disk when the intent is sent.
        assertTrue(new File(editor[0].getStringExtra("filepath")).isFile());
        assertTrue(new File(editor[0].getStringExtra("frameImage")).isFile());
        assertNotEquals(editor[0].getStringExtra("filepath"), editor[0].getStringExtra("frameImage"));
        // Opening the editor also stores the poster's title under the "poster" preference.
        assertTrue(AppUtils.getPref(preview, "poster").contains("Birthday poster"));

        // Tabs are switched on Home, not on the preview, so the fragments below must reflect the
        // like and the edit made on the other screen.
        home.binding.bottom.lnrMydesign.performClick();
        StandIn.waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof MyCollectionFragment);
        MyCollectionFragment tabs = (MyCollectionFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        StandIn.waitUntil(() -> tabs.binding.viewPager.getAdapter() != null);
        // Pager index 2 holds MyCollectionFragment2 and index 3 holds RecentFragment. The pager
        // may create pages lazily, so page() looks each one up by type after the switch.
        tabs.binding.viewPager.setCurrentItem(2);
        MyCollectionFragment2 collection = (MyCollectionFragment2) page(tabs, MyCollectionFragment2.class);
        // One entry is expected: p2 was liked once net, and it was edited once.
        StandIn.waitUntil(() -> collection.posters.size() == 1);
        assertEquals("p2", collection.posters.get(0).getId());
        tabs.binding.viewPager.setCurrentItem(3);
        RecentFragment recent = (RecentFragment) page(tabs, RecentFragment.class);
        StandIn.waitUntil(() -> recent.recentPosters.size() == 1);
        assertEquals("p2", recent.recentPosters.get(0).getId());
    }

    @Test
    public void aFailingReplyAfterThePreviewClosedIsDropped() {
        HomeActivity home = StandIn.startHome();
        ActivityController<PosterEditViewActivity> preview =
                Robolectric.buildActivity(PosterEditViewActivity.class, tapPoster(home, 1)).setup();
        // The activity is destroyed first, then a null reply with its own requestId is delivered.
        // The test passes only if onResult returns without throwing on the torn-down screen.
        preview.destroy();
        preview.get().onResult(null, preview.get().requestId);
    }

    /**
     * Polls the tab host's child fragments until one of the given type is present. If several
     * match, the last one in the list wins.
     */
    private static Fragment page(MyCollectionFragment tabs, Class<?> type) {
        Fragment[] found = new Fragment[1];
        StandIn.waitUntil(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void discoverListsThePostersRelatedToThePreviewed() {
        PosterEditViewActivity preview = StandIn.start(PosterEditViewActivity.class, tapPoster(StandIn.startHome(), 1));
        // Discover is started from the preview and carries the previewed poster's id. Its list
        // counts as filled once an adapter is set on rvPoster.
        preview.binding.lnrDiscover.performClick();
        DiscoverPosterActivity discover = StandIn.start(DiscoverPosterActivity.class, StandIn.nextStarted(preview));
        StandIn.waitUntil(() -> discover.binding.rvPoster.getAdapter() != null);
        // the list shows the rows the server answered for the previewed poster
        assertEquals("p2", discover.posterId);
        assertFalse(discover.poster.getData().isEmpty());
        // The adapter must show every row of the reply, no more and no fewer.
        assertEquals(discover.poster.getData().size(), discover.binding.rvPoster.getAdapter().getItemCount());
    }

    @Test
    public void premiumPosterStaysLocked() {
        HomeActivity home = StandIn.startHome();
        // Row 4 is a premium poster: the tap starts no activity and shows a dialog instead.
        assertNull(tapPoster(home, 4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
