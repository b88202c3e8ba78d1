/*
 * Binds the local_activity_send_demo layout: two buttons, three edit fields, the included title
 * bar, a NestedScrollView and a text view. inflate creates the view tree and passes it to bind,
 * which resolves each of the eight children by ID in order, builds the title bar's nested binding,
 * and calls the private constructor. If any of them is missing, bind throws and no instance is
 * returned.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * All eight public fields are final and guaranteed non-null once an instance exists.
 */
public final class LocalActivitySendDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNet;

  @NonNull
  public final Button btSend;

  @NonNull
  public final AppCompatEditText etCmd;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etSsid;

  /**
   * Nested binding for the included title bar, reached through its own fields.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Private; only bind constructs instances, after every argument has been found.
   */
  private LocalActivitySendDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btNet,
      @NonNull Button btSend, @NonNull AppCompatEditText etCmd,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etSsid,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btNet = btNet;
    this.btSend = btSend;
    this.etCmd = etCmd;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.layoutTitle = layoutTitle;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root of the inflated tree.
    return rootView;
  }

  @NonNull
  public static LocalActivitySendDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivitySendDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.local_activity_send_demo, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivitySendDemoBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so the first null result breaks out with id naming
    // that view. Example: if et_ssid is absent, bt_net, bt_send, et_cmd and et_password are
    // already found, and the exception names et_ssid.
    missingId: {
      id = R.id.bt_net;
      Button btNet = ViewBindings.findChildViewById(rootView, id);
      if (btNet == null) {
        break missingId;
      }

      id = R.id.bt_send;
      Button btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_cmd;
      AppCompatEditText etCmd = ViewBindings.findChildViewById(rootView, id);
      if (etCmd == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_ssid;
      AppCompatEditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and bound here; a view missing inside it throws from
      // ViewTitleBarLibBinding.bind.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new LocalActivitySendDemoBinding((LinearLayout) rootView, btNet, btSend, etCmd,
          etPassword, etSsid, binding_layoutTitle, scrollView, tvContent);
    }
    // Reached only via a break, so id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
