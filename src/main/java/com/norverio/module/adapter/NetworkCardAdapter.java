/*
 * Backs a ListView-style widget with strings, each split on ";" into card number, plant name and
 * remaining days, with negative days shown as 0. setData replaces the contents and refreshes, and
 * getView reuses convertView when one is given.
 */
package com.norverio.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norverio.module.R;

import java.util.ArrayList;
import java.util.List;

public class NetworkCardAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * setData copies the caller's elements into this list, so later changes to the caller's list
     * do not show until setData is called again.
     */
    private List<String> mList = new ArrayList<>();

    public NetworkCardAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears first so that repeated calls replace the entries instead of appending to them.
     */
    public void setData(List<String> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list reports 0 rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // With an empty list this returns the Integer 0 instead of an element.
        if (mList != null && mList.size() > 0) {
            return mList.get(position);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup group ;
        // A recycled row is reused as is, and every field is written again below.
        if (null != convertView) {
            group = (ViewGroup) convertView;
        } else {
            group = (ViewGroup) LayoutInflater
                    .from(mContext).inflate(R.layout.module_item_nerwork_card_recharge, null);

        }

        // Any entry with fewer than three fields, or an empty third field, throws inside this
        // block and is only logged, so the row keeps whatever text its views already held. For
        // example, "8986;PlantA;-2" shows 0 days and "8986;PlantA;30" shows 30.
        try {
            // 每项格式: 卡号;电站名;剩余天数
            String[] strings = mList.get(position).split(";");

            TextView tvCard = (TextView) group.findViewById(R.id.tv_card);
            TextView tvPlantName = (TextView) group.findViewById(R.id.tv_plant_name);
            TextView tvCardDate = (TextView) group.findViewById(R.id.tv_card_date);

            tvCard.setText(strings[0]);
            tvPlantName.setText(strings[1]);
            //判断网卡到期时间
            if (strings[2].substring(0, 1).equals("-")) {
                tvCardDate.setText(mContext.getString(R.string.common_my_network_card_remaining_day,
                        "0"));
            } else {
                tvCardDate.setText(mContext.getString(R.string.common_my_network_card_remaining_day,
                        strings[2]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return group;
    }
}
