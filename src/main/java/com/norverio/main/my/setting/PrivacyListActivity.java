/*
 * Lists agreements and policies loaded by PrivacyListViewModel and opens the tapped document.
 * initData starts getProtocolAndPolicy, and the status layout's retry calls it again. lceState
 * switches the status layout, and protocolList fills the adapter. A tap shows a toast when the row
 * has no URL. Otherwise it opens a PDF viewer when the URL contains ".pdf" in any letter case, and
 * a web page for any other URL.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.web.WebViewActivity;
import com.norverio.common.net.response.ProtocolAndPolicyBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.PdfViewerActivity;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPrivacyListBinding;
import com.norverio.main.my.setting.adapter.PrivacyListAdapter;
import com.norverio.main.my.setting.viewmodel.PrivacyListViewModel;

import java.util.List;

/**
 * @Description: 隐私政策
 */
public class PrivacyListActivity extends BaseActivity {

    private MainActivityPrivacyListBinding mViewBinding;
    private PrivacyListViewModel mViewModel;

    private PrivacyListAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPrivacyListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PrivacyListViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_agreement_and_policy);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new PrivacyListAdapter();
        mViewBinding.rvInfo.setAdapter(mAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 5 dp gap below every row. dp2px converts it to pixels for the screen
                // density, so on a 3x screen it is 15 px.
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getProtocolAndPolicy();
            return null;
        });
        // 1 = content, 0 = loading, 3 = error
        mViewModel.lceState.state.observe(this, integer -> {
            // Any value other than 0, 1 or 3 leaves the status layout as it is.
            if (integer == 1) {
                mViewBinding.layoutStatus.showContent();
            } else if (integer == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (integer == 3) {
                mViewBinding.layoutStatus.showError();
            }
        });
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on mViewModel from initView, so initView must have run first.
        mViewModel.getProtocolAndPolicy();
    }

    private void initListener() {
        mViewModel.protocolList.observe(this, new Observer<List<ProtocolAndPolicyBean>>() {
            @Override
            public void onChanged(List<ProtocolAndPolicyBean> protocolAndPolicyBeans) {
                // A null or empty result is ignored, so the previously shown rows stay and the
                // list is never cleared here.
                if (protocolAndPolicyBeans != null && !protocolAndPolicyBeans.isEmpty()) {
                    mAdapter.setList(protocolAndPolicyBeans);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProtocolAndPolicyBean item = mAdapter.getItem(position);
                // isEmpty is true for both null and "", so either case stops with a toast before
                // any viewer opens.
                if (TextUtils.isEmpty(item.getUrl())) {
                    ToastUtils.show(getString(R.string.common_main_no_protocol_documentation));
                    return;
                }
                // This is a substring test on the lower-cased URL, not an end check. For example,
                // "doc.PDF?v=2" becomes "doc.pdf?v=2", contains ".pdf", and goes to the PDF
                // viewer.
                if (item.getUrl().toLowerCase().contains(".pdf")) {
                    // Launched from the top activity. enableCancel of 1 passes true, and any other
                    // value passes false.
                    PdfViewerActivity.launch(ActivityUtils.getTopActivity(), item.getProtocolName(), item.getUrl(), item.getProtocolEnum(), item.getEnableCancel() == 1);
                    return;
                }
                // Any non-empty URL without ".pdf" opens in the web view, with the same title,
                // enum and cancel flag as the PDF path.
                WebViewActivity.launch(PrivacyListActivity.this, item.getUrl(), item.getProtocolName(), item.getProtocolEnum(), item.getEnableCancel() == 1);
            }
        });
    }
}
