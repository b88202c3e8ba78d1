/*
 * Builds and shows an update-notice dialog. The constructor stores the context and the default
 * display. builder() inflates the layout, finds every view and creates the Dialog, so it must run
 * before any setter, setCancelable or show(). The chainable setters then fill in text, panel
 * visibility and click handling on those views. Version notes are split on semicolons into rows of
 * a list driven by the inner adapter. show() picks header images for the current language and then
 * shows the dialog if it is not already showing.
 */
package com.norverio.connection.common.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norverio.connection.R;

import java.util.Locale;

/**
 * 通用的对话框
 */
public class UpdateAlertDialog {
	private Context context;
	private Dialog dialog;
	private ImageView mIvNewVersion;
	private ImageView mIvNewFeatures;
	private ImageView mIvTop;
	private TextView mTvNewVersionContent;
	private Button mBtn_download;
	private Display display;
	private ImageView mIvClose;
	private RelativeLayout mRl_top;
	private ListViewForScrollView lv_vertion_content;

	private RelativeLayout rl_no_version;
	private RelativeLayout rl_ll_update_notice;
	private TextView tv_hight_version;
	private TextView tv_version_num;
	/**
	 * Read at click time by both button wrappers, so changing it through setAutoDissmiss takes
	 * effect even after the listeners are attached; when true the dialog closes after the caller's
	 * listener returns.
	 */
	private boolean mIsAutoDismiss = true;

	public UpdateAlertDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		this.display = display;
	}

	/**
	 * Every view field and the dialog are assigned only here; calling it again replaces them with
	 * a fresh layout and a new Dialog, dropping whatever the earlier setters applied.
	 */
	public UpdateAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_update_alertdialog_lib, null);

		mIvTop = (ImageView) view.findViewById(R.id.iv_top);
		mIvNewVersion = (ImageView) view.findViewById(R.id.iv_new_version);
		mIvNewFeatures = (ImageView) view.findViewById(R.id.iv_new_features);

		mIvClose = (ImageView) view.findViewById(R.id.iv_close);

		tv_version_num = (TextView) view.findViewById(R.id.tv_version_num);
		tv_hight_version = (TextView) view.findViewById(R.id.tv_hight_version);
		mTvNewVersionContent = (TextView) view.findViewById(R.id.tv_new_version_content);
		mBtn_download = (Button) view.findViewById(R.id.btn_download);
		mRl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
		rl_no_version = (RelativeLayout) view.findViewById(R.id.rl_no_version);
		rl_ll_update_notice = (RelativeLayout) view.findViewById(R.id.rl_ll_update_notice);
		lv_vertion_content = (ListViewForScrollView) view.findViewById(R.id.lv_vertion_content);
		// A null divider removes the separator lines between version-note rows.
		lv_vertion_content.setDivider(null);
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		return this;
	}

	/**
	 * 是否强制更新
	 */
	public UpdateAlertDialog setForceUpdate(boolean isForce) {
		//强制更新时隐藏删除
		if(isForce){
			// GONE rather than INVISIBLE, so the close icon takes no space and cannot be tapped.
			mIvClose.setVisibility(View.GONE);
		}else{
			//非强制更新时显示删除
			mIvClose.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * 绑定字符串资源
	 */
	public UpdateAlertDialog setMsg(int msgId) {
		mTvNewVersionContent.setText(msgId);
		return this;
	}

	/**
	 * 是否有新版本
	 */
	public UpdateAlertDialog hasNewVersion(boolean hasNewVersion) {
		// Shows exactly one of the two panels and relabels the same download button, so one button
		// serves as either download or confirm.
		if (hasNewVersion) {//有新版本
			rl_no_version.setVisibility(View.GONE);
			rl_ll_update_notice.setVisibility(View.VISIBLE);
			mBtn_download.setText(R.string.new_app_version_download);
		} else {//已是最新版本
			rl_no_version.setVisibility(View.VISIBLE);
			rl_ll_update_notice.setVisibility(View.GONE);
			mBtn_download.setText(R.string.local_confirm);
		}
		return this;
	}

	/**
	 * 绑定版本内容，按分号拆分成多行
	 */
	public UpdateAlertDialog setMsg(String versionContent) {
		// ASCII semicolons become full-width ones first, so both kinds split alike: "Fix A;Fix
		// B；Fix C" gives three rows. split drops trailing empty strings, so a trailing separator
		// adds no blank row. An empty input still yields one empty row, and a null input throws.
		String content=versionContent.replace(";","；");
		String[] split = content.split("；");
		VerSionContentAdapter adapter = new VerSionContentAdapter(context, split);
		lv_vertion_content.setAdapter(adapter);
		return this;
	}

	/**
	 * 绑定版本号
	 */
	public UpdateAlertDialog setNewVersion(String versionStr){
		// Adds a "V" prefix, so "2.1.0" is shown as "V2.1.0".
		tv_version_num.setText(String.format("V%s",versionStr));
		return this;
	}

	/**
	 * 设置对话框是否可以退出
	 */
	public UpdateAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public UpdateAlertDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * The caller's listener runs first, then the dialog closes if auto-dismiss is on. The listener
	 * is called without a null check, so a null listener throws when the button is tapped.
	 */
	public UpdateAlertDialog setPositiveButton(final View.OnClickListener listener) {
		mBtn_download.setOnClickListener(new View.OnClickListener() {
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
	 * Wraps the close icon the same way as the download button; whether the icon can be tapped at
	 * all depends on setForceUpdate.
	 */
	public UpdateAlertDialog setNegativeButton(final View.OnClickListener listener) {
		mIvClose.setOnClickListener(new View.OnClickListener() {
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
	 * 按语言设置版本图片
	 */
	private void setLayout() {
		// Chooses between two drawable sets from isChineseEnv; any language that fails that check
		// gets the English images.
		if (isChineseEnv()) {
			mIvNewVersion.setImageResource(R.drawable.new_version_zn);
			mIvNewFeatures.setImageResource(R.drawable.new_features_zn);
		} else {
			mIvNewVersion.setImageResource(R.drawable.new_version_en);
			mIvNewFeatures.setImageResource(R.drawable.new_features_en);
		}
	}

	/**
	 * 是否中文环境
	 */
	public boolean isChineseEnv() {
		Locale locale = context.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		// Substring match on the language code, so "zh" matches whatever the region or script.
		return language.contains("zh");
	}

	/**
	 * 显示对话框
	 */
	public void show() {
		// Runs on every show, so the images follow the locale at that moment. It touches view
		// fields before the null checks below, so builder() must already have run.
		setLayout();
		if (context != null && dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		// Does nothing when the dialog was never built or is already hidden.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public Dialog getDialog() {
		return dialog;
	}

	public UpdateAlertDialog setAutoDissmiss(boolean isAutoDissmiss) {
		this.mIsAutoDismiss = isAutoDissmiss;
		return this;
	}

	/**
	 * Feeds the split version-note strings to the list, one entry per row, and adds the semicolon
	 * back to every row except the last.
	 */
	class VerSionContentAdapter extends BaseAdapter {

		private Context context;
		private String[] split;

		public VerSionContentAdapter(Context context, String[] split) {
			this.context = context;
			this.split = split;
		}

		@Override
		public int getCount() {
			// A null or empty array gives zero rows.
			if (split != null && split.length > 0) {
				return split.length;
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			return split[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			// A recycled row is reused only through the View kept in its tag; otherwise a new row
			// is inflated against the parent without attaching it.
			if (convertView != null && convertView.getTag() != null) {
				view = (View) convertView.getTag();
			} else {
				view = LayoutInflater.from(context).inflate(
						R.layout.view_vertion_content_lib, parent, false);
			}

			TextView tv_version_content = (TextView) view
					.findViewById(R.id.tv_version_content);
			// For entries ["A","B","C"] the rows read "A;", "B;" and "C".
			if (position == split.length - 1) {
				tv_version_content.setText(split[position]);
			} else {
				tv_version_content.setText(split[position] + ";");
			}

			return view;
		}

	}

}
