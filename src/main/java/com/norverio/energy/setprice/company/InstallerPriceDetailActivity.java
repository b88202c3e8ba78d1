/*
 * Shows a price template as a list of price nodes: the template id from the intent goes into the
 * shared InstallerPriceDetailViewModel, and each detail it publishes replaces the adapter's list.
 * When the list holds no title node, a 10dp bottom gap is added once under every item. Load state
 * drives the status layout and ends pull-to-refresh; loading starts at the end of initView and is
 * repeated by refresh, by a retry tap and by a template change event. The update button works as
 * on the peak-shaving detail screen: refused when the template has users, otherwise a dialog leads
 * to the setup guide.
 */
package com.norverio.energy.setprice.company;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceListAdapter;
import com.norverio.energy.adapter.PriceNode;
import com.norverio.energy.databinding.EnergyActivityInstallerPriceDetailBinding;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class InstallerPriceDetailActivity extends BaseActivity {

    private EnergyActivityInstallerPriceDetailBinding mViewBinding;
    private InstallerPriceDetailViewModel mViewModel;
    private PriceListAdapter priceListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityInstallerPriceDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(InstallerPriceDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // A missing "template_id" extra leaves this null, and it is sent as-is to the detail
        // request.
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvUpdate, v -> {
            // With one or more users on the template, only a "can't update" notice is shown and
            // the method returns before the guide dialog.
            if (EnergyUtils.getTemplateUserNum() > 0) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_cant_update))
                        .setContent(getString(R.string.common_cant_update_tip))
                        .setConfirmString(getString(R.string.common_i_known), view -> true)
                        .show();
                return;
            }

            new TipDialog(this)
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_template_update_tip))
                    .setConfirmString(getString(R.string.common_go_update), view -> {
                        // The guide is opened for the template shown here.
                        RouteUtil.forwardInstallerSetPriceGuide(mViewModel.templateId);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), view -> true)
                    .show();
        });

        priceListAdapter = new PriceListAdapter(false);
        mViewBinding.rvDetail.setAdapter(priceListAdapter);
        mViewBinding.rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // Item size changes do not resize the RecyclerView itself, because it is fixed by layout;
        // only the adapter content changes on reload.
        mViewBinding.rvDetail.setHasFixedSize(true);

        mViewModel.priceDetailModelLiveData.observe(this, model -> {
            if (model == null) return;
            if (priceListAdapter == null) return;
            // Records whether the list has a title node; only a list without one gets the spacing
            // decoration below.
            boolean hasTimeNode = false;
            // Every node must be a PriceNode or the cast throws. The loop stops at the first node
            // of type PRICE_TITLE_NODE.
            for (BaseNode node : model.nodeList) {
                PriceNode priceNode = (PriceNode) node;
                if (priceNode.getItemType() == PriceNode.PRICE_TITLE_NODE) {
                    hasTimeNode = true;
                    break;
                }
            }
            // setList replaces the whole list on every load, so a refresh never appends
            // duplicates.
            priceListAdapter.setList(model.nodeList);
            // The count check adds the decoration only once; without it every reload of a
            // title-less list would stack another 10dp gap. Once added it stays even if later data
            // contains a title node.
            if (!hasTimeNode && mViewBinding.rvDetail.getItemDecorationCount() <= 0) {
                mViewBinding.rvDetail.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // 每项底部留出10dp间距
                        outRect.set(0, 0, 0, SizeUtils.dp2px(10.0F));
                    }
                });
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // SmartRefreshLayout blocks touches on the list while a refresh runs, so rows are not
        // tapped while their data is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());
        //加载失败 重试
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getData();
            return null;
        });

        // 0: 加载中, 1: 内容, 其他: 错误
        mViewModel.lceState.state.observe(this, state -> {
            // Only before the first successful load does the status layout switch; afterwards
            // refresh failures keep the current list visible.
            if (mViewModel.isFirst) {
                if (state.intValue() == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Content and error both end the refresh; loading (0) does not.
            if (state.intValue() != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        mViewModel.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceSettingTemplateChangeEvent(PriceSettingTemplateChangeEvent event) {
        // Reloads so this screen shows a template changed elsewhere; EventBus calls it on the main
        // thread.
        mViewModel.getData();
    }
}
