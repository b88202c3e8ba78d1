/*
 * An adapter that shows a list of local setting entries as an icon and a name, and turns a tap on
 * a row into the action picked by that row's id. Most ids open BluFiSetDetailActivity with that id
 * as its page key. Some ids first pass a password dialog or a country-node check, and others hand
 * off to the OnItemClickListener. The module serial, broker, encrypt flag and inverter serial list
 * come in through setters and are read only when a row is clicked, so callers should set them
 * before the user can tap.
 */
package com.norverio.connection.blufi.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.activity.BluFiConfigActivity;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.sec_c.grid_type.Sec_cGridTypeSettingFragment;
import com.norverio.connection.sec_c.nats_setting.NatsSettingFragment;
import com.norverio.connection.sec_c.safety.Sec_cSafetyFragment;
import com.norverio.connection.utils.CountryNodeCheckHelper;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BluFiSettingAdapter extends ListBaseAdapter<LocalListBean> {

    /**
     * False until setEncryptModule is called; it is carried as IS_ENCRYPT_MODULE into the 5007 and
     * 5009 screens.
     */
    private boolean isEncryptModule = false;
    /**
     * Null until setModuleSn is called; it goes to the grid type, safety, NATS and 5009 screens,
     * to the upgrade callback and to the country-node check.
     */
    private String moduleSn;
    /**
     * Only read by the 5009 case, which passes it as the "broker" extra.
     */
    private String broker;
    /**
     * The adapter owns this list and setInverterSnList refills it in place. The same list object
     * is handed to onCheckForUpgrade, so a listener that keeps it will see later refills.
     */
    private final List<String> inverterSnList = new ArrayList<>();
    /**
     * Optional: every use checks it for null. With no listener, the 5014, 5015, upgrade and 5002
     * rows do nothing, and no loading is shown during a country-node check.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Overwritten on every onCreateViewHolder call, so it only ever holds the row view inflated
     * most recently.
     */
    private View itemView;

    public BluFiSettingAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it to the parent twice.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BleItemViewHolder) {
            ((BleItemViewHolder) holder).bind(position);
        }
    }

    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_name;
        ImageView imageView;

        BleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tv_name = itemView.findViewById(R.id.tv_name);
            // The whole row is the click target, and the holder itself handles the click, so
            // onClick can reach the adapter's state.
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int pos) {
            // The position comes from RecyclerView at bind time; icon and name are both read from
            // the same LocalListBean.
            imageView.setImageResource(getItem(pos).getIcon());
            tv_name.setText(getItem(pos).getName());
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the holder's current adapter position at click time rather
            // than the bound position, so moved rows still resolve to their own id. Ids not
            // matched below fall through to default.
            switch (getItem(getAdapterPosition()).getId()) {
                case "TYPE_GRID_TYPE_SETTING":
                    //Grid Type Setting
                    Intent gridTypeIntent = BluFiSetDetailActivity.createIntent(mContext, "TYPE_GRID_TYPE_SETTING");
                    // The grid type, safety and NATS cases each send the same pair of extras:
                    // IS_FROM_NET false and the module serial.
                    gridTypeIntent.putExtra(Sec_cGridTypeSettingFragment.IS_FROM_NET, false);
                    gridTypeIntent.putExtra(Sec_cGridTypeSettingFragment.MODULE_SN, moduleSn);
                    mContext.startActivity(gridTypeIntent);
                    break;

                case "5001":
                    // The detail page for this id opens only if the text typed in
                    // showPasswordDialog matches the string passed here.
                    showPasswordDialog(getItem(getAdapterPosition()).getId(), "2011SAJ..");
                    break;
                case "5002":
                    //ETH Setting
                    checkCountryNode(() -> {
                        if (onItemClickListener != null) onItemClickListener.onEthSetting();
                    });
                    break;
                case "5004":
                    showPasswordDialog(getItem(getAdapterPosition()).getId(), "201561");
                    break;
                case "5007":
                    Intent intent4G = BluFiSetDetailActivity.createIntent(mContext, "5007");
                    intent4G.putExtra("IS_ENCRYPT_MODULE", isEncryptModule);
                    mContext.startActivity(intent4G);
                    break;
                case "5009":
                    // Reuses the static launcher with isFromNet false, so remote and local callers
                    // build the same intent.
                    goSystemCommunicationNew(mContext, isEncryptModule, moduleSn, false,broker);
                    break;
                case "5005":
                    checkCountryNode(() -> {
                        BluFiSetDetailActivity.launch(mContext, "5005");
                    });
                    break;
                case "5010":
                    checkCountryNode(() -> {
                        BluFiSetDetailActivity.launch(mContext, "5010");
                    });
                    break;
                case "5011":
                    checkCountryNode(() -> {
                        BluFiConfigActivity.launch(mContext, 2);
                    });
                    break;
                case "TYPE_SAFETY_SETTING":
                    //安规设置
                    Intent safetyIntent = BluFiSetDetailActivity.createIntent(mContext, "TYPE_SAFETY_SETTING");
                    safetyIntent.putExtra(Sec_cSafetyFragment.IS_FROM_NET, false);
                    safetyIntent.putExtra(Sec_cSafetyFragment.MODULE_SN, moduleSn);
                    mContext.startActivity(safetyIntent);
                    break;
                case "REMOTE_LM_NATS_CONFIG":
                    //Nats配置
                    Intent nats = BluFiSetDetailActivity.createIntent(mContext, "REMOTE_LM_NATS_CONFIG");
                    nats.putExtra(NatsSettingFragment.IS_FROM_NET, false);
                    nats.putExtra(NatsSettingFragment.MODULE_SN, moduleSn);
                    mContext.startActivity(nats);
                    break;
                case "5014":
                    //Factory Reset
                    if (onItemClickListener != null) onItemClickListener.factoryReset();
                    break;
                case "5015":
                    if (onItemClickListener != null) onItemClickListener.reStart();
                    break;
                case "TYPE_MODULE_CHECK_FOR_UPGRADE":
                    if (onItemClickListener != null)
                        onItemClickListener.onCheckForUpgrade(moduleSn, inverterSnList);
                    break;
                default:
                    // Id 5013 needs a password only when Customer.isGhStyle() is true. Otherwise
                    // it, like any other unmatched id, opens BluFiSetDetailActivity keyed by the
                    // id.
                    if (Customer.isGhStyle() && "5013".equals(getItem(getAdapterPosition()).getId())) {
                        showPasswordDialog(getItem(getAdapterPosition()).getId(), "201561");
                    } else {
                        BluFiSetDetailActivity.launch(mContext, getItem(getAdapterPosition()).getId());
                    }
                    break;

            }
        }
    }

    /**
     * Static so callers outside the adapter can open the 5009 screen. It packs the encrypt flag,
     * module serial, isFromNet (as IS_REMOTE_CONTROL) and broker into one intent.
     */
    public static void goSystemCommunicationNew(Activity activity, boolean isEncryptModule, String moduleSn, boolean isFromNet,String broker) {
        Intent intent = BluFiSetDetailActivity.createIntent(activity, "5009");
        intent.putExtra("IS_ENCRYPT_MODULE", isEncryptModule);
        intent.putExtra("MODULE_SN", moduleSn);
        intent.putExtra("IS_REMOTE_CONTROL", isFromNet);
        intent.putExtra("broker", broker);
        activity.startActivity(intent);
    }


    public void setEncryptModule(boolean encryptModule) {
        isEncryptModule = encryptModule;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public void setInverterSnList(List<String> list) {
        inverterSnList.clear();
        // Copies the entries, so later changes to the caller's list do not affect the adapter. A
        // null argument makes addAll throw.
        inverterSnList.addAll(list);
    }

    /**
     * Opens a modal input dialog that cannot be dismissed by tapping outside. Cancel has an empty
     * handler, so it only closes the dialog.
     */
    private void showPasswordDialog(String id, String pwd) {
        final InputEditDialog inputEditDialog = new InputEditDialog(mContext).builder();
        inputEditDialog.setTitle(R.string.local_register_message_enter_password)
                .setEdit(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    // The comparison ignores letter case. On a match the detail screen for id
                    // opens; otherwise only an error toast is shown.
                    if (inputEditDialog.getEditMsg().equalsIgnoreCase(pwd)) {
                        BluFiSetDetailActivity.launch(mContext, id);
                    }
                    else {
                        ToastUtils.showShort(R.string.local_password_error);
                    }

                }).setNegativeButton(R.string.local_cancel, view -> {
        }).show();
    }

    private void checkCountryNode(Runnable runnable) {
        // Loading state is routed to the listener, so the hosting screen owns the progress UI
        // while the helper checks the module.
        CountryNodeCheckHelper.checkBluFiCountryNode(mContext, moduleSn, new IDialog() {
            @Override
            public void showProgress() {
                if (onItemClickListener != null) {
                    onItemClickListener.onShowLoading();
                }
            }

            @Override
            public void hideProgress() {
                if (onItemClickListener != null) {
                    onItemClickListener.onHideLoading();
                }
            }

            @Override
            public void showLoadingProgress(String loadingMessage) {
                // The loading message is ignored; this behaves exactly like showProgress.
                if (onItemClickListener != null) {
                    onItemClickListener.onShowLoading();
                }
            }
        }, runnable);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks the hosting screen must supply for actions this adapter cannot perform itself,
     * plus the loading show and hide used during country-node checks.
     */
    public interface OnItemClickListener {
        void reStart();

        void factoryReset();

        void onEthSetting();

        void onCheckForUpgrade(String moduleSn, List<String> inverterSnList);

        void onShowLoading();

        void onHideLoading();
    }

}
