/*
 * Gives typed access to the views of the iOS-style alert dialog layout, whose root is a
 * LinearLayout. Both inflate forms build the layout without attaching it, optionally add it to a
 * parent, and hand the root to bind. bind looks up each required child by id and throws if one is
 * missing, so a constructed binding holds every view. lLayoutBg is not a child: it is the root
 * view itself, cast to LinearLayout.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleViewLikeiosAlertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgUpLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitleLeft;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ModuleViewLikeiosAlertdialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull ImageView imageMsg, @NonNull ImageView imgLine,
      @NonNull ImageView imgUpLine, @NonNull LinearLayout lLayoutBg, @NonNull TextView txtMsg,
      @NonNull TextView txtTitleLeft) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imageMsg = imageMsg;
    this.imgLine = imgLine;
    this.imgUpLine = imgUpLine;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.txtTitleLeft = txtTitleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleViewLikeiosAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleViewLikeiosAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // parent while still returning the inflated root. Attaching here would make the inflater
    // return the parent instead.
    View root = inflater.inflate(R.layout.module_view_likeios_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleViewLikeiosAlertdialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the id that was last tried.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.image_msg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_up_line;
      ImageView imgUpLine = ViewBindings.findChildViewById(rootView, id);
      if (imgUpLine == null) {
        break missingId;
      }

      // The root is reused rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title_left;
      TextView txtTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLeft == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and lLayoutBg refer to the same object.
      return new ModuleViewLikeiosAlertdialogBinding((LinearLayout) rootView, btnNeg, btnPos,
          imageMsg, imgLine, imgUpLine, lLayoutBg, txtMsg, txtTitleLeft);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // only btn_pos is absent, id holds R.id.btn_pos and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
