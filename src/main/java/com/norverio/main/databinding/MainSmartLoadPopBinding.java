/*
 * Holds typed references to the main_smart_load_pop layout, whose root LinearLayout is exposed
 * both as getRoot and as llRoot, and to its one text child, tvContent. inflate builds the view
 * detached and hands it to bind. bind looks up only tv_content and throws with that ID's name if
 * it is absent.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainSmartLoadPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvContent;

  private MainSmartLoadPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSmartLoadPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSmartLoadPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_smart_load_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSmartLoadPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is llRoot, so no lookup is needed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView and llRoot are the same object here.
      return new MainSmartLoadPopBinding((LinearLayout) rootView, llRoot, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
