/*
 * Loads pages of end-user customers filtered by a keyword and an office id, and accumulates them
 * into one list published to the screen. State codes report each load as loading, error, content
 * or no more. pageNo tracks the last page that loaded successfully, and it advances only in the
 * success callback. Deleting a customer sends a request and fires a one-shot event on success,
 * leaving the refresh to the screen.
 */
package com.norverio.main.my.customer;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetCustomListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerViewModel extends BaseViewModel {
    /**
     * This is the single accumulating list, and the same instance is published after every
     * successful load.
     */
    private final List<CustomerModel> customerModelList = new ArrayList<>();
    private final MutableLiveData<List<CustomerModel>> _customerModelList = new MutableLiveData<>();
    public LiveData<List<CustomerModel>> customerListLiveData = _customerModelList;
    public final SingleLiveEvent<Void> deleteEndUserSuccessEvent = new SingleLiveEvent<>();
    public String registerDeviceSn;
    public int registerPlantType;
    /**
     * pageNo is the last page that loaded successfully, and it starts at 1. Pages hold pageSize
     * (10) rows.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    public String keyword = "";
    /**
     * Turns false after the first successful load, and nothing here sets it back to true.
     */
    public boolean isFirst = true;
    private final MutableLiveData<String> _officeId = new MutableLiveData<>("");
    public LiveData<String> officeIdLiveData = _officeId;

    public MyCustomerViewModel() {
    }

    public void setOfficeId(String officeId) {
        _officeId.setValue(officeId);
    }

    public String getOfficeId() {
        // Both null and empty values are returned as "", so the request never receives null for
        // the office.
        if (TextUtils.isEmpty(_officeId.getValue())) {
            return "";
        }
        return _officeId.getValue();
    }


    public void getCustomerList(boolean isLoadMore) {
        // Load-more asks for pageNo + 1, and every other load asks for page 1. For example, once
        // pages 1 and 2 have loaded, pageNo is 2 and load-more requests page 3.
        NetManager.getInstance().getCustomerList(keyword, getOfficeId(), isLoadMore ? pageNo + 1 : 1, pageSize).startSub(new XYObserver<List<GetCustomListBean>>() {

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
            public void onSuccess(List<GetCustomListBean> getCustomListBeans) {
                // pageNo advances only here on success, so a failed load-more asks for the same
                // page again. A fresh load resets it to 1.
                pageNo = isLoadMore ? ++pageNo : 1;
                if (!isLoadMore) {
                    customerModelList.clear();
                }
                for (GetCustomListBean bean : getCustomListBeans) {
                    // Uses the login name as the name. The contact is the email on the overseas
                    // node and the phone otherwise.
                    customerModelList.add(new CustomerModel(bean.getUserId(), bean.getLoginName(), EnvironmentUtils.isOverSeasNode() ? bean.getEmail() : bean.getPhone(),
                            bean.getUserHead(), bean.getCreateDate(), bean.getResetPassType()));
                }
                _customerModelList.setValue(customerModelList);
                // A page shorter than pageSize marks the end. For example, 7 rows yields no-more.
                // A full final page of 10 shows content, and the next load-more then returns fewer
                // rows and ends paging.
                if (getCustomListBeans.size() < pageSize) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
                isFirst = false;
            }
        });
    }

    public void deleteCustomer(CustomerModel customerModel) {
        // Only the remote record is deleted here, and the local list keeps the row until the next
        // load.
        NetManager.getInstance().deleteEndUser(customerModel.userId).startSub(new XYObserver<Object>() {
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
                // Fires the one-shot success event that the screen observes to refresh the list.
                deleteEndUserSuccessEvent.call();
            }
        });
    }

    /**
     * Holds one customer row, built from a list response bean, with the contact already chosen by
     * node.
     */
    static final class CustomerModel {
        public String userId;
        public String name;
        public String contactInformation;
        public String headUrl;
        public String createDate;
        public int resetPassType;

        public CustomerModel(String userId, String name, String contactInformation, String headUrl, String createDate, int resetPassType) {
            this.userId = userId;
            this.name = name;
            this.contactInformation = contactInformation;
            this.headUrl = headUrl;
            this.createDate = createDate;
            this.resetPassType = resetPassType;
        }

    }
}
