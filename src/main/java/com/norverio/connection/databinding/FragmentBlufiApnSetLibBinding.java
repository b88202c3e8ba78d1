/*
 * Binds the fragment_blufi_apn_set_lib layout: an EditText, an included title bar held as its own
 * binding, and a SwipeRefreshLayout. inflate funnels into bind, which checks the three ids in
 * order. It either returns a fully populated instance or throws with the name of the first missing
 * id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_blufi_apn_set_lib.
 */
public final class FragmentBlufiApnSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etApn;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Constructed only by bind after all lookups pass; the fields are final and never reassigned.
   */
  private FragmentBlufiApnSetLibBinding(@NonNull LinearLayout rootView, @NonNull EditText etApn,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etApn = etApn;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlufiApnSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlufiApnSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blufi_apn_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlufiApnSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several are absent: et_apn is checked before
    // layout_title, which is checked before swipeRefreshLayout.
    missingId: {
      id = R.id.et_apn;
      EditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; bind does not
      // check the type beforehand.
      return new FragmentBlufiApnSetLibBinding((LinearLayout) rootView, etApn, binding_layoutTitle,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
