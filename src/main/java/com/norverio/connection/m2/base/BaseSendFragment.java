/*
 * Base for fragments that read device values over SendHelper, show them as InfoItem rows and write
 * edits back. initView(Bundle) creates the view model from the subclass's third type argument,
 * wires an optional title bar, RecyclerView and SwipeRefreshLayout, then starts the first read.
 * Replies arrive in receive, which splits errors, timeouts, reads and writes and hands parsing to
 * the view model. Parsed data reaches the screen through dataModelLiveData, which rebuilds the
 * rows and calls setDataView. Inside a ViewPager the first read waits until the page is visible
 * and initialised.
 */
package com.norverio.connection.m2.base;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.norverio.connection.bsaj.DeviceControlHelper;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSendFragment<B extends ViewBinding, M, T extends BaseSendViewModel<M>> extends BaseViewBindingFragment<B> implements IReceiveCallback, IBaseInitFragment {
    protected T mViewModel;
    protected InfoAdapter infoAdapter;
    protected SendHelper sendHelper;
    protected IBaseInitActivity iBaseInitActivity;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // The view model class is the third type argument of the concrete subclass
        Type type = getClass().getGenericSuperclass();
        // Works only when the concrete class directly extends a parameterized form of this type;
        // the cast sits outside the try, so any other shape throws ClassCastException.
        ParameterizedType pt = (ParameterizedType) type;
        try {
            // Index 2 is T, the view model type; if the lookup or creation fails, the error is
            // only printed and mViewModel stays null.
            Class<T> tClass = (Class<T>) pt.getActualTypeArguments()[2];
            mViewModel = new ViewModelProvider(this).get(tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment passes itself as the callback, so every reply comes back through receive.
        sendHelper = new SendHelper(this);
        View layoutTitle = mRootView.findViewById(R.id.layout_title);
        if (layoutTitle != null) {
            ViewTitleBarLibBinding titleBinding = ViewTitleBarLibBinding.bind(layoutTitle);
            // A non-empty getTitleString wins over getTitle. E.g. getTitle returning a string
            // resource with getTitleString "" shows that resource; with both at their defaults the
            // bar is hidden.
            if (getTitle() != 0 || !TextUtils.isEmpty(getTitleString())) {
                if (!TextUtils.isEmpty(getTitleString())) {
                    titleBinding.tvTitle.setText(getTitleString());
                } else {
                    titleBinding.tvTitle.setText(getTitle());
                }
                titleBinding.ivBack.setImageResource(R.drawable.ic_back);
                ClickUtils.applySingleDebouncing(titleBinding.ivBack, v -> back());
                // The save button exists only when a title is shown; with the bar hidden there is
                // no button calling saveData.
                if (withSave()) {
                    titleBinding.tvEnd.setText(R.string.local_save);
                    titleBinding.tvEnd.setVisibility(View.VISIBLE);
                    ClickUtils.applySingleDebouncing(titleBinding.tvEnd, v -> saveData());
                }
            } else {
                titleBinding.getRoot().setVisibility(View.GONE);
            }
        }
        infoAdapter = new InfoAdapter();
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_content);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setAdapter(infoAdapter);
        }

        // Each emission builds a fresh row list rather than patching the old one, and setDataView
        // runs after setList, so the adapter is already filled when it runs.
        mViewModel.dataModelLiveData.observe(this, data -> {
            if (infoAdapter != null && data != null) {
                List<InfoItem> list = new ArrayList<>();
                getItemList(list, data);
                infoAdapter.setList(list);
            }
            if (data != null) {
                setDataView(data);
            }
        });

        SwipeRefreshLayout swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            // The swipe spinner stops at once; readData's own progress dialog shows the load
            // instead.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                swipeRefreshLayout.setRefreshing(false);
                readData();
            });
        }
        // isInit is set only after the subclass initView, so a visibility change during setup
        // cannot start a read early.
        initView();
        isInit = true;
        getRealData();
    }

    /**
     * Both flags gate getRealData inside a ViewPager; the read starts on whichever of
     * setUserVisibleHint(true) or initView comes last.
     */
    private boolean isVisibleToUser;
    private boolean isInit;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (inViewPager()) {
            getRealData();
        }
    }

    /**
     * Example: in a ViewPager, setUserVisibleHint(true) before the view exists finds isInit false
     * and does nothing, and the later call from initView(Bundle) reads. Each later return to
     * visible reads again. Outside a ViewPager the call from initView reads unconditionally, and
     * setUserVisibleHint never calls this.
     */
    private void getRealData() {
        if (inViewPager()) {
            if (isVisibleToUser && isInit) {
                readData();
            }
        } else {
            readData();
        }
    }

    protected void initView() {
    }

    protected void setDataView(M data) {

    }

    /**
     * Subclasses append the rows for data to the supplied list, which starts empty.
     */
    protected void getItemList(List<InfoItem> infoItemList, M data) {
    }

    protected boolean inViewPager() {
        return false;
    }


    /**
     * Every overload ends in readData(List, boolean), which does nothing when the command list is
     * null or empty.
     */
    protected void readData() {
        readData(true);
    }

    protected void readData(boolean showLoading) {
        readData(mViewModel.getReadCmd(), showLoading);
    }

    protected void readData(List<SendDataBean> readCmd) {
        readData(readCmd, true);
    }

    protected void readData(List<SendDataBean> readCmd, boolean showLoading) {
        if (readCmd != null && !readCmd.isEmpty()) {
            if (showLoading) {
                showProgress();
            }
            // A null address list, the default from getReadAddress, sends the commands without bus
            // addressing.
            List<DeviceControlHelper.BusAddressInfo> busAddressInfoList = getReadAddress();
            if (busAddressInfoList != null) {
                sendHelper.readData(readCmd, busAddressInfoList);
            } else {
                sendHelper.readData(readCmd);
            }
        }
    }

    /**
     * Writes only when the rows pass the view model's checkData (skipped if there is no adapter)
     * and exCheckData also passes. Any exception while checking or building commands is logged,
     * and the save is dropped.
     */
    protected void saveData() {
        try {
            if ((infoAdapter == null || mViewModel.checkData(infoAdapter.getData())) && mViewModel.exCheckData()) {
                writeData(mViewModel.getWriteCmd());
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    protected void writeData(List<SendDataBean> writeCmd) {
        if (writeCmd != null && !writeCmd.isEmpty()) {
            showProgress(R.string.local_is_setting);
            // Writes follow the same address rule as reads, taking the list from getWriteAddress.
            List<DeviceControlHelper.BusAddressInfo> busAddressInfoList = getWriteAddress();
            if (busAddressInfoList != null) {
                sendHelper.writeData(writeCmd, busAddressInfoList);
            } else {
                sendHelper.writeData(writeCmd);
            }
        }
    }

    protected List<DeviceControlHelper.BusAddressInfo> getReadAddress() {
        return null;
    }

    protected List<DeviceControlHelper.BusAddressInfo> getWriteAddress() {
        return null;
    }

    /**
     * Error codes are checked before timeouts, and only a reply that is neither goes on to read or
     * write handling. Both failure branches mark lceState as error, let the view model parseError
     * and hide the progress; a timeout also toasts when the reply asks for it.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                mViewModel.lceState.showError();
                mViewModel.parseError(receiveDataBean);
                hideProgress();
            } else {
                if (receiveDataBean.isTimeOut()) {
                    mViewModel.lceState.showError();
                    mViewModel.parseError(receiveDataBean);
                    if (receiveDataBean.isShowErrorToast()) {
                        ToastUtils.showShort(R.string.local_timeout);
                    }
                    hideProgress();
                } else {
                    if (receiveDataBean.isRead()) {
                        // A non-null result means the read succeeded: the view model parses it and
                        // exRead may chain follow-up reads. A null result ends the read, hiding
                        // progress and calling endReadAction. Progress is not hidden on success in
                        // this branch.
                        sendHelper.receiveRead(receiveDataBean, result -> {
                            if (result != null) {
                                mViewModel.parseReadData(receiveDataBean);
                                exRead(receiveDataBean);
                            } else {
                                hideProgress();
                                mViewModel.endReadAction();
                            }
                        });
                    } else {
                        sendHelper.receiveWrite(receiveDataBean, () -> {
                            hideProgress();
                            // parseWriteData returning true means the view model dealt with the
                            // reply itself. False takes the default path: the next step when
                            // hosted by an init flow, or a success toast otherwise.
                            if (!mViewModel.parseWriteData(receiveDataBean)) {
                                if (isInitFun()) {
                                    complete();
                                } else {
                                    ToastUtils.showShort(R.string.local_set_success);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception while handling a reply hides the progress and is only logged.
            hideProgress();
            AppLog.d(exception.toString());
        }
    }

    /**
     * Follow-up reads come from getExReadCmd for this reply; null or empty ends the chain.
     */
    protected void exRead(ReceiveDataBean receiveDataBean) {
        List<SendDataBean> readCmd = mViewModel.getExReadCmd(receiveDataBean);
        if (readCmd != null && !readCmd.isEmpty()) {
            showProgress();
            sendHelper.exReadData(readCmd);
        }
    }


    protected boolean withSave() {
        return true;
    }

    /**
     * Inside an init flow back moves to the previous step; otherwise the hosting activity closes.
     */
    protected void back() {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * Outside an init flow complete does nothing.
     */
    protected void complete() {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.next();
        }
    }

    protected int getTitle() {
        return 0;
    }

    protected String getTitleString() {
        return "";
    }

    protected boolean isInitFun() {
        return iBaseInitActivity != null;
    }

    /**
     * Setting this host switches back, complete and isInitFun to init-flow behaviour.
     */
    @Override
    public void showData(IBaseInitActivity iBaseInitActivity) {
        this.iBaseInitActivity = iBaseInitActivity;
    }
}
