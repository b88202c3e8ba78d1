/*
 * Inflates or binds main_home_empty_plant_fragment: a LinearLayout root holding an included title
 * bar under id common_title_bar, an image view iv_add and a SmartRefreshLayout. inflate creates
 * the tree and calls bind. bind finds each child, binds the included bar through
 * CommonTitleBarBinding and returns the holder, or throws a NullPointerException carrying the name
 * of the first missing id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainHomeEmptyPlantFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding commonTitleBar;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private MainHomeEmptyPlantFragmentBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding commonTitleBar, @NonNull AppCompatImageView ivAdd, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.ivAdd = ivAdd;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeEmptyPlantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEmptyPlantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_empty_plant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEmptyPlantFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run common_title_bar, iv_add, smart_refresh_layout in that order. A break leaves id
    // at the failed lookup, for example R.id.iv_add if only the image is missing.
    missingId: {
      id = R.id.common_title_bar;
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // Any exception raised while binding the included bar's own children is not caught here.
      CommonTitleBarBinding binding_commonTitleBar = CommonTitleBarBinding.bind(commonTitleBar);

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MainHomeEmptyPlantFragmentBinding((LinearLayout) rootView, binding_commonTitleBar, ivAdd, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
