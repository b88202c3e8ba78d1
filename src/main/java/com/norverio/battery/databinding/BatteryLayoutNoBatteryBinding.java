/*
 * Binds the battery_layout_no_battery layout: a LinearLayout root with an ImageView, a layout_bg
 * LinearLayout and two text views, tv_action and tv_data. Both inflate methods end in bind, which
 * finds the four children by id in the order written and throws on the first one absent.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.battery.R;

public final class BatteryLayoutNoBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Looked up by id among the root's children, so it is a separate view from rootView although
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvData;

  private BatteryLayoutNoBatteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull LinearLayout layoutBg, @NonNull TextView tvAction, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.tvAction = tvAction;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryLayoutNoBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryLayoutNoBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so parent only supplies layout params. attachToParent true adds
    // the root with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.battery_layout_no_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryLayoutNoBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the missing child's id to the code after
    // this block.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      return new BatteryLayoutNoBatteryBinding((LinearLayout) rootView, ivIcon, layoutBg, tvAction, tvData);
    }
    // Turns that id into its name, package:id/entry; for example, the name ends in id/tv_data when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
