/*
 * Holds the state for a smart action detail screen and loads two lists for the plant in plantUid:
 * option strings into optionList and the plant's device serial numbers into deviceSnList. plantUid
 * must be set before either loader runs, because both pass it to NetManager. getDeviceSnStr reads
 * whatever deviceSnList holds at that moment, so it reflects the last successful
 * getPlantDeviceSnList response.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartActionDetailViewModel extends BaseViewModel {

    public String deviceSn;
    public String plantUid;
    public String parentKeyFlag;
    public int enterType;
    public String deviceName;
    public int deviceType;
    public String baseOptionStr;
    public boolean isEdit;
    public int pos;
    public String imgUrl;
    /**
     * Cleared and refilled in place on each successful option load, so any holder of this list
     * reference sees the new contents.
     */
    public List<String> optionList = new ArrayList<>();

    public int deviceCategoryId;
    public String deviceCategoryName;
    public List<String> chooseSnList = new ArrayList<>();
    public MutableLiveData<List<String>> deviceSnList = new MutableLiveData<>();
    /**
     * False from the start of each serial-number request until that request succeeds; a failed
     * request leaves it false.
     */
    public boolean getDeviceSnData;
    public void getSmartOptionData(int type) {
        NetManager.getInstance().getSmartOptionData(plantUid, type)
                .startSub(new XYObserver<List<String>>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(List<String> list) {
                        // A null response keeps the previous options instead of clearing them.
                        if (list != null ) {
                            optionList.clear();
                            optionList.addAll(list);
                        }
                    }
                });
    }

    public void getPlantDeviceSnList(){
        // Reset before the request so that a true left by an earlier call does not survive a
        // reload that fails.
        getDeviceSnData=false;
        NetManager.getInstance().getPlantDeviceSnList(plantUid)
                .startSub(new XYObserver<List<String>>() {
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
                    public void onSuccess(List<String> list) {
                        getDeviceSnData=true;
                        deviceSnList.setValue(list);
                    }
                });
    }

    /**
     * Joins the serial numbers with commas and no spaces, e.g. ["A1", "B2"] gives "A1,B2". It
     * returns an empty string when no list has arrived yet or the list is empty.
     */
    public String getDeviceSnStr(){
        StringBuilder stringBuilder=new StringBuilder();
        List<String> list=deviceSnList.getValue();
        if (list!=null && !list.isEmpty()){
            for (String str :list){
                // A comma goes only before elements after the first, so the result has no leading
                // or trailing separator.
                if (stringBuilder.length()>0){
                    stringBuilder.append(",");
                }
                stringBuilder.append(str);
            }
        }
        return stringBuilder.toString();
    }
}
