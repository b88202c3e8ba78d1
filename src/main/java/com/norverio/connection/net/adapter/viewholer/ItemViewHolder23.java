/*
 * Binds a load-control settings card from a NetDeviceDataBean whose menu list is read by position:
 * entry 0 is the load mode, 1 the load control, 2 the priority, and 3 to 5 the R, S and T power
 * values. bind fills the views from those entries and hides the control part when the mode is "0".
 * A tap on a selector hands that entry and its index string to NetDeviceSetDetailAdapter, and Save
 * nests the entries into detail lists before calling the adapter's showNotice.
 */
package com.norverio.connection.net.adapter.viewholer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewDeviceSetItem23LibBinding;
import com.norverio.connection.net.adapter.NetDeviceSetDetailAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemViewHolder23 extends RecyclerView.ViewHolder {

    private final ViewDeviceSetItem23LibBinding mViewBinding;
    private Context mContext;
    private NetDeviceSetDetailAdapter mAdapter;
    /**
     * This value is passed back unchanged with every adapter call made from this card.
     */
    private int mType;

    public ItemViewHolder23(Context context, int type, NetDeviceSetDetailAdapter adapter, ViewDeviceSetItem23LibBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
        this.mContext = context;
        this.mAdapter = adapter;
        this.mType = type;
    }

    /**
     * Any exception while binding, such as a menu list shorter than six entries while the mode is
     * on, is only logged, and views set before the failure keep their values.
     */
    public void bind(NetDeviceDataBean data) {
        try {
            mViewBinding.layoutLoadMode.tvTitle.setText(data.getName());//标题
            // An empty or null update time hides the date line instead of showing the prefix
            // alone.
            if (TextUtils.isEmpty(data.getUpdateTime())) {//时间
                mViewBinding.tvDate.setVisibility(View.GONE);
            } else {
                mViewBinding.tvDate.setVisibility(View.VISIBLE);
                mViewBinding.tvDate.setText(String.format("%s%s",
                        mContext.getString(R.string.local_remote_control_update_time), data.getUpdateTime()));
            }

            mViewBinding.layoutLoadMode.tvSave.setText(//按钮名称
                    TextUtils.isEmpty(data.getButtonName()) ? mContext.getString(R.string.local_save) : data.getButtonName());

            MenuMetaListBean bean = data.getMenuMetaList().get(0);//负载模式
            mViewBinding.layoutLoadMode.tvContent.setText(bean.getActualName());//内容
            // The listener reads entry 0 again when tapped instead of using bean, so it sees the
            // list as it is at click time; "0" is the index string sent with it.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutLoadMode.tvContent, view -> {//点击
                mAdapter.getParaRemoteSettingCommonDataList(mType, data, data.getMenuMetaList().get(0), "0", "");
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutLoadMode.tvSave, view -> {//底部保存按钮
                List<MenuMetaListBean> menuMetaDetailList;

                // With mode "0", only entry 0 is sent, with an empty detail list. Otherwise entry
                // 1 carries either nothing, when control is "0", or entries 2 to 5.
                if ("0".equals(data.getMenuMetaList().get(0).getActualVal())) {
                    data.getMenuMetaList().get(0).setMenuMetaDetailList(new ArrayList<>());
                } else {
                    if ("0".equals(data.getMenuMetaList().get(1).getActualVal())) {
                        data.getMenuMetaList().get(1).setMenuMetaDetailList(new ArrayList<>());
                    } else {
                        // All three power fields must be non-blank after trimming. If any is
                        // blank, a toast is shown and the return leaves without changing data or
                        // calling showNotice; for example R "100", S "", T "50" stops here.
                        if (TextUtils.isEmpty(mViewBinding.layoutLoadPowerR.etContent.getText().toString().trim()) ||
                                TextUtils.isEmpty(mViewBinding.layoutLoadPowerS.etContent.getText().toString().trim()) ||
                                TextUtils.isEmpty(mViewBinding.layoutLoadPowerT.etContent.getText().toString().trim())) {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        } else {
                            // Typed values are written into entries 3 to 5 before they are listed,
                            // so the payload carries what the user entered rather than the bound
                            // values.
                            data.getMenuMetaList().get(3).setActualVal(mViewBinding.layoutLoadPowerR.etContent.getText().toString().trim());
                            data.getMenuMetaList().get(4).setActualVal(mViewBinding.layoutLoadPowerS.etContent.getText().toString().trim());
                            data.getMenuMetaList().get(5).setActualVal(mViewBinding.layoutLoadPowerT.etContent.getText().toString().trim());
                            menuMetaDetailList = new ArrayList<>();
                            menuMetaDetailList.add(data.getMenuMetaList().get(2));
                            menuMetaDetailList.add(data.getMenuMetaList().get(3));
                            menuMetaDetailList.add(data.getMenuMetaList().get(4));
                            menuMetaDetailList.add(data.getMenuMetaList().get(5));
                            data.getMenuMetaList().get(1).setMenuMetaDetailList(menuMetaDetailList);
                        }
                    }
                    // This is reached for both control values, so entry 0 always wraps entry 1
                    // when the mode is on.
                    menuMetaDetailList = new ArrayList<>();
                    menuMetaDetailList.add(data.getMenuMetaList().get(1));
                    data.getMenuMetaList().get(0).setMenuMetaDetailList(menuMetaDetailList);
                }

                // This is reached on every path except the blank-power return, and the adapter
                // receives the same bean, now holding the nested lists.
                mAdapter.showNotice(mType, data);//提示
            });
            // A null actual value is not equal to "0", so it counts as on and the control layout
            // is shown.
            if (!"0".equals(bean.getActualVal())) {//默认"0"表示关闭，如果选择了开，显示如下布局
                mViewBinding.layoutLoadControl.getRoot().setVisibility(View.VISIBLE);//负载控制
                MenuMetaListBean controlBean = data.getMenuMetaList().get(1);
                mViewBinding.layoutLoadControl.tvTip.setText(controlBean.getTitle());
                mViewBinding.layoutLoadControl.tvSelect.setHint(controlBean.getDefaultPrompt());
                mViewBinding.layoutLoadControl.tvSelect.setText(controlBean.getActualName());
                // The control selector sends entry 1 with index "1"; the priority selector below
                // does the same with entry 2 and "2".
                ClickUtils.applySingleDebouncing(mViewBinding.layoutLoadControl.tvSelect, view -> {
                    mAdapter.getParaRemoteSettingCommonDataList(mType, data, data.getMenuMetaList().get(1), "1", "");
                });
                //默认"0"表示自己使用，如果选择为其它选项，显示如下布局
                mViewBinding.groupControlInfo.setVisibility("0".equals(controlBean.getActualVal()) ? View.GONE : View.VISIBLE);

                MenuMetaListBean priorityBean = data.getMenuMetaList().get(2);//负载优先级
                mViewBinding.layoutLoadPriority.tvTip.setText(priorityBean.getTitle());
                mViewBinding.layoutLoadPriority.tvSelect.setHint(priorityBean.getDefaultPrompt());
                mViewBinding.layoutLoadPriority.tvSelect.setText(priorityBean.getActualName());
                ClickUtils.applySingleDebouncing(mViewBinding.layoutLoadPriority.tvSelect, view -> {
                    mAdapter.getParaRemoteSettingCommonDataList(mType, data, data.getMenuMetaList().get(2), "2", "");
                });

                //参数布局
                MenuMetaListBean powerRBean = data.getMenuMetaList().get(3);//负载功率r
                // Each power field is refilled from its entry on every bind, so text typed but not
                // saved is replaced when the row rebinds.
                mViewBinding.layoutLoadPowerR.tvTip.setText(powerRBean.getTitle());
                mViewBinding.layoutLoadPowerR.tvUnit.setText(powerRBean.getUnit());
                mViewBinding.layoutLoadPowerR.tvRange.setText(powerRBean.getRangeDes());
                mViewBinding.layoutLoadPowerR.etContent.setText(powerRBean.getActualVal());
                mViewBinding.layoutLoadPowerR.etContent.setHint(powerRBean.getDefaultPrompt());

                MenuMetaListBean powerSBean = data.getMenuMetaList().get(4);//负载功率s
                mViewBinding.layoutLoadPowerS.tvTip.setText(powerSBean.getTitle());
                mViewBinding.layoutLoadPowerS.tvUnit.setText(powerSBean.getUnit());
                mViewBinding.layoutLoadPowerS.tvRange.setText(powerSBean.getRangeDes());
                mViewBinding.layoutLoadPowerS.etContent.setText(powerSBean.getActualVal());
                mViewBinding.layoutLoadPowerS.etContent.setHint(powerSBean.getDefaultPrompt());

                MenuMetaListBean powerTBean = data.getMenuMetaList().get(5);//负载功率t
                mViewBinding.layoutLoadPowerT.tvTip.setText(powerTBean.getTitle());
                mViewBinding.layoutLoadPowerT.tvUnit.setText(powerTBean.getUnit());
                mViewBinding.layoutLoadPowerT.tvRange.setText(powerTBean.getRangeDes());
                mViewBinding.layoutLoadPowerT.etContent.setText(powerTBean.getActualVal());
                mViewBinding.layoutLoadPowerT.etContent.setHint(powerTBean.getDefaultPrompt());
            } else {
                // With the mode off, Save never reads the power fields, so hiding them here loses
                // nothing from the payload.
                mViewBinding.layoutLoadControl.getRoot().setVisibility(View.GONE);//负载控制
                mViewBinding.groupControlInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }


}
