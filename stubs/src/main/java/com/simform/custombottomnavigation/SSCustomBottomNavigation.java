// Stand-in for SSCustomBottomNavigation (not served): called members only.
package com.simform.custombottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A row of cells, one per added model; a tapped cell becomes the selected one and is reported. */
public class SSCustomBottomNavigation extends LinearLayout {
    private final List<Model> models = new ArrayList<>();
    private final List<CustomBottomNavigationIcon> cells = new ArrayList<>();
    private int selectedIndex;
    private OnClickMenuListener listener;

    public SSCustomBottomNavigation(Context context) {
        this(context, null);
    }

    public SSCustomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Adds a cell for the model, or refreshes the cell of a model with the same id. */
    public void add(Model model) {
        int index = indexOf(model.getId());
        CustomBottomNavigationIcon cell;
        if (index >= 0) {
            models.set(index, model);
            cell = cells.get(index);
        } else {
            index = models.size();
            models.add(model);
            cell = new CustomBottomNavigationIcon(getContext());
            cell.setOnClickListener(v -> onClickMenu(model.getId()));
            cells.add(cell);
            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        cell.bind(model);
        cell.animateProgress(index == selectedIndex, false);
    }

    public List<Model> getModels() {
        return models;
    }

    public List<CustomBottomNavigationIcon> getCells() {
        return cells;
    }

    /** Marks the cell at the index selected, without telling the listener. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).animateProgress(i == index, false);
        }
    }

    /** Selects the cell of the model with the id and tells the listener. */
    public void onClickMenu(int id) {
        int index = indexOf(id);
        if (index < 0) {
            return;
        }
        setSelectedIndex(index);
        cells.get(index).animateProgress(true, true);
        if (listener != null) {
            listener.onClickMenu(models.get(index));
        }
    }

    public void clearAllCounts() {
        for (int i = 0; i < models.size(); i++) {
            models.get(i).count = 0;
            cells.get(i).bind(models.get(i));
        }
    }

    public void setOnClickMenuListener(OnClickMenuListener listener) {
        this.listener = listener;
    }

    private int indexOf(int id) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public interface OnClickMenuListener {
        Object onClickMenu(Model model);
    }
}
