/*
 * Binds plant_layout_item_statistics. bind resolves ten text views below the given root: a title
 * plus three sets of tip, content and unit views. The inflate overloads inflate the layout and
 * pass the result to bind. Instances are created only by bind through the private constructor, and
 * the root is exposed through getRoot as a LinearLayout.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_item_statistics.
 */
public final class PlantLayoutItemStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * First of three parallel sets. tvTip2/tvContent2/tvUnit2 and tvTip3/tvContent3/tvUnit3 have the
   * same shape and are looked up in the same order.
   */
  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvUnit1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvUnit2;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvContent3;

  @NonNull
  public final AppCompatTextView tvUnit3;

  /**
   * Every view parameter is an AppCompatTextView, so swapping two arguments in bind's call would
   * still compile but would bind fields to the wrong views. The argument order in bind must match
   * this parameter list.
   */
  private PlantLayoutItemStatisticsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvUnit1, @NonNull AppCompatTextView tvTip2, @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvUnit2, @NonNull AppCompatTextView tvTip3, @NonNull AppCompatTextView tvContent3, @NonNull AppCompatTextView tvUnit3) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTip1 = tvTip1;
    this.tvContent1 = tvContent1;
    this.tvUnit1 = tvUnit1;
    this.tvTip2 = tvTip2;
    this.tvContent2 = tvContent2;
    this.tvUnit2 = tvUnit2;
    this.tvTip3 = tvTip3;
    this.tvContent3 = tvContent3;
    this.tvUnit3 = tvUnit3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so parent must be non-null when attachToParent
   * is true. With a null parent, the root is inflated without layout parameters from a parent.
   */
  @NonNull
  public static PlantLayoutItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_item_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemStatisticsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name it. For example, if tv_content2 is
    // absent, the five lookups before it succeed and id is R.id.tv_content2 at the break. tv_unit2
    // through tv_unit3 are then not looked up.
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      AppCompatTextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      AppCompatTextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      AppCompatTextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      return new PlantLayoutItemStatisticsBinding((LinearLayout) rootView, tvTitle, tvTip1, tvContent1, tvUnit1, tvTip2, tvContent2, tvUnit2, tvTip3, tvContent3, tvUnit3);
    }
    // getResourceName converts the stored id into its package:type/entry name, so the exception
    // reports a readable id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
