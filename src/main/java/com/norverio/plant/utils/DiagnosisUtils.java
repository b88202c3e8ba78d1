/*
 * Shows the dialogs used around a device diagnosis and stores the user's answers as integer flags
 * through SPUtil. The load dialog writes "ifBreakLoad", which isDisconnectLoad reads back. The
 * eManager question writes "is_use_sep". getDiagnosisPermission clears that flag, asks NetManager
 * whether the device needs the question, and then either opens showBindSepDialog or calls onNoUse
 * on the listener. Each dialog passes the chosen button to an optional listener, so callers
 * continue their flow inside those callbacks. Small helpers classify device type codes and count
 * literal substring matches.
 */
package com.norverio.plant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DiagnosisPermissionBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.dialog.ScrollTipDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.listener.BindSepChooseListener;
import com.norverio.plant.listener.MeterContinueListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;

import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiagnosisUtils {

    /**
     * One-button error dialog. The confirm button has no click handler and there is no listener,
     * so the caller gets no callback from it.
     */
    public static void showInitErrorDialog(Context context) {
        new TipDialog(context)
                .setTitleText(context.getString(R.string.common_diagnosis_exception))
                .setContent(context.getString(R.string.common_Initialization_failed_please_retry))
                .setConfirmString(context.getString(R.string.common_i_known), null)
                .show();
    }

    /**
     * Only the exact code "5" matches. Calling equals on the literal makes a null deviceType
     * return false instead of throwing.
     */
    public static boolean isSingleDeviceMeter(String  deviceType) {
        return "5".equals(deviceType);
    }

    /**
     * Uses the same null-safe literal comparison, matching either of the two codes "15" and "24".
     */
    public static boolean isBusinessDeviceMeter(String  deviceType) {
        return "15".equals(deviceType) || "24".equals(deviceType);
    }

    /**
     * Nothing in this class writes this key. A missing key reads as 0, so the check is off unless
     * the stored value is exactly 1; any other number, such as 2, also gives false.
     */
    public static boolean enableJudgeBreakLoad() {
        return SPUtil.getInt("enableJudgeBreakLoad", 0) == 1;
    }

    /**
     * Reflects the last answer stored by showMeterLoadDialog. Before that dialog has ever stored
     * an answer, the default 0 gives false.
     */
    public static boolean isDisconnectLoad() {
        return SPUtil.getInt("ifBreakLoad", 0) == 1;
    }

    public static void showMeterLoadDialog(Context context, MeterDisconnectLoadListener listener) {
        new TipDialog(context)
                .setContent(context.getString(R.string.common_meter_load_disconnected_tips))
                .setConfirmString(context.getString(R.string.common_load_disconnected), view -> {
                    // The answer is stored before the listener runs, so a listener that calls
                    // isDisconnectLoad already sees true.
                    SPUtil.putInt("ifBreakLoad", 1);
                    if (listener != null) {
                        listener.onDisconnectLoad();
                    }
                    return true;
                })
                .setCancelString(context.getString(R.string.common_load_not_disconnected), view -> {
                    // Writing 0 explicitly replaces an earlier "disconnected" answer instead of
                    // leaving it in storage.
                    SPUtil.putInt("ifBreakLoad", 0);
                    if (listener != null) {
                        listener.onNoDisconnectLoad();
                    }
                    return true;
                })
                .show();
    }

    public static void showLegendTips(Context context) {
        // Scrollable variant of the tip dialog for the legend text. Its confirm handler does
        // nothing except return true.
        new ScrollTipDialog(context)
                .setTitleText(context.getString(R.string.common_legend_parsing))
                .setContent(context.getString(R.string.common_ems_grid_meter_lines_tips))
                .setConfirmString(context.getString(R.string.common_i_known), view -> true)
                .show();
    }

    /**
     * The listener is optional, and each button calls exactly one of its two methods: confirm
     * calls onContinue and cancel calls onEndDiagnosis.
     */
    public static void confirmMeterDiagnosis(Context context, MeterContinueListener listener) {
        new TipDialog(context)
                .setContent(context.getString(R.string.common_diagnostic_exception_tips))
                .setConfirmString(context.getString(R.string.common_continue_diagnosis), view -> {
                    if (listener != null) {
                        listener.onContinue();
                    }
                    return true;
                })
                .setCancelString(context.getString(R.string.common_end_diagnosis_text), view -> {
                    if (listener != null) {
                        listener.onEndDiagnosis();
                    }
                    return true;
                })
                .show();
    }


    public static void getDiagnosisPermission(String deviceSn, BindSepChooseListener listener) {
        // Clearing the flag first means "is_use_sep" stays at 0 after a failed request, a response
        // that does not ask the question, or a "not used" answer. Only the "used" button in
        // showBindSepDialog sets it to 1.
        SPUtil.putInt("is_use_sep", 0);
        NetManager.getInstance().getDiagnosisPermission(deviceSn)
                .startSub(new XYObserver<DiagnosisPermissionBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The cast and lookup sit inside a try block, so a top activity that is
                        // missing or is not a BaseActivity only skips the loading dialog; the
                        // request itself still runs.
                        try {
                            ((BaseActivity)ActivityUtils.getTopActivity()).showLoadingDialog();
                        } catch (Exception ignore) {
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        try {
                            ((BaseActivity)ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception ignore) {
                        }
                        // A failed request is reported the same way as a "not used" answer, so the
                        // caller's flow goes on without the eManager option.
                        if (listener != null) {
                            listener.onNoUse();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(DiagnosisPermissionBean permissionBean) {
                        // The loading dialog is hidden before any follow-up dialog is shown.
                        try {
                            ((BaseActivity)ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception ignore) {
                        }
                        if (permissionBean != null) {
                            // Only a value of exactly 1 asks the user. A value of 0, or any other
                            // value, goes straight to onNoUse.
                            if (permissionBean.getEnableJudgeBindSep() == 1) {
                                //弹出提示窗，确认是否使用 eManager
                                // The dialog is attached to whichever activity is on top when the
                                // response arrives, not when the request started.
                                showBindSepDialog((BaseActivity)ActivityUtils.getTopActivity(), listener);
                            } else {
                                if (listener != null) {
                                    listener.onNoUse();
                                }
                            }
                        }
                    }
                });
    }

    public static void showBindSepDialog(Context context, BindSepChooseListener listener) {
        new TipDialog(context)
                .setContent(context.getString(R.string.common_confirm_emanager_used))
                .setConfirmString(context.getString(R.string.common_used), view -> {
                    // The flag is written before the listener runs, so onUse already sees
                    // "is_use_sep" set to 1.
                    SPUtil.putInt("is_use_sep", 1);
                    if (listener != null) {
                        listener.onUse();
                    }
                    return true;
                })
                .setCancelString(context.getString(R.string.common_not_used), view -> {
                    SPUtil.putInt("is_use_sep", 0);
                    if (listener != null) {
                        listener.onNoUse();
                    }
                    return true;
                })
                .show();
    }

    public static int countOccurrences(String text, String substring) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(substring)) return 0;
        // Pattern.quote makes the substring literal, so characters such as "." or "*" match only
        // themselves.
        Matcher matcher = Pattern.compile(Pattern.quote(substring)).matcher(text);
        int count = 0;
        // find resumes after the end of the previous match, so matches never overlap. For example,
        // text "aaaa" with substring "aa" gives 2, not 3. A null or empty text or substring has
        // already returned 0.
        while (matcher.find()){
            count++;
        }
        return count;
    }
}
