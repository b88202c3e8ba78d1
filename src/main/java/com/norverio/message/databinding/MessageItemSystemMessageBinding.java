/*
 * Binds the message_item_system_message layout, with its title, date, plant name, serial number,
 * time and unread marker, to typed fields. Both inflate overloads end in bind. bind resolves nine
 * children in a fixed order and throws on the first one missing, naming its resource. The root is
 * cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

public final class MessageItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvPlantNameTitle;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvSnTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so whatever widget carries view_unread in the layout will match.
   */
  @NonNull
  public final View viewUnread;

  private MessageItemSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvPlantName,
      @NonNull AppCompatTextView tvPlantNameTitle, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvSnTitle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvPlantName = tvPlantName;
    this.tvPlantNameTitle = tvPlantNameTitle;
    this.tvSn = tvSn;
    this.tvSnTitle = tvSnTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation, and attaching is done afterwards by
   * addView. Passing true with a null parent fails there.
   */
  @NonNull
  public static MessageItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine steps sets id before its lookup. The first null breaks to the throw below,
    // carrying the ID that failed, and later views are not searched. For example, a layout that
    // lacks tv_sn_title but has the rest reports tv_sn_title, even if tv_time were also absent.
    missingId: {
      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_plant_name_title;
      AppCompatTextView tvPlantNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_title;
      AppCompatTextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field is known to be non-null.
      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      return new MessageItemSystemMessageBinding((ConstraintLayout) rootView, tvDateTime,
          tvPlantName, tvPlantNameTitle, tvSn, tvSnTitle, tvTime, tvTimeTitle, tvTitle, viewUnread);
    }
    // Turns the numeric ID into its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
