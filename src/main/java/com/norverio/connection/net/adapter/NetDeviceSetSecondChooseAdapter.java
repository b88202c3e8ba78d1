/*
 * Renders a cascade of dropdown rows for a remote device-setting menu, where each row's options
 * depend on the value chosen in the row above. Tapping a row requests that level's options from
 * the server, passing the row index as the level and the previous row's value. Safety menus open
 * SelectCountryActivity, and other menus open a single-choice picker. Choosing an option writes
 * the name and value into the tapped bean and clears every later row, because their earlier
 * options no longer apply. onClick stores the tapped row in currentPosition and menuMetaListBean,
 * and the asynchronous picker callbacks read those fields later.
 */
package com.norverio.connection.net.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.country.SelectCountryActivity;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.bean.DataList;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.net.response.GetParaRemoteSettingCommonDataListResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetDeviceSetSecondChooseAdapter extends ListBaseAdapter<MenuMetaListBean> {
    /**
     * Holds only the most recently inflated row view.
     */
    private View itemView;

    /**
     * Used here only to read isParallelBatchSetting for the options request.
     */
    private NetDeviceSetDetailAdapter mAdapter;

    private NetDeviceDataBean netDeviceDataBean;
    private MenuMetaListBean menuMetaListBean;
    /**
     * Set in onClick and read when a picker returns, so a second tap before the first reply moves
     * the result to the newer row.
     */
    private int currentPosition;

    public NetDeviceSetSecondChooseAdapter(RecyclerView recyclerView, NetDeviceDataBean netDeviceDataBean, NetDeviceSetDetailAdapter netDeviceSetDetailAdapter) {
        super(recyclerView);
        this.netDeviceDataBean = netDeviceDataBean;
        this.mAdapter = netDeviceSetDetailAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_4_detail_lib, viewGroup, false);
        return new ItemViewHolder1(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder1) {
            ((ItemViewHolder1) holder).bind(position);
        }
    }


    private class ItemViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;

        ItemViewHolder1(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_choose = view.findViewById(R.id.tv_choose);
            rl_choose_item = view.findViewById(R.id.rl_choose_item);
            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                MenuMetaListBean bean = getItem(position);
                tv_name.setText(bean.getTitle());
                // Uses the bean's own prompt as the hint, falling back to the generic "please
                // choose" text when the prompt is empty.
                tv_choose.setHint(TextUtils.isEmpty(bean.getDefaultPrompt()) ? mContext.getString(R.string.local_please_choose) : bean.getDefaultPrompt());
                tv_choose.setText(bean.getActualName());
                // ifInSetting equal to 1 disables taps on every row; any other value enables them.
                if (netDeviceDataBean.getIfInSetting() == 1) {
                    rl_choose_item.setEnabled(false);
                } else {
                    rl_choose_item.setEnabled(true);
                }
            } catch (Exception e) {
                // Any failure while binding is only logged, so the row may be left partly filled.
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View view) {
            currentPosition = getAdapterPosition();
            menuMetaListBean = NetDeviceSetSecondChooseAdapter.this.getItem(getAdapterPosition());
            // Example: tapping row 2 sends level "2" with row 1's actualVal. Row 0 sends an empty
            // previous value.
            getParaRemoteSettingCommonDataList(menuMetaListBean, netDeviceDataBean.getMenuId(), String.valueOf(currentPosition), currentPosition == 0 ? "" : NetDeviceSetSecondChooseAdapter.this.getItem(getAdapterPosition() - 1).getActualVal());
        }

    }

    public void getParaRemoteSettingCommonDataList(MenuMetaListBean bean, String menuId, String level, String prevVal) {
        LocalNetManager.getParaRemoteSettingCommonDataList(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                menuId,
                level,
                prevVal,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid(),
                mAdapter.isParallelBatchSetting())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetParaRemoteSettingCommonDataListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppLog.e(throwable.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    @Override
                    public void onNext(GetParaRemoteSettingCommonDataListResponse response) {
                        // Success requires a non-null response with code "0".
                        if (response != null && response.getError_code().equals("0")) {
                            if (bean.isSafetyMenu()) {
                                // Converts each option's value and name into the ValueBean list
                                // that the country-style picker takes.
                                List<ValueBean> valueBeanList = new ArrayList<>();
                                for (DataList dataList : response.getData()) {
                                    valueBeanList.add(new ValueBean(dataList.getValue(), dataList.getName()));
                                }
                                SelectCountryActivity.launch(valueBeanList, (item) -> {
                                    menuMetaListBean.setActualName(item.getName());
                                    menuMetaListBean.setActualVal(item.getValue());
                                    // Example: with four rows and a pick in row 1, rows 2 and 3
                                    // lose their name and value. A pick in the last row clears
                                    // nothing.
                                    if (currentPosition != getData().size() - 1) {
                                        for (int i = currentPosition + 1; i < getData().size(); i++) {
                                            getData().get(i).setActualName("");
                                            getData().get(i).setActualVal("");
                                        }
                                    }
                                    // A full refresh is used because several rows may have changed
                                    // at once.
                                    NetDeviceSetSecondChooseAdapter.this.notifyDataSetChanged();
                                });
                            } else {
                                showSingeDialog(response.getData());
                            }

                        } else {
                            if (response != null && !TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            } else {
                                // A null response or an empty server message falls back to the
                                // generic data error.
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                        }
                    }
                });
    }

    private void showSingeDialog(List<DataList> singerData) {
        // The picker opens with the first option preselected, whatever the row currently holds.
        ViewUtils.showSingerPicker(mContext, singerData, 0, (index, item) -> {
            AppLog.e("index:" + index + ",item.getName():" + item.getName() + ",item.getValue():" + item.getValue());
            menuMetaListBean.setActualName(item.getName());
            menuMetaListBean.setActualVal(item.getValue());

            // Same cascade reset as the safety-menu path: every row after the chosen one is
            // emptied.
            if (currentPosition != getData().size() - 1) {
                for (int i = currentPosition + 1; i < getData().size(); i++) {
                    getData().get(i).setActualName("");
                    getData().get(i).setActualVal("");
                }
            }
            NetDeviceSetSecondChooseAdapter.this.notifyDataSetChanged();
        }).show();
    }
}
