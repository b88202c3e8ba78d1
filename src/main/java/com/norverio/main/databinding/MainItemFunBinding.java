/*
 * Binds the main_item_fun layout, whose root is a ShadowLayout from the common widget package, to
 * typed final fields. Callers get an instance from either inflate overload or from bind on an
 * existing root; all paths end in bind. bind resolves five children by id and throws
 * NullPointerException naming the first id it cannot find, so a returned instance never holds a
 * null field. The same ShadowLayout is both the root and layoutBg.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.shadow.ShadowLayout;
import com.norverio.main.R;

public final class MainItemFunBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final ShadowLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTag;

  private MainItemFunBinding(@NonNull ShadowLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivNext, @NonNull ShadowLayout layoutBg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root, which bind needs;
    // attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.main_item_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // layoutBg is the root itself; the cast throws ClassCastException rather than the
      // missing-view error if the root is not a ShadowLayout.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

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

      // Example: if tv_tag is absent, the four earlier views are found, id ends as R.id.tv_tag,
      // and the message is the fixed prefix followed by that id's full resource name.
      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new MainItemFunBinding((ShadowLayout) rootView, ivIcon, ivNext, layoutBg, tvContent,
          tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
