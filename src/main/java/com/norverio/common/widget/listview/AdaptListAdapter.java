/*
 * Shows a list of entries, each with a name, an optional icon resource and a Runnable, as rows
 * inflated from one layout. getView inflates a row only when the recycled view has no holder tag.
 * Otherwise it reuses the TextView and ImageView cached in that tag, then binds the entry at the
 * position. An icon resource of 0 hides the icon.
 */
package com.norverio.common.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.common.R;

import java.util.ArrayList;
import java.util.List;

public class AdaptListAdapter extends BaseAdapter {


    private Context context;
    private List<ItemList> list;
    private List<ViewHolder> holders = new ArrayList<>();

    public static final class ItemList{
        private String name;
        private int iconRes;
        private Runnable action;

        /**
         * With this constructor iconRes keeps its default of 0, which getView treats as "no icon"
         * and hides the image view.
         */
        public ItemList(String name,Runnable action ) {
            this.name = name;
            this.action = action;
        }

        public ItemList(String name, int iconRes ,Runnable action) {
            this.name = name;
            this.iconRes = iconRes;
            this.action = action;
        }

        public String getName() {
            return name;
        }
        public int getIconRes() {
            return iconRes;
        }

        public Runnable getAction() {
            return action;
        }
    }

    public AdaptListAdapter(Context context, List<ItemList> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * ItemList does not override hashCode, so the id comes from Object identity and is widened
     * from int to long; equal-looking entries get different ids.
     */
    @Override
    public long getItemId(int position) {
        return list.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;


        // A recycled view without a holder tag is inflated fresh instead of being cast, so getTag
        // is never cast from null.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.common_item_bubble_list,parent,false);

            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.ivIcon = convertView.findViewById(R.id.iv_icon);

            holder.line = convertView.findViewById(R.id.v_line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            holder.tvName.setText(list.get(position).getName());

            holder.ivIcon.setImageResource(list.get(position).getIconRes());


        // Visibility is set in both branches because rows are recycled: a row hidden for an
        // icon-less entry must be shown again when reused for an entry with an icon.
        if (list.get(position).getIconRes() == 0){
            holder.ivIcon.setVisibility(View.GONE);
        }else {
            holder.ivIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }




    /**
     * Caches the row's child views so findViewById runs once per inflated row; stored as the row's
     * tag.
     */
    class ViewHolder {
        TextView tvName;
        ImageView ivIcon;
        View line;

    }
}
