/*
 * Binds the new function detail layout, which holds a title bar and a `WebView`. `inflate` builds
 * `message_activity_new_function_detail`, and `bind` finds both views by id, throwing
 * `NullPointerException` with the resource name of the first one absent.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.message.R;

public final class MessageActivityNewFunctionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title bar wrapped in its own binding, built from the view found under
   * `layout_title`.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final WebView webView;

  private MessageActivityNewFunctionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityNewFunctionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityNewFunctionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by `addView` below so that the root itself, not `parent`, goes to `bind`.
    // `parent` must be non-null if `attachToParent` is true.
    View root = inflater.inflate(R.layout.message_activity_new_function_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityNewFunctionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` tracks the lookup in progress, so after a break it names the view that was null.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, or this cast throws `ClassCastException`.
      return new MessageActivityNewFunctionDetailBinding((LinearLayout) rootView, binding_layoutTitle,
          webView);
    }
    // For example, with the title bar found but `web_view` absent, the message names `web_view`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
