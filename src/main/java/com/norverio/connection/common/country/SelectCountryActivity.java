/*
 * Shows a searchable, letter-sectioned list of name and value choices and returns the picked one
 * to the caller. launch copies the choices into a static list and starts the screen through
 * ActResultRequest; initViews hands that list to SelectCountryViewModel, whose sections feed an
 * adapter built on the first emission. A pick, or the optional clear action, ends the screen with
 * result code 111 and the choice as JSON under "value_bean", which launch parses back for the
 * callback.
 */
package com.norverio.connection.common.country;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalActivitySelectCountryBinding;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends BaseViewBindingActivity<LocalActivitySelectCountryBinding> {
    private static final String WITH_DELETE = "with_delete";
    private BaseSectionQuickAdapter<CountrySection, BaseViewHolder> countryAdapter;
    private SelectCountryViewModel mViewModel;
    /**
     * Static hand-off to the next screen instance, since only the withDelete flag travels in the
     * Intent; each launch replaces its contents.
     */
    private static final List<ValueBean> DATA_LIST = new ArrayList<>();
    
    public static void launch(List<ValueBean> dataList, boolean withDelete, ICallback<ValueBean> callback) {
        // Null or empty input leaves the list empty, so the screen shows no sections.
        DATA_LIST.clear();
        if (dataList != null && !dataList.isEmpty()) {
            DATA_LIST.addAll(dataList);
        }
        Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectCountryActivity.class);
        intent.putExtra(WITH_DELETE, withDelete);
        ActResultRequest request = new ActResultRequest(ActivityUtils.getTopActivity());
        // Leaving by back or the title arrow sets no result, so the callback is skipped; only code
        // 111 with data reaches it.
        request.startForResult(intent, (resultCode, data) -> {
            if (111 == resultCode && callback != null && data != null) {
                String json = data.getStringExtra("value_bean");
                // The callback gets a ValueBean rebuilt from the JSON string.
                ValueBean bean = GsonUtils.fromJson(json, ValueBean.class);
                callback.action(bean);
            }
        });
    }
    
    public static void launch(List<ValueBean> dataList, ICallback<ValueBean> callback) {
        launch(dataList, false, callback);
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        mViewModel = new ViewModelProvider(this).get(SelectCountryViewModel.class);
        setLoadingDialogState(mViewModel.loadingDialogState);
        
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_register_tv_country);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        
        // With the flag on, the end title text becomes a clear action that returns a ValueBean
        // with empty value and name under the same code 111, so callers can tell a cleared choice
        // from a cancel.
        boolean withDelete = getIntent().getBooleanExtra(WITH_DELETE, false);
        if (withDelete) {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_clear);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
                Intent intent = new Intent();
                ValueBean bean = new ValueBean("","");
                intent.putExtra("value_bean", GsonUtils.toJson(bean));
                setResult(111, intent);
                finish();
            });
        }
        
        mViewBinding.sidebarLetter.setTextView(mViewBinding.tvNumber);
        // Walks adapter items in order, counting positions in index, and scrolls the first header
        // whose letter matches the touched one, ignoring case, to the top; a letter with no
        // section leaves the list where it is.
        mViewBinding.sidebarLetter.setOnTouchingLetterChangedListener(s -> {
            List<CountrySection> sectionList = countryAdapter.getData();
            int index = -1;
            for (CountrySection countrySection : sectionList) {
                ++index;
                if (countrySection.isHeader() && s.equalsIgnoreCase(countrySection.letter)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBinding.rvContent.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(index, 0);
                    break;
                }
            }
        });
        
        ClickUtils.applySingleDebouncing(mViewBinding.ivClear, v -> mViewBinding.etSearch.setText(""));
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clear icon emptying the text, reruns the search and
                // republishes sections.
                mViewModel.search(s.toString());
            }
        });
        
        // The adapter is built on the first emission; each emission then replaces its whole list.
        mViewModel.countrySectionLiveData.observe(this, sections -> {
            if (countryAdapter == null) {
                initCountryView();
            }
            countryAdapter.setList(sections);
        });
        
        // The clear icon shows only while the query is non-empty.
        mViewModel.searchDataLiveData.observe(this, s -> mViewBinding.ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE));
        // Called after both observers are attached; the view model sorts the list and posts the
        // first sections.
        mViewModel.setDataList(DATA_LIST);
    }
    
    private void initCountryView() {
        // Header items use the letter layout and the others the country layout, chosen by
        // CountrySection.isHeader.
        countryAdapter = new BaseSectionQuickAdapter<SelectCountryActivity.CountrySection, BaseViewHolder>(R.layout.local_item_country_header, R.layout.local_item_country_content, new ArrayList<>()) {
            @Override
            protected void convertHeader(BaseViewHolder helper, CountrySection item) {
                helper.setText(R.id.tv_letter, item.letter);
            }

            @Override
            protected void convert(BaseViewHolder helper, CountrySection item) {
                helper.setText(R.id.tv_country_name, item.countrySortModel.getName());
            }
        };
        countryAdapter.setOnItemClickListener((adapter, view, position) -> {
            CountrySection countrySection = countryAdapter.getItem(position);
            // Taps on letter headers are ignored.
            if (!countrySection.isHeader()) {
                Intent intent = new Intent();
                // ValueBean takes value first, then name.
                ValueBean bean = new ValueBean(countrySection.countrySortModel.getValue(), countrySection.countrySortModel.getName());
                intent.putExtra("value_bean", GsonUtils.toJson(bean));
                setResult(111, intent);
                finish();
            }
        });
        mViewBinding.rvContent.setAdapter(countryAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
    }

    /**
     * One list row: either a letter header or a country entry; isHeader is true only when letter
     * is non-empty.
     */
    final static class CountrySection extends JSectionEntity {
        private CountrySortModel countrySortModel;
        private String letter;

        public CountrySection(String letter) {
            super();
            this.letter = letter;
        }

        public CountrySection(CountrySortModel countrySortModel) {
            super();
            this.countrySortModel = countrySortModel;
        }

        @Override
        public boolean isHeader() {
            return !TextUtils.isEmpty(letter);
        }
    }
}
