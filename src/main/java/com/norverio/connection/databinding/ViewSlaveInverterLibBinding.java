/*
 * Binds layout view_slave_inverter_lib, giving typed access to its LinearLayout root and three
 * required children. These are an AppCompatImageView ivQuestionMark, an inner LinearLayout
 * llSlaveInverter and the framework Switch swSlaveInverter. inflate always passes the fresh root
 * into bind, which looks up the three ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_slave_inverter_lib.
 */
public final class ViewSlaveInverterLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestionMark;

  @NonNull
  public final LinearLayout llSlaveInverter;

  /**
   * Typed as android.widget.Switch, so the view at sw_slave_inverter must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swSlaveInverter;

  private ViewSlaveInverterLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQuestionMark, @NonNull LinearLayout llSlaveInverter,
      @NonNull Switch swSlaveInverter) {
    this.rootView = rootView;
    this.ivQuestionMark = ivQuestionMark;
    this.llSlaveInverter = llSlaveInverter;
    this.swSlaveInverter = swSlaveInverter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlaveInverterLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is returned detached and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlaveInverterLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_slave_inverter_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlaveInverterLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup returning null breaks out with id still set to that lookup; iv_question_mark is
    // checked first, so its absence hides whether the other two exist.
    missingId: {
      id = R.id.iv_question_mark;
      AppCompatImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.ll_slave_inverter;
      LinearLayout llSlaveInverter = ViewBindings.findChildViewById(rootView, id);
      if (llSlaveInverter == null) {
        break missingId;
      }

      id = R.id.sw_slave_inverter;
      Switch swSlaveInverter = ViewBindings.findChildViewById(rootView, id);
      if (swSlaveInverter == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast is the final check and
      // throws ClassCastException for a non-LinearLayout root.
      return new ViewSlaveInverterLibBinding((LinearLayout) rootView, ivQuestionMark,
          llSlaveInverter, swSlaveInverter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
