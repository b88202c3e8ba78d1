/*
 * Shows the sixteen cell voltages of one battery unit as a list and reads them again on
 * pull-to-refresh. initView copies the battery number from the arguments into the ViewModel, sets
 * up the list, and sends the read command through SendHelper. Replies arrive in receive, which
 * passes the voltage frame to the ViewModel; its LiveData then refills the adapter. A progress
 * indicator is shown when a command goes out and is hidden on an error code, a timeout, a null
 * read result or an exception.
 */
package com.norverio.connection.ble.fragment.ac.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.FragmentBatteryAcSingleVoltDetailBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

@ReceiveBinding
public class BleAcBatterySingleVoltDetailFragment extends BaseViewBindingFragment<FragmentBatteryAcSingleVoltDetailBinding> implements IReceiveCallback {

    /**
     * Created in initView with this fragment as its receiver, so readData only works after
     * initView has run.
     */
    private SendHelper sendHelper;
    private static final String BATTERY_NUM = "battery_num";
    private BleAcBatterySingleVoltDetailFragmentViewModel mViewModel;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    /**
     * Instances come from getInstance, which puts the battery number into the arguments, or from
     * the system's restore, which keeps them.
     */
    public BleAcBatterySingleVoltDetailFragment() {
        super();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        // The ViewModel is scoped to this fragment, and batteryNum is copied from the arguments on
        // every initView; without arguments it keeps its int default.
        mViewModel = new ViewModelProvider(this).get(BleAcBatterySingleVoltDetailFragmentViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.batteryNum = bundle.getInt(BATTERY_NUM);
        }
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_volt) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                // The label number is 1-based, so adapter row 0 shows the voltage name followed by
                // 1. The value turns red when its text equals the current max or min, so every
                // cell that shares an extreme value is highlighted, not just the first one.
                holder.setText(R.id.tv_name, mContext.getString(R.string.local_monomer_voltage) + (holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_value, s)
                        .setTextColor(R.id.tv_value, ContextCompat.getColor(requireContext(), s.equals(mViewModel.curMaxValue) || s.equals(mViewModel.curMinValue) ? R.color.color_red : R.color.local_text_color));
            }
        };
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1dp gap under every row and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });
        // The observer is bound to this fragment's lifecycle; each emission replaces the whole
        // adapter list with the sixteen parsed values.
        mViewModel.curVoltListLiveData.observe(this, s -> {
            if (mAdapter != null) {
                mAdapter.setList(s);
            }
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, because readData shows its own progress
            // indicator while the read runs.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    /**
     * Stores the battery number in the arguments so it survives re-creation and is read back in
     * initView.
     */
    public static BleAcBatterySingleVoltDetailFragment getInstance(int batteryNum) {
        BleAcBatterySingleVoltDetailFragment fragment = new BleAcBatterySingleVoltDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BATTERY_NUM, batteryNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readData() {
        List<SendDataBean> dataBeanList = mViewModel.getReadCmdList();
        // The list is empty when the battery number has no entry in the ViewModel's address table;
        // then nothing is sent and no progress is shown.
        if (!dataBeanList.isEmpty()) {
            showProgress();
            sendHelper.readData(dataBeanList);
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error codes and timeouts both end the request; only a timeout shows a toast.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                // A non-null isFinished passes the data of the "STORE_GET_BatUnit_Voltage1" read
                // to the parser, and other keys are ignored. A null result hides the progress
                // indicator.
                sendHelper.receiveRead(bean, isFinished -> {
                    if (isFinished != null) {
                        if ("STORE_GET_BatUnit_Voltage1".equals(bean.getFunKey())) {
                            mViewModel.parseVoltBatteryData(bean.getData());
                        }
                    } else {
                        hideProgress();
                    }
                });
            }
        } catch (Exception exception) {
            // Any exception here, including a parse failure on a short or non-hex frame, only
            // hides progress and logs it.
            hideProgress();
            AppLog.d(exception.toString());
        }
    }

}
