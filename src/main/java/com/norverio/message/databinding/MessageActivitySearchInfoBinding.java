/*
 * Binds the message_activity_search_info layout to its search field, scan icon, search history
 * container, history list and two text actions. There is no title bar or status layout here; all
 * six children are plain views found by id. bind resolves them in declaration order and throws a
 * NullPointerException naming the first one it cannot find, so a binding exists only when all six
 * are present.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.message.R;

/**
 * Binding for message_activity_search_info.
 */
public final class MessageActivitySearchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text input for the search.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Container of the search history section, separate from the list it holds.
   */
  @NonNull
  public final LinearLayout layoutSearchHistoryInfo;

  /**
   * The history entries themselves.
   */
  @NonNull
  public final RecyclerView rvHistoryInfo;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * A text view that takes clicks in the layout; its text and behavior are set elsewhere.
   */
  @NonNull
  public final AppCompatTextView tvClear;

  private MessageActivitySearchInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivScan, @NonNull LinearLayout layoutSearchHistoryInfo, @NonNull RecyclerView rvHistoryInfo, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvClear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.layoutSearchHistoryInfo = layoutSearchHistoryInfo;
    this.rvHistoryInfo = rvHistoryInfo;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; when attachToParent is true, a non-null
    // parent is required for the addView below.
    View root = inflater.inflate(R.layout.message_activity_search_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivitySearchInfoBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one error path; id records which lookup was running when the block was
    // left.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_search_history_info;
      // Here a LinearLayout that must exist by id, unlike the root, which is simply cast.
      LinearLayout layoutSearchHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistoryInfo == null) {
        break missingId;
      }

      id = R.id.rv_history_info;
      RecyclerView rvHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // Every child was found at this point; a non-LinearLayout root would throw
      // ClassCastException.
      return new MessageActivitySearchInfoBinding((LinearLayout) rootView, etSearch, ivScan, layoutSearchHistoryInfo, rvHistoryInfo, tvCancel, tvClear);
    }
    // Example: if only tv_clear is missing, the first five lookups pass and the message names
    // tv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
