/*
 * Wraps the inflated bubble popup layout and exposes its single ListView. The inflate overloads
 * create the view tree and hand it to bind, which checks that the list exists before it builds the
 * binding. A layout without that child makes bind throw rather than return a binding with a null
 * field.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

/**
 * Holds the views of common_bubble_list, the bubble popup with its list of actions.
 */
public final class CommonBubbleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rvContent;

  private CommonBubbleListBinding(@NonNull LinearLayout rootView, @NonNull ListView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBubbleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBubbleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root. A true attachToParent then adds it to
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.common_bubble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBubbleListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // There is only one lookup, so any failure always reports rv_content; the labeled break skips
    // the constructor.
    missingId: {
      id = R.id.rv_content;
      ListView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CommonBubbleListBinding((LinearLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
