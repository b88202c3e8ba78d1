/*
 * Wraps the main_pv_power_pop layout, a LinearLayout root holding one content text, in a typed
 * binding. inflate builds the tree and hands the root to bind, which checks for the text child and
 * builds the object through the private constructor. The root is exposed both through getRoot and
 * as llRoot.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainPvPowerPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the single cast of the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvContent;

  private MainPvPowerPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPvPowerPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPvPowerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.main_pv_power_pop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPvPowerPopBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException even
    // when tv_content exists.
    LinearLayout llRoot = (LinearLayout) rootView;

    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MainPvPowerPopBinding((LinearLayout) rootView, llRoot, tvContent);
    }
    // Only tv_content can be missing here, so this always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
