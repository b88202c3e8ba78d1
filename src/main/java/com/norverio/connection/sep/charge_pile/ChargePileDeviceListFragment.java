/*
 * Lists the charge piles configured on the EMS and lets the user add one. The add button opens a
 * bottom sheet with two charger types. The HS3 choice hands off to the view model's
 * goHs3ChargerDetail. The independent choice opens a port dialog whose enabled ports come from the
 * model. A successful add triggers a reboot through the view model, and a successful reboot shows
 * a 60-second countdown. When it ends, a network session asks for the charger detail at once,
 * while a local session reconnects Bluetooth and asks for it when ReconnectResultEvent arrives.
 * The charging pile page opens when goChargerDetailEvent emits a device, which also finishes this
 * activity, or when a list row is tapped, which does not.
 */
package com.norverio.connection.sep.charge_pile;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.EventBusBinding;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalFragmentEmanagerChargePileListBinding;
import com.norverio.connection.databinding.LocalLayoutEmptyBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.dialog.EmanagerPortSelectDialog;
import com.norverio.connection.ems.data.EmsConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class ChargePileDeviceListFragment extends BaseEmsFragment<LocalFragmentEmanagerChargePileListBinding, ChargePileDeviceListModel, ChargePileDeviceListViewModel> {


    @Override
    protected int getTitle() {
        return R.string.local_charging_piles;
    }

    @Override
    protected void initView() {
        super.initView();

        // Binds the loading dialog to the view model's state, so its load, add and reboot calls
        // can show progress here.
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_add_charge_pile);
        // The two charger choices are built again on each debounced tap, so the port flags are
        // read as they are at the moment of tapping.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
            List<BottomListDialog.ItemList> itemList = new ArrayList<>();
            itemList.add(new BottomListDialog.ItemList(getString(R.string.local_charger_hs3), list ->
            {
                mViewModel.goHs3ChargerDetail(requireContext());
                return true;
            }));
            itemList.add(new BottomListDialog.ItemList(getString(R.string.local_independent_charger), list ->
            {
                // A port is passed as disabled when the model's add flag for it is set. For
                // example, isAddDeviceInRs2 true gives setEnable2(false).
                new EmanagerPortSelectDialog(requireContext())
                        .setEnable1(mViewModel.getDataModel().canAddInRs1())
                        .setEnable2(mViewModel.getDataModel().canAddInRs2())
                        .setEnable3(mViewModel.getDataModel().canAddInRs3())
                        .setSelectListener(new EmanagerPortSelectDialog.ISelectListener() {
                            @Override
                            public void onSelect(String port) {
                                // The chosen port string becomes the add target; success comes
                                // back through addDeviceSuccess.
                                mViewModel.addChargePile(requireContext(), port);
                            }

                            @Override
                            public void goDeviceList() {
                                // Opens the remote device list screen instead of adding a device
                                // from this one.
                                BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_DEVICE_LIST");
                            }
                        })
                        .show();
                return true;
            }));

            BottomListDialog bottomListDialog = new BottomListDialog(getContext());
            // Cancel only dismisses the sheet.
            bottomListDialog
                    .setCancelString(getString(R.string.local_cancel), () -> bottomListDialog.dismiss())
                    .setTitleString(getString(R.string.local_please_select_charger_type))
                    .setNewData(itemList)
                    .show();
        });

        // The adapter is kept in a field so setDataView can refill it; setDataView skips the list
        // until this assignment has run.
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below each row and nothing on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // The adapter shows this empty view in place of rows when the list is empty.
        LocalLayoutEmptyBinding emptyBinding = LocalLayoutEmptyBinding.inflate(getLayoutInflater());
        emptyBinding.tvTip.setText(R.string.local_no_charge_pile);
        deviceAdapter.setEmptyView(emptyBinding.getRoot());

        // The first step of the add chain: a successful add triggers a reboot, and the added bean
        // itself is not used.
        mViewModel.addDeviceSuccess.observe(this, emsDeviceBean -> mViewModel.reboot(requireContext()));

        // The second step: a successful reboot starts the countdown dialog.
        mViewModel.rebootSuccess.observe(this, aVoid -> showTimeDialog());

        mViewModel.goChargerDetailEvent.observe(this, emsDeviceBean ->
        {
            // A null value is ignored. A non-null one opens the pile page and then finishes the
            // host activity, so Back does not return to this list.
            if (emsDeviceBean != null) {
                // A network session passes CHARGER_FROM_REMOTE_CONNECTION_EMS and a local one
                // CHARGER_FROM_BLUETOOTH_EMS. List item clicks below build
                // the same extras.
                ARouter.getInstance()
                        .build("/plant/ChargingPilePageActivity")
                        .withString("CHARGER_SN", emsDeviceBean.getSn())
                        .withInt("CHARGE_FROM_TYPE", mViewModel.isFromNet() ? EmsConstants.CHARGER_FROM_REMOTE_CONNECTION_EMS : EmsConstants.CHARGER_FROM_BLUETOOTH_EMS)
                        .withString("device_port", emsDeviceBean.getPort())
                        .withString("device_uuid", emsDeviceBean.getUuid())
                        .withString("plant_uid", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                        .navigation();
                requireActivity().finish();
            }
        });


    }

    private DeviceAdapter deviceAdapter;

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts again, for example after coming back from the
        // remote device list.
        refreshData();
    }

    @Override
    protected void setDataView(ChargePileDeviceListModel dataModel) {
        super.setDataView(dataModel);

        // With CHARGE_PILE_COUNT at 1, the add button disappears as soon as one pile is listed and
        // returns when the list is empty.
        mViewBinding.layoutBottomBnt.tvNextStep.setVisibility(dataModel.isChangePileCountLimit() ? View.GONE : View.VISIBLE);

        if (deviceAdapter != null) {
            List<DeviceItem> items = new ArrayList<>();
            // A row tap builds the same extras as the goChargerDetailEvent path but leaves this
            // activity open.
            for (EmsDeviceBean emsDeviceBean : dataModel.chargePileList) {
                items.add(DeviceItem.chargePile(
                        emsDeviceBean.getSn(),
                        emsDeviceBean.getLabel(),
                        emsDeviceBean.getPort(),
                        v -> ARouter.getInstance()
                                .build("/plant/ChargingPilePageActivity")
                                .withString("CHARGER_SN", emsDeviceBean.getSn())
                                .withInt("CHARGE_FROM_TYPE", mViewModel.isFromNet() ? EmsConstants.CHARGER_FROM_REMOTE_CONNECTION_EMS : EmsConstants.CHARGER_FROM_BLUETOOTH_EMS)
                                .withString("device_port", emsDeviceBean.getPort())
                                .withString("device_uuid", emsDeviceBean.getUuid())
                                .withString("plant_uid", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                                .navigation()));
            }
            // Replaces the whole list with the rows built from the latest model.
            deviceAdapter.setList(items);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    private void showTimeDialog() {
        // Keeps the screen on so it does not turn off during the wait.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Marks a reconnect as expected before the device reboots.
        BleManager.getInstance().needReConnect(true);
        // 60 * 1000 is 60,000 ms, so a 60-second wait that neither Back nor a touch outside can
        // dismiss.
        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext)
                .builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(60 * 1000)
                .setCanceShowFinishNotice(false);

        countdownAlertDialog.setFinishedConfirmListener(() -> {
            // A network session has no Bluetooth link to restore, so it asks for the charger
            // detail as soon as the countdown finishes.
            if (mViewModel.isFromNet()) {
                if (mViewModel != null) {
                    mViewModel.goChargerDetail(requireContext());
                }
                return;
            }
            // A local session shows progress and starts a reconnect; asking for the detail waits
            // for ReconnectResultEvent.
            showLoadingProgress(R.string.local_connectting);
            BleFunManager.getInstance().reConnect();
        });
        countdownAlertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent e) {
        if (mViewModel != null) {
            mViewModel.goChargerDetail(requireContext());
        }
        hideLoadingProgress();
    }

}
