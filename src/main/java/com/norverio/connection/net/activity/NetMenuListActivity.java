/*
 * Lists the child menus under one menu and opens a chosen child only after a password check. The
 * caller supplies the title, menu id and batch flag as intent extras, and the activity loads the
 * list through NetMenuListPresenter. Tapping a row stores that row and asks for a password, which
 * goes to NetCheckMenuPwdPresenter. When the check succeeds, the adapter's gotoNext receives the
 * stored row and password. Both presenters report back through the view callbacks below, and each
 * callback pairs a showProgress with a hideProgress.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.databinding.ActivityNetSecondListLibBinding;
import com.norverio.connection.net.adapter.NetListAdapter;
import com.norverio.connection.net.presenter.NetCheckMenuPwdPresenter;
import com.norverio.connection.net.presenter.NetMenuListPresenter;
import com.norverio.connection.net.view.IMenuListView;
import com.norverio.connection.net.view.INetCheckMenuPwdView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class NetMenuListActivity extends BaseActivity<ActivityNetSecondListLibBinding> implements IMenuListView, INetCheckMenuPwdView {

    /**
     * The title read from the intent; it can become null if the extra was not supplied, which
     * initData treats as an empty title.
     */
    private String name = "";
    private String menuId = "";
    /**
     * Passed both to the adapter and to every list request, so rows and data come from the same
     * mode.
     */
    private boolean isParallelBatchSetting;
    private NetMenuListPresenter netMenuListPresenter;
    private NetListAdapter netListAdapter;
    /**
     * Holds the password last confirmed in the dialog until the check result arrives, when it is
     * handed on to gotoNext.
     */
    private String inputPsw;
    private NetCheckMenuPwdPresenter netCheckMenuPwdPresenter;
    private InputEditDialog inputEditDialog;
    /**
     * The row whose password is being checked; set on tap and read again only in
     * checkMenuPwdSuccess.
     */
    private NetListBean itemBean;

    /**
     * Builds the intent that the extras read in initViews depend on; the key strings must match
     * those used there.
     */
    public static void launch(Context context, String name, String menuId, String psw, boolean isParallelBatchSetting) {
        Intent intent = new Intent(context, NetMenuListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("MENU_ID", menuId);
        intent.putExtra("PSW", psw);
        intent.putExtra("isParallelBatchSetting", isParallelBatchSetting);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        menuId = getIntent().getStringExtra("MENU_ID");
        isParallelBatchSetting = getIntent().getBooleanExtra("isParallelBatchSetting", false);
        // initData must run before getMenuList because the success callback writes into
        // netListAdapter, which initData creates.
        initData();
        getMenuList();
    }

    private void initData() {
        mViewBinding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        netListAdapter = new NetListAdapter(mViewBinding.recyclerViewList);
        netListAdapter.setParallelBatchSetting(isParallelBatchSetting);
        mViewBinding.recyclerViewList.setAdapter(netListAdapter);
        // Keeps the tapped row in a field because the password result arrives later in a separate
        // callback that has no row argument.
        netListAdapter.setOnItemClickListener((position, itemBean) -> {
            this.itemBean = itemBean;
            showPasswordDialog(itemBean);
        });

    }

    private void getMenuList() {
        // Created on first use and reused, so each pull-to-refresh reuses the same presenter.
        if (netMenuListPresenter == null) {
            netMenuListPresenter = new NetMenuListPresenter(this);
        }
        netMenuListPresenter.getNonLeafMenu(menuId, Utils.getCurrentTime(), isParallelBatchSetting);
    }

    private void checkMenuPwd(String menuId, String psw) {
        if (netCheckMenuPwdPresenter == null) {
            netCheckMenuPwdPresenter = new NetCheckMenuPwdPresenter(this);
        }
        netCheckMenuPwdPresenter.checkMenuPwd(menuId, psw);
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once because loading is shown by the progress indicator
            // from getNonLeafMenuStarted instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getMenuList();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(final View view) {
        finish();
    }

    private void showPasswordDialog(NetListBean itemBean) {
        // One dialog instance is kept, and builder() is called on it again for every tap.
        if (inputEditDialog == null) {
            inputEditDialog = new InputEditDialog(mContext);
        }
        inputEditDialog.builder()
                .setTitle(R.string.local_register_message_enter_password)
                .setEdit(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    // The entered text is kept in inputPsw so that checkMenuPwdSuccess can pass it
                    // on together with itemBean.
                    inputPsw = inputEditDialog.getEditMsg();
                    checkMenuPwd(itemBean.getMenuId(), inputPsw);
                }).setNegativeButton(R.string.local_cancel, view -> {

                }).show();
    }

    @Override
    public void getNonLeafMenuStarted() {
        showProgress();
    }

    @Override
    public void getNonLeafMenuSuccess(List<NetListBean> netListBeans) {
        hideProgress();
        // A null or empty list is treated as a failure with an empty message, which shows the
        // generic data-error toast, and the adapter keeps its previous rows.
        if (netListBeans == null || netListBeans.isEmpty()) {
            getNonLeafMenuFailed("");
            return;
        }

        netListAdapter.setData(netListBeans);
    }

    @Override
    public void getNonLeafMenuFailed(String msg) {
        hideProgress();
        // An empty message from the presenter falls back to a generic error text.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void checkMenuPwdStarted() {
        showProgress();
    }

    @Override
    public void checkMenuPwdSuccess() {
        hideProgress();
        // Uses the row and password saved before the request, so the row opened is the one most
        // recently tapped.
        netListAdapter.gotoNext(itemBean, inputPsw);
    }

    @Override
    public void checkMenuPwdFailed(String msg) {
        hideProgress();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
        ToastUtils.showShort(msg);
    }
}
