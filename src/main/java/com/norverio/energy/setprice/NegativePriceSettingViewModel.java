/*
 * Holds the on/off states of the negative-price and PV reduction switches and sends changes for
 * them to the server. Each edit shows a loading dialog from subscription until onFinish. A String
 * reply is read as a result code: "success" sets the LiveData to the status that was sent and
 * refreshes the shared plant info through getPlantInfo. "networkError", "notSupport" and
 * "needPrice" each open a tip dialog on the top activity. A reply that is not a String, or that
 * matches none of these codes, changes nothing. getPlantInfo writes the fresh plant back to shared
 * data, so screens that later read the selected plant see the saved values.
 */
package com.norverio.energy.setprice;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;

import io.reactivex.disposables.Disposable;

public class NegativePriceSettingViewModel extends BaseViewModel {

    /**
     * Drives the switch icons. The activity seeds these from plant info, and the edit calls update
     * them after success.
     */
    public MutableLiveData<Boolean> isNegativePriceOn = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSeducePvOn = new MutableLiveData<>();

    public MutableLiveData<Object> editNegativePrice = new MutableLiveData<>();


    public NegativePriceSettingViewModel() {
    }

    public void setNegativePriceOn(boolean on) {
        isNegativePriceOn.setValue(on);
    }

    public void setSeducePvOn(boolean on) {
        isSeducePvOn.setValue(on);
    }

    /**
     * status is the requested new state: 1 means on, and any other value means off.
     */
    public void editPlantNegativePriceStrategy(String plantUid, int status) {
        NetManager.getInstance().editPlantNegativePriceStrategy(plantUid, status).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // Paired with hideLoadingDialog in onFinish, so the dialog covers the whole
                // request.
                ldState.showLoadingDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // The reply is compared against fixed result-code strings, and anything else is
                // ignored.
                if (data != null && data instanceof String) {
                    if ("success".equals(data)) {
                        // The switch takes the value that was sent, not a value read back from the
                        // server.
                        if (status == 1) {
                            setNegativePriceOn(true);
                        } else {
                            setNegativePriceOn(false);
                        }
                        // Refreshes the shared plant so its stored strategy matches the change,
                        // for example when this screen's initData runs again.
                        getPlantInfo();
                    } else if ("networkError".equals(data)) {
                        showNetworkError();
                    }  else if ("notSupport".equals(data)) {
                        showNotSupport();
                    } else if ("needPrice".equals(data)) {
                        // Offers to open power-price setup for this plant.
                        showNeedPrice(plantUid);
                    }
                }
            }
        });
    }


    /**
     * Same flow as editPlantNegativePriceStrategy, applied to PV reduction. Its needPrice case
     * uses a dialog with its own message.
     */
    public void editPlantReducePv(String plantUid, int status) {
        NetManager.getInstance().editPlantReducePv(plantUid, status).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null && data instanceof String) {
                    if ("success".equals(data)) {
                        if (status == 1) {
                            setSeducePvOn(true);
                        } else {
                            setSeducePvOn(false);
                        }
                        getPlantInfo();
                    } else if ("networkError".equals(data)) {
                        showNetworkError();
                    }  else if ("notSupport".equals(data)) {
                        showNotSupport();
                    } else if ("needPrice".equals(data)) {
                        showNeedPvPrice(plantUid);
                    }
                }
            }
        });
    }

    /**
     * The dialog and its strings come from the activity currently on top, as reported by
     * ActivityUtils, not from a context held by this view model.
     */
    private static void showNeedPrice(String plantUid) {
        TipDialog dialog = new TipDialog(ActivityUtils.getTopActivity());
        dialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_please_configure_dynamic_electricity_purchase));
        dialog.setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_set_power_price), v -> {
            // Confirm opens price setting for the same plant that was being edited.
            RouteUtil.forwardSetPowerPrice(plantUid);
            return true;
        });
        dialog.show();
    }

    private static void showNeedPvPrice(String plantUid) {
        TipDialog dialog = new TipDialog(ActivityUtils.getTopActivity());
        dialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_configure_dynamic_purchase_pricing));
        dialog.setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_set_power_price), v -> {
            RouteUtil.forwardSetPowerPrice(plantUid);
            return true;
        });
        dialog.show();
    }

    /**
     * Confirm has no action apart from its return value.
     */
    private static void showNotSupport() {
        TipDialog dialog = new TipDialog(ActivityUtils.getTopActivity());
        dialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_Please_upgrade_firmware_try_again));
        dialog.setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_ok), v -> {
            return true;
        });
        dialog.show();
    }

    private static void showNetworkError() {
        TipDialog dialog = new TipDialog(ActivityUtils.getTopActivity());
        dialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_Device_network_error_please_retry));
        dialog.setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_ok), v -> {
            return true;
        });
        dialog.show();
    }


    /**
     * Fetches info for the currently selected plant and replaces the shared selection on success.
     * It does nothing when no plant is selected, and its callbacks add no handling beyond the
     * XYObserver defaults.
     */
    public void getPlantInfo() {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
            NetManager.getInstance().getPlantInfo(plantBasicInfo.getPlantUid()).startSub(new XYObserver<PlantBasicInfo>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(PlantBasicInfo data) {
                    Injection.shareData().setSelectPlantInfo(data);
                }
            });
        }
    }
}
