/*
 * Binds the piles_add_pile_status_fragment layout: a nested title bar and a tv_use TextView under
 * a LinearLayout root. inflate builds the tree and calls bind. bind checks layout_title first and
 * tv_use second, and returns the binding only when both exist.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.piles.R;

public final class PilesAddPileStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvUse;

  private PilesAddPileStatusFragmentBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesAddPileStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesAddPileStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when requested, and only
    // then must it be non-null.
    View root = inflater.inflate(R.layout.piles_add_pile_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesAddPileStatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // When layout_title is missing, the break happens before tv_use is searched, so the exception
    // names layout_title even if both views are absent.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PilesAddPileStatusFragmentBinding((LinearLayout) rootView, binding_layoutTitle, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
