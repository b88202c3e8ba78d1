/*
 * Registers a charger by serial number against the current plant, as one step of a multi-page add
 * flow. The user types the serial or scans it, and the Save button is enabled only while the
 * trimmed text is non-blank. On success the serial, charger type and UI flag go into the shared
 * PilesInjection.Pile() store for the later status screen, and a ChangeAddPileEvent asks the host
 * to switch page. The host activity must be AddPilesActivity, because the plant id is read from it
 * by a cast.
 */
package com.norverio.piles.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AddEvChargerBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.piles.R;
import com.norverio.piles.activity.AddPilesActivity;
import com.norverio.piles.databinding.PilesAddPileFragmentBinding;
import com.norverio.piles.event.ChangeAddPileEvent;
import com.norverio.piles.viewmodel.PilesInjection;

import io.reactivex.disposables.Disposable;

public class AddPilesFragment extends BaseFragment {
    private PilesAddPileFragmentBinding mViewBinding;
    /**
     * Resolved through ARouter from its route path when the fragment object is created, not when
     * the scan button is pressed.
     */
    private final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PilesAddPileFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_piles_add_pile);
        // Back posts a page-change event (0) instead of finishing, so the host decides which page
        // to show.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            EventBusUtil.postEvent(new ChangeAddPileEvent(0));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, view ->
                scanCodeService.scanCode(mContext, result -> {
                    // Only the first scan result is used; a null or empty list leaves the field
                    // unchanged.
                    if (result != null && !result.isEmpty()) {
                        mViewBinding.etSn.setText(result.get(0));
                    }
                }));
        // The text is trimmed before sending, so "  AB12  " is submitted as "AB12".
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> addPile(mViewBinding.etSn.getText().toString().trim()));
        mViewBinding.etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input keeps Save disabled, because the check runs on the trimmed
                // text.
                mViewBinding.tvSave.setEnabled(editable != null && !TextUtils.isEmpty(editable.toString().trim()));
            }
        });
    }

    private void addPile(String deviceSn) {
        // Blank input shows a toast and sends no request.
        if (TextUtils.isEmpty(deviceSn)) {
            ToastUtils.showShort(R.string.common_please_input_sn);
            return;
        }
        NetManager.getInstance().addEvCharger(deviceSn, ((AddPilesActivity) getActivity()).getPlantUid()).startSub(new XYObserver<AddEvChargerBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The request can finish after the fragment has left its activity, so the dialog
                // is hidden only while one is attached.
                if (getActivity() != null) {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(AddEvChargerBean bean) {
                // The serial is stored even when the body is null; type and UI flag are updated
                // only with a body, otherwise earlier values stay.
                PilesInjection.Pile().setChargerDeviceSn(deviceSn);
                if (bean != null) {
                    PilesInjection.Pile().setChargerType(bean.getChargerType());
                    PilesInjection.Pile().setUseTheThirdGenUI(bean.getUseTheThirdGenUI());
                }
                hideLoadingDialog();
                // Value 2 asks the host for the step after registration, unlike the 0 sent by the
                // back button.
                EventBusUtil.postEvent(new ChangeAddPileEvent(2));
            }
        });
    }
}
