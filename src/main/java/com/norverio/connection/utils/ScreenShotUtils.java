/*
 * Captures screen content as bitmaps and saves them to the device image collection. Single views
 * and the whole window are cropped out of a view's drawing cache. ScrollView, ListView and
 * RecyclerView content is drawn onto a new canvas sized to the summed heights of the rows. The
 * shoot methods hand the bitmap to savePic, which inserts it through MediaStore, asks the media
 * scanner to index it and resolves a file path. It then shows a toast, calls the one registered
 * listener and recycles the bitmap. The singleton and its listener field are the shared state, so
 * a listener must be set on getInstance() before shooting.
 */
package com.norverio.connection.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotUtils {

    /**
     * Created on the first getInstance() call and then reused; it carries the listener that
     * savePic notifies.
     */
    private static ScreenShotUtils instance;

    public static ScreenShotUtils getInstance() {
        if (instance == null) {
            instance = new ScreenShotUtils();
        }
        return instance;
    }

    public Bitmap takeViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        // Crops from the top-left corner to the view's current width and height. A view not yet
        // laid out has zero size, and createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        return bitmap;
    }

    public Bitmap takeScreenShotBitmap(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        //获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarH = frame.top;
        // Sizes come from the default display, not the decor view. Example: a 1080×2340 display
        // with frame.top 80 gives a 1080×2260 crop starting at y 80.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, statusBarH, activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarH);
        decorView.destroyDrawingCache();
        return bitmap;
    }

    // 获取ScrollView 的截图

    /**
     * 该方法不适用于RecyclerView
     */
    public Bitmap getScrollViewBitmap(ScrollView scrollView) {
        // Height is the sum of the children's heights, so the bitmap is sized to the whole
        // scrolled content rather than the visible viewport. Width stays the ScrollView's own.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++)
            h += scrollView.getChildAt(i).getHeight();
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }


    // 获取ListView 的截图

    /**
     * 该方法不适用于RecyclerView
     */
    public static Bitmap getListViewBitmap(ListView listView) {
        int h = 0;
        // ListView keeps only attached rows as children, so this height covers the rows currently
        // on screen rather than every adapter item.
        for (int i = 0; i < listView.getChildCount(); i++) {
            h += listView.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(listView.getWidth(), h, Bitmap.Config.ARGB_8888);

        listView.draw(new Canvas(bitmap));

        return bitmap;
    }

    /**
     * 根据recyclerview得到绘制出来的所有内容
     */
    public Bitmap getRecyclerViewBitmap(RecyclerView recyclerView) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter nothing is drawn and null is returned.
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            // The laid-out rows are kept rather than bitmaps of them, so only the result bitmap
            // takes memory, however many rows there are.
            List<View> rows = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // A new holder is created for every position instead of using the list's attached
                // views, so rows scrolled off screen are drawn too. Example: items 100, 150 and
                // 120 px tall give a 370 px bitmap, with rows drawn at y 0, 100 and 250.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // Width is forced to the list's width and height is left unspecified, so each row
                // reports its natural height. Layout must follow, or the row draws at no size.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                rows.add(holder.itemView);
                height += holder.itemView.getMeasuredHeight();
            }

            // Width uses the measured width, while the rows were measured against getWidth(); the
            // two match once the list has been laid out.
            Bitmap bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            // Only a solid colour background is painted. Any other background drawable leaves the
            // area behind the rows transparent.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            int delta = 0;
            for (View row : rows) {
                // Each row is drawn straight into the result, below the rows before it.
                bigCanvas.save();
                bigCanvas.translate(0f, delta);
                row.draw(bigCanvas);
                // restore undoes the translate, so each row's offset is applied from the top
                // rather than added to the previous one.
                bigCanvas.restore();
                delta += row.getMeasuredHeight();
            }
            return bigBitmap;
        }
        return null;
    }

    /**
     * 保存到相册以及回调
     */
    public void savePic(Context context, Bitmap bitmap) {
        try {
            long time = System.currentTimeMillis();
            // insertImage returns the new item's URI as a string. The title carries the current
            // time in milliseconds, so repeated saves get distinct titles.
            Uri localUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "pic_" + time, null));
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri));
            // The path can be null, as getFilePathFromUri allows, and is passed unchanged into the
            // toast text and to the listener.
            String filePath = getFilePathFromUri(context, localUri);
            ToastUtils.showShort(context.getString(R.string.local_save_image_success, filePath));
            if (onScreenShotListener != null) {
                onScreenShotListener.onComplete(bitmap, filePath);
            }
            // Recycled after the listener returns, so a listener that needs the pixels later must
            // copy them inside onComplete.
            bitmap.recycle();
        } catch (Exception e) {
            // An exception from insertion, the broadcast, the path lookup or the listener ends
            // here with a failure toast.
            ToastUtils.showShort(R.string.local_load_failed);
            e.printStackTrace();
        }
    }

    /**
     * file URIs give their path, and content URIs are queried for the DATA column of the first
     * row. Any other scheme, a null cursor or an empty result leaves null.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        } else if ("content".equals(uri.getScheme())) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                cursor.close();
            }
        }
        return filePath;
    }

    public void shootLocaleView(Activity activity) {
        // Goes through getInstance(), so the listener set on the singleton is the one used.
        getInstance().savePic(activity, getInstance().takeScreenShotBitmap(activity));
    }

    public void shoot(Activity activity, View view) {
        getInstance().savePic(activity, getInstance().takeViewBitmap(view));
    }

    public void shootScrollView(Activity activity, ScrollView scrollView) {
        getInstance().savePic(activity, getScrollViewBitmap(scrollView));
    }

    public void shootListView(Activity activity, ListView listView) {
        getInstance().savePic(activity, getListViewBitmap(listView));
    }

    public void shotRecyclerView(Activity activity, RecyclerView recyclerView) {
        getInstance().savePic(activity, getRecyclerViewBitmap(recyclerView));
    }

    private OnScreenShotListener onScreenShotListener;

    public void setOnScreenShotListener(OnScreenShotListener onScreenShotListener) {
        this.onScreenShotListener = onScreenShotListener;
    }

    public interface OnScreenShotListener {
        void onComplete(Bitmap bitmap, String filePath);
    }

}
