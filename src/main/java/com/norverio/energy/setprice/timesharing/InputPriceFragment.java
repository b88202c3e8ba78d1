/*
 * Price-entry step that turns the current time-sharing model into a tree of PriceNode items for
 * PriceListAdapter. Each emission of timeSharingModelLiveData builds a fresh node list, chosen by
 * factorList, and passes it to setPriceNodeList. The adapter is filled only from nodeListLiveData,
 * so it shows whatever the view model publishes there. With factor 4, prices are grouped per
 * TimeModel and per period type; without it they are grouped per season, plus a separate holiday
 * section when factor 3 is present.
 */
package com.norverio.energy.setprice.timesharing;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceListAdapter;
import com.norverio.energy.adapter.PriceNode;
import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.data.SeasonModel;
import com.norverio.energy.data.TimeModel;
import com.norverio.energy.databinding.EnergyFragmentInputPriceBinding;
import com.norverio.energy.utils.EnergyUtils;

import java.util.ArrayList;
import java.util.List;

public class InputPriceFragment extends BaseFragment {
    private EnergyFragmentInputPriceBinding mViewBinding;
    private TimeSharingViewModel mViewModel;

    private PriceListAdapter priceListAdapter;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentInputPriceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(requireActivity()).get(TimeSharingViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_fill_in_price);

        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            // Hides the soft keyboard before going back to the previous step.
            KeyboardUtils.hideSoftInput(mViewBinding.getRoot());
            mViewModel.lastEvent.call();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            // Next fires nextEvent directly; this fragment makes no check first.
            mViewModel.nextEvent.call();
        });

        priceListAdapter = new PriceListAdapter(true);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(priceListAdapter);

        // factor：2 工作日/周末，3 节假日，4 使用时段，5 工作日/周六/周日
        mViewModel.timeSharingModelLiveData.observe(getViewLifecycleOwner(), timeSharingModelLiveData -> {
            if (timeSharingModelLiveData != null) {
                // Built from scratch on every emission, so nodes from an earlier model never carry
                // over.
                List<BaseNode> priceNodeList = new ArrayList<>();

                // The period branch takes precedence: when 4 is present, factors 2, 3 and 5 are
                // not consulted here.
                if (timeSharingModelLiveData.factorList.contains(4)) {
                    // 使用时段
                    if (timeSharingModelLiveData.seasonModelList.isEmpty()) {
                        // 未开启季节月份
                        for (TimeModel timeModel : timeSharingModelLiveData.timeModelList) {
                            // Periods are grouped by type in the order of
                            // mViewModel.periodTypeModelList, not in the order the periods appear.
                            // For periods typed A, B, A and a type list [A, B, C], this gives two
                            // nodes, [A, A] then [B], and C is skipped. Each typeId must be
                            // non-null, since equals is called on it.
                            for (PeriodTypeModel periodTypeModel : mViewModel.periodTypeModelList) {
                                List<PeriodModel> periodModelList = new ArrayList<>();
                                for (PeriodModel periodModel : timeModel.periodModelList) {
                                    if (periodModel.typeId.equals(periodTypeModel.getId())) {
                                        periodModelList.add(periodModel);
                                    }
                                }
                                if (!periodModelList.isEmpty()) {
                                    priceNodeList.add(PriceNode.pricePeriod(periodModelList, timeSharingModelLiveData.priceUnit));
                                }
                            }
                        }
                    } else {
                        // 开启季节月份
                        for (TimeModel timeModel : timeSharingModelLiveData.timeModelList) {
                            List<BaseNode> periodNodeList = new ArrayList<>();
                            for (PeriodTypeModel periodTypeModel : mViewModel.periodTypeModelList) {
                                List<PeriodModel> periodModelList = new ArrayList<>();
                                for (PeriodModel periodModel : timeModel.periodModelList) {
                                    if (periodModel.typeId.equals(periodTypeModel.getId())) {
                                        periodModelList.add(periodModel);
                                    }
                                }
                                if (!periodModelList.isEmpty()) {
                                    PriceNode priceNode = PriceNode.pricePeriod(periodModelList, timeSharingModelLiveData.priceUnit);
                                    // Each child node also carries the holiday and season
                                    // references, not just its title node.
                                    priceNode.holidayModel = timeModel.holidayModel;
                                    priceNode.seasonModel = timeModel.seasonModel;
                                    periodNodeList.add(priceNode);
                                }
                            }
                            if (!periodNodeList.isEmpty()) {
                                // A holiday takes precedence over the season fields. The title
                                // shows the holiday name and the range
                                // "startMonth/startDay-endMonth/endDay", for example "10/1-10/7",
                                // with an empty second text.
                                if (timeModel.holidayModel != null) {
                                    // 节假日
                                    PriceNode priceNode = PriceNode.priceTitleNode(
                                            timeModel.holidayModel.name,
                                            "",
                                            timeModel.holidayModel.startMonth + "/" + timeModel.holidayModel.startDay + "-" + timeModel.holidayModel.endMonth + "/" + timeModel.holidayModel.endDay,
                                            periodNodeList);
                                    priceNode.holidayModel = timeModel.holidayModel;
                                    priceNodeList.add(priceNode);
                                } else {
                                    // Without a holiday, timeModel.seasonModel is dereferenced and
                                    // must be non-null. A weekend-split model shows the season
                                    // time as the second text and the week name for weekendType as
                                    // the third, and copies both weekend fields onto the node.
                                    if (timeModel.containsWeekend) {
                                        // 工作日/周末
                                        PriceNode priceNode = PriceNode.priceTitleNode(
                                                timeModel.seasonModel.seasonName,
                                                timeModel.seasonModel.getDisplayTime(),
                                                EnergyUtils.getWeekName(requireContext(), timeModel.weekendType),
                                                periodNodeList);
                                        priceNode.seasonModel = timeModel.seasonModel;
                                        priceNode.containsWeekend = timeModel.containsWeekend;
                                        priceNode.weekendType = timeModel.weekendType;
                                        priceNodeList.add(priceNode);
                                    } else {
                                        // A plain season node puts its display time in the third
                                        // text and leaves the second empty.
                                        PriceNode priceNode = PriceNode.priceTitleNode(
                                                timeModel.seasonModel.seasonName,
                                                "",
                                                timeModel.seasonModel.getDisplayTime(),
                                                periodNodeList);
                                        priceNode.seasonModel = timeModel.seasonModel;
                                        priceNodeList.add(priceNode);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 常规价格
                    if (timeSharingModelLiveData.factorList.contains(3)) {
                        // With holidays but no periods, the list is split into a Season section
                        // followed by a Holiday section. Each season child's kind is chosen with 2
                        // checked before 5; for example, [1, 3, 5] gives priceSeasonWithSatSun
                        // children.
                        List<BaseNode> priceNodeList1 = new ArrayList<>();
                        // 季节月份、工作日/周末
                        for (SeasonModel seasonModel : timeSharingModelLiveData.seasonModelList) {
                            if (timeSharingModelLiveData.factorList.contains(2)) {
                                priceNodeList1.add(PriceNode.priceSeasonWithWeekend(seasonModel, timeSharingModelLiveData.priceUnit));
                            } else if (timeSharingModelLiveData.factorList.contains(5)) {
                                priceNodeList1.add(PriceNode.priceSeasonWithSatSun(seasonModel, timeSharingModelLiveData.priceUnit));
                            } else {
                                priceNodeList1.add(PriceNode.priceSeason(seasonModel, timeSharingModelLiveData.priceUnit));
                            }
                        }
                        priceNodeList.add(PriceNode.priceTitleNode(getString(R.string.common_season), priceNodeList1));

                        // 节假日
                        List<BaseNode> priceNodeList2 = new ArrayList<>();
                        for (HolidayModel holidayModel : timeSharingModelLiveData.holidayModelList) {
                            priceNodeList2.add(PriceNode.priceHoliday(holidayModel, timeSharingModelLiveData.priceUnit));
                        }
                        // The Holiday section is added even when holidayModelList is empty, in
                        // which case its child list is empty.
                        priceNodeList.add(PriceNode.priceTitleNode(getString(R.string.common_holiday), priceNodeList2));
                    } else {
                        // Without factor 3 the season nodes sit at the top level with no title,
                        // again checking 2 before 5.
                        if (timeSharingModelLiveData.factorList.contains(2)) {
                            // 季节月份、工作日/周末
                            for (SeasonModel seasonModel : timeSharingModelLiveData.seasonModelList) {
                                priceNodeList.add(PriceNode.priceSeasonWithWeekend(seasonModel, timeSharingModelLiveData.priceUnit));
                            }

                            // The decoration is added only when none exists, so repeated emissions
                            // don't stack spacing. No decoration is ever removed, so once added it
                            // stays through later emissions that take the factor 3 or 4 branches.
                            if (mViewBinding.rvContent.getItemDecorationCount() <= 0) {
                                mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                                    }
                                });
                            }
                        } else if (timeSharingModelLiveData.factorList.contains(5)) {
                            // 季节月份、工作日/周六/周日
                            for (SeasonModel seasonModel : timeSharingModelLiveData.seasonModelList) {
                                priceNodeList.add(PriceNode.priceSeasonWithSatSun(seasonModel, timeSharingModelLiveData.priceUnit));
                            }

                            if (mViewBinding.rvContent.getItemDecorationCount() <= 0) {
                                mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                                    }
                                });
                            }
                        } else {
                            // 季节月份
                            for (SeasonModel seasonModel : timeSharingModelLiveData.seasonModelList) {
                                priceNodeList.add(PriceNode.priceSeason(seasonModel, timeSharingModelLiveData.priceUnit));
                            }

                            if (mViewBinding.rvContent.getItemDecorationCount() <= 0) {
                                mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                                    }
                                });
                            }
                        }
                    }
                }

                // The built list goes to the view model rather than straight to the adapter; it
                // reaches the screen through nodeListLiveData.
                mViewModel.setPriceNodeList(priceNodeList);
            }
        });

        mViewModel.nodeListLiveData.observe(getViewLifecycleOwner(), nodeList -> {
            // setList replaces the adapter's whole data with the published node list.
            if (nodeList != null && priceListAdapter != null) {
                priceListAdapter.setList(nodeList);
            }
        });

    }
}
