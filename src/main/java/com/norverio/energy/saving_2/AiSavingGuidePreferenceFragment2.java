/*
 * Renders and edits an energy-saving preference screen: trade mode, price arbitrage, peak shaving,
 * grid power limit, battery heating, power saving, negative price, outage plan and third-party
 * scheduling. All state lives in an activity-scoped view model that other guide screens share.
 * Click handlers flip or set fields on its userPreference and then call refreshData. One observer
 * of aiSavingGuideModel2LiveData redraws every section from the model, showing a section only when
 * the info bean's flag for it is 1. The isEdit argument picks between saving the preference here
 * after checkData passes and going back a step in the guide.
 */
package com.norverio.energy.saving_2;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.net.response.AiTradeModeBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TimePickerDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.utils.Utils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyLayoutPreferenceBinding;
import com.norverio.energy.widget.AiRecommendDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the guide check callbacks. checkData validates the shared preference, and nextAction
 * lets the host continue without waiting.
 */
public class AiSavingGuidePreferenceFragment2 extends BaseFragment implements IAiGuideCheckFun{
    /**
     * Scoped to the activity, so a preference changed here stays visible to the other screens
     * holding the same view model.
     */
    private AiSavingGuideViewModel2 mViewModel;
    private EnergyLayoutPreferenceBinding mViewBinding;
    /**
     * Lists the outage protection time strings. It stays null until initOutagePlan runs, which is
     * why the model observer checks it before use.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mPlanAdapter;

    /**
     * Argument key written by getInstance and read once in initView.
     */
    private static final String IS_EDIT = "is_edit";

    /**
     * Stores the mode in the arguments Bundle instead of a field, so the flag is still there when
     * the framework recreates the fragment through the no-arg constructor.
     */
    public static AiSavingGuidePreferenceFragment2 getInstance(boolean isEdit) {
        AiSavingGuidePreferenceFragment2 fragment = new AiSavingGuidePreferenceFragment2();
        Bundle args = new Bundle();
        args.putBoolean(IS_EDIT, isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    // Fragments are recreated by the framework through a public no-arg constructor
    public AiSavingGuidePreferenceFragment2() {
    }

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root is returned to BaseFragment to become the fragment's
        // view.
        mViewBinding = EnergyLayoutPreferenceBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // requireActivity throws if the fragment is not attached, so this must only run while the
        // view is being set up.
        mViewModel = new ViewModelProvider(requireActivity()).get(AiSavingGuideViewModel2.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only overwrites isEdit when arguments exist; otherwise the value already on the
            // shared view model is kept.
            mViewModel.isEdit = bundle.getBoolean(IS_EDIT);
        }

        // Edit mode shows the sell-power choice and the save button and hides the back step; guide
        // mode does the reverse.
        if (mViewModel.isEdit) {
            mViewBinding.llLastStep.setVisibility(View.GONE);
            mViewBinding.layoutSellPower.setVisibility(View.VISIBLE);
            mViewBinding.tvSave.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llLastStep.setVisibility(View.VISIBLE);
            mViewBinding.layoutSellPower.setVisibility(View.GONE);
            mViewBinding.tvSave.setVisibility(View.GONE);
        }
        mViewBinding.layoutNegativePrice.layoutPush.tvMessageTips.setText(getString(R.string.common_system_monitors_negative_price_tips));

        // After the sell-to-grid flag changes, the default trade mode value is recomputed, because
        // the available trade modes can depend on whether selling is allowed.
        ClickUtils.applySingleDebouncing(mViewBinding.llCanSelect, v -> {
            mViewModel.setSellPowerToGrid(true);
            mViewModel.setDefaultTradeModeValue();
        });//允许向电网售电
        ClickUtils.applySingleDebouncing(mViewBinding.llNoCanSelect, v -> {
            mViewModel.setSellPowerToGrid(false);
            mViewModel.setDefaultTradeModeValue();
        });//不允许

        // Saving only happens when every check in checkData passes; checkData stops at the first
        // failing field and returns false.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            if (checkData()) {
                mViewModel.savePreference();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llLastStep, v -> mViewModel.last());

        //点击更多视图
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMore, v -> {
            // Flips the expanded state first. The 200 ms delay gives the observer time to make
            // layoutMoreItem visible, and the state is read again after the delay so the 20 dp
            // scroll happens only when the section ended up expanded.
            mViewModel.setShowMorePreference(!mViewModel.isShowMorePreference());
            ThreadUtils.runOnUiThreadDelayed(() -> {
                if (mViewModel.isShowMorePreference()) {
                    mViewBinding.scrollView.smoothScrollBy(0, SizeUtils.dp2px(20f));
                }
            }, 200);
        });
        // Observed with the fragment itself as the lifecycle owner. The expanded flag swaps both
        // the section visibility and the up or down arrow.
        mViewModel.showMorePreferenceLiveData.observe(this, isShow -> {
            if (isShow) {
                mViewBinding.layoutMoreItem.setVisibility(View.VISIBLE);
                mViewBinding.ivJump.setImageResource(R.mipmap.common_ai_jump_up);
            } else {
                mViewBinding.layoutMoreItem.setVisibility(View.GONE);
                mViewBinding.ivJump.setImageResource(R.mipmap.common_ai_jump_down);
            }
        });

        //AI模式建议
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTrade.layoutAi,
                v -> mViewModel.getAiSuggestTradeSettings(mViewModel.plantUid,
                        mViewModel.getAiSavingGuideModel2().userPreference.sellPowerToGrid));

        // The adapters and listeners are set up before the model observer is registered, so the
        // first redraw already finds tradeModeAdapter and mPlanAdapter non-null.
        initTradeModeAdapter();
        initElecTradeListener();
        initPeakingListener();//削峰
        initMaxBuySellPowerListener();//最大买卖电功率

        initBattery();//电池加热
        initSavingMode();//节能模式
        initNegativePrice();//负电价
        initOutagePlan();//离网保护
        initThirdPartyListener();//允许第三方设备监控


        // One event drives the recommendation dialog both ways: true shows it, false dismisses it.
        mViewModel.showAiRecommendDialogEvent.observe(this, isShow -> {
            if (isShow) {
                showRecommendDialog();
            } else {
                dismissAiRecommendDialog();
            }
        });

        //创建观察者
        mViewModel.aiSavingGuideModel2LiveData.observe(this, model -> {
            // A null model skips the whole redraw and leaves the views as they were.
            if (model != null) {
                // The two sell-power options are mutually exclusive, so the second image always
                // shows the opposite of the first.
                setSelectView(mViewBinding.ivCanSelect, model.userPreference.sellPowerToGrid);
                setSelectView(mViewBinding.ivNoCan, !model.userPreference.sellPowerToGrid);

                //交易模式
                mViewBinding.layoutTrade.getRoot().setVisibility(model.aiSavingGuideInfoBean.getShowTradeMode() == 1 ? View.VISIBLE : View.GONE);
                // Rebuilt from the model on every redraw. With one mode or none, there is nothing
                // for the AI to choose between, so the suggest button is hidden.
                List<AiTradeModeBean> list = model.getRadeModeList();
                mViewBinding.layoutTrade.layoutAi.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);//只有一个模式，AI建议按钮不显示
                // Feeding the list back re-runs convert for each row, which is how a new tradeMode
                // selection becomes visible.
                if (tradeModeAdapter != null) {
                    tradeModeAdapter.setList(list);
                }

                //电价套利
                if (model.aiSavingGuideInfoBean.getShowJoinElecTrade() == 1) {
                    // The deal fields inside groupTrade are shown only while arbitrage is switched
                    // on, but the values are filled in either way.
                    mViewBinding.layoutElecTrade.getRoot().setVisibility(View.VISIBLE);
                    setEnableView(mViewBinding.layoutElecTrade.ivEnable, model.userPreference.isJoinElecTrade);
                    // A currency chosen in setPowerModel takes priority over the currency from the
                    // info bean.
                    if (model.setPowerModel.currency != null) {
                        mViewBinding.layoutElecTrade.tvDealCurrency.setText(model.setPowerModel.currency.getCurrencyLabel());
                    } else {
                        mViewBinding.layoutElecTrade.tvDealCurrency.setText(model.aiSavingGuideInfoBean.getCurrency());
                    }
                    // The range label always starts at 0. For example, a max sell price difference
                    // of 0.5 is shown as [0~0.5].
                    mViewBinding.layoutElecTrade.tvPriceRange.setText(String.format("[%s~%s]", 0, model.aiSavingGuideInfoBean.getMaxSellPriceDiff()));
                    mViewBinding.layoutElecTrade.tvDealTime.setText(String.valueOf(model.userPreference.sellHour));
                    // A null or empty stored difference becomes an empty field instead of text.
                    mViewBinding.layoutElecTrade.etDealPrice.setText(TextUtils.isEmpty(model.userPreference.sellPriceDiff) ? "" : model.userPreference.sellPriceDiff);
                    if (model.userPreference.isJoinElecTrade) {
                        mViewBinding.layoutElecTrade.groupTrade.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutElecTrade.groupTrade.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.layoutElecTrade.getRoot().setVisibility(View.GONE);
                }

                //削峰
                if (model.aiSavingGuideInfoBean.getShowPeakShaving() == 1) {
                    // The power and push options in groupPeaking are shown only while the peak
                    // shaving switch is on.
                    mViewBinding.layoutPeaking.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutPeaking.groupPeaking.setVisibility(model.userPreference.peakShavingSwitch ? View.VISIBLE : View.GONE);
                    setEnableView(mViewBinding.layoutPeaking.ivEnable, model.userPreference.peakShavingSwitch);
                    // The unit is fixed to kW, matching the grid power limit used as the upper
                    // bound in checkData.
                    mViewBinding.layoutPeaking.tvPeakingPowerUnit.setText("kW");
                    mViewBinding.layoutPeaking.tvPeakingPowerRange.setText(String.format("[%s~%s]", 0, model.aiSavingGuideInfoBean.getGridPowerLimit()));
                    // Setting the text also fires the field's text watcher, which writes the
                    // trimmed text back into maxPeakShavingPower.
                    mViewBinding.layoutPeaking.etPeakingPower.setText(model.userPreference.maxPeakShavingPower);
                    // The warning ratio from the info bean is inserted into the tip with kW
                    // appended.
                    mViewBinding.layoutPeaking.layoutPush.tvMessageTips.setText(getString(R.string.common_peak_shaving_power_push_tips, model.aiSavingGuideInfoBean.getPeakPowerWarnRatio() + "kW"));
                    setSelectView2(mViewBinding.layoutPeaking.ivAiPeakingSelect, model.userPreference.allowAiUpdatePeakPower);
                    setSelectView2(mViewBinding.layoutPeaking.layoutPush.ivEmailSelect, model.userPreference.peakPowerEmail);
                    setSelectView2(mViewBinding.layoutPeaking.layoutPush.ivMessageSelect, model.userPreference.peakPowerMsg);
                    setSelectView2(mViewBinding.layoutPeaking.layoutPush.ivAppSelect, model.userPreference.peakPowerAppPush);
                } else {
                    mViewBinding.layoutPeaking.getRoot().setVisibility(View.GONE);
                }

                // 最大买卖功率
                mViewBinding.layoutMaxBuySellPower.getRoot().setVisibility(View.VISIBLE);
                // Shares the same 0 to gridPowerLimit range as peak shaving; checkData enforces
                // the same bounds.
                mViewBinding.layoutMaxBuySellPower.tvMaxBuySellPowerRange.setText(String.format("[%s~%s]", 0, model.aiSavingGuideInfoBean.getGridPowerLimit()));
                mViewBinding.layoutMaxBuySellPower.tvMaxBuySellPowerUnit.setText("kW");
                // As with peak shaving, this setText goes through the watcher and rewrites
                // maxGridPower with the trimmed text.
                mViewBinding.layoutMaxBuySellPower.etMaxBuySellPower.setText(model.userPreference.maxGridPower);

                //电池加热
                if (model.aiSavingGuideInfoBean.getShowBatHeat() == 1) {
                    // The heat mode row in groupHeat is shown only while heating is switched on.
                    mViewBinding.layoutBatHeat.getRoot().setVisibility(View.VISIBLE);
                    setEnableView(mViewBinding.layoutBatHeat.ivEnable, model.userPreference.batHeatSwitch);
                    mViewBinding.layoutBatHeat.groupHeat.setVisibility(model.userPreference.batHeatSwitch ? View.VISIBLE : View.GONE);
                    // Displays the name of the list entry that getSelectValue matches to the
                    // stored batHeatMode value.
                    mViewBinding.layoutBatHeat.tvBatteryHeatMode.setText(ValueBean.getSelectValue(model.getBatteryModeList(), model.userPreference.batHeatMode).getName());
                } else {
                    mViewBinding.layoutBatHeat.getRoot().setVisibility(View.GONE);
                }

                //节能模式
                if (model.aiSavingGuideInfoBean.getEnableShowPowerSavingMode() == 1) {
                    // Only the switch is refreshed here; the section has no other fields.
                    mViewBinding.layoutEnergySavingMode.getRoot().setVisibility(View.VISIBLE);
                    setEnableView(mViewBinding.layoutEnergySavingMode.ivEnable, model.userPreference.powerSavingModeSwitch);
                } else {
                    mViewBinding.layoutEnergySavingMode.getRoot().setVisibility(View.GONE);
                }

                //负电价
                if (model.isShowPvLimit(mViewModel.isEdit) || model.isShowExportLimit(mViewModel.isEdit)) {

                    // The section shows when either the export-limit part or the PV-reduction part
                    // applies in the current mode. The three push options belong to the section,
                    // not to one part.
                    mViewBinding.layoutNegativePrice.getRoot().setVisibility(View.VISIBLE);
                    setSelectView2(mViewBinding.layoutNegativePrice.layoutPush.ivEmailSelect, model.userPreference.negativePriceEmail);
                    setSelectView2(mViewBinding.layoutNegativePrice.layoutPush.ivMessageSelect, model.userPreference.negativePriceMsg);
                    setSelectView2(mViewBinding.layoutNegativePrice.layoutPush.ivAppSelect, model.userPreference.negativePriceAppPush);
                    // Export limiting is driven by ivNegativeEnable and negativePriceSwitch. It is
                    // a separate switch from PV reduction below, which uses ivEnable.
                    if (model.isShowExportLimit(mViewModel.isEdit)) {
                        setEnableView(mViewBinding.layoutNegativePrice.ivNegativeEnable, model.userPreference.negativePriceSwitch);
                        mViewBinding.layoutNegativePrice.groupExportLimit.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutNegativePrice.groupExportLimit.setVisibility(View.GONE);
                    }
                    if (model.isShowPvLimit(mViewModel.isEdit)) {
                        mViewBinding.layoutNegativePrice.groupReducePv.setVisibility(View.VISIBLE);
                        setEnableView(mViewBinding.layoutNegativePrice.ivEnable, model.userPreference.reducePvSwitch);
                    } else {
                        mViewBinding.layoutNegativePrice.groupReducePv.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.layoutNegativePrice.getRoot().setVisibility(View.GONE);
                }

                //离网保护
                if (model.aiSavingGuideInfoBean.getShowPowerOutageProtect() == 1) {
                    // The list of times is hidden while the protection switch is off, but the
                    // adapter is still refilled.
                    mViewBinding.layoutOutage.getRoot().setVisibility(View.VISIBLE);
                    setEnableView(mViewBinding.layoutOutage.ivEnable, model.userPreference.powerOutageProtectSwitch);
                    mViewBinding.layoutOutage.groupTimer.setVisibility(model.userPreference.powerOutageProtectSwitch ? View.VISIBLE : View.GONE);
                    if (mPlanAdapter != null) {
                        // The adapter is given the same powerOutageTimes list that the time picker
                        // and delete handler change. After each change, refreshData leads back
                        // here.
                        mPlanAdapter.setList(model.userPreference.powerOutageTimes);
                    }
                } else {
                    mViewBinding.layoutOutage.getRoot().setVisibility(View.GONE);
                }

                //第三方监控
                if (model.aiSavingGuideInfoBean.getShowThirdPartySchedule() == 1) {
                    // A single switch; there are no options beneath it.
                    mViewBinding.layoutThirdParty.getRoot().setVisibility(View.VISIBLE);
                    setEnableView(mViewBinding.layoutThirdParty.ivEnable, model.userPreference.isThirdPartyScheduling);
                } else {
                    mViewBinding.layoutThirdParty.getRoot().setVisibility(View.GONE);
                }
            }
        });
        // Set after the observer is registered, so the extra preferences start expanded and the
        // arrow shows the up state.
        mViewModel.setShowMorePreference(true);


        if (mViewModel.isEdit) {
            // In edit mode the more toggle is hidden, so the section stays expanded.
            mViewBinding.layoutMore.setVisibility(View.GONE);

            // Edit mode loads the saved preference for plantUid. Guide mode starts from default
            // trade mode values instead.
            mViewModel.getTradePreference(mViewModel.plantUid);
        } else {
            mViewModel.setDefaultTradeModeValue();
        }
    }


    /**
     * Offers whole hours from 1 to maxHour, each tagged with its Integer hour, and passes the
     * picked tag to iCallback. If maxHour is 0 or less the list is empty.
     */
    private void showTradeTimeDialog(int maxHour, String checkData, ICallback<Integer> iCallback) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            iCallback.action((Integer) item.getTag());
            return true;
        };
        for (int j = 1; j <= maxHour; j++) {
            list.add(new BottomListDialog.ItemList(j + getString(R.string.common_hours), j, clickListener));
        }
        // Finds the row to pre-select by comparing each tag as text with checkData. For example,
        // with maxHour 4 and checkData "3", the rows are 1 to 4 and position becomes 2. Without a
        // match it stays -1.
        int position = -1;
        for (int j = 0; j < list.size(); j++) {
            if (String.valueOf(list.get(j).getTag()).equals(checkData)) {
                position = j;
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setTitle(getString(R.string.common_piles_choose_time));
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .setSelectPosition(position)
                .show();
    }

    /**
     * Builds one row per battery mode, showing the name and tagged with the value. The picked
     * value is handed to iCallback as a String, and the row whose tag equals checkData is
     * pre-selected. Unlike the time dialog, no title is set.
     */
    private void showBatteryModeDialog(List<ValueBean> batteryModeList, String checkData, ICallback<String> iCallback) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            iCallback.action((String) item.getTag());
            return true;
        };
        for (int j = 0; j < batteryModeList.size(); j++) {
            list.add(new BottomListDialog.ItemList(batteryModeList.get(j).getName(), batteryModeList.get(j).getValue(), clickListener));
        }
        int position = -1;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getTag().equals(checkData)) {
                position = j;
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .setSelectPosition(position)
                .show();
    }

    /**
     * Round radio style images, used for the sell-power choice and the trade mode rows.
     */
    private void setSelectView(ImageView imageView, boolean isSelect) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.common_icon_can_select);
        } else {
            imageView.setImageResource(R.drawable.common_icon_no_can_select);
        }
    }

    /**
     * Square checkbox style images, used for the push channels and the AI peak update option.
     */
    private void setSelectView2(ImageView imageView, boolean isSelect) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.common_icon_square_selected);
        } else {
            imageView.setImageResource(R.mipmap.common_icon_gray_selected);
        }
    }

    /**
     * Toggle switch images, used by every section's enable control.
     */
    private void setEnableView(ImageView imageView, boolean isSelect) {
        if (isSelect) {
            imageView.setImageResource(R.mipmap.common_switch_open_blue);
        } else {
            imageView.setImageResource(R.mipmap.common_switch_off_blue);
        }
    }

    //显示时间选择
    private void showTimePickerDialog(boolean isEdit, int position) {
        // With isEdit true, the picked time replaces the entry at position. Otherwise it is
        // appended, and position is ignored.
        TimePickerDialog dialog = new TimePickerDialog(requireContext());
        dialog.setTitleString(getString(R.string.common_battery_outage_time))
                .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (year, month, day, hour, minute) -> {
                    // The fields are joined with %s, so no zero padding is added here; the text
                    // holds exactly what the dialog passes in.
                    String timeStr = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
                    if (isEdit) {
                        mViewModel.getAiSavingGuideModel2().userPreference.powerOutageTimes.set(position, timeStr);
                    } else {
                        mViewModel.getAiSavingGuideModel2().userPreference.powerOutageTimes.add(timeStr);
                    }
                    // Asking the view model to refresh makes the observer refill mPlanAdapter with
                    // the changed list before the dialog closes.
                    mViewModel.refreshData();
                    dialog.dismiss();
                })
                .show();
    }

    // AI模式推荐弹窗
    private AiRecommendDialog aiRecommendDialog;

    // 交易模式AI推荐adapter
    private BaseQuickAdapter<AiTradeModeBean, BaseViewHolder> tradeModeAdapter;

    private void initTradeModeAdapter() {
        // Each row asks the model whether its mode is the selected one, which sets both the radio
        // image and the green background. It also asks whether the mode is AI recommended, which
        // shows or hides the recommend tag.
        tradeModeAdapter = new BaseQuickAdapter<AiTradeModeBean, BaseViewHolder>(R.layout.energy_item_preference_trade) {
            @Override
            protected void convert(BaseViewHolder holder, AiTradeModeBean item) {
                holder.setText(R.id.tv_mode_title, item.getTradeModeName())
                        .setText(R.id.tv_mode_des, item.getDescription());
                setSelectView(holder.getView(R.id.iv_mode), mViewModel.getAiSavingGuideModel2().isSelectTradeMode(item.getTradeMode()));
                holder.setBackgroundResource(R.id.layout_mode, mViewModel.getAiSavingGuideModel2().isSelectTradeMode(item.getTradeMode()) ?
                        R.drawable.common_bg_simple_green_4 : R.color.translucent_bg);
                holder.setGone(R.id.tv_mode_recommend, !mViewModel.getAiSavingGuideModel2().isAiRecommendMode(item.getTradeMode()));
            }
        };
        // Only the tradeMode string is stored. The highlight moves on the next redraw, when the
        // observer feeds the list back and convert runs again.
        tradeModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mViewModel.getAiSavingGuideModel2().userPreference.tradeMode = tradeModeAdapter.getItem(position).getTradeMode();
            mViewModel.refreshData();
        });
        mViewBinding.layoutTrade.rvMode.setAdapter(tradeModeAdapter);
        mViewBinding.layoutTrade.rvMode.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    //电价套利
    private void initElecTradeListener() {
        // The tip dialog closes itself when its confirm listener returns true.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutElecTrade.ivDealTip,
                v -> new TipDialog(requireContext())
                        .setContent(getString(R.string.common_electricity_price_difference_tips))
                        .setConfirmString(getString(R.string.common_i_known), dialog -> true).show());

        //参加电价套利
        ClickUtils.applySingleDebouncing(mViewBinding.layoutElecTrade.ivEnable, v -> {
            // Each toggle in this file follows the same pattern: invert a boolean on the shared
            // userPreference, then call refreshData so the observer redraws the switch and any
            // group it controls.
            mViewModel.getAiSavingGuideModel2().userPreference.isJoinElecTrade = !mViewModel.getAiSavingGuideModel2().userPreference.isJoinElecTrade;
            mViewModel.refreshData();
        });

        //交易时间
        ClickUtils.applySingleDebouncing(mViewBinding.layoutElecTrade.tvDealTime, v -> {
            // getMaxSellHour must be an integer string, or parseInt throws. The current sellHour
            // is passed so that it is pre-selected, and the picked hour is stored back as text.
            showTradeTimeDialog(Integer.parseInt(mViewModel.getAiSavingGuideModel2().aiSavingGuideInfoBean.getMaxSellHour()),
                    mViewModel.getAiSavingGuideModel2().userPreference.sellHour,
                    hour -> {
                        mViewModel.getAiSavingGuideModel2().userPreference.sellHour = String.valueOf(hour);
                        mViewModel.refreshData();
                    });
        });
        //交易电价差
        mViewBinding.layoutElecTrade.etDealPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Typing only stores the trimmed text and does not call refreshData; the value is
                // checked as a number only in checkData.
                mViewModel.getAiSavingGuideModel2().userPreference.sellPriceDiff = s.toString().trim();
            }
        });
    }

    //削峰
    private void initPeakingListener() {
        //是否削峰
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivEnable, v -> {
            // Switching peak shaving off keeps maxPeakShavingPower, but checkData skips it while
            // the switch is off.
            mViewModel.getAiSavingGuideModel2().userPreference.peakShavingSwitch = !mViewModel.getAiSavingGuideModel2().userPreference.peakShavingSwitch;
            mViewModel.refreshData();
        });
        //最大削峰功率
        mViewBinding.layoutPeaking.etPeakingPower.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Stored as trimmed text; checkData checks it against 0 to gridPowerLimit only
                // while peak shaving is on.
                mViewModel.getAiSavingGuideModel2().userPreference.maxPeakShavingPower = s.toString().trim();
            }
        });
        //效果提示
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivPeakingTip,
                v -> new TipDialog(requireContext())
                        .setContent(getString(R.string.common_peak_shaving_power_target_tips))
                        .setConfirmString(getString(R.string.common_i_known), dialog -> true).show());

        //邮箱推送
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.layoutPush.llEmailPush, v -> {
            // The three push channels are independent flags; any combination, including none, is
            // accepted.
            mViewModel.getAiSavingGuideModel2().userPreference.peakPowerEmail = !mViewModel.getAiSavingGuideModel2().userPreference.peakPowerEmail;
            mViewModel.refreshData();
        });
        //消息推送
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.layoutPush.llMessagePush, v -> {
            mViewModel.getAiSavingGuideModel2().userPreference.peakPowerMsg = !mViewModel.getAiSavingGuideModel2().userPreference.peakPowerMsg;
            mViewModel.refreshData();
        });
        //app推送
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.layoutPush.llAppPush, v -> {
            mViewModel.getAiSavingGuideModel2().userPreference.peakPowerAppPush = !mViewModel.getAiSavingGuideModel2().userPreference.peakPowerAppPush;
            mViewModel.refreshData();
        });
        //允许AI更新削峰目标值
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.llAiPeaking, v -> {
            // Kept separate from the peak shaving switch itself; it only changes the checkbox
            // image.
            mViewModel.getAiSavingGuideModel2().userPreference.allowAiUpdatePeakPower = !mViewModel.getAiSavingGuideModel2().userPreference.allowAiUpdatePeakPower;
            mViewModel.refreshData();
        });
    }

    private void initMaxBuySellPowerListener() {
        //最大买卖电功率
        mViewBinding.layoutMaxBuySellPower.etMaxBuySellPower.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Stored as trimmed text. checkData always checks this field, even when no section
                // flag is set.
                mViewModel.getAiSavingGuideModel2().userPreference.maxGridPower = s.toString().trim();
            }
        });
    }

    //电池加热
    private void initBattery() {
        //是否开启电池加热
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatHeat.ivEnable, v -> {
            // Switching heating on makes batHeatMode required in checkData.
            mViewModel.getAiSavingGuideModel2().userPreference.batHeatSwitch = !mViewModel.getAiSavingGuideModel2().userPreference.batHeatSwitch;
            mViewModel.refreshData();
        });

        //电池加热模式
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatHeat.tvBatteryHeatMode, v -> {
            // The same battery mode list is used for this dialog, for the name shown in the
            // observer, and for the description below.
            showBatteryModeDialog(mViewModel.getAiSavingGuideModel2().getBatteryModeList(),
                    mViewModel.getAiSavingGuideModel2().userPreference.batHeatMode,
                    batHeatMode -> {
                        mViewModel.getAiSavingGuideModel2().userPreference.batHeatMode = batHeatMode;
                        mViewModel.refreshData();
                    });
        });

        // Built once during initView from the model's current list, so getAiSavingGuideModel2 must
        // already return a model at that point. Two modes become "name: des" lines joined by a
        // newline, and later list changes do not rebuild this text.
        StringBuilder stringBuilder = new StringBuilder();
        List<ValueBean> batteryModeList = mViewModel.getAiSavingGuideModel2().getBatteryModeList();
        for (ValueBean valueBean : batteryModeList) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append(valueBean.getName()).append(": ").append(valueBean.getDes());
        }
        mViewBinding.layoutBatHeat.tvBatteryHeatDes.setText(stringBuilder.toString());
    }

    //节能电源
    private void initSavingMode() {
        //节能模式
        ClickUtils.applySingleDebouncing(mViewBinding.layoutEnergySavingMode.ivEnable, v -> {
            // Only the flag changes here; checkData has no rule for it.
            mViewModel.getAiSavingGuideModel2().userPreference.powerSavingModeSwitch = !mViewModel.getAiSavingGuideModel2().userPreference.powerSavingModeSwitch;
            mViewModel.refreshData();
        });
    }

    //负电价
    private void initNegativePrice() {
        //出口限制负电价管理
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNegativePrice.ivNegativeEnable, v -> {
            // The export limit and PV reduction switches are independent, and each is drawn only
            // when the observer shows its group.
            mViewModel.getAiSavingGuideModel2().userPreference.negativePriceSwitch = !mViewModel.getAiSavingGuideModel2().userPreference.negativePriceSwitch;
            mViewModel.refreshData();
        });
        //降低光伏功率
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNegativePrice.ivEnable, v -> {
            mViewModel.getAiSavingGuideModel2().userPreference.reducePvSwitch = !mViewModel.getAiSavingGuideModel2().userPreference.reducePvSwitch;
            mViewModel.refreshData();
        });
        //邮箱推送
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNegativePrice.layoutPush.llEmailPush, v -> {
            // These push flags belong to the negative price section and are separate from the peak
            // shaving push flags.
            mViewModel.getAiSavingGuideModel2().userPreference.negativePriceEmail = !mViewModel.getAiSavingGuideModel2().userPreference.negativePriceEmail;
            mViewModel.refreshData();
        });
        //消息推送
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNegativePrice.layoutPush.llMessagePush, v -> {
            mViewModel.getAiSavingGuideModel2().userPreference.negativePriceMsg = !mViewModel.getAiSavingGuideModel2().userPreference.negativePriceMsg;
            mViewModel.refreshData();
        });
        //app推送
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNegativePrice.layoutPush.llAppPush, v -> {
            mViewModel.getAiSavingGuideModel2().userPreference.negativePriceAppPush = !mViewModel.getAiSavingGuideModel2().userPreference.negativePriceAppPush;
            mViewModel.refreshData();
        });
    }

    //离网保护
    private void initOutagePlan() {
        // Rows show the stored time string exactly as the picker formatted it.
        mPlanAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.energy_item_outage_plan) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_time, s);
            }
        };
        // The delete icon must be registered as a child click view, or the child listener below is
        // never called for it.
        mPlanAdapter.addChildClickViewIds(R.id.iv_delete);
        mPlanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                //删除
                mViewModel.getAiSavingGuideModel2().userPreference.powerOutageTimes.remove(position);
                mViewModel.refreshData();
            }
        });
        // Tapping a row reopens the picker in edit mode for that index.
        mPlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            showTimePickerDialog(true, position);
        });

        mViewBinding.layoutOutage.rvTimer.setAdapter(mPlanAdapter);
        mViewBinding.layoutOutage.rvTimer.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 10 dp gap below every row, including the last one.
        mViewBinding.layoutOutage.rvTimer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DpUtil.dp2px(10f));
            }
        });

        // 添加
        ClickUtils.applySingleDebouncing(mViewBinding.layoutOutage.ivAdd, v -> {
            // -1 is never used as an index, because add mode appends.
            showTimePickerDialog(false, -1);
        });

        //是否开启离网保护
        ClickUtils.applySingleDebouncing(mViewBinding.layoutOutage.ivEnable, v -> {
            // Turning protection off hides the time list but keeps the stored times.
            mViewModel.getAiSavingGuideModel2().userPreference.powerOutageProtectSwitch = !mViewModel.getAiSavingGuideModel2().userPreference.powerOutageProtectSwitch;
            mViewModel.refreshData();
        });
    }

    //允许第三方监控
    private void initThirdPartyListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutThirdParty.ivEnable, v -> {
            // A single flag; checkData does not look at it.
            mViewModel.getAiSavingGuideModel2().userPreference.isThirdPartyScheduling = !mViewModel.getAiSavingGuideModel2().userPreference.isThirdPartyScheduling;
            mViewModel.refreshData();
        });
    }

    //进行校验
    @Override
    public boolean checkData() {
        // Checks run in a fixed order and return false at the first failure, so only that field's
        // problem is reported. Each range check parses its upper bound from the info bean with
        // parseDouble, which throws if the bound is not numeric.
        AiSavingGuideViewModel2.AiSavingGuideModel2 model = mViewModel.getAiSavingGuideModel2();
        // A trade mode is required only when the trade section is shown.
        if (model.aiSavingGuideInfoBean.getShowTradeMode() == 1) {
            if (TextUtils.isEmpty(model.userPreference.tradeMode)) {
                ToastUtils.show(R.string.common_please_select_transactional_mode);
                return false;
            }
        }

        // Checked every time with bounds 0 to gridPowerLimit, the same limit shown in the field's
        // range label.
        if (Utils.isIllegalParam(requireContext(), String.valueOf(model.userPreference.maxGridPower), mViewBinding.layoutMaxBuySellPower.tvTitle, 0.0,
                Double.parseDouble(model.aiSavingGuideInfoBean.getGridPowerLimit()))) {
            return false;
        }

        // The price difference and hour are checked only when arbitrage is both offered and
        // switched on. The hour's bound is maxSellHour, which is also the highest hour the picker
        // offers.
        if (model.aiSavingGuideInfoBean.getShowJoinElecTrade() == 1) {
            if (model.userPreference.isJoinElecTrade) {
                if (Utils.isIllegalParam(requireContext(), model.userPreference.sellPriceDiff, mViewBinding.layoutElecTrade.tvDealPrice, 0.0,
                        Double.parseDouble(model.aiSavingGuideInfoBean.getMaxSellPriceDiff()))) {
                    return false;
                }
                if (Utils.isIllegalParam(requireContext(), model.userPreference.sellHour, mViewBinding.layoutElecTrade.tvDealTimeTitle, 0.0,
                        Double.parseDouble(model.aiSavingGuideInfoBean.getMaxSellHour()))) {
                    return false;
                }
            }
        }
        if (model.aiSavingGuideInfoBean.getShowPeakShaving() == 1) {
            if (model.userPreference.peakShavingSwitch) {
                // Uses the same upper bound as the max grid power check.
                if (Utils.isIllegalParam(requireContext(), model.userPreference.maxPeakShavingPower, mViewBinding.layoutPeaking.tvPeakingPower, 0.0,
                        Double.parseDouble(model.aiSavingGuideInfoBean.getGridPowerLimit()))) {
                    return false;
                }
            }
        }

        //电池加热
        if (model.aiSavingGuideInfoBean.getShowBatHeat() == 1) {
            // Uses the overload without bounds, because the mode is a value picked from a list,
            // not a number.
            if (model.userPreference.batHeatSwitch) {
                //选择电池加热模式
                if (Utils.isIllegalParam(requireContext(), model.userPreference.batHeatMode,
                        mViewBinding.layoutBatHeat.tvTitle)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A single dialog instance is kept and shown only when it is not already showing, so repeated
     * show events do not stack dialogs.
     */
    private void showRecommendDialog() {
        if (aiRecommendDialog == null) {
            aiRecommendDialog = new AiRecommendDialog(requireContext());
        }
        if (!aiRecommendDialog.isShowing()) {
            aiRecommendDialog.show();
        }
    }

    /**
     * Safe to call before any show: a dialog that was never created is skipped.
     */
    private void dismissAiRecommendDialog() {
        if (aiRecommendDialog != null) {
            aiRecommendDialog.dismiss();
        }
    }

    @Override
    public void nextAction(Runnable delayed) {
        // Runs the host's next step at once; this screen has no pending work to wait for.
        delayed.run();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog and drops the reference when the view goes away, so the next show
        // builds a new dialog with the current context.
        dismissAiRecommendDialog();
        aiRecommendDialog = null;
    }
}
