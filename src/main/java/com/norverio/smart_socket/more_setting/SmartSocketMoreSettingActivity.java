/*
 * Builds the smart socket's settings list from title and action rows shown by ParamSettingAdapter,
 * and rebuilds the whole list each time the view model publishes its MoreSettingModel. The connect
 * type read from the intent decides which rows appear. Device name and firmware upgrade rows are
 * added only when the socket is not connected over Bluetooth, and network setting and factory
 * reset rows only when it is. Rows either route to other screens, passing the connect type and
 * serial number, or open confirmation dialogs that call the view model. Unbind results return
 * through unbindSuccessEvent. The first load and pull-to-refresh both call getData.
 */
package com.norverio.smart_socket.more_setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.SmartSocketUnBundleDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityParamSettingBinding;
import com.norverio.storage.param_setting.adapter.ParamListItem;
import com.norverio.storage.param_setting.adapter.ParamSettingAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class SmartSocketMoreSettingActivity extends BaseActivity {

    private StorageActivityParamSettingBinding mViewBinding;
    private SmartSocketMoreSettingViewModel mViewModel;
    private ParamSettingAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityParamSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartSocketMoreSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // The connect type is set here, before the list observer and getData run, because the row
        // set branches on isConnectByBluetooth.
        mViewModel.setConnectType(getIntent());
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_more);
        // Replaces the layout's back icon with the black variant for this screen.
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new ParamSettingAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 10dp gap below it and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // A new list is built on every emission. Because the view model republishes the same model
        // object after changing its fields, a renamed device shows up on the next emission.
        mViewModel.moreSettingModelLiveData.observe(this, settingModel -> {
            if (mAdapter != null) {
                List<ParamListItem> list = new ArrayList<>();
                list.add(ParamListItem.itemTitle(getString(R.string.common_fun_setting)));
                // actionContent2 rows carry both a status text and a description. A null enable
                // flag in the model gives an empty status string.
                list.add(ParamListItem.actionContent2(getString(R.string.common_power_protection), settingModel.getPowerProtectionStatus(), settingModel.getPowerProtectionDes(), () -> {
                    // Each routed screen receives connect_type and device_sn, so it can choose the
                    // same Bluetooth or network path as this one.
                    ARouter.getInstance().build("/smart_socket/PowerProtectionActivity")
                            .withInt("connect_type", mViewModel.connectType)
                            .withString("device_sn", mViewModel.deviceSn)
                            .navigation();
                }));
                list.add(ParamListItem.actionContent2(getString(R.string.common_full_power_outage), settingModel.getFullPowerOutageStatus(), settingModel.getFullPowerOutageDes(), () -> {
                    ARouter.getInstance().build("/smart_socket/FullPowerOutageActivity")
                            .withInt("connect_type", mViewModel.connectType)
                            .withString("device_sn", mViewModel.deviceSn)
                            .navigation();
                }));

                list.add(ParamListItem.itemTitle(getString(R.string.common_general_setting)));
                // Renaming is offered only when not on Bluetooth. The view model's Bluetooth path
                // also skips fetching the name in that case.
                if (!mViewModel.isConnectByBluetooth()) {
                    list.add(ParamListItem.actionContent(getString(R.string.common_storage_device_name), settingModel.deviceName, () -> {
                        new InputDialog(this)
                                .setTitleString(getString(R.string.common_storage_device_name))
                                .setContent(settingModel.deviceName)
                                .setCancelString(getString(R.string.common_cancel))
                                .setConfirmString(getString(R.string.common_save), s -> {
                                    // The row text changes only after the rename request succeeds
                                    // and the view model republishes the model with the new name.
                                    mViewModel.changeDeviceName(s);
                                    return true;
                                }).show();
                    }));
                }

                if (mViewModel.isConnectByBluetooth()) {
                    list.add(ParamListItem.actionContent(getString(R.string.common_network_setting), settingModel.ssid, () -> {
                        RouteUtil.forwardSmartSocketWifiConfig(false);
                    }));
                }

                // Time setting is routed in the same way as the protection screens, with
                // connect_type and device_sn.
                list.add(ParamListItem.actionContent(getString(R.string.common_time_setting), settingModel.deviceTime, () -> {
                    ARouter.getInstance().build("/smart_socket/TimeSettingActivity")
                            .withInt("connect_type", mViewModel.connectType)
                            .withString("device_sn", mViewModel.deviceSn)
                            .navigation();
                }));


                // Clearing energy asks for confirmation first. On Bluetooth the view model writes
                // a command to the device before calling the server.
                list.add(ParamListItem.actionContent(getString(R.string.common_clear_energy), "", () -> {
                    new TipDialog(this).setTitleText(getString(R.string.common_tips))
                            .setContent(getString(R.string.common_confirm_clear_energy))
                            .setCancelString(getString(R.string.common_cancel), view -> true)
                            .setConfirmString(getString(R.string.common_confirm), view -> {
                                mViewModel.clearEnergy();
                                return true;
                            }).show();
                }));

                list.add(ParamListItem.actionContent(getString(R.string.common_lock_settings), settingModel.deviceTime, () -> {
                    // Only the serial number is passed to the lock screen. That screen reads it
                    // from the "device_sn" extra.
                    RouteUtil.forwardSmartSocketDeviceLock(mViewModel.deviceSn);
                }));
                if (!mViewModel.isConnectByBluetooth()) {
                    list.add(ParamListItem.actionContent(getString(R.string.common_firmware_upgrade), "", () -> {
                        ARouter.getInstance()
                                .build("/smart_socket/UpgradeActivity")
                                .withString("device_sn", mViewModel.deviceSn)
                                .navigation();
                    }));
                } else {
                    // Factory reset is listed only in the Bluetooth branch, which matches
                    // resetFactory: that method does nothing when not connected over Bluetooth.
                    list.add(ParamListItem.actionContent(getString(R.string.local_factory_data_reset), "", () -> {
                        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                                .setContent(getString(R.string.local_confirm_reset_factory))
                                .setCancelString(getString(R.string.common_cancel), view -> true)
                                .setConfirmString(getString(R.string.common_confirm), view -> {
                                    mViewModel.resetFactory();
                                    return true;
                                }).show();
                    }));
                }
                // Unbinding uses a password-style input dialog, so the device is released only
                // after the login password is re-entered.
                list.add(ParamListItem.actionContent(getString(R.string.common_storage_release_plant), "", () -> {
                    new SmartSocketUnBundleDialog(this).setTitleString(getString(R.string.common_confirm_unbundle_device))
                            .setTipString(getString(R.string.common_confirm_clear_data_tip))
                            .setPasswordStyle()
                            .setCancelString(getString(R.string.common_cancel))
                            .setConfirmString(getString(R.string.common_confirm), new SmartSocketUnBundleDialog.IInputCallback() {
                                @Override
                                public boolean onInput(int state, String input) {
                                    // The typed text is compared with the current login password
                                    // from UserRepository. A mismatch shows a toast and returns
                                    // false. Only a match sends the unbind, with state == 1 passed
                                    // as the clearFlag.
                                    boolean b = input.equals(UserRepository.getInstance().getCurrentPwd());
                                    if (!b) {
                                        ToastUtils.showShort(R.string.common_login_password_error_please_input_again);
                                        return false;
                                    } else {
                                        mViewModel.unbindDevice(mViewModel.isConnectByBluetooth(), state == 1);
                                        return true;
                                    }
                                }
                            })
                            .show();
                }));


                // Replaces the adapter's contents with the freshly built list in one call.
                mAdapter.setList(list);
            }
        });

        /**
         * 解除绑定成功
         */
        mViewModel.unbindSuccessEvent.observe(this, bean -> {
            if (bean != null) {
                // A clearEnergyResult of 2 opens a dialog showing clearEnergyResultError, and
                // confirming it retries the unbind with clearFlag false. Any other value posts
                // MobileStorageChangeEvent and goes to the main screen.
                if (bean.getClearEnergyResult() != 2) {
                    EventBusUtil.postEvent(new MobileStorageChangeEvent());
                    RouteUtil.forwardMainC();
                } else {
                    new TipDialog(this)
                            .setTitleText(getString(R.string.common_confirm_unbundle_device))
                            .setContent(bean.getClearEnergyResultError())
                            .setConfirmString(getString(R.string.common_confirm), view -> {
                                mViewModel.unbindDevice(mViewModel.isConnectByBluetooth(), false);
                                return true;
                            }).setCancelString(getString(R.string.common_cancel), null)
                            .show();
                }
            }

        });

        // Content is disabled while refreshing. The header is closed right after getData is
        // called, not when its data arrives.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
            mViewBinding.smartRefreshLayout.finishRefresh();
        });
        // Initial load. It runs after the observers are registered, so the first published model
        // builds the list.
        mViewModel.getData();
    }

}
