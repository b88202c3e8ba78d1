/*
 * Lists the current user's end-user customers in a paged list with pull-to-refresh, load-more, a
 * keyword search and an organization filter. Each row can register a plant on that customer's
 * behalf, delete the customer after a confirmation dialog, or open the customer's edit screen when
 * permitted. The activity starts loads through MyCustomerViewModel.getCustomerList. The view model
 * publishes the accumulated list plus numeric state codes, which the observers here map onto the
 * status layout and the refresh layout. Account creation, a successful delete and customer edits
 * all trigger reloads, and adding a plant can close the screen.
 */
package com.norverio.main.my.customer;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.ChangeCustomerInfoEvent;
import com.norverio.common.data.event.CreateAccountSuccessEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityMyCustomerBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class MyCustomerActivity extends BaseActivity {

    private MyCustomerViewModel mViewModel;
    private MainActivityMyCustomerBinding mViewBinding;
    private BaseQuickAdapter<MyCustomerViewModel.CustomerModel, BaseViewHolder> mAdapter;
    /**
     * The search service is looked up by route path when the activity is constructed, and cast to
     * the expected interface.
     */
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance()
            .build("/message/SearchInfoService")
            .navigation();
    /**
     * Read inside convert, so rows are rebound with notifyDataSetChanged whenever the permission
     * observer sets this flag.
     */
    private boolean enableEditEndUser;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityMyCustomerBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MyCustomerViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // A non-empty device_sn means the screen was opened to register a device, and it is passed
        // on to the proxy-register route. register_plant_type defaults to 0 when absent.
        mViewModel.registerDeviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.registerPlantType = getIntent().getIntExtra("register_plant_type", 0);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_my_customer);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_search_black);
        // The organization picker starts from the current office id and returns a new one. Setting
        // it also recolours this icon through officeIdLiveData, and the list reloads from page 1.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit2, view -> {
            searchInfoService.searchByOrganizationalStructure(mViewModel.getOfficeId(), officeId -> {
                mViewModel.setOfficeId(officeId);
                mViewModel.getCustomerList(false);
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> {
            // The keyword search is seeded with the current keyword and tagged with "my_customer".
            // The returned keyword replaces the old one and reloads page 1.
            searchInfoService.searchByInput(mViewModel.keyword, "my_customer", keyword -> {
                mViewModel.keyword = keyword;
                mViewModel.getCustomerList(false);
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCreateAccount, view -> {
            // The account is created by phone unless the app is on the overseas node.
            ARouter.getInstance().build("/login/visitor/CreateAccountActivity")
                    .withBoolean("create_account_by_phone", !EnvironmentUtils.isOverSeasNode())
                    .navigation();
        });

        (mAdapter = new BaseQuickAdapter<MyCustomerViewModel.CustomerModel, BaseViewHolder>(R.layout.main_item_my_customer) {
            @Override
            protected void convert(@NonNull BaseViewHolder viewHolder, MyCustomerViewModel.CustomerModel customerModel) {
                // With no name, the contact info takes the name slot and the second line is
                // hidden. For example, name "" with contact "x@y" shows only "x@y".
                if (TextUtils.isEmpty(customerModel.name)) {
                    viewHolder.setText(R.id.tv_name, customerModel.contactInformation)
                            .setGone(R.id.tv_contact_info, true);
                } else {
                    viewHolder.setText(R.id.tv_name, customerModel.name)
                            .setGone(R.id.tv_contact_info, false)
                            .setText(R.id.tv_contact_info, customerModel.contactInformation);
                }
                // The edit button is visible only with the editEndUser permission, and otherwise
                // removed from the layout.
                if (enableEditEndUser) {
                    viewHolder.setVisible(R.id.tv_edit, true);
                } else {
                    viewHolder.setGone(R.id.tv_edit, true);
                }
                viewHolder.setText(R.id.tv_create_date, customerModel.createDate)
                        .setImageResource(R.id.iv_icon, R.mipmap.common_icon_user);
            }
        }).addChildClickViewIds(R.id.tv_agent_create_plant, R.id.tv_delete, R.id.tv_edit);
        // Only the three child ids registered above reach this listener, and the position is
        // resolved to that row's model.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCustomerViewModel.CustomerModel item = mAdapter.getItem(position);
            if (view.getId() == R.id.tv_agent_create_plant) {
                // Passes the row's user id and name, together with the device serial number and
                // plant type this screen was opened with.
                RouteUtil.forwardProxyRegisterPlant(item.userId, item.name, mViewModel.registerDeviceSn, mViewModel.registerPlantType);
            } else if (view.getId() == R.id.tv_delete) {
                new TipDialog(this)
                        .setContent(getString(R.string.common_main_sure_to_delete_account))
                        .setConfirmString(getString(R.string.common_confirm), view1 -> {
                            // Deletes only on confirm. The row stays until the success event
                            // triggers a refresh.
                            mViewModel.deleteCustomer(item);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), view12 -> true)
                        .show();

            } else if (view.getId() == R.id.tv_edit) {
                // Passes the row's own reset type, which CustomerInfoActivity reads as
                // resetPassType.
                RouteUtil.forwardCustomerInfo(item.userId, item.resetPassType);
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp bottom gap under each customer row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // The empty view appears whenever the adapter holds no rows.
        mAdapter.setEmptyView(CommonLayoutNoDataBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // A pull refresh clears both the keyword and the office filter before loading page 1. The
        // autoRefresh calls below therefore reset the filters as well.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.keyword = "";
            mViewModel.setOfficeId("");
            mViewModel.getCustomerList(false);
        });
        // Load-more asks for the page after the last one that loaded successfully.
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getCustomerList(true);
        });
        // The view model publishes its accumulated list, so this replaces the adapter data with
        // every page loaded so far.
        mViewModel.customerListLiveData.observe(this, customerModels -> {
            if (mAdapter != null) {
                mAdapter.setList(customerModels);
            }
        });
        // Updates the edit permission only when the permission list is non-empty, then rebinds all
        // visible rows so the edit buttons follow it.
        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                List<String> permissions = loginInfoBean.getPermissions();
                if (permissions != null && !permissions.isEmpty()) {
                    enableEditEndUser = permissions.contains("sys:user:editEndUser");
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // After a delete succeeds, the list refreshes as if pulled, which also clears the filters.
        mViewModel.deleteEndUserSuccessEvent.observe(this, unused -> mViewBinding.smartRefreshLayout.autoRefresh());
        // The organization filter icon is shown only when user info exists and says to show it.
        UserRepository.getInstance().getUserInfoLiveData().observe(this, userInfo -> {
            mViewBinding.layoutTitle.ivEdit2.setVisibility(userInfo != null && userInfo.showOfficeIcon() ? View.VISIBLE : View.GONE);
        });
        mViewModel.officeIdLiveData.observe(this, s -> {
            // A black icon means no office filter is set, and a yellow icon means one is active.
            mViewBinding.layoutTitle.ivEdit2.setImageResource(TextUtils.isEmpty(s) ? R.mipmap.main_icon_framework_black : R.mipmap.main_icon_framework_yellow);
        });
        // Retry from the status layout reloads page 1 and keeps the current filters.
        mViewBinding.layoutStatus.setClickListener((code, view) -> {
            mViewModel.getCustomerList(false);
            return null;
        });
        // state codes: 0 loading, 3 error, 4 no more data
        mViewModel.lceState.state.observe(this, lceState -> {
                    // The status layout changes only until the first successful load, because
                    // isFirst turns false there and never resets. Code 4 falls through to content.
                    // For example, a first load of 3 rows yields 4, which shows the content.
                    if (mViewModel.isFirst) {
                        if (lceState.intValue() == 0) {
                            mViewBinding.layoutStatus.showLoading();
                        } else if (3 == lceState.intValue()) {
                            mViewBinding.layoutStatus.showError();
                        } else {
                            mViewBinding.layoutStatus.showContent();
                        }
                    }
                    // Code 4 ends both the refresh and the load-more animations and stops further
                    // load-more events, then returns early so the branch below does not run.
                    if (lceState.intValue() == 4) {
                        mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();//设置之后，将不会再触发加载事件
                        mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    // Any code other than loading, such as error 3, stops both indicators. A pull
                    // refresh also scrolls back to the top so page 1 is seen from its start.
                    if (lceState.intValue() != 0) {
                        if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                            mViewBinding.rvContent.scrollToPosition(0);
                        }
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        mViewBinding.smartRefreshLayout.finishLoadMore();
                    }
                }
        );
        // The first load of page 1 happens after every observer above is attached, so its state
        // changes are observed from the start.
        mViewModel.getCustomerList(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAccountEvent(CreateAccountSuccessEvent event) {
        // Refreshes as if pulled, so the filters are cleared and page 1 reloads.
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAccountEvent(AddPlantEvent event) {
        // The screen closes only when it was opened with a device serial number for registration.
        if (!TextUtils.isEmpty(mViewModel.registerDeviceSn)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCustomerInfoEvent(ChangeCustomerInfoEvent event) {
        // Unlike autoRefresh, this reloads page 1 and keeps the current keyword and office filter.
        mViewModel.getCustomerList(false);
    }
}
