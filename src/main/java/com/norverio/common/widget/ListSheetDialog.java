/*
 * Shows a list of strings in a full-width dialog pinned to the bottom of the screen, with a check
 * icon on the selected entry, and reports a tapped entry to a listener. builder() must run first,
 * because it creates the dialog and the adapter that setData, setSelectedPosition, setCancelable
 * and setCanceledOnTouchOutside use. show() sizes the list container and scrolls to the selection
 * before opening. selectedPosition is shared with the inner view holder: bind reads it to place
 * the icon, and a tap writes it, calls the listener, refreshes the rows and closes the dialog.
 */
package com.norverio.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.R;
import com.norverio.common.adapter.ListBaseAdapter;

import java.util.List;

public class ListSheetDialog {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_plants;
    private RecyclerView recyclerView_plants;
    private PlantsListAdapter plantsListAdapter;
    private List<String> plantList;
    private OnSelectItemListner onSelectItemListner;
    /**
     * Index of the entry that shows the check icon. setSelectedPosition and a tap write it, and
     * bind reads it. The default 0 marks the first entry.
     */
    private int selectedPosition = 0; //默认选中第一个

    public ListSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is read once here. Its width sizes the dialog in builder(), and its height
        // caps the list in setSheetItems().
        display = windowManager.getDefaultDisplay();
    }

    public ListSheetDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_action_sheet_list_dialog, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        ll_plants = view.findViewById(R.id.ll_plants);
        recyclerView_plants = view.findViewById(R.id.recyclerView_plants);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView_plants.setLayoutManager(linearLayoutManager);
        plantsListAdapter = new PlantsListAdapter(recyclerView_plants);
        recyclerView_plants.setAdapter(plantsListAdapter);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.common_ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // START|BOTTOM gravity with x = y = 0 pins the window to the bottom-left corner, and a
        // width equal to the display width makes it span the screen.
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);

        return this;
    }

    public ListSheetDialog setData(List<String> list) {
        this.plantList = list;
        // The list is kept in two places: the field, which setSheetItems uses for size checks, and
        // the adapter, which renders the rows.
        plantsListAdapter.setData(list);

        return this;
    }

    public ListSheetDialog setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // This only redraws the rows so the icon moves. Scrolling to the new position happens in
        // show().
        plantsListAdapter.notifyDataSetChanged();

        return this;
    }

    public ListSheetDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public ListSheetDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    private void setSheetItems() {
        // With a null or empty list, show() still opens the dialog, but the container is not
        // resized or scrolled.
        if (plantList == null || plantList.size() <= 0) {
            return;
        }

        // Five or more entries cap the container at half the display height, so on a 1920 px tall
        // display it is 960 px and the rest of the list scrolls. Fewer entries keep the layout's
        // own height.
        if (plantList.size() >= 5) {
            ViewGroup.LayoutParams params = ll_plants.getLayoutParams();
            params.height = display.getHeight() / 2;
            ll_plants.setLayoutParams(params);
        }

        recyclerView_plants.scrollToPosition(selectedPosition);
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    public void dismiss() {
        // The dialog is null until builder() runs, so this can be called safely before that.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public interface OnSelectItemListner {
        void selectPlant(int index, String plantName);
    }

    public ListSheetDialog setSelectedItemListner(OnSelectItemListner onSelectItemListner) {
        this.onSelectItemListner = onSelectItemListner;
        return this;
    }

    private class PlantsListAdapter extends ListBaseAdapter<String> {

        PlantsListAdapter(RecyclerView mRecyclerView) {
            super(mRecyclerView);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_item_list, parent, false);
            return new PlantsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PlantsViewHolder) {
                PlantsViewHolder plantsViewHolder = (PlantsViewHolder) holder;
                plantsViewHolder.bind(position);
            }
        }

        private class PlantsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView tv_plant_name;
            private
            ImageView iv_select;

            PlantsViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_plant_name = itemView.findViewById(R.id.tv_plant_name);
                iv_select = itemView.findViewById(R.id.iv_select);
                itemView.setOnClickListener(this);
            }

            public void bind(int index) {
                // The icon uses INVISIBLE rather than GONE, so it keeps its space and the names
                // stay aligned whether or not a row is selected.
                tv_plant_name.setText(getItem(index));
                if (selectedPosition == index) {
                    iv_select.setVisibility(View.VISIBLE);
                } else {
                    iv_select.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onClick(View v) {
                // The tapped row's position becomes the selection. The listener set by
                // setSelectedItemListner receives that index and its string. The rows are then
                // redrawn so the icon moves, and the dialog closes.
                selectedPosition = getAdapterPosition();
                onSelectItemListner.selectPlant(selectedPosition, getItem(selectedPosition));
                notifyDataSetChanged();
                dismiss();
            }
        }
    }
}
