/*
 * Wraps the plant_activity_plant_transfer_type layout. It has a title bar, two type text views for
 * end user and installer, a content list, edit fields for the target account and the captcha, a
 * captcha image and a confirm button. inflate builds the tree and passes its root to bind. bind
 * looks up the eight views in a fixed order and either returns a binding with every field set or
 * throws for the first missing id.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_plant_transfer_type.
 */
public final class PlantActivityPlantTransferTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding from CommonTitleBarBinding.bind on the layout_title view, not the view
   * itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * One of two AppCompatTextViews for the type choice, bound by id tv_type_end_user. Its
   * counterpart is tvTypeInstaller.
   */
  @NonNull
  public final AppCompatTextView tvTypeEndUser;

  @NonNull
  public final AppCompatTextView tvTypeInstaller;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * AppCompatEditText, so whatever is typed here can be read from the field after binding, as it
   * can from etCaptcha.
   */
  @NonNull
  public final AppCompatEditText etTargetAccount;

  @NonNull
  public final AppCompatEditText etCaptcha;

  /**
   * The captcha image sits next to etCaptcha. It is typed AppCompatImageView, so a plain ImageView
   * at iv_captcha would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivCaptcha;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Parameters are positional, and several share AppCompatTextView or AppCompatEditText. bind's
   * call must keep this order, because a swap of same-typed arguments still compiles but wires
   * fields to the wrong views.
   */
  private PlantActivityPlantTransferTypeBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvTypeEndUser, @NonNull AppCompatTextView tvTypeInstaller, @NonNull RecyclerView rvContent, @NonNull AppCompatEditText etTargetAccount, @NonNull AppCompatEditText etCaptcha, @NonNull AppCompatImageView ivCaptcha, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvTypeEndUser = tvTypeEndUser;
    this.tvTypeInstaller = tvTypeInstaller;
    this.rvContent = rvContent;
    this.etTargetAccount = etTargetAccount;
    this.etCaptcha = etCaptcha;
    this.ivCaptcha = ivCaptcha;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityPlantTransferTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityPlantTransferTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching.
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_plant_transfer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityPlantTransferTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view. With both
    // et_captcha and tv_confirm absent, the message names only et_captcha.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      // The end-user and installer text views are checked one after the other. Both must exist
      // before the content list is searched.
      id = R.id.tv_type_end_user;
      AppCompatTextView tvTypeEndUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeEndUser == null) {
        break missingId;
      }

      id = R.id.tv_type_installer;
      AppCompatTextView tvTypeInstaller = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInstaller == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The two edit fields and the captcha image are looked up in a row. Each result is cast on
      // assignment, so a wrong view class throws ClassCastException rather than breaking out.
      id = R.id.et_target_account;
      AppCompatEditText etTargetAccount = ViewBindings.findChildViewById(rootView, id);
      if (etTargetAccount == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      AppCompatEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      AppCompatImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. The argument order matches the constructor
      // exactly.
      return new PlantActivityPlantTransferTypeBinding((LinearLayout) rootView, binding_layoutTitle, tvTypeEndUser, tvTypeInstaller, rvContent, etTargetAccount, etCaptcha, ivCaptcha, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
