/*
 * Binds the view_device_set_item_12_lib layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the eight required children by id and builds the binding
 * only when every lookup succeeds. The root must be a LinearLayout, and it is stored both as
 * rootView and as parentLinearLayout, so both fields refer to one object. If a child is missing,
 * bind stops at that id and throws a NullPointerException that names it, so a caller gets either a
 * fully populated binding or none.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewDeviceSetItem12LibBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as parentLinearLayout, because bind casts the one
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final RelativeLayout rlChooseItem;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetting;

  /**
   * The constructor is private, so bind is the only way to create a binding, and bind passes only
   * references it has already checked for null.
   */
  private ViewDeviceSetItem12LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQuestion, @NonNull LinearLayout parentLinearLayout,
      @NonNull RelativeLayout rlChooseItem, @NonNull RecyclerView rvContent,
      @NonNull TextView tvChoose, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSave, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.parentLinearLayout = parentLinearLayout;
    this.rlChooseItem = rlChooseItem;
    this.rvContent = rvContent;
    this.tvChoose = tvChoose;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceSetItem12LibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSetItem12LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the root
    // detached. With false the inflater returns the layout's own root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.view_device_set_item_12_lib, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSetItem12LibBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order. For example, if tv_date is absent, the earlier checks pass, id
    // is left as R.id.tv_date, and the break skips the remaining lookups and goes straight to the
    // throw.
    missingId: {
      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is another view type. The
      // cast runs only after iv_question is found, so a missing iv_question is reported first.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      id = R.id.rl_choose_item;
      RelativeLayout rlChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseItem == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ViewDeviceSetItem12LibBinding((LinearLayout) rootView, ivQuestion,
          parentLinearLayout, rlChooseItem, rvContent, tvChoose, tvDate, tvName, tvSave, tvSetting);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
