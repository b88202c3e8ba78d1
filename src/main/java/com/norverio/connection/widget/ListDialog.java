/*
 * Shows a list of strings in a dialog that uses the platform input-method window animation. The
 * list view and its adapter are created in onCreate, which the platform calls on the first show()
 * or create(). setData, getData and setOnItemClickListener therefore only work after that point.
 * Each row inflates a layout and puts one string into its tv_name view.
 */
package com.norverio.connection.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norverio.connection.R;

public class ListDialog extends Dialog {

    private ListView listview;
    private PopListAdapter adapter;

    public ListDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here, not in the constructor, because the content view exists only
        // once the dialog has been created.
        setContentView(R.layout.view_listpopup_lib);
        Window window = getWindow();
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        listview =  findViewById(R.id.lv);
        listview.setVerticalScrollBarEnabled(false);
        adapter = new PopListAdapter();
        listview.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listview.setOnItemClickListener(listener);
    }

    public String[] getData() {
        return adapter.getData();
    }

    public void setData(String[] data) {
        adapter.setData(data);
    }

    private class PopListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        /**
         * Starts as an empty array, so the list shows zero rows until setData is called.
         */
        private String[] data = new String[]{};

        public String[] getData() {
            return data;
        }

        /**
         * Keeps the caller's array by reference and redraws the list. A null array is not allowed,
         * because getCount reads its length.
         */
        public void setData(String[] data) {
            this.data = data;
            notifyDataSetChanged();
        }

        PopListAdapter() {
            mInflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            // The id is the string's hash, so two rows holding equal strings report the same id.
            return data[position].hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String entity = data[position];

            // A recycled view is reused only when it is non-null and carries a tag; otherwise a
            // new row is inflated.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mInflater.inflate(R.layout.view_string_item_lib, parent, false);
            }

            TextView text = (TextView) ViewUtils.get(convertView, R.id.tv_name);
            text.setText(entity);

            return convertView;
        }
    }
}
