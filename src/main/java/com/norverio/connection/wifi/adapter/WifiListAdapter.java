/*
 * Lists Wi-Fi scan results held by the base adapter and returns the tapped network to the calling
 * screen. Each row shows the SSID, a signal icon chosen from four RSSI bands, and an open or
 * closed lock taken from the capabilities string. A tap copies five fields of that ScanResult into
 * one reused WifiBean and puts it in an Intent under the key "result". It then sets RESULT_OK on
 * mContext and finishes it.
 */
package com.norverio.connection.wifi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.WifiBean;

public class WifiListAdapter extends ListBaseAdapter<ScanResult> {
    /**
     * Created on the first tap and reused afterwards; each tap overwrites all five fields before
     * returning it.
     */
    private WifiBean wifiBean;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_wifi_list_lib, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(position);
        }
    }

    public WifiListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_wifi_ssid;
        private ImageView iv_lock;
        private ImageView iv_wifi;

        ItemHolder(View itemView) {
            super(itemView);

            tv_wifi_ssid = itemView.findViewById(R.id.tv_wifi_ssid);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            iv_wifi = itemView.findViewById(R.id.iv_wifi);

            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            ScanResult scanResult = getItem(position);
            tv_wifi_ssid.setText(scanResult.SSID);

            // Bands in dBm: -55 or above gives three bars, -70 to -56 two, -80 to -71 one, and
            // below -80 none; for example, -65 gives wifi_icon_2.
            if (scanResult.level >= -55) {
                iv_wifi.setImageResource(R.drawable.wifi_icon_3);
            } else if (scanResult.level >= -70) {
                iv_wifi.setImageResource(R.drawable.wifi_icon_2);
            } else if (scanResult.level >= -80) {
                iv_wifi.setImageResource(R.drawable.wifi_icon_1);
            } else {
                iv_wifi.setImageResource(R.drawable.wifi_icon_0);
            }

            // Only zero versus nonzero matters here: any WEP, PSK or EAP marker shows the closed
            // lock.
            if (getSecurity(scanResult) == 0) {
                iv_lock.setImageResource(R.drawable.lock_open);
            } else {
                iv_lock.setImageResource(R.drawable.lock);
            }
        }

        int getSecurity(ScanResult scanResult) {
            // The substring checks run in this order, so "[WPA2-PSK-CCMP][ESS]" returns 2, and a
            // string with none of the markers returns 0.
            if (scanResult.capabilities.contains("WEP")) {
                return 1;
            } else if (scanResult.capabilities.contains("PSK")) {
                return 2;
            } else if (scanResult.capabilities.contains("EAP")) {
                return 3;
            }
            return 0;
        }

        @Override
        public void onClick(View v) {
            if (wifiBean == null) {
                wifiBean = new WifiBean();
            }
            // The position is read at click time rather than captured at bind, so it reflects the
            // row's current place in the list.
            wifiBean.setSsid(getItem(getAdapterPosition()).SSID);
            wifiBean.setBssid(getItem(getAdapterPosition()).BSSID);
            wifiBean.setCapabilities(getItem(getAdapterPosition()).capabilities);
            wifiBean.setLevel(getItem(getAdapterPosition()).level);
            wifiBean.setFrequency(getItem(getAdapterPosition()).frequency);

            Intent intent = new Intent();
            intent.putExtra("result", wifiBean);
            // mContext is used as the Activity here; finishing it delivers this intent to the
            // screen that started it for a result.
            mContext.setResult(Activity.RESULT_OK, intent);
            mContext.finish();
        }
    }
}
