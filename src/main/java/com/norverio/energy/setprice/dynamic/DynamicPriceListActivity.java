/*
 * Shows a dynamic electricity price list: extras from the intent are copied into
 * DynamicPriceListModel, whose LiveData is observed here and rendered as day sections that expand
 * into time slots, plus an optional second list of extend info. Loading starts in initData and is
 * repeated by pull-to-refresh, the status-layout retry and EditTaxRateEvent, and each of these
 * reloads the tax-rate detail (when shown) and the latest prices. The title bar and extra buttons
 * depend on the mode: view only, end user (plant uid present, with reconfigure and delete), or
 * template (upgrade button). When no province code is passed and the screen is not all-area, the
 * user can pick an area, which sets the model's province and refetches only the day list.
 */
package com.norverio.energy.setprice.dynamic;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.common.Callback;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.DynamicPriceItemBean;
import com.norverio.common.net.response.PriceExtendInfoListBean;
import com.norverio.common.net.response.SuitAreaBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.utils.Utils;
import com.norverio.energy.R;
import com.norverio.energy.adapter.BasePriceInfoAdapter;
import com.norverio.energy.databinding.EnergyActivityDynamicPriceListBinding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示价格数据
 */
@EventBusBinding
public class DynamicPriceListActivity extends BaseActivity {

    /**
     * Created in initView; initData and every observer and click handler read it.
     */
    private DynamicPriceListModel mViewModel;
    private EnergyActivityDynamicPriceListBinding mViewBinding;
    /**
     * Adapter for the second list, filled from the extend info of dynamicPriceExtendBean.
     */
    private BasePriceInfoAdapter basePriceInfoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityDynamicPriceListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DynamicPriceListModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // A missing string extra gives null here, and a missing boolean gives false; later checks
        // go through TextUtils.isEmpty, so null and "" are treated alike.
        mViewModel.settingsDynamicPriceId = getIntent().getStringExtra("settingsDynamicPriceId");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewModel.isAllArea = getIntent().getBooleanExtra("settingsDynamicAllArea", false);
        mViewModel.provinceCode = getIntent().getStringExtra("province_code");
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewModel.showTaxRate = getIntent().getBooleanExtra("show_tax_rate", false);
        mViewModel.onlyView = getIntent().getBooleanExtra("only_view", false);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        mViewBinding.clTaxRate.setVisibility(mViewModel.showTaxRate ? View.VISIBLE : View.GONE);
        // currency is null until the settings-detail response sets it through the powerPrice
        // observer below.
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, v -> RouteUtil.forwardEditExtraChargeAndTaxRate(mViewModel.plantUid, mViewModel.priceSettingId, mViewModel.currency, true));
        mViewBinding.tvDate.setText(Utils.getNowDateShort());

        initPriceTopView();
        initPriceView();
        mViewModel.suitAreaBean.observe(this, data -> mViewBinding.tvArea.setText(data.provinceName));
        // The prices of an area picked in the dialog.
        mViewModel.dynamicPriceList.observe(this, priceList -> {
            // Copies each day's slots into its child nodes, so the node adapter can show them
            // under the day header.
            for (DynamicPriceItemBean day : priceList) {
                day.setChildNode(new ArrayList<>(day.getDynamicPriceItem()));
            }
            adapter.setList(priceList);
        });
        // Keeps the price bean and currency from the settings detail, and replaces the tax-rate
        // tip only when a formula description is present.
        mViewModel.powerPrice.observe(this, addPowerPriceRequest -> {
            if (addPowerPriceRequest != null) {
                AddPowerPriceRequest.DynamicPriceBean price = addPowerPriceRequest.getDynamicPrice();
                mViewModel.dynamicPriceBean = price;
                mViewModel.currency = addPowerPriceRequest.getCurrency();
                if (!TextUtils.isEmpty(addPowerPriceRequest.getFormulaDescription())) {
                    mViewBinding.tvTaxRateTips.setText(addPowerPriceRequest.getFormulaDescription());
                }
            }

        });
        // Mode choice: view only wins, then end user (plant uid set), and otherwise the template
        // view, which gets an upgrade button only when a template id exists.
        if (mViewModel.onlyView) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_see);
        } else if (!TextUtils.isEmpty(mViewModel.plantUid)) {
            initEndUserView();
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_see);
            if (!TextUtils.isEmpty(mViewModel.templateId)) {
                mViewBinding.tvUpdate.setVisibility(View.VISIBLE);
                mViewBinding.tvUpdate.setText(R.string.common_upgrade);
                ClickUtils.applySingleDebouncing(mViewBinding.tvUpdate, view -> {
                    new TipDialog(this)
                            .setTitleText(getString(R.string.common_tips))
                            .setContent(getString(R.string.common_template_update_tip))
                            .setConfirmString(getString(R.string.common_go_update), view1 -> {
                                //去升级电价模板
                                RouteUtil.forwardInstallerSetPriceGuide(mViewModel.templateId);
                                return true;
                            })
                            .setCancelString(getString(R.string.common_cancel), view12 -> true)
                            .show();
                });
            }
        }
        // A passed province code fixes the area, so the picker is hidden and needGetArea=false
        // keeps getLatestDynamicPrice from requesting the area list.
        if (!TextUtils.isEmpty(mViewModel.provinceCode)) {
            mViewBinding.clSelectArea.setVisibility(View.GONE);
            mViewModel.needGetArea = false;
        } else {
            // With all areas the picker stays hidden, and needGetArea stays true, but the model
            // skips the area request because isAllArea is set.
            mViewBinding.clSelectArea.setVisibility(mViewModel.isAllArea ? View.GONE : View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.clSelectArea, view -> {
                // The area list is filled by the first getLatestDynamicPrice, so until that
                // succeeds the dialog has no rows.
                selectAreaDialog(mViewModel.getAreaBeanList(), data -> {
                    mViewModel.setSelectArea(data);
                    // Reloads only the day list for the new province through dynamicPriceList, not
                    // the remark or extend info.
                    mViewModel.getLatestDynamicPrice1();
                });
            });
        }
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh and the status retry below run the same two reloads as initData.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadTaxRateData();
            mViewModel.getLatestDynamicPrice();
        });
        mViewBinding.layoutStatus.setClickListener((i, clickView) -> {
            loadTaxRateData();
            mViewModel.getLatestDynamicPrice();
            return null;
        });
        // 0: 加载中, 1: 成功, 其他: 失败
        mViewModel.lceState.state.observe(this, state -> {
            // The status layout follows the state only until the first success clears isFirst, so
            // a later failed refresh leaves the shown content in place.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Any state other than loading ends a running pull-to-refresh, whether it succeeded or
            // failed.
            if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.dynamicPriceExtendBean.observe(this, dynamicPriceExtendBean -> {
            if (dynamicPriceExtendBean != null) {
                String tips = dynamicPriceExtendBean.getRemark();
                //备注
                if (!TextUtils.isEmpty(tips)) {
                    mViewBinding.tvTips.setVisibility(View.VISIBLE);
                    mViewBinding.tvTips.setText(tips);
                } else {
                    mViewBinding.tvTips.setVisibility(View.GONE);
                }
                List<DynamicPriceItemBean> priceList = dynamicPriceExtendBean.getDynamicPriceList();
                List<PriceExtendInfoListBean> generationInfoList = dynamicPriceExtendBean.getExtendInfoList();
                // A null or empty day list leaves the adapter's previous list as it was.
                if (priceList != null && !priceList.isEmpty()) {
                    for (int i = 0; i < priceList.size(); i++) {
                        List<BaseNode> childDates = new ArrayList<>();
                        // Same child setup as the dynamicPriceList observer, copying slot by slot
                        // into a new node list.
                        for (int j = 0; j < priceList.get(i).getDynamicPriceItem().size(); j++) {
                            childDates.add(priceList.get(i).getDynamicPriceItem().get(j));
                        }
                        priceList.get(i).setChildNode(childDates);
                    }
                    adapter.setList(priceList);
                }
                // Shows the extend-info title and list only when entries exist, and hides both
                // otherwise.
                if (generationInfoList != null && !generationInfoList.isEmpty()) {
                    mViewBinding.tvGridPrice.setVisibility(View.VISIBLE);
                    mViewBinding.rvPrice.setVisibility(View.VISIBLE);
                    basePriceInfoAdapter.setList(generationInfoList);
                } else {
                    mViewBinding.tvGridPrice.setVisibility(View.GONE);
                    mViewBinding.rvPrice.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initPriceTopView() {
        basePriceInfoAdapter = new BasePriceInfoAdapter();
        mViewBinding.rvPrice.setAdapter(basePriceInfoAdapter);
        mViewBinding.rvPrice.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvPrice.setHasFixedSize(true);
        // Gives every row, the first included, an 8dp top gap.
        mViewBinding.rvPrice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, SizeUtils.dp2px(8), 0, 0);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadTaxRateData();
        mViewModel.getLatestDynamicPrice();
    }

    private void loadTaxRateData() {
        // The detail request runs only when the tax-rate block is shown and a price setting id
        // exists; otherwise powerPrice is never set.
        if (mViewModel.showTaxRate && !TextUtils.isEmpty(mViewModel.priceSettingId)) {
            mViewModel.getDynamicPriceSettingsDetail(mViewModel.priceSettingId);
        }
    }

    private void initPriceView() {
        // Assigns the field the two price observers write to.
        adapter = new NodeSectionAdapter();
        mViewBinding.rvContent.setAdapter(adapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * C端用户选择
     */
    private void initEndUserView() {
        // End-user mode gets the current price-type title, a reconfigure button and a delete
        // action.
        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());
        mViewBinding.tvUpdate.setVisibility(View.VISIBLE);
        mViewBinding.tvUpdate.setText(R.string.common_reconfigure);
        ClickUtils.applySingleDebouncing(mViewBinding.tvUpdate, view -> {
            //去设置电价，跳转到引导详情，在C用户体系中让用户选择
            RouteUtil.forwardEndUserSetPriceGuide(mViewModel.plantUid, mViewModel.priceSettingId);
        });
        mViewBinding.layoutTitle.tvEnd.setText(R.string.common_delete);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
            //C端用户体现才有删除按钮
            showDeleteDialog();
        });
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // This observer is registered only in end-user mode, the only mode with a delete button;
        // on success it posts DeletePriceEvent on the event bus and closes the screen.
        mViewModel.deletePriceSuccessEvent.observe(this, unused -> {
            EventBusUtil.postEvent(new DeletePriceEvent());
            finish();
        });
    }

    /**
     * 显示删除弹窗
     */
    private void showDeleteDialog() {
        // Tapping outside does not close the dialog, so deletion needs an explicit confirm or
        // cancel.
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_delete_price_info_tip))
                .setConfirmString(getString(R.string.common_confirm), view -> {
                    mViewModel.deletePrice();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), view -> true)
                .setCancelOutSide(false)
                .show();
    }

    /**
     * 选择地区
     */
    private void selectAreaDialog(List<SuitAreaBean> list, Callback<SuitAreaBean> onSelected) {
        // Builds one row per area, labelled with its province name and tagged with the
        // SuitAreaBean, which the click listener casts back.
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
        //条目点击监听
        ClickListener<BottomListDialog.ItemList> clickListener = itemList -> {
            // The chosen area is passed on only when a callback was given.
            if (onSelected != null) {
                onSelected.act((SuitAreaBean) itemList.getTag());
            }
            return true;
        };
        for (int i = 0; i < list.size(); i++) {
            itemLists.add(new BottomListDialog.ItemList(list.get(i).provinceName, list.get(i), clickListener));
        }
        //创建并显示
        BottomListDialog dialog = new BottomListDialog(ActivityUtils.getTopActivity());
        dialog.setCancelString(ActivityUtils.getTopActivity().getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(itemLists).setSelectPosition(-1).show();
    }

    /**
     * Set in initPriceView; both price observers call setList on it.
     */
    NodeSectionAdapter adapter;

    /**
     * Node adapter with two row kinds: a day header (DynamicPriceItemBean) and a price slot
     * (DynamicPriceItem).
     */
    public class NodeSectionAdapter extends BaseNodeAdapter {
        public NodeSectionAdapter() {
            super();
            addNodeProvider(new TittleNodeProvider());
            addNodeProvider(new ContentNodeProvider());
        }

        @Override
        protected int getItemType(List<? extends BaseNode> data, int position) {
            // Returns 0 for a day and 1 for a slot, matching the providers' getItemViewType; any
            // other node gets -1, which no provider handles.
            BaseNode node = data.get(position);
            if (node instanceof DynamicPriceItemBean) {
                return 0;
            } else if (node instanceof DynamicPriceItemBean.DynamicPriceItem) {
                return 1;
            }
            return -1;
        }
    }

    public class TittleNodeProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.energy_item_price_tittle;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            DynamicPriceItemBean entity = (DynamicPriceItemBean) item;
            // Header shows the day's range as start-end.
            helper.setText(R.id.tv_tittle, entity.getStart() + "-" + entity.getEnd());
            // Arrow and background are picked from the expanded state, so they change after each
            // expand or collapse.
            helper.setImageResource(R.id.iv_up_down, entity.isExpanded() ? R.mipmap.energy_icon_up_gray : R.mipmap.energy_icon_down_gray);
            helper.setBackgroundResource(R.id.cl_root, entity.isExpanded() ? R.drawable.common_bg_white_top_10 : R.drawable.common_bg_white_10);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // A tap toggles the day at this adapter position, adding or removing its slot rows.
            getAdapter().expandOrCollapse(position);
        }
    }

    public class ContentNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.energy_item_price;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            DynamicPriceItemBean.DynamicPriceItem dynamicPriceItem = (DynamicPriceItemBean.DynamicPriceItem) data;
            helper.setText(R.id.tv_time, dynamicPriceItem.getStartTime() + "-" + dynamicPriceItem.getEndTime());
            // Drops trailing zeros and rounds past five places, e.g. 0.25000 gives "0.25", 2.0
            // gives "2" and 0.123456 gives "0.12346".
            DecimalFormat decimalFormat = new DecimalFormat("0.#####");   //保留五位小数点
            String price = decimalFormat.format(dynamicPriceItem.getPrice());
            // Shows the unit, two spaces, then the formatted price.
            helper.setText(R.id.tv_value, dynamicPriceItem.getPriceUnit() + "  " + price);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

        }
    }

    /**
     * 编辑成功，税率信息有修改，需要重新拉取数据展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTaxRateEvent(EditTaxRateEvent event) {
        // Waits 200 ms on the main thread, where the event arrives, before repeating the same two
        // reloads as pull-to-refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTaxRateData();
                mViewModel.getLatestDynamicPrice();
            }
        }, 200);
    }

}
