/*
 * Holds typed references to the views of the fragment_ac_test_view_lib layout, whose top element
 * must be a LinearLayout: two buttons, five EditText fields, a TextView and an included title
 * layout. The inflate overloads build the tree and pass its root to bind, which resolves each view
 * by ID in a fixed order. bind returns a binding with every field set, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentAcTestViewLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntRead;

  @NonNull
  public final Button bntWhite;

  @NonNull
  public final EditText etReadCodeLength;

  @NonNull
  public final EditText etReadCodeStart;

  @NonNull
  public final EditText etWhiteCodeContent;

  @NonNull
  public final EditText etWhiteCodeLength;

  @NonNull
  public final EditText etWhiteCodeStart;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final TextView tvRev;

  private FragmentAcTestViewLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntRead,
      @NonNull Button bntWhite, @NonNull EditText etReadCodeLength,
      @NonNull EditText etReadCodeStart, @NonNull EditText etWhiteCodeContent,
      @NonNull EditText etWhiteCodeLength, @NonNull EditText etWhiteCodeStart,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull TextView tvRev) {
    this.rootView = rootView;
    this.bntRead = bntRead;
    this.bntWhite = bntWhite;
    this.etReadCodeLength = etReadCodeLength;
    this.etReadCodeStart = etReadCodeStart;
    this.etWhiteCodeContent = etWhiteCodeContent;
    this.etWhiteCodeLength = etWhiteCodeLength;
    this.etWhiteCodeStart = etWhiteCodeStart;
    this.layoutTitle = layoutTitle;
    this.tvRev = tvRev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcTestViewLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcTestViewLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachToRoot is false, so the returned view is the
    // layout's root and attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_ac_test_view_lib, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcTestViewLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so on a break id names the missing view; only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.bnt_read;
      Button bntRead = ViewBindings.findChildViewById(rootView, id);
      if (bntRead == null) {
        break missingId;
      }

      id = R.id.bnt_white;
      Button bntWhite = ViewBindings.findChildViewById(rootView, id);
      if (bntWhite == null) {
        break missingId;
      }

      id = R.id.et_read_code_length;
      EditText etReadCodeLength = ViewBindings.findChildViewById(rootView, id);
      if (etReadCodeLength == null) {
        break missingId;
      }

      id = R.id.et_read_code_start;
      EditText etReadCodeStart = ViewBindings.findChildViewById(rootView, id);
      if (etReadCodeStart == null) {
        break missingId;
      }

      id = R.id.et_white_code_content;
      EditText etWhiteCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (etWhiteCodeContent == null) {
        break missingId;
      }

      id = R.id.et_white_code_length;
      EditText etWhiteCodeLength = ViewBindings.findChildViewById(rootView, id);
      if (etWhiteCodeLength == null) {
        break missingId;
      }

      id = R.id.et_white_code_start;
      EditText etWhiteCodeStart = ViewBindings.findChildViewById(rootView, id);
      if (etWhiteCodeStart == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A view missing inside the included title layout is reported by that binding's bind before
      // tv_rev is checked.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.tv_rev;
      TextView tvRev = ViewBindings.findChildViewById(rootView, id);
      if (tvRev == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; since the EditText parameters share one
      // type, swapping two of them would compile yet bind the wrong views.
      return new FragmentAcTestViewLibBinding((LinearLayout) rootView, bntRead, bntWhite,
          etReadCodeLength, etReadCodeStart, etWhiteCodeContent, etWhiteCodeLength,
          etWhiteCodeStart, binding_layoutTitle, tvRev);
    }
    // Converts the integer ID to its resource name so the message names the view, e.g. a missing
    // tv_rev is reported by its package-qualified ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
