/*
 * Offers picture and file choices through a bottom menu built by show. Each menu item starts the
 * picture selector for the camera or the album, or a system content picker for files. Picked media
 * reach the caller's callback through resultListener, and a cancel calls nothing. The album uses a
 * Glide-based image engine and switches between single and multiple choice by maxNum.
 */
package com.norverio.plant.service;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.norverio.common.data.common.Callback;
import com.norverio.common.route.service.ISelectPicService;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture and file picking for the app's screens, through the picture selector library: a bottom
 * menu offers the camera or the album (and a file, where asked).
 */
public class SelectPicService implements ISelectPicService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void showSelectPicDialog(Context context, int maxNum, Callback<List<LocalMedia>> callback, boolean withVideo) {
        // withVideo widens both the camera and the album to all media types; otherwise only images
        // are offered.
        int mimeType = withVideo ? SelectMimeType.ofAll() : SelectMimeType.ofImage();
        List<BottomListDialog.ItemList> items = new ArrayList<>();
        items.add(new BottomListDialog.ItemList(context.getString(R.string.common_take_photo), item -> {
            // The camera path sets no image engine or count; its result still passes through
            // resultListener.
            PictureSelector.create(context).openCamera(mimeType).forResult(resultListener(callback));
            return true;
        }));
        items.add(new BottomListDialog.ItemList(context.getString(R.string.common_plant_select_from_album), item -> {
            openGallery(context, mimeType, maxNum, callback);
            return true;
        }));
        show(context, items);
    }

    /**
     * The crop step of the selector is not in this build: one picture is picked as it is.
     */
    @Override
    public void showSelectPicDialogWithCrop(Context context, int aspectRatioX, int aspectRatioY, Callback<List<LocalMedia>> callback) {
        // The same menu as showSelectPicDialog, limited to one image and no video.
        showSelectPicDialog(context, 1, callback, false);
    }

    @Override
    public void showSelectFileDialog(Context context, int maxNum, Callback<List<LocalMedia>> callback,
                                     ActivityResultLauncher<Intent> launcher, int fileType) {
        List<BottomListDialog.ItemList> items = new ArrayList<>();
        items.add(new BottomListDialog.ItemList(context.getString(R.string.common_plant_select_from_album), item -> {
            // The album in the file menu offers images only.
            openGallery(context, SelectMimeType.ofImage(), maxNum, callback);
            return true;
        }));
        items.add(new BottomListDialog.ItemList(context.getString(R.string.common_choose_file), item -> {
            // The file choice goes through the caller's launcher, so its result reaches the
            // handler registered with that launcher, not callback; any MIME type may be picked.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            launcher.launch(intent);
            return true;
        }));
        show(context, items);
    }

    @Override
    public void clearCache(Context context) {
        // Deletes the picture selector's cache directories for this context.
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    private void openGallery(Context context, int mimeType, int maxNum, Callback<List<LocalMedia>> callback) {
        // maxNum above 1 gives multiple choice, otherwise single, e.g. 1 gives SINGLE with a
        // maximum of 1 and 9 gives MULTIPLE with a maximum of 9.
        PictureSelector.create(context)
                .openGallery(mimeType)
                .setImageEngine(GLIDE_ENGINE)
                .setSelectionMode(maxNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxNum)
                .forResult(resultListener(callback));
    }

    private OnResultCallbackListener<LocalMedia> resultListener(Callback<List<LocalMedia>> callback) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The selector's list goes to the caller as it is.
                callback.act(result);
            }

            @Override
            public void onCancel() {
            }
        };
    }

    private void show(Context context, List<BottomListDialog.ItemList> items) {
        BottomListDialog dialog = new BottomListDialog(context);
        dialog.setCancelString(context.getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(items)
                .show();
    }

    /**
     * Static and holding no state: each call asks Glide for the given context, so one instance
     * serves every selector session.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override limits the loaded size to the given width and height.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // centerCrop fills the grid cell, cutting off what does not fit.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pausing and resuming apply to Glide's requests for that context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };
}
