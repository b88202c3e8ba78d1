/*
 * Shows self-test results as a header row followed by result rows; the row count comes from
 * setCount and the data from setTestData. A count of 2 selects single-result mode: the header
 * shows the test time of selectItem, and row 1 shows that item's name and values. Any other count
 * lists the results in order, with row n showing result n-1 and its own time. setTime and
 * setContentData both map an index 0–7 onto the matching group of getters in WifiGridSelfTestBean,
 * so values appear only once selfTestBean is set. Each setter triggers a full rebind.
 */
package com.norverio.connection.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.bean.WifiGridSelfTestBean;

public class SelfTestResultAdapter extends ListBaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RESULT = 1;

    /**
     * Total rows, header included; it is 0 until setCount is called, so nothing shows before that.
     */
    private int count;
    /**
     * Index 0–7 of the single result shown when count is 2; it is not read for any other count.
     */
    private int selectItem;
    private WifiGridSelfTestBean selfTestBean;

    public SelfTestResultAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Overwritten on each onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    private View itemView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.view_item_self_test_result_top_lib, parent, false);
            return new ItemViewHolder1(itemView);
        }
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_item_self_test_result_lib, parent, false);
        return new ItemViewHolder2(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder1) {
            ((ItemViewHolder1) holder).bind(position);
        } else if (holder instanceof ItemViewHolder2) {
            ((ItemViewHolder2) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Changes the row count and also the layout mode, since a value of 2 selects single-result
     * display.
     */
    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    /**
     * Both values are stored before the single rebind, so rows are never bound with a new bean and
     * an old selectItem.
     */
    public void setTestData(WifiGridSelfTestBean selfTestBean, int selectItem) {
        this.selectItem = selectItem;
        this.selfTestBean = selfTestBean;
        notifyDataSetChanged();
    }

    private class ItemViewHolder1 extends RecyclerView.ViewHolder {
        TextView tvSelfTestTimeTop;

        ItemViewHolder1(View itemView) {
            super(itemView);
            tvSelfTestTimeTop = itemView.findViewById(R.id.tv_self_test_time_top);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int position) {
            // The header time is hidden unless in single-result mode with data; clearing the text
            // as well keeps a recycled header from showing an old time.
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
     * Writes the label, a full-width colon and the time for index 0–7, e.g. 2 uses getUvp_Time();
     * other indexes leave the text unchanged. selfTestBean must be non-null when this runs.
     */
    private void setTime(TextView textView, int position) {
        switch (position) {
            case 0:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOvp_Time()));
                break;
            case 1:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOvp10_Time()));
                break;
            case 2:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUvp_Time()));
                break;
            case 3:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUvp2_Time()));
                break;
            case 4:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOfp_Time()));
                break;
            case 5:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getOfp2_Time()));
                break;
            case 6:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUfp_Time()));
                break;
            case 7:
                textView.setText(String.format("%s：%s", mContext.getString(R.string.local_self_test_time), selfTestBean.getUfp2_Time()));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a result row.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_RESULT;
        }
    }

    private class ItemViewHolder2 extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSelfTestTime;

        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;

        TextView tv1Value;
        TextView tv2Value;
        TextView tv3Value;
        TextView tv4Value;
        TextView tv5Value;

        ItemViewHolder2(View itemView) {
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

        private void setData(int position) {
            // Any exception here is caught and logged, leaving the row partly bound. Examples are
            // an index past the end of LocalUtils.getSelfTestResults() or a null selfTestBean
            // reaching setTime.
            try {
                AppLog.d("count:" + count);
                // position 0 is the header row, so results start at index position - 1
                int i = position - 1;
                // Single-result mode ignores position and shows selectItem; the row's own time
                // line is blanked because the header shows it.
                if (count == 2) {
                    tvSelfTestTime.setText("");
                    tvName.setText(LocalUtils.getSelfTestResults().get(selectItem));
                    if (selfTestBean != null) {
                        setContentData(selectItem);
                    }
                } else {
                    // Example with count 9: positions 1–8 give i values 0–7, exactly the indexes
                    // that setTime and setContentData handle.
                    tvName.setText(LocalUtils.getSelfTestResults().get(i));
                    // Runs before the null check below, so with no bean yet it throws into the
                    // catch after the name has been set.
                    setTime(tvSelfTestTime, i);
                    if (selfTestBean != null) {
                        setContentData(i);
                    }
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        /**
         * Indexes 0–3 fill voltage results in V and 4–7 fill frequency results in Hz. Times are in
         * ms except index 1, whose Tt and To are shown in s. Other indexes leave labels and values
         * as last bound.
         */
        private void setContentData(int position) {
            switch (position) {
                case 0:
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    setValue(selfTestBean.getOvp_Vt() + " V", selfTestBean.getOvp_Vs() + " V", selfTestBean.getOvp_Vo() + " V", selfTestBean.getOvp_Tt() + " ms", selfTestBean.getOvp_To() + " ms");
                    break;
                case 1:
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    setValue(selfTestBean.getOvp10_Vt() + " V", selfTestBean.getOvp10_Vs() + " V", selfTestBean.getOvp10_Vo() + " V", selfTestBean.getOvp10_Tt() + " s", selfTestBean.getOvp10_To() + " s");
                    break;
                case 2:
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    setValue(selfTestBean.getUvp_Vt() + " V", selfTestBean.getUvp_Vs() + " V", selfTestBean.getUvp_Vo() + " V", selfTestBean.getUvp_Tt() + " ms", selfTestBean.getUvp_To() + " ms");
                    break;
                case 3:
                    setTvName("Vt：", "Vs：", "Vo：", "Tt：", "To：");
                    setValue(selfTestBean.getUvp2_Vt() + " V", selfTestBean.getUvp2_Vs() + " V", selfTestBean.getUvp2_Vo() + " V", selfTestBean.getUvp2_Tt() + " ms", selfTestBean.getUvp2_To() + " ms");
                    break;
                case 4:
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getOfp_Ft() + " Hz", selfTestBean.getOfp_Fs() + " Hz", selfTestBean.getOfp_Fo() + " Hz", selfTestBean.getOfp_Tt() + " ms", selfTestBean.getOfp_To() + " ms");
                    break;
                case 5:
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getOfp2_Ft() + " Hz", selfTestBean.getOfp2_Fs() + " Hz", selfTestBean.getOfp2_Fo() + " Hz", selfTestBean.getOfp2_Tt() + " ms", selfTestBean.getOfp2_To() + " ms");
                    break;
                case 6:
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getUfp_Ft() + " Hz", selfTestBean.getUfp_Fs() + " Hz", selfTestBean.getUfp_Fo() + " Hz", selfTestBean.getUfp_Tt() + " ms", selfTestBean.getUfp_To() + " ms");
                    break;
                case 7:
                    setTvName("Ft：", "Fs：", "Fo：", "Tt：", "To：");
                    setValue(selfTestBean.getUfp2_Ft() + " Hz", selfTestBean.getUfp2_Fs() + " Hz", selfTestBean.getUfp2_Fo() + " Hz", selfTestBean.getUfp2_Tt() + " ms", selfTestBean.getUfp2_To() + " ms");
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets the five label views in order; the parameters shadow the fields, hence the use of
         * this.
         */
        void setTvName(String tv1, String tv2, String tv3, String tv4, String tv5) {
            this.tv1.setText(tv1);
            this.tv2.setText(tv2);
            this.tv3.setText(tv3);
            this.tv4.setText(tv4);
            this.tv5.setText(tv5);
        }

        /**
         * Fills the five value views that pair with the labels set by setTvName.
         */
        void setValue(String tv1, String tv2, String tv3, String tv4, String tv5) {
            this.tv1Value.setText(tv1);
            this.tv2Value.setText(tv2);
            this.tv3Value.setText(tv3);
            this.tv4Value.setText(tv4);
            this.tv5Value.setText(tv5);
        }
    }

}
