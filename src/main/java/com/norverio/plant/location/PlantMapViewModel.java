/*
 * Tracks the selected index in the repository's plant list and publishes one PlantMapModel at a
 * time through plantMapModelLiveData. Moving the index with nextPlantMap or prePlantMap, or
 * calling getSelectPlantPosition, resolves the plant's uid. The model is served from an in-memory
 * per-uid cache when present; otherwise the plant's position is fetched over the network,
 * formatted with units and cached. At the end of the loaded list, the next page is requested
 * instead of moving, and the activity re-resolves once the list updates.
 */
package com.norverio.plant.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantPositionResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PlantMapViewModel extends BaseViewModel {

    private final MutableLiveData<PlantMapModel> _plantMapModel = new MutableLiveData<>();
    public LiveData<PlantMapModel> plantMapModelLiveData = _plantMapModel;

    /**
     * Keyed by plant uid and never cleared while the view model lives, so revisiting a plant
     * republishes the same instance without a request.
     */
    private HashMap<String, PlantMapModel> mapModelHashMap = new HashMap<>();

    public boolean multiPlantMap = false;

    // 当前选中的电站
    public int selectPosition = -1;
    /**
     * Set by the activity when the repository signals the last page. clickNextByUser remembers a
     * forward swipe that hit the end of the loaded list.
     */
    public boolean noMoreData = false;
    public boolean clickNextByUser = false;

    public LocationBean myLocation;

    static class PlantMapModel {
        public String plantName;
        public String plantAddress;
        public String powerNow;
        public String todayEnergy;
        public String totalEnergy;
        public String plantPic;

        public double latitude;
        public double longitude;
    }

    /**
     * Past the loaded list with noMoreData set, it republishes the current plant so the strip
     * snaps back. Without noMoreData, it requests the next page for the end or installer user and
     * leaves the index unchanged. E.g. 10 plants at index 9 keeps index 9 until the page arrives.
     */
    public void nextPlantMap(boolean byUser) {
        clickNextByUser = byUser;
        if (selectPosition + 1 >= Injection.plant().getPlantList().size()) {
            if (noMoreData) {
                getSelectPlantPosition();
            } else {
                if (UserRepository.getInstance().isEndUser()) {
                    Injection.plant().requestEndUserPlantList(true);
                } else {
                    Injection.plant().requestInstallerPlantList(true);
                }
            }
            return;
        }
        clickNextByUser = false;
        selectPosition++;
        getSelectPlantPosition();
    }

    /**
     * At index 0 it only republishes, which rebuilds the strip and snaps it back.
     */
    public void prePlantMap() {
        if (selectPosition == 0) {
            getSelectPlantPosition();
            return;
        }
        selectPosition--;
        getSelectPlantPosition();
    }

    public int getCurPosition() {
        return selectPosition;
    }

    /**
     * Requires selectPosition to be within the current plant list.
     */
    public void getSelectPlantPosition() {
        getPlantPosition(Injection.plant().getPlantList().get(selectPosition).getPlantUid());
    }

    public void getPlantPosition(String plantUid) {
        if (mapModelHashMap.containsKey(plantUid)) {
            _plantMapModel.setValue(mapModelHashMap.get(plantUid));
            return;
        }
        NetManager.getInstance().getPlantPosition(plantUid)
                .startSub(new XYObserver<GetPlantPositionResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading dialog stays up from subscription start until onFinish.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GetPlantPositionResponse response) {
                        PlantMapModel model = new PlantMapModel();
                        model.plantName = response.getPlantName();
                        model.plantAddress = response.getAddress();
                        model.powerNow = UnitUtils.concatUnitW(response.getPowerNow());
                        model.todayEnergy = UnitUtils.changeUnitKwh(response.getTodayEnergy());
                        model.totalEnergy = UnitUtils.changeUnitKwh(response.getTotalEnergy());
                        model.plantPic = response.getProjectPic();
                        model.latitude = response.getLatitude();
                        model.longitude = response.getLongitude();
                        _plantMapModel.setValue(model);
                        // Only successful responses are cached, so a failed fetch is retried on
                        // the next visit.
                        mapModelHashMap.put(plantUid, model);
                    }
                });
    }

}
