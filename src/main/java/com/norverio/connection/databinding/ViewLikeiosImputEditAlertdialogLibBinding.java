/*
 * Inflates an alert dialog layout that has a title, message text, an edit field, images and two
 * buttons, and binds those views. inflate creates the tree and passes it to bind, which finds each
 * child by id once and keeps it in a public final field. If any child is absent, bind throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout, which serves
 * both as getRoot's result and as lLayoutBg.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewLikeiosImputEditAlertdialogLibBinding implements ViewBinding {
  /**
   * Same object as lLayoutBg, since bind stores the root under both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgUpLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtBottomMsg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind with all views already verified non-null.
   */
  private ViewLikeiosImputEditAlertdialogLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNeg, @NonNull Button btnPos, @NonNull EditText etMsg,
      @NonNull ImageView imageMsg, @NonNull ImageView imgLine, @NonNull ImageView imgUpLine,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView txtBottomMsg, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.etMsg = etMsg;
    this.imageMsg = imageMsg;
    this.imgLine = imgLine;
    this.imgUpLine = imgUpLine;
    this.lLayoutBg = lLayoutBg;
    this.txtBottomMsg = txtBottomMsg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeiosImputEditAlertdialogLibBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikeiosImputEditAlertdialogLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_likeios_imput_edit_alertdialog_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikeiosImputEditAlertdialogLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a break exits the block it names the first view not
    // found. For example, if btn_pos and txt_title are both absent, only btn_pos is reported.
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

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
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

      // Not looked up: the root view itself is cast and stored. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_bottom_msg;
      TextView txtBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomMsg == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewLikeiosImputEditAlertdialogLibBinding((LinearLayout) rootView, btnNeg, btnPos,
          etMsg, imageMsg, imgLine, imgUpLine, lLayoutBg, txtBottomMsg, txtMsg, txtTitle);
    }
    // Resolves the failed numeric id to its package:id/entry resource name for the message, and no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
