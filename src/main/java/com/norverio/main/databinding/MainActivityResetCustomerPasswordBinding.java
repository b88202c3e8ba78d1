/*
 * Holds typed references to the main_activity_reset_customer_password layout: two password rows,
 * each with an input, an eye icon and a tip text, plus a confirm text and a title bar. Unlike the
 * LinearLayout bindings, its root is a ConstraintLayout. inflate creates the tree, and bind looks
 * up the ten children by id in a fixed order, wraps the title bar in a CommonTitleBarBinding, and
 * then calls the private constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException naming the first absent id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class MainActivityResetCustomerPasswordBinding implements ViewBinding {
    /**
     * bind casts the received root to ConstraintLayout, so the layout's top element must be one;
     * getRoot returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clConfirmPassword;

    @NonNull
    public final ConstraintLayout clNewPassword;

    @NonNull
    public final AppCompatEditText etConfirmPassword;

    @NonNull
    public final AppCompatEditText etNewPassword;

    @NonNull
    public final AppCompatImageView ivConfirmPasswordEye;

    @NonNull
    public final AppCompatImageView ivNewPasswordEye;

    /**
     * Nested binding created from the view under layout_title, stored in place of that view.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvConfirmPasswordTip;

    @NonNull
    public final AppCompatTextView tvNewPasswordTip;

    /**
     * Private, so instances come only from bind after each of the ten lookups has succeeded.
     */
    private MainActivityResetCustomerPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConfirmPassword, @NonNull ConstraintLayout clNewPassword,
            @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etNewPassword,
            @NonNull AppCompatImageView ivConfirmPasswordEye,
            @NonNull AppCompatImageView ivNewPasswordEye,
            @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvConfirmPasswordTip,
            @NonNull AppCompatTextView tvNewPasswordTip) {
        this.rootView = rootView;
        this.clConfirmPassword = clConfirmPassword;
        this.clNewPassword = clNewPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.ivConfirmPasswordEye = ivConfirmPasswordEye;
        this.ivNewPasswordEye = ivNewPasswordEye;
        this.layoutTitle = layoutTitle;
        this.tvConfirm = tvConfirm;
        this.tvConfirmPasswordTip = tvConfirmPasswordTip;
        this.tvNewPasswordTip = tvNewPasswordTip;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root is returned detached, without parent layout params.
     */
    @NonNull
    public static MainActivityResetCustomerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityResetCustomerPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root. true would return parent, and bind would
        // search it and fail the ConstraintLayout cast or bind the wrong views.
        View root = inflater.inflate(R.layout.main_activity_reset_customer_password, parent, false);
        // A null parent with attachToParent true throws at this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityResetCustomerPasswordBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Each lookup first records its id, so a break reports the first failure in this order.
        // For example, if the confirm and new password rows and both inputs are found but
        // iv_confirm_password_eye is not, id is left as R.id.iv_confirm_password_eye.
        missingId: {
            id = R.id.cl_confirm_password;
            ConstraintLayout clConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (clConfirmPassword == null) {
                break missingId;
            }

            id = R.id.cl_new_password;
            ConstraintLayout clNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (clNewPassword == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.iv_confirm_password_eye;
            AppCompatImageView ivConfirmPasswordEye = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmPasswordEye == null) {
                break missingId;
            }

            id = R.id.iv_new_password_eye;
            AppCompatImageView ivNewPasswordEye = ViewBindings.findChildViewById(rootView, id);
            if (ivNewPasswordEye == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built only after layout_title is confirmed present, between the eye icons and the
            // text views in lookup order.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_confirm_password_tip;
            AppCompatTextView tvConfirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPasswordTip == null) {
                break missingId;
            }

            id = R.id.tv_new_password_tip;
            AppCompatTextView tvNewPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPasswordTip == null) {
                break missingId;
            }

            // Reached only with all ten children present; a root of another type fails this cast
            // with ClassCastException.
            return new MainActivityResetCustomerPasswordBinding((ConstraintLayout) rootView,
                    clConfirmPassword, clNewPassword, etConfirmPassword, etNewPassword,
                    ivConfirmPasswordEye, ivNewPasswordEye, binding_layoutTitle, tvConfirm,
                    tvConfirmPasswordTip, tvNewPasswordTip);
        }
        // getResourceName yields the package:type/entry name of the id recorded just before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
