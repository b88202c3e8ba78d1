/*
 * Binds the SMS push setting screen, whose root is a LinearLayout, to typed references for its
 * state layout, its nested title bar, its list and its save text. Both inflate overloads end in
 * bind, which finds each required child by id once, so callers read the public final fields
 * instead of searching the tree again. If the layout lacks any of the four ids, bind throws, so an
 * instance exists only when every reference is non-null.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivitySmsPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvSave;

  private MainActivitySmsPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    // Holds the binding of the included title bar rather than its raw view, so the bar's own
    // children are reached through this object.
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySmsPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySmsPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs; the parent still supplies layout params, and adding happens below only on request.
    View root = inflater.inflate(R.layout.main_activity_sms_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySmsPushSettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.layout_status;
      // Checks run in field order, and id always holds the lookup that just failed: if rv_content
      // is absent, the first two checks pass, the break happens with id equal to R.id.rv_content,
      // and the message names that resource.
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is bound only after its container is found, so a missing include is reported
      // as layout_title.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new MainActivitySmsPushSettingBinding((LinearLayout) rootView, layoutStatus,
          binding_layoutTitle, rvContent, tvSave);
    }
    // Turns the numeric id into its full package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
