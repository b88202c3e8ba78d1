/*
 * Binds the plant_dialog_check_device_item layout to a LinearLayout-rooted binding holding a title
 * text, a RecyclerView and a confirm text view. bind resolves the three ids in that order and
 * throws a NullPointerException naming the first one it cannot find; inflate just creates the tree
 * and delegates to bind.
 */
package com.norverio.plant.databinding;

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

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_check_device_item.
 */
public final class PlantDialogCheckDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The RecyclerView is returned as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantDialogCheckDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogCheckDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot and it gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogCheckDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than by the inflater; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.plant_dialog_check_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogCheckDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_title and tv_confirm were both missing, the break at tv_title leaves id on it, so only
    // tv_title is named.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new PlantDialogCheckDeviceItemBinding((LinearLayout) rootView, tvTitle, rvContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
