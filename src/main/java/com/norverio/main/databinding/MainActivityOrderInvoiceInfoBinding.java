/*
 * Binds the views of the invoice information form to typed final fields: six ConstraintLayout
 * rows, eleven edit fields, four image views, four LinearLayout groups, two text views and an
 * included title bar. inflate creates the layout from its resource and hands the root to bind, or
 * a caller binds an existing root. bind resolves all twenty-eight children by id in a fixed order.
 * It builds the object only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityOrderInvoiceInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ConstraintLayout fields here are each looked up by their own cl_ id and are all
   * required; bind fails if any is absent.
   */
  @NonNull
  public final ConstraintLayout clInvoiceBankAccount;

  @NonNull
  public final ConstraintLayout clInvoiceBankName;

  @NonNull
  public final ConstraintLayout clInvoiceNum;

  @NonNull
  public final ConstraintLayout clInvoiceRegisterAddress;

  @NonNull
  public final ConstraintLayout clInvoiceRegisterPhone;

  @NonNull
  public final ConstraintLayout clInvoiceSubType;

  /**
   * The eleven AppCompatEditText fields follow, each bound from its own et_ id; they are
   * references only, and this class reads or writes none of their text.
   */
  @NonNull
  public final AppCompatEditText etInvoiceBankAccount;

  @NonNull
  public final AppCompatEditText etInvoiceBankName;

  @NonNull
  public final AppCompatEditText etInvoiceContent;

  @NonNull
  public final AppCompatEditText etInvoiceEmail;

  @NonNull
  public final AppCompatEditText etInvoiceNum;

  @NonNull
  public final AppCompatEditText etInvoicePhone;

  @NonNull
  public final AppCompatEditText etInvoicePrice;

  @NonNull
  public final AppCompatEditText etInvoiceRegisterAddress;

  @NonNull
  public final AppCompatEditText etInvoiceRegisterPhone;

  @NonNull
  public final AppCompatEditText etInvoiceRemark;

  @NonNull
  public final AppCompatEditText etInvoiceTitle;

  /**
   * Four image views, each from its own iv_ id; all four must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivCompanyType;

  @NonNull
  public final AppCompatImageView ivNormalType;

  @NonNull
  public final AppCompatImageView ivPersonType;

  @NonNull
  public final AppCompatImageView ivSpecialType;

  /**
   * Nested binding for the included title bar, built from the view under layout_title rather than
   * stored as a raw view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Four LinearLayout fields, each from its own ll_ id; they are distinct from the root, which is
   * also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llCompanyType;

  @NonNull
  public final LinearLayout llNormalType;

  @NonNull
  public final LinearLayout llPersonType;

  @NonNull
  public final LinearLayout llSpecialType;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Takes the root plus twenty-eight views in the same order bind passes them; the constructor is
   * private, so bind is the only way to get an instance.
   */
  private MainActivityOrderInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInvoiceBankAccount, @NonNull ConstraintLayout clInvoiceBankName, @NonNull ConstraintLayout clInvoiceNum, @NonNull ConstraintLayout clInvoiceRegisterAddress, @NonNull ConstraintLayout clInvoiceRegisterPhone, @NonNull ConstraintLayout clInvoiceSubType, @NonNull AppCompatEditText etInvoiceBankAccount, @NonNull AppCompatEditText etInvoiceBankName, @NonNull AppCompatEditText etInvoiceContent, @NonNull AppCompatEditText etInvoiceEmail, @NonNull AppCompatEditText etInvoiceNum, @NonNull AppCompatEditText etInvoicePhone, @NonNull AppCompatEditText etInvoicePrice, @NonNull AppCompatEditText etInvoiceRegisterAddress, @NonNull AppCompatEditText etInvoiceRegisterPhone, @NonNull AppCompatEditText etInvoiceRemark, @NonNull AppCompatEditText etInvoiceTitle, @NonNull AppCompatImageView ivCompanyType, @NonNull AppCompatImageView ivNormalType, @NonNull AppCompatImageView ivPersonType, @NonNull AppCompatImageView ivSpecialType, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llCompanyType, @NonNull LinearLayout llNormalType, @NonNull LinearLayout llPersonType, @NonNull LinearLayout llSpecialType, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clInvoiceBankAccount = clInvoiceBankAccount;
    this.clInvoiceBankName = clInvoiceBankName;
    this.clInvoiceNum = clInvoiceNum;
    this.clInvoiceRegisterAddress = clInvoiceRegisterAddress;
    this.clInvoiceRegisterPhone = clInvoiceRegisterPhone;
    this.clInvoiceSubType = clInvoiceSubType;
    this.etInvoiceBankAccount = etInvoiceBankAccount;
    this.etInvoiceBankName = etInvoiceBankName;
    this.etInvoiceContent = etInvoiceContent;
    this.etInvoiceEmail = etInvoiceEmail;
    this.etInvoiceNum = etInvoiceNum;
    this.etInvoicePhone = etInvoicePhone;
    this.etInvoicePrice = etInvoicePrice;
    this.etInvoiceRegisterAddress = etInvoiceRegisterAddress;
    this.etInvoiceRegisterPhone = etInvoiceRegisterPhone;
    this.etInvoiceRemark = etInvoiceRemark;
    this.etInvoiceTitle = etInvoiceTitle;
    this.ivCompanyType = ivCompanyType;
    this.ivNormalType = ivNormalType;
    this.ivPersonType = ivPersonType;
    this.ivSpecialType = ivSpecialType;
    this.layoutTitle = layoutTitle;
    this.llCompanyType = llCompanyType;
    this.llNormalType = llNormalType;
    this.llPersonType = llPersonType;
    this.llSpecialType = llSpecialType;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityOrderInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityOrderInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.main_activity_order_invoice_info, parent, false);
    // Attaching here calls addView on parent, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityOrderInvoiceInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup. A null result breaks out of this labeled block with id
    // naming the first absent view, and no later lookup runs.
    missingId: {
      // Lookups run in id order: cl_ rows, then et_ fields, iv_ images, layout_title, ll_ groups
      // and finally tv_ texts. That order decides which id the error names when several are
      // missing.
      id = R.id.cl_invoice_bank_account;
      ConstraintLayout clInvoiceBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceBankAccount == null) {
        break missingId;
      }

      id = R.id.cl_invoice_bank_name;
      ConstraintLayout clInvoiceBankName = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceBankName == null) {
        break missingId;
      }

      id = R.id.cl_invoice_num;
      ConstraintLayout clInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceNum == null) {
        break missingId;
      }

      id = R.id.cl_invoice_register_address;
      ConstraintLayout clInvoiceRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceRegisterAddress == null) {
        break missingId;
      }

      id = R.id.cl_invoice_register_phone;
      ConstraintLayout clInvoiceRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceRegisterPhone == null) {
        break missingId;
      }

      id = R.id.cl_invoice_sub_type;
      ConstraintLayout clInvoiceSubType = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceSubType == null) {
        break missingId;
      }

      id = R.id.et_invoice_bank_account;
      AppCompatEditText etInvoiceBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceBankAccount == null) {
        break missingId;
      }

      id = R.id.et_invoice_bank_name;
      AppCompatEditText etInvoiceBankName = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceBankName == null) {
        break missingId;
      }

      id = R.id.et_invoice_content;
      AppCompatEditText etInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceContent == null) {
        break missingId;
      }

      id = R.id.et_invoice_email;
      AppCompatEditText etInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.et_invoice_num;
      AppCompatEditText etInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNum == null) {
        break missingId;
      }

      id = R.id.et_invoice_phone;
      AppCompatEditText etInvoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (etInvoicePhone == null) {
        break missingId;
      }

      id = R.id.et_invoice_price;
      AppCompatEditText etInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (etInvoicePrice == null) {
        break missingId;
      }

      id = R.id.et_invoice_register_address;
      AppCompatEditText etInvoiceRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceRegisterAddress == null) {
        break missingId;
      }

      id = R.id.et_invoice_register_phone;
      AppCompatEditText etInvoiceRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceRegisterPhone == null) {
        break missingId;
      }

      id = R.id.et_invoice_remark;
      AppCompatEditText etInvoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceRemark == null) {
        break missingId;
      }

      id = R.id.et_invoice_title;
      AppCompatEditText etInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.iv_company_type;
      AppCompatImageView ivCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyType == null) {
        break missingId;
      }

      id = R.id.iv_normal_type;
      AppCompatImageView ivNormalType = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalType == null) {
        break missingId;
      }

      id = R.id.iv_person_type;
      AppCompatImageView ivPersonType = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonType == null) {
        break missingId;
      }

      id = R.id.iv_special_type;
      AppCompatImageView ivSpecialType = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialType == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and then wrapped by its own binding's
      // bind.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_company_type;
      LinearLayout llCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyType == null) {
        break missingId;
      }

      id = R.id.ll_normal_type;
      LinearLayout llNormalType = ViewBindings.findChildViewById(rootView, id);
      if (llNormalType == null) {
        break missingId;
      }

      id = R.id.ll_person_type;
      LinearLayout llPersonType = ViewBindings.findChildViewById(rootView, id);
      if (llPersonType == null) {
        break missingId;
      }

      id = R.id.ll_special_type;
      LinearLayout llSpecialType = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new MainActivityOrderInvoiceInfoBinding((LinearLayout) rootView, clInvoiceBankAccount, clInvoiceBankName, clInvoiceNum, clInvoiceRegisterAddress, clInvoiceRegisterPhone, clInvoiceSubType, etInvoiceBankAccount, etInvoiceBankName, etInvoiceContent, etInvoiceEmail, etInvoiceNum, etInvoicePhone, etInvoicePrice, etInvoiceRegisterAddress, etInvoiceRegisterPhone, etInvoiceRemark, etInvoiceTitle, ivCompanyType, ivNormalType, ivPersonType, ivSpecialType, binding_layoutTitle, llCompanyType, llNormalType, llPersonType, llSpecialType, tvConfirm, tvTips);
    }
    // Reached only through a break. For example, if et_invoice_email and tv_tips are both absent,
    // the et_invoice_email step breaks first, so the message names it and tv_tips is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
