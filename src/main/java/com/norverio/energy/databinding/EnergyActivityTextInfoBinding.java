/*
 * Binds the energy_activity_text_info layout: a LinearLayout root holding the included title bar,
 * wrapped as a nested binding, and one AppCompatTextView. inflate produces the view and bind
 * checks both children in order, building the immutable binding or throwing with the first missing
 * ID's name.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityTextInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Private, and called only from bind once both children are confirmed present.
   */
  private EnergyActivityTextInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment disabled, the inflater returns the layout root for bind; parent contributes
    // only layout parameters.
    View root = inflater.inflate(R.layout.energy_activity_text_info, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityTextInfoBinding bind(@NonNull View rootView) {
    int id;
    // The title bar is checked first, so a layout missing both children reports layout_title.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EnergyActivityTextInfoBinding((LinearLayout) rootView, binding_layoutTitle, tvContent);
    }
    // id holds the ID whose lookup returned null, rendered as package:type/entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
