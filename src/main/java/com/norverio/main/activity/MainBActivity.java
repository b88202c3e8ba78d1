/*
 * Builds a four-tab main screen (home, manager, tools, user) and hands it to the shared base
 * activity with withExitApp set to true. It then looks up the message service through ARouter,
 * uploads the device token, runs CheckUtils.check and the base class's common startup. A
 * GoDevicePageEvent received on the main thread switches the bottom navigation to the second tab.
 */
package com.norverio.main.activity;

import android.content.res.Resources;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.net.event.GoDevicePageEvent;
import com.norverio.common.route.service.IMessageService;
import com.norverio.main.R;
import com.norverio.main.activity.adapter.MainTabItem;
import com.norverio.main.fragment.TabHomeBFragment;
import com.norverio.main.fragment.TabInstallerListFragment;
import com.norverio.main.fragment.TabToolsFragment;
import com.norverio.main.fragment.TabUserFragment;
import com.norverio.main.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class MainBActivity extends MainBaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        List<MainTabItem> mainTabItemList = new ArrayList<>();
        mainTabItemList.add(new MainTabItem(R.drawable.main_tab_home, R.string.common_main_home, new TabHomeBFragment()));
        mainTabItemList.add(new MainTabItem(R.drawable.main_tab_plant, R.string.common_main_manager, new TabInstallerListFragment()));
        mainTabItemList.add(new MainTabItem(R.drawable.main_tab_tools, R.string.common_main_service, new TabToolsFragment()));
        mainTabItemList.add(new MainTabItem(R.drawable.main_tab_user, R.string.common_main_user, new TabUserFragment()));
        // Passing true makes the back key go through exit() instead of finish().
        initViewData(true, mainTabItemList);

        // The ARouter lookup by path returns an Object, which is cast to IMessageService.
        IMessageService messageService = (IMessageService) ARouter.getInstance().build("/message/MessageService").navigation();
        messageService.uploadDeviceToken(this);

        CheckUtils.check(this);
        initCommonData();
    }

    @Override
    public Resources getResources() {
        // Re-applies AutoSize's global density conversion on each resources lookup. On the UI
        // thread it runs before the return; from other threads it is posted.
        ThreadUtils.runOnUiThread(()-> AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()));
        return super.getResources();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(GoDevicePageEvent event) {
        // Index 1 is the TabInstallerListFragment tab. onClickMenu goes through the same menu
        // listener as a tap, so selectIndex and the pager update too.
        mViewBinding.commonSsCustomBottomNavigation.onClickMenu(1);
    }


}
