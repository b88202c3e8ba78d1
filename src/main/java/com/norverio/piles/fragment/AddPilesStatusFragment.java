/*
 * Success page of the add flow. The "use" button reads the charger type and UI flag that the
 * registration step stored in PilesInjection.Pile(). It opens the charger page in one of two
 * modes, or else the piles main screen, and then finishes the activity.
 */
package com.norverio.piles.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.piles.R;
import com.norverio.piles.activity.PilesMainActivity;
import com.norverio.piles.databinding.PilesAddPileStatusFragmentBinding;
import com.norverio.piles.viewmodel.PilesInjection;

public class AddPilesStatusFragment extends BaseFragment {
    private PilesAddPileStatusFragmentBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PilesAddPileStatusFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_add_success);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> mContext.finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvUse, view -> {
            int chargerType = PilesInjection.Pile().getChargerType();
            int useTheThirdGenUI = PilesInjection.Pile().getUseTheThirdGenUI();
            // Type 2 uses 1002 when the UI flag is 1 and 1004 otherwise. Type 3 always uses 1002.
            // Any other type, including the default 0 left when no response body arrived, opens
            // PilesMainActivity.
            if (chargerType == 2) {
                if (useTheThirdGenUI == 1) {
                    RouteUtil.forwardChargingPilePage(PilesInjection.Pile().getPlantUid(), PilesInjection.Pile().getChargerDeviceSn(), 1002);
                } else {
                    RouteUtil.forwardChargingPilePage(PilesInjection.Pile().getPlantUid(), PilesInjection.Pile().getChargerDeviceSn(), 1004);
                }
            } else if (chargerType == 3) {
                RouteUtil.forwardChargingPilePage(PilesInjection.Pile().getPlantUid(), PilesInjection.Pile().getChargerDeviceSn(), 1002);
            } else {
                PilesMainActivity.launch(mContext);
            }
            // Runs after every branch, so this activity leaves the back stack.
            mContext.finish();
        });
    }
}
