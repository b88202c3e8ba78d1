/*
 * Loads the data the settings menu depends on and runs its actions over one of two paths. The
 * cloud API is used when EmsDataManager holds a cloud serial number; otherwise it uses
 * EmsCmdManager calls or written data ids. getData sets dataModel.safety and then calls
 * setMenuData, which picks the menu keys, passes them through filterMenu, stores them and
 * refreshes. Each action shows the loading dialog and hides it again in every shown callback. On
 * success it fires a SingleLiveEvent that the fragment turns into a countdown, and on failure it
 * shows a toast when there is a message.
 */
package com.norverio.connection.ems.more;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreSettingViewModel extends BaseEmsViewModel<MoreSettingModel> {

  public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();
  public SingleLiveEvent<Void> resetFactorySuccess = new SingleLiveEvent<>();
  public SingleLiveEvent<Void> rebootEmsSystemSuccess = new SingleLiveEvent<>();

  /**
   * TextUtils.isEmpty treats both null and an empty serial number as the local path.
   */
  public boolean isFromNet() {
    return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
  }

  public void getData(Context context) {
    if (isFromNet()) {
      EmsNetUtils.getEmsSafety(EmsDataManager.getInstance().getCloudEmsSn())
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> {
                loadingDialogState.hideLoadingDialog();
                // Success needs error code "0" and non-null data. Any other reply shows error_msg
                // only when that message is non-empty, and in either case the menu is left
                // unchanged.
                if ("0".equals(result.getError_code()) && result.getData() != null) {
                  // safety is the country code converted by tenTo16Two, followed by the safety
                  // code converted the same way.
                  String country = LocalUtils.tenTo16Two(result.getData().getCountryCode());
                  String safetyHex = LocalUtils.tenTo16Two(result.getData().getSafetyCode());
                  dataModel.safety = country + safetyHex;
                  setMenuData();
                } else {
                  if (!TextUtils.isEmpty(result.getError_msg())) {
                    ToastUtils.showShort(result.getError_msg());
                  }
                }
              },
              (err) -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_data_error);
              });
    } else {
      loadingDialogState.showLoadingDialog();
      EmsCmdManager.getParamConfig(context, resultBean -> {
        loadingDialogState.hideLoadingDialog();
        // Without a safety type, safety keeps its earlier value (null on the first load), but the
        // menu is still built.
        if (resultBean.getSafetyType() != null) {
          this.dataModel.safety = resultBean.getSafetyType().getHexType();
        }
        setMenuData();
      }, () -> {
        loadingDialogState.hideLoadingDialog();
        ToastUtils.show(R.string.local_data_error);
      });
    }
  }

  public void setMenuData() {
    // Keys are added in a fixed order. For example, on the cloud path with isEms true, no ATS
    // support and a non-England safety, the list is DEVICE_RESTART, EMS_RESTART, 485_SETTINGS
    // before filtering.
    List<String> list = new ArrayList<>();
    if (!isFromNet()) {
      // Factory reset is offered only on the local path, because resetFactory has only a local
      // command.
      list.add("REMOTE_NLM_RESTORE_SETTINGS");
    }
    list.add("REMOTE_NLM_DEVICE_RESTART");
    if (isFromNet()) {
      if (EmsDataManager.getInstance().isEms()) {
        list.add("REMOTE_NLM_EMS_RESTART");
        list.add("REMOTE_NLM_485_SETTINGS");
      }
    } else if (BleDataManager.getInstance().getGotoType() == 1
        && EmsDataManager.getInstance().isEms()) {
      list.add("REMOTE_NLM_EMS_RESTART");
      list.add("REMOTE_NLM_485_SETTINGS");
    }
    // ATS appears only when there is no H1 and EmsDataManager reports ATS support.
    if (!dataModel.isWithH1() && EmsDataManager.getInstance().isSupportAts()) {
      list.add("REMOTE_NLM_ATS_SETTINGS");
    }

    if (dataModel.withG100Setting()) {
      list.add("REMOTE_NLM_G100");
    }

    EmsDataManager.getInstance().filterMenu(list);
    // Clearing first means each load replaces the old keys instead of appending to them.
    dataModel.menuKeuList.clear();
    dataModel.menuKeuList.addAll(list);
    refreshData();
  }

  public void reboot(Context context) {
    if (isFromNet()) {
      loadingDialogState.showLoadingDialog();
      EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn())
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> {
                loadingDialogState.hideLoadingDialog();
                if ("0".equals(result.getError_code())) {
                  rebootSuccess.call();
                } else {
                  if (!TextUtils.isEmpty(result.getError_msg())) {
                    ToastUtils.showShort(result.getError_msg());
                  }
                }
              },
              (err) -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
              });
    } else {
      loadingDialogState.showLoadingDialog();
      // The local reboot has success and failure callbacks, and both hide the loading dialog.
      EmsCmdManager.reboot(context, () -> {
        loadingDialogState.hideLoadingDialog();
        rebootSuccess.call();
      }, () -> {
        ToastUtils.showShort(R.string.local_set_failed);
        loadingDialogState.hideLoadingDialog();
      });
    }
  }

  public void resetFactory(Context context) {
    loadingDialogState.showLoadingDialog();
    EmsCmdManager.resetFactory(context, () -> {
      loadingDialogState.hideLoadingDialog();
      resetFactorySuccess.call();
    }, () -> {
      ToastUtils.showShort(R.string.local_set_failed);
      loadingDialogState.hideLoadingDialog();
    });
  }

  public List<SendDataBean> getRebootEmsSystemCmd() {
    List<SendDataBean> list = new ArrayList<>();
    // Every call sets "1" on the same emsRestart id held by the model. The write is tagged
    // "reboot_ems_system", the key that parseWriteDataEnd matches.
    dataModel.emsRestart.setValue("1");
    list.add(SendDataBean.emsWriteDataId("reboot_ems_system",
        DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(), dataModel.emsRestart)));
    return list;
  }

  public void rebootEmsSystemFromNet() {
    loadingDialogState.showLoadingDialog();
    EmsNetUtils.emsRebootSystem(EmsDataManager.getInstance().getCloudEmsSn())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
              loadingDialogState.hideLoadingDialog();
              if ("0".equals(result.getError_code())) {
                // The cloud system restart fires rebootSuccess rather than rebootEmsSystemSuccess,
                // so the fragment shows the 60-second countdown.
                rebootSuccess.call();
              } else {
                if (!TextUtils.isEmpty(result.getError_msg())) {
                  ToastUtils.showShort(result.getError_msg());
                }
              }
            },
            (err) -> {
              loadingDialogState.hideLoadingDialog();
              ToastUtils.showShort(R.string.local_set_failed);
            });
  }

  @Override
  protected boolean parseWriteDataEnd(ReceiveDataBean dataEndBean) {
    // Catches the end reply of the write built in getRebootEmsSystemCmd and returns true for it;
    // any other key is passed on to the base class.
    if ("reboot_ems_system".equals(dataEndBean.getFunKey())) {
      rebootEmsSystemSuccess.call();
      return true;
    }
    return super.parseWriteDataEnd(dataEndBean);
  }
}
