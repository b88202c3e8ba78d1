/*
 * Binds the storage_activity_water_heater_setting layout to typed fields: a frame container, a
 * title bar wrapped in its own binding, a top row and two device text views. inflate builds the
 * tree and calls bind. bind finds each view by id, throws on the first one absent, and otherwise
 * hands the views to the private constructor.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

public final class StorageActivityWaterHeaterSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds the binding built from the layout_title view, not the view itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvDevice1;

  @NonNull
  public final AppCompatTextView tvDevice2;

  private StorageActivityWaterHeaterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llTop, @NonNull AppCompatTextView tvDevice1,
      @NonNull AppCompatTextView tvDevice2) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.layoutTitle = layoutTitle;
    this.llTop = llTop;
    this.tvDevice1 = tvDevice1;
    this.tvDevice2 = tvDevice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityWaterHeaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityWaterHeaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is returned. Attaching, when requested, is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.storage_activity_water_heater_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityWaterHeaterSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw after this block, with id left at the missing view's
    // resource id.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so CommonTitleBarBinding.bind is never passed null from
      // here.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The ids tv_device_1 and tv_device_2 each need a view of this class, or bind fails.
      id = R.id.tv_device_1;
      AppCompatTextView tvDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice1 == null) {
        break missingId;
      }

      id = R.id.tv_device_2;
      AppCompatTextView tvDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice2 == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all five child lookups succeed.
      return new StorageActivityWaterHeaterSettingBinding((ConstraintLayout) rootView, flContainer,
          binding_layoutTitle, llTop, tvDevice1, tvDevice2);
    }
    // For example, with fl_container and layout_title present but ll_top absent, id is R.id.ll_top
    // here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
