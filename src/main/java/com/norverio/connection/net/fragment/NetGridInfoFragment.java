/*
 * Shows a device's basic information as a fixed six-row name and value list. The presenter fetches
 * it on start and on pull-to-refresh. A success replaces the adapter's data and passes the run
 * status to the hosting NetBasicInfoActivity. A failure shows the error message, or a generic one
 * when the message is empty.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleDeviceBasicContentLibBinding;
import com.norverio.connection.net.activity.NetBasicInfoActivity;
import com.norverio.connection.net.presenter.NetGridInfoPresenter;
import com.norverio.connection.net.response.DeviceBaseInfoResponse;
import com.norverio.connection.net.view.NetGridInfoView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetGridInfoFragment extends BaseFragment<FragmentBleDeviceBasicContentLibBinding> implements NetGridInfoView {
    private NetGridInfoPresenter netGridInfoPresenter;
    /**
     * Last fetched info; null until the first success, so the adapter built in initView shows N/A
     * in every row.
     */
    private DeviceBaseInfoResponse.DataBean deviceBaseInfo;
    private BasicInfoAdapter basicInfoAdapter;
    @Override
    public void initView(Bundle savedInstanceState) {
        basicInfoAdapter = new BasicInfoAdapter(deviceBaseInfo);
        mViewBinding.lvBasicInfo.setAdapter(basicInfoAdapter);
        initData();
    }

    private void initData() {
        // Created once and reused by each refresh.
        if(netGridInfoPresenter == null){
            netGridInfoPresenter = new NetGridInfoPresenter(this);
        }
        netGridInfoPresenter.getDeviceBaseInfo();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::initData);
    }


    @Override
    public void getDeviceBaseInfoStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceBaseInfoFaild(String errMsg) {
        AppLog.e("getDeviceBaseInfoFaild");
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (errMsg == null || errMsg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        }else{
            ToastUtils.showShort(errMsg);
        }
    }

    @Override
    public void getDeviceBaseInfoSuccess(DeviceBaseInfoResponse.DataBean dataBean) {
        AppLog.d("getDeviceBaseInfoSuccess");
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        deviceBaseInfo = dataBean;
        // The adapter is normally built in initView, so this usually just swaps its data; the null
        // branch builds it when that has not happened.
        if (basicInfoAdapter == null) {
            basicInfoAdapter = new BasicInfoAdapter(dataBean);
            mViewBinding.lvBasicInfo.setAdapter(basicInfoAdapter);
        } else {
            basicInfoAdapter.setData(dataBean);
        }
        ((NetBasicInfoActivity)mContext).refreshPowerStatus(String.valueOf(dataBean.getRunStatus()));

    }



    /**
     * Adapter over a single info object rather than a list: each position is one fixed field, and
     * a null object shows N/A in every row.
     */
    private class BasicInfoAdapter extends BaseAdapter {
        private DeviceBaseInfoResponse.DataBean deviceInfoBean;

        public BasicInfoAdapter(DeviceBaseInfoResponse.DataBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
        }

        public void setData(DeviceBaseInfoResponse.DataBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Fixed row count matching the six cases in getView; adding a field means changing
            // both.
            return 6;
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position itself, since rows have no item objects of their own.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder{
            TextView tv_name;
            TextView tv_content;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored in its tag; only a new row is inflated
            // and has its two text views looked up.
            ViewHolder holder;
            View view = convertView;
            String aNA = "N/A";

            if (view==null){
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib,null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_content = view.findViewById(R.id.tv_content);
                view.setTag(holder);
            }else {
                holder = (ViewHolder)view.getTag();
            }

            // Each position pairs one label resource with one getter of the info object; the case
            // order is the row order on screen.
            switch (position){
                case 0:
                    holder.tv_name.setText(R.string.local_equipment_model);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDeviceType() : aNA);
                    break;
                case 1:
                    holder.tv_name.setText(R.string.local_module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getKitSN() : aNA);
                    break;
                case 2:
                    holder.tv_name.setText(R.string.local_module_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getKitType() : aNA);
                    break;
                case 3:
                    holder.tv_name.setText(R.string.local_bulletin_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDisplayfw() : aNA);
                    break;
                case 4:
                    holder.tv_name.setText(R.string.local_master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMastermcufw() : aNA);
                    break;
                case 5:
                    holder.tv_name.setText(R.string.local_from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSlavemcufw() : aNA);
                    break;
            }

            return view;
        }
    }

}
