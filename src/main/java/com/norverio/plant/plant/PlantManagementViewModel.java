/*
 * Keeps a paged list of the user's plants for a management screen and sends plant reorder
 * requests. getManagementPlantList fetches one page, turns each PlantBean into a PlantModel, and
 * appends it to a single shared list (or replaces the list on refresh). It then pushes that list
 * through LiveData and sets the loading state to content, error or no-more. editEndUserPlantSort
 * sends a new position for one plant and, if that fails, reloads the first page.
 */
package com.norverio.plant.plant;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.EditPlantSortEvent;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetManagementPlantListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlantManagementViewModel extends BaseViewModel {
    /**
     * Flipped to false after the first successful load and never set back to true here.
     */
    public boolean isFirst = true;
    /**
     * Last page number that loaded successfully; it changes only inside onSuccess.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    public boolean haveSelectedChanged = false;


    private final List<PlantModel> plantModelList = new ArrayList<>();
    /**
     * The LiveData always holds this same list instance, so each setValue hands observers the same
     * reference with its contents changed.
     */
    private final MutableLiveData<List<PlantModel>> _plantModelList = new MutableLiveData<>(plantModelList);
    public LiveData<List<PlantModel>> plantModelListLiveData = _plantModelList;

    /**
     * Flat per-row copy of the PlantBean fields the list needs.
     */
    static final class PlantModel {
        public String plantUid;
        public boolean isOwner;
        public String plantName;

        public int inverterNum;
        public int batteryNum;
        public int visitorNum;
        public int deviceNum;
        public boolean isPlant;

        public int plantType;
    }

    /**
     * 获取电站管理列表
     */
    public void getManagementPlantList(boolean isLoadMore) {
        // The page to ask for is worked out here, but pageNo is left alone, so a failed load-more
        // does not skip a page: with pageNo 3, a load-more asks for 4, and pageNo becomes 4 only
        // on success.
        int currentPageNo = isLoadMore ? pageNo + 1 : 1;
        NetManager.getInstance().getManagementPlantList(currentPageNo, pageSize).startSub(new XYObserver<GetManagementPlantListResponse>() {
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
            public void onSuccess(GetManagementPlantListResponse t) {
                lceState.showContent();
                isFirst = false;
                pageNo = isLoadMore ? pageNo + 1 : 1;
                if (!isLoadMore) {
                    // A refresh drops all rows loaded so far; a load-more keeps them and appends.
                    plantModelList.clear();
                }
                for (PlantBean plantBean : t.getList()) {
                    PlantModel plantModel = new PlantModel();
                    plantModel.plantUid = plantBean.getPlantUid();
                    plantModel.isOwner = plantBean.isOwner();
                    plantModel.plantName = plantBean.getPlantName();
                    plantModel.inverterNum = plantBean.getInverterQuantity();
                    plantModel.batteryNum = plantBean.getBatteryQuantity();
                    plantModel.visitorNum = plantBean.getVisitorQuantity();
                    plantModel.deviceNum = plantBean.getDeviceQuantity();
                    plantModel.isPlant = plantBean.isPlant();
                    plantModel.plantType = plantBean.getType();
                    plantModelList.add(plantModel);
                }

                _plantModelList.setValue(plantModelList);
                // A page shorter than pageSize marks the end, for example 7 rows against 10. A
                // full last page still shows content, and the next load-more that returns zero
                // rows then shows no-more.
                if (t.getList().size() < pageSize) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
            }
        });
    }

    /**
     * 编辑电站列表顺序
     */
    public void editEndUserPlantSort(String plantUid) {
        NetManager.getInstance().editEndUserPlantSort(plantUid).startSub(new XYObserver<Object>(false) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_plant_sort_failed));
                // On failure the first page is reloaded so the list shows the server's order again
                // instead of the local one.
                getManagementPlantList(false);
            }

            @Override
            public void onSuccess(Object o) {
                // Other listeners learn of the change through the event bus before the toast is
                // shown.
                EventBusUtil.postEvent(new EditPlantSortEvent());
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_plant_sort_success));
            }
        });
    }
}
