/*
 * Binds the home title bar layout main_home_title, a LinearLayout root holding back, edit,
 * message, message-badge, more and share icons, a title text and a view named vWeatherOpen2.
 * inflate creates the views and bind looks each one up by id. If any is absent, bind throws, so
 * callers get either a full set of non-null references or an exception.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMessageRedPoint;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as the private rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout mainHomeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vWeatherOpen2;

  private MainHomeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivEdit, @NonNull ImageView ivMessage,
      @NonNull AppCompatImageView ivMessageRedPoint, @NonNull AppCompatImageView ivMore,
      @NonNull ImageView ivShare, @NonNull LinearLayout mainHomeTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View vWeatherOpen2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivMessage = ivMessage;
    this.ivMessageRedPoint = ivMessageRedPoint;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.mainHomeTitle = mainHomeTitle;
    this.tvTitle = tvTitle;
    this.vWeatherOpen2 = vWeatherOpen2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.main_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, and the thrown message names that
      // id.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_red_point;
      AppCompatImageView ivMessageRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // No search here: the root itself is reused, so this step cannot fail and leaves id
      // unchanged from the previous lookup.
      LinearLayout mainHomeTitle = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_weather_open_2;
      View vWeatherOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (vWeatherOpen2 == null) {
        break missingId;
      }

      // Both the rootView and mainHomeTitle arguments are the same LinearLayout, so the two fields
      // end up holding one object.
      return new MainHomeTitleBinding((LinearLayout) rootView, ivBack, ivEdit, ivMessage,
          ivMessageRedPoint, ivMore, ivShare, mainHomeTitle, tvTitle, vWeatherOpen2);
    }
    // getResourceName converts the id kept from the failed step into its full resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
