/*
 * Binds the message_item_system_detail layout to typed fields, using the same flow as the other
 * item bindings. inflate loads the layout and optionally attaches it, then bind resolves the
 * children by ID. bind throws NullPointerException naming the first missing ID. Three children are
 * looked up, while layoutBg is the root itself, so its ID is never searched.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

public final class MessageItemSystemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  private MessageItemSystemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGo, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSystemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds manually so that the layout's own root is what reaches bind. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static MessageItemSystemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_system_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSystemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id at that moment is the ID reported below. For example,
    // if iv_go and tv_content resolve but tv_name does not, the error names tv_name.
    missingId: {
      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      // The root layout doubles as the background layout
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and layoutBg are the same object, so changes made through either one affect the
      // item's root view.
      return new MessageItemSystemDetailBinding((ConstraintLayout) rootView, ivGo, layoutBg,
          tvContent, tvName);
    }
    // Reached only through a break, when id holds the ID that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
