/*
 * Shows the live state of one water heater: on/off, heating status, current power and which heater
 * has priority. The user can toggle power, pick the priority heater, rename or unbind the device,
 * or open the analysis and settings screens. Device detail flows from the view model's LiveData
 * into the observer in initView, which caches it on the view model and updates the views. Interval
 * refresh runs between onResume and onPause. Toggling power or changing priority shows a blocking
 * wait dialog. It closes once refreshed detail reports the requested value (setEnable or
 * setHeaterNum), or after timeOut milliseconds.
 */
package com.norverio.water_heater.device;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityWaterHeaterPageBinding;
import com.norverio.water_heater.util.WaterHeaterUtil;
import com.norverio.water_heater.widget.WaterHeaterWaiteDialog;

import java.util.ArrayList;
import java.util.List;

public class WaterHeaterPageActivity extends BaseActivity {

    private StorageActivityWaterHeaterPageBinding mViewBinding;
    private WaterHeaterPageViewModel mViewModel;
    /**
     * The running slide animation on the heating image; null whenever it is stopped.
     */
    private TranslateAnimation translateAnimation;

    /**
     * Each wait dialog has its own Handler. Clearing one dialog's pending timeout therefore never
     * cancels the other's.
     */
    private WaterHeaterWaiteDialog openWaitDialog;
    private Handler openWaitHandler;
    private WaterHeaterWaiteDialog heaterWaitDialog;
    private Handler heaterWaitHandler;
    /**
     * Wait dialogs close on their own after 60 * 1000 = 60000 ms if no matching detail arrives
     * first.
     */
    public int timeOut = 60 * 1000;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityWaterHeaterPageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(WaterHeaterPageViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // Created in initView with no looper argument, so they use the calling thread's looper and
        // the timeout runnables run on the UI thread.
        openWaitHandler = new Handler();
        heaterWaitHandler = new Handler();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(false);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh follows the request immediately, so the header does not wait for the
            // detail response.
            mViewModel.getEddiDetail(true);
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, view -> showMoreActionDialog());
        // The wait dialog appears before the request. The requested value is the opposite of the
        // cached enable flag: 1 requests 0, and any other value requests 1.
        ClickUtils.applySingleDebouncing(mViewBinding.ivOpen, view -> {
            showOpenWaitDialog();
            mViewModel.openOrCloseEddi(mViewModel.enable == 1 ? 0 : 1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clPriority, view -> showWaterHeaterNum());
        // Both routes pass the serial loaded in initData; before that it is null.
        ClickUtils.applySingleDebouncing(mViewBinding.clAnalysis, view -> RouteUtil.forwardWaterHeaterDetail(mViewModel.deviceSn));
        ClickUtils.applySingleDebouncing(mViewBinding.clSetting, view -> RouteUtil.forwardWaterHeaterSetting(mViewModel.deviceSn));

        // A heaterNum of 1 fills the tip with "1", "1", "2"; any other value fills it with "2",
        // "2", "1".
        ClickUtils.applySingleDebouncing(mViewBinding.ivPriority, view -> {
            if (mViewModel.heaterNum == 1) {
                new TipDialog(this)
                        .setContent(getString(R.string.common_the_water_heater_tank_tips, "1", "1", "2"))
                        .setConfirmString(getString(R.string.common_i_known), null)
                        .show();
            } else {
                new TipDialog(this)
                        .setContent(getString(R.string.common_the_water_heater_tank_tips, "2", "2", "1"))
                        .setConfirmString(getString(R.string.common_i_known), null)
                        .show();
            }
        });

        mViewModel.eddiDetailBean.observe(this, eddiDetailBean -> {
            if (eddiDetailBean != null) {

                // Cached so the menu dialogs can read the device name and can tell whether detail
                // has loaded yet.
                mViewModel.eddiDetail = eddiDetailBean;

                mViewModel.heaterNum = eddiDetailBean.getHeaterNum();
                // The priority wait dialog closes only once the reported heater number equals the
                // one requested. If it never matches, the timeout closes the dialog instead.
                if (mViewModel.setHeaterNum == mViewModel.heaterNum){
                    hideHeaterWaitDialog();
                }

                mViewModel.enable = eddiDetailBean.getEnable();
                if (mViewModel.setEnable == mViewModel.enable){
                    hideOpenWaitDialog();
                }

                mViewBinding.tvTitle.setText(eddiDetailBean.getDeviceName());
                mViewBinding.tvOpenStatus.setText(WaterHeaterUtil.getHeaterOpenName(this, eddiDetailBean.getEnable()));

                if (eddiDetailBean.getEnable() == 1) {
                    mViewBinding.ivOpen.setImageResource(R.mipmap.common_ic_smart_socket_on);
                } else {
                    mViewBinding.ivOpen.setImageResource(R.mipmap.common_ic_smart_socket_off);
                }

                // Only status 4 shows the moving heating image; every other value hides it and
                // stops the animation.
                if (eddiDetailBean.getStatus() == 4) {
                    mViewBinding.ivCenterHot.setVisibility(View.VISIBLE);
                    startAnimation();
                } else {
                    mViewBinding.ivCenterHot.setVisibility(View.GONE);
                    stopAnimation();
                }

                mViewBinding.tvHeaterStatus.setText(WaterHeaterUtil.getHeaterStatusName(this, eddiDetailBean.getStatus()));
                mViewBinding.tvCurrentPower.setText(eddiDetailBean.getEddiPower());
                mViewBinding.tvPriorityHeating.setText(WaterHeaterUtil.getHeaterName(this, eddiDetailBean.getHeaterNum()));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded so the interval refresh is skipped if initView has not assigned the view model
        // yet.
        if (mViewModel != null) {
            mViewModel.startIntervalRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }

    public void startAnimation(){
        // Stopping first keeps animations from stacking. Because every detail update with status 4
        // calls this, the slide restarts from its start position on each refresh.
        stopAnimation();
        // Slides the image 43dp to the right over 1500 ms, then jumps back and repeats without
        // end.
        translateAnimation = new TranslateAnimation(0, SizeUtils.dp2px(43), 0, 0);
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);
        mViewBinding.ivCenterHot.startAnimation(translateAnimation);
    }

    public void stopAnimation(){
        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The serial must be set before the first detail request, since the view model reads
        // deviceSn to fetch it.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.getEddiDetail(true);
    }

    /**
     * 展示更多操作
     */
    private void showMoreActionDialog() {
        // Does nothing until the first detail has arrived, because the rename dialog pre-fills the
        // current device name.
        if (mViewModel.eddiDetail == null){
            return;
        }
        List<BottomListDialog.ItemList> newData = new ArrayList<>();
        newData.add(new BottomListDialog.ItemList(getString(R.string.common_edit_name), item -> {
            new InputDialog(mContext)
                    .setTitleString(mContext.getString(R.string.common_plant_device_alias))
                    .setHintString(mContext.getString(R.string.common_please_input))
                    .setContent(mViewModel.eddiDetail.getDeviceName())
                    .setCancelString(mContext.getString(R.string.common_cancel))
                    .setConfirmString(mContext.getString(R.string.common_save), content -> {
                        // For an empty name a toast is shown and false is returned, so no rename
                        // request is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showShort(R.string.common_plant_please_input_name);
                            return false;
                        }
                        mViewModel.editPlantEddi(content);
                        return true;
                    })
                    .show();
            return true;
        }));
        newData.add(new BottomListDialog.ItemList(getString(R.string.common_storage_release_plant), item -> {
            new InputDialog(mContext)
                    .setTitleString(getString(R.string.common_confirm_unbundle_device))
                    .setPasswordStyle()
                    .setHintString(getString(R.string.common_plant_input_login_password))
                    .setCancelString(getString(R.string.common_cancel))
                    .setConfirmString(getString(R.string.common_confirm), content -> {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showShort(R.string.common_plant_input_login_password);
                            return false;
                        }
                        // The unbind request is sent only when the typed text equals the stored
                        // current password from UserRepository; otherwise an error toast is shown
                        // and false is returned.
                        if (!content.equals(UserRepository.getInstance().getCurrentPwd())) {
                            ToastUtils.showShort(R.string.common_login_password_error_please_input_again);
                            return false;
                        }
                        mViewModel.unbindPlantEddi();
                        return true;
                    })
                    .show();
            return true;
        }));
        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog.setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(newData)
                .show();
    }

    private void showWaterHeaterNum() {
        if (mViewModel.eddiDetail == null){
            return;
        }
        List<BottomListDialog.ItemList> newData = new ArrayList<>();
        // One listener serves both rows. The row tag carries heater number 1 or 2, and the wait
        // dialog is shown before the priority request goes out.
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            showHeaterWaitDialog();
            int num = (int) item.getTag();
            mViewModel.adjustEddiPriority(num);
            return true;
        };
        newData.add(new BottomListDialog.ItemList(WaterHeaterUtil.getHeaterName(this, 1), 1, clickListener));
        newData.add(new BottomListDialog.ItemList(WaterHeaterUtil.getHeaterName(this, 2), 2, clickListener));
        // Pre-selects the row that matches the current heater number. For any value other than 1
        // or 2 the position stays -1.
        int selectPosition = -1;
        if (mViewModel.heaterNum == 1){
            selectPosition = 0;
        } else if (mViewModel.heaterNum == 2){
            selectPosition = 1;
        }
        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog.setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(newData)
                .setSelectPosition(selectPosition)
                .show();
    }

    private void showOpenWaitDialog(){
        // Does nothing if a dialog is already open, so repeated taps never stack dialogs or
        // timeout callbacks.
        if (openWaitDialog == null){
            openWaitDialog = new WaterHeaterWaiteDialog(this);
            openWaitDialog.setCancelOutSide(false);
            openWaitDialog.show();
            // Fallback that closes the dialog after timeOut in case no matching detail arrives.
            openWaitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideOpenWaitDialog();
                }
            }, timeOut);
        }
    }

    private void hideOpenWaitDialog(){
        // Clearing all posts on this handler removes the pending timeout. Otherwise that stale
        // callback could later dismiss a newly shown dialog early.
        if (openWaitDialog != null){
            openWaitDialog.dismiss();
            openWaitDialog = null;
            // The handler may already be null here, because onDestroy clears it.
            if (openWaitHandler != null) {
                openWaitHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void showHeaterWaitDialog(){
        if (heaterWaitDialog == null){
            heaterWaitDialog = new WaterHeaterWaiteDialog(this);
            heaterWaitDialog.setCancelOutSide(false);
            heaterWaitDialog.show();
            heaterWaitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideHeaterWaitDialog();
                }
            }, timeOut);
        }
    }

    private void hideHeaterWaitDialog(){
        if (heaterWaitDialog != null){
            heaterWaitDialog.dismiss();
            heaterWaitDialog = null;
            if (heaterWaitHandler != null) {
                heaterWaitHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the slide animation so it does not keep running on a destroyed view.
        stopAnimation();

        // Stops polling and clears the view model's handler posts, so nothing queued from this
        // screen runs after it is destroyed.
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            if (mViewModel.mainHandler != null){
                mViewModel.mainHandler.removeCallbacksAndMessages(null);
                mViewModel.mainHandler = null;
            }
        }

        // Drops any pending wait-dialog timeouts so they cannot run against the destroyed
        // activity.
        if (openWaitHandler != null) {
            openWaitHandler.removeCallbacksAndMessages(null);
            openWaitHandler = null;
        }
        if (heaterWaitHandler != null) {
            heaterWaitHandler.removeCallbacksAndMessages(null);
            heaterWaitHandler = null;
        }
    }

}
