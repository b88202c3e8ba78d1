/*
 * Binds main_activity_app_push_setting, a LinearLayout containing a state layout, the included
 * title bar, a RecyclerView under rv_content and a text view under tv_save. Construction runs
 * inflate, then bind, then the private constructor. Bind finds each child by id in the order the
 * fields are declared, and either returns a complete binding or throws naming the first id it
 * could not find. No field can be null once a binding exists.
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

public final class MainActivityAppPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id layout_status. The lookup searches the descendants of rootView, not only its
   * direct children.
   */
  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvSave;

  private MainActivityAppPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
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
  public static MainActivityAppPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout attributes that need one are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAppPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_app_push_setting, parent, false);
    // Adding the root after inflation, instead of inflating with attachToRoot true, keeps the
    // layout's own root for bind. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAppPushSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If a lookup fails, control leaves the block with id still holding that lookup's id and falls
    // through to the throw.
    missingId: {
      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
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

      return new MainActivityAppPushSettingBinding((LinearLayout) rootView, layoutStatus,
          binding_layoutTitle, rvContent, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
