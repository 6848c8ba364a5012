package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashReachesHomeWhoseListsPage() {
        HomeActivity home = StandIn.startHome();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        assertEquals(6, fragment.featuredPosters.size());
        assertEquals("p1", fragment.featuredPosters.get(0).getId());
        assertEquals("Birthday", fragment.categories.get(0).getName());

        // Both lists share one loading flag, so a scroll while the strip loads is let go: scroll again.
        StandIn.waitUntil(() -> {
            StandIn.scrollToEnd(fragment.binding.rvPoster);
            return fragment.featuredPosters.size() == 12;
        });
        assertEquals("p7", fragment.featuredPosters.get(6).getId());

        StandIn.scrollToEnd(fragment.binding.rvCategory);
        StandIn.waitUntil(() -> fragment.categories.size() == 5);
        assertEquals("Food", fragment.categories.get(4).getName());
        assertEquals(1, fragment.isCategoryFinished);
    }
}
