/*
 * Holds typed references to the children of the main_user_fragment layout, whose root is a
 * LinearLayout. inflate builds the layout detached, optionally attaches it to the given parent,
 * and passes it to bind; bind can also be called on a view that is already inflated. bind resolves
 * eight child IDs in field order and, at the first one not found, throws a NullPointerException
 * carrying that ID's resource name. A returned binding therefore never holds a null view.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainUserFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clExtendWarranty;

  @NonNull
  public final AppCompatImageView ivNameGo;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivUserHead;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvExtend;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private MainUserFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExtendWarranty, @NonNull AppCompatImageView ivNameGo,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatImageView ivUserHead,
      @NonNull RecyclerView rvFun, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvExtend, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clExtendWarranty = clExtendWarranty;
    this.ivNameGo = ivNameGo;
    this.ivTop = ivTop;
    this.ivUserHead = ivUserHead;
    this.rvFun = rvFun;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvExtend = tvExtend;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout root and not the parent;
    // attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.main_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the ID that was missing.
    int id;
    // Every null check breaks out of this block to the single throw below, skipping the
    // constructor call.
    missingId: {
      id = R.id.cl_extend_warranty;
      ConstraintLayout clExtendWarranty = ViewBindings.findChildViewById(rootView, id);
      if (clExtendWarranty == null) {
        break missingId;
      }

      id = R.id.iv_name_go;
      AppCompatImageView ivNameGo = ViewBindings.findChildViewById(rootView, id);
      if (ivNameGo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AppCompatImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rv_fun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // findChildViewById is generic, so the result is cast by its assignment; a view of another
      // class under this ID fails with ClassCastException rather than a null result.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_extend;
      AppCompatTextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new MainUserFragmentBinding((LinearLayout) rootView, clExtendWarranty, ivNameGo,
          ivTop, ivUserHead, rvFun, smartRefreshLayout, tvExtend, tvUserName);
    }
    // Turns the failing numeric ID into its package:type/entry name, for example the rv_fun entry,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
