/*
 * Binds the views of the settings layout: an included title bar, a recycler list and a logout text
 * view. inflate creates the layout and passes its root to bind. bind resolves the three children
 * by id in order and throws naming the first missing one.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityMySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvLogout;

  private MainActivityMySettingBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvLogout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvInfo = rvInfo;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params here; the addView below needs it
    // to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the missing view.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is found as a plain View and wrapped by its own binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new MainActivityMySettingBinding((LinearLayout) rootView, binding_layoutTitle, rvInfo, tvLogout);
    }
    // If layout_title is absent, the first step breaks and this message names layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
