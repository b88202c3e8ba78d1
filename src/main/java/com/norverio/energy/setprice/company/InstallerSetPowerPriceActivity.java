/*
 * Shows and edits one power price template: an enable switch, a price name, a grid operator and a
 * currency, all backed by InstallerSetPowerPriceViewModel. A non-empty "template_id" extra turns
 * on edit mode, in which data is loaded from the server, pull-to-refresh works, the bottom button
 * saves, a delete action appears in the title bar and a price row opens the detail screen for the
 * template's price mode. Without the extra, the form starts from the view model defaults, and the
 * bottom button stores the entered values in EnergyUtils and forwards to the price setup guide.
 * Each emission of the model LiveData rebuilds the whole row list.
 */
package com.norverio.energy.setprice.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityInstallerSetPowerPriceBinding;
import com.norverio.energy.event.DeletePriceSettingTemplateEvent;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class InstallerSetPowerPriceActivity extends BaseActivity {
    private EnergyActivityInstallerSetPowerPriceBinding mViewBinding;
    private InstallerSetPowerPriceViewModel mViewModel;
    private DetailInfoAdapter mAdapter;

    @Override
    protected @NonNull View getViewBinding() {
        mViewBinding = EnergyActivityInstallerSetPowerPriceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(InstallerSetPowerPriceViewModel.class);
        // Links the view model's loading dialog state to this activity, so save() and
        // deleteTemplate() can show and hide the dialog here.
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        // A null or empty id means a new template is being created; every branch below that
        // differs by mode reads this flag.
        mViewModel.isEdit = !TextUtils.isEmpty(mViewModel.templateId);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_set_power_price);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, (v) -> finish());

        mAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // The emitted model is the single object the view model keeps, so the row callbacks below
        // write into the same instance that checkData and the save handlers read later.
        mViewModel.setPowerPriceModelLiveData.observe(this, model -> {
            if (model != null) {
                List<DetailItem> list = new ArrayList<>();
                // The switch and the two text rows update the model without re-emitting it, so
                // typing does not rebuild the list; only a currency change re-emits.
                list.add(DetailItem.actionSwitch(getString(R.string.common_enable), model.enable, (enable -> mViewModel.setEnable(enable))));
                list.add(DetailItem.editContentWithTip(getString(R.string.common_price_name), model.priceName, getString(R.string.common_price_name_tip), true, name -> mViewModel.setPriceName(name)));
                list.add(DetailItem.editContent(getString(R.string.common_power_grid_operator), model.operator, true, operator -> mViewModel.setOperator(operator)));
                // With no currency yet the row shows a prompt; otherwise it shows name and label,
                // so a currency named Euro with label EUR reads "Euro(EUR)".
                list.add(DetailItem.actionText(getString(R.string.common_currency), model.currency == null ? getString(R.string.common_please_select_currency) : String.format("%s(%s)", model.currency.getCurrencyName(), model.currency.getLabel()), true, true, this::selectCurrency));
                if (mViewModel.isEdit) {
                    list.add(DetailItem.actionText(getString(R.string.common_price), getString(R.string.common_view_update), () -> {
                        // The current field values are validated before they are handed to
                        // EnergyUtils for the next screen to read.
                        if (!checkData(model)) return;
                        // 保存当前选择的货币，电网运营商，模板名称，启用状态
                        EnergyUtils.setCurPriceCurrency(model.currency);
                        EnergyUtils.setGridOperator(model.operator);
                        EnergyUtils.setPriceName(model.priceName);
                        EnergyUtils.setTemplateEnable(model.enable);
                        // Price mode 3 opens the dynamic price list with the area flag and dynamic
                        // price id, mode 4 opens the custom price detail, and any other mode opens
                        // the generic price detail.
                        if (3 == model.priceMode) {
                            ARouter.getInstance()
                                    .build("/energy/DynamicPriceListActivity")
                                    .withString("template_id", mViewModel.templateId)
                                    .withBoolean("settingsDynamicAllArea", model.allArea)
                                    .withString("settingsDynamicPriceId", model.id)
                                    .navigation();
                        } else if (4 == model.priceMode) {
                            ARouter.getInstance()
                                    .build("/energy/InstallerCustomPriceDetailActivity")
                                    .withString("template_id", mViewModel.templateId)
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/energy/InstallerPriceDetailActivity")
                                    .withString("template_id", mViewModel.templateId)
                                    .navigation();
                        }
                    }));
                    // In edit mode the bottom button saves the template in place instead of moving
                    // to the setup guide.
                    mViewBinding.tvNext.setText(getString(R.string.common_save));
                    ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
                        if (!checkData(model)) return;
                        mViewModel.save();
                    });
                    mViewBinding.layoutTitle.tvEnd.setText(getString(R.string.common_delete));
                    mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
                    ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
                        // The use count was stored by the list screen when this template's row was
                        // tapped; any count above zero blocks deletion and only shows an
                        // explanation.
                        int num = EnergyUtils.getTemplateUserNum();
                        if (num > 0) showCantDeleteTipDialog();
                        else showDeleteTipDialog();
                    });
                } else {
                    mViewBinding.tvNext.setText(getString(R.string.common_next_step));
                    ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
                        if (!checkData(model)) return;
                        // 保存当前选择的货币，电网运营商，模板名称，启用状态
                        EnergyUtils.setCurPriceCurrency(model.currency);
                        EnergyUtils.setGridOperator(model.operator);
                        EnergyUtils.setPriceName(model.priceName);
                        EnergyUtils.setTemplateEnable(model.enable);
                        // In create mode the id passed on is the null or empty value from the
                        // intent.
                        RouteUtil.forwardInstallerSetPriceGuide(mViewModel.templateId);
                    });
                }
                for (DetailItem item : list) {
                    // Every row gets the same 45dp minimum height, applied before the list is
                    // handed to the adapter.
                    item.setMinHeight(SizeUtils.dp2px(45f));
                }
                mAdapter.setList(list);
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());
        // Pull-to-refresh is enabled only when editing, because in create mode getData never calls
        // the server and never reports a state that would end the refresh.
        mViewBinding.smartRefreshLayout.setEnableRefresh(mViewModel.isEdit);
        mViewModel.deleteTemplateEvent.observe(this, (o) -> {
            // The list screen listens for this event and reloads from the first page before this
            // screen closes.
            EventBusUtil.postEvent(new DeletePriceSettingTemplateEvent());
            finish();
        });
        // This activity also subscribes to the change event, so a successful save reloads this
        // form as well as the list.
        mViewModel.editTemplateEvent.observe(this, o -> EventBusUtil.postEvent(new PriceSettingTemplateChangeEvent()));
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getData();
            return null;
        });
        // State 0 shows the loading view, 1 shows content and any other value shows the error
        // view, but only until the first successful load clears isFirst; later refreshes only stop
        // the pull indicator once a non-loading state arrives.
        mViewModel.lceState.state.observe(this, integer -> {
            if (mViewModel.isFirst) {
                if (integer.intValue() == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            if (integer.intValue() != 0)
                mViewBinding.smartRefreshLayout.finishRefresh();
        });
        mViewModel.getData();
    }

    /**
     * Checks run in a fixed order (currency, name present, name rules, operator present, operator
     * rules) and stop at the first failure. The rule checks get trimmed text, so a name of only
     * spaces passes the empty check and reaches checkPriceName as an empty string. Only the
     * presence checks show a toast here.
     */
    private boolean checkData(@NonNull InstallerSetPowerPriceViewModel.SetPowerPriceModel model) {
        if (model.currency == null) {
            ToastUtils.show(R.string.common_please_select_currency);
            return false;
        }
        if (TextUtils.isEmpty(model.priceName)) {
            ToastUtils.show(R.string.common_please_input_price_name);
            return false;
        }
        if (!EnergyUtils.checkPriceName(model.priceName.trim())) {
            return false;
        }
        if (TextUtils.isEmpty(model.operator)) {
            ToastUtils.show(R.string.common_please_input_operator);
            return false;
        }
        if (!EnergyUtils.checkOperatorName(model.operator.trim())) {
            return false;
        }
        return true;
    }

    private void selectCurrency() {
        ICountryService service = (ICountryService) ARouter.getInstance()
                .build("/login/SelectCountryService")
                .navigation();
        // The chosen currency goes through setCurrency, which re-emits the model, so the currency
        // row is rebuilt with the new text.
        service.selectCurrency(currency -> mViewModel.setCurrency(currency));
    }

    private void showDeleteTipDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_confirm_delete))
                .setContent(getString(R.string.common_delete_price_tip))
                .setConfirmString(getString(R.string.common_confirm), (v) -> {
                    mViewModel.deleteTemplate();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), (v) -> true)
                .show();
    }

    /**
     * Shown instead of the delete confirmation when the template's use count is above zero; it
     * only offers an acknowledge button.
     */
    private void showCantDeleteTipDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_cant_delete))
                .setContent(getString(R.string.common_cant_delete_tip))
                .setConfirmString(getString(R.string.common_i_known), (v) -> true)
                .show();
    }

    /**
     * Reloads the form after any template change event, including the one this screen posts after
     * its own save succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceSettingTemplateChangeEvent(PriceSettingTemplateChangeEvent event) {
        mViewModel.getData();
    }
}
