/*
 * Polls the progress of a group of automatic upgrade tasks every 5 seconds and lists the tasks
 * that are still pending or running. The constructor fires the first request. Each request's
 * onFinish schedules the next one through the handler, and onDetachedFromWindow clears the handler
 * to end the loop. Each successful poll rebuilds the comma-separated taskIds used by cancel, dims
 * the cancel button while an upgrade runs, and counts down an estimated time for running tasks.
 * When the result is empty or every task has finished, it posts an AutoUpgradeProgressEvent and
 * dismisses itself.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AutoUpgradeProgressEvent;
import com.norverio.common.databinding.CommonDialogDiagnosisUpdateBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetAutoUpgradeProgressBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.DiagnosisUpgradeItemAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 故障诊断升级
 */
public class DiagnosisUpgradeDialog extends BaseViewBindingDialog<CommonDialogDiagnosisUpdateBinding> {

    private DiagnosisUpgradeItemAdapter diagnosisItemAdapter;
    private String moduleSn;
    /**
     * Holds the task ids from the latest successful poll, joined by commas. It is null before the
     * first such poll, and it is what the cancel confirmation sends.
     */
    private String taskIds;// 所有Ids
    /**
     * True while any task has a status other than 0, 3 or 6. Cancelling is refused while it is
     * true.
     */
    private boolean isUpgradeStart;
    /**
     * Drives the 5 second poll. onDetachedFromWindow sets it to null, and that is what stops
     * onFinish from scheduling another request.
     */
    private Handler handler;
    /**
     * Maps each task id to its remaining seconds, stored as a string, for tasks seen at status 4.
     * The map lives as long as the dialog, so a countdown carries over between polls. Each
     * countdown starts from totalTime.
     */
    private HashMap<String, String> timeMap = new HashMap<>();

    //更新时间（单位:秒)
    public int totalTime = 900;

    public DiagnosisUpgradeDialog(@NonNull Context context, String autoUpgradeNo, String autoUpgradeSn, String moduleSn, int deviceType) {
        super(context);
        setMargin(30);
        setCancelOutSide(false);
        this.moduleSn = moduleSn;
        // The first poll starts before handler is created. The repeat in onFinish therefore
        // depends on handler being set by the time this request finishes.
        getCommonAutoUpgradeProgress(autoUpgradeNo, autoUpgradeSn, moduleSn);
        // A Handler built with no arguments binds to the Looper of the constructing thread, so the
        // delayed polls run on that thread.
        handler = new Handler();
    }

    @Override
    protected void initView() {
        super.initView();

        mViewBinding.ivClose.setOnClickListener(v -> {
            dismiss();
            // Closing also finishes whichever activity is on top, not just this dialog.
            ActivityUtils.getTopActivity().finish();
        });

        mViewBinding.tvCancel.setOnClickListener(v -> {
            // While an upgrade runs the button is only dimmed, not disabled, so taps still reach
            // this handler and show a toast.
            if (isUpgradeStart) {
                ToastUtils.show(R.string.common_upgrading_cannot_canceled);
            } else {
                TipDialog tipDialog = new TipDialog(getContext())
                        .setContent(getContext().getString(R.string.common_confirm_cancel_upgrade))
                        .setConfirmString(getContext().getString(R.string.common_confirm), view -> {
                            // Sends the ids gathered by the latest poll, which are null if no poll
                            // has succeeded yet.
                            cancelAutoUpgrade(taskIds);
                            return true;
                        })
                        .setCancelString(getContext().getString(R.string.common_cancel), view -> true);
                tipDialog.show();
            }
        });

        diagnosisItemAdapter = new DiagnosisUpgradeItemAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(diagnosisItemAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    public void cancelAutoUpgrade(String taskIds) {
        NetManager.getInstance().cancelAutoUpgrade(taskIds).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The cast throws if the top activity is not a BaseActivity. The empty catch turns
                // that into no loading indicator instead of a crash.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ignored) {
                }
                // This dialog closes once the cancel request finishes. onSuccess makes no use of
                // its result.
                dismiss();
            }

            @Override
            public void onSuccess(Object s) {
            }
        });
    }


    /**
     * Each call makes one request. Repeating comes only from onFinish posting this method again
     * with a 5000 ms delay, using the same three arguments.
     */
    public void getCommonAutoUpgradeProgress(String autoUpgradeNo, String autoUpgradeSn, String moduleSn) {
        NetManager.getInstance().getCommonAutoUpgradeProgress(autoUpgradeNo, autoUpgradeSn, moduleSn)
                .startSub(new XYObserver<List<GetAutoUpgradeProgressBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        AppLog.d("robin", "onFinish==");
                        // 每5秒轮询一次进度
                        if (handler != null) {
                            // A new call is scheduled even after dismissal, until
                            // onDetachedFromWindow clears the handler and its pending callbacks.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getCommonAutoUpgradeProgress(autoUpgradeNo, autoUpgradeSn, moduleSn);
                                }
                            }, 5000);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        AppLog.d("robin", "onFailure==");
                    }

                    @Override
                    public void onSuccess(List<GetAutoUpgradeProgressBean> list) {
                        AppLog.d("robin", "onSuccess==");

                        // A null or empty result is treated as nothing left to track. The event
                        // still carries that result and the dialog closes.
                        if (list == null || list.isEmpty()) {
                            EventBusUtil.postEvent(new AutoUpgradeProgressEvent(list));
                            DiagnosisUpgradeDialog.this.dismiss();
                            return;
                        }
                        // Ids 11, 12 and 13 give "11,12,13": a comma goes before every id except
                        // the first.
                        StringBuilder idsStringBuilder = new StringBuilder();
                        for (GetAutoUpgradeProgressBean bean : list) {
                            if (idsStringBuilder.length() > 0) {
                                idsStringBuilder.append(",");
                            }
                            idsStringBuilder.append(bean.getTaskId());
                        }
                        taskIds = idsStringBuilder.toString();

                        isUpgradeStart = isUpgradeStart(list);
                        // The alpha is only a visual cue; the cancel click handler checks
                        // isUpgradeStart itself.
                        if (isUpgradeStart) {
                            mViewBinding.tvCancel.setAlpha(0.5f);
                        } else {
                            mViewBinding.tvCancel.setAlpha(1f);
                        }

                        //0 未更新 1，等待更新 2，已放入缓存 3，更新成功 4，正在更新 5，校验失败 6，取消更新
                        List<GetAutoUpgradeProgressBean> finishList = getAllFinishFile(list);
                        int finishCount = finishList.size();
                        List<GetAutoUpgradeProgressBean> list1 = getAllProgressFile(list);
                        // Only tasks at status 0, 1, 2 or 4 reach the list, so tasks drop out as
                        // they finish or fail. For example, statuses [3, 4] show one row, and with
                        // 1 of 2 finished the dialog stays open.
                        diagnosisItemAdapter.setList(list1);

                        // Statuses 3, 5 and 6 all count as finished. The success toast shows only
                        // when every task ended in 3.
                        if (finishCount == list.size()) {
                            boolean allSuccess = true;
                            for (GetAutoUpgradeProgressBean bean : list) {
                                if (bean.getUpgradeStatus() != 3) {
                                    allSuccess = false;
                                    break;
                                }
                            }
                            if (allSuccess) {
                                ToastUtils.show(R.string.common_storage_upgrade_success);
                            }
                            // The event carries the full list, including tasks that ended at 5 or
                            // 6.
                            EventBusUtil.postEvent(new AutoUpgradeProgressEvent(list));
                            DiagnosisUpgradeDialog.this.dismiss();
                            return;
                        }

                    }
                });
    }

    //是否存在升级中
    public boolean isUpgradeStart(List<GetAutoUpgradeProgressBean> list) {
        // Statuses 1, 2, 4 and 5 count as started, so a task that failed verification (5) still
        // blocks cancelling.
        for (GetAutoUpgradeProgressBean bean : list) {
            if (bean.getUpgradeStatus() != 0
                    && bean.getUpgradeStatus() != 3
                    && bean.getUpgradeStatus() != 6) {
                return true;
            }
        }
        return false;
    }

    //未更新
    public GetAutoUpgradeProgressBean getNewFile(List<GetAutoUpgradeProgressBean> list) {
        // Returns the first task at status 0 in list order, or null when there is none.
        for (GetAutoUpgradeProgressBean bean : list) {
            if (bean.getUpgradeStatus() == 0) {
                return bean;
            }
        }
        return null;
    }

    //获取当前需要更新的文件
    public GetAutoUpgradeProgressBean getCurrentFile(List<GetAutoUpgradeProgressBean> list) {
        // Statuses 1 and 2 both match. The first task in list order with either status is
        // returned, or null when there is none.
        for (GetAutoUpgradeProgressBean bean : list) {
            if (bean.getUpgradeStatus() == 1 || bean.getUpgradeStatus() == 2) {
                return bean;
            }
        }
        return null;
    }

    //获取当前更新的文件，此时可以显示progress
    public GetAutoUpgradeProgressBean getCurrentUpgradeFile(List<GetAutoUpgradeProgressBean> list) {
        // Returns the first task at status 4 in list order, or null when there is none.
        for (GetAutoUpgradeProgressBean bean : list) {
            if (bean.getUpgradeStatus() == 4) {
                return bean;
            }
        }
        return null;
    }

    //全部完成得文件
    public List<GetAutoUpgradeProgressBean> getAllFinishFile(List<GetAutoUpgradeProgressBean> list) {
        List<GetAutoUpgradeProgressBean> list1 = new ArrayList<>();
        // A null or empty list gives an empty list, never null.
        if (list != null && !list.isEmpty()) {
            for (GetAutoUpgradeProgressBean bean : list) {
                if (bean.getUpgradeStatus() == 3
                        || bean.getUpgradeStatus() == 5
                        || bean.getUpgradeStatus() == 6) {
                    list1.add(bean);
                }
            }
        }
        return list1;
    }

    //需要进度条得文件
    public List<GetAutoUpgradeProgressBean> getAllProgressFile(List<GetAutoUpgradeProgressBean> list) {
        List<GetAutoUpgradeProgressBean> list1 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (GetAutoUpgradeProgressBean bean : list) {
                // Tasks at 0, 1 or 2 are added unchanged; only tasks at status 4 get a countdown,
                // and tasks in any other status are left out.
                if (bean.getUpgradeStatus() == 0
                        || bean.getUpgradeStatus() == 1
                        || bean.getUpgradeStatus() == 2) {
                    list1.add(bean);
                } else if (bean.getUpgradeStatus() == 4) {
                    String time = timeMap.get(bean.getTaskId());
                    // The first time a running task is seen it gets totalTime, 900 by default.
                    // Each later pass subtracts 5, giving 895, then 890 and so on, one step per
                    // poll, in line with the 5 second poll delay.
                    if (TextUtils.isEmpty(time)) {
                        timeMap.put(bean.getTaskId(), String.valueOf(totalTime));
                        bean.setLastTime(totalTime);
                    } else {
                        // Only this method writes the map, always as a decimal int string, so
                        // parseInt reads the value back.
                        int lastTime = Integer.parseInt(time);
                        lastTime = lastTime - 5;
                        timeMap.put(bean.getTaskId(), String.valueOf(lastTime));
                        bean.setLastTime(lastTime);
                    }
                    list1.add(bean);
                }

            }
        }
        return list1;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing all callbacks drops the pending poll. Nulling the handler stops the onFinish of
        // a request still in flight from scheduling another.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
