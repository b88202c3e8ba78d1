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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewDeviceSetItem3LibBinding implements ViewBinding {
  /**
   * The root view returned by getRoot. parentLinearLayout holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final LinearLayout parentLinearLayout;

  /**
   * A RelativeLayout, so the layout's view with this id must be of that type, or the generic
   * lookup will fail with ClassCastException on assignment.
   */
  @NonNull
  public final RelativeLayout rlChooseItem;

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
   * The constructor is private, so instances come only from bind after all null checks pass.
   */
  private ViewDeviceSetItem3LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQuestion, @NonNull LinearLayout parentLinearLayout,
      @NonNull RelativeLayout rlChooseItem, @NonNull TextView tvChoose, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvSave, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.parentLinearLayout = parentLinearLayout;
    this.rlChooseItem = rlChooseItem;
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
  public static ViewDeviceSetItem3LibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSetItem3LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the call returns the inflated root
    // for bind. Attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_device_set_item_3_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSetItem3LibBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups follow the order of the fields. For example, with tv_save absent, id stays
    // R.id.tv_save, tv_setting is never looked up, and control goes to the throw.
    missingId: {
      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a non-LinearLayout root. It runs only after
      // iv_question is found.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      id = R.id.rl_choose_item;
      RelativeLayout rlChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseItem == null) {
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

      // Reached only when all seven lookups returned non-null views.
      return new ViewDeviceSetItem3LibBinding((LinearLayout) rootView, ivQuestion, parentLinearLayout,
          rlChooseItem, tvChoose, tvDate, tvName, tvSave, tvSetting);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception aborts binding, and no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
