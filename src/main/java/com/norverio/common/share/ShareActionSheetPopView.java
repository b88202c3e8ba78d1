/*
 * Shows a bottom-anchored dialog with a grid of share actions, currently a single one that turns
 * chosen views into a bitmap and saves it through ScreenShotUtils. Callers chain shareView and
 * bitmapMode to set what is captured, call build to inflate the layout and create the dialog, then
 * call show. setCancelable, setCanceledOnTouchOutside and setDismissListener act on the dialog, so
 * build must run before them. Capture happens only when the grid item is tapped, using the views'
 * sizes and drawn state at that moment. One view is captured on its own; several are merged,
 * either drawn over each other or stacked top to bottom, depending on the bitmap mode.
 */
package com.norverio.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norverio.common.R;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ScreenShotUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 多分享方式
 */
public class ShareActionSheetPopView {
    /**
     * Draws every view onto one canvas at the origin, later views painted over earlier ones; the
     * bitmap takes the widest width and the tallest height.
     */
    public static final int BITMAP_MODE_OVERLAP = 1;//根据view，叠加合成bitmap
    /**
     * Stacks the captures top to bottom in list order; the bitmap height is the sum of all their
     * heights.
     */
    public static final int BITMAP_MODE_VERTICAL = 2;//根据view，竖排合成bitmap

    private Dialog dialog;
    private Display display;
    private TextView txt_cancel;
    private LinearLayout llContent;
    private Activity context;
    private GridView gridShare;
    /**
     * Views to capture, replaced as a whole by shareView and read at tap time, not at build time.
     */
    private final List<View> shareViews = new ArrayList<>();
    // 创建图片的模式
    private int bitmapMode = BITMAP_MODE_OVERLAP;

    public ShareActionSheetPopView(Activity context) {
        this.context = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
    }

    public ShareActionSheetPopView build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_share_action_bottom_sheet,
                null);
        llContent = view.findViewById(R.id.ll_content);
        gridShare = view.findViewById(R.id.grid_share);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        // The lambda reads the dialog field at click time, by which point the field has been
        // assigned below.
        txt_cancel.setOnClickListener(v -> dialog.dismiss());
        llContent.setBackgroundResource(R.drawable.common_shape_bg_white_corner);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.common_ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with zero x and y offsets pins the sheet to the bottom edge of the
        // screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        final ShareGridAdapter adapter = new ShareGridAdapter(context, getShareItem());
        gridShare.setAdapter(adapter);
        // Dismisses before running the action, so the sheet is gone while capture and save run;
        // any Exception thrown by the action is logged and not propagated.
        gridShare.setOnItemClickListener((parent, view1, position, id) -> {
            dismiss();
            try {
                ShareItem item = adapter.getShareItemList().get(position);
                if (item.action != null) {
                    item.action.run();//执行action
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        });
        return this;
    }

    /**
     * Holds only one entry. Its action builds the bitmap lazily through getCaptureView and hands
     * it to savePic, which receives null when no bitmap could be made.
     */
    private List<ShareItem> getShareItem() {
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem(R.mipmap.common_ic_share_pic, context.getString(R.string.common_creat_image),
                () -> ScreenShotUtils.getInstance().savePic(context, getCaptureView())));
        return list;
    }

    public ShareActionSheetPopView setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public ShareActionSheetPopView setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    /**
     * Only BITMAP_MODE_OVERLAP and BITMAP_MODE_VERTICAL are handled, and any other value makes a
     * multi-view capture yield null. The mode is ignored when a single view is shared.
     */
    public ShareActionSheetPopView bitmapMode(int mode) {
        this.bitmapMode = mode;
        return this;
    }

    /**
     * A null array keeps the previous views. An empty call clears them, after which capture yields
     * null.
     */
    public ShareActionSheetPopView shareView(View... views) {
        if (views != null) {
            shareViews.clear();
            shareViews.addAll(Arrays.asList(views));
        }
        return this;
    }

    /**
     * Does nothing if the dialog is already showing; any exception from Dialog.show is printed and
     * swallowed.
     */
    public void show() {
        if (context == null) {
            return;
        }
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * Chooses the capture path by view count. A single ScrollView gets a full-content capture and
     * any other single view is drawn at its current size, with any Throwable turning the result
     * into null. Zero views give null.
     */
    private Bitmap getCaptureView() {
        if (shareViews.size() == 1) {
            View view = shareViews.get(0);
            Bitmap bitmap = null;
            try {
                if (view instanceof ScrollView) {
                    bitmap = ScreenShotUtils.getInstance().getScrollViewBitmap((ScrollView) view);
                } else {
                    bitmap = captureView(view, view.getWidth(), view.getHeight());
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return bitmap;
        } else if (shareViews.size() > 1) {
            if (bitmapMode == BITMAP_MODE_OVERLAP) {
                return createOverlapBitmap(shareViews);
            } else if (bitmapMode == BITMAP_MODE_VERTICAL) {
                return createVerticalBitmap(shareViews);
            }
        }
        return null;
    }

    private Bitmap createOverlapBitmap(List<View> views) {
        // For a ScrollView, the height is the sum of its children's heights, which covers the full
        // scrollable content rather than the visible height. Example: a 720x400 view plus a
        // ScrollView 720 wide whose one child is 1500 tall give a 720x1500 bitmap.
        int width = 0;
        int height = 0;
        for (View view : views) {
            width = Math.max(view.getWidth(), width);
            if (view instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) view;
                int h = 0;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    h += scrollView.getChildAt(i).getHeight();
                }
                height = Math.max(h, height);
            } else {
                height = Math.max(view.getHeight(), height);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View view : views) {
            // Each view draws at (0,0) on the shared canvas. A ScrollView is drawn directly here,
            // not through getScrollViewBitmap.
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Example: a 600x300 view followed by a ScrollView whose children are 200 and 500 tall give a
     * bitmap 1000 tall. The first capture lands at y 0 and the second at y 300.
     */
    private Bitmap createVerticalBitmap(List<View> views) {
        int width = 0;
        int height = 0;
        for (View view : views) {
            width = Math.max(view.getWidth(), width);
            if (view instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) view;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    height += scrollView.getChildAt(i).getHeight();
                }
            } else {
                height += view.getHeight();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float startY = 0;
        // A failure on any view stops the loop, and the bitmap is returned with whatever was drawn
        // so far; the rest stays transparent.
        try {
            for (View view : views) {
                Bitmap _bitmap;
                if (view instanceof ScrollView) {
                    _bitmap = ScreenShotUtils.getInstance().getScrollViewBitmap((ScrollView) view);
                } else {
                    _bitmap = captureView(view, view.getWidth(), view.getHeight());
                }
                canvas.drawBitmap(_bitmap, 0, startY, null);
                // Advances by each capture's own height, so consecutive rows meet without a gap.
                startY += _bitmap.getHeight();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Renders the view's current drawing into a new ARGB_8888 bitmap of the given size.
     * Bitmap.createBitmap throws when the width or height is zero, as for a view not yet laid out,
     * and the single-view path in getCaptureView catches that.
     */
    public static Bitmap captureView(View view, int width, int height) throws Throwable {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Icon resource, label and action for one grid cell; when the action is null, a tap only
     * dismisses the sheet.
     */
    private static final class ShareItem {
        public int icon;
        public String title;
        public Runnable action;

        public ShareItem(int icon, String title, Runnable action) {
            this.icon = icon;
            this.title = title;
            this.action = action;
        }
    }

    private static class ShareGridAdapter extends BaseAdapter {
        private final List<ShareItem> shareItemList;
        private final Context mContext;

        private ShareGridAdapter(Context context, List<ShareItem> shareItemList) {
            mContext = context;
            this.shareItemList = shareItemList;
        }

        public List<ShareItem> getShareItemList() {
            return shareItemList;
        }

        @Override
        public int getCount() {
            return shareItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return shareItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled cells through the ViewHolder stored as the view's tag, so findViewById
         * runs only when a cell is first inflated.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.common_view_share_bottom, null);
                viewHolder = new ViewHolder();
                viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ShareItem item = shareItemList.get(position);
            viewHolder.ivIcon.setImageResource(item.icon);
            viewHolder.tvName.setText(item.title);
            return convertView;
        }

        public static final class ViewHolder {
            public ImageView ivIcon;
            public TextView tvName;
        }
    }
}
