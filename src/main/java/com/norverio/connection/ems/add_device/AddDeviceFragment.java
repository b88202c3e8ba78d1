/*
 * Lists the devices reported in the EMS device configuration and lets the user tick which ones to
 * add. The fragment only renders and forwards taps: each tap calls
 * AddDeviceViewModel.selectDevice, which updates the shared AddDeviceModel and pushes it through
 * LiveData back to setDataView, so the whole list is rebuilt on every change. The title-bar action
 * writes search commands, a countdown dialog follows the search reply event, and the config is
 * reloaded when the dialog finishes. The next-step button saves the selection, and the success
 * event advances the hosting step flow.
 */
package com.norverio.connection.ems.add_device;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsAddDeviceBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.CountdownAlertDialog;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class AddDeviceFragment extends BaseEmsFragment<LocalFragmentEmsAddDeviceBinding, AddDeviceModel, AddDeviceViewModel> {

    private InfoAdapter addDeviceAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_add_device;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Separate adapter for rv_add_device; the base infoAdapter is only created when the layout
        // has an rv_content view.
        addDeviceAdapter = new InfoAdapter();
        mViewBinding.rvAddDevice.setAdapter(addDeviceAdapter);
        mViewBinding.rvAddDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.local_shape_divider_line));
        mViewBinding.rvAddDevice.addItemDecoration(dividerItemDecoration);

        // iBaseInitActivity is only set through showData, so the previous and next buttons are
        // wired only if it was set before initView runs.
        if (iBaseInitActivity != null) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                // Advancing is not done here: saveDevices fires addDeviceSuccess, observed below,
                // which then calls next().
                mViewModel.saveDevices(requireContext());
            });
        }

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_search_device);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            List<SendDataBean> sendDataBeans = mViewModel.getSearchDeviceCmd();
            if (sendDataBeans == null || sendDataBeans.isEmpty()) {
                return;
            }
            // Progress stays up until BaseEmsFragment.receive handles the replies; the view model
            // turns the reply keyed search_device2 into searchDeviceEvent.
            showProgress();
            sendHelper.writeData(sendDataBeans);
        });

        mViewModel.searchDeviceEvent.observe(getViewLifecycleOwner(), unused -> {
            // The count is 20 * 1000 = 20000, and the dialog can be neither cancelled nor closed
            // by touching outside, so the reload in the finish listener is the way out.
            new CountdownAlertDialog( mContext)
                    .builder()
                    .setCancelable(false)
                    .setMsg(getString(R.string.local_please_be_patient))
                    .setCanceledOnTouchOutside(false)
                    .setCountTime(20 * 1000)
                    .setCanceShowFinishNotice(false)
                    .setFinishedConfirmListener(() -> {
                        mViewModel.getData(requireContext());
                    })
                    .show();
        });

        mViewModel.addDeviceSuccess.observe(getViewLifecycleOwner(), unused -> {
            if (iBaseInitActivity != null) {
                iBaseInitActivity.next();
            }
        });

        // Initial load; getData first shows any cached config, then requests a fresh one.
        mViewModel.getData(requireContext());
    }

    @Override
    protected void setDataView(AddDeviceModel model) {
        super.setDataView(model);
        // An empty device list swaps the list layout for the tip layout.
        if (model.newDeviceList.isEmpty()) {
            dataAddDeviceEmpty(model);
        } else {
            dataAddDevice(model);
        }
    }

    private void dataAddDevice(AddDeviceModel model) {
        mViewBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
        mViewBinding.layoutDevice.setVisibility(View.VISIBLE);
        List<InfoItem> items = new ArrayList<>();
        // Header row first, then one row per device, so device i sits at adapter position i + 1.
        items.add(InfoItem.emsConnectDeviceTitleItem(getString(R.string.local_find_device_to_add), ""));
        for (int i = 0; i < model.newDeviceList.size(); i++) {
            String model1 = model.newDeviceList.get(i).model;
            String sn = model.newDeviceList.get(i).sn;
            int endImage;
            // Selection is matched by uuid only, per ConnectDevice.equals.
            if (mViewModel.isSelect(model.newDeviceList.get(i))) {
                endImage = R.drawable.local_icon_select_po;
            } else {
                endImage = R.drawable.local_icon_unselect_po;
            }
            // A copy of i is needed because the lambda may only capture effectively final locals;
            // the device is looked up again when the row is clicked.
            int finalI = i;
            items.add(InfoItem.emsAddDeviceContentItem(model1, sn, endImage, v -> {
                mViewModel.selectDevice(model.newDeviceList.get(finalI));
            }));
        }
        addDeviceAdapter.setList(items);
    }

    private void dataAddDeviceEmpty(AddDeviceModel model) {
        mViewBinding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutDevice.setVisibility(View.GONE);
        String s1 = getString(R.string.local_no_connect_device) + "\n";
        String s2 = getString(R.string.local_please_press) + " ";
        String s3 = getString(R.string.local_next_step);
        SpannableString spannableString = new SpannableString(s1 + s2 + s3);
        // Only s3 is coloured: the span starts after s1 and s2 and ends at the full length, e.g.
        // with s1 of 10 chars and s2 of 6 it covers 16 up to 16 + s3.length().
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.local_color_primary)),
                s1.length() + s2.length(),
                s1.length() + s2.length() + s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.layoutEmpty.tvTip.setText(spannableString);
    }

    @Override
    protected void refreshData() {
        // super calls the view model's getInfo, which is empty in BaseEmsViewModel and not
        // overridden by AddDeviceViewModel, so the reload comes from getData; this override also
        // runs on swipe-to-refresh.
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
