/*
 * Gives typed access to the views of the storage_dialog_smart_scene_soc layout. inflate builds the
 * tree and passes its root to bind. bind finds six children by id, in a fixed order, and stops
 * with an exception at the first one absent. Only bind calls the private constructor, so every
 * field of an instance is non-null.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.widget.timepicker.WheelView;
import com.norverio.storage.R;

/**
 * Holds the views of storage_dialog_smart_scene_soc, including two WheelView widgets from
 * com.norverio.connection. Each is required.
 */
public final class StorageDialogSmartSceneSocBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type raises
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  /**
   * Stores references only; the checks that make them non-null happen in bind.
   */
  private StorageDialogSmartSceneSocBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout timepicker, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull View viewLine, @NonNull WheelView wheelView1,
      @NonNull WheelView wheelView2) {
    this.rootView = rootView;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine = viewLine;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDialogSmartSceneSocBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDialogSmartSceneSocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not the parent. The parent still supplies
    // layout params, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.storage_dialog_smart_scene_soc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDialogSmartSceneSocBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Order matters for the message. If timepicker exists but tv_cancel does not, id stays
    // R.id.tv_cancel, and the WheelView lookups never run.
    missingId: {
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wheel_view1;
      // The cast to WheelView comes from this variable's type, so a view of another class with
      // this id throws ClassCastException instead of returning null.
      WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheel_view2;
      WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new StorageDialogSmartSceneSocBinding((ConstraintLayout) rootView, timepicker, tvCancel,
          tvConfirm, viewLine, wheelView1, wheelView2);
    }
    // Converts the failing id to text of the form package:id/entry, such as id/wheel_view2 when
    // only the second wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
