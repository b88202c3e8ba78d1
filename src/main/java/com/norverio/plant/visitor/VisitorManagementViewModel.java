/*
 * Holds a plant's visitor list for the visitor screen and runs the requests that page it, fetch a
 * visitor's permission options, change a visitor's permission and delete a share. Rows are fetched
 * by getVisitorList, kept in visitorModelList and published through visitorListLiveData.
 * getPermissionList records the chosen row in editPosition, which editVisitor later reads, so a
 * permission change needs a prior getPermissionList for that row. Page states go through lceState,
 * dialog spinners through ldState, and one-shot results through the SingleLiveEvent fields.
 */
package com.norverio.plant.visitor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetVisitorListResponse;
import com.norverio.common.net.response.PermissionBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.plant.visitor.data.PermissionModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VisitorManagementViewModel extends BaseViewModel {

    /**
     * Set to false after the first successful page load and never set back to true here.
     */
    public boolean isFirst = true;
    /**
     * Must be set before getVisitorList, which passes it unchanged as the plant key of the list
     * request.
     */
    public String plantUid;
    /**
     * Backing list reused across pages: refresh clears it, load-more appends to it, and the same
     * instance is posted to observers each time.
     */
    private final List<VisitorModel> visitorModelList = new ArrayList<>();
    private final MutableLiveData<List<VisitorModel>> _visitorModelList = new MutableLiveData<>();
    public LiveData<List<VisitorModel>> visitorListLiveData = _visitorModelList;
    /**
     * Permission options for the row at editPosition, kept so that opening the same row again
     * skips the network.
     */
    private final List<PermissionModel> permissionModelList = new ArrayList<>();
    public SingleLiveEvent<List<PermissionModel>> showPermissionListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<PermissionModel>> showPermissionTipEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> editVisitorSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> deleteVisitorSuccessEvent = new SingleLiveEvent<>();


    /**
     * Row index whose permissions were last requested; it is -1 until getPermissionList runs, and
     * editVisitor indexes visitorModelList with it.
     */
    private int editPosition = -1;
    /**
     * Last page loaded successfully; only onSuccess changes it, so a failed load-more asks for the
     * same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;


    public void getVisitorList(boolean isLoadMore) {
        // Refresh asks for page 1 and load-more for pageNo + 1; for example, after pages 1 and 2
        // have loaded, pageNo is 2 and load-more requests page 3.
        NetManager.getInstance().getVisitorList(plantUid, isLoadMore ? pageNo + 1 : 1, pageSize).startSub(new XYObserver<GetVisitorListResponse>() {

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
            public void onSuccess(GetVisitorListResponse response) {
                lceState.showContent();
                isFirst = false;
                pageNo=(isLoadMore?pageNo+1:1);
                if (!isLoadMore) {
                    // Refresh replaces the rows and empties the permission cache, so the next
                    // getPermissionList fetches again even for an unchanged position.
                    visitorModelList.clear();
                    permissionModelList.clear();
                }
                for (GetVisitorListResponse.ListBean bean : response.getList()) {
                    VisitorModel visitorModel = new VisitorModel();
                    visitorModel.visitorName = bean.getTargetUserName();
                    visitorModel.permission = bean.getSharePermissionName();
                    visitorModel.shareId = bean.getShareId();
                    visitorModel.targetUserId=bean.getTargetUserId();
                    visitorModel.headUrl=bean.getTargetUserHead();
                    visitorModelList.add(visitorModel);
                }
                _visitorModelList.setValue(visitorModelList);
                // A short page ends paging: with pageSize 10, a page of 7 rows reports no more,
                // while a full page of 10 leaves load-more open.
                if (response.getList().size() < pageSize) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
            }
        });

    }

    public void getPermissionList(int position, boolean isEdit) {

        // Same row with options already loaded: the cached list is sent again through the event
        // chosen by isEdit, with no request.
        if (editPosition == position && !permissionModelList.isEmpty()) {
            if (isEdit) {
                showPermissionListEvent.setValue(permissionModelList);
            } else {
                showPermissionTipEvent.setValue(permissionModelList);
            }
            return;
        }

        // editPosition is set and the cache is emptied before the request, so a failed request
        // leaves the cache empty and the next call fetches again.
        editPosition = position;
        permissionModelList.clear();
        // position must index visitorModelList; that row's visitor name and target user id select
        // whose permissions are fetched.
        NetManager.getInstance().getPermissionList(visitorModelList.get(position).visitorName,visitorModelList.get(position).targetUserId).startSub(new XYObserver<List<PermissionBean>>() {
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
            public void onSuccess(List<PermissionBean> response) {

                // The list is rebuilt from this response alone.
                permissionModelList.clear();

                for (PermissionBean bean : response) {
                    PermissionModel permissionModel = new PermissionModel();
                    permissionModel.permissionName = bean.getPermissionName();
                    permissionModel.permissionTip = bean.getPermissionTip();
                    permissionModel.permissionType = bean.getPermissionType();
                    permissionModelList.add(permissionModel);
                }

                // isEdit only decides which of the two events receives the same list.
                if (isEdit) {
                    showPermissionListEvent.setValue(permissionModelList);
                } else {
                    showPermissionTipEvent.setValue(permissionModelList);
                }
            }
        });
    }


    public void editVisitor(PermissionModel permissionModel) {

        // Sends the share id of the row picked by the last getPermissionList together with the
        // chosen option's type, so getPermissionList must have run first.
        NetManager.getInstance().editVisitor(visitorModelList.get(editPosition).shareId,permissionModel.permissionType).startSub(new XYObserver<Object>() {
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
                // Only the local row's permission label is updated; its index is then emitted
                // instead of the whole list being reloaded.
                visitorModelList.get(editPosition).permission=permissionModel.permissionName;
                editVisitorSuccessEvent.setValue(editPosition);
            }
        });

    }


    /**
     * shareId comes from the caller; success only fires deleteVisitorSuccessEvent and leaves
     * visitorModelList unchanged.
     */
    public void deleteVisitor(String shareId) {

        NetManager.getInstance().deleteVisitor(shareId).startSub(new XYObserver<Object>() {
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
                deleteVisitorSuccessEvent.call();
            }
        });
    }


    /**
     * Row data copied from each list response entry: editVisitor sends shareId, and visitorName
     * with targetUserId selects the permissions to fetch.
     */
    final static class VisitorModel {

        public String headUrl;
        public String visitorName;
        public String permission;
        public String shareId;
        public String targetUserId;
    }

}
