/*
 * Displays one picture full screen: the path or address comes from the launching intent, Glide
 * loads it into the only image view, and a tap on that view ends the activity.
 */
package com.norverio.main.my.setting;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPhotoPreviewBinding;

/**
 * Shows one picture ("photo_path", a file path or an address) on the whole screen; a tap closes
 * it.
 */
public class PhotoPreviewActivity extends BaseActivity {

    private MainActivityPhotoPreviewBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        // initView reads mViewBinding, so it relies on this method having run before it.
        mViewBinding = MainActivityPhotoPreviewBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent extra goes straight to Glide; if the picture can't be loaded, Glide shows the
        // default photo drawable instead.
        Glide.with(this)
                .load(getIntent().getStringExtra("photo_path"))
                .error(R.mipmap.main_icon_photo_default)
                .into(mViewBinding.ivPhoto);
        ClickUtils.applySingleDebouncing(mViewBinding.ivPhoto, v -> finish());
    }
}
