/*
 * Keeps typed references to the views of the local_fragment_input_device_lora layout so callers
 * need no repeated lookups. inflate builds the view tree and passes its root to bind, or bind can
 * be called directly on a tree that already exists. bind finds each required child by id in a
 * fixed order and either returns an instance whose fields are all final and non-null or throws,
 * naming the first id it could not find. layoutBottomBnt and layoutTitle are themselves bindings,
 * built by their own bind on the sub-view found for their id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentInputDeviceLoraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSn;

  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final AppCompatTextView tvQuery;

  @NonNull
  public final AppCompatTextView tvWarmTip;

  private LocalFragmentInputDeviceLoraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSn, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvDevice,
      @NonNull AppCompatTextView tvQuery, @NonNull AppCompatTextView tvWarmTip) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutTitle = layoutTitle;
    this.rvDevice = rvDevice;
    this.tvQuery = tvQuery;
    this.tvWarmTip = tvWarmTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentInputDeviceLoraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentInputDeviceLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and bind receives the
    // layout's own root rather than the parent; attachToParent true needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.local_fragment_input_device_lora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentInputDeviceLoraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found, e.g. with rv_device absent, control leaves the block with id equal to
      // R.id.rv_device.
      id = R.id.et_sn;
      AppCompatEditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // The included layout's bind runs right after its root is found and can itself throw for a
      // view missing inside that include.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_query;
      AppCompatTextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_warm_tip;
      AppCompatTextView tvWarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmTip == null) {
        break missingId;
      }

      return new LocalFragmentInputDeviceLoraBinding((LinearLayout) rootView, etSn,
          binding_layoutBottomBnt, binding_layoutTitle, rvDevice, tvQuery, tvWarmTip);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
