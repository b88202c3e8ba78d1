/*
 * Detail page for one device, identified by the "device_sn" intent extra. initData stores that
 * serial in the view model and loads the detail with a loading dialog. The LiveData observer
 * caches each result in the view model and redraws the page from it. The view model holds the
 * state both classes share: deviceSn, the cached shellyDetail and the last deviceState.
 * Pull-to-refresh, the on/off button, rename and unbind all act through the view model. Rename and
 * toggle reload the detail, which comes back through the same observer, while unbind finishes the
 * page.
 */
package com.norverio.plant.shelly;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.ShellyDetailBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityShellyDevicePageBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShellyDevicePageActivity extends BaseActivity {

    private PlantActivityShellyDevicePageBinding mViewBinding;
    private ShellyDevicePageViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityShellyDevicePageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ShellyDevicePageViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, v -> showMoreActionDialog());

        // Opens the smart scene list for the currently selected plant, not for this device. The
        // button is visible only when the detail flags smart scenes.
        ClickUtils.applySingleDebouncing(mViewBinding.clSmartSet, v -> {
            PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            RouteUtil.forwardSmartSceneList(basicInfo.getPlantUid());
        });

        // Sends 0 when the last loaded state is DEVICE_ON and 1 for any other state, since the
        // page shows every other state with the "off" look. Offline devices hide this button.
        ClickUtils.applySingleDebouncing(mViewBinding.ivOpen, v -> mViewModel.openOrCloseShelly(mViewModel.deviceState == ShellyDevicePageViewModel.DEVICE_ON ? 0 : 1));

        // Sizes the spacer view to the real status bar height so the header sits below the system
        // bar.
        ViewGroup.LayoutParams statusBarLayoutParams = mViewBinding.viewStateBar.getLayoutParams();
        statusBarLayoutParams.height = ScreenDimenUtil.getStatusBarHeight(this);
        mViewBinding.viewStateBar.setLayoutParams(statusBarLayoutParams);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        // Keeps the content interactive while the refresh header is active.
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(false);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads without the loading dialog and closes the header at once. New data
                // arrives later through the detail observer rather than when the header closes.
                mViewModel.getShellyDetail(false);
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        // Caches the bean so the more-actions dialog can read the current name. That dialog does
        // nothing until this has fired once.
        mViewModel.shellyDetailBean.observe(this, shellyDetailBean -> {
            mViewModel.shellyDetail = shellyDetailBean;
            setPageView(shellyDetailBean);
        });
    }

    /**
     * Picks one of three looks from the state code. 4 gives the offline background with the toggle
     * and update time hidden. 1 gives the online background with the "on" toggle. Every other
     * value, including 2 and 3, gives the offline background with the "off" toggle visible. The
     * status text is looked up separately, and state 3 gets an empty label.
     */
    private void setPageView(ShellyDetailBean bean) {
        mViewBinding.tvTitle.setText(bean.getDeviceName());
        mViewBinding.tvOpenStatus.setText(ShellyDevicePageViewModel.getDeviceStatusName(getContext(), bean.getDeviceState()));

        mViewBinding.tvTodayPower.setText(bean.getTodayLoadEnergy());
        mViewBinding.tvCurrent.setText(bean.getCurrent());
        mViewBinding.tvPower.setText(bean.getPower());
        mViewBinding.tvTime.setText(getString(R.string.common_data_update_time) + ": " + bean.getUpdateDate());

        // Only a flag value of exactly 1 shows the smart scene entry; any other value hides it.
        mViewBinding.clSmartSet.setVisibility(bean.getIsShowSmartAutoScene() == 1 ? View.VISIBLE : View.GONE);

        int deviceState = bean.getDeviceState();
        // Stored so the toggle click can choose which action to send without re-reading the bean.
        mViewModel.deviceState = deviceState;
        if (deviceState == ShellyDevicePageViewModel.STATUS_OFFLINE) {
            mViewBinding.viewTop.setBackgroundResource(R.drawable.common_bg_smart_socket_top_offline);
            mViewBinding.ivSmartSocket.setImageResource(R.mipmap.common_bg_smart_socket_shelly_offline);
            mViewBinding.ivOpen.setVisibility(View.GONE);
            mViewBinding.tvOpenStatus2.setVisibility(View.VISIBLE);
            mViewBinding.tvTime.setVisibility(View.GONE);
        } else if (deviceState == ShellyDevicePageViewModel.DEVICE_ON) {
            mViewBinding.viewTop.setBackgroundResource(R.drawable.common_bg_smart_socket_top);
            mViewBinding.ivSmartSocket.setImageResource(R.mipmap.common_bg_smart_socket_shelly_online);
            mViewBinding.ivOpen.setImageResource(R.mipmap.common_ic_smart_socket_on);
            mViewBinding.ivOpen.setVisibility(View.VISIBLE);
            mViewBinding.tvOpenStatus2.setVisibility(View.GONE);
            mViewBinding.tvTime.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.viewTop.setBackgroundResource(R.drawable.common_bg_smart_socket_top_offline);
            mViewBinding.ivSmartSocket.setImageResource(R.mipmap.common_bg_smart_socket_shelly_offline);
            mViewBinding.ivOpen.setImageResource(R.mipmap.common_ic_smart_socket_off);
            mViewBinding.ivOpen.setVisibility(View.VISIBLE);
            mViewBinding.tvOpenStatus2.setVisibility(View.GONE);
            mViewBinding.tvTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Must be set before getShellyDetail, because every view model request sends this serial.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.getShellyDetail(true);
    }

    /**
     * more
     */
    private void showMoreActionDialog() {
        // Returns without showing anything until the first detail has loaded, since rename needs
        // the current name.
        if (null == mViewModel.shellyDetail) return;
        List<BottomListDialog.ItemList> data = new ArrayList<>();
        // Rename opens an input dialog pre-filled with the current name. Empty input shows a toast
        // and returns false without calling the view model; otherwise the new name is sent.
        BottomListDialog.ItemList editName = new BottomListDialog.ItemList(getString(R.string.common_edit_name), itemView -> {
            InputDialog dialog = new InputDialog(mContext);
            dialog.setTitleString(mContext.getString(R.string.common_plant_device_alias))
                .setHintString(mContext.getString(R.string.common_please_input))
                .setContent(mViewModel.shellyDetail.getDeviceName())
                .setCancelString(mContext.getString(R.string.common_cancel))
                .setConfirmString(mContext.getString(R.string.common_save), content -> {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort(R.string.common_plant_please_input_name);
                        return false;
                    }
                    mViewModel.editPlantShelly(content);
                    return true;
                })
                .show();
            return true;
        });
        data.add(editName);
        // Unbinding asks for the login password in a masked input. The request is sent only when
        // the input is non-empty and equals the password held by UserRepository.
        BottomListDialog.ItemList itemList = new BottomListDialog.ItemList(getString(R.string.common_storage_release_plant), itemView -> {
            InputDialog dialog = new InputDialog(mContext);
            dialog.setTitleString(getString(R.string.common_confirm_unbundle_device))
                .setPasswordStyle()
                .setHintString(getString(R.string.common_plant_input_login_password))
                .setCancelString(getString(R.string.common_cancel))
                .setConfirmString(getString(R.string.common_confirm), content -> {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort(R.string.common_plant_input_login_password);
                        return false;
                    }
                    // Exact string comparison, so a case or whitespace difference counts as a
                    // wrong password.
                    if (!content.equals(UserRepository.getInstance().getCurrentPwd())) {
                        ToastUtils.showShort(R.string.common_login_password_error_please_input_again);
                        return false;
                    }
                    mViewModel.unbindPlantShelly();
                    return true;
                })
                .show();
            return true;
        });

        data.add(itemList);

        // The sheet holds exactly two entries, rename then unbind, plus a cancel action that only
        // dismisses it.
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
            .setNewData(data)
            .show();
    }

    /**
     * These lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
