/*
 * Shows and edits a storage device's parallel settings over BLE: the mode, the total unit count,
 * the unit ID and, where offered, the wiring mode. initView wires pick lists that write choices
 * into the view model and observes its LiveData to redraw the rows; first display and
 * pull-to-refresh both send the view model's read commands through SendHelper. Replies come back
 * in receive, which routes each read reply by its function key to a view-model parser and, once a
 * write is acknowledged, finishes through complete. When a host activity has been passed in
 * through showData, the screen acts as a wizard step: back and save move to the previous or next
 * step instead of closing or toasting.
 */
package com.norverio.connection.ble.fragment.store.parallel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentStroreH2HighParallelLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.OperationPopupWindow;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreParallelFragmentNew extends BaseViewBindingFragment<FragmentStroreH2HighParallelLibBinding> implements IBaseInitFragment, IReceiveCallback {
    private BleStoreParallelViewModelNew mViewModel;
    private SendHelper sendHelper;
    /**
     * Built on the first tap and reused afterwards, because its choices (1 to 10) never change.
     */
    private ListItemPopView listParallelNumberPopView;
    /**
     * Backing lists reused across calls: getParallelNumberList and getParallelIdList clear and
     * refill them, so a list handed out earlier changes when its method runs again.
     */
    private ArrayList<DataCommonBean> commonBeanList2;
    private ArrayList<DataCommonBean> commonBeanList3;
    /**
     * Set by showData; while null, the screen runs standalone, so back finishes the activity and a
     * successful save only shows a toast.
     */
    private IBaseInitActivity initActivity;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The helper gets this fragment, which implements IReceiveCallback, so replies to every
        // read and write it sends are delivered to receive.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreParallelViewModelNew.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // The title depends on the view model's isChangeParallelTip flag at the moment the view is
        // built.
        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.isChangeParallelTip ? R.string.local_parallel_ac_couple : R.string.local_parallel_setting);
        // initActivity is checked when the button is clicked, so a host set after initView still
        // gets the last() call.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            if (initActivity != null) {
                initActivity.last();
            } else {
                mContext.finish();
            }
        });
        // Checked only once, here, so showData must run before initView for the button to read
        // "next step"; a later call still changes what back and complete do.
        if (initActivity != null) {
            mViewBinding.bntSave.setText(R.string.local_next_step);
        }

        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelModeStatus, view -> showModeListView());
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelTotalNumber, view -> showParallelNumberListView());
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelId, view -> showParallelIdListView());
        // A new popup is built on every tap, so its list and its current selection come from the
        // view model at that moment.
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelWiringMode, view -> {
            ListItemPopView listItemPopView = new ListItemPopView(mContext, mViewModel.getWiringModeList());
            listItemPopView.setSelectValue(mViewModel.getParallelWiringMode());
            listItemPopView.setOnItemClickListener((position, dataCommonBean) -> mViewModel.setParallelWiringMode(dataCommonBean.getValue()));
            listItemPopView.show(mContext.findViewById(R.id.ll_root));
        });
        // The operation popup drops down from the ID label, offset 100 px to the right and 10 px
        // down.
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelIdName, view ->
                new OperationPopupWindow(mContext).showAsDropDown(mViewBinding.tvParallelIdName, 100, 10));
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, view -> setParamData());
        // A null value is ignored; any other update redraws every row from the one model object.
        mViewModel.parallelModelLiveData.observe(this, parallelModel -> {
            if (parallelModel != null) {
                mViewBinding.tvParallelModeStatus.setText(mViewModel.getParallelModeName());
                mViewBinding.llParallelTotalNumber.setVisibility(parallelModel.isOpenParallel() ? View.VISIBLE : View.GONE);
                mViewBinding.tvParallelTotalNumber.setText(String.valueOf(parallelModel.parallelNumber));
                mViewBinding.tvParallelId.setText(parallelModel.parallelId);
                // The ID row needs parallel turned on and a count above zero. For example, with
                // parallel on and a count of 0, the count row shows but the ID row stays hidden
                // until a count is picked.
                mViewBinding.llParallelId.setVisibility(parallelModel.isOpenParallel() && parallelModel.parallelNumber > 0 ? View.VISIBLE : View.GONE);
                if (parallelModel.withParallelWiringMode && parallelModel.isOpenParallel()) {
                    mViewBinding.llParallelWiringMode.setVisibility(View.VISIBLE);
                    // The shown text is the name of the wiring-mode list entry whose value matches
                    // the model's stored wiring mode.
                    mViewBinding.tvParallelWiringMode.setText(DataCommonBean.getSelectValue(mViewModel.getWiringModeList(), parallelModel.parallelWiringMode).getName());
                } else {
                    mViewBinding.llParallelWiringMode.setVisibility(View.GONE);
                }
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; progress during the reload is shown by
            // getNewData instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getNewData();
        });
        getNewData();
    }

    private void getNewData() {
        showProgress();
        readData();
    }

    private void showModeListView() {
        ListItemPopView listItemPopView = new ListItemPopView(mContext, mViewModel.getModeList());
        listItemPopView.setSelectValue(String.valueOf(mViewModel.getParallelMode()));
        listItemPopView.setOnItemClickListener((position, dataCommonBean) -> mViewModel.setParallelMode(dataCommonBean.getValue()));
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelNumberListView() {
        // The cached popup is only re-pointed at the current count and listener before each show.
        if (listParallelNumberPopView == null) {
            listParallelNumberPopView = new ListItemPopView(mContext, getParallelNumberList());
        }
        listParallelNumberPopView.setSelectValue(String.valueOf(mViewModel.getParallelNumber()));
        listParallelNumberPopView.setOnItemClickListener((position, dataCommonBean) -> mViewModel.setParallelNumber(dataCommonBean.getValue()));
        listParallelNumberPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelIdListView() {
        // Rebuilt every time, because the ID choices depend on the count currently in the view
        // model.
        ListItemPopView listItemPopView = new ListItemPopView(mContext, getParallelIdList());
        listItemPopView.setSelectValue(mViewModel.getParallelId());
        listItemPopView.setOnItemClickListener((position, dataCommonBean) -> mViewModel.setParallelId(dataCommonBean.getValue()));
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void readData() {
        List<SendDataBean> sendDataBeans = mViewModel.getReadCmdList();
        // With no read commands there is nothing to send, so the method returns before sending
        // anything.
        if (sendDataBeans == null || sendDataBeans.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.readData(sendDataBeans);
    }

    private void setParamData() {
        List<SendDataBean> sendDataBeans = mViewModel.getWriteCmdList();
        // A null or empty write list means the view model refused the values, so nothing is sent.
        if (sendDataBeans == null || sendDataBeans.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.writeData(sendDataBeans);
    }

    /**
     * Offers the counts 1 through 10, each with the same string as its name and its value.
     */
    public List<DataCommonBean> getParallelNumberList() {
        if (commonBeanList2 == null) {
            commonBeanList2 = new ArrayList<>();
        } else {
            commonBeanList2.clear();
        }
        for (int i = 1; i < 11; i++) {
            commonBeanList2.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return commonBeanList2;
    }

    /**
     * Offers IDs from 0 up to one less than the current count. For example, a count of 3 gives
     * "0", "1" and "2", and a count of 0 gives an empty list.
     */
    public List<DataCommonBean> getParallelIdList() {
        if (commonBeanList3 == null) {
            commonBeanList3 = new ArrayList<>();
        } else {
            commonBeanList3.clear();
        }
        for (int i = 0; i < mViewModel.getParallelNumber(); i++) {
            commonBeanList3.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return commonBeanList3;
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Any exception raised while parsing or dispatching a reply is caught below, where
        // progress is hidden and the error is logged, so a malformed reply does not crash the
        // screen.
        try {
            // On an error code, progress is hidden without any message to the user.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                // Read replies go through receiveRead; a null result ends the read sequence and
                // hides progress.
                sendHelper.receiveRead(receiveDataBean, s -> {
                    if (s == null) {
                        hideProgress();
                        return;
                    }
                    // The reply is dispatched by the function key it was sent under, so each reply
                    // reaches the one parser that matches its layout.
                    if ("010336610003".equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData(receiveDataBean.getData());
                    } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseFunFlag(receiveDataBean.getData());
                    } else if (BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseParallelWiringMode(receiveDataBean.getData());
                    } else if ("01038F0D0010".equals(receiveDataBean.getFunKey())) {
                        if (mViewModel.isSupportFunFlag(receiveDataBean.getData())) {
                            sendHelper.exReadData(mViewModel.getFunFlagCmd());
                        }
                    }
                });
            } else {
                //写数据
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    complete();
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    @Override
    public void showData(IBaseInitActivity init) {
        initActivity = init;
    }

    /**
     * In wizard mode, the view model's skip-check flag is passed to the host before it moves on,
     * so the host has that flag set before next() runs.
     */
    private void complete() {
        if (initActivity != null) {
            initActivity.setSkipCheckDevice(mViewModel.isInitSkipCheckDevice());
            initActivity.next();
        } else {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }
}
