/*
 * Binds the storage_activity_smart_price_setting layout, whose root is a ConstraintLayout, to a
 * title bar binding, a RecyclerView and a confirm text view. Both inflate overloads funnel into
 * bind. bind locates the three children by id in a fixed order and constructs the instance only
 * when all exist. Otherwise it throws with the resource name of the first missing one.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

/**
 * Unlike the LinearLayout-rooted bindings beside it, getRoot here returns a ConstraintLayout,
 * matching the cast in bind.
 */
public final class StorageActivitySmartPriceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for the included title bar, not a View.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private StorageActivitySmartPriceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivitySmartPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySmartPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's LayoutParams
    // while the caller's flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.storage_activity_smart_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivitySmartPriceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the id currently being looked up, so a break carries exactly the missing id down
    // to the error message.
    missingId: {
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

      // The lookup result is cast to AppCompatTextView when it is assigned; a view of another
      // class with this id throws ClassCastException here.
      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // bind must receive a ConstraintLayout root, or this cast throws ClassCastException after
      // all three lookups succeed.
      return new StorageActivitySmartPriceSettingBinding((ConstraintLayout) rootView,
          binding_layoutTitle, rvContent, tvConfirm);
    }
    // getResourceName turns the numeric id into a name such as package:id/tv_confirm for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
