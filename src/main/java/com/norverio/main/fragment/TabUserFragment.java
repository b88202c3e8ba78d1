/*
 * Builds the user tab, which has a header with the user's name and avatar, an extend-warranty
 * entry, and one vertical list that mixes server tools with fixed menu entries. TabUserViewModel
 * supplies the data through LiveData. Whenever its tools model changes, the list is rebuilt with
 * tool rows first and then the menu entries whose ids the model lists. A later point-info result
 * then patches the points row in place. Login info feeds permissions back into the view model,
 * which recomputes the menu ids, and each time the tab becomes visible a weak-password reminder
 * may appear at most once per day per login name.
 */
package com.norverio.main.fragment;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.event.ApplyPointsSuccessEvent;
import com.norverio.common.data.event.GoMyFavoriteEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.event.GoDevicePageEvent;
import com.norverio.common.net.response.DevicePromotionBean;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainUserFragmentBinding;
import com.norverio.main.utils.HomeUtils;
import com.norverio.main.viewmodel.TabUserViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zendesk.android.Zendesk;

@EventBusBinding
public class TabUserFragment extends BaseFragment {

    /**
     * Passwords that trigger the change-password reminder; showPasswordEasyDialog looks for an
     * exact match of the current password among these four entries.
     */
    private static final ArrayList<String> weakPassword = new ArrayList<String>() {{
        add("123456");
        add("654321");
        add("012345");
        add("543210");
    }};
    private MainUserFragmentBinding mViewBinding;
    private TabUserViewModel mViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = MainUserFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    /**
     * Runs the weak-password check on every switch to visible; the check's own one-day throttle
     * decides whether a dialog actually appears.
     */
    @Override
    public void uiVisibleHint(boolean visible) {
        super.uiVisibleHint(visible);
        if (visible) {
            showPasswordEasyDialog();
        }
    }

    /**
     * Holds FunItem rows: funType selects how convert fills the icon and name, and type 16 marks
     * the points row.
     */
    private BaseQuickAdapter<FunItem, BaseViewHolder> mAdapter;

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(TabUserViewModel.class);
        // Lets the base fragment show or hide its loading dialog from the view model's ldState.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));

        // Content is blocked while refreshing; a refresh re-requests login info, the tools list
        // (with false, where the first load passes true) and the promotion state.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            AboutUsUtil.getLoginInfo();
            mViewModel.getToolsList(false);
            mViewModel.getDevicePromotionEntrance();
            // Closes the header after a fixed 500 ms rather than when the requests finish, so
            // results can arrive after the spinner is gone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);

        });
        (mAdapter = new BaseQuickAdapter<FunItem, BaseViewHolder>(R.layout.main_item_fun_new) {
            @Override
            protected void convert(BaseViewHolder holder, FunItem item) {
                ToolBean toolBean = item.toolBean;
                TextView tvTag = holder.findView(R.id.tv_tag);
                TextView tvContent = holder.findView(R.id.tv_content);
                ImageView ivNext = holder.findView(R.id.iv_next);
                // Holders are recycled, so the tag and the arrow are hidden before each bind and
                // shown again only when the item asks; otherwise a NEW tag or an arrow could carry
                // over to another row.
                tvTag.setVisibility(View.GONE);
                ivNext.setVisibility(View.INVISIBLE);
                // funType 0 rows come from setList and use the local icon and name; funType 1 rows
                // come from the server tool list and load their icon and title from the ToolBean.
                if (item.funType == 0) {
                    holder.setImageResource(R.id.iv_icon, item.iconRes)
                            .setText(R.id.tv_name, item.funName);
                }
                if (item.funType == 1 && toolBean != null) {
                    if (toolBean.getIsShowNew() == 1) {
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText("NEW");
                    }
                    GlideUtil.loadImage(getContext(), toolBean.getIconUrl(), holder.findView(R.id.iv_icon));
                    holder.setText(R.id.tv_name, toolBean.getTitle());
                }
                if (item.showNext) {
                    ivNext.setVisibility(View.VISIBLE);
                }
                // Hides the text when content is null or empty; the points row gets content only
                // after point info arrives.
                if (!TextUtils.isEmpty(item.content)) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(item.content);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                // Gives the points row bold text in the main button colour and resets every other
                // row to normal style, so a recycled holder does not keep the bold look.
                if (item.type == 16) {
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.common_main_btn_color));
                    tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }
        }).setOnItemClickListener((adapter, view, i) -> {
            // Tool rows, including the points row whose funType is also 1, open the tool detail;
            // only local rows run their Runnable.
            FunItem item = mAdapter.getData().get(i);
            if (item.funType == 1) {
                HomeUtils.goDetail(getContext(), item.toolBean);
                return;
            }
            mAdapter.getItem(i).fun.run();
        });

        // Adds 8 dp below every row, the last one included.
        mViewBinding.rvFun.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DpUtil.dp2px(8F));
            }
        });
        mViewBinding.rvFun.setAdapter(mAdapter);
        mViewBinding.rvFun.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvFun.setHasFixedSize(true);

        // The avatar, the name and the arrow behave the same way: experience accounts get a
        // no-access toast instead of the user-info page.
        ClickUtils.applySingleDebouncing(mViewBinding.ivUserHead, view -> {
            if (!UserRepository.getInstance().isExperience()) {
                RouteUtil.forwardUserInfo();
            } else {
                ToastUtils.showShort(R.string.common_experience_no_access);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvUserName, view -> {
            if (!UserRepository.getInstance().isExperience()) {
                RouteUtil.forwardUserInfo();
            } else {
                ToastUtils.showShort(R.string.common_experience_no_access);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivNameGo, view -> {
            if (!UserRepository.getInstance().isExperience()) {
                RouteUtil.forwardUserInfo();
            } else {
                ToastUtils.showShort(R.string.common_experience_no_access);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clExtendWarranty, v -> {
            // 延保
            mViewModel.getAddableDeviceSn();
        });


        // Chooses the avatar placeholder by role: end users get the user icon and all other users
        // get the installer icon.
        UserRepository.getInstance().getUserInfoLiveData().observe(this, user -> {
            if (user == null) {
                return;
            }

            mViewBinding.tvUserName.setText(user.getLoginName());
            if (UserRepository.getInstance().isEndUser()) {
                GlideUtil.loadRoundImage(requireActivity(),
                        user.getUserHead(),
                        R.mipmap.common_icon_user,
                        mViewBinding.ivUserHead);
            } else {
                GlideUtil.loadRoundImage(requireActivity(),
                        user.getUserHead(),
                        R.mipmap.common_icon_installer,
                        mViewBinding.ivUserHead);
            }
        });


        // New login info carries permissions; the view model stores them and recomputes which menu
        // entries to show.
        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                mViewModel.setPermissions(loginInfoBean.getPermissions());
                mViewModel.setItemList();
            }
        });

        mViewModel.userToolsModelMutableLiveData.observe(this, model -> {
            if (model == null) {
                return;
            }
            if (mAdapter == null) {
                return;
            }
            // Rebuilds the whole list from new FunItems each time, so earlier in-place edits such
            // as the points content are dropped until point info arrives again.
            List<FunItem> data = new ArrayList<>();
            // 工具列表
            List<ToolBean> toolList = model.toolList;
            List<FunItem> list = new ArrayList<>();
            if (!toolList.isEmpty()) {
                for (ToolBean toolBean : toolList) {
                    // Tool id 26 becomes the points row (type 16, funType 1) and starts a
                    // point-info request that later fills its content; for example, tools with ids
                    // 3 and 26 give a normal tool row followed by the points row.
                    if (toolBean.getToolID() == 26) {
                        list.add(new FunItem(16, 1, toolBean));
                        mViewModel.getPointInfo();
                    } else {
                        FunItem item = new FunItem(1, toolBean);
                        list.add(item);
                    }
                }
                data.addAll(list);
            }

            // 列表
            List<Integer> itemNumList = model.itemNumList;
            List<FunItem> itemList = setList(itemNumList);
            data.addAll(itemList);
            mAdapter.setList(data);
        });
        // The first loads run after the user, login and tools observers are attached; the item
        // check runs only for end users.
        mViewModel.setItemList();
        mViewModel.getToolsList(true);
        mViewModel.getDevicePromotionEntrance();
        if (UserRepository.getInstance().isEndUser()) {
            mViewModel.checkItemList();
        }

        mViewModel.pointInfoBean.observe(this, pointInfoBean -> {
            if (pointInfoBean == null) {
                return;
            }
            // Example: enableEquity true with a balance of 120 gives the content "120" and no
            // arrow; false gives the apply-for-activation text with the arrow shown.
            int balance = pointInfoBean.getBalance();
            boolean enableEquity = pointInfoBean.isEnableEquity();
            // Patches rows in place and notifies each changed position. If the list is still
            // empty, the result is ignored, and point info is requested again on the next tools
            // rebuild that includes the points row.
            List<FunItem> data = mAdapter.getData();
            if (data == null || data.isEmpty()) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                FunItem item = data.get(i);
                if (item.type == 16) {
                    if (enableEquity) {
                        item.content = String.valueOf(balance);
                        item.showNext = false;
                    } else {
                        item.content = getString(R.string.common_apply_for_activation);
                        item.showNext = true;
                    }
                    mAdapter.notifyItemChanged(i);
                }
            }
        });

        mViewModel.devicePromotionBean.observe(this, new Observer<DevicePromotionBean>() {
            @Override
            public void onChanged(DevicePromotionBean devicePromotionBean) {
                if (devicePromotionBean == null) {
                    return;
                }
                // A value of 1 shows the extend-warranty entry; any other value hides it.
                int hasPromotionDevice = devicePromotionBean.getHasPromotionDevice();
                // 0 否 1 是
                mViewBinding.clExtendWarranty.setVisibility(hasPromotionDevice == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests login info only when none is cached; the refresh path requests it every time.
        if (Injection.loginInfoData().getLoginInfoData().getValue() == null) {
            AboutUsUtil.getLoginInfo();
        }
    }

    /**
     * Maps menu ids to local rows in the order given and skips ids that have no case; every row is
     * built with funType 0, so convert uses its icon and name.
     */
    private List<FunItem> setList(List<Integer> itemNumList) {
        List<FunItem> itemList = new ArrayList<>();
        for (int itemNum : itemNumList) {
            switch (itemNum) {
                case TabUserViewModel.ITEM_REMOTE_CONFIGURATION:
                    itemList.add(new FunItem(R.mipmap.main_remote_configuration, getString(R.string.common_main_remote_configuration), () -> {
                        // Opens remote configuration with an empty first argument, the current
                        // authorization and the current base URL.
                        RouteUtil.forwardRemoteConfiguration("", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper");
                    }));
                    break;
                case TabUserViewModel.ITEM_WARRANTY_INQUIRY:
                    itemList.add(new FunItem(R.mipmap.main_icon_warranty, getString(R.string.common_main_warranty_inquiry), () -> {
                        RouteUtil.forwardWarrantyQuery();
                    }));
                    break;
                case TabUserViewModel.ITEM_MY_ACHIEVEMENTS:
                    itemList.add(new FunItem(R.mipmap.main_icon_achievement, getString(R.string.common_main_my_achievements), () -> {
                        // Passes the currently selected plant uid, which is null when the LiveData
                        // holds no value.
                        ARouter.getInstance().build("/main/MyAchievementActivity")
                                .withString("plant_uid", Injection.shareData().getSelectedPlantUid().getValue())
                                .navigation();
                    }));
                    break;
                case TabUserViewModel.ITEM_COMPONENT_TOOLS:
                    itemList.add(new FunItem(R.mipmap.main_icon_tool, getString(R.string.common_main_component_tools), () -> {
                    }));
                    break;
                case TabUserViewModel.ITEM_GOOD_COMMENT:
                    itemList.add(new FunItem(R.mipmap.main_icon_good, getString(R.string.common_main_good_comment), () -> {

                    }));
                    break;
                case TabUserViewModel.ITEM_MY_SETTING:
                    itemList.add(new FunItem(R.mipmap.main_icon_set, getString(R.string.common_main_my_setting), () -> {
                        ARouter.getInstance().build("/main/MySettingActivity").navigation();
                    }));
                    break;
                case TabUserViewModel.ITEM_CONTACT_INFORMATION:
                    itemList.add(new FunItem(R.mipmap.main_icon_contact_information, getString(R.string.common_login_contact_info), () -> {
                        ARouter.getInstance().build("/login/ContactInfoActivity").navigation();
                    }));
                    break;
                case TabUserViewModel.ITEM_ABOUT_US:
                    itemList.add(new FunItem(R.mipmap.main_icon_about_us, getString(R.string.common_main_setting_about_us), () -> {
                        ARouter.getInstance().build("/main/AboutUsActivity").navigation();
                    }));
                    break;
                case TabUserViewModel.ITEM_AFTER_SALES_SERVICE:
                    itemList.add(new FunItem(R.mipmap.main_icon_sale_service, getString(R.string.common_main_sale_service), () -> {
                        mViewModel.goSaleService();
                    }));
                    break;
                case TabUserViewModel.ITEM_MY_COLLECT:
                    itemList.add(new FunItem(R.mipmap.main_icon_my_collect, getString(R.string.common_my_collect), () -> {
                        // Sets the favourites flag and switches to the device page with
                        // GoDevicePageEvent(1), then posts GoMyFavoriteEvent 100 ms later so that
                        // it follows the page switch.
                        Injection.shareData().setShowFavorite(true);
                        EventBusUtil.postEvent(new GoDevicePageEvent(1));
                        new Handler().postDelayed(() -> {
                            EventBusUtil.postEvent(new GoMyFavoriteEvent());
                        }, 100);

                    }));
                    break;
                case TabUserViewModel.ITEM_HELP_FEEDBACK:
                    itemList.add(new FunItem(R.mipmap.main_icon_feedback, getString(R.string.common_help_and_feedback), () -> {
                        RouteUtil.forwardHelpFeedback();
                    }));
                    break;
                case TabUserViewModel.ITEM_ONLINE_CUSTOMER_SERVICE:
                    itemList.add(new FunItem(R.mipmap.main_icon_customer_service, getString(R.string.common_customer_service), () -> {
                        // Opens Zendesk messaging over whichever activity is currently on top.
                        Zendesk.getInstance().getMessaging().showMessaging(ActivityUtils.getTopActivity());
                    }));
                    break;
                case TabUserViewModel.ITEM_PRIVACY_MANAGEMENT:
                    itemList.add(new FunItem(R.mipmap.main_icon_privacy_management, getString(R.string.common_main_privacy_management), () -> {
                        ARouter.getInstance().build("/main/PrivacyManagementActivity").navigation();
                    }));
                    break;
                case TabUserViewModel.ITEM_PUSH_MANAGEMENT:
                    itemList.add(new FunItem(R.mipmap.main_icon_push_management, getString(R.string.common_targeted_push), () -> {
                        RouteUtil.forwardPushManagement();
                    }));
                    break;
                case TabUserViewModel.ITEM_FLOW_CHARGE:
                    itemList.add(new FunItem(R.mipmap.main_flow_charge, getString(R.string.common_main_flow_charge), () -> {
                        RouteUtil.forwardMyNetCard();
                    }));
                    break;

            }
        }
        return itemList;
    }


    /**
     * 弱口令提示弹窗
     * 1天内弹框1次
     */

    private void showPasswordEasyDialog() {

        // Example: a current password of 654321 matches the list, so the daily check runs; any
        // other value skips the dialog entirely.
        String currentPwd = UserRepository.getInstance().getCurrentPwd();
        boolean isShowPwd = weakPassword.contains(currentPwd);
        if (isShowPwd) {
            // The key appends the login name, so each account keeps its own last-shown time.
            long lastShowTime = SPUtil.getLong("show_password_dialog_time" + UserRepository.getInstance().getUserInfo().getLoginName());
            long currentTime = System.currentTimeMillis();
            // One day is 24*60*60*1000 = 86,400,000 ms; if the dialog showed at 10:00 and the tab
            // becomes visible at 09:00 the next day, the gap is 23 h and no dialog appears.
            boolean isShowDialog = (currentTime - lastShowTime) >= 24 * 60 * 60 * 1000;

            if (isShowDialog) {

                new TipDialog(ActivityUtils.getTopActivity())
                        .setTitleText(getString(R.string.common_change_password))
                        .setContent(getString(R.string.common_password_easy))
                        .setConfirmString(getString(R.string.common_modify), v -> {
                            RouteUtil.forwardChangePassword();
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v -> true)
                        .show();
                // Records the time when the dialog is shown, not when the user acts, so cancelling
                // also starts the one-day wait.
                SPUtil.putLong("show_password_dialog_time" + UserRepository.getInstance().getUserInfo().getLoginName(), System.currentTimeMillis());
            }
        }
    }


    /**
     * Reloads the tools after points are applied; the rebuild requests point info again for the
     * points row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyPointsSuccessEvent(ApplyPointsSuccessEvent event) {
        mViewModel.getToolsList(false);
    }

    /**
     * Row model for both kinds of entries; fields stay public and mutable because the point-info
     * observer edits content and showNext in place.
     */
    static final class FunItem {
        public int iconRes;
        public String funName;
        public Runnable fun;
        public String content;
        public int type;

        /**
         * 0 for local menu rows (the default left by the first two constructors) and 1 for server
         * tool rows.
         */
        public int funType;
        public ToolBean toolBean;
        public boolean showNext;

        public FunItem(int iconRes, String funName, Runnable fun) {
            this.iconRes = iconRes;
            this.funName = funName;
            this.fun = fun;
        }

        public FunItem(int iconRes, String funName, int type, Runnable fun) {
            this.iconRes = iconRes;
            this.funName = funName;
            this.type = type;
            this.fun = fun;
        }


        /**
         * Builds a server tool row: type stays 0 and fun stays null, and clicks on funType 1 rows
         * never run fun.
         */
        public FunItem(int funType, ToolBean toolBean) {
            this.funType = funType;
            this.toolBean = toolBean;
        }

        /**
         * Builds the points row, called with type 16 and funType 1.
         */
        public FunItem(int type, int funType, ToolBean toolBean) {
            this.type = type;
            this.funType = funType;
            this.toolBean = toolBean;
        }
    }
}
