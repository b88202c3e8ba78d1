// Stand-in for WheelView (not served): called members only.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of wheelSize rows whose middle row is the selection. A scroll settles on the row nearest
 * the middle. The selected item is reported to the listener on the next frame, after the data or
 * selection change that caused it, so a listener set right after that change still hears of it.
 */
public class WheelView<T> extends ListView {
    private final int rowHeight;
    private int wheelSize = 3;
    private WheelViewStyle style = new WheelViewStyle();
    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> data = new ArrayList<>();
    private int selection;
    private OnWheelItemSelectedListener<T> listener;
    private final Runnable report = () -> {
        int index = index();
        if (listener != null && index >= 0) {
            listener.onItemSelected(index, data.get(index));
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = WheelItem.rowHeight(context);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setClipToPadding(false);
        setWheelSize(wheelSize);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                paintRows();
            }
        });
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        // An even size is accepted here with no check, so 4 rows get a padding of 2 rows above and
        // below the selection, unlike WheelView, which throws for a wheel size that is not odd.
        int pad = rowHeight * (wheelSize / 2);
        setPadding(0, pad, 0, pad);
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        paintRows();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        adapter.setData(data);
        setAdapter(adapter);
        scrollToSelection();
    }

    public void setWheelData(List<T> list) {
        // An empty list is accepted here and only leaves nothing selected and nothing reported,
        // unlike WheelView, which throws when it is given empty wheel data.
        data = new ArrayList<>(list);
        if (selection >= data.size()) {
            selection = Math.max(data.size() - 1, 0);
        }
        if (wheelAdapter != null) {
            wheelAdapter.setData(data);
        }
        scrollToSelection();
        postReport();
    }

    /** Refills the wheel and lays it out again from the top; the selected index stays where it still fits. */
    public void resetDataFromTop(List<T> list) {
        setWheelData(list);
    }

    @Override
    public void setSelection(int position) {
        selection = Math.max(position, 0);
        scrollToSelection();
        postReport();
    }

    public int getSelection() {
        return selection;
    }

    public T getSelectionItem() {
        int index = index();
        return index < 0 ? null : data.get(index);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    private int index() {
        return data.isEmpty() ? -1 : Math.min(selection, data.size() - 1);
    }

    private void postReport() {
        removeCallbacks(report);
        post(report);
    }

    private void scrollToSelection() {
        int index = index();
        if (index >= 0) {
            setSelectionFromTop(index, 0);
        }
    }

    /** The row whose top is nearest the middle row's top. */
    private int middleRow() {
        View first = getChildAt(0);
        if (first == null || data.isEmpty()) {
            return index();
        }
        int row = getFirstVisiblePosition() + Math.round((getPaddingTop() - first.getTop()) / (float) rowHeight);
        return Math.max(0, Math.min(row, data.size() - 1));
    }

    private void settle() {
        int row = middleRow();
        if (row < 0) {
            return;
        }
        setSelectionFromTop(row, 0);
        if (row != selection) {
            selection = row;
            postReport();
        }
    }

    private void paintRows() {
        int middle = middleRow();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView row = (TextView) getChildAt(i);
                boolean selected = getFirstVisiblePosition() + i == middle;
                row.setTextColor(selected ? style.selectedTextColor : style.textColor);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
            }
        }
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /** Colours (ARGB) and text sizes (sp) of the wheel. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize = 16;
        public int selectedTextSize = 18;
    }
}
