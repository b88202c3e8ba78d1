/*
 * Binds the local_item_upgrade_version_result layout: a RecyclerView and a title label under a
 * ConstraintLayout root. That root is exposed both through getRoot and as layoutBg. Both inflate
 * overloads create the view and pass it to bind. bind casts the root, looks up the two children,
 * and either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalItemUpgradeVersionResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, so changes made through layoutBg or through getRoot affect one
     * view.
     */
    @NonNull
    public final ConstraintLayout layoutBg;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private; bind passes the root twice, once as rootView and once as layoutBg.
     */
    private LocalItemUpgradeVersionResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutBg, @NonNull RecyclerView rvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.layoutBg = layoutBg;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalItemUpgradeVersionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The root is added afterwards when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static LocalItemUpgradeVersionResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_upgrade_version_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalItemUpgradeVersionResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
          // The root view itself is the background layout.
          ConstraintLayout layoutBg = (ConstraintLayout) rootView;

          // The cast above has already run, so a root that is not a ConstraintLayout fails with
          // ClassCastException before any missing id can be reported.
          id = R.id.rv_content;
          RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
          if (rvContent == null) {
            break missingId;
          }

          id = R.id.tv_title;
          // Checked after rv_content, so if both are missing the message names rv_content.
          AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
            break missingId;
          }

          // rootView is cast again for the constructor; it is the same instance already held in
          // layoutBg.
          return new LocalItemUpgradeVersionResultBinding((ConstraintLayout) rootView, layoutBg,
              rvContent, tvTitle);
        }
        // id is rv_content or tv_title, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
