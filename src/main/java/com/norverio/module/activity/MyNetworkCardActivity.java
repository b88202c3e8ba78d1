/*
 * Shows the user's network cards with their remaining days, lets them filter by expiry window,
 * card type and keyword, and lets them pick cards to recharge. Each list request goes through
 * MyNetworkCardListPresenter, which reports back through the INetworkCardListView callbacks;
 * successful pages are converted into RechargeCardBean rows in mList, which the inner adapter
 * reads directly. Tapping rows or the select-all control flips each bean's isChecked, and setClick
 * rebuilds the selected subset mListData from those flags. Recharge joins the selected iotNum
 * values, may ask for confirmation first, has the presenter check the cards, and on success opens
 * DataRechargeActivity with mListData. The EventBus registration made in initViews is removed in
 * onDestroy, and a PayResultEvent closes the screen.
 */
package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.module.R;
import com.norverio.module.api.JsonHttpClient;
import com.norverio.module.databinding.ModuleActivityNetworkCardBinding;
import com.norverio.module.event.PayResultEvent;
import com.norverio.module.presenter.MyNetworkCardListPresenter;
import com.norverio.module.response.CardTypeEnumsBean;
import com.norverio.module.response.ExpiredCard;
import com.norverio.module.response.GetExpiredCardResponse;
import com.norverio.module.response.RechargeCardBean;
import com.norverio.module.view.INetworkCardListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNetworkCardActivity extends BaseActivity<ModuleActivityNetworkCardBinding> implements INetworkCardListView {
    private long startDate;
    private long endDate;
    /**
     * Search text, taken from etSn by doSearch; it stays null until the first search and is sent
     * with every list request.
     */
    private String keyWords;
    /**
     * Expiry-window filter, kept as the string form of a dialog tag; "-1" is the tag whose label
     * is common_all.
     */
    private String leftDaysSelect;
    /**
     * Every row loaded so far, across all pages; the adapter indexes into this list live, and a
     * page-1 result replaces its contents.
     */
    List<RechargeCardBean> mList = new ArrayList<>();
    /**
     * Checked subset of mList that recharge works on; it is rebuilt by setClick and by the
     * select-all branch of onClick.
     */
    List<RechargeCardBean> mListData = new ArrayList<>();
    /**
     * The select-all handler acts only while this is true; the row click listener clears it while
     * it updates a row.
     */
    private boolean flag = true;
    /**
     * True when every loaded row is checked. With zero rows, count 0 equals size 0, so it becomes
     * true, and the next select-all tap takes the clear branch.
     */
    private boolean isAll = false;
    private int count = 0;
    /**
     * Set when a page returns fewer than 10 rows, and reset by refresh and by search.
     */
    private boolean isLastPage;
    /**
     * One-based page index; load-more raises it before the request, and a failed load puts it back
     * to 1.
     */
    private int pageNo = 1;
    private NetworkCardAdapter mNetworkCardAdapter;
    private ArrayList<String> cardStr;
    private MyNetworkCardListPresenter mNetworkCardListPresenter;
    /**
     * Card-type options from the presenter; null until getSajIotCardTypeSuccess runs, and
     * showCardTypeDialog will not open without them.
     */
    private List<CardTypeEnumsBean> cardTypeList;
    /**
     * Tag of the chosen card-type option; it starts at 0 and is sent with every list request.
     */
    private int selectedCardType = 0;

    @Override
    public void initViews(Bundle savedInstanceState) {
        JsonHttpClient.getInstance().cleanService();
        // Registered here and unregistered in onDestroy; the subscription is onPayResultEvent.
        EventBus.getDefault().register(this);
        leftDaysSelect = String.valueOf(-1);
        mViewBinding.ivAction2.setText(R.string.common_my_order_form);
        mViewBinding.ivAction3.setText(R.string.common_add);
        mViewBinding.etSn.setHint(getString(R.string.common_plant_plant_name) + "/" + getString(R.string.common_message_alarm_detail_device_sn));
        mViewBinding.tvTitle.setText(R.string.common_main_flow_charge);


        mViewBinding.tvChooseNumber.setText(getString(R.string.common_my_network_card_choose_count,"0"));

        // The presenter gets this activity as its view and answers through the *Started, *Failed
        // and *Success callbacks below.
        mNetworkCardListPresenter = new MyNetworkCardListPresenter(this);
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed at once rather than when data arrives; the loading dialog
                // from getExpiredCardListStarted shows progress instead.
                refreshLayout.finishRefresh();
                // Going back to page 1 makes getExpiredCardListSuccess clear mList before it adds
                // the new rows.
                pageNo = 1;
                isLastPage = false;
                loadData();
            }
        });
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; if the request fails,
                // getExpiredCardListFailed resets it to 1.
                pageNo++;
                loadData();
            }
        });
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Leaves the list usable while a refresh or load-more is running.
        mViewBinding.refreshLayout.setDisableContentWhenLoading(false);
        mViewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mNetworkCardAdapter = new NetworkCardAdapter();
        mViewBinding.lvNetworkCard.setAdapter(mNetworkCardAdapter);
        mViewBinding.lvNetworkCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                flag = false;
                // The item is the mList bean itself, so toggling it changes the shared row state.
                // Only this row's icon is updated, with no full notifyDataSetChanged.
                RechargeCardBean lb = (RechargeCardBean) parent.getAdapter().getItem(position);
                lb.isChecked = !lb.isChecked;
                ((ImageView) view.findViewById(R.id.iv_check)).setImageResource(lb.isChecked ? R.mipmap.common_ic_selected_round : R.mipmap.common_ic_unselected_round);
                // Recounts the selection, the select-all state and the counter text from the
                // updated flags.
                setClick();
                flag = true;
            }
        });
        loadData();
        // Card types are fetched up front so the data-plan dialog can open on the first tap.
        mNetworkCardListPresenter.getSajIotCardTypeEnums();
    }

    private void loadData() {
        // The current page, keyword, expiry window and card type all go with every request, so a
        // filter change only has to update its field and reload.
        mNetworkCardListPresenter.getExpiredCardList(pageNo, keyWords, leftDaysSelect,selectedCardType);
    }

    /**
     * Rebuilds count, mListData, isAll and the select-all icon from the isChecked flags in mList.
     * Example: with 3 rows loaded and 2 checked, count is 2, mListData holds those 2, isAll is
     * false and the icon is gray.
     */
    private void setClick() {
        count = 0;
        mListData.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked == true) {
                count += 1;
                mListData.add(mList.get(i));
            }
        }
        mViewBinding.tvChooseNumber.setText(getString(R.string.common_my_network_card_choose_count,""+ count));
        if (count == mList.size()) {
            isAll = true;
        } else {
            isAll = false;
        }
        // The filled icon needs at least one row, so an empty list shows gray even though isAll is
        // true.
        mViewBinding.ivSelect.setImageResource(count > 0 && count == mList.size() ? com.norverio.common.R.drawable.common_icon_square_selected : R.mipmap.common_icon_gray_selected);
    }

    @Override
    public void setListeners() {
        // Each control is debounced, so quick repeat taps are not handled twice; every control is
        // sent to onClick, which picks the action by view id.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRecharge, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.ivAction1, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.ivAction2, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.ivAction3, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvLoadStatus, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvTime, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDataPackage, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuery, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, this::onClick);
    }

    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.iv_action_1) {
            finish();
        }else if (id == R.id.ll_select) {
            if (flag) {
                // When not every row is checked, this checks all of them and copies them into
                // mListData; otherwise it unchecks all and empties mListData. Both paths refresh
                // the adapter, the counter and the icon by hand instead of calling setClick.
                if (!isAll) {
                    mListData.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).isChecked = true;
                        mListData.add(mList.get(i));
                    }
                    mNetworkCardAdapter.notifyDataSetChanged();
                    mViewBinding.tvChooseNumber.setText(getString(R.string.common_my_network_card_choose_count,"" + mList.size()));
                    mViewBinding.ivSelect.setImageResource(com.norverio.common.R.drawable.common_icon_square_selected);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).isChecked = false;
                    }
                    mNetworkCardAdapter.notifyDataSetChanged();
                    mViewBinding.tvChooseNumber.setText(getString(R.string.common_my_network_card_choose_count,"0"));
                    mListData.clear();
                    mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_gray_selected);
                }
                // The flip matches the branch just taken, so the next tap does the opposite.
                isAll = !isAll;
            }
        } else if (id == R.id.tv_time) {
            showTimeDialog();
        } else if (id == R.id.tv_data_package) {
            showCardTypeDialog();
        } else if (id == R.id.tv_query) {
            doSearch();
        }else if (id == R.id.iv_action_3) {
            AddNetworkCardActivity.launch(this);
        }else if (id == R.id.iv_action_2) {
            MyOrderActivity.launch(this);
        }else if (id == R.id.tv_load_status) {
            loadData();
        }else if (id == R.id.tv_recharge) {
            // Nothing happens without a selection except a toast.
            if (mListData != null && !mListData.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                cardStr = new ArrayList<>();
                for (int i = 0; i < mListData.size(); i++) {
                    RechargeCardBean rechargeCardBean = mListData.get(i);
                    // 拼接sn
                    if (i == 0) {
                        stringBuilder.append(rechargeCardBean.iotNum);
                    } else {
                        stringBuilder.append(",").append(rechargeCardBean.iotNum);
                    }
                    // 拼接充值信息
                    cardStr.add(rechargeCardBean.iotNum + ";" + rechargeCardBean.plantName + ";" + rechargeCardBean.expireSum);
                }
                String snListStr = stringBuilder.toString().trim();
                // If any selected card has cardType 1, a confirmation dialog comes first and only
                // its confirm button goes on to the check; cancel stops there.
                if (isHave2GCardType()) {
                    // 弹出弹框，是否继续充值提示框，继续充值就走下面逻辑
                    new TipDialog(this).setTitleText(getString(R.string.common_renewal_reminder)).setContent(getString(R.string.common_2G_network_card_stop_tips_new)).setConfirmString(getString(R.string.common_confirm), view -> {
                        checkIotDate(snListStr);
                        return true;
                    }).setCancelString(getString(R.string.common_cancel), null).show();
                } else {
                    // 以下是不包含2G卡才走
                    checkIotDate(snListStr);
                }
            } else {
                ToastUtils.showShort(R.string.common_my_network_card_please_select_card);
            }
        }
    }

    /**
     * Starts again from page 1 with the current text in etSn. The filter dialogs call this too, so
     * choosing a filter also applies whatever keyword has been typed.
     */
    private void doSearch() {
        pageNo = 1;
        isLastPage = false;
        keyWords = mViewBinding.etSn.getText().toString().trim();
        loadData();
    }

    /**
     * 检查iot到期日期
     */
    private void checkIotDate(String snListStr) {
        // The presenter's answer comes back through the checkIotRechargeCoopeExpireDate callbacks,
        // and only a success opens the recharge screen.
        mNetworkCardListPresenter.checkIotRechargeCooperExpireDate(snListStr);
    }

    /**
     * Holds no data of its own; count, items and row content all come from the activity's mList.
     */
    private class NetworkCardAdapter extends BaseAdapter {
        /**
         * Shared across getView calls, and set from the current row's remaining days before it is
         * shown.
         */
        private String expireSum;

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Standard view recycling: new rows cache their child views in a ViewHolder tag, and
            // reused rows read that tag back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(MyNetworkCardActivity.this).inflate(R.layout.module_item_network_card, null);
                viewHolder.tv_card_number = (TextView) convertView.findViewById(R.id.tv_card_number);
                viewHolder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
                viewHolder.tv_date_due = (TextView) convertView.findViewById(R.id.tv_date_due);
                viewHolder.tv_remaining_days = (TextView) convertView.findViewById(R.id.tv_remaining_days);
                viewHolder.tv_plant_name = (TextView) convertView.findViewById(R.id.tv_plant_name);
                viewHolder.tv_moduleSnTitle = (TextView) convertView.findViewById(R.id.tv_module_sn_title);
                viewHolder.tv_moduleSN = (TextView) convertView.findViewById(R.id.tv_gprs_number);
                viewHolder.tv_deviceSN = (TextView) convertView.findViewById(R.id.tv_device_sn);
                viewHolder.tv_data_package = (TextView) convertView.findViewById(R.id.tv_data_package);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RechargeCardBean listBean = mList.get(position);
            try {
                // Parses the remaining days to pick a label. For example, "-3" gives the expired
                // text, "45" gives the remaining-day text with 45, and "120" gives an empty
                // string. A non-numeric value throws, and the exception is caught below.
                Integer remainDays = Integer.valueOf(listBean.expireSum);
                // 已过期显示过期，剩余天数小于90天才显示剩余天数
                if (remainDays < 0) {
                    expireSum = getString(R.string.common_my_network_card_expired);
                } else if (remainDays >= 0 && remainDays < 90) {
                    expireSum = getString(R.string.common_my_network_card_remaining_day, listBean.expireSum);
                } else {
                    expireSum = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.tv_remaining_days.setText(expireSum);
            viewHolder.tv_card_number.setText(listBean.iotNum);
            viewHolder.tv_date_due.setText(getString(R.string.common_my_network_card_expired_date, listBean.expireDate));
            viewHolder.tv_plant_name.setText(listBean.plantName);
            viewHolder.tv_deviceSN.setText(listBean.deviceSN);
            viewHolder.tv_moduleSnTitle.setText(getString(R.string.common_plant_module_sn) + ":");
            viewHolder.tv_moduleSN.setText(listBean.moduleSN);
            viewHolder.tv_data_package.setText(listBean.cardChangeInfo);
            // The icon is always set from the bean, so a recycled view never keeps another row's
            // check state.
            viewHolder.ivCheck.setImageResource(listBean.isChecked ? R.mipmap.common_ic_selected_round : R.mipmap.common_ic_unselected_round);
            return convertView;
        }

        /**
         * Caches the child views of one row layout so getView does not look them up again for
         * reused views.
         */
        class ViewHolder {
            TextView tv_card_number;
            TextView tv_date_due;
            TextView tv_remaining_days;
            TextView tv_plant_name;
            TextView tv_moduleSN;
            TextView tv_moduleSnTitle;
            TextView tv_deviceSN;
            TextView tv_data_package;
            ImageView ivCheck;
        }
    }


    /**
     * Returns true as soon as a checked card has cardType 1, and false for an empty selection. The
     * same result decides the confirmation in onClick and is passed on to DataRechargeActivity.
     */
    public boolean isHave2GCardType() {
        boolean isHave2GCardType = false;
        if (mListData != null && !mListData.isEmpty()) {
            for (RechargeCardBean bean : mListData) {
                if (bean.cardType == 1) {
                    isHave2GCardType = true;
                    break;
                }
            }
        }
        return isHave2GCardType;
    }


    /**
     * Offers six expiry windows tagged -1 to 4, with labels from getTimeType; choosing one stores
     * the tag, updates tvTime and searches again from page 1.
     */
    protected void showTimeDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<BottomListDialog.ItemList>();
        ClickListener<BottomListDialog.ItemList> listener = (dialogItem) -> {
            // The integer addition runs before the string concatenation, so tag 3 gives 0 + 3 = 3
            // and then the string "3".
            leftDaysSelect = 0 + (Integer) dialogItem.getTag() + "";
            mViewBinding.tvTime.setText(getTimeType((Integer) dialogItem.getTag()));
            doSearch();
            return true;
        };
        int seledtIndex = -1;
        list.add(new BottomListDialog.ItemList(getTimeType(-1), -1, listener));
        list.add(new BottomListDialog.ItemList(getTimeType(0), 0, listener));
        list.add(new BottomListDialog.ItemList(getTimeType(1), 1, listener));
        list.add(new BottomListDialog.ItemList(getTimeType(2), 2, listener));
        list.add(new BottomListDialog.ItemList(getTimeType(3), 3, listener));
        list.add(new BottomListDialog.ItemList(getTimeType(4), 4, listener));
        // Finds the option whose tag string matches the stored filter; with the initial "-1",
        // index 0 is preselected.
        for (int j = 0; j < list.size(); j++) {
            if ((0 + (int) list.get(j).getTag() + "").equals(leftDaysSelect)) {
                seledtIndex = j;
            }
        }
        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog.setTitle(getString(R.string.common_select_expiration_date))
                .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(list)
                .setSelectPosition(seledtIndex)
                .show();
    }

    /**
     * Maps the tags -1 to 4 to their labels; any other value returns an empty string.
     */
    public String getTimeType(int type) {
        String query_time = "";
        switch (type) {
            case -1:
                query_time = getString(R.string.common_all);
                break;
            case 0:
                query_time = getString(R.string.common_my_network_card_expired);
                break;
            case 1:
                query_time = getString(R.string.common_within_one_month);
                break;
            case 2:
                query_time = getString(R.string.common_within_three_months);
                break;
            case 3:
                query_time = getString(R.string.common_within_six_months);
                break;
            case 4:
                query_time = getString(R.string.common_within_one_year);
                break;
        }
        return query_time;
    }

    @Override
    public void getExpiredCardListStarted() {
        // Shows the blocking loading dialog and puts the loading text in the status view until the
        // result arrives.
        showLoadingDialog();
        mViewBinding.tvLoadStatus.setVisibility(View.VISIBLE);
        mViewBinding.tvLoadStatus.setText(R.string.common_loading);

    }

    @Override
    public void getExpiredCardListFailed(String message) {
        // Resets paging and hides the whole list, including rows from earlier pages that are still
        // in mList, and stops the load-more footer.
        pageNo = 1;
        mViewBinding.rlNetworkCard.setVisibility(View.GONE);
        mViewBinding.tvLoadStatus.setVisibility(View.VISIBLE);
        mViewBinding.tvLoadStatus.setText(R.string.common_no_data);
        hideLoadingDialog();
        mViewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void getExpiredCardListSuccess(GetExpiredCardResponse getExpiredCardResponse) {
        hideLoadingDialog();
        mViewBinding.refreshLayout.finishLoadMore();
        // A page-1 result replaces the current rows, scrolling back to the top first.
        if (pageNo == 1 && mList.size() > 0) {
            mViewBinding.lvNetworkCard.smoothScrollToPosition(0);
            mList.clear();
        }
        try {
            List<ExpiredCard> list = getExpiredCardResponse.getData().getList();
            // A page of fewer than 10 rows is taken as the last page.
            if (list.size() < 10)
                isLastPage = true;
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ExpiredCard expiredCard = list.get(i);
                    RechargeCardBean rechargeCardBean = new RechargeCardBean();
                    rechargeCardBean.activationDate = expiredCard.getActivationDate();
                    // The cooperation expiry date is shown as the due date, and the remaining-day
                    // value is what getView parses.
                    rechargeCardBean.expireDate = expiredCard.getCooperationExpireDate();
                    rechargeCardBean.openDate = expiredCard.getOpenDate();
                    rechargeCardBean.plantName = expiredCard.getPlantName();
                    rechargeCardBean.expireSum = expiredCard.getRemainDay();
                    rechargeCardBean.deviceSN = expiredCard.getDeviceSn();
                    rechargeCardBean.moduleSN = expiredCard.getModuleSn();
                    rechargeCardBean.cardType = expiredCard.getCardType();
                    rechargeCardBean.cardChangeInfo = expiredCard.getCardChangeInfo();
                    rechargeCardBean.iotNum = expiredCard.getIotNum();
                    mList.add(rechargeCardBean);
                }
                mViewBinding.tvLoadStatus.setVisibility(View.GONE);
                mViewBinding.rlNetworkCard.setVisibility(View.VISIBLE);
                mViewBinding.llBootomPay.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvLoadStatus.setText(R.string.common_no_data);
            }
            // Recomputes the selection state after new rows are added, so an earlier select-all no
            // longer counts as all once more rows are appended.
            setClick();
            mNetworkCardAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while handling the response is treated as a failed load, with an empty
            // message.
            getExpiredCardListFailed("");
        }

    }

    @Override
    public void getSajIotCardTypeSuccess(List<CardTypeEnumsBean> cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    @Override
    public void checkIotRechargeCoopeExpireDateStarted() {
        showLoadingDialog();
    }

    /**
     * A server message is shown in a dialog on the top activity; an empty message falls back to a
     * generic error toast.
     */
    @Override
    public void checkIotRechargeCoopeExpireDateFailed(String message) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(message)) {
            new TipDialog(ActivityUtils.getTopActivity()).setTitleText(getString(com.norverio.common.R.string.common_tips)).setContent(message).setConfirmString(getString(R.string.common_i_known), view -> {
                return true;
            }).show();
        } else {
            ToastUtils.showShort(R.string.common_data_error);
        }
    }

    @Override
    public void checkIotRechargeCoopeExpireDateSuccess() {
        hideLoadingDialog();
        // Passes the checked beans and the cardType-1 result to the recharge screen.
        DataRechargeActivity.launchDataRecharge(this, mListData, isHave2GCardType());
    }


    public static void launch(Context context) {
        Intent intent = new Intent(context, MyNetworkCardActivity.class);
        context.startActivity(intent);
    }


    /**
     * Delivered on the main thread; a payment result closes this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * If the types have not loaded yet, this asks for them again and returns without showing
     * anything, so the user has to tap again after they arrive.
     */
    protected void showCardTypeDialog() {
        if (cardTypeList == null || cardTypeList.isEmpty()) {
            mNetworkCardListPresenter.getSajIotCardTypeEnums();
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<BottomListDialog.ItemList>();
        ClickListener<BottomListDialog.ItemList> listener = (dialogItem) -> {
            // The tag is the card type; the label shown is the info of every option with that
            // type, so the last match wins.
            selectedCardType = (int) dialogItem.getTag();
            for (CardTypeEnumsBean bean : cardTypeList) {
                if (bean.getCardType() == selectedCardType) {
                    mViewBinding.tvDataPackage.setText(bean.getInfo());
                }
            }
            doSearch();
            return true;
        };
        for (CardTypeEnumsBean bean : cardTypeList) {
            list.add(new BottomListDialog.ItemList(bean.getInfo(), bean.getCardType(), listener));
        }
        // Preselects the option whose tag equals the current card-type filter, or none (-1) if no
        // option matches.
        int seledtIndex = -1;
        for (int j = 0; j < list.size(); j++) {
            if ((int) list.get(j).getTag() == selectedCardType) {
                seledtIndex = j;
            }
        }
        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog.setTitle(getString(R.string.common_please_select_data_plan))
                .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(list)
                .setSelectPosition(seledtIndex)
                .show();
    }
}
