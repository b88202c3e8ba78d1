/*
 * Shows a help menu listing, in order, an optional common-problems entry, the user manual and the
 * feedback form. The common-problems entry is added only for English or simplified-Chinese app
 * locales. Choosing it asks HelpAndFeedbackViewModel for a FAQ address, and the faqUrl observer
 * opens that address in a full-screen web view. The other two entries navigate directly through
 * RouteUtil.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.web.WebViewFullActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityHelpAndFeedbackBinding;
import com.norverio.main.my.setting.adapter.SettingInfoAdapter;
import com.norverio.main.my.setting.adapter.SettingInfoItem;
import com.norverio.main.viewmodel.HelpAndFeedbackViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HelpAndFeedbackActivity extends BaseActivity {
    private MainActivityHelpAndFeedbackBinding mViewBinding;
    private HelpAndFeedbackViewModel mViewModel;
    private SettingInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityHelpAndFeedbackBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_help_and_feedback);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewModel = new ViewModelProvider(this).get(HelpAndFeedbackViewModel.class);
        infoAdapter = new SettingInfoAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 5 dp below each row of the settings list.
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });
        setItemList();
        mViewModel.faqUrl.observe(this, url -> {
            // A null or empty URL from the view model is ignored, so nothing opens until a real
            // address arrives.
            if(!TextUtils.isEmpty(url)) {
                WebViewFullActivity.launch(this, url);
            }
        });
    }

    private void setItemList() {
        List<SettingInfoItem> data = new ArrayList<>();
        // The entry is left out entirely for other locales, so the list then holds only two rows.
        if (isWithCommonProblem()) {
            // The empty second argument leaves the row without secondary text; the action does not
            // navigate itself but only asks the view model, whose faqUrl result drives navigation.
            data.add(SettingInfoItem.contentAction(getString(R.string.common_main_common_problem), "", ()->{
                mViewModel.goCommonProblem();
            }));
        }
        data.add(SettingInfoItem.contentAction(getString(R.string.common_user_manual), "", ()->{
            RouteUtil.forwardUserManual();
        }));
        data.add(SettingInfoItem.contentAction(getString(R.string.common_feedback), "", ()->{
            RouteUtil.forwardFeedback();
        }));
        infoAdapter.setList(data);
    }

    private boolean isWithCommonProblem() {
        // The first test uses Locale.equals, so it passes only for a locale equal to
        // Locale.ENGLISH, meaning language "en" with no country or variant; simplified Chinese is
        // decided by EnvironmentUtils.
        return Locale.ENGLISH.equals(EnvironmentUtils.getLanLocale()) || EnvironmentUtils.isSimplifiedChinese(EnvironmentUtils.getLanLocale());
    }
}
