/*
 * Screen that shows and edits a device's network address settings. It reads and saves either
 * through a remote API or through the inherited send path. An activity-scoped
 * NetFunDetailViewModel picks the path in readData and saveData, and it supplies the device serial
 * for the remote calls. The view model's loading state drives the progress indicator. Its
 * saveSuccess event, raised by either save path, opens a countdown dialog that cannot be
 * cancelled.
 */
package com.norverio.connection.ble.fragment.store.ip_setting;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.CountdownAlertDialog;

import java.util.List;

@ReceiveBinding
public class IpSettingFragment extends BaseSendFragment<LocalFragmentEmsNetworkSettingBinding, IpSettingModel, IpSettingViewModel> {
    @Override
    protected boolean withSave() {
        return false;
    }

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Activity scope lets this fragment see the source flag and serial that other screens in
        // the same activity set.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp of space below each row and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.bntNext.setText(R.string.local_save);
        // Debouncing keeps a quick double tap from starting two saves.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> {
            saveData();
        });
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), (c) -> {
            // 0 means loading
            if (c == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
        mViewModel.saveSuccess.observe(getViewLifecycleOwner(), (v) -> {
            showCountDownDialog(30);
        });
    }

    private CountdownAlertDialog countdownAlertDialog;

    private void showCountDownDialog(int countDown) {
        if (countdownAlertDialog == null) {
            countdownAlertDialog = new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }
        // The count is given in seconds and passed on in milliseconds: the 30 used after a save
        // becomes 30000.
        countdownAlertDialog.setCountTime(countDown * 1000);
        // Clearing the field on dismiss makes the next save build a fresh dialog instead of
        // reusing one that was already dismissed.
        countdownAlertDialog.getDialog().setOnDismissListener(dialog -> {
            countdownAlertDialog = null;
        });
        countdownAlertDialog.show();
    }

    @Override
    protected void getItemList(List<InfoItem> list, IpSettingModel model) {
        super.getItemList(list, model);
        list.add(model.mac.toEmsEditIpItem());
        list.add(model.ip.toEmsEditIpItem());
        list.add(model.mask.toEmsEditIpItem());
        list.add(model.gateway.toEmsEditIpItem());
        list.add(model.dns.toEmsEditIpItem());
    }

    @Override
    protected int getTitle() {
        return R.string.local_ip_setting;
    }

    @Override
    protected void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // Only the remote branch calls exCheckData here. A failed check has already shown its
            // toast, and nothing is sent.
            if (!mViewModel.exCheckData()) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
        } else {
            super.saveData();
        }
    }
}
