/*
 * Shows a bottom dialog listing the user's plants and keeps it in step with the plant repository.
 * showDialog creates the dialog once per helper and reuses it. Each call sets the current list,
 * the selected uid, and handlers that change the shared selection, open the add or manage screens,
 * or page the list. observe must be registered with a lifecycle owner for later list results to
 * reach the dialog, and those updates apply only while it is showing.
 */
package com.norverio.common.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.BottomPlantListDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SelectBottomPlantListHelper {

    /**
     * Built with the context of the first showDialog call and reused on every later call.
     */
    private BottomPlantListDialog bottomPlantListDialog;

    public void showDialog(Context context) {
        if (bottomPlantListDialog == null) {
            bottomPlantListDialog = new BottomPlantListDialog(context);
        }
        bottomPlantListDialog.setPlantList(Injection.plant().getPlantList())
                .setSelectPlantUid(Injection.shareData().getSelectedPlantUid().getValue())
                .setOnItemClickListener((position, plantBasicInfo) -> Injection.shareData().setSelectPlantUid(plantBasicInfo.getPlantUid()))
                .setOnBottomItemClickListener(new BottomPlantListDialog.onBottomItemClickListener() {
                    @Override
                    public void onAddClick() {
                        RouteUtil.forwardAddHome();
                    }

                    @Override
                    public void onManagerClick() {
                        RouteUtil.forwardManagerPlant();
                    }
                }).setOnRefreshListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Load-more passes true and pull-to-refresh passes false to the plant
                        // request. The results come back through the LiveData watched in observe.
                        Injection.plant().requestEndUserPlantList(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        Injection.plant().requestEndUserPlantList(false);
                    }
                });
        // When HomeCustomer.isEkd() returns true, the manage and add entries are disabled.
        if (HomeCustomer.isEkd()) {
            bottomPlantListDialog.enableManageAndAdd(false);
        }
        // Paging is enabled only when a list result exists and it is not marked as having no more
        // data.
        bottomPlantListDialog.enableRefreshLoadMore(
                Injection.plant().getPlantListLiveData().getValue() != null
                        && !Injection.plant().getPlantListLiveData().getValue().isNoMore());
        bottomPlantListDialog.show();
    }

    public void observe(LifecycleOwner lifecycleOwner) {
        Injection.plant().getPlantListLiveData().observe(lifecycleOwner, resource -> {
            if (bottomPlantListDialog != null && bottomPlantListDialog.isShowing()) {

                // A no-more result calls stopRefreshWithLoadMoreData. Otherwise the refresh is
                // stopped only once the result is no longer loading, so the indicator keeps
                // running during a load.
                if (resource.isNoMore()) {
                    bottomPlantListDialog.stopRefreshWithLoadMoreData();
                } else if (!resource.isLoading()) {
                    bottomPlantListDialog.stopRefresh();
                }

                // Non-null data replaces the list and reapplies the currently selected uid so the
                // highlight follows the shared selection.
                if (resource.getData() != null) {
                    bottomPlantListDialog.setPlantList(resource.getData())
                            .setSelectPlantUid(Injection.shareData().getSelectedPlantUid().getValue());
                }
            }
        });
    }

}
