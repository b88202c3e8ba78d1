/*
 * Keeps one shared, paged list of power plants and publishes its load state as a Resource through
 * a LiveData. Two request paths fill the same list. The end-user path pages straight through
 * NetManager. The installer path is filtered by a PlantScreenModel, and on a first load it fetches
 * pinned plants before page one. Both paths share pageNo, pageSize and plantList, so a request on
 * one path changes the paging state the other reads. Each success advances pageNo and sets that
 * path's own no-more flag. The lookup and edit methods change items of plantList in place and emit
 * nothing.
 */
package com.norverio.common.data.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.norverio.common.base.Resource;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.data.plant.PlantScreenModel;
import com.norverio.common.data.repository.api.IPlant;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetEndUserPlantListResponse;
import com.norverio.common.net.response.GetPlantListResponse;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class PlantDataRepository implements IPlant {

    /**
     * Set by each request (100 for end users, 10 for installers) and compared with the size of
     * each returned page to decide whether more pages exist.
     */
    private int pageSize;

    /**
     * Last page loaded successfully, counting from 1. Only onSuccess moves it, so a failed
     * load-more asks for the same page again next time.
     */
    private int pageNo = 1;

    /**
     * Last filter given to the two-argument installer request. The one-argument overload reuses
     * it, so that filter must have been set before the overload is first called.
     */
    private PlantScreenModel screenModel;

    /**
     * 置顶列表
     */
    private final List<PlantBean> topPlantList = new ArrayList<>();

    /**
     * 列表中的全部电站数据
     */
    private final List<PlantBean> plantList = new ArrayList<>();

    /**
     * Every value emitted carries this same plantList instance rather than a copy, so observers
     * also see later in-place edits.
     */
    private final MediatorLiveData<Resource<List<PlantBean>>> _plantListResource = new MediatorLiveData<>();

    public LiveData<Resource<List<PlantBean>>> plantListResLiveData = _plantListResource;

    /**
     * 终端用户电站是否已全部加载
     */
    private boolean noMoreEndUserPlant = false;
    /**
     * 安装商电站是否已全部加载
     */
    private boolean noMoreInstallerPlant = false;

    private PlantDataRepository() {
    }

    /**
     * Linear scan by plantUid. Returns -1 for a null or empty uid or when no plant matches.
     */
    @Override
    public int getPlantPositionInList(String plantUid) {
        if (!TextUtils.isEmpty(plantUid)) {
            for (int i = 0; i < plantList.size(); i++) {
                if (plantUid.equals(plantList.get(i).getPlantUid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public PlantBean getPlantInList(String plantUid) {
        if (!TextUtils.isEmpty(plantUid)) {
            for (PlantBean plantBean : plantList) {
                if (plantUid.equals(plantBean.getPlantUid())) {
                    return plantBean;
                }
            }
        }
        return null;
    }

    /**
     * plantUid must be non-null because equals is called on it. Only the first matching plant is
     * renamed, and no LiveData value is emitted.
     */
    @Override
    public void setPlantName(String plantUid, String plantName) {
        for (PlantBean plantBean : plantList) {
            if (plantUid.equals(plantBean.getPlantUid())) {
                plantBean.setPlantName(plantName);
                break;
            }
        }
    }

    @Override
    public void setPlantFavourite(String plantUid, boolean isFav) {
        for (PlantBean plantBean : plantList) {
            if (plantUid.equals(plantBean.getPlantUid())) {
                plantBean.setIsFavorite(isFav ? 1 : 0);
                break;
            }
        }
    }

    @Override
    public List<PlantBean> getPlantList() {
        // Returns the live internal list, so changes made by a caller alter the repository's state
        // directly.
        return plantList;
    }

    @Override
    public LiveData<Resource<List<PlantBean>>> getPlantListLiveData() {
        return plantListResLiveData;
    }

    @Override
    public void requestEndUserPlantList(boolean loadMore) {
        pageSize = 100;
        // Once the last page has been seen, a load-more re-emits noMore with the current list
        // without touching the network. A refresh (loadMore false) always goes ahead and clears
        // the flag.
        if (loadMore && noMoreEndUserPlant) {
            _plantListResource.setValue(Resource.noMore(plantList));
            return;
        }
        noMoreEndUserPlant = false;
        // This local shadows the field. The target page is computed now, but the field moves only
        // in onSuccess.
        int pageNo = loadMore ? this.pageNo + 1 : 1;
        NetManager.getInstance().getEndUserPlantList(pageNo, 1000)
                .startSub(new XYObserver<GetEndUserPlantListResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // A loading value carries no data; the list is sent again with the next
                        // success, noMore or error.
                        _plantListResource.setValue(Resource.loading(null));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // On error the plants already loaded are kept and sent along with the
                        // message.
                        _plantListResource.setValue(Resource.error(throwable.getMessage(), plantList));
                    }

                    @Override
                    public void onSuccess(GetEndUserPlantListResponse data) {
                        // For example, pageNo 2 with loadMore becomes 3, while a refresh resets it
                        // to 1.
                        PlantDataRepository.this.pageNo = loadMore ? PlantDataRepository.this.pageNo + 1 : 1;
                        if (!loadMore) {
                            //首次加载时清空列表
                            plantList.clear();
                        }
                        plantList.addAll(data.getList());
                        // A short page ends paging. For example, 37 items against pageSize 100
                        // marks no more, while a full 100 emits success and allows a further
                        // load-more.
                        if (data.getList().size() < pageSize) {
                            noMoreEndUserPlant = true;
                            _plantListResource.setValue(Resource.noMore(plantList));
                        } else {
                            _plantListResource.setValue(Resource.success(plantList, loadMore));
                        }
                    }
                });
    }


    @Override
    public void requestInstallerPlantList(boolean loadMore) {
        requestInstallerPlantList(loadMore, screenModel);
    }

    @Override
    public void requestInstallerPlantList(boolean loadMore, PlantScreenModel screenModel) {
        pageSize = 10;
        if (loadMore && noMoreInstallerPlant) {
            _plantListResource.setValue(Resource.noMore(plantList));
            return;
        }
        noMoreInstallerPlant = false;
        Observable<GetPlantListResponse> observable;
        // Stored before the requests are built, so a later one-argument load-more repeats this
        // filter.
        this.screenModel = screenModel;
        if (loadMore) {
            //加载更多时不查置顶电站，直接查下一页
            observable = Observable.just(1).flatMap(integer -> NetManager.getInstance().getPlantList(pageNo + 1, pageSize, screenModel.orderByIndex,
                    screenModel.disPlayAll, screenModel.displayMine, screenModel.displayCustom, screenModel.displayShared, screenModel.displayOthers,
                    screenModel.getGridNetTypeString(), screenModel.getInstallMeterString(), screenModel.getPayModeString(), screenModel.systemPowerLeast, screenModel.systemPowerMost,
                    screenModel.getRunningStateString(), screenModel.getTypeString(), screenModel.getUseTypeString(), screenModel.displayFavorited,
                    screenModel.displayPartOffline, screenModel.isBindCharger, screenModel.isInstallGen, screenModel.aiSwitchOn, screenModel.searchKey,
                    screenModel.country.code, screenModel.province.getCode(), screenModel.city.getCode(), screenModel.county.getCode(),
                    screenModel.searchOfficeIdArr, screenModel.plantAddress));
        } else {
            //首次加载先查置顶电站，再查第一页
            observable = NetManager.getInstance().getTopPlantList(screenModel.orderByIndex, screenModel.disPlayAll,
                    screenModel.displayMine, screenModel.displayCustom, screenModel.displayShared, screenModel.displayOthers,
                    screenModel.getGridNetTypeString(), screenModel.getInstallMeterString(), screenModel.getPayModeString(),
                    screenModel.systemPowerLeast, screenModel.systemPowerMost, screenModel.getRunningStateString(),
                    screenModel.getTypeString(), screenModel.getUseTypeString(), screenModel.displayFavorited,
                    screenModel.displayPartOffline, screenModel.isBindCharger, screenModel.isInstallGen, screenModel.aiSwitchOn, screenModel.searchKey,
                    screenModel.country.code, screenModel.province.getCode(), screenModel.city.getCode(), screenModel.county.getCode(),
                    screenModel.searchOfficeIdArr, screenModel.plantAddress).flatMap(response -> {
                // Pinned plants are replaced as soon as their response arrives, before page one
                // returns. If page one then fails, topPlantList already holds the new pins while
                // plantList keeps its old content.
                topPlantList.clear();
                topPlantList.addAll(response.getList());
                return NetManager.getInstance().getPlantList(1, pageSize, screenModel.orderByIndex,
                        screenModel.disPlayAll, screenModel.displayMine, screenModel.displayCustom, screenModel.displayShared, screenModel.displayOthers,
                        screenModel.getGridNetTypeString(), screenModel.getInstallMeterString(), screenModel.getPayModeString(),
                        screenModel.systemPowerLeast, screenModel.systemPowerMost, screenModel.getRunningStateString(),
                        screenModel.getTypeString(), screenModel.getUseTypeString(), screenModel.displayFavorited,
                        screenModel.displayPartOffline, screenModel.isBindCharger, screenModel.isInstallGen, screenModel.aiSwitchOn, screenModel.searchKey,
                        screenModel.country.code, screenModel.province.getCode(), screenModel.city.getCode(), screenModel.county.getCode(),
                        screenModel.searchOfficeIdArr, screenModel.plantAddress);
            });
        }
        // Subscribes at once. The callbacks use LiveData.setValue, which must be called on the
        // main thread.
        observable.subscribe(new LambdaObserver<>(new XYObserver<GetPlantListResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                _plantListResource.setValue(Resource.loading(null));
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                _plantListResource.setValue(Resource.error(throwable.getMessage(), plantList));
            }

            @Override
            public void onSuccess(GetPlantListResponse data) {
                PlantDataRepository.this.pageNo = loadMore ? PlantDataRepository.this.pageNo + 1 : 1;
                if (!loadMore) {
                    //首次加载时清空列表并放入置顶电站
                    plantList.clear();
                    // Pinned plants go first, then page one. With 2 pinned plants and 10 page
                    // items the list holds 12 entries.
                    plantList.addAll(topPlantList);
                }
                plantList.addAll(data.getList());
                // Only the page's own items are compared with pageSize, so pinned plants never
                // count toward ending paging.
                if (data.getList().size() < pageSize) {
                    noMoreInstallerPlant = true;
                    _plantListResource.setValue(Resource.noMore(plantList));
                } else {
                    _plantListResource.setValue(Resource.success(plantList, loadMore));
                }
            }
        }));
    }


}
