/*
 * Binds the piles_add_pile_fragment layout: an EditText, a scan ImageView, a nested title bar and
 * a save TextView under a LinearLayout root. Both inflate overloads end in bind. bind looks the
 * views up in the order et_sn, iv_scan, layout_title, tv_save and stops at the first absent one,
 * which it reports in the thrown exception.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.piles.R;

public final class PilesAddPileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvSave;

  private PilesAddPileFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etSn, @NonNull ImageView ivScan, @NonNull CommonTitleBarBinding layoutTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.ivScan = ivScan;
    this.layoutTitle = layoutTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesAddPileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesAddPileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.piles_add_pile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesAddPileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in this order, so when several views are missing only the earliest is
    // named; if et_sn and tv_save are both absent, the message names et_sn.
    missingId: {
      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // layout_title is kept as a plain View until found and is then wrapped in the shared title
      // bar binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new PilesAddPileFragmentBinding((LinearLayout) rootView, etSn, ivScan, binding_layoutTitle, tvSave);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
