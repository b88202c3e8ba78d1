/*
 * Turns a view, a scrolling container, a list or a whole window into a bitmap. It stores the
 * bitmap as a PNG in the app's external Pictures directory, or as a one-page PDF in its Downloads
 * directory. The capture methods only build bitmaps. Each shoot method pairs a capture with
 * savePic on the shared instance, which writes the file, calls the registered
 * OnScreenShotListener, adds the image to the MediaStore and toasts the path. getBitmapFile writes
 * under a name the caller gives and returns the path instead of toasting. The listener lives on
 * the static instance, so it stays set for every later save until replaced.
 */
package com.norverio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.R;
import com.norverio.common.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotUtils {

    /**
     * Created on the first getInstance call and then held in this static field.
     */
    private static ScreenShotUtils instance;
    /**
     * Called by savePic after the PNG is written; while it is null, no callback is made.
     */
    private OnScreenShotListener onScreenShotListener;

    /**
     * 获取单例
     *
     * @return
     */
    public static ScreenShotUtils getInstance() {
        if (instance == null) {
            instance = new ScreenShotUtils();
        }
        return instance;
    }

    /**
     * 此方法用来截取指定View的截图
     *
     * @return 获得的截图BitMap
     */
    public Bitmap takeViewBitmap(View v) {
        // Enabling and building the drawing cache makes getDrawingCache return the view's rendered
        // pixels. That image is cut to the view's width and height before the cache is destroyed.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getWidth(), v.getHeight());
        v.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 拍照屏幕的某个部分
     *
     * @param activity
     */

    public Bitmap takeScreenShotBitmap(Activity activity) {
        View decorview = activity.getWindow().getDecorView();
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();
        Bitmap bitmap = decorview.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is where the visible window area begins, so the crop starts below the status
        // bar. Example: a 1080x2340 display with a top of 63 gives a 1080x2277 bitmap.
        int statusHeight = frame.top;

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, statusHeight, width, height - statusHeight);

        decorview.destroyDrawingCache();
        return bitmap1;
    }


    /**
     * 针对ScrollView的截图
     *
     * @param scrollView
     * @return
     */
    public Bitmap getScrollViewBitmap(ScrollView scrollView) {

        // The height is the sum of the child heights, so content scrolled out of view is included.
        // Example: children of 800 and 1200 px give a 2000 px bitmap at the scroll view's width,
        // and draw then renders the whole content onto it.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;

    }

    /**
     * 针对NestedScrollView的截图
     */
    public Bitmap getNestedScrollViewBitmap(NestedScrollView scrollView) {

        // The height is summed from the children the same way as for ScrollView.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;

    }

    /**
     * 针对ListView
     *
     * @param listView
     * @return
     */
    public static Bitmap getListViewBitmap(ListView listView) {
        // Only the list's current child views are summed, and the list draws itself onto the
        // canvas.
        int height = 0;
        for (int i = 0; i < listView.getChildCount(); i++) {
            height += listView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(listView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        listView.draw(canvas);
        return bitmap;
    }

    /**
     * 针对RecycleView的截图
     *
     * @param recyclerView
     * @return
     */
    public Bitmap getRecyclerViewBitmap(RecyclerView recyclerView) {
        int h = 0;
        Bitmap bitmap = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter, nothing is built and null is returned.
        if (adapter != null) {
            int size = adapter.getItemCount();
            RecyclerView.ViewHolder holder = null;
            // The laid-out rows are kept rather than bitmaps of them, so only the result bitmap
            // takes memory, however many rows there are.
            List<View> rows = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                //根据适配器创建响应的布局
                holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                // Each row gets a new holder and is bound. It is measured at the list's exact
                // width with an unconstrained height, then laid out at that size so it can draw
                // with real bounds.
                adapter.onBindViewHolder(holder, i);
                //使之挂载到parent上
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                        View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                        holder.itemView.getMeasuredHeight());
                rows.add(holder.itemView);
                // h totals the measured row heights and sets the bitmap height.
                h += holder.itemView.getMeasuredHeight();
            }
            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Only a ColorDrawable background is painted first. Any other background leaves the
            // bitmap transparent behind the rows.
            Drawable bgDrawable = recyclerView.getBackground();
            if (bgDrawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
                int color = colorDrawable.getColor();
                canvas.drawColor(color);
            }
            int top = 0;
            for (View row : rows) {
                // Each row is drawn straight into the result, below the rows before it.
                canvas.save();
                canvas.translate(0, top);
                row.draw(canvas);
                canvas.restore();
                // Example: rows of 120 and 80 px are drawn at top 0 and top 120, filling a 200 px
                // bitmap.
                top += row.getMeasuredHeight();
            }
        }
        return bitmap;
    }

    /**
     * 将图片存放在sd卡下
     *
     * @param capture
     */
    public void savePic(Context mContext, Bitmap capture) {
        // A null bitmap means nothing is written and no toast is shown.
        if (capture == null) {
            return;
        }
        try {
            // The file name is the current time in milliseconds plus .png, so saves made in
            // different milliseconds land in separate files.
            String imageName = System.currentTimeMillis() + ".png";
            File fileRoot = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            //文件
            File appDir = new File(fileRoot.getPath() + "/" + imageName);
            //文件输出流
            FileOutputStream photoOut = new FileOutputStream(appDir);
            //压缩文件
            capture.compress(Bitmap.CompressFormat.PNG, 100, photoOut);
            //写入磁盘
            photoOut.flush();
            //关闭
            photoOut.close();
            AppLog.e("写入成功！位置目录:" + fileRoot.getPath() + "/" + imageName);
            // The listener receives the bitmap and file path before the gallery insert. If a later
            // step throws, the failure toast still appears even though the listener has already
            // run.
            if (onScreenShotListener != null) {
                onScreenShotListener.onComplete(capture, appDir.getAbsolutePath());
            }


            // insertImage adds a copy to the MediaStore and returns its content URI string.
            // getRealPathFromURI turns that into a file path for the success toast, and the scan
            // broadcast asks the media scanner to index the app-directory file as well.
            String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), appDir.getAbsolutePath(),
                    imageName, null);
            ToastUtils.showShort(mContext.getString(R.string.common_save_image_success,
                    getRealPathFromURI(mContext, Uri.parse(url))));
            //通知相册的更新
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(appDir.getPath()))));
        } catch (Exception e) {
            ToastUtils.showShort(R.string.common_save_image_failed);
            e.printStackTrace();
        }
    }

    /**
     * Writes under imageName, replacing any file of that name, and returns the absolute path. A
     * null bitmap or any exception gives the empty string. With add true, the image is also
     * inserted into the MediaStore and a media scan is requested.
     */
    public String getBitmapFile(Context mContext, Bitmap capture, String imageName, boolean add) {
        if (capture == null) {
            return "";
        }
        try {
            File fileRoot = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            //文件
            File appDir = new File(fileRoot.getPath() + "/" + imageName);
            //文件输出流
            FileOutputStream photoOut = new FileOutputStream(appDir);
            //压缩文件
            capture.compress(Bitmap.CompressFormat.PNG, 100, photoOut);
            //写入磁盘
            photoOut.flush();
            //关闭
            photoOut.close();
            AppLog.e("写入成功！位置目录:" + fileRoot.getPath() + "/" + imageName);

            if (add) {
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), appDir.getAbsolutePath(),
                        imageName, null);
                //通知相册的更新
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(appDir.getPath()))));
            }
            return appDir.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // Reads the DATA column of the first row. Any exception, including one from a null
            // cursor, makes the method return null, and the cursor is closed in finally.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    public void shootLocaleView(Activity activity) {
        // Every shoot method goes through the shared instance's savePic, so that instance's
        // listener and toasts apply to all of them.
        getInstance().savePic(activity, getInstance().takeScreenShotBitmap(activity));
    }

    public void shoot(Activity a, View v) {
        getInstance().savePic(a, getInstance().takeViewBitmap(v));
    }

    public void shootScrollView(Activity a, ScrollView s) {
        getInstance().savePic(a, getScrollViewBitmap(s));
    }

    public void shootListView(Activity a, ListView l) {
        getInstance().savePic(a, getListViewBitmap(l));
    }

    public void shotRecyclerView(Activity a, RecyclerView r) {
        getInstance().savePic(a, getRecyclerViewBitmap(r));
    }

    //监听截图完成
    public interface OnScreenShotListener {
        void onComplete(Bitmap bitmap, String imagePath);
    }

    /**
     * Replaces the single listener on this instance; passing null stops the callbacks.
     */
    public void setOnScreenShotListener(OnScreenShotListener onScreenShotListener) {
        this.onScreenShotListener = onScreenShotListener;
    }

    public static void createPdf(Context context, Bitmap bitmap, String pdfFileName) {
        final PdfDocument document = new PdfDocument();
        // The page takes the bitmap's pixel size and page number 1, so drawing at 0,0 covers the
        // whole page.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, paint);
        document.finishPage(page);

        // The PDF goes in the app's external Downloads directory under pdfFileName, replacing any
        // file of that name.
        File filePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), pdfFileName);

        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            document.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The document is closed whether or not writeTo succeeded. The log and toast that
            // follow run in either case, reporting the path and whether the file exists.
            document.close();
        }
        AppLog.d("jason", "是否存在==" + filePath.exists() + "===pdfFilePath==" + filePath.getAbsolutePath());
        ToastUtils.showLong(context.getString(R.string.common_save_success) + " " + filePath.getAbsolutePath());

    }
}
