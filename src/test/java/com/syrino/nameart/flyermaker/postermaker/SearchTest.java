/*
 * Exercises Home's Search tab. searchTab opens the tab from the bottom bar and waits until the
 * fragment is in place, and type enters words and fires the IME search action the way the keyboard
 * would. One test follows a query through tag loading, paged results and category chips. The other
 * checks what a query with no match shows.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.fragments.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static SearchFragment searchTab() {
        HomeActivity home = StandIn.startHome();
        home.binding.bottom.lnrSearch.performClick();
        StandIn.waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof SearchFragment);
        return (SearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    private static void type(SearchFragment search, String words) {
        // Setting the text alone does not search. The editor action below triggers the search.
        search.binding.searchView.setText(words);
        search.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void tagsThenTypedSearchPagesAndChipsOpenCategories() {
        SearchFragment search = searchTab();
        // All eight tags are awaited before typing, so the search starts from a fully loaded tab.
        StandIn.waitUntil(() -> search.searchTags.size() == 8);
        assertEquals("Party", search.searchTags.get(1).getEnglishStr());

        type(search, "party");
        // Results page in sixes: 6 at first, 12 after the first scroll to the end, then 16,
        // because the last page holds only four rows and ends with p24.
        StandIn.waitUntil(() -> search.posters.size() == 6);
        assertEquals("p1", search.posters.get(0).getId());
        StandIn.scrollToEnd(search.binding.rvPoster);
        StandIn.waitUntil(() -> search.posters.size() == 12);
        StandIn.scrollToEnd(search.binding.rvPoster);
        StandIn.waitUntil(() -> search.posters.size() == 16);
        assertEquals("p24", search.posters.get(15).getId());

        // Chips: "All", then the categories that matched.
        assertEquals(3, search.categories.size());
        assertEquals("Festival", search.categories.get(2).getName());
        // Chip 2 is the second matched category. Clicking it fills categoryPosters, which is kept
        // apart from posters, with a first page of six rows starting at p17.
        StandIn.click(search.binding.rvCate, 2);
        StandIn.waitUntil(() -> search.categoryPosters.size() == 6);
        assertEquals("p17", search.categoryPosters.get(0).getId());
    }

    @Test
    public void noMatchShowsPopularPostersUnderAHeader() {
        SearchFragment search = searchTab();
        StandIn.waitUntil(() -> search.searchTags.size() == 8);
        type(search, "zebra");
        // With no match the list is refilled with popular posters. That gives seven entries whose
        // first is null, the slot for the header, and isPopular is set to 1.
        StandIn.waitUntil(() -> search.posters.size() == 7);
        assertNull(search.posters.get(0));
        assertEquals(1, search.isPopular);
    }
}
