/*
 * Binds layout view_rsa485_set_lib, exposing the LinearLayout root and four required children.
 * These are the EditTexts etBaud and etPostalAddress, an inner LinearLayout llRS485 and the
 * AppCompatTextView tvRange. Both inflate overloads finish in bind, which finds the four ids in
 * order and constructs the binding or throws a NullPointerException naming the first one missing.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_rsa485_set_lib.
 */
public final class ViewRsa485SetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBaud;

  @NonNull
  public final EditText etPostalAddress;

  /**
   * Bound from resource id ll_r_s485, as the lookup in bind shows.
   */
  @NonNull
  public final LinearLayout llRS485;

  @NonNull
  public final AppCompatTextView tvRange;

  private ViewRsa485SetLibBinding(@NonNull LinearLayout rootView, @NonNull EditText etBaud,
      @NonNull EditText etPostalAddress, @NonNull LinearLayout llRS485,
      @NonNull AppCompatTextView tvRange) {
    this.rootView = rootView;
    this.etBaud = etBaud;
    this.etPostalAddress = etPostalAddress;
    this.llRS485 = llRS485;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRsa485SetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root returns detached and the caller adds getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRsa485SetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects. With
    // attachToParent true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_rsa485_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRsa485SetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so the error names the failing view. For example, a
    // missing et_postal_address leaves id at that value, and ll_r_s485 and tv_range go unchecked.
    missingId: {
      id = R.id.et_baud;
      EditText etBaud = ViewBindings.findChildViewById(rootView, id);
      if (etBaud == null) {
        break missingId;
      }

      id = R.id.et_postal_address;
      EditText etPostalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPostalAddress == null) {
        break missingId;
      }

      id = R.id.ll_r_s485;
      LinearLayout llRS485 = ViewBindings.findChildViewById(rootView, id);
      if (llRS485 == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      // Reached only when all four lookups found views; the LinearLayout cast of rootView is the
      // final check.
      return new ViewRsa485SetLibBinding((LinearLayout) rootView, etBaud, etPostalAddress, llRS485,
          tvRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
