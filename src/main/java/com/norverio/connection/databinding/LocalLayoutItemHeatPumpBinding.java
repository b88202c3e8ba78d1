/*
 * Wraps the local_layout_item_heat_pump layout: a LinearLayout root holding a ConstraintLayout
 * layout_bg, an ImageView iv_jump and two AppCompatTextViews, tv_model and tv_name. bind resolves
 * the four ids in a fixed order and stops at the first one not found, so a holder is built only
 * when all four views are present. The inflate overloads create the tree first and then defer to
 * bind.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_heat_pump.
 */
public final class LocalLayoutItemHeatPumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvName;

  private LocalLayoutItemHeatPumpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.layoutBg = layoutBg;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemHeatPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemHeatPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_layout_item_heat_pump, parent, false);
    // addView is called after inflation so that the returned root, not the parent, reaches bind; a
    // null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemHeatPumpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view that was missing. For example, a
    // layout lacking both tv_model and tv_name reports tv_model, because it is checked first.
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LocalLayoutItemHeatPumpBinding((LinearLayout) rootView, ivJump, layoutBg, tvModel,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
