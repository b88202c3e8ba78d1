/*
 * Reads and edits parallel settings: mode, total number, this unit's id and, where supported,
 * wiring mode. initView registers an observer on the view model's parallelModelLiveData and starts
 * a read through SendHelper. Replies come back through receive, which passes them by function key
 * to the view model's parsers, and the observer renders the result. Pickers write selections into
 * the view model, and the save button sends its write commands. After a successful write, complete
 * either advances the host step flow set by showData or shows a success toast.
 */
package com.norverio.connection.ble.fragment.store.parallel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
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
public class BleStoreParallelFragment extends BaseFragment<FragmentStroreH2HighParallelLibBinding> implements IBaseInitFragment, IReceiveCallback {
    /**
     * Created in initView with this fragment as the owner, so it survives configuration changes
     * along with the fragment.
     */
    private BleStoreParallelViewModel mViewModel;
    /**
     * Built with this fragment, so replies to its reads and writes arrive in receive.
     */
    private SendHelper sendHelper;
    /**
     * Set by showData. If it is non-null, the screen is one step of a flow: back calls last, save
     * success calls next, and the button reads "next step".
     */
    private IBaseInitActivity initActivity;
    private ArrayList<DataCommonBean> commonBeanList1;
    private ArrayList<DataCommonBean> commonBeanList2;
    private ArrayList<DataCommonBean> commonBeanList3;
    /**
     * Cached after the first show; showModeListView resets its selection and listener on each
     * show.
     */
    private ListItemPopView listModePopView;
    /**
     * Cached after the first show, so it keeps the list built then; that list is always 1 to 10.
     */
    private ListItemPopView listParallelNumberPopView;

    @Override
    public void initView(Bundle bundle) {
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreParallelViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_parallel_setting);
        // This is checked once, when the view is created, so showData must run before initView for
        // the button label to change.
        if(initActivity !=null){
            mViewBinding.bntSave.setText(R.string.local_next_step);
        }
        // Mode "0" hides the total number row, the id row and the wiring mode row. Otherwise the
        // id row also needs a number above 0. For example, mode "1" with number 3 shows both rows,
        // and the id picker offers 0 to 2.
        mViewModel.parallelModelLiveData.observe(this, parallelMode -> {
            if(parallelMode !=null){
                mViewBinding.tvParallelModeStatus.setText(DataCommonBean.getSelectValue(mViewModel.getModeList(),parallelMode.parallelMode).getName());
                mViewBinding.llParallelTotalNumber.setVisibility("0".equals(parallelMode.parallelMode)?View.GONE:View.VISIBLE);
                mViewBinding.tvParallelTotalNumber.setText(String.valueOf(parallelMode.parallelNumber));
                mViewBinding.tvParallelId.setText(parallelMode.parallelId);
                mViewBinding.llParallelId.setVisibility((!"0".equals(parallelMode.parallelMode) && parallelMode.parallelNumber>0)? View.VISIBLE:View.GONE);
                // The wiring mode row appears only when the model reports wiring mode support and
                // the mode is not "0".
                if(!parallelMode.withParallelWiringMode || ("0".equals(parallelMode.parallelMode))){
                    mViewBinding.llParallelWiringMode.setVisibility(View.GONE);
                }else{
                    mViewBinding.llParallelWiringMode.setVisibility(View.VISIBLE);
                    mViewBinding.tvParallelWiringMode.setText(DataCommonBean.getSelectValue(mViewModel.getWiringModeList(),parallelMode.parallelWiringMode).getName());
                }
            }
        });
        // The read starts after the observer is registered, so the first parsed data is rendered.
        getNewData();
    }

    private void getNewData() {
        showProgress();
        readData();
    }

    @Override
    public void setListener() {
        // The swipe spinner stops at once; the progress dialog from getNewData shows the load
        // instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getNewData();
        });
        // Each click target is debounced, so a fast double tap does not open two pickers or send
        // two writes.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelModeStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelTotalNumber, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelId, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelWiringMode, this::onBindWiringModeClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelIdName, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind6Click);
    }

    public void onBind1Click(View view) {
        if(initActivity !=null){
            initActivity.last();
        }else{
            // Outside a step flow, back closes the hosting activity.
            mContext.finish();
        }
    }

    public void onBind2Click(View view) {
        showModeListView();
    }

    public void onBind3Click(View view) {
        showParallelNumberListView();
    }

    public void onBind4Click(View view) {
        showParallelIdListView();
    }

    public void onBindWiringModeClick(View view) {
        // The wiring mode picker is built fresh on each click and preselects the view model's
        // current value.
        ListItemPopView listItemPopView = new ListItemPopView(mContext,mViewModel.getWiringModeList());
        listItemPopView.setSelectValue(mViewModel.getParallelWiringMode());
        listItemPopView.setOnItemClickListener((i, bean) -> {
            mViewModel.setParallelWiringMode(bean.getValue());
        });
        // Pickers are anchored to the activity's ll_root view.
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

    public void onBind5Click(View view) {
        // Drops the operation popup below the id label, offset 100 px right and 10 px down.
        new OperationPopupWindow(mContext).showAsDropDown(mViewBinding.tvParallelIdName,100,10);
    }

    public void onBind6Click(View view) {
        setParamData();
    }

    private void showModeListView() {
        if(listModePopView==null){
            listModePopView = new ListItemPopView(mContext,mViewModel.getModeList());
        }
        listModePopView.setSelectValue(mViewModel.getParallelMode());
        listModePopView.setOnItemClickListener((i, bean) -> {
            mViewModel.setParallelMode(bean.getValue());
        });
        listModePopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelNumberListView() {
        if(listParallelNumberPopView==null){
            listParallelNumberPopView = new ListItemPopView(mContext,getParallelNumberList());
        }
        // The number is turned into a string so it matches the picker values "1" to "10".
        listParallelNumberPopView.setSelectValue(String.valueOf(mViewModel.getParallelNumber()));
        listParallelNumberPopView.setOnItemClickListener((i, bean) -> {
            mViewModel.setParallelNumber(bean.getValue());
        });
        listParallelNumberPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelIdListView() {
        // Rebuilt on each click because the id range depends on the current parallel number.
        ListItemPopView listItemPopView = new ListItemPopView(mContext,getParallelIdList());
        listItemPopView.setSelectValue(mViewModel.getParallelId());
        listItemPopView.setOnItemClickListener((i, bean) -> {
            mViewModel.setParallelId(bean.getValue());
        });
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void readData(){
        // Nothing is sent when the view model returns no read commands.
        List<SendDataBean> commandList = mViewModel.getReadCmdList();
        if(commandList !=null && !commandList.isEmpty()){
            showProgress();
            sendHelper.readData(commandList);
        }
    }

    private void setParamData(){
        // The save button does nothing when the view model returns no write commands.
        List<SendDataBean> commandList = mViewModel.getWriteCmdList();
        if(commandList !=null && !commandList.isEmpty()){
            showProgress();
            sendHelper.writeData(commandList);
        }
    }

    /**
     * Values and labels are both "1" to "10". The list is cleared before it is refilled, so
     * repeated calls do not add duplicates.
     */
    public List<DataCommonBean> getParallelNumberList(){
        if (commonBeanList2 == null) {
            commonBeanList2 = new ArrayList<>();
        }else{
            commonBeanList2.clear();
        }
        for(int i=1;i<11;i++){
            commonBeanList2.add(new DataCommonBean(String.valueOf(i),String.valueOf(i)));
        }
        return commonBeanList2;
    }

    /**
     * Offers ids 0 to number − 1; for example, number 3 gives "0", "1" and "2", and number 0 gives
     * an empty list.
     */
    public List<DataCommonBean> getParallelIdList(){
        if (commonBeanList3 == null) {
            commonBeanList3 = new ArrayList<>();
        }else{
            commonBeanList3.clear();
        }
        for(int i=0;i<mViewModel.getParallelNumber();i++){
            commonBeanList3.add(new DataCommonBean(String.valueOf(i),String.valueOf(i)));
        }
        return commonBeanList3;
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Any exception in handling a reply is caught here, which hides the progress dialog and
        // logs the error.
        try {
            // An error code hides the progress dialog without a toast; a timeout also shows the
            // timeout toast.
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
                //读取
                sendHelper.receiveRead(receiveDataBean, data -> {
                    // A null result from receiveRead ends the read and hides the progress dialog.
                    if(data==null){
                        hideProgress();
                        return;
                    }
                    //并机设置
                    if("010336610003".equals(receiveDataBean.getFunKey())){
                        mViewModel.parseData(receiveDataBean.getData());
                    }
                    //功能筛选查询 兼容处理
                    else if(BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())){
                        mViewModel.parseFunFlag(receiveDataBean.getData());
                    }
                    //并机接线模式
                    else if(BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE.equals(receiveDataBean.getFunKey())){
                        mViewModel.parseParallelWiringMode(receiveDataBean.getData());
                    }
                    //支持功能筛选查询
                    else if("01038F0D0010".equals(receiveDataBean.getFunKey())){
                        // When the support query passes, a further read is sent with exReadData,
                        // and its reply also comes back through receive.
                        if(mViewModel.isSupportFunFlag(receiveDataBean.getData())) {
                            sendHelper.exReadData(mViewModel.getFunFlagCmd());
                        }
                    }
                });
            } else {
                //写入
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
    public void showData(IBaseInitActivity initActivity) {
        this.initActivity = initActivity;
    }

    private void complete(){
        // Inside a step flow, success moves on with next and shows no toast.
        if(initActivity!=null){
            initActivity.next();
        }else{
            ToastUtils.showShort(R.string.local_set_success);
        }
    }
}
