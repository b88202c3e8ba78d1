/*
 * Holds the plant tab's state: a PlantScreenModel of filters, the list of PlantModel cards and two
 * one-shot events for the view. Each filter setter changes the one screen model in place and posts
 * it again through screenModelLiveData, so observers receive the same object each time.
 * getPlantList hands the current filters to the shared plant repository, and parsePlantData turns
 * a list of PlantBean into cards and posts them. Card actions call the server and then either
 * patch the card and repost the list or fire refreshListEvent so the view reloads.
 */
package com.norverio.plant.plant;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.data.plant.PlantScreenModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.statistics.PlantStatisticsData;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetHomePlantStatisticsDataResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.model.PlantModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plant tab: filter state of the list, the plant cards built from the shared plant repository,
 * and the card actions (favourite, top, delete).
 */
public class TabPlantListViewModel extends BaseViewModel {

    /**
     * Backing list for the cards; the same instance is posted every time, and the positions passed
     * to the card actions index into it.
     */
    private final List<PlantModel> plantList = new ArrayList<>();
    private final MutableLiveData<List<PlantModel>> _plantList = new MutableLiveData<>();
    public LiveData<List<PlantModel>> plantListLiveData = _plantList;

    /**
     * Not final: setScreenModel swaps in another object, after which the setters below change that
     * new one.
     */
    private PlantScreenModel screenModel = new PlantScreenModel();
    /**
     * Created holding the initial screen model, so an observer gets the default filters as soon as
     * it subscribes.
     */
    private final MutableLiveData<PlantScreenModel> _screenModel = new MutableLiveData<>(screenModel);
    public LiveData<PlantScreenModel> screenModelLiveData = _screenModel;

    /**
     * Fires once per call and asks the view to reload the list.
     */
    public SingleLiveEvent<Void> refreshListEvent = new SingleLiveEvent<>();
    /**
     * Carries a plant uid to the view, which opens that plant's alarms.
     */
    public SingleLiveEvent<String> goAlarmListEvent = new SingleLiveEvent<>();

    public PlantStatisticsData plantStatisticsData;

    public boolean isScreen() {
        return screenModel.isScreen();
    }

    public void setOrderByIndex(String orderByIndex) {
        screenModel.orderByIndex = orderByIndex;
        _screenModel.setValue(screenModel);
    }

    /**
     * Keeps at most one running state: null clears the filter, any other value replaces what was
     * there, e.g. calling with 2 and then 3 leaves only 3.
     */
    public void setRunningState(Integer runningState) {
        screenModel.runningState.clear();
        if (runningState != null) {
            screenModel.runningState.add(runningState);
        }
        _screenModel.setValue(screenModel);
    }

    public void setSearchKey(String searchKey) {
        screenModel.searchKey = searchKey;
        _screenModel.setValue(screenModel);
    }

    public String getOfficeId() {
        return screenModel.searchOfficeIdArr;
    }

    public void setOfficeId(String searchOfficeIdArr) {
        screenModel.searchOfficeIdArr = searchOfficeIdArr;
        _screenModel.setValue(screenModel);
    }

    /**
     * Stores the caller's object itself, so later setters write into that instance.
     */
    public void setScreenModel(PlantScreenModel screenModel) {
        this.screenModel = screenModel;
        _screenModel.setValue(screenModel);
    }

    /**
     * Toggles the favourites filter.
     */
    public void changeFavourite() {
        screenModel.changeFavourite();
        _screenModel.setValue(screenModel);
    }

    /**
     * Shows only the favourites, as asked from outside the tab.
     */
    public void setFavorite() {
        // Unlike changeFavourite this only sets the flag to true, so calling it twice keeps the
        // favourites filter on.
        screenModel.displayFavorited = true;
        _screenModel.setValue(screenModel);
    }

    /**
     * The repository posts the pages; the first page also reloads the status counts.
     */
    public void getPlantList(boolean loadMore) {
        // The repository receives the screen model itself, so the filters in effect at call time
        // shape the request; the loaded page is not returned here.
        Injection.plant().requestInstallerPlantList(loadMore, screenModel);
        if (!loadMore) {
            // Only a fresh load refreshes the status counts; loading further pages leaves them as
            // they were.
            getPlantStatisticsData();
        }
    }

    private void getPlantStatisticsData() {
        NetManager.getInstance().getHomePlantStatisticsData().startSub(new XYObserver<GetHomePlantStatisticsDataResponse>() {
            @Override
            public void onSuccess(GetHomePlantStatisticsDataResponse result) {
                // The response is copied field by field into a new PlantStatisticsData, which is
                // then stored in the statistics repository.
                PlantStatisticsData bean = new PlantStatisticsData();
                bean.plantNumTotal = result.getPlantNumTotal();
                bean.plantNumNormal = result.getPlantNumNormal();
                bean.plantNumAlarm = result.getPlantNumAlarm();
                bean.plantNumOffline = result.getPlantNumOffline();
                bean.plantNumNotMonitor = result.getPlantNumNotMonitor();
                bean.plantNormalRate = result.getPlantNormalRate();
                bean.plantTotalCapacity = result.getPlantTotalCapacity();
                Injection.statistics().setPlantStatisticsData(bean);
            }
        });
    }

    /**
     * Rebuilds the cards from the repository's list (top plants first, as the repository keeps them).
     */
    public void parsePlantData(List<PlantBean> beans) {
        // Cleared first, so each call replaces all cards rather than appending; an empty beans
        // list posts an empty list.
        plantList.clear();
        for (PlantBean bean : beans) {
            PlantModel model = new PlantModel(bean, bean.getPlantUid());
            model.plantName = bean.getPlantName();
            model.plantPic = bean.getProjectPic();
            model.address = bean.getAddress();
            model.createDate = bean.getCreateDate();
            // Power and energy are formatted here once, each energy split by UnitUtils into a
            // scaled number and its unit text, so the card can bind text without converting.
            model.curPower = UnitUtils.getRoundString(bean.getPowerNow());
            model.systemPower = bean.getSystemPower();
            // The server flags arrive as ints and only 1 counts as true, so 0 or any other value
            // gives false.
            model.isTopping = bean.getIsTop() == 1;
            model.isFavourite = bean.getIsFavorite() == 1;
            model.isShare = bean.isShared();
            model.isPlant = bean.isPlant();
            model.isInstallMeter = bean.getIsInstallMeter() == 1;
            model.isInstallCharger = bean.getIsInstallCharger() == 1;
            model.ifInstallPv = bean.getIfInstallPv();
            model.aiSwitchOn = bean.getAiSwitchOn();
            model.plantType = bean.getType();
            model.plantStatus = bean.getRunningState();
            model.isPartOffline = bean.getIsPartOffline();
            model.onlineStatusChangeTime = bean.getOnlineStatusChangeTime();
            // Coordinates are kept as text made with String.valueOf.
            model.latitude = String.valueOf(bean.getLatitude());
            model.longitude = String.valueOf(bean.getLongitude());
            model.soc = bean.getSoc();
            model.todayEquivalentHours = bean.getTodayEquivalentHours();
            model.todayEnergy = UnitUtils.changeEnergyData(bean.getTodayEnergy());
            model.todayEnergyUnit = UnitUtils.getEnergyDataUnit(bean.getTodayEnergy());
            model.totalEnergy = UnitUtils.changeEnergyData(bean.getTotalEnergy());
            model.totalEnergyUnit = UnitUtils.getEnergyDataUnit(bean.getTotalEnergy());
            model.todayChgEnergy = UnitUtils.changeEnergyData(bean.getTodayChgEnergy());
            model.todayChgEnergyUnit = UnitUtils.getEnergyDataUnit(bean.getTodayChgEnergy());
            model.todayDisChgEnergy = UnitUtils.changeEnergyData(bean.getTodayDisChgEnergy());
            model.todayDisChgEnergyUnit = UnitUtils.getEnergyDataUnit(bean.getTodayDisChgEnergy());
            plantList.add(model);
        }
        // Posting the same list instance again still notifies observers, since setValue dispatches
        // on every call.
        _plantList.setValue(plantList);
    }

    public void addFavoritePlant(int position) {
        setFavourite(position, true);
    }

    public void deleteFavoritePlant(int position) {
        setFavourite(position, false);
    }

    /**
     * Marks the card at once; under the favourites filter an un-favoured plant leaves the list, so
     * the list is reloaded instead.
     */
    private void setFavourite(int position, boolean isFav) {
        // Read before the request, so position must be valid in plantList at call time; the
        // callback later changes this same object.
        PlantModel model = plantList.get(position);
        (isFav ? NetManager.getInstance().addFavoritePlant(model.plantUid)
                : NetManager.getInstance().deleteFavoritePlant(model.plantUid)).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object o) {
                // The repository's copy is set to the new state too, so it agrees with the card.
                Injection.plant().setPlantFavourite(model.plantUid, isFav);
                model.isFavourite = isFav;
                // Example: under the favourites filter, removing a favourite fires a reload so the
                // plant drops out; adding one, or removing without that filter, just reposts the
                // list with the flag changed.
                if (!isFav && screenModel.isFavouriteScreen()) {
                    refreshListEvent.call();
                } else {
                    _plantList.setValue(plantList);
                }
            }
        });
    }

    public void addTopPlant(String plantUid) {
        NetManager.getInstance().addTopPlant(plantUid).startSub(refreshObserver());
    }

    public void deleteTopPlant(String plantUid) {
        NetManager.getInstance().deleteTopPlant(plantUid).startSub(refreshObserver());
    }

    public void deletePlant(String plantUid, String password) {
        NetManager.getInstance().deletePlant(plantUid, password).startSub(refreshObserver());
    }

    public void deleteSharePlant(String plantUid) {
        NetManager.getInstance().deleteSharePlant(plantUid).startSub(refreshObserver());
    }

    /**
     * Top order and membership of the list come from the server, so these actions reload it.
     */
    private XYObserver<Object> refreshObserver() {
        // A new observer for each call, showing the loading dialog while the request runs and
        // asking the view to reload on success.
        return new XYObserver<Object>() {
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
            public void onSuccess(Object o) {
                refreshListEvent.call();
            }
        };
    }

    /**
     * The handle label of an alarming plant: reads the plant again and opens its alarms.
     */
    public void getPlantInfo(int position) {
        // position indexes plantList as last built by parsePlantData.
        NetManager.getInstance().getPlantInfo(plantList.get(position).plantUid).startSub(new XYObserver<PlantBasicInfo>() {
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
            public void onSuccess(PlantBasicInfo info) {
                // The uid sent to the view comes from the freshly read plant info, not from the
                // card.
                goAlarmListEvent.setValue(info.getPlantUid());
            }
        });
    }
}
