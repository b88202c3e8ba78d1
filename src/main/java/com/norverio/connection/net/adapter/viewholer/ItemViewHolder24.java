/*
 * Binds one device-settings card from a NetDeviceDataBean and passes mode picks, option picks and
 * saving to NetDeviceSetDetailAdapter, which makes the requests and shows the notice. bind fills
 * the header, the mode and up to six parameter rows from the mode's detail list, and hides rows
 * that have no entry. save reads the three edit rows back into that same list and then calls
 * showNotice, so it relies on bind having filled those fields for the same data.
 */
package com.norverio.connection.net.adapter.viewholer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LayoutItemOneEditBinding;
import com.norverio.connection.databinding.LayoutItemOneSelectBinding;
import com.norverio.connection.databinding.LocalViewDeviceSetItem24LibBinding;
import com.norverio.connection.net.adapter.NetDeviceSetDetailAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Binds the smart load card (operType 26). Entry 0 of the menu meta list is the load mode; picking
 * a mode loads its parameters into its detail list, laid out as the adapter's smart load save
 * expects: entries 1 to 3 are edited values, and entry 4 is either the on/off switch (five entries)
 * or, with entries 5 and 6, one of three time groups (seven entries), shown as their chosen values.
 */
public class ItemViewHolder24 extends RecyclerView.ViewHolder {

    private final LocalViewDeviceSetItem24LibBinding mViewBinding;
    private final Context mContext;
    private final NetDeviceSetDetailAdapter mAdapter;
    /**
     * Passed unchanged as the first argument of every adapter call made from this card.
     */
    private final int mType;

    public ItemViewHolder24(Context context, int type, NetDeviceSetDetailAdapter adapter, LocalViewDeviceSetItem24LibBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
        this.mContext = context;
        this.mAdapter = adapter;
        this.mType = type;
    }

    public void bind(NetDeviceDataBean data) {
        // Any exception, such as from an empty menu meta list at get(0), is logged, and the views
        // not yet reached keep whatever they showed before.
        try {
            mViewBinding.layoutSmartLoad.tvTitle.setText(data.getName());
            // With no update time the date line is hidden rather than showing the label alone.
            if (TextUtils.isEmpty(data.getUpdateTime())) {
                mViewBinding.tvDate.setVisibility(View.GONE);
            } else {
                mViewBinding.tvDate.setVisibility(View.VISIBLE);
                mViewBinding.tvDate.setText(String.format("%s%s",
                        mContext.getString(R.string.local_remote_control_update_time), data.getUpdateTime()));
            }
            mViewBinding.layoutSmartLoad.tvSave.setText(
                    TextUtils.isEmpty(data.getButtonName()) ? mContext.getString(R.string.local_save) : data.getButtonName());
            // A read-only card keeps the save button but disables it.
            mViewBinding.layoutSmartLoad.tvSave.setEnabled(!data.readOnly());

            MenuMetaListBean mode = data.getMenuMetaList().get(0);
            mViewBinding.layoutSmartLoad.tvContent.setText(mode.getActualName());
            // The chosen mode's parameters replace its detail list (componentList true).
            ClickUtils.applySingleDebouncing(mViewBinding.layoutSmartLoad.tvContent, view ->
                    mAdapter.getParaRemoteSettingCommonDataList(mType, data, mode, "0", "", true));
            // Debounced so a quick double tap does not start two save flows.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutSmartLoad.tvSave, view -> save(data));

            List<MenuMetaListBean> details = mode.getMenuMetaDetailList();
            LayoutItemOneEditBinding[] edits = {mViewBinding.layoutParam1, mViewBinding.layoutParam2, mViewBinding.layoutParam3};
            for (int i = 0; i < edits.length; i++) {
                // Edit row i shows detail entry i + 1, so with three details rows 0 and 1 show
                // entries 1 and 2, and row 2 is hidden.
                bindEdit(edits[i], details != null && details.size() > i + 1 ? details.get(i + 1) : null);
            }
            LayoutItemOneSelectBinding[] selects = {mViewBinding.layoutParam4, mViewBinding.layoutParam5, mViewBinding.layoutParam6};
            for (int i = 0; i < selects.length; i++) {
                MenuMetaListBean bean = details != null && details.size() > i + 4 ? details.get(i + 4) : null;
                // Select rows take entries 4 to 6, and each row's own index (4, 5 or 6) goes to
                // the adapter as a string.
                bindSelect(selects[i], bean, data, String.valueOf(i + 4));
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void bindEdit(LayoutItemOneEditBinding binding, MenuMetaListBean bean) {
        // A missing entry hides the whole row and leaves its old texts in place.
        binding.getRoot().setVisibility(bean == null ? View.GONE : View.VISIBLE);
        if (bean == null) {
            return;
        }
        binding.tvTip.setText(bean.getTitle());
        binding.tvUnit.setText(bean.getUnit());
        binding.tvRange.setText(bean.getRangeDes());
        binding.etContent.setText(bean.getActualVal());
        binding.etContent.setHint(bean.getDefaultPrompt());
        // Whether the field is enabled depends only on the entry here, not on the card's read-only
        // flag.
        binding.etContent.setEnabled(!bean.readOnly());
    }

    private void bindSelect(LayoutItemOneSelectBinding binding, MenuMetaListBean bean, NetDeviceDataBean data, String index) {
        // An ifShow of "0" hides the row just as a missing entry does; null or any other value
        // shows it.
        boolean hidden = bean == null || "0".equals(bean.getIfShow());
        binding.getRoot().setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (hidden) {
            return;
        }
        binding.tvTip.setText(bean.getTitle());
        binding.tvSelect.setHint(bean.getDefaultPrompt());
        List<MenuMetaListBean> children = bean.getMenuMetaDetailList();
        if (children == null || children.isEmpty()) {
            // A single value: picked from its options.
            binding.tvSelect.setText(bean.getActualName());
            ClickUtils.applySingleDebouncing(binding.tvSelect, view ->
                    mAdapter.getParaRemoteSettingCommonDataList(mType, data, bean, index, ""));
        } else {
            // A time group: its values in order, e.g. "08:00-12:00 1,1,1,1,1,0,0".
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < children.size(); i++) {
                // The first value is written bare, the second after "-" and each later one after a
                // space.
                text.append(i == 0 ? "" : (i == 1 ? "-" : " ")).append(children.get(i).getActualVal());
            }
            binding.tvSelect.setText(text.toString());
            // A time group has no picker here, so any click listener left from a single-value bind
            // of this recycled view is removed.
            binding.tvSelect.setOnClickListener(null);
        }
    }

    /**
     * Writes the edited values 1 to 3 back, then asks the adapter to confirm and save; an empty
     * shown value stops with a toast.
     */
    private void save(NetDeviceDataBean data) {
        // Values are written into the live list inside data, so the edits are held by the object
        // passed to showNotice.
        List<MenuMetaListBean> details = data.getMenuMetaList().get(0).getMenuMetaDetailList();
        LayoutItemOneEditBinding[] edits = {mViewBinding.layoutParam1, mViewBinding.layoutParam2, mViewBinding.layoutParam3};
        // Stops after three rows or at the last detail entry, whichever comes first; a null list
        // goes straight to showNotice.
        for (int i = 0; details != null && i < edits.length && i + 1 < details.size(); i++) {
            String value = edits[i].etContent.getText() == null ? "" : edits[i].etContent.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                // Returning here keeps the rows already written back but skips showNotice.
                return;
            }
            details.get(i + 1).setActualVal(value);
        }
        mAdapter.showNotice(mType, data);
    }
}
