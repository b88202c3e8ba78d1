/*
 * Holds typed references to the views of the plant_layout_item_rst_info_list layout: a
 * ConstraintLayout root with a title row, three tab text views, a title text view and a
 * RecyclerView. Either inflate overload builds the view tree and hands it to bind, which looks up
 * each child by id in a fixed order and creates the instance only when all are found. Instances
 * hold no state beyond these final view references, which all point into the one tree that getRoot
 * returns.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutItemRstInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTab1;

  @NonNull
  public final AppCompatTextView tvTab2;

  @NonNull
  public final AppCompatTextView tvTab3;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance and every field has passed its null check
   * first.
   */
  private PlantLayoutItemRstInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvTab1,
      @NonNull AppCompatTextView tvTab2, @NonNull AppCompatTextView tvTab3,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemRstInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container-specific LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemRstInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies the layout parameters for the root.
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_layout_item_rst_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemRstInfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The background view is the root itself rather than a looked-up child; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException before any id is checked.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      AppCompatTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      AppCompatTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      AppCompatTextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlantLayoutItemRstInfoListBinding((ConstraintLayout) rootView, layoutBg, llTitle,
          rvContent, tvTab1, tvTab2, tvTab3, tvTitle);
    }
    // Reached only through a break, so id still holds the id that failed. Example: if ll_title is
    // found but rv_content is not, id is R.id.rv_content and the message ends with its full
    // resource name in package:id/rv_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
