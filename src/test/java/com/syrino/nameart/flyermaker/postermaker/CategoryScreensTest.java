/*
 * Checks each poster category screen's first page and its paging. Each screen is started through
 * StandIn with its intent extras, and the test waits until its list holds the first page. It then
 * scrolls the list to the end and waits for the next page, for example from 6 posters to 8. Ids
 * such as p1, p9 and p25 show that each screen loads its own category. Tag paging is checked for
 * repeats, and a failing request is checked for its retry view.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.fragments.CategoryListFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.FeaturedPosterFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    @Before
    public void config() {
        StandIn.splash();
    }

    /**
     * Builds an explicit intent on the application context; callers add the extras each screen
     * reads.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void categoryTabsListAndPage() {
        // Home's category strip opens the tabs on the category tapped.
        HomeActivity home = StandIn.start(HomeActivity.class, intent(HomeActivity.class));
        HomeFragment strip = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        StandIn.click(strip.binding.rvCategory, 0);
        Intent opened = StandIn.nextStarted(home);
        // Tapping row 0 sends pos 1. Because getIntExtra defaults to 0, a missing extra would also
        // fail here.
        assertEquals(1, opened.getIntExtra("pos", 0));
        TabCategoryPosterActivity tabs = StandIn.start(TabCategoryPosterActivity.class, opened);
        CategoryListFragment birthday = (CategoryListFragment) fragment(tabs);
        // The first page has 6 posters starting at p1. Scrolling loads the remaining 2, and
        // isFinished then reads 1.
        StandIn.waitUntil(() -> birthday.posters.size() == 6);
        assertEquals("p1", birthday.posters.get(0).getId());
        StandIn.scrollToEnd(birthday.binding.rvLayout.rvBg);
        StandIn.waitUntil(() -> birthday.posters.size() == 8);
        assertEquals(1, birthday.isFinished);

        // The tab strip pages its categories the same way, reaching 6 with Food last.
        StandIn.scrollToEnd(tabs.binding.rvCategory);
        StandIn.waitUntil(() -> tabs.categories.size() == 6);
        assertEquals("Food", tabs.categories.get(5).getName());

        // Tapping tab 0 puts the featured fragment in the frame. Its second page doubles the list
        // to 12, ending at p12.
        StandIn.click(tabs.binding.rvCategory, 0);
        FeaturedPosterFragment featured = (FeaturedPosterFragment) fragment(tabs);
        StandIn.waitUntil(() -> featured.posters.size() == 6);
        StandIn.scrollToEnd(featured.binding.rvPoster);
        StandIn.waitUntil(() -> featured.posters.size() == 12);
        assertEquals("p12", featured.posters.get(11).getId());
        assertNotNull(StandIn.lastRowAfterPage(featured.binding.rvPoster));
    }

    /**
     * A fragment transaction commits later, so the helper waits until the frame holds a fragment
     * before returning it.
     */
    private static Fragment fragment(TabCategoryPosterActivity tabs) {
        StandIn.waitUntil(() -> tabs.getSupportFragmentManager().findFragmentById(tabs.binding.frameLayout.getId()) != null);
        return tabs.getSupportFragmentManager().findFragmentById(tabs.binding.frameLayout.getId());
    }

    @Test
    public void categoryPostersListAndPage() {
        CategoryPosterActivity screen = StandIn.start(CategoryPosterActivity.class, intent(CategoryPosterActivity.class)
                .putExtra("categoryId", "c2").putExtra("name", "Business"));
        StandIn.waitUntil(() -> screen.posters.size() == 6);
        // Category c2 starts at p9, and its second page ends at p16: 8 posters in all.
        assertEquals("p9", screen.posters.get(0).getId());
        StandIn.scrollToEnd(screen.binding.rvPoster);
        StandIn.waitUntil(() -> screen.posters.size() == 8);
        assertEquals("p16", screen.posters.get(7).getId());
    }

    @Test
    public void subCategoryPostersListAndPage() {
        InvitationCategoryPosterActivity screen = StandIn.start(InvitationCategoryPosterActivity.class,
                intent(InvitationCategoryPosterActivity.class).putExtra("categoryId", "c4").putExtra("name", "Invitation"));
        // A sub-category screen keeps its list in posterImages; c4 starts at p25.
        StandIn.waitUntil(() -> screen.posterImages.size() == 6);
        assertEquals("p25", screen.posterImages.get(0).getId());
        StandIn.scrollToEnd(screen.binding.rvPoster);
        StandIn.waitUntil(() -> screen.posterImages.size() == 8);
    }

    @Test
    public void tagPostersListAndPageWithoutRepeats() {
        TagPosterActivity screen = StandIn.start(TagPosterActivity.class, intent(TagPosterActivity.class).putExtra("name", "party"));
        StandIn.waitUntil(() -> screen.images.size() == 6);
        StandIn.scrollToEnd(screen.binding.rvPoster);
        StandIn.waitUntil(() -> screen.images.size() == 12);
        StandIn.scrollToEnd(screen.binding.rvPoster);
        StandIn.waitUntil(() -> screen.images.size() == 16);
        // Birthday (p1-p8) and Festival (p17-p24) share the tag, each poster once.
        assertEquals("p17", screen.images.get(8).getId());
        // A distinct count equal to the size shows that no poster repeats across pages of 6, 6 and
        // 4.
        assertEquals(16, screen.images.stream().map(p -> p.getId()).distinct().count());
        // As the expected value shows, leading and doubled spaces are dropped. Each word is
        // capitalised with its rest lowered and followed by one space, hence the trailing one.
        assertEquals("Summer Sale ", screen.formatTitle(" summer  SALE"));
    }

    @Test
    public void failedRequestShowsRetryView() {
        // An unknown posterId makes the request fail, so the error layout shows and the list stays
        // empty.
        DiscoverPosterActivity screen = StandIn.start(DiscoverPosterActivity.class, intent(DiscoverPosterActivity.class).putExtra("posterId", "nope"));
        StandIn.waitUntil(() -> screen.binding.error.rootErrorLayout.getVisibility() == View.VISIBLE);
        assertTrue(screen.posters.isEmpty());
        screen.binding.error.btnRefresh.performClick();
        // Refresh hides the error view at once and retries; the retry fails the same way, so the
        // view comes back.
        assertEquals(View.GONE, screen.binding.error.rootErrorLayout.getVisibility());
        StandIn.waitUntil(() -> screen.binding.error.rootErrorLayout.getVisibility() == View.VISIBLE);
    }
}
