/*
 * Shows a plant's visitors through a VisitorManagementViewModel that holds the plant uid, loads
 * pages and exposes LiveData streams the activity observes. Pull-to-refresh loads again from the
 * start, load-more asks for the next page, and the status layout's retry does the same as a
 * refresh. Editing is a round trip: a tap asks the view model for permissions, it answers with
 * showPermissionListEvent, the pick goes back through editVisitor, and the success event names the
 * row to redraw. Deleting confirms in a dialog, deletes by shareId, then posts DeleteVisitorEvent
 * and reloads. Invite and account-creation events also reload the list.
 */
package com.norverio.plant.visitor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.CreateAccountSuccessEvent;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityVisitorManagementBinding;
import com.norverio.plant.visitor.data.PermissionModel;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitors of a plant: their permission can be changed or they can be removed, and new ones
 * invited.
 */
@EventBusBinding
public class VisitorManagementActivity extends BaseActivity {

    private PlantActivityVisitorManagementBinding mViewBinding;
    private VisitorManagementViewModel mViewModel;
    /**
     * Holds copies of the view model's lists (see the visitorListLiveData observer), but the
     * VisitorModel objects themselves are the same ones.
     */
    private BaseQuickAdapter<VisitorManagementViewModel.VisitorModel, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityVisitorManagementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The provider is scoped to this activity, so the view model and its loaded list outlive a
        // configuration change; plantUid is still set again from the intent each time.
        mViewModel = new ViewModelProvider(this).get(VisitorManagementViewModel.class);
        // The base activity's loading dialog follows the view model's ldState, separately from the
        // refresh indicators below.
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_home_member);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // The invite screen gets only the plant uid; its result comes back as an AddVisitorEvent.
        ClickUtils.applySingleDebouncing(mViewBinding.tvInvite, v -> RouteUtil.forwardInviteVisitor(mViewModel.plantUid));

        mAdapter = new BaseQuickAdapter<VisitorManagementViewModel.VisitorModel, BaseViewHolder>(R.layout.plant_item_visitor) {
            @Override
            protected void convert(BaseViewHolder holder, VisitorManagementViewModel.VisitorModel item) {
                holder.setText(R.id.tv_name, item.visitorName)
                        .setText(R.id.tv_permission, item.permission);
                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getContext(), item.headUrl, R.mipmap.common_ic_photo_default, ivHead);
            }
        };
        // Child clicks reach the listener only for ids registered here, so both the edit and the
        // delete icons must be listed.
        mAdapter.addChildClickViewIds(R.id.iv_edit, R.id.iv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_edit) {
                // editVisitor later receives only the chosen permission, while the success event
                // reports a position, so the view model must remember which row this request was
                // for.
                mViewModel.getPermissionList(position, true);
            } else if (view.getId() == R.id.iv_delete) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_plant_sure_to_delete_visitor))
                        .setCancelString(getString(R.string.common_cancel), v -> true)
                        .setConfirmString(getString(R.string.common_confirm), v -> {
                            // The row is looked up by the position captured at the tap, when the
                            // confirm button is pressed, and its shareId names the share to
                            // delete.
                            mViewModel.deleteVisitor(mAdapter.getItem(position).shareId);
                            return true;
                        })
                        .show();
            }
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mAdapter);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // false loads from the first page, and true, for load-more, appends the next page.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getVisitorList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getVisitorList(true));
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getVisitorList(false);
            return null;
        });
        // 0 loading, 3 error, 4 no more, otherwise content; the full-screen states only on the
        // first load.
        mViewModel.lceState.state.observe(this, state -> {
            // State 4 closes both indicators with the no-more flag, 0 leaves them running, and any
            // other state simply closes them; e.g. a refresh ending in 3 stops the header, and on
            // the first load it also shows the error layout.
            if (state == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (state == 3) {
                    mViewBinding.layoutStatus.showError();
                } else {
                    mViewBinding.layoutStatus.showContent();
                }
            }
        });
        // A new list is passed so the adapter never holds the view model's own list instance.
        mViewModel.visitorListLiveData.observe(this, list -> mAdapter.setList(new ArrayList<>(list)));
        mViewModel.showPermissionListEvent.observe(this, this::showPermissionDialog);
        // Rebinding reads the same VisitorModel object, so the new permission shows only if the
        // view model updated that object.
        mViewModel.editVisitorSuccessEvent.observe(this, position -> mAdapter.notifyItemChanged(position));
        mViewModel.deleteVisitorSuccessEvent.observe(this, v -> {
            // Other screens learn of the removal through the event; the reload also clears the
            // no-more flag.
            EventBusUtil.postEvent(new DeleteVisitorEvent());
            refresh();
        });
        mViewModel.getVisitorList(false);
    }

    /**
     * Each entry captures its own PermissionModel; an empty list leaves only the cancel button.
     */
    private void showPermissionDialog(List<PermissionModel> permissions) {
        List<BottomListDialog.ItemList> items = new ArrayList<>();
        for (PermissionModel permission : permissions) {
            items.add(new BottomListDialog.ItemList(permission.permissionName, item -> {
                mViewModel.editVisitor(permission);
                return true;
            }));
        }
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(items)
                .show();
    }

    private void refresh() {
        // Clears the no-more flag that state 4 set; without this, load-more would stay blocked
        // after the list changes.
        mViewBinding.smartRefreshLayout.resetNoMoreData();
        mViewModel.getVisitorList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVisitorEvent(AddVisitorEvent event) {
        // Reloads from the first page after a visitor was invited.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAccountEvent(CreateAccountSuccessEvent event) {
        // A completed invitation can deliver both this event and AddVisitorEvent, and each starts
        // its own reload.
        refresh();
    }
}
