/*
 * Shows one dry contact's detail and lets the user change its control mode and switch it on or off
 * by hand. Screen state comes from DryContactDetailViewModel through LiveData: lceState drives the
 * first-load status layout or ends a pull-to-refresh, and detailModelMutableLiveData fills the
 * texts and highlights the on/off buttons. When the view model fires getLoadConfigEvent, the
 * activity sends its read commands through sendHelper. Responses return through receive and are
 * parsed back into the view model. The activity listens for responses only between onResume and
 * onPause, and it closes when an ExitBleEvent with mode 2 arrives.
 */
package com.norverio.plant.dry_contact;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.dialog.TipVerticalDialog;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityDryContactDetailBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 干接点详情
 */
@EventBusBinding
public class DryContactDetailActivity extends BaseActivity implements IReceiveCallback {

    private PlantActivityDryContactDetailBinding mViewBinding;
    /**
     * Created in initView with this activity. Sends the read command list and processes read
     * responses in receive.
     */
    private SendHelper sendHelper;
    private DryContactDetailViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityDryContactDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(DryContactDetailViewModel.class);
        // Lets the view model's ldState show and hide this activity's loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        // Sizes the spacer view to the status bar height so the content starts below the system
        // status bar.
        ViewGroup.LayoutParams layoutParams = mViewBinding.viewStateBar.getLayoutParams();
        layoutParams.height = ScreenDimenUtil.getStatusBarHeight(this);
        mViewBinding.viewStateBar.setLayoutParams(layoutParams);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        // Blocks touches on the content while a pull-to-refresh is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getDryContactDetail(true);
        });

        // Retry tapped on the error state reloads with the same argument as pull-to-refresh. The
        // listener returns null.
        mViewBinding.layoutStatus.setClickListener((layoutStatus, id) -> {
            mViewModel.getDryContactDetail(true);
            return null;
        });

        // 0:加载中 1:成功 其他:失败
        mViewModel.lceState.state.observe(this, integer -> {
            // While isFirst is true, loading states fill the whole screen through layoutStatus.
            // After that, only the pull-to-refresh header is involved: any non-zero state (success
            // or failure) ends it, and 0 is ignored.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });

        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());

        //点击模式
        ClickUtils.applySingleDebouncing(mViewBinding.layoutControlMode, v -> {
            // Opens a bottom list of modes with the current mode passed in. The chosen item's
            // value goes straight to changeMode.
            ViewUtils.showHomeBottomListDialog(ActivityUtils.getTopActivity(), EmsLoadBean.Load1Bean.ContactCtrlBean.getModeList(), mViewModel.getDryContactDetailModel().mode, model -> {
                mViewModel.changeMode(model.getValue());
            });
        });

        //点击【手动关闭】
        ClickUtils.applySingleDebouncing(mViewBinding.layoutOff, v -> {
            // Manual mode with the output already off does nothing. With hadScheduleFlag set, the
            // dialog has three choices: enable automatic mode, stay manual and switch off, or
            // cancel. Without the flag there is a plain confirm/cancel.
            if (mViewModel.getDryContactDetailModel().isManualMode()) {
                if (mViewModel.getDryContactDetailModel().isHandModeOff()) {
                    return;
                }
                if (mViewModel.getDryContactDetailModel().hadScheduleFlag) {
                    new TipVerticalDialog(this)
                            .setTitleText("")
                            .setContent(getString(R.string.common_confirm_confirm_open_normal_mode_tip))
                            .setConfirmString(getString(R.string.common_enable), view -> {
                                mViewModel.openAutoMode();
                                return true;
                            })
                            .setConfirm2String(getString(R.string.common_no_thank_you), view -> {
                                mViewModel.openHandMode(false);
                                return true;
                            })
                            .setCancelString(getString(R.string.common_cancel), view -> true)
                            .setCancelOutSide(false)
                            .show();
                } else {
                    new TipDialog(this)
                            .setTitleText(getString(R.string.common_tips))
                            .setContent(getString(R.string.common_confirm_normal_when_manual))
                            .setConfirmString(getString(R.string.common_confirm), view -> {
                                mViewModel.openHandMode(false);
                                return true;
                            })
                            .setCancelString(getString(R.string.common_cancel), view -> true)
                            .setCancelOutSide(false)
                            .show();
                }
            }
            // In automatic mode, confirming switches the contact to hand mode with the output off,
            // unless it is already off.
            if (mViewModel.getDryContactDetailModel().isAutoMode()) {
                if (mViewModel.getDryContactDetailModel().isHandModeOff()) {
                    return;
                }
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_confirm_open_normal_mode_when_auto))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            mViewModel.openHandMode(false);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), view -> true)
                        .setCancelOutSide(false)
                        .show();
            }
        });

        //点击【手动开启】
        ClickUtils.applySingleDebouncing(mViewBinding.layoutOn, v -> {
            // Turning on mirrors the off button but has no schedule branch: in either mode,
            // confirming calls openHandMode(true), and nothing happens if the output is already
            // on.
            if (mViewModel.getDryContactDetailModel().isManualMode()) {
                if (mViewModel.getDryContactDetailModel().isHandModeOn()) {
                    return;
                }
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_confirm_open_energy_storage_mode_when_manual))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            mViewModel.openHandMode(true);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), view -> true)
                        .setCancelOutSide(false)
                        .show();
            }
            if (mViewModel.getDryContactDetailModel().isAutoMode()) {
                if (mViewModel.getDryContactDetailModel().isHandModeOn()) {
                    return;
                }
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_confirm_open_energy_storage_mode_when_auto))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            mViewModel.openHandMode(true);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel),
                                view -> true)
                        .setCancelOutSide(false)
                        .show();
            }
        });

        //更多设置
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMoreSetting, v -> {
            // Ignored while isFirst is still true.
            if (mViewModel.isFirst) {
                return;
            }
            // Bluetooth connections open the local settings screen with the contact's devType.
            // Other connections open the remote settings page, passing the login token and API
            // base URL.
            if (mViewModel.isFromBluetooth()) {
                Intent intent = BleEmsSetActivity.createIntent(DryContactDetailActivity.this, "E_MANGER_LOAD_SETTING_2");
                intent.putExtra("dry_contact_type", mViewModel.getDryContactDetailModel().devType);
                startActivity(intent);
            } else {
                String h5Token = UserRepository.getAuthorization();
                String h5DomainPort = ApiConstants.getInstance().getBaseUrl();
                // Fixed language value passed unchanged to the remote settings call.
                String language = "elekeeper";
                RemoteUtils.goEManagerDryContactSetting2(this, mViewModel.emsSn, "", h5Token, h5DomainPort, language, mViewModel.getDryContactDetailModel().devType);
            }
        });

        // Null models are skipped. An active button gets the blue background and a white icon; an
        // inactive one gets the gray background and the common_616774 icon color. Because on and
        // off are checked separately, each button reflects only its own state.
        mViewModel.detailModelMutableLiveData.observe(this, model -> {
            if (model != null) {
                mViewBinding.tvTitle.setText(model.deviceName);
                mViewBinding.tvModel.setText(model.getModelString());//型号
                mViewBinding.tvMode.setText(model.getModeName());//模式

                mViewBinding.layoutOn.setBackgroundResource(model.isHandModeOn() ? R.drawable.plant_bg_button_blue_20 : R.drawable.plant_bg_button_gray_20);
                // SRC_IN recolours every opaque pixel of the icon with the chosen color and keeps
                // its shape.
                mViewBinding.ivOn.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, model.isHandModeOn() ? R.color
                        .common_white : R.color.common_616774), PorterDuff.Mode.SRC_IN));

                mViewBinding.layoutOff.setBackgroundResource(model.isHandModeOff() ? R.drawable.plant_bg_button_blue_20 : R.drawable.plant_bg_button_gray_20);
                mViewBinding.ivOff.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, model.isHandModeOff() ? R.color
                        .common_white : R.color.common_616774), PorterDuff.Mode.SRC_IN));
            }
        });

        // The event's value is unused; it only triggers a read of the commands from
        // getReadCmdList, and the answers arrive in receive.
        mViewModel.getLoadConfigEvent.observe(this, s -> {
            sendHelper.readData(mViewModel.getReadCmdList());
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // connect_type falls back to 2 when the intent has no value.
        mViewModel.emsSn = getIntent().getStringExtra("emsSn");
        mViewModel.connectType = getIntent().getIntExtra("connect_type", 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so device responses reach this screen only
        // while it is in the foreground.
        SendManager.getInstance().registerCallback(this);
        // Re-enables timed refresh and reloads on every resume, passing isFirst so the first load
        // behaves differently from later ones.
        mViewModel.refreshTiming.setCanRefresh(true);
        mViewModel.getDryContactDetail(mViewModel.isFirst);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off timed refresh and stops the timer before unregistering, so no refresh
        // continues in the background.
        mViewModel.refreshTiming.setCanRefresh(false);
        mViewModel.stopTiming();
        SendManager.getInstance().unregisterCallback(this);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error-code and timed-out responses are dropped without feedback.
            if (receiveDataBean.isErrorCode()
                    || receiveDataBean.isTimeOut()) {
                return;
            } else {
                // Only read responses are handled; any other successful response falls through and
                // is ignored.
                if (receiveDataBean.isRead()) {
                    sendHelper.receiveRead(receiveDataBean, result -> {
                        // A null result means the read could not be processed, so the loading
                        // dialog is closed and nothing is parsed.
                        if (result == null) {
                            hideLoadingDialog();
                            return;
                        }
                        // The function key tells the view model which command this data answers.
                        mViewModel.parseReadData(receiveDataBean.getFunKey(),receiveDataBean.getReadingDeviceBean());
                    });
                    return;
                }
            }
        } catch (Exception e){
            // Any exception while handling a response closes the loading dialog and is only
            // logged, so the screen stays usable.
            hideLoadingDialog();
            AppLog.d(e.toString());
        }
    }

    /**
     * 蓝牙下线event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 closes this screen; any other mode is ignored.
        if (event.getMode() == 2) {
            finish();
        }
    }
}
