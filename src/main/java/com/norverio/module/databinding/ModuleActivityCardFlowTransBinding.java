/*
 * Wraps the layout module_activity_card_flow_trans: two AppCompat edit fields, two scan image
 * views, three text views and the title bar. bind looks each one up by id and stores it in a final
 * field. Both inflate overloads create the tree without attaching it, attach it only on request,
 * and then delegate to bind. bind either returns an instance holding all eight views or throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.module.R;

/**
 * Holds the views of module_activity_card_flow_trans. Its title bar uses CommonTitleBarBinding
 * from com.norverio.common, not the module's ViewTitleBarBinding, so the include must point at that
 * layout.
 */
public final class ModuleActivityCardFlowTransBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNewSn;

  @NonNull
  public final AppCompatEditText etOldSn;

  @NonNull
  public final AppCompatImageView ivScan1;

  @NonNull
  public final AppCompatImageView ivScan2;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvSearch;

  private ModuleActivityCardFlowTransBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNewSn, @NonNull AppCompatEditText etOldSn,
      @NonNull AppCompatImageView ivScan1, @NonNull AppCompatImageView ivScan2,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.etNewSn = etNewSn;
    this.etOldSn = etOldSn;
    this.ivScan1 = ivScan1;
    this.ivScan2 = ivScan2;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvDay = tvDay;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCardFlowTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCardFlowTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. Had the
    // parent been returned instead, the LinearLayout cast in bind would not apply to it.
    View root = inflater.inflate(R.layout.module_activity_card_flow_trans, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; inflate(inflater) always passes
      // null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCardFlowTransBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is et_new_sn, et_old_sn, iv_scan1, iv_scan2, layout_title, tv_confirm,
    // tv_day, tv_search. If iv_scan2 and tv_day are both absent, the message names iv_scan2.
    missingId: {
      id = R.id.et_new_sn;
      AppCompatEditText etNewSn = ViewBindings.findChildViewById(rootView, id);
      if (etNewSn == null) {
        break missingId;
      }

      id = R.id.et_old_sn;
      AppCompatEditText etOldSn = ViewBindings.findChildViewById(rootView, id);
      if (etOldSn == null) {
        break missingId;
      }

      id = R.id.iv_scan1;
      AppCompatImageView ivScan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScan1 == null) {
        break missingId;
      }

      id = R.id.iv_scan2;
      AppCompatImageView ivScan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScan2 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is first found as a plain View and only then wrapped. Its inner views are
      // resolved by CommonTitleBarBinding.bind, not by this method.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out of the block, so every field handed
      // to the constructor is non-null.
      return new ModuleActivityCardFlowTransBinding((LinearLayout) rootView, etNewSn, etOldSn,
          ivScan1, ivScan2, binding_layoutTitle, tvConfirm, tvDay, tvSearch);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
