/*
 * A tip dialog built on BaseDialog and a view binding, with title, image, message and up to two
 * buttons, each paired with a Runnable. Each setter fills and reveals its own part, so parts never
 * set keep their layout state. The middle line between buttons appears only once both button
 * labels are non-empty. Button taps are debounced and routed by view id to dismissal and the
 * stored Runnable.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.norverio.connection.R;
import com.norverio.connection.databinding.DialogTipLibBinding;

public class TipDialog extends BaseDialog<DialogTipLibBinding> {

  private Runnable confirmRunnable;

  private String confirmString;

  private String cancelString;

  private Runnable cancelRunnable;

  public TipDialog(@NonNull Context context) {
    super(context);
    setMargin(50.0F);
  }

  public TipDialog setCancelString(String string, Runnable run) {
    cancelRunnable = run;
    cancelString = string;
    mViewBinding.tvCancel.setText(string);
    mViewBinding.tvCancel.setVisibility(View.VISIBLE);
    // Rechecked in both button setters, so call order does not matter: cancel alone gives GONE,
    // and a later setConfirmString("OK") turns it VISIBLE.
    mViewBinding.vMiddleLine.setVisibility(
        !TextUtils.isEmpty(confirmString) && !TextUtils.isEmpty(cancelString) ? View.VISIBLE
            : View.GONE);
    mViewBinding.vDividerLine.setVisibility(View.VISIBLE);
    return this;
  }

  public TipDialog setConfirmString(String string, Runnable run) {
    confirmRunnable = run;
    confirmString = string;
    mViewBinding.tvConfirm.setText(string);
    mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
    mViewBinding.vMiddleLine.setVisibility(
        !TextUtils.isEmpty(confirmString) && !TextUtils.isEmpty(cancelString) ? View.VISIBLE
            : View.GONE);
    mViewBinding.vDividerLine.setVisibility(View.VISIBLE);
    return this;
  }

  public TipDialog setTitle(String title) {
    mViewBinding.tvTitle.setText(title);
    mViewBinding.tvTitle.setVisibility(View.VISIBLE);
    return this;
  }

  public TipDialog setImage(@DrawableRes int res) {
    mViewBinding.ivImage.setImageResource(res);
    mViewBinding.ivImage.setVisibility(View.VISIBLE);
    return this;
  }

  public TipDialog setImage(String url) {
    // An empty or null URL leaves the image view unchanged.
    if (!TextUtils.isEmpty(url)) {
      Glide.with(getContext()).load(url).into(mViewBinding.ivImage);
      mViewBinding.ivImage.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public TipDialog setContent(String content) {
    mViewBinding.tvTip.setText(content);
    return this;
  }

  @Override
  protected void initView() {
    super.initView();
    // Single debouncing drops repeated taps that come too close together.
    ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, this::onViewClicked);
    ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, this::onViewClicked);
  }

  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tv_cancel) {
      // Cancel dismisses before running its Runnable, while confirm runs its Runnable first and
      // then dismisses.
      dismiss();
      if (cancelRunnable != null) cancelRunnable.run();
    } else if (id == R.id.tv_confirm) {
      if (confirmRunnable != null) confirmRunnable.run();
      dismiss();
    }
  }
}
