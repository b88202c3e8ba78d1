/*
 * Loads a charger's work-mode settings from the server into one shared WorkModeModel, lets the
 * screen edit that model, then checks it and saves it back. getRemoteParam fills the model and
 * posts it. The setters change that same instance and post it again only for changes that alter
 * the list's rows. saveMode runs checkMode, builds a request from the current mode's fields and
 * reloads from the server once the save succeeds. chargerDeviceSn and plantUid must be set before
 * either network call, since both go with each request.
 */
package com.norverio.piles.workmode;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.SaveEvChargerRemoteParamRequest;
import com.norverio.common.net.response.GetEvChargerRemoteParamInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.piles.R;
import com.norverio.piles.workmode.adapter.WorkModeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Work mode of a charger, read from and saved to the cloud. Mode 1 charges at a set power;
 * mode 3 (intelligent) charges a set energy by the use-car time within up to three periods.
 * Typed values only change the model; structural changes (mode, times, periods) are posted so
 * the list is bound again.
 */
public class PileRemoteSetViewModel extends BaseViewModel {
    /**
     * Upper bound on charge periods in intelligent mode; addChargeTime stops adding once the list
     * holds this many.
     */
    public static final int MAX_CHARGE_TIME = 3;

    /**
     * Sent with both the load and the save request to pick the charger and its plant, so set them
     * before getRemoteParam or saveMode.
     */
    public String chargerDeviceSn;
    public String plantUid;

    /**
     * The single model every setter edits. The same instance is posted each time, so observers
     * always get this object and also see field changes that were stored without a post once they
     * rebind.
     */
    private final WorkModeModel workModeModel = new WorkModeModel();
    /**
     * setValue notifies active observers on every call even when the value is the same object,
     * which is what makes each repeated post below trigger a rebind.
     */
    private final MutableLiveData<WorkModeModel> _workModeModel = new MutableLiveData<>();
    public LiveData<WorkModeModel> workModeModelLiveData = _workModeModel;

    /**
     * Asks the screen to offer the modes to pick from.
     */
    public final SingleLiveEvent<Void> selectWorkModeEvent = new SingleLiveEvent<>();

    /**
     * The loading state shows when the request subscribes and the error state on failure; on
     * success every model field is overwritten from the response and the model is posted once at
     * the end.
     */
    public void getRemoteParam() {
        NetManager.getInstance().getEvChargerRemoteParamInfo(chargerDeviceSn, plantUid, true)
                .startSub(new XYObserver<GetEvChargerRemoteParamInfoResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(GetEvChargerRemoteParamInfoResponse data) {
                        lceState.showContent();
                        workModeModel.workMode = data.getWorkMode();
                        workModeModel.power = data.getChargePower();
                        workModeModel.powerUnit = data.getPowerUnit();
                        workModeModel.powerMin = data.getPowerMin();
                        workModeModel.powerMax = data.getPowerMax();
                        workModeModel.chargeEnergy = data.getChargeEnergy();
                        workModeModel.chargeUnit = data.getChargeUnit();
                        // A missing or unparsable use-car time becomes hour 0, minute 0; "07:45"
                        // gives hour 7, minute 45.
                        int[] useCar = parseTime(data.getUseCarTime());
                        workModeModel.useCarHour = useCar[0];
                        workModeModel.useCarMin = useCar[1];
                        // Cleared before refilling so a reload, such as the one after a successful
                        // save, replaces the periods instead of appending to them.
                        workModeModel.timeModelList.clear();
                        List<String> times = data.getChargeTimeList();
                        if (times != null) {
                            for (String time : times) {
                                // Each entry is read as "start-end", so "08:00-12:30" becomes 8:00
                                // to 12:30; an entry that does not split into exactly two parts on
                                // "-" is skipped rather than added as a blank period.
                                String[] range = time.split("-");
                                if (range.length == 2) {
                                    WorkModeModel.ChargeTimeModel model = new WorkModeModel.ChargeTimeModel();
                                    int[] start = parseTime(range[0]);
                                    int[] end = parseTime(range[1]);
                                    model.startHour = start[0];
                                    model.startMin = start[1];
                                    model.endHour = end[0];
                                    model.endMin = end[1];
                                    workModeModel.timeModelList.add(model);
                                }
                            }
                        }
                        _workModeModel.setValue(workModeModel);
                    }
                });
    }

    /**
     * "HH:mm" to {hour, minute}; anything else gives {0, 0}.
     */
    static int[] parseTime(String time) {
        // Null or empty input returns {0, 0} without any parsing.
        if (TextUtils.isEmpty(time)) {
            return new int[]{0, 0};
        }
        // A value with no colon is read as hours only, so "7" gives {7, 0} and "08:30" gives {8,
        // 30}; a non-numeric part such as "ab:30" makes the whole result {0, 0}.
        String[] parts = time.trim().split(":");
        try {
            return new int[]{Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0};
        } catch (NumberFormatException e) {
            return new int[]{0, 0};
        }
    }

    /**
     * Choosing intelligent mode with no periods adds one blank period, so mode 3 starts with the
     * one row that deleteChargeTime always keeps. Switching away leaves the periods in the model,
     * and saveMode sends them only for mode 3.
     */
    public void setWorkMode(int workMode) {
        workModeModel.workMode = workMode;
        if (workMode == 3 && workModeModel.timeModelList.isEmpty()) {
            workModeModel.timeModelList.add(new WorkModeModel.ChargeTimeModel());
        }
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Kept as the typed text and read back only by checkMode and saveMode, where empty or
     * non-numeric text fails the range check.
     */
    public void setRatedPower(String power) {
        workModeModel.power = power;
    }

    /**
     * Kept as text; checkMode rejects it at save unless it parses to a number above 0.
     */
    public void setChargeEnergy(String chargeEnergy) {
        workModeModel.chargeEnergy = chargeEnergy;
    }

    /**
     * Hour and minute are stored as given; saveMode later sends them through the model's
     * getUseCarTime.
     */
    public void setUseCarTime(int hour, int min) {
        workModeModel.useCarHour = hour;
        workModeModel.useCarMin = min;
        _workModeModel.setValue(workModeModel);
    }

    public void addChargeTime() {
        // At the cap the call neither adds nor posts, so with 3 periods another tap leaves the
        // list unchanged.
        if (workModeModel.timeModelList.size() >= MAX_CHARGE_TIME) {
            return;
        }
        workModeModel.timeModelList.add(new WorkModeModel.ChargeTimeModel());
        _workModeModel.setValue(workModeModel);
    }

    /**
     * position must be an index in timeModelList, or get throws; the period is edited in place and
     * the whole model is posted again.
     */
    public void setStartTime(int position, int hour, int min) {
        WorkModeModel.ChargeTimeModel model = workModeModel.timeModelList.get(position);
        model.startHour = hour;
        model.startMin = min;
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Same rule as setStartTime. An end equal to the start is accepted here and only rejected by
     * checkMode when saving.
     */
    public void setEndTime(int position, int hour, int min) {
        WorkModeModel.ChargeTimeModel model = workModeModel.timeModelList.get(position);
        model.endHour = hour;
        model.endMin = min;
        _workModeModel.setValue(workModeModel);
    }

    /**
     * The last period stays: intelligent mode needs at least one.
     */
    public void deleteChargeTime(int position) {
        // With one period left, or none, the call returns without removing or posting; otherwise
        // position must be a valid index.
        if (workModeModel.timeModelList.size() <= 1) {
            return;
        }
        workModeModel.timeModelList.remove(position);
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Checks the values of the current mode, then saves them. Returns the message id of the first
     * failed check, or 0 when the save was sent.
     */
    public int saveMode() {
        // A failed check stops the save before any request is built: the message is shown as a
        // toast and its id is returned to the caller.
        int error = checkMode();
        if (error != 0) {
            ToastUtils.showShort(error);
            return error;
        }
        SaveEvChargerRemoteParamRequest request = new SaveEvChargerRemoteParamRequest();
        request.setWorkMode(workModeModel.workMode);
        // Only the current mode's fields go into the request; for a mode other than 1 or 3 only
        // the mode number is sent.
        if (workModeModel.workMode == 1) {
            request.setChargePower(workModeModel.power);
        } else if (workModeModel.workMode == 3) {
            request.setChargeEnergy(workModeModel.chargeEnergy);
            request.setUseCarTime(workModeModel.getUseCarTime());
            // Periods are joined with commas, each as a start-end pair, so two periods give
            // "start1-end1,start2-end2": the same "start-end" shape getRemoteParam splits when
            // loading.
            StringBuilder times = new StringBuilder();
            for (WorkModeModel.ChargeTimeModel model : workModeModel.timeModelList) {
                if (times.length() > 0) {
                    times.append(",");
                }
                times.append(model.getStartTime()).append("-").append(model.getEndTime());
            }
            request.setChargeTime(times.toString());
        }
        // The loading dialog covers the request from subscribe to finish; on success the settings
        // are reloaded so the screen shows what the server stored.
        NetManager.getInstance().saveEvChargerRemoteParam(chargerDeviceSn, plantUid, request)
                .startSub(new XYObserver<Object>() {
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
                        ToastUtils.showShort(R.string.common_save_success);
                        getRemoteParam();
                    }
                });
        // 0 only means the request was sent; its outcome arrives later through the observer above.
        return 0;
    }

    /**
     * Mode 1: a power within [powerMin, powerMax]. Mode 3: a charge energy above 0 and periods
     * that do not start and end at the same time.
     */
    int checkMode() {
        // Both bounds are inclusive: with powerMin "1.4" and powerMax "7", a power of "7" passes
        // and "7.5" fails. A null or non-numeric power or bound is caught and reported as out of
        // range as well.
        if (workModeModel.workMode == 1) {
            try {
                float power = Float.parseFloat(workModeModel.power);
                if (power < Float.parseFloat(workModeModel.powerMin) || power > Float.parseFloat(workModeModel.powerMax)) {
                    return R.string.common_piles_power_out_of_range;
                }
            } catch (NumberFormatException | NullPointerException e) {
                return R.string.common_piles_power_out_of_range;
            }
        } else if (workModeModel.workMode == 3) {
            try {
                // A value of 0 or below, empty text and null all give this same message.
                if (Float.parseFloat(workModeModel.chargeEnergy) <= 0) {
                    return R.string.common_piles_input_charge_energy;
                }
            } catch (NumberFormatException | NullPointerException e) {
                return R.string.common_piles_input_charge_energy;
            }
            // The first period whose formatted start string equals its formatted end string fails
            // the whole check.
            for (WorkModeModel.ChargeTimeModel model : workModeModel.timeModelList) {
                if (model.getStartTime().equals(model.getEndTime())) {
                    return R.string.common_start_time_cant_bigger_end_time;
                }
            }
        }
        // Any other mode, or values that pass every check, give 0.
        return 0;
    }
}
