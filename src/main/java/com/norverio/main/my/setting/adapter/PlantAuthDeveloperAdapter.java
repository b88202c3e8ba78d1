/*
 * Lists the developers for one plant, each with a switch that shows its authorization flag.
 * Tapping a switch that is on opens a confirmation dialog first; tapping one that is off sends the
 * request at once. plantAuthToVppHub posts the change with the plant uid and protocol sort from
 * the shared PlantSingleAuthDetailViewModel and drives its loading dialog. Only after the request
 * succeeds does it update the icon and the item's flag.
 */
package com.norverio.main.my.setting.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.my.setting.viewmodel.PlantSingleAuthDetailViewModel;

import io.reactivex.disposables.Disposable;

/**
 * @Description 经销商授权管理
 */
public class PlantAuthDeveloperAdapter extends BaseQuickAdapter<PlantDeveloperBean, BaseViewHolder> {

    /**
     * Must be set through setViewModel before any switch is tapped, since every request reads
     * plantUid, protocolSort and ldState from it.
     */
    private PlantSingleAuthDetailViewModel mViewModel;

    public PlantAuthDeveloperAdapter() {
        super(R.layout.main_item_plant_auth_developer);
    }

    public void setViewModel(PlantSingleAuthDetailViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantDeveloperBean item) {
        ImageView ivSwitch = holder.findView(R.id.iv_switch);
        // The position is taken when the row is bound, and the click handler keeps it for the
        // later notifyItemChanged.
        int position = getItemPosition(item);
        holder.setText(R.id.tv_developer, item.getDeveloperName());

        ivSwitch.setImageResource(item.getAuthFlag() == 1 ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only turning off asks for confirmation. The dialog's cancel slot carries the
                // confirm-close text and sends the off request, while its confirm slot, labelled
                // think again, sends nothing.
                if (item.getAuthFlag() == 1){
                    new TipDialog(getContext())
                            .setContent(getContext().getString(R.string.common_closing_authorization_tips))
                            .setCancelString(getContext().getString(R.string.common_confirm_close), v -> {
                                plantAuthToVppHub(item.getOfficeId(), item.getDeveloperId(), 2, 0,item,position,ivSwitch);
                                return true;
                            })
                            .setConfirmString(getContext().getString(R.string.common_think_again), v -> true).show();
                }else {
                    plantAuthToVppHub(item.getOfficeId(), item.getDeveloperId(), 2, 1,item,position,ivSwitch);
                }
            }
        });
    }

    /**
     * This adapter passes 2 as installerAuthFlag in both calls. developerAuthFlag is the target
     * state: 1 turns the switch on and 0 turns it off.
     */
    public void plantAuthToVppHub(String officeId, String developerId, int installerAuthFlag, int developerAuthFlag,PlantDeveloperBean item,int position,ImageView ivSwitch) {
        NetManager.getInstance().plantAuthToVppHub(mViewModel.plantUid, officeId, developerId, mViewModel.protocolSort, installerAuthFlag, developerAuthFlag)
                .startSub(new XYObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        mViewModel.ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mViewModel.ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {

                        // The icon is set right away and the row is also redrawn, so convert
                        // rebinds it from the updated flag.
                        if (developerAuthFlag == 1){
                            ivSwitch.setImageResource(R.mipmap.common_switch_open_blue);
                        }else {
                            ivSwitch.setImageResource(R.mipmap.common_switch_off_blue);
                        }
                        item.setAuthFlag(developerAuthFlag);
                        notifyItemChanged(position);
                    }

                });
    }


}
