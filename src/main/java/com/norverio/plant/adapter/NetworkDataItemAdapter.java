/*
 * Binds one row per network type, showing a name, an icon and a signal-quality label; types 1, 2
 * and 3 have names and icons. convert compares the item's netType with its currentType to decide
 * whether the row is marked selected. It then picks a level icon for type 2 and 3 rows and styles
 * the status label from netStatus. getNetworkName and getModuleSignal map these codes to string
 * resources.
 */
package com.norverio.plant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.NetworkDataBean;
import com.norverio.plant.R;

public class NetworkDataItemAdapter extends BaseQuickAdapter<NetworkDataBean, BaseViewHolder> {
    public NetworkDataItemAdapter() {
        super(R.layout.plant_item_network_data_result);
    }

    /**
     * Status label visibility is decided twice. It is first set by whether the row is the current
     * type, and then, for type 1 rows, overridden so that the label shows only when netStatus is
     * 0, current or not. Example: a current type 1 row with netStatus 2 shows the selected marker
     * but hides the status label.
     */
    @Override
    protected void convert(BaseViewHolder helper, NetworkDataBean item) {
        ImageView ivNetwork = helper.findView(R.id.iv_network);
        TextView tvNetworkSelected = helper.findView(R.id.tv_network_selected);
        TextView tvNetworkName = helper.findView(R.id.tv_network);
        TextView tvNetworkStatus = helper.findView(R.id.tv_network_status);
        final int netType = item.getNetType();
        int getCurrentNetType = item.getCurrentType();
        int netStatus=item.getNetStatus();
        tvNetworkName.setText(getNetworkName(netType));
        // Text colour is reset to common_0076FE on every bind because netStatus 0 below switches
        // it to common_3B3B3B, and a recycled view would otherwise keep that colour.
        tvNetworkStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
        tvNetworkStatus.setText(getModuleSignal(getContext(),item.getNetStatus()));
        if (netType == getCurrentNetType) {
            tvNetworkSelected.setVisibility(View.VISIBLE);
            tvNetworkStatus.setVisibility(View.VISIBLE);
        } else {
            tvNetworkSelected.setVisibility(View.GONE);
            tvNetworkStatus.setVisibility(View.GONE);
        }
        if (1 == netType) {
            //以太网
            ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_1);
            if (item.getNetStatus() == 0){
                tvNetworkStatus.setVisibility(View.VISIBLE);
            }else{
                tvNetworkStatus.setVisibility(View.GONE);
            }
        } else if (2 == netType) {
            //WIFI
            ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_2);
            // For types 2 and 3 the base icon is set first and replaced by a level icon only on
            // the current row. netStatus 0 maps to the _1 variant, 1 to 4 map to _5 down to _2,
            // and any other value keeps the base icon. Example: a current type 2 row with
            // netStatus 3 shows common_ic_network_icon_2_3.
            if (netType == getCurrentNetType) {
                if (netStatus==0) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_2_1);
                }else if (1==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_2_5);
                }else if (2==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_2_4);
                }else if (3==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_2_3);
                }else if (4==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_2_2);
                }

            }


        } else if (3 == netType) {
            //移动网络
            ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_3);
            if (netType == getCurrentNetType) {
                if (netStatus==0) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_3_1);
                }else if (1==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_3_5);
                }else if (2==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_3_4);
                }else if (3==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_3_3);
                }else if (4==netStatus) {
                    ivNetwork.setImageResource(R.mipmap.common_ic_network_icon_3_2);
                }

            }


        }

        // The background follows netStatus: 1 and 4 each get their own drawable, 2 and 3 share
        // one, and 0 clears the background and changes the text colour. Any other value leaves the
        // background the view already had.
        if (netStatus == 1) {
            tvNetworkStatus.setBackgroundResource(R.drawable.common_bg_green_status_4);
        }
        else if (netStatus == 2) {
            tvNetworkStatus.setBackgroundResource(R.drawable.common_bg_selected_status_4);
        }
        else if (netStatus == 3) {
            tvNetworkStatus.setBackgroundResource(R.drawable.common_bg_selected_status_4);
        }
        else if (netStatus == 4) {
            tvNetworkStatus.setBackgroundResource(R.drawable.common_bg_red_status_4);
        }else if (netStatus==0) {
            tvNetworkStatus.setBackground(null);
            tvNetworkStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.common_3B3B3B));

        }


    }

    /**
     * Returns an empty string for any type other than 1, 2 or 3, which leaves the name view blank.
     */
    public String getNetworkName(int status) {
        String networkName = "";
        if (1 == status) {
            //以太网
            networkName = getContext().getString(R.string.local_ethernet);
        } else if (2 == status) {
            //无线网络
            networkName = getContext().getString(R.string.common_wireless_network);
        } else if (3 == status) {
            //移动网络
            networkName = getContext().getString(R.string.common_mobile_network);
        }
        return networkName;
    }

    /**
     * Maps netStatus 0 to 4 to string resources through the given context; any other value yields
     * an empty label.
     */
    public String getModuleSignal(Context context,int status) {
        String moduleSignal = "";
        if (1 == status) {
           moduleSignal= context.getString(R.string.common_excellent);
        }else if (2 == status) {
            moduleSignal= context.getString(R.string.common_good);

        }else if (3 == status) {
            moduleSignal= context.getString(R.string.common_fair);

        }else if (4 == status) {
            moduleSignal= context.getString(R.string.common_poor);

        }else if (0 == status) {
            moduleSignal= context.getString(R.string.common_not_connected_network);

        }
        return moduleSignal;
    }
}
