/*
 * Fires onLoadMore when a scroll comes to rest with the last item fully visible, but only if the
 * last scroll step moved forward. onScrolled records the direction of each step, and
 * onScrollStateChanged reads that flag once the state turns idle.
 */
package com.norverio.connection.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the user scrolls up to the last row of a list laid out by a
 * LinearLayoutManager.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Overwritten on every onScrolled call, so it reflects only the final step before idle; a
     * scroll that ends moving backward clears it.
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlidingUpward) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int last = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
                // Example: with 20 items, load fires only when position 19 is completely visible,
                // not when it is merely partly on screen.
                if (last == manager.getItemCount() - 1) {
                    onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
