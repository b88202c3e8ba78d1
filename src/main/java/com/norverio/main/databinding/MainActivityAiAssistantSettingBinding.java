/*
 * Binds the main_activity_ai_assistant_setting layout: a LinearLayout root holding the included
 * title bar, an image view under switch_content and a tip text view. Inflate creates the tree, and
 * bind resolves the three children by id in a fixed order, failing on the first one that is
 * absent. The constructor stores the results for callers to use through getRoot and the public
 * fields.
 */
package com.norverio.main.databinding;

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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityAiAssistantSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatImageView switchContent;

  @NonNull
  public final AppCompatTextView tvTip;

  private MainActivityAiAssistantSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatImageView switchContent,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.switchContent = switchContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAiAssistantSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAiAssistantSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. Attaching is done separately, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.main_activity_ai_assistant_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAiAssistantSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id the exception reports: if both layout_title and tv_tip
    // were absent, layout_title is named.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the title bar view in its own binding, so callers reach its children through
      // layoutTitle.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.switch_content;
      AppCompatImageView switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root class would raise ClassCastException here.
      return new MainActivityAiAssistantSettingBinding((LinearLayout) rootView, binding_layoutTitle,
          switchContent, tvTip);
    }
    // getResourceName gives the full name of the last id tried, which is the id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
