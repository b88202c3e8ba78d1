/*
 * Looks up an enterprise by a typed ID and authorizes it on the plant given by the "plant_uid"
 * extra. Query fetches the enterprise info into LiveData, which fills the info panel. Confirm
 * authorizes the enterpriseId from the last fetched info, not the text in the field.
 */
package com.norverio.plant.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.EnterpriseInfoBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityFindDeveloperBinding;
import com.norverio.plant.widget.FindDeveloperDialog;

public class FindDeveloperActivity extends BaseActivity {

    private PlantActivityFindDeveloperBinding mViewBinding;
    private FindDeveloperViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityFindDeveloperBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(FindDeveloperViewModel.class);
        // Hands the ViewModel's ldState to the base activity; the ViewModel drives it around each
        // request.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_Developer_Authorization));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivTip, v -> {
            FindDeveloperDialog dialog = new FindDeveloperDialog(this);
            dialog.show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuery, v -> {
            // The input is trimmed, so whitespace alone counts as empty.
            String trim = mViewBinding.etDeveloperId.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showShort(R.string.common_please_input);
                return;
            }
            mViewModel.getEnterpriseInfo(trim);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            String trim = mViewBinding.etDeveloperId.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showShort(R.string.common_please_input);
                return;
            }
            // Uses the last successful query result, even if the text was edited afterwards. With
            // no result yet, bean is null and the tap does nothing.
            EnterpriseInfoBean bean = mViewModel.enterpriseInfoBean.getValue();
            if (bean != null) {
                // An info result without an enterpriseId can't be authorized; the observer shows
                // tvErrorTips in the same case.
                if (TextUtils.isEmpty(bean.getEnterpriseId())) {
                    ToastUtils.showShort(R.string.common_Developer_ID_error);
                    return;
                }
                mViewModel.plantAuthToVppHub(bean.getEnterpriseId(), 1);
            }
        });
        mViewModel.enterpriseInfoBean.observe(this, new Observer<EnterpriseInfoBean>() {
            @Override
            public void onChanged(EnterpriseInfoBean bean) {
                // A null result leaves the panel as it was.
                if (bean != null) {
                    mViewBinding.llInfo.setVisibility(View.VISIBLE);

                    mViewBinding.tvName.setText(UnitUtils.getDefaultString(bean.getEnterpriseName()));
                    mViewBinding.tvNickName.setText(UnitUtils.getDefaultString(bean.getEnterpriseAbbr()));
                    mViewBinding.tvEmail.setText(UnitUtils.getDefaultString(bean.getContactsEmail()));
                    if (TextUtils.isEmpty(bean.getEnterpriseId())) {
                        mViewBinding.tvErrorTips.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.tvErrorTips.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // May be null if the extra is missing; it is needed before confirm runs.
        String plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.plantUid = plantUid;
    }
}
