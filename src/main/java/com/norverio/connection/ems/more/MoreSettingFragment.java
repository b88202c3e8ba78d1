/*
 * Builds a settings menu from the keys the view model stores in model.menuKeuList. Each known key
 * becomes a row that either opens a confirmation dialog or launches BleEmsSetActivity with that
 * same key. initView registers for EventBus, observes the view model's three success events and
 * calls refreshData, which asks the view model to load data. A confirmed action that succeeds
 * opens a 60 or 90 second countdown. On the local path, the end of that countdown starts a BLE
 * reconnect, and the ReconnectResultEvent that follows hides the loading progress.
 */
package com.norverio.connection.ems.more;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class MoreSettingFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding,
    MoreSettingModel, MoreSettingViewModel> {

  @Override
  protected int getTitle() {
    return R.string.local_more_setting;
  }

  @Override
  protected void initView() {
    super.initView();
    // The check keeps a second register call from throwing an EventBusException if this object is
    // already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    setLoadingDialogState(mViewModel.loadingDialogState);
    mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                 @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adds 13 dp of space below every row and none on the other sides; dp2px converts the
        // value to pixels for the screen density.
        outRect.set(0, 0, 0, SizeUtils.dp2px(13));
      }
    });
    // The device reboot and the factory reset wait 60 seconds, while the EMS system restart waits
    // 90, the same figure passed into that confirmation dialog's tip text.
    mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), (unused) -> showTimeDialog(60));
    mViewModel.resetFactorySuccess.observe(getViewLifecycleOwner(), (unused) -> showTimeDialog(60));
    mViewModel.rebootEmsSystemSuccess.observe(getViewLifecycleOwner(), (unused) -> showTimeDialog(90));
    refreshData();
  }

  @Override
  protected void refreshData() {
    super.refreshData();
    // The view model picks the cloud or the local loading path, and only after a successful load
    // does it fill model.menuKeuList.
    mViewModel.getData(requireContext());
  }

  @Override
  protected void getItemList(List<InfoItem> list, MoreSettingModel model) {
    super.getItemList(list, model);
    // Rows appear in the order of menuKeuList, and a key that matches no case adds no row.
    for (String keyName : model.menuKeuList) {
      switch (keyName) {
        case "REMOTE_NLM_DEVICE_RESTART":
          list.add(InfoItem.emsAction2Item(getString(R.string.local_reboot_device),
              v -> new EmsConfirmTipDialog(requireContext())
                  .setContent(getString(R.string.local_confirm_reboot_device))
                  .setCancelString(getString(R.string.local_cancel), view -> {
                  })
                  .setConfirmString(getString(R.string.local_confirm), view -> {
                    mViewModel.reboot(requireContext());
                  }).show()));
          break;
        case "REMOTE_NLM_EMS_RESTART":
          list.add(InfoItem.emsAction2Item(getString(R.string.local_reboot_ems_system),
              v -> new EmsConfirmTipDialog(requireContext())
                  .setTitleText(getString(R.string.local_confirm_to_reboot_ems_system))
                  .setContent(getString(R.string.local_reboot_ems_system_tip, 90))
                  .setCancelString(getString(R.string.local_cancel), view -> {
                  })
                  .setConfirmString(getString(R.string.local_confirm), view -> {
                    // The cloud path reports success through rebootSuccess, which gives the
                    // 60-second countdown. The local path writes a command whose end reply fires
                    // rebootEmsSystemSuccess, which gives the 90-second one.
                    if (mViewModel.isFromNet()) {
                      mViewModel.rebootEmsSystemFromNet();
                    } else {
                      writeData(mViewModel.getRebootEmsSystemCmd());
                    }
                  }).show()));
          break;
        case "REMOTE_NLM_RESTORE_SETTINGS":
          list.add(InfoItem.emsAction2Item(getString(R.string.local_factory_data_reset),
              v -> new EmsConfirmTipDialog(requireContext())
                  .setContent(getString(R.string.local_confirm_reset_factory))
                  .setCancelString(getString(R.string.local_cancel), view -> {
                  })
                  .setConfirmString(getString(R.string.local_confirm), view -> {
                    mViewModel.resetFactory(requireContext());
                  }).show()));
          break;
        case "REMOTE_NLM_485_SETTINGS":
          // Each of these settings rows passes its own menu key string to
          // BleEmsSetActivity.launch.
          list.add(InfoItem.emsAction2Item(getString(R.string.local_485_setting), (view) -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_485_SETTINGS")));
          break;
        case "REMOTE_NLM_ATS_SETTINGS":
          list.add(InfoItem.emsAction2Item(getString(R.string.local_ats_setting), (view) -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_ATS_SETTINGS")));
          break;
        case "REMOTE_NLM_G100":
          list.add(InfoItem.emsAction2Item(getString(R.string.local_g100_setting), (view) -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_G100")));
          break;
      }
    }
  }

  private void showTimeDialog(int time) {
    BleManager.getInstance().needReConnect(true);
    CountdownAlertDialog dialog =
        new CountdownAlertDialog(mContext)
            .builder()
            .setCancelable(false)
            .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
            .setCanceledOnTouchOutside(false)
            .setCountTime(time * 1000)
            .setCanceShowFinishNotice(false);
    // No finish listener is set when working through the cloud serial number. On the local path,
    // the end of the countdown shows the connecting progress and starts BleFunManager.reConnect.
    if (!mViewModel.isFromNet()) {
      dialog.setFinishedConfirmListener(() -> {
        showLoadingProgress(R.string.local_connectting);
        BleFunManager.getInstance().reConnect();
      });
    }
    dialog.show();
  }

  /**
   * Runs on the main thread and hides the connecting progress without reading the event, so
   * success and failure are treated the same.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReconnectResultEvent(ReconnectResultEvent event) {
    hideLoadingProgress();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the register call in initView, so the fragment stops receiving reconnect events
    // once its view is gone.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
