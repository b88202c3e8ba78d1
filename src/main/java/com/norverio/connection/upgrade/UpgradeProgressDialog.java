/*
 * Dialog showing an upgrade percentage as text and on an UpgradeProgress bar. setProgress animates
 * the bar at most once per 100ms and sets it directly in between. When dynamic mode is on, a
 * main-thread Handler adds cycling dots to the tip every second from show until dismiss.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.databinding.DialogUpgradeProgressBinding;
import com.norverio.connection.widget.BaseDialog;

import java.util.Locale;

public class UpgradeProgressDialog extends BaseDialog<DialogUpgradeProgressBinding> {

    private long curTime;
    private boolean dynamic = false;
    private String tipText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int num = 0;
    private final Runnable dynamicRunnable = new Runnable() {
        @Override
        public void run() {
            num++;
            // num % 4 gives 0 to 3 dots: num 1 shows ".", 3 shows "...", and 4 shows none, so the
            // cycle repeats every four seconds.
            mViewBinding.tvTip.setText(String.format("%s%s", tipText, "...".substring(0, num % 4)));
            mHandler.postDelayed(dynamicRunnable, 1000);
        }
    };

    public UpgradeProgressDialog(Context context) {
        super(context);
        setMargin(30);
    }

    public UpgradeProgressDialog setProgress(float progress) {
        // Locale.US keeps the decimal point fixed whatever the device locale, e.g. 42.5 becomes
        // "42.50%".
        mViewBinding.tvProgress.setText(String.format(Locale.US, "%.2f%%", progress));
        // Updates within 100ms of the last animated one set the bar directly, and the int cast
        // truncates, so 42.9 shows as 42.
        if (System.currentTimeMillis() - curTime > 100) {
            curTime = System.currentTimeMillis();
            mViewBinding.upgradeProgress.setProgressWithAnimation((int) progress, 100);
        } else {
            mViewBinding.upgradeProgress.setProgressWithoutAnimation((int) progress);
        }
        return this;
    }

    public UpgradeProgressDialog setTip(String tip) {
        tipText = tip;
        return this;
    }

    public UpgradeProgressDialog setProgressDrawable(int startColor, int endColor) {
        mViewBinding.upgradeProgress.setProgressColor(startColor, endColor);
        return this;
    }

    public UpgradeProgressDialog setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
        return this;
    }

    @Override
    public void show() {
        super.show();
        mViewBinding.tvTip.setText(tipText);
        if (dynamic) {
            num = 0;
            mHandler.postDelayed(dynamicRunnable, 1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes the pending dot runnable, which otherwise keeps re-posting itself every second.
        mHandler.removeCallbacksAndMessages(null);
    }
}
