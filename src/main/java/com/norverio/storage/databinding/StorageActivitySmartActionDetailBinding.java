/*
 * Binds the storage_activity_smart_action_detail layout, whose LinearLayout root holds constraint
 * layouts, switch and arrow images, a title bar and several text views, to public final fields.
 * inflate creates the tree detached and passes it to bind. bind runs 21 lookups by resource id in
 * a fixed order and builds the binding only if each returns non-null; otherwise it throws and
 * names the first missing id. The fields never change after construction, and getRoot returns the
 * root view.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

public final class StorageActivitySmartActionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout clSetting1;

  @NonNull
  public final ConstraintLayout clSnList1;

  @NonNull
  public final ConstraintLayout clSnList2;

  @NonNull
  public final AppCompatImageView ivNext1;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivRight2;

  @NonNull
  public final AppCompatImageView ivSwitch1;

  @NonNull
  public final AppCompatImageView ivSwitch2;

  /**
   * Holds a CommonTitleBarBinding wrapped around the layout_title view, so the title bar's
   * children are reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llSet1;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSet1;

  @NonNull
  public final AppCompatTextView tvSn1;

  @NonNull
  public final AppCompatTextView tvSn2;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTips2;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvValue1;

  /**
   * Private constructor taking the root plus 21 children, reached only from bind after every
   * lookup has passed. It stores references without checking them.
   */
  private StorageActivitySmartActionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClose, @NonNull ConstraintLayout clOpen,
      @NonNull ConstraintLayout clSetting1, @NonNull ConstraintLayout clSnList1,
      @NonNull ConstraintLayout clSnList2, @NonNull AppCompatImageView ivNext1,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivRight2,
      @NonNull AppCompatImageView ivSwitch1, @NonNull AppCompatImageView ivSwitch2,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llSet1,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSet1,
      @NonNull AppCompatTextView tvSn1, @NonNull AppCompatTextView tvSn2,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTips2,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvValue1) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.clOpen = clOpen;
    this.clSetting1 = clSetting1;
    this.clSnList1 = clSnList1;
    this.clSnList2 = clSnList2;
    this.ivNext1 = ivNext1;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivSwitch1 = ivSwitch1;
    this.ivSwitch2 = ivSwitch2;
    this.layoutTitle = layoutTitle;
    this.llSet1 = llSet1;
    this.tvSave = tvSave;
    this.tvSet1 = tvSet1;
    this.tvSn1 = tvSn1;
    this.tvSn2 = tvSn2;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivitySmartActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySmartActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose. An attaching inflate returns the parent, while bind has to
    // receive and cast the layout root itself. parent is still passed so the layout params suit
    // it.
    View root = inflater.inflate(R.layout.storage_activity_smart_action_detail, parent, false);
    // attachToParent true needs a non-null parent for addView. Adding happens before bind, so a
    // missing child throws with the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivitySmartActionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reset before each of the 21 lookups, so a break leaves it on the one that failed.
    // Example: if cl_close is absent, the first check breaks at once and the message names
    // cl_close. If only tv_value1 is absent, all 20 earlier lookups and the title bar bind run
    // first, then the last check breaks.
    missingId: {
      id = R.id.cl_close;
      // findChildViewById searches below rootView, and its generic result is cast at this
      // assignment. A view with the matching id but another class throws ClassCastException and
      // does not break.
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.cl_open;
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.cl_setting1;
      ConstraintLayout clSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (clSetting1 == null) {
        break missingId;
      }

      id = R.id.cl_sn_list1;
      ConstraintLayout clSnList1 = ViewBindings.findChildViewById(rootView, id);
      if (clSnList1 == null) {
        break missingId;
      }

      id = R.id.cl_sn_list2;
      ConstraintLayout clSnList2 = ViewBindings.findChildViewById(rootView, id);
      if (clSnList2 == null) {
        break missingId;
      }

      id = R.id.iv_next1;
      AppCompatImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      AppCompatImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_switch1;
      AppCompatImageView ivSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch1 == null) {
        break missingId;
      }

      id = R.id.iv_switch2;
      AppCompatImageView ivSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch2 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View and passed to CommonTitleBarBinding.bind only after the null check.
      // A failure inside that nested bind comes from its own lookups, not from this block.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_set1;
      LinearLayout llSet1 = ViewBindings.findChildViewById(rootView, id);
      if (llSet1 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_set1;
      AppCompatTextView tvSet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet1 == null) {
        break missingId;
      }

      id = R.id.tv_sn1;
      AppCompatTextView tvSn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSn1 == null) {
        break missingId;
      }

      id = R.id.tv_sn2;
      AppCompatTextView tvSn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSn2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      AppCompatTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A root that is not a LinearLayout gets
      // through all the checks and throws ClassCastException here.
      return new StorageActivitySmartActionDetailBinding((LinearLayout) rootView, clClose, clOpen,
          clSetting1, clSnList1, clSnList2, ivNext1, ivRight, ivRight2, ivSwitch1, ivSwitch2,
          binding_layoutTitle, llSet1, tvSave, tvSet1, tvSn1, tvSn2, tvTips, tvTips2, tvTitle1,
          tvTitle2, tvValue1);
    }
    // Reached only through a break. getResourceName turns the int id left in place into its
    // package:type/name form so the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
