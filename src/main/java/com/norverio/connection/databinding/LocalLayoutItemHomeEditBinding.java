/*
 * Wraps the local_layout_item_home_edit layout: a LinearLayout root with a MyLimitEditText under
 * et_content and three AppCompatTextViews under tv_range, tv_tip and tv_unit. The constructor is
 * private, so callers get an instance only through inflate or bind; the fields are final and are
 * set once from bind's lookups.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for local_layout_item_home_edit.
 */
public final class LocalLayoutItemHomeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyLimitEditText, so the view found under et_content must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyLimitEditText etContent;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUnit;

  private LocalLayoutItemHomeEditBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etContent, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvRange = tvRange;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemHomeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemHomeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below so that bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.local_layout_item_home_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemHomeEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order et_content, tv_range, tv_tip, tv_unit. The first null breaks to
    // the throw below with id naming that view, and later ids are never checked.
    missingId: {
      id = R.id.et_content;
      MyLimitEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new LocalLayoutItemHomeEditBinding((LinearLayout) rootView, etContent, tvRange, tvTip,
          tvUnit);
    }
    // Turns the int id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
