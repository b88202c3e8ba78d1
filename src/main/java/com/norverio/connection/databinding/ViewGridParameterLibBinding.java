/*
 * Ties the view_grid_parameter_lib layout to typed references. inflate builds the view tree and
 * hands its root to bind, which looks up two EditText and two TextView children by id and keeps
 * them with the root. If any child is missing, bind throws rather than returning a partial
 * binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_grid_parameter_lib.
 */
public final class ViewGridParameterLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et11;

  @NonNull
  public final EditText et12;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  private ViewGridParameterLibBinding(@NonNull LinearLayout rootView, @NonNull EditText et11,
      @NonNull EditText et12, @NonNull TextView tv11, @NonNull TextView tv12) {
    this.rootView = rootView;
    this.et11 = et11;
    this.et12 = et12;
    this.tv11 = tv11;
    this.tv12 = tv12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridParameterLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridParameterLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve; attaching happens in the next step, so
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_grid_parameter_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridParameterLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so after a break id names the first
      // child that was not found.
      id = R.id.et11;
      EditText et11 = ViewBindings.findChildViewById(rootView, id);
      if (et11 == null) {
        break missingId;
      }

      id = R.id.et12;
      EditText et12 = ViewBindings.findChildViewById(rootView, id);
      if (et12 == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_1_2;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast fails.
      return new ViewGridParameterLibBinding((LinearLayout) rootView, et11, et12, tv11, tv12);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
