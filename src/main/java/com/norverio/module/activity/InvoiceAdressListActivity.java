/*
 * Shows the user's saved invoice addresses in a swipe-to-refresh list and lets them add a new one
 * or go back to DrawInvoiceActivity. Every load goes through
 * InvoiceAddressPresenter.getaddrList(), and its result comes back through the IInvoiceAddressView
 * callbacks, which hide the loading dialog, stop the refresh spinner and refill the adapter. Loads
 * start at view setup, on each resume and on each pull-to-refresh. The screen also listens on
 * EventBus and closes itself when an InvoiceFinishEvent is posted.
 */
package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.module.R;
import com.norverio.module.adapter.InvoiceAddressAdpter;
import com.norverio.module.databinding.ModuleActivityInvoiceAdressListBinding;
import com.norverio.module.event.InvoiceFinishEvent;
import com.norverio.module.presenter.InvoiceAddressPresenter;
import com.norverio.module.response.InvoiceAddr;
import com.norverio.module.view.IInvoiceAddressView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceAdressListActivity extends BaseActivity<ModuleActivityInvoiceAdressListBinding> implements IInvoiceAddressView {

    /**
     * Created in initViews and used by every reload path (resume and pull-to-refresh).
     */
    private InvoiceAddressPresenter mInvoiceAddressPresenter;
    private InvoiceAddressAdpter mInvoiceAddressAdpter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This register call is paired with the unregister in onDestroy. EventBus rejects
        // registering a class with no @Subscribe method, and here onInvoiceFinishEvent fills that
        // role.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivAction1.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivAction2.setVisibility(View.INVISIBLE);
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_invoice_recevie);
        mInvoiceAddressPresenter = new InvoiceAddressPresenter(this);
        mInvoiceAddressPresenter.getaddrList();

        // A vertical, non-reversed list. The adapter is given the RecyclerView as well as the
        // context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mInvoiceAddressAdpter = new InvoiceAddressAdpter(this, mViewBinding.recyclerView);
        mViewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mViewBinding.recyclerView.setAdapter(mInvoiceAddressAdpter);
    }

    @Override
    public void setListeners() {
        // The spinner this starts is stopped in both getaddrListFailed and getaddrListSuccess, so
        // a pull never leaves it spinning.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mInvoiceAddressPresenter.getaddrList();
            }
        });

        // Both views send their clicks to onClick, which picks the action by view id.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.tvNewAddress,this::onClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so an address changed on
        // another screen shows up without a manual refresh.
        mInvoiceAddressPresenter.getaddrList();
    }

    public void onClick(View view) {
        int id = view.getId();
        // Back does not finish this activity. It opens DrawInvoiceActivity on top of it, and the
        // screen is only closed by an InvoiceFinishEvent or the system.
        if (id == R.id.iv_action_1){
           //返回
            Intent intent = new Intent(this, DrawInvoiceActivity.class);
            startActivity(intent);
        }else if (id == R.id.tv_new_address){
            //跳详情页，添加地址
            InvoiceAddressDetailActivity.launch(this,"");
        }
    }

    public static void launch(Context context){
        Intent intent = new Intent(context, InvoiceAdressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getaddrListStarted() {
        showLoadingDialog();
    }

    @Override
    public void getaddrListFailed(String msg) {
        hideLoadingDialog();
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // A non-empty server message is shown as it stands; otherwise the generic failure string
        // is used.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShort(msg);
        else
            ToastUtils.showShort(R.string.common_failed);
    }

    @Override
    public void getaddrListSuccess(List<InvoiceAddr> addrList) {
        hideLoadingDialog();
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // On a null or empty result, the rows already shown are cleared before returning.
        if (addrList == null || addrList.isEmpty()){
            mInvoiceAddressAdpter.removeAll();
            ToastUtils.showShort(R.string.common_no_data);
            return;
        }
        // Clearing before adding makes each load replace the list rather than append to it, so a
        // repeated refresh never duplicates rows.
        mInvoiceAddressAdpter.removeAll();
        mInvoiceAddressAdpter.addAll(addrList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceFinishEvent(InvoiceFinishEvent invoiceFinishEvent){
        // Runs on the main thread whatever thread posted the event, because finish() is called on
        // the UI.
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 返回点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled, since a held key repeats with a count above 0.
        // Returning true consumes the key, so the default back handling that would finish this
        // screen never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = new Intent(this, DrawInvoiceActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
