/*
 * Lists invoice addresses in a RecyclerView with one selected row, marked by its checkbox, and
 * broadcasts the selected address as an InvoiceAddressEvent on the EventBus. selectPosition is
 * shared by all view holders and starts at 0, so the first address begins selected. Binding the
 * selected row posts the event. Tapping a row or its checkbox moves the selection, rebinds
 * everything, posts the event and opens DrawInvoiceActivity, while the edit area opens
 * InvoiceAddressDetailActivity with that address.
 */
package com.norverio.module.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.adapter.ListBaseAdapter;
import com.norverio.module.R;
import com.norverio.module.SmoothCheckBox;
import com.norverio.module.activity.DrawInvoiceActivity;
import com.norverio.module.activity.InvoiceAddressDetailActivity;
import com.norverio.module.activity.InvoiceAdressListActivity;
import com.norverio.module.event.InvoiceAddressEvent;
import com.norverio.module.response.InvoiceAddr;

import org.greenrobot.eventbus.EventBus;

public class InvoiceAddressAdpter extends ListBaseAdapter<InvoiceAddr> {
    private InvoiceAdressListActivity mContext;
    /**
     * Overwritten on every bind, so it refers to whichever holder was bound last.
     */
    private InvoiceAddressAdpter.ItemViewHolder itemViewHolder;
    /**
     * Index into the adapter's items; sendMsg reads getItem at this index, so it must be in range
     * whenever an event is posted.
     */
    private int selectPosition = 0;

    public InvoiceAddressAdpter(InvoiceAdressListActivity context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.module_view_item_invoice_address, parent, false);
        return new InvoiceAddressAdpter.ItemViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bind(position);
        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SmoothCheckBox cb_adress;
        ImageView iv_edit;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;
        LinearLayout ll_edit;
        RelativeLayout rl_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cb_adress = (SmoothCheckBox) itemView.findViewById(R.id.cb_adress);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            ll_edit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            ll_edit.setOnClickListener(this);
            rl_item.setOnClickListener(this);
            cb_adress.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ll_edit) {
                Intent intent = new Intent(mContext, InvoiceAddressDetailActivity.class);
                // The address object itself is passed as the "item_address_info" extra.
                intent.putExtra("item_address_info", getItem(getAdapterPosition()));
                mContext.startActivity(intent);
            } else if (id == R.id.rl_item || id == R.id.cb_adress) {
                // Updated before notifyDataSetChanged so the rebind checks the new row and
                // unchecks the old one; when the selected row is rebound, bind posts the event
                // again on top of the explicit sendMsg below.
                selectPosition = getAdapterPosition();
                notifyDataSetChanged();
                sendMsg();
                // Opened after the event is posted, so subscribers already hold the chosen address
                // when the invoice screen starts.
                mContext.startActivity(new Intent(mContext, DrawInvoiceActivity.class));
            }
        }

        public void bind(int position) {
            // The checked state is reset on every bind because holders are recycled and would
            // otherwise keep a previous row's state.
            if (position == selectPosition) {
                cb_adress.setChecked(true);
            } else {
                cb_adress.setChecked(false);
            }

            // The event is posted each time the selected row is bound, for example when it scrolls
            // back into view, so subscribers may receive the same address many times.
            if (cb_adress.isChecked()) {
                sendMsg();
            }

            tv_name.setText(getItem(position).getUserName());
            tv_phone.setText(getItem(position).getUserPhone());
            tv_address.setText(getItem(position).getDetailedAddr());

        }

        /**
         * Reads the row at selectPosition, not this holder's own position, so any holder posts the
         * currently selected address.
         */
        private void sendMsg() {
            InvoiceAddressEvent addressEvent = new InvoiceAddressEvent();//发布发票地址事件
            addressEvent.setUserName(getItem(selectPosition).getUserName());
            addressEvent.setDetailedAddr(getItem(selectPosition).getDetailedAddr());
            addressEvent.setId(getItem(selectPosition).getId());
            addressEvent.setUserPhone(getItem(selectPosition).getUserPhone());
            EventBus.getDefault().post(addressEvent);
        }
    }

}
