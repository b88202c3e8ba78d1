package com.norverio.common.route.service;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.common.data.common.Callback;

import java.util.List;

/**
 * Picture and file picking, provided by the plant part at /plant/SelectPicService.
 */
public interface ISelectPicService extends IProvider {

    /**
     * Lets the user take or pick up to maxNum pictures, and videos too when withVideo is true.
     */
    void showSelectPicDialog(Context context, int maxNum, Callback<List<LocalMedia>> callback, boolean withVideo);

    /**
     * Picks one picture and crops it to the aspect ratio x:y.
     */
    void showSelectPicDialogWithCrop(Context context, int aspectRatioX, int aspectRatioY, Callback<List<LocalMedia>> callback);

    /**
     * Lets the user pick pictures or, through the launcher, a file of the given type.
     */
    void showSelectFileDialog(Context context, int maxNum, Callback<List<LocalMedia>> callback,
                              ActivityResultLauncher<Intent> launcher, int fileType);

    /**
     * Deletes the picker's cached files.
     */
    void clearCache(Context context);
}
