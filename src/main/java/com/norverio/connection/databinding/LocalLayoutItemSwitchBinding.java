/*
 * Wraps one inflated layout and exposes four of its views as typed final fields: a
 * ConstraintLayout, a framework Switch and two text views. Both inflate overloads delegate to
 * bind, which resolves the views in a fixed order. bind either returns a binding with all fields
 * set or throws a NullPointerException naming the first missing id. The LinearLayout root is held
 * privately and returned by getRoot.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_switch.
 */
public final class LocalLayoutItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull Switch swOnOff,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.swOnOff = swOnOff;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached to anything and has no layout params from a parent; the caller must
    // add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects as its
    // argument.
    View root = inflater.inflate(R.layout.local_layout_item_switch, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, which is what the message after this block
    // reports when a break occurs.
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.sw_on_off;
      // The found view is cast to the declared Switch type, so a view of another class under
      // sw_on_off throws ClassCastException instead of breaking out.
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root itself must be a LinearLayout for the
      // cast to succeed.
      return new LocalLayoutItemSwitchBinding((LinearLayout) rootView, layoutBg, swOnOff, tvSave,
          tvTip);
    }
    // Only the first missing id is reported. With both sw_on_off and tv_tip absent, the message
    // names sw_on_off because lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
