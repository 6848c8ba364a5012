/*
 * Scroll listener that triggers a load-more hook as a RecyclerView nears its end, and works with
 * linear layout managers (grids included) and staggered grid managers. On every scroll event it
 * finds the last visible adapter position and compares it with the item count minus a threshold.
 * Subclasses supply onLoadMore.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible item is within visibleThreshold items of the end of the
 * list. Callers keep their own loading flag, so repeated calls during one load are ignored there.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Optional fixed manager; when it is null, the RecyclerView's current manager is read again on
     * every scroll event.
     */
    private final RecyclerView.LayoutManager layoutManager;
    private final int visibleThreshold;

    public EndlessScrollListener(int visibleThreshold) {
        this(null, visibleThreshold);
    }

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = layoutManager != null ? layoutManager : recyclerView.getLayoutManager();
        if (manager == null) return;
        int lastVisible = -1;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest is taken. With
            // any other manager type lastVisible stays -1, so the check passes only when the item
            // count is at most visibleThreshold.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        int total = manager.getItemCount();
        // Example: with 20 items and a threshold of 5, this fires once lastVisible is 14 or more,
        // and fires again on every later scroll event while that holds.
        if (total > 0 && lastVisible >= total - 1 - visibleThreshold) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
