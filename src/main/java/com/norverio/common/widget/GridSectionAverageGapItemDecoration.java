package com.norverio.common.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a sectioned grid: rows that span the whole width are section headers and get no
 * offsets; the cells under a header are spaced by the given gaps (dp) and kept the given edge
 * padding (dp) from the sides and from the top and bottom of their section, with every column the
 * same width.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final int gapH;
    private final int gapV;
    private final int edgeH;
    private final int edgeV;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        gapH = (int) (gapHorizontalDp * density + 0.5f);
        gapV = (int) (gapVerticalDp * density + 0.5f);
        edgeH = (int) (sectionEdgeHPaddingDp * density + 0.5f);
        edgeV = (int) (sectionEdgeVPaddingDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || lookup.getSpanSize(position) == spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Index of the cell within its section and the number of cells in the section.
        int start = position;
        while (start > 0 && lookup.getSpanSize(start - 1) != spanCount) {
            start--;
        }
        int end = position;
        while (end + 1 < count && lookup.getSpanSize(end + 1) != spanCount) {
            end++;
        }
        int index = position - start;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (end - start) / spanCount;
        // Each cell gives up the same width: (2 edges + gaps between columns) / columns.
        int eachWidth = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        int left = edgeH + column * (gapH - eachWidth);
        outRect.left = left;
        outRect.right = eachWidth - left;
        outRect.top = row == 0 ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }
}
