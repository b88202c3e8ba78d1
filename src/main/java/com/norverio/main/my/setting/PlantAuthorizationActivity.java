/*
 * Lists the plants for one protocol, given in the intent as plant_protocol with the display name
 * plant_protocol_name. The user can flip each plant's authorized flag, authorize or clear all,
 * search by the typed text, and submit the selection. The view model delivers lists through
 * plantAuthList, and the observer stores the list in mPlantAuthList, feeds the adapter and resyncs
 * the select-all icon. Tapping a row changes only the local flag; nothing reaches the server until
 * confirm passes the adapter's selected items to plantAuth.
 */
package com.norverio.main.my.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPlantAuthorizationBinding;
import com.norverio.main.my.setting.adapter.PlantAuthorizationAdapter;
import com.norverio.main.my.setting.listen.PlantAuthorizationListener;
import com.norverio.main.my.setting.viewmodel.PlantAuthListModel;

import java.util.List;

/**
 * 电站授权列表
 */
public class PlantAuthorizationActivity extends BaseActivity implements PlantAuthorizationListener {

    private MainActivityPlantAuthorizationBinding mViewBinding;
    private PlantAuthListModel mViewModel;
    private PlantAuthorizationAdapter mAdapter;

    /**
     * The last list delivered by the view model. The select-all button edits the beans in this
     * list before refreshing the adapter.
     */
    private List<PlantAuthListBean> mPlantAuthList;

    /**
     * Tracks whether every item is authorized. The all button flips it, and it is resynced from
     * the adapter after each load and after each item selection change.
     */
    private boolean isAllSelect = false;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPlantAuthorizationBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PlantAuthListModel.class);
        // Lets the view model's ldState drive this activity's loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_power_plant_authorization);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new PlantAuthorizationAdapter(this);
        mViewBinding.rvInfo.setAdapter(mAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));

        //点击切换电站授权状态
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap flips the tapped row's authorized flag and redraws only that row.
                PlantAuthListBean bean = mAdapter.getItem(position);
                bean.setAuthed(!bean.isAuthed());
                mAdapter.notifyItemChanged(position);
            }
        });
        mAdapter.setEmptyView(R.layout.common_layout_no_data);
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            // Retry reloads with a null search text, so any typed filter is not applied.
            mViewModel.getPlantAuthList(null, mViewModel.plantProtocol);
            return null;
        });
        mViewModel.lceState.state.observe(PlantAuthorizationActivity.this, integer -> {
            // The status layout follows the load state only while isFirst is set: 0 shows loading,
            // 1 shows content, 3 shows error. Other values, or any value once isFirst is false,
            // leave it unchanged.
            if(mViewModel.isFirst){
                if(integer == 1){
                    mViewBinding.layoutStatus.showContent();
                }else if(integer == 0){
                    mViewBinding.layoutStatus.showLoading();
                }else if(integer == 3){
                    mViewBinding.layoutStatus.showError();
                }
            }
        });
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();

        // Both extras are stored on the view model before the first load, because each load and
        // the authorization call pass plantProtocol, and the confirm dialog shows
        // plantProtocolName.
        mViewModel.plantProtocol = getIntent().getStringExtra("plant_protocol");
        mViewModel.plantProtocolName = getIntent().getStringExtra("plant_protocol_name");

        mViewModel.getPlantAuthList(null, mViewModel.plantProtocol);
    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.ivSearch, view -> doSearch());
        mViewBinding.etPlant.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false lets any other
                // action fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.llAll, view -> {
            // The flag and icon flip even when the list is null or empty; only the bean update is
            // skipped then. For example, with three plants and one authorized, the first tap
            // authorizes all three and the next tap clears all three.
            isAllSelect = !isAllSelect;
            setAllView(isAllSelect);

            if (mPlantAuthList == null || mPlantAuthList.isEmpty()) {
                return;
            }

            for (PlantAuthListBean bean : mPlantAuthList) {
                bean.setAuthed(isAllSelect);
            }
            mAdapter.notifyDataSetChanged();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> new TipDialog(PlantAuthorizationActivity.this)
                .setContent(getString(R.string.common_main_confirm_authorization_tips, mViewModel.plantProtocolName))
                .setConfirmString(getString(R.string.common_confirm), dialogView -> {
                    // Submits the adapter's currently selected items together with the protocol.
                    mViewModel.plantAuth(mAdapter.getSelectedAuthList(), mViewModel.plantProtocol);
                    return true;
                }).setCancelString(getString(R.string.common_cancel), dialogView -> true).show());

        mViewModel.plantAuthList.observe(this, list -> {
            mPlantAuthList = list;
            mAdapter.setList(list);
            // isAllItemSelect is read after setList, so the icon reflects the newly loaded items.
            // The confirm button is hidden when the list is null or empty.
            isAllSelect = mAdapter.isAllItemSelect();
            setAllView(mAdapter.isAllItemSelect());

            if (mPlantAuthList == null || mPlantAuthList.isEmpty()) {
                mViewBinding.tvConfirm.setVisibility(View.GONE);
            } else {
                mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setAllView(boolean isAllSelect) {
        mViewBinding.ivAllSelect.setBackgroundResource(isAllSelect ? R.mipmap.main_selected_icon : R.mipmap.main_no_selected_icon);
    }

    private void doSearch() {
        String content = mViewBinding.etPlant.getText().toString().trim();
        mViewModel.getPlantAuthList(content, mViewModel.plantProtocol);
    }

    @Override
    public void onSelectedChange() {
        isAllSelect = mAdapter.isAllItemSelect();
        setAllView(isAllSelect);
    }
}
