/*
 * Shows remote device menu entries as rows with a name and an icon, and turns a tap on a row into
 * navigation to the screen that handles that entry. The view holder binds each NetListBean. On
 * click it hands rows whose isPwd is "1" to a registered OnItemClickListener, and sends every
 * other row to gotoNext. The static gotoNext chooses a destination by testing, in this order, the
 * menu ID, the new-API flag, the translation key, the leaf flag and the operation type, so an
 * earlier match hides any later one. Charge-pile menu IDs go through checkChargePile, which asks
 * the server before it picks a screen.
 */
package com.norverio.connection.net.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.blufi.ui.adapter.BluFiSettingAdapter;
import com.norverio.connection.chargepile.utils.ChargeNetUtils;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.net.activity.NetDeviceErrDataActivity;
import com.norverio.connection.net.activity.NetDeviceRealTimeInfoActivity;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.net.activity.NetMenuListActivity;
import com.norverio.connection.net.activity.NetSecDetailActivity;
import com.norverio.connection.net.activity.sec.SecDeviceInfoActivity;
import com.norverio.connection.net.check_device.CheckDeviceActivity;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.net.us.NetRemoteConfig;
import com.norverio.connection.sec_c.grid_type.Sec_cGridTypeSettingFragment;
import com.norverio.connection.sec_c.nats_setting.NatsSettingFragment;
import com.norverio.connection.sec_c.safety.Sec_cSafetyFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.ems.data.EmsConstants;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetListAdapter extends ListBaseAdapter<NetListBean> {
    /**
     * Holds whichever row was inflated last, because each onCreateViewHolder call overwrites it,
     * so it does not stand for any particular row.
     */
    private View itemView;
    private OnItemClickListener onItemClickListener;

    /**
     * Defaults to false and is read only by the instance gotoNext, so it must be set before rows
     * are tapped to reach the opened screens.
     */
    private boolean isParallelBatchSetting;//是否是批量设置

    public NetListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, because viewType is not consulted.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BleItemViewHolder) {
            ((BleItemViewHolder) holder).bind(position);
        }
    }

    public void setParallelBatchSetting(boolean parallelBatchSetting) {
        isParallelBatchSetting = parallelBatchSetting;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Entry point for row clicks; mContext from the base adapter is passed as the Activity that
     * launches the next screen.
     */
    public void gotoNext(NetListBean netListBean, String parentMenuId) {
        gotoNext(mContext, netListBean, parentMenuId, isParallelBatchSetting);
    }

    /**
     * Asks whether charging is enabled for the logged-in user's device and, if it is, fetches that
     * device's charger serials. The flatMap turns both answers into one list response, which the
     * subscriber reads as follows: code "0" with null data opens NetFunDetailActivity, code "0"
     * with a list opens the charging pile page, and any other code shows the server message.
     */
    private static void checkChargePile(Activity activity, NetListBean netListBean, String parentMenuId, boolean isParallel) {
        // Read once for the serial-list request and the charging page, while the first request and
        // the launches read the serial again.
        String deviceSn = LocalAuthManager.getInstance().getLocalUser().getDeviceSn();
        ChargeNetUtils.getChargerEnable(LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .flatMap(response -> {
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        if (response.getData()) {
                            return ChargeNetUtils.getInverterChargerSnList(deviceSn);
                        } else {
                            // Null data with code "0" tells the subscriber that charging is
                            // disabled, which keeps this case apart from an empty serial list.
                            BaseResponse<List<String>> response1 = new BaseResponse<>();
                            response1.setData(null);
                            response1.setError_code("0");
                            response1.setError_msg("");
                            return Observable.just(response1);
                        }
                    }
                    // Carries the server's code and message so the subscriber can toast them. If
                    // the enable call returns code "0" with null data, this builds code "0" with
                    // an empty list, and the subscriber then opens the charging page with serial
                    // "".
                    BaseResponse<List<String>> response1 = new BaseResponse<>();
                    response1.setData(new ArrayList<>());
                    response1.setError_code(response.getError_code());
                    response1.setError_msg(response.getError_msg());
                    return Observable.just(response1);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Sits below subscribeOn, so it runs on the thread that subscribes, the click
                    // thread, and shows progress only if the top activity implements IDialog.
                    if (ActivityUtils.getTopActivity() instanceof IDialog) {
                        ((IDialog) ActivityUtils.getTopActivity()).showProgress();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Progress is hidden on whatever activity is on top now, which may not be the
                    // one that showed it.
                    if (ActivityUtils.getTopActivity() instanceof IDialog) {
                        ((IDialog) ActivityUtils.getTopActivity()).hideProgress();
                    }
                    if ("0".equals(response.getError_code())) {
                        if (response.getData() == null) {
                            NetFunDetailActivity.launch(activity, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                                    netListBean.getMenuId(), netListBean.getName(), isParallel);
                        } else {
                            // An empty serial list gives an empty charger serial instead of an
                            // index error.
                            String chargerSn = !response.getData().isEmpty() ? response.getData().get(0) : "";
                            ARouter.getInstance().build("/plant/ChargingPilePageActivity")
                                    .withString("CHARGER_SN", chargerSn)
                                    .withString("inverter_sn", deviceSn)
                                    .withInt("CHARGE_FROM_TYPE", EmsConstants.CHARGER_FROM_REMOTE_CONNECTION_AIO3)
                                    .withString("plant_uid", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                                    .navigation();
                        }
                    } else {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, e -> {
                    if (ActivityUtils.getTopActivity() instanceof IDialog) {
                        ((IDialog) ActivityUtils.getTopActivity()).hideProgress();
                    }
                    // Any error thrown in the chain, such as a failed request, shows this generic
                    // message instead.
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Routes one menu entry. The checks run in a fixed order and each match returns, so placing a
     * new rule above an old one changes where matching items go. An isLeaf value other than 0, 1
     * or -1 that matches no earlier rule opens nothing.
     */
    public static void gotoNext(Activity activity, NetListBean netListBean, String parentMenuId, boolean isParallel) {
        if ("HS3d15b3c01ee323f54d8dea32d4642959c".equals(netListBean.getMenuId())
                || "AS3d15b3c01ee323f54d8dea32d4642959c".equals(netListBean.getMenuId())) {
            checkChargePile(activity, netListBean, parentMenuId, isParallel);
            return;
        }

        if ("d15b3c01ee323f54d8dea32d4642959c".equals(netListBean.getMenuId())) {
            NetFunDetailActivity.launch(activity, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                    netListBean.getMenuId(), netListBean.getName(), isParallel);
            return;
        }
        // The new-API rules apply only when isUseNewApi is exactly 1, and an item that matches
        // none of them falls through to the leaf rules below.
        if (netListBean.getIsUseNewApi() == 1) {
            if (NetRemoteConfig.isCheckDeviceMenuId(netListBean.getMenuId())) {
                NetFunDetailActivity.launch(activity, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        netListBean.getMenuId(), netListBean.getName(), isParallel);
                return;
            } else if ("REMOTE_NLM_MEASUREING_DEVICE".contentEquals(netListBean.getNameTranslationKey())) {
                // isYaFeiLa is tested first, so an item for which both flags are true takes the
                // first branch.
                if (netListBean.isYaFeiLa()) {//亚飞拉
                    NetFunDetailActivity.launch(activity, "MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL",
                            LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                            netListBean.getMenuId(), netListBean.getName(), isParallel);
                } else if (netListBean.isYaFeiLa14_20k()) {
                    NetFunDetailActivity.launch(activity, "MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL_14_20K",
                            LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                            netListBean.getMenuId(), netListBean.getName(), isParallel);
                } else {
                    CheckDeviceActivity.launch(activity,
                            LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                            netListBean.getMenuId(), netListBean.getName());
                }
                return;
            } else if (NetRemoteConfig.isSpecialKey(netListBean.getNameTranslationKey())) {
                NetFunDetailActivity.launch(activity, netListBean.getNameTranslationKey(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        netListBean.getMenuId(), netListBean.getName(), isParallel);
                return;
            } else if (NetRemoteConfig.isSpecialMenu(netListBean.getMenuId())) {
                NetFunDetailActivity.launch(activity,
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        netListBean.getMenuId(), netListBean.getName(), isParallel);
                return;
            }
        }
        // 0 opens a submenu with the caller's parent menu ID, 1 opens a leaf screen, and -1 opens
        // the operation-type screens below.
        if (netListBean.getIsLeaf() == 0) {
            NetMenuListActivity.launch(activity, netListBean.getName(), netListBean.getMenuId(), parentMenuId, isParallel);
        } else if (netListBean.getIsLeaf() == 1) {
            if ("REMOTE_NLM_REAL_TIME_INFO".equals(netListBean.getNameTranslationKey())) {
                // The title comes from a string resource, not from the item name.
                NetDeviceRealTimeInfoActivity.launch(activity,
                        activity.getString(R.string.local_real_time_information),
                        netListBean.getMenuId(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            } else if (netListBean.getOperType() == 23) {
                NetDeviceErrDataActivity.launch(activity, netListBean.getName());
            } else {
                NetDeviceSetDetailActivity.launch(activity, netListBean.getName(), netListBean.getMenuId(), "", isParallel);
            }
        } else if (netListBean.getIsLeaf() == -1) {
            // For isLeaf -1, operType 0, 2, 100, 101 and 102 each choose their own screen, and
            // every other value opens NetSecDetailActivity.
            if (netListBean.getOperType() == 0) {
                SecDeviceInfoActivity.launch(activity, LocalAuthManager.getInstance().getLocalUser().getDeviceSn());

            } else if (netListBean.getOperType() == 2) {
                BluFiSettingAdapter.goSystemCommunicationNew(activity, true, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), true, "");
            } else if (netListBean.getOperType() == 100) {
                // Each detail intent gets a type string plus the from-net flag and module serial
                // that the matching fragment class declares.
                Intent intent = BluFiSetDetailActivity.createIntent(activity, "TYPE_SAFETY_SETTING");
                intent.putExtra(Sec_cSafetyFragment.IS_FROM_NET, true);
                intent.putExtra(Sec_cSafetyFragment.MODULE_SN, LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
                activity.startActivity(intent);
            } else if (netListBean.getOperType() == 101) {
                Intent intent = BluFiSetDetailActivity.createIntent(activity, "TYPE_GRID_TYPE_SETTING");
                intent.putExtra(Sec_cGridTypeSettingFragment.IS_FROM_NET, true);
                intent.putExtra(Sec_cGridTypeSettingFragment.MODULE_SN, LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
                activity.startActivity(intent);
            } else if (netListBean.getOperType() == 102) {
                Intent intent = BluFiSetDetailActivity.createIntent(activity, "REMOTE_LM_NATS_CONFIG");
                intent.putExtra(NatsSettingFragment.IS_FROM_NET, true);
                intent.putExtra(NatsSettingFragment.MODULE_SN, LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
                activity.startActivity(intent);
            } else {
                NetSecDetailActivity.launch(activity, netListBean.getName());
            }
        }
    }

    /**
     * Binds one row and handles taps on the whole row view.
     */
    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView tv_name;

        BleItemViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageView);
            tv_name = v.findViewById(R.id.tv_name);
            v.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        /**
         * Icon precedence: a non-empty iconImg URL is loaded with Glide and falls back to the
         * default drawable; otherwise a non-zero image resource is shown; otherwise the icon is
         * hidden. An item with an empty URL and image 0 therefore shows its name only.
         */
        private void setData(int position) {
            try {
                NetListBean netListBean = getItem(position);
                tv_name.setText(netListBean.getName());
                if (TextUtils.isEmpty(netListBean.getIconImg())) {
                    // Hidden first, so a recycled row does not keep showing the icon of an earlier
                    // item when this one has none.
                    imageView.setVisibility(View.GONE);
                    if (netListBean.getImage() != 0) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(netListBean.getImage());
                    }
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(netListBean.getIconImg())
                            .error(R.drawable.remotely_equipment_icon)
                            .into(imageView);
                }
            } catch (Exception e) {
                // A failure while binding is logged, and the row keeps whatever it showed before.
                AppLog.e("setData: " + e.toString());
            }

        }

        @Override
        public void onClick(View view) {
            try {
                NetListBean netListBean = getItem(getBindingAdapterPosition());
                // The password path needs isPwd "1", ignoring case, and a registered listener.
                // With no listener set, a password item opens directly through gotoNext.
                if (netListBean.getIsPwd() != null && "1".equalsIgnoreCase(netListBean.getIsPwd())
                        && onItemClickListener != null) {
                    onItemClickListener.itemClick(getBindingAdapterPosition(), netListBean);
                    return;
                }
                // Rows in this adapter always pass an empty parent menu ID.
                gotoNext(netListBean, "");
            } catch (Exception e) {
                // Any exception from the lookup or from the navigation is logged, not rethrown.
                AppLog.e("onClick: " + e.toString());
            }
        }

    }

    /**
     * Receives password-protected rows, so the host can check access before it calls gotoNext.
     */
    public interface OnItemClickListener {
        void itemClick(int position, NetListBean netListBean);
    }

}
