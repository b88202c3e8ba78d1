/*
 * Holds the state of a screen that collects up to three uploaded photos and submits or edits a
 * device promotion record. photoInfoList is one mutable list that keeps an "add photo" placeholder
 * as its last item while there is room. initPhoto must run first so that inserts at size() - 1
 * have a slot before that placeholder, and every change republishes the same list instance through
 * photoListLiveData. Uploads add a pending item at once, later fill in its URL or remove it on
 * failure, and getPhotoUrl joins the finished URLs. The other methods each wrap one NetManager
 * call, show the loading dialog while it runs and publish the result to their own LiveData.
 */
package com.norverio.plant.warranty;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PersonalDeviceRecordBean;
import com.norverio.common.net.response.PhotoInfoBean;
import com.norverio.common.net.response.UpLoadResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadExtendWarrantyViewModel extends BaseViewModel {
    /**
     * Counts photos, not the placeholder: the list reaches 3 photos plus the placeholder only for
     * a moment, because an insert that makes the size 4 removes the placeholder.
     */
    public static final int MAX_PHOTO_NUM = 3;
    public static final int MAX_PHOTO_SIZE = 5 * 1024 * 1024;
    public ArrayList<PhotoInfoBean> photoInfoList = new ArrayList<>();
    private final MutableLiveData<List<PhotoInfoBean>> _photoList = new MutableLiveData<>();
    public LiveData<List<PhotoInfoBean>> photoListLiveData = _photoList;

    public MutableLiveData<List<String>> addableDeviceSn = new MutableLiveData<>();
    public MutableLiveData<Boolean> addDevicePromotion = new MutableLiveData<>();
    public MutableLiveData<Boolean> editDevicePromotion = new MutableLiveData<>();
    public MutableLiveData<PersonalDeviceRecordBean> personalDeviceRecordBean = new MutableLiveData<>();

    public int enterType;
    public String snCode;
    public String devicePromotionId;
    public PersonalDeviceRecordBean recordBean;

    /**
     * True while the placeholder is in photoInfoList; deletePhoto reads it to decide whether to
     * put the placeholder back.
     */
    public boolean hadAdd = true;
    public boolean getDeviceSn = false;
    public boolean isEndUser = false;
    public int socialPlatform = -1;
    // State 1: the "add photo" placeholder item
    private final PhotoInfoBean addPhoto = new PhotoInfoBean(1, "", "");

    /**
     * Resets the list to the placeholder alone. Call this before any upload or addPhotoData, since
     * on an empty list their insert index size() - 1 is -1 and ArrayList.add throws.
     */
    public void initPhoto() {
        hadAdd = true;
        photoInfoList.clear();
        photoInfoList.add(addPhoto);
        _photoList.setValue(photoInfoList);
    }

    /**
     * Removing a photo frees a slot, so if the placeholder was dropped at the limit it is appended
     * again at the end. When called with the placeholder itself while hadAdd is still true, it
     * only removes it and publishes.
     */
    public void deletePhoto(PhotoInfoBean photoInfo) {
        photoInfoList.remove(photoInfo);
        if (!hadAdd) {
            photoInfoList.add(addPhoto);
            hadAdd = true;
        }
        _photoList.setValue(photoInfoList);
    }

    public void uploadPic(String path) {
        // Starts in state 2 with no URL, so getPhotoUrl skips it until onSuccess sets state 3 and
        // the server URL.
        PhotoInfoBean photoInfo = new PhotoInfoBean(2, path, "");
        final File file = FileUtils.getFileByPath(path);
        NetManager.getInstance().uploadFile1(1, file)
                .startSub(new XYObserver<UpLoadResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Inserts just before the placeholder. With 2 photos, [p1, p2, add]
                        // becomes [p1, p2, p3, add]; the size is 4 > 3, so the placeholder is
                        // removed.
                        photoInfoList.add(photoInfoList.size() - 1, photoInfo);
                        if (photoInfoList.size() > MAX_PHOTO_NUM) {
                            deletePhoto(addPhoto);
                            // Must come after deletePhoto: if hadAdd were already false there,
                            // deletePhoto would append the very placeholder it was asked to
                            // remove.
                            hadAdd = false;
                        } else {
                            _photoList.setValue(photoInfoList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Drops the pending item. If it was the third photo the placeholder comes
                        // back, so [p1, p2, p3] turns into [p1, p2, add].
                        deletePhoto(photoInfo);
                    }

                    @Override
                    public void onSuccess(UpLoadResponse model) {
                        photoInfo.state = 3;
                        photoInfo.urlPath = model.getDataUrl();
                        // setValue gets the same list object again; LiveData notifies observers on
                        // every setValue, so the in-place change to photoInfo still reaches them.
                        _photoList.setValue(photoInfoList);
                    }
                });
    }

    /**
     * Same insertion and limit rule as uploadPic, for an item that needs no upload. At the limit
     * the list is published twice, once inside deletePhoto and once below.
     */
    public void addPhotoData(PhotoInfoBean photoInfo) {
        photoInfoList.add(photoInfoList.size() - 1, photoInfo);
        if (photoInfoList.size() > MAX_PHOTO_NUM) {
            deletePhoto(addPhoto);
            hadAdd = false;
        }
        _photoList.setValue(photoInfoList);
    }

    public void getAddableDeviceSn() {
        NetManager.getInstance()
                .getAddableDeviceSn()
                .startSub(new XYObserver<List<String>>(false) {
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
                    public void onSuccess(List<String> model) {
                        // Set before publishing, so an observer reacting to the SN list already
                        // sees the flag.
                        getDeviceSn = true;
                        addableDeviceSn.setValue(model);
                    }
                });
    }

    /**
     * Joins the non-empty urlPath values with commas in list order. The placeholder and pending
     * uploads carry "" and are skipped, so two finished uploads "a" and "b" give "a,b", and none
     * give "".
     */
    public String getPhotoUrl() {
        StringBuilder sb = new StringBuilder();
        if (photoInfoList != null && !photoInfoList.isEmpty()) {
            for (PhotoInfoBean photoInfo : photoInfoList) {
                if (TextUtils.isEmpty(photoInfo.urlPath)) continue;
                if (sb.length() > 0) sb.append(",");
                sb.append(photoInfo.urlPath);
            }
        }
        return sb.toString();
    }

    /**
     * On success only a true flag is published; the response body is ignored.
     */
    public void addDevicePromotion(String sn, int type, String name, String tel) {
        NetManager.getInstance().addDevicePromotion(sn, type, name, tel)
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
                    public void onSuccess(Object model) {
                        addDevicePromotion.setValue(true);
                    }
                });
    }

    /**
     * Works like addDevicePromotion, but sends the promotion id and SN string to the edit request
     * and signals through editDevicePromotion.
     */
    public void editDevicePromotion(String devicePromotionId, String name, int socialPlatform, String socialPlatformName, String snString) {
        NetManager.getInstance().editDevicePromotion(devicePromotionId, name, socialPlatform, socialPlatformName, snString)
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
                    public void onSuccess(Object model) {
                        editDevicePromotion.setValue(true);
                    }
                });
    }

    /**
     * Publishes the fetched record unchanged to personalDeviceRecordBean.
     */
    public void getDevicePromotionDetail(String promotionId) {
        NetManager.getInstance()
                .getDevicePromotionDetail(promotionId)
                .startSub(new XYObserver<PersonalDeviceRecordBean>() {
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
                    public void onSuccess(PersonalDeviceRecordBean model) {
                        personalDeviceRecordBean.setValue(model);
                    }
                });
    }
}
