/*
 * Shows one system message as label/value rows plus a content block and a solution text, using
 * SystemMessageDetailViewModel. initData stores the message_id extra in the view model and fetches
 * the detail, and pull-to-refresh and the error view's retry repeat the same fetch. When the
 * MessageInfoBean arrives, the observer builds rows according to its style type, always starting
 * with subject and message time. For the two card-expiry types it also shows the top-up button
 * only if the user holds the card-charge permission. Loading is shown full-screen until the first
 * success and through the refresh header after that.
 */
package com.norverio.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.response.MsgIotCardListBean;
import com.norverio.common.net.response.SystemMessageDetailItem;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.adapter.SystemMessageDetailAdapter;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.databinding.MessageActivitySystemMessageDetailBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageDetailActivity extends BaseActivity {

    private MessageActivitySystemMessageDetailBinding mViewBinding;
    private SystemMessageDetailAdapter mAdapter;
    private SystemMessageDetailViewModel mViewModel;
    /**
     * Set by the login-info observer and read only while a card-expiry message is rendered, so it
     * reflects whatever permission data had arrived by then.
     */
    private boolean enableCardCharge;//iotCard:charge  是否启用卡充值功能

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivitySystemMessageDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SystemMessageDetailViewModel.class);
        // Null when the extra is absent, which leaves the title text empty.
        String messageTitle = getIntent().getStringExtra("message_title");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(messageTitle);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // The top-up button's visibility is changed only in the two card-expiry branches below;
        // other message types leave it as the layout declares it.
        ClickUtils.applySingleDebouncing(mViewBinding.tvTopUp, view -> RouteUtil.forwardMyNetCard());
        mAdapter = new SystemMessageDetailAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);

        // Only a header is set, so this screen refreshes but has no load-more.
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getPrivateMsgDetail();
        });

        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getPrivateMsgDetail();
            return null;
        });

        // isFirst turns false on the first successful fetch. Before that, 0 shows the loading
        // view, 1 the content and any other value the error view; after it, every non-zero state
        // just ends the pull-to-refresh.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });

        // Same rule as the list screen: a null bean or an empty permission list leaves
        // enableCardCharge unchanged, false by default.
        Injection.loginInfoData().getLoginInfoData().observe(this, new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                if (loginInfoBean != null) {
                    List<String> permissions = loginInfoBean.getPermissions();
                    if (permissions != null && !permissions.isEmpty()) {
                        //是否启用卡充值功能
                        enableCardCharge = permissions.contains("iotCard:charge");
                    }
                }
            }
        });

        // Rebuilds the whole row list on every delivery, so a refresh replaces the old rows
        // instead of appending; a null bean is ignored and the previous display stays.
        mViewModel.messageInfo.observe(this, new Observer<MessageInfoBean>() {
            @Override
            public void onChanged(MessageInfoBean messageInfoBean) {
                if (messageInfoBean != null) {
                    MsgIotCardListBean msgIotCardListVO = messageInfoBean.getMsgIotCardListVO();

                    List<SystemMessageDetailItem> dataSource = new ArrayList<>();
                    dataSource.add(new SystemMessageDetailItem(getString(R.string.common_subject), messageInfoBean.getMessageTitle()));
                    dataSource.add(new SystemMessageDetailItem(getString(R.string.common_message_time), messageInfoBean.getCreateDate()));

                    // The three not-owner alert types add only a device count after subject and
                    // time, with no plant or device rows.
                    if (messageInfoBean.getStyleType() == MessageStyleType.LOW_ENERGY_ABNORMAL_NOT_OWNER || messageInfoBean.getStyleType() == MessageStyleType.BATTERY_LOW_VOLT_ABNORMAL_NOT_OWNER || messageInfoBean.getStyleType() == MessageStyleType.DEVICE_OFFLINE_NOT_OWNER) {
                        dataSource.add(new SystemMessageDetailItem(getString(R.string.local_device_count), messageInfoBean.getCount()));
                    } else if (messageInfoBean.getStyleType() == MessageStyleType.LOW_VOLTAGE_WARNING) {
                        dataSource.add(new SystemMessageDetailItem(getString(R.string.common_plant_plant_name), messageInfoBean.getPlantName(), true, messageInfoBean.getPlantUid()));
                        dataSource.add(new SystemMessageDetailItem(getString(R.string.common_device_sn), messageInfoBean.getDeviceSn()));
                        dataSource.add(new SystemMessageDetailItem(getString(R.string.common_abnormal_time), messageInfoBean.getOccurTimeStr()));
                    } else if (messageInfoBean.getStyleType() == MessageStyleType.CARD_EXPIRATION_1) {
                        if (msgIotCardListVO != null) {
                            dataSource.add(new SystemMessageDetailItem(getContext().getString(R.string.common_card_expiring_days_remaining, "1"), getContext().getString(R.string.common_n_pieces, String.valueOf(msgIotCardListVO.getExpired1DayCount()))));
                            dataSource.add(new SystemMessageDetailItem(getContext().getString(R.string.common_card_expiring_days_remaining, "7"), getContext().getString(R.string.common_n_pieces, String.valueOf(msgIotCardListVO.getExpired7DayCount()))));
                            dataSource.add(new SystemMessageDetailItem(getContext().getString(R.string.common_card_expiring_days_remaining, "30"), getContext().getString(R.string.common_n_pieces, String.valueOf(msgIotCardListVO.getExpired30DayCount()))));
                        }
                        if (enableCardCharge) {
                            mViewBinding.tvTopUp.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.tvTopUp.setVisibility(View.GONE);
                        }
                    }else if (messageInfoBean.getStyleType() == MessageStyleType.CARD_EXPIRATION_2) {
                        if (msgIotCardListVO != null) {
                            // For this type the plant and device values come from
                            // msgIotCardListVO, not from the message's own plant and device
                            // fields.
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_plant_plant_name), msgIotCardListVO.getPlantName(),true,msgIotCardListVO.getPlantUid()));
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_iot_card_number), msgIotCardListVO.getIotNum()));
                            // This label is a fixed string rather than a localized resource.
                            dataSource.add(new SystemMessageDetailItem("CCID", msgIotCardListVO.getCcid()));
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_expiration_date_time), msgIotCardListVO.getCooperationExpireTime()));
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_plant_module_sn), msgIotCardListVO.getModuleSn()));
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_plant_inverter_sn), msgIotCardListVO.getDeviceSn()));
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_module_type), msgIotCardListVO.getModuleType()));
                        }
                        if (enableCardCharge) {
                            mViewBinding.tvTopUp.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.tvTopUp.setVisibility(View.GONE);
                        }
                    }else {
                        // Every other style type shows plant name and inverter SN, then one time
                        // row whose label depends on whether the type is DEVICE_OFFLINE.
                        dataSource.add(new SystemMessageDetailItem(getString(R.string.common_plant_plant_name), messageInfoBean.getPlantName(),true,messageInfoBean.getPlantUid()));
                        dataSource.add(new SystemMessageDetailItem(getString(R.string.common_plant_inverter_sn), messageInfoBean.getDeviceSn()));

                        if (messageInfoBean.getStyleType() == MessageStyleType.DEVICE_OFFLINE){
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_last_data_packet_time), messageInfoBean.getOccurTimeStr()));
                        }else {
                            dataSource.add(new SystemMessageDetailItem(getString(R.string.common_date), messageInfoBean.getOccurTimeStr()));
                        }
                    }

                    mAdapter.setList(dataSource);
                    //content
                    if (!TextUtils.isEmpty(messageInfoBean.getMessageContent())) {
                        mViewBinding.llContent.setVisibility(View.VISIBLE);
                        mViewBinding.tvContent.setText(messageInfoBean.getMessageContent());
                    } else {
                        mViewBinding.llContent.setVisibility(View.GONE);
                    }
                    //解决方案
                    mViewBinding.tvSolution.setText(messageInfoBean.getSolution());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The id must be in the view model before getPrivateMsgDetail runs, because the request
        // sends messageId as it is; a missing extra sends null.
        mViewModel.messageId = getIntent().getStringExtra("message_id");
        mViewModel.getPrivateMsgDetail();
    }
}
