/*
 * Builds a modal input dialog from one inflated layout, with an optional title, message, text
 * field, image, clickable bottom text and up to two buttons. builder() must run first, because it
 * creates every view and the Dialog that the chained setters write into. Setters only store text,
 * listeners and visibility flags, and show() reveals the chosen views through setLayout.
 * setFixedLength and setMaxLength each clear the other's limit and share one text watcher. The
 * watcher trims over-long input and tints the positive button, and the positive click does nothing
 * unless the trimmed text meets the active limit.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norverio.connection.R;

public class InputEditDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private EditText et_msg;
	private TextView txt_bottom_msg;
	private ImageView img_msg;
	private Button btn_neg;
	private Button btn_pos;
	private ImageView img_line;
	private ImageView img_up_line;
	private Display display;

	/**
	 * Visibility flags set by the setters and read only in setLayout, so giving a view its text
	 * alone never makes it visible.
	 */
	private boolean showTitle = false;
	private boolean showEdit = false;
	private boolean showMsg = false;
	private boolean showImageMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;
	/**
	 * Read when a click happens, not when a listener is registered, so setAutoDissmiss works
	 * whether it is called before or after the button setters.
	 */
	private boolean mIsAutoDismiss = true;
	/**
	 * -1 means no limit. The two length setters each reset the other field, so at most one of
	 * these two is positive.
	 */
	private int fixedLength = -1;
	private int maxLength = -1;

	private boolean showBottomMsg = false;

	/**
	 * The default display is kept only so builder() can size the dialog relative to the screen
	 * width.
	 */
	public InputEditDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Every optional view starts GONE here, and setLayout turns on only those whose flag a setter
	 * raised.
	 */
	public InputEditDialog builder() {
		// 获取Dialog布局
		@SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_likeios_imput_edit_alertdialog_lib, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setVisibility(View.GONE);
		et_msg = (EditText) view.findViewById(R.id.et_msg);
		et_msg.setVisibility(View.GONE);

		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		txt_msg.setVisibility(View.GONE);

		txt_bottom_msg = (TextView) view.findViewById(R.id.txt_bottom_msg);
		txt_bottom_msg.setVisibility(View.GONE);

		img_msg = (ImageView) view.findViewById(R.id.image_msg);
		img_msg.setVisibility(View.GONE);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_neg.setVisibility(View.GONE);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		btn_pos.setVisibility(View.GONE);
		img_line = (ImageView) view.findViewById(R.id.img_line);
		img_line.setVisibility(View.GONE);
		img_up_line = (ImageView) view.findViewById(R.id.img_up_line);
		img_up_line.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	public InputEditDialog setTitle(int title) {
		showTitle = true;
		txt_title.setText(title);
		return this;
	}

	public InputEditDialog setMsgColor(int color) {
		showMsg = true;
		// The argument is a color resource id, resolved through the context's resources, not an
		// ARGB value.
		txt_msg.setTextColor(context.getResources().getColor(color));
		return this;
	}

	public InputEditDialog setMsg(int msgRes) {
		showMsg = true;
		txt_msg.setText(msgRes);
		return this;
	}

	public InputEditDialog setMsg(String msg) {
		showMsg = true;
		txt_msg.setText(msg);
		return this;
	}

	public InputEditDialog setBottomMsg(int msgRes, final View.OnClickListener listener) {
		showBottomMsg = true;
		txt_bottom_msg.setText(msgRes);
		// The caller's listener runs first and the dialog is then dismissed if auto-dismiss is on;
		// the listener must not be null, because it is called without a check.
		txt_bottom_msg.setOnClickListener(v -> {
			listener.onClick(v);
			if (mIsAutoDismiss) {
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Only changes the flag, which is applied at the next show(). setLayout only ever sets views
	 * to VISIBLE, so passing false does not hide a view that an earlier show() already revealed.
	 */
	public void setShowBottomMsg(boolean showBottomMsg) {
		this.showBottomMsg = showBottomMsg;
	}

	/**
	 * Replaces the field's whole input type: true masks the text as a password, false sets plain
	 * text.
	 */
	public InputEditDialog inputPassword(boolean isPasswordInput){
		if (isPasswordInput) {
			et_msg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}else {
			et_msg.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		return this;
	}
	public InputEditDialog setImageMsg(int drResId){
		showImageMsg = true;
		img_msg.setImageResource(drResId);
		return this;
	}

	public InputEditDialog setCancelable(boolean isCancel) {
		dialog.setCancelable(isCancel);
		return this;
	}

	/**
	 * Clears the field. When show is false, getEditMsg returns "" whatever the field holds.
	 */
	public InputEditDialog setEdit(boolean show) {
		showEdit = show;
		et_msg.setText("");
		return this;
	}

	public InputEditDialog setEdit(boolean show, String msg) {
		showEdit = show;
		et_msg.setText(msg);
		return this;
	}

	public InputEditDialog notPassword() {
		et_msg.setInputType(InputType.TYPE_CLASS_TEXT);
		return this;
	}

	/**
	 * false leaves the current input type untouched, unlike inputPassword(false), which resets it
	 * to plain text.
	 */
	public InputEditDialog setInputNum(boolean isInputNum){
		if (isInputNum) {
			et_msg.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		return this;
	}
	/**
	 * The trimmed text drives the positive button's length checks; for example, "  1234 " counts
	 * as length 4. The result is "" whenever the field is hidden.
	 */
	public String getEditMsg() {
		if (showEdit) {
			return et_msg.getText().toString().trim();
		}
		return "";
	}

	public InputEditDialog setCanceledOnTouchOutside(boolean isCancel) {
		dialog.setCanceledOnTouchOutside(isCancel);
		return this;
	}

	
	public InputEditDialog setPositiveButton(int text,
			final View.OnClickListener listener) {
		showPosBtn = true;
		 btn_pos.setText(text);
		 btn_pos.setOnClickListener(v -> {
			 // maxLength is tested before fixedLength, but the setters keep only one of them
			 // positive, so only one check ever applies. Example: with fixedLength 6 and text
			 // "12345", the click returns early, the listener is not called and the dialog stays
			 // open.
			 if (maxLength > 0) {
				 if (getEditMsg().length() > maxLength) {
					 return;
				 }
			 }else if (fixedLength > 0) {
				 if (getEditMsg().length() != fixedLength) {
					 return;
				 }
			 }
			 listener.onClick(v);
			 if (mIsAutoDismiss) {
				 dialog.dismiss();
			 }
		 });

		return this;
	}

	public InputEditDialog setNegativeButton(int text,
			final View.OnClickListener listener) {
		showNegBtn = true;
		btn_neg.setText(text);
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				if (mIsAutoDismiss) {
					dialog.dismiss();
				}
			}
		});
		return this;
	}

	/**
	 * A positive length attaches the shared watcher; zero or a negative value detaches it and
	 * leaves no length rule for the positive button.
	 */
	public InputEditDialog setFixedLength(int length){
		maxLength= -1;
		fixedLength = length;
		if (length > 0) {
			et_msg.addTextChangedListener(lengthWatcher);
		}else {
			et_msg.removeTextChangedListener(lengthWatcher);
		}
		return this;
	}

	/**
	 * Same as setFixedLength, but the text may be anything up to the given length and is not
	 * required to reach it.
	 */
	public InputEditDialog setMaxLength(int length){
		fixedLength = -1;
		maxLength= length;
		if (length > 0) {
			et_msg.addTextChangedListener(lengthWatcher);
		}else {
			et_msg.removeTextChangedListener(lengthWatcher);
		}
		return this;
	}

	private void setLayout() {
		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showEdit) {
			et_msg.setVisibility(View.VISIBLE);
		}

		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}

		if (showBottomMsg) {
			txt_bottom_msg.setVisibility(View.VISIBLE);
		}
		
		if (showImageMsg) {
			img_msg.setVisibility(View.VISIBLE);
		}

		// With neither button requested, the positive button is hidden and its listener is
		// replaced with one that only dismisses.
		if (!showPosBtn && !showNegBtn) {
			img_up_line.setVisibility(View.GONE);
			btn_pos.setText(""); 
			btn_pos.setVisibility(View.GONE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		
		// With two buttons, each gets a left or right background and the divider img_line is shown
		// between them.
		if (showPosBtn && showNegBtn) {
			img_up_line.setVisibility(View.VISIBLE);
			btn_pos.setVisibility(View.VISIBLE);	
			btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
			img_line.setVisibility(View.VISIBLE);
		}
		
		if (showPosBtn && !showNegBtn) {
			img_up_line.setVisibility(View.VISIBLE);
			btn_pos.setVisibility(View.VISIBLE);	
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		
		if (!showPosBtn && showNegBtn) {
			img_up_line.setVisibility(View.VISIBLE);
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

	}

	/**
	 * setLayout runs before the context check, so the views are updated even when the dialog is
	 * not shown.
	 */
	public void show() {
		setLayout();
		if (context == null) {
			return;
		}
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * Shared by both length modes. It does nothing unless the text field is shown.
	 */
	private final TextWatcher lengthWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (showEdit) {
				if (fixedLength > 0) {
					// setText re-enters this watcher, and the second pass finds the text at the
					// limit, so trimming happens once. Example: fixedLength 4 and pasting "123456"
					// leaves "1234", moves the cursor to the end and tints the positive button
					// with the accent color.
					if (s.length() > fixedLength) {
						et_msg.setText(s.subSequence(0,fixedLength));
						et_msg.setSelection(et_msg.getText().length());
					}
					// Accent color once the limit is reached and hint color below it, matching the
					// rule the positive button enforces on click.
					if (s.length() >= fixedLength) {
						btn_pos.setTextColor(ContextCompat.getColor(context,R.color.local_color_accent));
					}else {
						btn_pos.setTextColor(ContextCompat.getColor(context,R.color.local_color_hint));
					}
				}else if (maxLength > 0){
					if (s.length() > maxLength) {
						et_msg.setText(s.subSequence(0,maxLength));
						et_msg.setSelection(et_msg.getText().length());
					}
					// In max-length mode any length up to the limit is valid, so the button always
					// takes the accent color.
					btn_pos.setTextColor(ContextCompat.getColor(context,R.color.local_color_accent));
				}
			}
		}
	};


	public InputEditDialog setAutoDissmiss(boolean isAutoDismiss) {
		mIsAutoDismiss = isAutoDismiss;
		return this;
	}

}
