/*
 * Lists up to seven time-of-use schedule entries, each showing a time window, a power value in
 * watts and the selected weekdays. The type passed in picks discharge/sell or charge/buy labels.
 * It is also stamped onto entries that addEmptyItem builds or that a row click hands to
 * BleTimeOfUseModeActivity. addEmptyItem only builds an entry and does not insert it into the
 * list. Tapping the delete icon removes the row from the shared data list and redraws all rows, so
 * the numbers in later labels shift down by one.
 */
package com.norverio.connection.ble.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleTimeOfUseModeActivity;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.Arrays;

public class BleChargeSetAdapter extends ListBaseAdapter<BleWorkDays> {

    /**
     * Type 2 selects the discharge/sell label set and any other value selects charge/buy; the
     * value is copied onto entries so the edit screen receives it.
     */
    private int type;
    public BleChargeSetAdapter(RecyclerView mRecyclerView, int type) {
        super(mRecyclerView);
        this.mRecyclerView = mRecyclerView;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_charge_set_new_lib, parent, false);
        return new ChargeSetHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChargeSetHolder) {
            ((ChargeSetHolder) holder).bind(position);
        }
    }
    /**
     * Returns null after a toast once seven or more items exist. Otherwise it returns a
     * 00:00~00:00 entry with power "0" and an eight-char weeks array of all '0'. Its index equals
     * the current count, the position it would take if appended; with 3 rows the new entry gets
     * index 3.
     */
    public BleWorkDays addEmptyItem() {
        if (getItemCount() >= 7) {
            ToastUtils.showShort(R.string.local_add_7_work_mode_most);
            return null;
        } else {
             char []charss="00000000".toCharArray();
            AppLog.d("addEmptyItem,chars = "+Arrays.toString(charss));
            BleWorkDays workDays = new BleWorkDays("00:00", "00:00", charss, "0");
            workDays.setType(type);
            workDays.setIndex(getItemCount());
           return workDays;
        }
    }

    private class ChargeSetHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvChargeTime;
        TextView tvChargeTimeValue;
        TextView tvChargePower;
        TextView tvChargePowerValue;
        TextView tvWorkDay;
        TextView tvWorkDayValue;
        ImageView ivDelete;

        public ChargeSetHolder(View itemView) {
            super(itemView);
            tvChargeTime = itemView.findViewById(R.id.tv_charge_time);
            tvChargeTimeValue = itemView.findViewById(R.id.tv_charge_time_value);
            tvChargePower = itemView.findViewById(R.id.tv_charge_power);
            tvChargePowerValue = itemView.findViewById(R.id.tv_charge_power_value);
            tvWorkDay = itemView.findViewById(R.id.tv_work_day);
            tvWorkDayValue = itemView.findViewById(R.id.tv_work_day_value);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            itemView.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                // Labels are numbered from 1, so row position 0 reads as entry 1.
                if (type==2){
                    tvChargeTime.setText(String.format("%s%s", mContext.getString(R.string.local_discharge_time), String.valueOf(position+1)));
                    tvChargePower.setText(String.format("%s%s", mContext.getString(R.string.local_mode_set_sell), String.valueOf(position+1)));
                }else{
                    tvChargeTime.setText(String.format("%s%s", mContext.getString(R.string.local_charge_time), String.valueOf(position+1)));
                    tvChargePower.setText(String.format("%s%s", mContext.getString(R.string.local_mode_set_buy), String.valueOf(position+1)));
                }
                tvWorkDay.setText(String.format("%s%s", mContext.getString(R.string.local_energy_work_day), String.valueOf(position+1)));
                tvChargeTimeValue.setText(String.format("%s~%s", getItem(position).getStartTime(), getItem(position).getEndTime()));
                AppLog.d("显示功率百分比="+getItem(position).getPower());
                // The stored power is a percentage string. The watt figure is that fraction times
                // the device info's sub-type parsed as a number, passed through Utils.set0Rounded
                // and suffixed with W. For example, power "50" gives 0.5, and a sub-type of "6000"
                // gives 3000 before rounding; a non-numeric value throws and skips the rest of
                // bind.
                double powerPercentage=Double.parseDouble(getItem(position).getPower())/100;
                tvChargePowerValue.setText(String.format("%sW",Utils.set0Rounded(Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType())*powerPercentage)));

                char[] weeks = getItem(position).getWeeks();
                AppLog.d(position+"条工作日weeks："+Arrays.toString(weeks));
                StringBuilder weekList = new StringBuilder();
                // Weekday flags are read backwards: index 7 is Monday down to index 1 for Sunday,
                // and index 0 is never read. Each '1' appends the day name plus a comma.
                weekList.append("1".equals(String.valueOf(weeks[7])) ? mContext.getString(R.string.local_monday) + "," : "");
                weekList.append("1".equals(String.valueOf(weeks[6])) ? mContext.getString(R.string.local_tuesday) + "," : "");
                weekList.append("1".equals(String.valueOf(weeks[5])) ? mContext.getString(R.string.local_wednesday) + "," : "");
                weekList.append("1".equals(String.valueOf(weeks[4])) ? mContext.getString(R.string.local_thursday) + "," : "");
                weekList.append("1".equals(String.valueOf(weeks[3])) ? mContext.getString(R.string.local_friday) + "," : "");
                weekList.append("1".equals(String.valueOf(weeks[2])) ? mContext.getString(R.string.local_saturday) + "," : "");
                weekList.append("1".equals(String.valueOf(weeks[1])) ? mContext.getString(R.string.local_sunday) + "," : "");
                AppLog.d(position+"条工作日："+ weekList.toString());

                String weekStr = weekList.toString();
                // Strips the trailing comma; with no day selected the text view is left as it was.
                if (!TextUtils.isEmpty(weekStr)) {
                    tvWorkDayValue.setText(weekStr.substring(0, weekStr.length() - 1));
                }
            } catch (Exception e) {
                // Any failure, such as a bad number or a weeks array shorter than eight, is only
                // logged, leaving the remaining views of this row unset.
                AppLog.e("BleChargeSetAdapter:"+e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_delete) {
                // Removes by the holder's current adapter position, then redraws every row so the
                // position-based numbering in labels is recomputed.
                data.remove(getAdapterPosition());
                notifyDataSetChanged();
            } else {
                // 启动编辑页面
                BleWorkDays workDays = getItem(getAdapterPosition());
                // Refreshes the entry's index and type from its current position before launching
                // the editor, since earlier deletions may have shifted positions.
                workDays.setIndex(getAdapterPosition());
                workDays.setType(type);
                BleTimeOfUseModeActivity.launch(mContext, workDays);
            }
        }
    }
}
