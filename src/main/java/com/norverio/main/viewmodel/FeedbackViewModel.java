/*
 * Drives a feedback form. It loads the feedback categories, runs a photo grid in which each picked
 * photo uploads on its own, and then submits the selected category ids, the uploaded photo URLs,
 * the text and the contact. All photo changes edit one ArrayList and post it again to _photoList.
 * A placeholder entry, addPhoto, stays last while fewer than MAX_PHOTO_NUM photos are present.
 * initPhoto must run before uploadPic, because uploads insert before the last element.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.FeedbackTypeBean;
import com.norverio.common.net.response.UpLoadResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FeedbackViewModel extends BaseViewModel {

    public static final int MAX_PHOTO_NUM = 3;

    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; nothing in this class checks a file against it.
     */
    public static final int MAX_PHOTO_SIZE = 3 * 1024 * 1024;//手机照片限制

    /**
     * The state values used here are 1 for the add placeholder, 2 while an upload runs, and 3 once
     * the server returned a URL.
     */
    public static final class PhotoInfo {
        public int state;

        public String localPath;

        public String urlPath;

        public PhotoInfo(int state, String localPath, String urlPath) {
            this.state = state;
            this.localPath = localPath;
            this.urlPath = urlPath;
        }
    }

    public boolean isFirst;

    public boolean showSelect = true;//是否显示点击弹窗

    /**
     * Tracks whether addPhoto is currently in photoInfoList; deletePhoto reads it to decide
     * whether to put the placeholder back.
     */
    public boolean hadAdd = true;//是否添加了添加按钮

    /**
     * Filled by the screen; uploadFeedback reads only the ids of these entries.
     */
    public List<FeedbackTypeBean> selectedClassify = new ArrayList<>();//已经选择的

    private final MutableLiveData<List<FeedbackTypeBean>> _selectClassify = new MutableLiveData<>();

    public LiveData<List<FeedbackTypeBean>> selectClassifyLiveData = _selectClassify;

    /**
     * The same list instance is posted on every change, so observers receive the same reference
     * with new contents.
     */
    private final ArrayList<PhotoInfo> photoInfoList = new ArrayList<>();

    private final MutableLiveData<List<PhotoInfo>> _photoList = new MutableLiveData<>();

    public LiveData<List<PhotoInfo>> photoListLiveData = _photoList;

    private final MutableLiveData<Boolean> _uploadSuccess = new MutableLiveData<>();

    public LiveData<Boolean> uploadSuccess = _uploadSuccess;


    /**
     * The single placeholder instance that is added and removed. Removal finds this very object,
     * so no second placeholder should be created.
     */
    private final PhotoInfo addPhoto = new PhotoInfo(1, "", "");

    public void getSelectClassify() {
        NetManager.getInstance().getFeedbackType().startSub(new XYObserver<List<FeedbackTypeBean>>() {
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

            // A failure shows the error page and does not call the base observer's onFailure.
            @Override
            public void onFailure(Throwable e) {
                lceState.showError();
            }

            @Override
            public void onSuccess(List<FeedbackTypeBean> data) {
                isFirst = false;
                lceState.showContent();
                _selectClassify.setValue(data);
            }
        });
    }

    /**
     * Each call appends another placeholder without clearing the list, so it is meant to run once
     * per form.
     */
    public void initPhoto() {
        hadAdd = true;
        photoInfoList.add(addPhoto);
        _photoList.setValue(photoInfoList);
    }

    /**
     * Removes the entry and, if the grid was full with no placeholder, adds addPhoto back at the
     * end. For example, three photos and no placeholder become two photos plus the placeholder.
     */
    public void deletePhoto(PhotoInfo photoInfo) {
        photoInfoList.remove(photoInfo);
        if (!hadAdd) {
            photoInfoList.add(addPhoto);
            hadAdd = true;
        }
        _photoList.setValue(photoInfoList);
    }

    public void uploadPic(final String filePath) {
        // Starts in state 2 with the local path and an empty URL until the upload succeeds.
        final PhotoInfo photoInfo = new PhotoInfo(2, filePath, "");
        NetManager.getInstance().uploadFile1(1, FileUtils.getFileByPath(filePath))
                .startSub(new XYObserver<UpLoadResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Inserting at size - 1 puts the photo before the placeholder. For
                        // example, [p1, p2, add] becomes [p1, p2, p3, add]; the size 4 is over 3,
                        // so the placeholder is removed. hadAdd is set false only after
                        // deletePhoto, otherwise deletePhoto would add the placeholder straight
                        // back.
                        photoInfoList.add(photoInfoList.size() - 1, photoInfo);
                        if (photoInfoList.size() > MAX_PHOTO_NUM) {
                            deletePhoto(addPhoto);
                            hadAdd = false;
                        } else {
                            _photoList.setValue(photoInfoList);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Removes the pending entry; if that entry had filled the grid, hadAdd is
                        // false and deletePhoto restores the placeholder.
                        deletePhoto(photoInfo);
                    }

                    @Override
                    public void onSuccess(UpLoadResponse data) {
                        // The captured photoInfo is updated in place, so the right entry changes
                        // even if other entries were added or removed meanwhile.
                        photoInfo.state = 3;
                        photoInfo.urlPath = data.getDataUrl();
                        _photoList.setValue(photoInfoList);
                    }
                });
    }

    public void uploadFeedback(String content,String contact) {
        ArrayList<String>typeIds=new ArrayList<>();
        ArrayList<String>picUrls=new ArrayList<>();
        for (FeedbackTypeBean selectedClassify : selectedClassify) {
            typeIds.add(selectedClassify.getId());
        }
        // Only entries with a non-empty urlPath are sent, which leaves out the placeholder and
        // photos still uploading or without a URL.
        for (PhotoInfo photoInfo : photoInfoList) {
            if (!StringUtils.isEmpty(photoInfo.urlPath)){
                picUrls.add(photoInfo.urlPath);
            }
        }
        NetManager.getInstance().addFeedback(typeIds, picUrls, content, contact)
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
                        // True is posted only on success; a failed submit posts nothing.
                        _uploadSuccess.setValue(true);
                    }
                });
    }
}
