/*
 * Holds typed references to the views of the plant_window_view_signal layout: a LinearLayout root
 * with three signal icon and text pairs, four status icons and an inner content container. The
 * inflate overloads build the view tree and delegate to bind, which can also be used on a view
 * that is already inflated. bind finds each child by id and passes them to the private
 * constructor. The root is exposed twice, through getRoot and through the public llRoot field, and
 * both refer to the same LinearLayout instance.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantWindowViewSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSignal1;

  @NonNull
  public final AppCompatImageView ivSignal2;

  @NonNull
  public final AppCompatImageView ivSignal3;

  @NonNull
  public final AppCompatImageView ivStatus1;

  @NonNull
  public final AppCompatImageView ivStatus2;

  @NonNull
  public final AppCompatImageView ivStatus3;

  @NonNull
  public final AppCompatImageView ivStatus4;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Filled in bind by casting the root view rather than by an id lookup, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvSignal1;

  @NonNull
  public final AppCompatTextView tvSignal2;

  @NonNull
  public final AppCompatTextView tvSignal3;

  private PlantWindowViewSignalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSignal1, @NonNull AppCompatImageView ivSignal2,
      @NonNull AppCompatImageView ivSignal3, @NonNull AppCompatImageView ivStatus1,
      @NonNull AppCompatImageView ivStatus2, @NonNull AppCompatImageView ivStatus3,
      @NonNull AppCompatImageView ivStatus4, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRoot, @NonNull AppCompatTextView tvSignal1,
      @NonNull AppCompatTextView tvSignal2, @NonNull AppCompatTextView tvSignal3) {
    this.rootView = rootView;
    this.ivSignal1 = ivSignal1;
    this.ivSignal2 = ivSignal2;
    this.ivSignal3 = ivSignal3;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.ivStatus4 = ivStatus4;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tvSignal1 = tvSignal1;
    this.tvSignal2 = tvSignal2;
    this.tvSignal3 = tvSignal3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantWindowViewSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantWindowViewSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root. When attaching is
    // requested, addView does it, so bind still receives the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.plant_window_view_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantWindowViewSignalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id left at the id that failed. The return is
    // reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.iv_signal_1;
      AppCompatImageView ivSignal1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal1 == null) {
        break missingId;
      }

      id = R.id.iv_signal_2;
      AppCompatImageView ivSignal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal2 == null) {
        break missingId;
      }

      id = R.id.iv_signal_3;
      AppCompatImageView ivSignal3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal3 == null) {
        break missingId;
      }

      id = R.id.iv_status_1;
      AppCompatImageView ivStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status_2;
      AppCompatImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_status_3;
      AppCompatImageView ivStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus3 == null) {
        break missingId;
      }

      id = R.id.iv_status_4;
      AppCompatImageView ivStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus4 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches beneath rootView, so the root
      // itself is taken by cast. A root that is not a LinearLayout throws ClassCastException here,
      // before the remaining text views are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_signal_1;
      AppCompatTextView tvSignal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal1 == null) {
        break missingId;
      }

      id = R.id.tv_signal_2;
      AppCompatTextView tvSignal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal2 == null) {
        break missingId;
      }

      id = R.id.tv_signal_3;
      AppCompatTextView tvSignal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal3 == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object, so the binding's root and its llRoot
      // field never differ.
      return new PlantWindowViewSignalBinding((LinearLayout) rootView, ivSignal1, ivSignal2,
          ivSignal3, ivStatus1, ivStatus2, ivStatus3, ivStatus4, llContent, llRoot, tvSignal1,
          tvSignal2, tvSignal3);
    }
    // For example, if iv_status_3 is absent, id still equals R.id.iv_status_3 and the exception
    // names it by its full package:id/iv_status_3 resource name. The views found earlier are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
