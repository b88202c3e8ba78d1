package com.norverio.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide. model is whatever Glide loads (a URL text, a resource id, a Uri);
 * placeholder is shown while loading and when the load fails. Radii are in dp.
 */
public class GlideUtil {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadImage(Context context, Object model, int placeholder, ImageView imageView) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, Object model, int placeholder, ImageView imageView, int radius) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius)))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).transform(new CircleCrop()).into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, int placeholder, ImageView imageView) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder)
                .transform(new CircleCrop()).into(imageView);
    }

    /**
     * Rounds only the corners whose flag is true, with the same radius each.
     */
    public static void loadRectImageCustom(Context context, Object model, ImageView imageView, boolean leftTop,
                                           boolean rightTop, boolean leftBottom, boolean rightBottom, int radius) {
        float px = SizeUtils.dp2px(radius);
        Glide.with(context).load(model)
                .transform(new CenterCrop(), new GranularRoundedCorners(leftTop ? px : 0, rightTop ? px : 0,
                        rightBottom ? px : 0, leftBottom ? px : 0))
                .into(imageView);
    }
}
