/*
 * Wraps the inflated meter-setting layout and keeps direct references to its save button,
 * meter-number row and text, swipe-refresh container and included title bar. Both inflate
 * overloads end in bind. bind looks up each required child by ID and calls the private constructor
 * only after all five are found, so every instance holds non-null views. The LinearLayout root is
 * the view a fragment hands back.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_blufi_meter_set_lib.
 */
public final class FragmentBlufiMeterSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers reach views directly. bind throws instead of passing null, so
   * none of these references is ever null.
   */
  @NonNull
  public final Button bntSave;

  /**
   * Holds the title bar's own binding rather than its raw view, so the title's children are
   * reached through that object.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlMeterNum;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMeterNum;

  private FragmentBlufiMeterSetLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntSave,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RelativeLayout rlMeterNum,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMeterNum) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.layoutTitle = layoutTitle;
    this.rlMeterNum = rlMeterNum;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMeterNum = tvMeterNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlufiMeterSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlufiMeterSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater build layout parameters
    // from it while still returning the layout's own root. Attaching afterwards keeps bind working
    // on that root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_blufi_meter_set_lib, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlufiMeterSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if bnt_save and layout_title are found but rl_meter_num is not,
    // id holds R.id.rl_meter_num when the block exits.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped only after the null check, so a missing title breaks out before
      // any wrapping.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rl_meter_num;
      RelativeLayout rlMeterNum = ViewBindings.findChildViewById(rootView, id);
      if (rlMeterNum == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_meter_num;
      TextView tvMeterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here even
      // though every child was found.
      return new FragmentBlufiMeterSetLibBinding((LinearLayout) rootView, bntSave,
          binding_layoutTitle, rlMeterNum, swipeRefreshLayout, tvMeterNum);
    }
    // Turns the numeric ID into its resource name in package:id/entry form, so the message ends
    // in, for example, id/rl_meter_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
