/*
 * Inflates or binds the view_sys_run_rich_des2_h1_lib layout, storing its root LinearLayout, the
 * image view iv_sys_run21 and the inner LinearLayout ll_sys_image_des2. The inflate overloads
 * create the tree and pass its root to bind. bind resolves both children by id and refuses to
 * construct if either is absent.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_sys_run_rich_des2_h1_lib.
 */
public final class ViewSysRunRichDes2H1LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSysRun21;

  @NonNull
  public final LinearLayout llSysImageDes2;

  private ViewSysRunRichDes2H1LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSysRun21, @NonNull LinearLayout llSysImageDes2) {
    this.rootView = rootView;
    this.ivSysRun21 = ivSysRun21;
    this.llSysImageDes2 = llSysImageDes2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysRunRichDes2H1LibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysRunRichDes2H1LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attach is false. The root is attached
    // afterwards when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_sys_run_rich_des2_h1_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysRunRichDes2H1LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. The code after the block
    // turns it into an error; success returns from inside.
    missingId: {
      id = R.id.iv_sys_run21;
      AppCompatImageView ivSysRun21 = ViewBindings.findChildViewById(rootView, id);
      if (ivSysRun21 == null) {
        break missingId;
      }

      id = R.id.ll_sys_image_des2;
      LinearLayout llSysImageDes2 = ViewBindings.findChildViewById(rootView, id);
      if (llSysImageDes2 == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root view is a LinearLayout.
      return new ViewSysRunRichDes2H1LibBinding((LinearLayout) rootView, ivSysRun21,
          llSysImageDes2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
