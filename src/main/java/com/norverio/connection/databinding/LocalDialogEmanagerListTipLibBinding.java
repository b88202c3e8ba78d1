/*
 * Binds a ConstraintLayout-rooted dialog layout with an included bottom section, a RecyclerView
 * and two text views to typed fields. The view found for layout_bottom is handed to
 * LocalLayoutBottomBntBinding.bind, and that object, not the raw view, is stored. Inflation always
 * flows into bind, which returns only when every lookup succeeds.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalDialogEmanagerListTipLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottom;

  @NonNull
  public final RecyclerView rvCopy;

  @NonNull
  public final AppCompatTextView tvCopyAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LocalDialogEmanagerListTipLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottom, @NonNull RecyclerView rvCopy,
      @NonNull AppCompatTextView tvCopyAll, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvCopy = rvCopy;
    this.tvCopyAll = tvCopyAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogEmanagerListTipLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogEmanagerListTipLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout parameters without attaching; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.local_dialog_emanager_list_tip_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogEmanagerListTipLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs right after layout_bottom is found and before rv_copy is looked up,
      // so if it throws, that exception surfaces in place of this method's own missing-id message.
      LocalLayoutBottomBntBinding binding_layoutBottom = LocalLayoutBottomBntBinding.bind(layoutBottom);

      id = R.id.rv_copy;
      RecyclerView rvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_all;
      AppCompatTextView tvCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LocalDialogEmanagerListTipLibBinding((ConstraintLayout) rootView,
          binding_layoutBottom, rvCopy, tvCopyAll, tvTitle);
    }
    // getResourceName yields the full resource name in package:type/entry form, so a missing
    // tv_copy_all is reported with a name ending in id/tv_copy_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
