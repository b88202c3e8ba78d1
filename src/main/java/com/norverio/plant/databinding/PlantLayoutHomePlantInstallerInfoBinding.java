/*
 * Binds the home-page installer-info layout. inflate creates the tree from
 * R.layout.plant_layout_home_plant_installer_info, and bind resolves its children into public
 * final fields. Five children are included rows, which bind wraps in child bindings of four types:
 * edit, display, copy and phone. Company and name share the display type. The other fields are a
 * LinearLayout and three text views. Both inflate methods end in bind, the only caller of the
 * private constructor, so no instance exists with a missing child.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonLayoutItemTextCopyBinding;
import com.norverio.common.databinding.CommonLayoutItemTextDisplayBinding;
import com.norverio.common.databinding.CommonLayoutItemTextEditBinding;
import com.norverio.common.databinding.CommonLayoutItemTextPhoneBinding;
import com.norverio.plant.R;

/**
 * 安装商信息布局
 */
public final class PlantLayoutHomePlantInstallerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Unlike the other rows, the installer code row uses the edit-row binding. This field's type
   * must match the binding class that bind creates for layout_installer_code.
   */
  @NonNull
  public final CommonLayoutItemTextEditBinding layoutInstallerCode;

  /**
   * Company and name are both display rows, so they share CommonLayoutItemTextDisplayBinding but
   * are bound from different ids.
   */
  @NonNull
  public final CommonLayoutItemTextDisplayBinding layoutInstallerCompany;

  @NonNull
  public final CommonLayoutItemTextCopyBinding layoutInstallerEmail;

  @NonNull
  public final CommonLayoutItemTextDisplayBinding layoutInstallerName;

  @NonNull
  public final CommonLayoutItemTextPhoneBinding layoutInstallerPhone;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvInstallerInfo;

  @NonNull
  public final AppCompatTextView tvRelate;

  private PlantLayoutHomePlantInstallerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutInfo,
      @NonNull CommonLayoutItemTextEditBinding layoutInstallerCode,
      @NonNull CommonLayoutItemTextDisplayBinding layoutInstallerCompany,
      @NonNull CommonLayoutItemTextCopyBinding layoutInstallerEmail,
      @NonNull CommonLayoutItemTextDisplayBinding layoutInstallerName,
      @NonNull CommonLayoutItemTextPhoneBinding layoutInstallerPhone,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvInstallerInfo,
      @NonNull AppCompatTextView tvRelate) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.layoutInstallerCode = layoutInstallerCode;
    this.layoutInstallerCompany = layoutInstallerCompany;
    this.layoutInstallerEmail = layoutInstallerEmail;
    this.layoutInstallerName = layoutInstallerName;
    this.layoutInstallerPhone = layoutInstallerPhone;
    this.tvEdit = tvEdit;
    this.tvInstallerInfo = tvInstallerInfo;
    this.tvRelate = tvRelate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutHomePlantInstallerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutHomePlantInstallerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and the root is attached below. Setting
    // attachToParent to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.plant_layout_home_plant_installer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutHomePlantInstallerInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // layout_info is checked first. Any failed lookup breaks out with id set to the id just tried,
    // so the message names the first missing view in this order.
    missingId: {
      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_installer_code;
      // Each include is found as a plain View and null-checked, so its own id is reported if it is
      // missing. It is then wrapped with the binding class for that row type.
      View layoutInstallerCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallerCode == null) {
        break missingId;
      }
      // Nested binds run in order between lookups. An error thrown inside one of them stops bind
      // before the tv_edit, tv_installer_info and tv_relate checks.
      CommonLayoutItemTextEditBinding binding_layoutInstallerCode = CommonLayoutItemTextEditBinding.bind(layoutInstallerCode);

      id = R.id.layout_installer_company;
      View layoutInstallerCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallerCompany == null) {
        break missingId;
      }
      CommonLayoutItemTextDisplayBinding binding_layoutInstallerCompany = CommonLayoutItemTextDisplayBinding.bind(layoutInstallerCompany);

      id = R.id.layout_installer_email;
      View layoutInstallerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallerEmail == null) {
        break missingId;
      }
      CommonLayoutItemTextCopyBinding binding_layoutInstallerEmail = CommonLayoutItemTextCopyBinding.bind(layoutInstallerEmail);

      id = R.id.layout_installer_name;
      View layoutInstallerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallerName == null) {
        break missingId;
      }
      CommonLayoutItemTextDisplayBinding binding_layoutInstallerName = CommonLayoutItemTextDisplayBinding.bind(layoutInstallerName);

      id = R.id.layout_installer_phone;
      View layoutInstallerPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallerPhone == null) {
        break missingId;
      }
      CommonLayoutItemTextPhoneBinding binding_layoutInstallerPhone = CommonLayoutItemTextPhoneBinding.bind(layoutInstallerPhone);

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_installer_info;
      AppCompatTextView tvInstallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallerInfo == null) {
        break missingId;
      }

      id = R.id.tv_relate;
      AppCompatTextView tvRelate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The five child bindings are passed in
      // constructor parameter order, and company and name share a type. Swapping those two
      // arguments would still compile but would assign the wrong rows.
      return new PlantLayoutHomePlantInstallerInfoBinding((ConstraintLayout) rootView, layoutInfo,
          binding_layoutInstallerCode, binding_layoutInstallerCompany, binding_layoutInstallerEmail,
          binding_layoutInstallerName, binding_layoutInstallerPhone, tvEdit, tvInstallerInfo,
          tvRelate);
    }
    // For example, if layout_installer_email and tv_relate are both missing, the break after the
    // email lookup leaves id as layout_installer_email, and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
