/*
 * Binds the add-device success layout to typed fields: inflate builds the view tree and hands it
 * to bind, which looks up the title include and the finish text by id and stops at the first one
 * missing. The title gets its own binding, so its inner views are reached through layoutTitle.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

/**
 * The end of adding a device, with its finish button.
 */
public final class StorageActivityAddDeviceSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvFinish;

  private StorageActivityAddDeviceSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvFinish) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root's layout params come from parent. Because attaching
    // is done by hand afterwards, a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.storage_activity_add_device_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityAddDeviceSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the view it was
    // looking for.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_finish;
      AppCompatTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout; otherwise a
      // ClassCastException follows after all children were found.
      return new StorageActivityAddDeviceSuccessBinding((ConstraintLayout) rootView, binding_layoutTitle, tvFinish);
    }
    // Names the missing view in the exception text, so a renamed or removed id shows up at bind
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
