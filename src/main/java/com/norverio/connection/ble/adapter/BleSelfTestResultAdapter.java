/*
 * Shows stored BLE self-test results in a RecyclerView: row 0 is a header, and each later row
 * shows one protection test's name, time and five label/value pairs. The caller sets the row count
 * with setCount and the data with setTestData, and each of these triggers a full refresh. A count
 * of exactly 2 switches to single-result mode, where the header carries the time of the test
 * picked by selectItem and the one result row shows that test. Any other count shows one row per
 * result index, which is the position minus one. Test indices 0–7 map the same way in setTime,
 * setContentData and the name list from LocalUtils.
 */
package com.norverio.connection.ble.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class BleSelfTestResultAdapter extends ListBaseAdapter {
    /**
     * Holds the most recently inflated row view; each call to onCreateViewHolder overwrites it,
     * and binding reads from the holders rather than from this field.
     */
    private View itemView;
    /**
     * Total rows including the header, returned as-is by getItemCount; 2 means the header plus one
     * selected result.
     */
    private int count;
    /**
     * Source of every time and measured value; it stays null until setTestData is called.
     */
    private BleStoreSelfTestBean selfTestBean;
    /**
     * Test index (0–7) shown in single-result mode; only read when count is 2.
     */
    private int selectItem;
    public BleSelfTestResultAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    // Top header row (self-test time), only filled when a single result is shown
    private static final int TYPE_HEADER = 0;
    /**
     * Every position after 0 gets this type, so result rows start at position 1.
     */
    private static final int TYPE_RESULT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Header and result rows use different layouts, chosen by the type that getItemViewType
        // returns for the position.
        if (viewType == TYPE_HEADER) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.view_item_self_test_result_top_lib, parent, false);
            viewHolder = new HeaderViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.view_item_self_test_result_lib, parent, false);
            viewHolder = new ResultViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(position);
        } else if (holder instanceof ResultViewHolder) {
            ((ResultViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from setCount, not from the base class's item list, so it must match
        // the number of result rows the caller wants shown.
        return count;
    }

    /**
     * A full refresh is used because changing count can flip every row between single-result mode
     * and list mode.
     */
    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    /**
     * Both fields are set before the single refresh, so the header and the result row agree on
     * which test is shown.
     */
    public void setTestData(BleStoreSelfTestBean selfTestBean, int selectItem) {
        this.selectItem = selectItem;
        this.selfTestBean = selfTestBean;
        notifyDataSetChanged();
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelfTestTimeTop;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvSelfTestTimeTop = itemView.findViewById(R.id.tv_self_test_time_top);
        }

        public void bind(int position) {
            setData(position);
        }

        @SuppressLint("DefaultLocale")
        private void setData(int position) {
            // The header only shows text in single-result mode with data present; otherwise it is
            // hidden and its text cleared, so a recycled header does not keep an old time.
            if (count == 2 && selfTestBean != null) {
                tvSelfTestTimeTop.setVisibility(View.VISIBLE);
                setTime(tvSelfTestTimeTop, selectItem);
            } else {
                tvSelfTestTimeTop.setVisibility(View.GONE);
                tvSelfTestTimeTop.setText("");
            }
        }
    }

    /**
     * Writes "<self-test time label>：<time>" into tv for test index state; for example, state 2
     * picks the UVP time getter. Indices outside 0–7 match no case and leave the view's existing
     * text unchanged. The method calls the selfTestBean getters with no null check of its own.
     */
    @SuppressLint("DefaultLocale")
    private void setTime(TextView tv, int state) {
        switch (state) {
            case 0:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOvp_Time()));
                break;
            case 1:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOvp10_Time()));
                break;
            case 2:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUvp_Time()));
                break;
            case 3:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUvp2_Time()));
                break;
            case 4:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOfp_Time()));
                break;
            case 5:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOfp2_Time()));
                break;
            case 6:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUfp_Time()));
                break;
            case 7:
                tv.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUfp2_Time()));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a header, whatever count is.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_RESULT;
        }
    }

    /**
     * Holds one result row: a test name, its time, and five label views with matching value views,
     * filled by setTvName and setValue.
     */
    private class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSelfTestTime;
        TextView tv1, tv2, tv3, tv4, tv5;
        TextView tv1Value, tv2Value, tv3Value, tv4Value, tv5Value;

        ResultViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSelfTestTime = itemView.findViewById(R.id.tv_self_test_time);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            tv4 = itemView.findViewById(R.id.tv_4);
            tv5 = itemView.findViewById(R.id.tv_5);

            tv1Value = itemView.findViewById(R.id.tv_1_value);
            tv2Value = itemView.findViewById(R.id.tv_2_value);
            tv3Value = itemView.findViewById(R.id.tv_3_value);
            tv4Value = itemView.findViewById(R.id.tv_4_value);
            tv5Value = itemView.findViewById(R.id.tv_5_value);
        }

        public void bind(int position) {
            setData(position);
        }

        @SuppressLint("DefaultLocale")
        private void setData(int position) {
            // Any exception from the name lookup or the bean getters is logged, and the row stays
            // partly bound instead of crashing the list.
            try {
                AppLog.d("count:" + count);
                // In single-result mode the time goes in the header, so this row's own time is
                // blanked, and both the name and the values come from selectItem instead of the
                // position.
                if (count == 2) {
                    tvSelfTestTime.setText("");
                    tvName.setText(LocalUtils.getSelfTestResults().get(selectItem));
                    if (selfTestBean != null) setContentData(selectItem);
                } else {
                    // In list mode the index shifts by one for the header: with count 9, position
                    // 3 shows result index 2, the uvp 1 entry.
                    tvName.setText(LocalUtils.getSelfTestResults().get(position - 1));
                    setTime(tvSelfTestTime, position - 1);
                    if (selfTestBean != null) setContentData(position - 1);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        /**
         * Fills labels and values for a test index, not an adapter position. Voltage tests 0–3 use
         * the Vt/Vs/Vo labels with V values, and frequency tests 4–7 use Ft/Fs/Fo with Hz values;
         * the last two pairs are always Tt/To times. Each value is the getter result joined to a
         * unit suffix.
         */
        @SuppressLint("DefaultLocale")
        private void setContentData(int position) {
            switch (position) {
                case 0:// ovp
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    setValue(selfTestBean.getOvp_Vt() + " V",
                            selfTestBean.getOvp_Vs() + " V",
                            selfTestBean.getOvp_Vo() + " V",
                            selfTestBean.getOvp_Tt() + " ms",
                            selfTestBean.getOvp_To() + " ms");
                    break;
                case 1:// OVP10
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    // Unlike every other test, the OVP10 times get an " s" suffix instead of "
                    // ms".
                    setValue(selfTestBean.getOvp10_Vt() + " V",
                            selfTestBean.getOvp10_Vs() + " V",
                            selfTestBean.getOvp10_Vo() + " V",
                            selfTestBean.getOvp10_Tt() + " s",
                            selfTestBean.getOvp10_To() + " s");
                    break;
                case 2: // uvp 1
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    setValue(selfTestBean.getUvp_Vt() + " V",
                            selfTestBean.getUvp_Vs() + " V",
                            selfTestBean.getUvp_Vo() + " V",
                            selfTestBean.getUvp_Tt() + " ms",
                            selfTestBean.getUvp_To() + " ms");
                    break;
                case 3: // uvp 2
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    setValue(selfTestBean.getUvp2_Vt() + " V",
                            selfTestBean.getUvp2_Vs() + " V",
                            selfTestBean.getUvp2_Vo() + " V",
                            selfTestBean.getUvp2_Tt() + " ms",
                            selfTestBean.getUvp2_To() + " ms");
                    break;
                case 4: // OFP
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getOfp_Ft() + " Hz",
                            selfTestBean.getOfp_Fs() + " Hz",
                            selfTestBean.getOfp_Fo() + " Hz",
                            selfTestBean.getOfp_Tt() + " ms",
                            selfTestBean.getOfp_To() + " ms");
                    break;
                case 5: // OFP2
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getOfp2_Ft() + " Hz",
                            selfTestBean.getOfp2_Fs() + " Hz",
                            selfTestBean.getOfp2_Fo() + " Hz",
                            selfTestBean.getOfp2_Tt() + " ms",
                            selfTestBean.getOfp2_To() + " ms");
                    break;
                case 6: // UFP1
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getUfp_Ft() + " Hz",
                            selfTestBean.getUfp_Fs() + " Hz",
                            selfTestBean.getUfp_Fo() + " Hz",
                            selfTestBean.getUfp_Tt() + " ms",
                            selfTestBean.getUfp_To() + " ms");
                    break;
                case 7: // UFP2
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getUfp2_Ft() + " Hz",
                            selfTestBean.getUfp2_Fs() + " Hz",
                            selfTestBean.getUfp2_Fo() + " Hz",
                            selfTestBean.getUfp2_Tt() + " ms",
                            selfTestBean.getUfp2_To() + " ms");
                    break;
            }
        }

        /**
         * Writes the five label texts to tv1..tv5 in order; they pair by position with the values
         * from setValue.
         */
        void setTvName(String label1, String label2, String label3, String label4, String label5) {
            tv1.setText(label1);
            tv2.setText(label2);
            tv3.setText(label3);
            tv4.setText(label4);
            tv5.setText(label5);
        }

        /**
         * Writes the five formatted values to tv1Value..tv5Value, in the same order as the labels.
         */
        void setValue(String v1, String v2, String v3, String v4, String v5) {
            tv1Value.setText(v1);
            tv2Value.setText(v2);
            tv3Value.setText(v3);
            tv4Value.setText(v4);
            tv5Value.setText(v5);
        }
    }
}
