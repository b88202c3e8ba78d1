/*
 * Builds the settings screen as a list of SettingInfoItem rows, each with a title, a right-hand
 * content text and a click action, shown through SettingInfoAdapter. setItemList rebuilds the
 * whole row list from initData, again when login info arrives (the AI lab permission decides
 * whether the AI tool row appears) and again after the cache is cleared. The view model's
 * networkNodeBean LiveData fills the network node row. Its observer finds the site equal to
 * EnvironmentUtils.getNodeSite and writes that site's i18n name into the row titled with the node
 * string. Logout calls the server, then logs out locally whatever the server answers.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.NodeSiteBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityMySettingBinding;
import com.norverio.main.my.setting.adapter.SettingInfoAdapter;
import com.norverio.main.my.setting.adapter.SettingInfoItem;
import com.norverio.main.my.setting.viewmodel.MySettingViewModel;
import com.norverio.main.utils.CheckUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MySettingActivity extends BaseActivity {

    private MainActivityMySettingBinding mViewBinding;
    private MySettingViewModel mViewModel;
    private SettingInfoAdapter infoAdapter;

    /**
     * Set from the login info's permissions in the login observer; setItemList reads it to decide
     * whether to add the AI tool row.
     */
    private boolean aiChatPermission;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityMySettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MySettingViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_my_setting);
        // Both handlers use single debouncing, so rapid repeated taps on back or logout are
        // collapsed into one.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvLogout, view -> logout());

        infoAdapter = new SettingInfoAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a 5dp bottom gap is added under each row; the other sides stay zero.
                outRect.set(0, 0, 0, SizeUtils.dp2px(5f));
            }
        });

        // This runs when the node list loads and again each time setItemList re-sets the current
        // value, so the node row is refilled after every rebuild. A null bean, or one with no
        // sites, leaves the row with the empty content setItemList gave it.
        mViewModel.networkNodeBean.observe(this, networkNodeBean -> {
            if (networkNodeBean != null) {
                String url = EnvironmentUtils.getNodeSite();
                List<NodeSiteBean> siteBeanList = networkNodeBean.getSiteBeanList();
                if (null == siteBeanList || siteBeanList.isEmpty()) {
                    return;
                }
                for (NodeSiteBean nodeSiteBean : siteBeanList) {
                    // Matching is by exact string equality with the current node site; if no site
                    // matches, the row keeps its empty content.
                    if (nodeSiteBean.getSite().equals(url)) {
                        String i18nSite = nodeSiteBean.getI18nSite();
                        List<SettingInfoItem> list = infoAdapter.getData();
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                SettingInfoItem bean = list.get(i);
                                // The row is found by its title text rather than by a fixed index,
                                // because its position depends on which optional rows were added.
                                // For example, with no language row the node row sits at index 1
                                // instead of 2.
                                if (bean.tip1.equals(getString(R.string.common_login_network_node))) {
                                    bean.content1 = i18nSite;
                                    infoAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Each new login info value recomputes the AI lab permission and rebuilds the rows, so the
        // AI tool row is added or dropped to match.
        Injection.loginInfoData().getLoginInfoData().observe(this, aBoolean -> {
            if (aBoolean != null) {
                aiChatPermission = AppPermissionUtil.hasPermission(aBoolean.getPermissions(), "app:setting:ai-lab");
                setItemList();
            }
        });
    }

    private void logout() {
        // The loading dialog shows from onStart to onFinish. All four outcomes shown (HTTP error,
        // API error, other error, success) end in LoginUtils.logout, so the local logout happens
        // even when the server call fails.
        NetManager.getInstance().logout()
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onHttpError(int errorCode, String errorMsg, String url) {
                        LoginUtils.logout();
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, String url) {
                        LoginUtils.logout();
                    }

                    @Override
                    public void onOtherError(Throwable throwable) {
                        LoginUtils.logout();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        LoginUtils.logout();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the node list load, whose result reaches the networkNodeBean observer. The rows
        // are built right away, with the node row's content empty until that value arrives.
        mViewModel.getNetworkNodeList();

        setItemList();
    }

    /**
     * Replaces the whole adapter list, then hands the node already loaded to its observer again to
     * fill the new node row. It is called again after the cache is cleared and when login info changes.
     */
    private void setItemList() {
        List<SettingInfoItem> itemList = new ArrayList<>();
        // The personal info and cancel account rows show a toast instead of navigating when the
        // user is an experience account.
        itemList.add(SettingInfoItem.contentAction(getString(R.string.common_login_personal_info), "", () -> {
            if (!UserRepository.getInstance().isExperience()) {
                ARouter.getInstance().build("/login/PersonalInfoActivity").navigation();
            } else {
                ToastUtils.showShort(R.string.common_experience_no_access);
            }
        }));
        // Added only when EnvironmentUtils.isMultiLanguage returns true; its content shows the
        // current language name, read at build time.
        if (EnvironmentUtils.isMultiLanguage(this))
            itemList.add(SettingInfoItem.contentAction(getString(R.string.common_main_setting_language)
                    , EnvironmentUtils.getCurLanguageName(this), () -> {
                        //修改系统语言
                        EnvironmentUtils.showLanguageDialog(this);
                    }));

        if (CustomConfig.isMultiNode()) {
            // Starts with empty content, which the re-set of networkNodeBean at the end of this
            // method fills. Changing node is offered only through the confirm dialog, which logs
            // the user out.
            itemList.add(SettingInfoItem.contentAction(getString(R.string.common_login_network_node)
                            , ""
                    , () -> new TipDialog(this)
                                    .setTitleText(getString(R.string.common_change_node))
                                    .setContent(getString(R.string.common_change_node_tips))
                                    .setConfirmString(getString(R.string.common_main_logout), view -> {
                                        logout();
                                        return true;
                                    })
                                    .setCancelString(getString(R.string.common_cancel), view -> true).show()
            ));
        }
        // The unit setting row is skipped when HomeCustomer.isEkd() returns true.
        if (!HomeCustomer.isEkd()) {
            itemList.add(SettingInfoItem.contentAction(getString(R.string.common_main_setting_system_unit), ""
                    , () -> ARouter.getInstance().build("/main/UnitSettingActivity").navigation()));
        }
        if (aiChatPermission) {
            itemList.add(SettingInfoItem.contentAction(getString(R.string.common_AI_tool), ""
                    , () -> RouteUtil.forwardAiAssistantSetting()));
        }
        // The cache size is computed once, when the row is built. That is why clearing the cache
        // calls setItemList again: the rebuild is what refreshes the shown size.
        itemList.add(SettingInfoItem.contentAction(getString(R.string.common_main_setting_clear_cache), getCacheSize(), this::showClearCacheDialog));
        itemList.add(SettingInfoItem.contentAction(getString(R.string.common_cancel_account), "", () -> {
            if (!UserRepository.getInstance().isExperience()) {
                ARouter.getInstance().build("/login/security/CancelAccountActivity").navigation();
            } else {
                ToastUtils.showShort(R.string.common_experience_no_access);
            }
        }));
        infoAdapter.setList(itemList);
        // Setting the LiveData to its own value notifies the observer again so the freshly built
        // node row gets its site name. Before the list has loaded, this passes null, which the
        // observer ignores.
        mViewModel.networkNodeBean.setValue(mViewModel.networkNodeBean.getValue());
    }

    private void checkVersion() {
        // Hands the version check to CheckUtils with this activity.
        CheckUtils.checkVer(this);
    }

    private String getCacheSize() {
        // Adds the sizes of the app's external and internal cache directories. Two decimals are
        // used, so for example 1,572,864 bytes shows as "1.50MB".
        long cacheLength = FileUtils.getLength(Utils.getApp().getExternalCacheDir()) + FileUtils.getLength(Utils.getApp().getCacheDir());
        if (cacheLength == -1) {
            return "";
        }
        return byte2FitMemorySize(cacheLength, 2);
    }

    /**
     * 按 B、KB、MB、GB 中合适的单位格式化字节数
     *
     * @param byteSize  B（BT）
     * @param precision 精度 0 则不带小数 1-2-3 代表的是{0.0 || 0.00 || 0.000}
     */
    public static String byte2FitMemorySize(final long byteSize, final int precision) {
        // The unit thresholds are powers of 1024, and the size is shown in the largest unit it
        // reaches. With precision 2, 1023 gives "1023.00B" and 2048 gives "2.00KB". The format
        // string is built as "%.<precision>f" plus the unit, and Locale.ENGLISH keeps a dot as the
        // decimal separator on any device locale.
        if (precision < 0)
            throw new IllegalArgumentException("precision shouldn't be less than zero!");
        if (byteSize < 0) throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        else if (byteSize < 1024L) return String.format(Locale.ENGLISH, "%." + precision + "fB", (double) byteSize);
        else if (byteSize < 1048576L) return String.format(Locale.ENGLISH, "%." + precision + "fKB", byteSize / 1024.0);
        else if (byteSize < 1073741824L) return String.format(Locale.ENGLISH, "%." + precision + "fMB", byteSize / 1048576.0);
        else return String.format(Locale.ENGLISH, "%." + precision + "fGB", byteSize / 1073741824.0);
    }

    private void showClearCacheDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_main_clear_cache_tip))
                .setConfirmString(getString(R.string.common_confirm), view -> {
                    // On confirm, the internal cache is cleared, then the external cache, and the
                    // rows are rebuilt so the clear cache row shows the new size.
                    CleanUtils.cleanInternalCache();
                    CleanUtils.cleanExternalCache();
                    setItemList();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), view -> true).show();
    }
}
