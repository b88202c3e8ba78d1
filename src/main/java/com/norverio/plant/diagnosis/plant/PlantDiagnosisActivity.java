/*
 * Runs the one-tap plant check screen. On open it loads the stored check result for the plant uid
 * and check id taken from the intent, and the start and restart buttons launch a new check whose
 * progress the ViewModel polls every few seconds. Results come back through three LiveData fields:
 * checkDetailBean carries each poll's status, getPlantCheckBean carries the finished report, and
 * startDiagnosisError flags a failed start. showView switches between the idle, running and result
 * layouts, with a spinning icon while a check runs and an animated score arc once it is done. An
 * AddPlantSnEvent opens dialogs that bind the report's unbound devices to the plant, and onDestroy
 * stops polling and both animations.
 */
package com.norverio.plant.diagnosis.plant;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.AddPlantSnEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.GetPlantCheckBean;
import com.norverio.common.net.response.PlantCheckNotBindPlantBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.plan_diagnosis.PlantCheckOneItemAdapter;
import com.norverio.plant.databinding.PlantActivityPlantDiagnosisBinding;
import com.norverio.plant.widget.AddDeviceConfrimDialog;
import com.norverio.plant.widget.AddDeviceListDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一键体检
 */
@EventBusBinding
public class PlantDiagnosisActivity extends BaseActivity {
    private PlantActivityPlantDiagnosisBinding mViewBinding;
    private PlantDiagnosisViewModel mViewModel;
    private PlantCheckOneItemAdapter plantCheckItemAdapter;
    /**
     * Score-arc animator, kept in a field so onDestroy can cancel it.
     */
    private ValueAnimator animator;
    /**
     * Rotation of the checking icon; at most one runs at a time because startRotateAnimator
     * cancels the previous one first.
     */
    private ObjectAnimator mRotateAnimator;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityPlantDiagnosisBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The ViewModel must exist before initData runs, since initData writes its fields and
        // starts the first fetch.
        mViewModel = new ViewModelProvider(this).get(PlantDiagnosisViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        setStatusBarParam(R.color.common_white, false, false);
        mViewBinding.tvTitle.setText(R.string.common_plant_diagnosis);
        initBar();
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> finish());
        // Clearing progressKey means the request carries no key from an earlier run, so a new
        // check starts; showView(1) keeps the spinning state until a result or an error arrives.
        ClickUtils.applySingleDebouncing(mViewBinding.tvStart, view -> {
            mViewModel.progressKey = null;
            mViewModel.startPlantCheck();
            showView(1);
        });
        // Same as start: drops the old key before requesting, so a new run begins.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRestart, view -> {
            mViewModel.progressKey = null;
            mViewModel.startPlantCheck();
            showView(1);
        });
        plantCheckItemAdapter = new PlantCheckOneItemAdapter();
        mViewBinding.rvContent.setAdapter(plantCheckItemAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 12dp gap under each check item.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12f));
            }
        });
        // Only true is acted on: the pending poll is removed and the result layout is shown, so
        // the spinner stops even though no new report arrives.
        mViewModel.startDiagnosisError.observe(this, t -> {
            if (t) {
                mViewModel.stopIntervalRefresh();
                showView(2);
            }
        });
        mViewModel.checkDetailBean.observe(this, t -> {
            if (t == null) {
                return;
            }
            int status = t.getStatus();//状态：1判断中，2完成，3、4错误
            // Storing the key lets the next scheduled poll, which the ViewModel's runnable makes
            // by calling startPlantCheck, send it back and stay tied to this run.
            mViewModel.progressKey = t.getProgressKey();
            // Status 2 means the run finished, so the report is fetched without a loading dialog;
            // status 1 needs nothing here because the ViewModel has already queued the next poll.
            if (status == 2) {
                mViewModel.getPlantCheck(false);
            } else if (status == 3 || status == 4) {
                // Statuses 3 and 4 show the server's error text in a dialog that a tap outside
                // can't dismiss; confirming it closes the screen.
                new TipDialog(this)
                        .setContent(t.getErrorInfo())
                        .setConfirmString(getString(R.string.common_i_known), v -> {
                            finish();
                            return true;
                        }).setCancelOutSide(false).show();
            }
        });
        // Handles both the first load and the fetch after a finished run. A checkStatus of 1 is
        // the only case that shows a report; any other non-null report resets to the idle layout
        // with a zero score, and null leaves the layouts as they were.
        mViewModel.getPlantCheckBean.observe(this, t -> {
            mViewBinding.llData.setVisibility(View.VISIBLE);
            if (t != null) {
                if (t.getCheckStatus() == 1) {
                    showView(2);
                    mViewBinding.tvPoint.setText(String.valueOf(t.getScore()));
                    // Animates the arc from 0 to the score over one second, e.g. a score of 85
                    // ends at 85 of the maximum of 100 set in initBar.
                    setProgressWithAnimation(t.getScore(), 1000);
                    plantCheckItemAdapter.setList(t.getPlantCheckDetailListList());
                    return;
                }
                showView(0);
            }
        });
        // Opens the history list for the same plant.
        ClickUtils.applySingleDebouncing(mViewBinding.ivHistory, view -> RouteUtil.forwardPlantDiagnosisRecord(mViewModel.plantUid));
    }

    /**
     * Sets up the score arc: it starts at 135° and sweeps 270°, and the maximum of 100 lets the
     * score be passed in unchanged; start and end colours are equal, so the fill is one colour.
     */
    private void initBar() {
        mViewBinding.progressBar.setStartAngle(135);
        mViewBinding.progressBar.setSweepAngle(270);
        mViewBinding.progressBar.setBgColor(ContextCompat.getColor(getContext(), R.color.common_313A49));
        mViewBinding.progressBar.setStartColor(ContextCompat.getColor(getContext(), R.color.common_60AAFF));
        mViewBinding.progressBar.setEndColor(ContextCompat.getColor(getContext(), R.color.common_60AAFF));
        mViewBinding.progressBar.setStrokeWidth(SizeUtils.dp2px(16f));
        mViewBinding.progressBar.setMaxProgress(100);
        mViewBinding.progressBar.setProgress(0f);
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras are copied into the ViewModel before getPlantCheck(true), which sends
        // plantUid and checkId; the true flag shows the loading dialog for this first fetch.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.checkId = getIntent().getStringExtra("plant_check_id");
        // The plant name comes from the shared selected-plant data and is shown later in the
        // add-device confirm dialog.
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        mViewModel.plantName = plantBasicInfo.getPlantName();
        mViewModel.getPlantCheck(true);
    }

    //0：初始化，1：诊断中，2诊断成功
    private void showView(int visible) {
        // Case 2 stops the spinner before hiding the loading view, so no endless animator is left
        // running; case 0 also resets the score text and the arc to zero.
        switch (visible) {
            case 0: {
                mViewBinding.clLoadView.setVisibility(View.GONE);
                mViewBinding.clSoreData.setVisibility(View.VISIBLE);
                mViewBinding.llStart.setVisibility(View.VISIBLE);
                mViewBinding.llRestart.setVisibility(View.GONE);
                mViewBinding.flContent.setVisibility(View.GONE);
                mViewBinding.tvPoint.setText("0");
                mViewBinding.progressBar.setProgress(0);
                break;
            }
            case 1: {
                mViewBinding.clLoadView.setVisibility(View.VISIBLE);
                mViewBinding.clSoreData.setVisibility(View.GONE);
                mViewBinding.flContent.setVisibility(View.GONE);
                startRotateAnimator(mViewBinding.ivCheck);
                break;
            }
            case 2: {
                closeRotateAnimator();
                mViewBinding.clLoadView.setVisibility(View.GONE);
                mViewBinding.clSoreData.setVisibility(View.VISIBLE);
                mViewBinding.llStart.setVisibility(View.GONE);
                mViewBinding.llRestart.setVisibility(View.VISIBLE);
                mViewBinding.flContent.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Makes the view visible and cancels any running rotation first, so repeated calls never stack
     * animators; the new animator turns the view from 0 to 360° every 1000 ms, repeating without
     * end at constant speed until closeRotateAnimator is called.
     */
    public void startRotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        closeRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    /**
     * Does nothing when no rotation runs; nulling the field is how startRotateAnimator and
     * onDestroy tell that nothing is running.
     */
    public void closeRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * Delivered on the main thread because it opens dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantSnEvent(AddPlantSnEvent event) {
        showAddDeviceDialog();
    }

    private void showAddDeviceDialog() {
        // Reads the last report delivered to getPlantCheckBean, so a report must have loaded
        // before this event arrives.
        GetPlantCheckBean getPlantBean = mViewModel.getPlantCheckBean.getValue();
        List<PlantCheckNotBindPlantBean> notBindPlantList = getPlantBean.getNotBindPlantList();

        new AddDeviceListDialog(getContext(), notBindPlantList)
                .setTitle(getContext().getString(R.string.common_add_device_to_plant))
                .setConfirmString(getContext().getString(R.string.local_one_key_add_to_plant), view -> {
                    // Confirming the device list opens a second dialog that asks for the plant
                    // capacity; returning true from this outer callback lets the list dialog
                    // close.
                    new AddDeviceConfrimDialog(getContext())
                            .setPlantName(mViewModel.plantName)
                            .setConfirmString(getContext().getString(R.string.common_confirm), systemPower -> {
                                // Returning false keeps the confirm dialog open so the capacity can
                                // be entered.
                                if (TextUtils.isEmpty(systemPower)) {
                                    ToastUtils.showShort(R.string.common_plant_please_input_plant_power);
                                    return false;
                                }
                                // Joins the unbound SNs with commas, e.g. A1, B2 and C3 become
                                // "A1,B2,C3"; a null or empty list gives an empty string, which is
                                // still sent.
                                StringBuilder snList = new StringBuilder();
                                if (notBindPlantList != null && !notBindPlantList.isEmpty()) {
                                    for (PlantCheckNotBindPlantBean bean : notBindPlantList) {
                                        if (snList.length() > 0) {
                                            snList.append(",");
                                        }
                                        snList.append(bean.getSn());
                                    }
                                }
                                mViewModel.addModuleDeviceInPlant(snList.toString(), systemPower);
                                return true;
                            }).setCancelString(getContext().getString(R.string.common_cancel))
                            .show();
                    return true;
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRotateAnimator();
        // Removing the queued poll and nulling mainHandler stops any further startPlantCheck after
        // the screen is gone, because refreshFlowData and startIntervalRefresh skip posting when
        // the handler is null.
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            mViewModel.mainHandler = null;
        }
        // Cancels the score animation so its listener stops updating the binding.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Each call builds a new animator from 0 to progress and stores it for onDestroy; the listener
     * sets the arc to the current value on every frame, so progress 60 with duration 1000 ends at
     * 60 after one second.
     */
    public void setProgressWithAnimation(float progress, int duration) {
        // 创建ValueAnimator对象
        animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(duration); // 持续时间，单位为毫秒
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前动画值
                float animatedValue = (float) animation.getAnimatedValue();
                // 更新圆弧进度
                mViewBinding.progressBar.setProgress(animatedValue);
            }
        });
        animator.start(); // 启动动画
    }
}
