/*
 * Base for EMS screens that pair a view-binding layout with a BaseEmsViewModel and a SendHelper.
 * initView(Bundle) builds the view model by reflection, sets up the optional title bar, runs the
 * subclass initView hook, then observes the view model's model LiveData, which fills an optional
 * rv_content adapter through getItemList and then calls setDataView. Device replies arrive through
 * receive, which routes error codes, timeouts, reads and write completions to the view model's
 * parse hooks and closes the progress dialog. Once showData supplies an IBaseInitActivity, back
 * and complete move through that step flow instead of finishing the activity.
 */
package com.norverio.connection.ems.base;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.databinding.ViewTitleBarLibBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * M is the data model type and VM its view model; the VM class is read from the third type
 * argument at runtime.
 */
public abstract class BaseEmsFragment<B extends ViewBinding, M, VM extends BaseEmsViewModel<M>>
        extends BaseViewBindingFragment<B> implements IBaseInitFragment, IReceiveCallback {
    protected InfoAdapter infoAdapter;

    protected VM mViewModel;
    private boolean isVisibleToUser;
    //是否执行过加载数据操作
    private boolean isInit;
    protected IBaseInitActivity iBaseInitActivity;

    protected SendHelper sendHelper;

    /**
     * Returning 0 hides the title bar; subclasses return a string resource.
     */
    protected int getTitle(){
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Requires the concrete class to extend this one directly with concrete type arguments;
        // index 2 is VM, e.g. AddDeviceViewModel for AddDeviceFragment. If the lookup inside the
        // try fails, the exception is only printed.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            //通过反射得到VM的Class
            Class vmClass = (Class) type.getActualTypeArguments()[2];
            // Scoped to this fragment through ViewModelProvider(this), so the instance outlives
            // configuration changes of the fragment.
            mViewModel = (VM) new ViewModelProvider(this).get(vmClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper gets this fragment as its receive callback.
        this.sendHelper = new SendHelper(this);

        // Layouts without layout_title skip this; with it, a zero title hides the whole bar.
        View titleBarView = mRootView.findViewById(R.id.layout_title);
        if (titleBarView != null){
            ViewTitleBarLibBinding titleBarLibBinding = ViewTitleBarLibBinding.bind(titleBarView);
            int title = getTitle();
            if (title != 0){
                titleBarLibBinding.tvTitle.setText(title);
                titleBarLibBinding.ivBack.setImageResource(R.drawable.ic_back);
                ClickUtils.applySingleDebouncing(titleBarLibBinding.ivBack, v -> {
                    back();
                });
            } else {
                titleBarLibBinding.getRoot().setVisibility(View.GONE);
            }
        }

        // The subclass hook runs after mViewModel and sendHelper exist and after the title bar is
        // set, so subclasses can use both and override title-bar views.
        initView();
        RecyclerView rvContent = mRootView.findViewById(R.id.rv_content);
        if (rvContent != null) {
            infoAdapter = new InfoAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
            rvContent.setAdapter(infoAdapter);
        }

        // Observed with the fragment itself as owner; because the LiveData starts holding the
        // model, this fires once the fragment is started and again on each refreshData.
        mViewModel.getDataModelLiveData().observe(this, model -> {
            if (infoAdapter != null && model != null) {
                List<InfoItem> items = new ArrayList<>();
                // Subclasses append rows to the fresh list, which then replaces the adapter data
                // in full.
                getItemList(items, model);
                infoAdapter.setList(items);
            }
            if (model != null) {
                setDataView(model);
            }
        });

        SwipeRefreshLayout swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The spinner is hidden at once; any loading indicator comes from the work
                // refreshData starts.
                swipeRefreshLayout.setRefreshing(false);
                refreshData();
            });
        }
    }

    /**
     * 返回
     */
    protected void back(){
        if (iBaseInitActivity != null){
            iBaseInitActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * 完成
     */
    protected void complete(){
        if (iBaseInitActivity != null){
            iBaseInitActivity.next();
        }
    }

    protected void initView() {

    }

    protected void setDataView(M model) {

    }

    protected void getItemList(List<InfoItem> items, M model) {

    }

    /**
     * 作为一个步骤，提供通信功能
     *
     * @param iBaseInitActivity
     */
    @Override
    public void showData(IBaseInitActivity iBaseInitActivity) {
        this.iBaseInitActivity = iBaseInitActivity;
    }


    /**
     * 刷新数据
     */
    protected void refreshData(){
        mViewModel.getInfo(requireContext());
    }

    /**
     * 保存信息
     */
    protected void saveInfo() {
        // Nothing is saved when the layout has no rv_content adapter. The first row failing
        // checkData stops the save; after that both the view model's exCheckData and saveExCheck
        // must pass.
        if (infoAdapter != null) {
            for (InfoItem item : infoAdapter.getData()) {
                if (!item.checkData()) {
                    return;
                }
            }
            if (mViewModel.exCheckData() && saveExCheck()) {
                mViewModel.saveInfo(requireContext());
            }
        }
    }

    /**
     * 其它检验
     * @return true 通过检验，false 不通过检验
     */
    protected boolean saveExCheck(){
        return true;
    }


    /**
     * 加载中弹框再发送读取
     * @param list
     */
    protected void readData(List<SendDataBean> list){
        // A null or empty list sends nothing and shows no progress; writeData and reWriteData
        // follow the same guard.
        if (list == null || list.isEmpty()){
            return;
        }
        showProgress();
        sendHelper.readData(list);
    }

    /**
     * 加载中弹框再发送
     * @param list
     */
    protected void writeData(List<SendDataBean> list){
        if (list == null || list.isEmpty()){
            return;
        }
        showProgress();
        sendHelper.writeData(list);
    }

    /**
     * 加载中弹框再重新写入
     * @param list
     */
    protected void reWriteData(List<SendDataBean> list){
        if (list == null || list.isEmpty()){
            return;
        }
        showProgress();
        sendHelper.rewrite(list);
    }

    @Override
    public void receive(ReceiveDataBean writeData) {
        try {
            //写错误码
            if (writeData.isErrorCode()){
                hideProgress();
                mViewModel.parseErrorData(writeData);
                return;
            }
            //写超时
            if (writeData.isTimeOut()){
                // The toast depends on the reply's flag, but progress is hidden either way.
                if (writeData.isShowErrorToast()){
                    ToastUtils.showShort(R.string.local_timeout);
                }
                hideProgress();
                mViewModel.parseErrorData(writeData);
                return;
            }
            if (writeData.isRead()) {
                sendHelper.receiveRead(writeData, readDataByOrderList -> {
                    // A null list from receiveRead hides progress without parsing; otherwise the
                    // reply is parsed and exRead may send more, keeping progress shown.
                    if (readDataByOrderList == null) {
                        hideProgress();
                    } else {
                        mViewModel.parseReadData(writeData);
                        exRead(writeData);
                    }
                });
            } else {
                // The first callback runs per write receipt; the second runs on completion, where
                // parseWriteDataEnd returning true suppresses the success toast.
                sendHelper.receiveWrite(writeData, writeDataBean -> {
                    mViewModel.parseWriteReceiveData(writeDataBean);
                }, () -> {
                    hideProgress();
                    //还有执行流程
                    if (mViewModel.parseWriteDataEnd(writeData)){
                        return;
                    }
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception during handling hides progress and is only logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * 执行额外的读取
     */
    protected void exRead(ReceiveDataBean readData){
        // The view model chooses follow-up reads from the read reply; null or empty ends the
        // chain.
        List<SendDataBean> list = mViewModel.getExReadCmd(readData);
        if (list == null || list.isEmpty()){
            return;
        }
        showProgress();
        sendHelper.exReadData(list);
    }
}
