/*
 * Lets the user pick one self-test item and start it on every device the shared
 * EmsSelfTestViewModel is controlling. The chosen item's value and row position live in that
 * shared view model, while this fragment's list view model supplies the rows. Starting goes
 * through the network or, over Bluetooth, in two steps: reset commands first, then self-test
 * commands only to devices whose reset succeeded. Devices failing either step are added to the
 * shared error list, and startTestFinishEvent then moves the flow to the test-status view.
 */
package com.norverio.connection.ems.self_test.test_item;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentBleStoreSelfTestBinding;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class SelfTestItemListFragment extends BaseViewBindingFragment<FragmentBleStoreSelfTestBinding> implements IReceiveCallback {
    private SelfTestItemListViewModel mViewModel;
    private BaseQuickAdapter<DataCommonBean, BaseViewHolder> mAdapter;
    private EmsSelfTestViewModel emsSelfTestViewModel;
    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel = new ViewModelProvider(this).get(SelfTestItemListViewModel.class);
        // Hands the view model's loading state to the base fragment.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> emsSelfTestViewModel.back());
        ClickUtils.applySingleDebouncing(mViewBinding.bntStartTest, v -> {
            // An empty test value means no row has been chosen yet, so nothing is sent.
            if (TextUtils.isEmpty(emsSelfTestViewModel.getTestValue())) {
                ToastUtils.showShort(R.string.local_not_choose_self_test_item);
                return;
            }
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_if_start_test))
                    .setCancelString(getString(R.string.local_cancel), view -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), view -> {
                        // Errors from an earlier run are cleared first so they do not carry over
                        // into this one.
                        emsSelfTestViewModel.resetErrorSnList();
                        List<String> snList = new ArrayList<>();
                        // The SNs are collected from the controlled devices at confirm time, not
                        // when the screen opened.
                        for (EmsDeviceBean deviceBean : emsSelfTestViewModel.getControlDeviceList()) {
                            snList.add(deviceBean.getSn());
                        }
                        showProgress(R.string.local_is_setting);
                        if (mViewModel.isFromNet()) {
                            mViewModel.startTestFromNet(snList, emsSelfTestViewModel.getTestValue());
                        } else {
                            // Bluetooth runs begin with the reset commands; the self-test commands
                            // are sent from receive once the reset replies arrive.
                            List<SendDataBean> selfTestCmdList = emsSelfTestViewModel.getResetCmdList(snList);
                            sendHelper.writeData(selfTestCmdList);
                        }

                    }).show();
        });

        mAdapter = new BaseQuickAdapter<DataCommonBean, BaseViewHolder>(R.layout.view_item_self_test_lib) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, DataCommonBean dataCommonBean) {
                // The icon is lit when the row's value equals the selected test value, so picking
                // another row and refreshing redraws every icon against the new choice.
                holder.setText(R.id.tv_name, dataCommonBean.getName())
                        .setImageResource(R.id.iv_select, dataCommonBean.getValue().equals(emsSelfTestViewModel.getTestValue())
                                ? R.drawable.ic_self_test_select_light
                                : R.drawable.ic_self_test_select_gray

                        );
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Stores the value and the row index as a string, e.g. the third row gives "2", then
            // asks the list view model to refresh its data.
            emsSelfTestViewModel.setTestValue(mAdapter.getItem(i).getValue());
            emsSelfTestViewModel.setTestPos(String.valueOf(i));
            mViewModel.refreshData();
        });
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });
        // The observed value is a view model whose test item list becomes the adapter's rows; null
        // is skipped.
        mViewModel.selfTestItemListViewModelLiveData.observe(this, selfTestItemListViewModel -> {
            if (selfTestItemListViewModel != null && mAdapter != null) {
                mAdapter.setList(selfTestItemListViewModel.getTestItemList());
            }
        });

        // Each finish event moves the shared flow on to the test-status view.
        mViewModel.startTestFinishEvent.observe(this, unused -> emsSelfTestViewModel.goViewTestStatus());

    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // A timeout hides the progress and shows a toast without firing the finish event, so
            // the screen stays here.
            if (receiveDataBean.isTimeOut()) {
                hideProgress();
                ToastUtils.showShort(R.string.local_timeout);
                return;
            }
            // Read replies play no part in starting a test; only a failed parse hides the
            // progress.
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, dataBean -> {
                    if (dataBean == null) {
                        hideProgress();
                    }
                });
                return;
            }
            // Write replies are dispatched on their function key.
            sendHelper.receiveWrite(receiveDataBean, () -> {
                if ("RESET_CMD".equals(receiveDataBean.getFunKey())) {//重置命令
                    if (receiveDataBean.isEmsMultiSnResponse()) {
                        List<EmsMultiSnRespDataBean> multiSnRespDataBeanList = receiveDataBean.getEmsMultiSnRespDataBeanList();
                        List<String> snList = new ArrayList<>();
                        // Splits the reset results: for A ok, B failed, C ok, B joins the error
                        // list and self-test commands go to A and C only.
                        for (EmsMultiSnRespDataBean emsMultiSnRespDataBean : multiSnRespDataBeanList) {
                            if (!emsMultiSnRespDataBean.error) {
                                snList.add(emsMultiSnRespDataBean.sn);
                            } else {
                                //重置失败
                                emsSelfTestViewModel.addErrorSn(emsMultiSnRespDataBean.sn);
                            }
                        }
                        // If every reset failed there is nothing to test, so the flow ends at once
                        // with all devices in the error list.
                        if (snList.isEmpty()) {
                            hideProgress();
                            mViewModel.startTestFinishEvent.call();
                        } else {
                            List<SendDataBean> selfTestCmdList = emsSelfTestViewModel.getSelfTestCmdList(snList, emsSelfTestViewModel.getTestValue());
                            sendHelper.writeData(selfTestCmdList);
                        }

                    }
                } else if ("SELF_TEST_CMD".equals(receiveDataBean.getFunKey())) {//自检命令
                    if (receiveDataBean.isEmsMultiSnResponse()) {
                        List<EmsMultiSnRespDataBean> multiSnRespDataBeanList = receiveDataBean.getEmsMultiSnRespDataBeanList();
                        // Self-test failures join the reset failures in the same error list; the
                        // flow then finishes however many succeeded.
                        for (EmsMultiSnRespDataBean emsMultiSnRespDataBean : multiSnRespDataBeanList) {
                            if (emsMultiSnRespDataBean.error) {
                                emsSelfTestViewModel.addErrorSn(emsMultiSnRespDataBean.sn);
                            }
                        }
                        hideProgress();
                        mViewModel.startTestFinishEvent.call();
                    }
                } else {
                    // Any other write reply just ends the progress.
                    hideProgress();
                }
            });

        } catch (Exception e) {
            // An exception only hides the progress; no finish event or toast follows.
            hideProgress();
        }
    }
}
