/*
 * Keeps a plant's load monitoring modules and tracks which one is shown. getModuleList fills a
 * private list of full module beans, publishes only their SNs, and drops curLoadModuleSn when the
 * server no longer lists it. addModule and deleteModule change the server side, adjust
 * curLoadModuleSn, and fire refreshDataEvent so the screen reloads the list. Each request takes
 * the plant UID as an argument, so the plantUid field is not read here.
 */
package com.norverio.plant.load;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantMeterModuleBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Load monitoring modules of plant plantUid: their SNs, the one shown (curLoadModuleSn), and
 * adding or removing one, after which the list is read again.
 */
public class LoadMonitoringViewModel extends BaseViewModel {

    public String plantUid;
    public String curLoadModuleSn;
    public boolean isFirst = true;

    /**
     * Full beans from the last successful load, kept for getPlantModuleBean; the list is empty
     * until a load succeeds.
     */
    private final List<PlantMeterModuleBean> moduleList = new ArrayList<>();
    private final MutableLiveData<List<String>> _moduleList = new MutableLiveData<>();
    /**
     * Observers get only the SNs; the details stay behind getPlantModuleBean.
     */
    public LiveData<List<String>> moduleListViewModelLiveData = _moduleList;
    public SingleLiveEvent<Void> refreshDataEvent = new SingleLiveEvent<>();

    public void setCurrSn(String sn) {
        curLoadModuleSn = sn;
    }

    /**
     * Searches the last loaded modules in order and returns null when no SN matches or nothing has
     * loaded yet. TextUtils.equals accepts a null SN on either side.
     */
    public PlantMeterModuleBean getPlantModuleBean(String moduleSn) {
        for (PlantMeterModuleBean bean : moduleList) {
            if (TextUtils.equals(moduleSn, bean.getModuleSn())) {
                return bean;
            }
        }
        return null;
    }

    public void getModuleList(String plantUid) {
        NetManager.getInstance().getPlantMeterModuleList(plantUid).startSub(new XYObserver<List<PlantMeterModuleBean>>() {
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
            public void onSuccess(List<PlantMeterModuleBean> list) {
                lceState.showContent();
                isFirst = false;
                // The cache is cleared before refilling, so a null response leaves it empty rather
                // than stale.
                moduleList.clear();
                List<String> snList = new ArrayList<>();
                if (list != null) {
                    moduleList.addAll(list);
                    for (PlantMeterModuleBean bean : list) {
                        snList.add(bean.getModuleSn());
                    }
                }
                // A module that is gone (deleted elsewhere) is no longer the one shown.
                if (!snList.contains(curLoadModuleSn)) {
                    curLoadModuleSn = null;
                }
                // The SNs are posted after curLoadModuleSn is settled, so an observer that reads
                // it sees the value that matches this list.
                _moduleList.setValue(snList);
            }
        });
    }

    public void addModule(String plantUid, String moduleSn) {
        NetManager.getInstance().addPlantMeterModule(plantUid, moduleSn).startSub(new XYObserver<Object>() {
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
                // The new SN becomes current before the reload; the list that follows keeps it
                // current as long as the server returns it.
                curLoadModuleSn = moduleSn;
                refreshDataEvent.call();
            }
        });
    }

    public void deleteModule(String plantUid, String moduleSn, String password) {
        NetManager.getInstance().deletePlantMeterModule(plantUid, moduleSn, password).startSub(new XYObserver<Object>() {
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
                // Cleared outright, so the reload starts with no current module.
                curLoadModuleSn = null;
                refreshDataEvent.call();
            }
        });
    }
}
