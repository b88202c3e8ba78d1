/*
 * Provides a search screen that hands the chosen text back to its caller as the "search_info"
 * extra with result code 200, then closes. It starts either straight in the code scanner, when the
 * "scan" extra is set, or in a text field filled from "last_search" with a list of past searches.
 * Past searches are stored through SPUtil under the key from "history_key" as a SearchHistory,
 * holding at most six distinct entries with the newest first. The icon beside the field scans when
 * the field is empty and clears it otherwise.
 */
package com.norverio.message.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.databinding.MessageActivitySearchInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchInfoActivity extends BaseActivity {
    private MessageActivitySearchInfoBinding mViewBinding;
    private BaseQuickAdapter<String, BaseViewHolder> mSearchHistoryInfoAdapter;
    private String historyKey;
    /**
     * The scanner is looked up by route path through ARouter when the activity is constructed.
     */
    private final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivitySearchInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        historyKey = getIntent().getStringExtra("history_key");
        // Open the scanner directly when requested; close if nothing was scanned
        boolean toScan = getIntent().getBooleanExtra("scan", false);
        // In scan mode initSearchView is never called, so there is no cancel button, icon watcher
        // or history list; a scanned value is submitted at once.
        if (toScan) {
            scanCodeService.scanCode(this, datas -> {
                if (datas == null || datas.isEmpty()) {
                    finish();
                } else {
                    mViewBinding.etSearch.setText(datas.get(0));
                    mViewBinding.etSearch.setSelection(mViewBinding.etSearch.getText().toString().length());
                    search(true);
                }
            });
        } else {
            ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> finish());
            initSearchView();
            // The text watcher is already registered at this point, so setting the prefilled text
            // also picks the right icon.
            mViewBinding.etSearch.setText(getIntent().getStringExtra("last_search"));
            // The caret goes to the end of the trimmed text, which stays within range because the
            // trimmed length never exceeds the full length.
            mViewBinding.etSearch.setSelection(mViewBinding.etSearch.getText().toString().trim().length());
        }
    }

    private void initSearchView() {
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.ivScan.setImageResource(R.mipmap.common_icon_scan);
                } else {
                    mViewBinding.ivScan.setImageResource(R.mipmap.common_icon_clear);
                }
            }
        });
        // The keyboard's search action submits the field; returning true consumes the event, and
        // other actions fall through.
        mViewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(true);
                return true;
            }
            return false;
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, view -> {
            // A cancelled or empty scan here leaves the screen open, unlike scan mode, which
            // closes it.
            if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString().trim())) {
                scanCodeService.scanCode(this, datas -> {
                    if (datas != null && !datas.isEmpty()) {
                        mViewBinding.etSearch.setText(datas.get(0));
                        mViewBinding.etSearch.setSelection(mViewBinding.etSearch.getText().toString().length());
                        search(true);
                    }
                });
            } else {
                // Clearing the text fires the watcher, which switches the icon back to scan.
                mViewBinding.etSearch.setText("");
            }
        });
        mViewBinding.etSearch.requestFocus();
        showSearchHistoryView(true);
    }

    /**
     * With false this only hides the history list and the keyboard, which is how
     * showSearchHistoryView(false) uses it.
     */
    private void search(boolean useSearchText) {
        mViewBinding.layoutSearchHistoryInfo.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(this);
        if (useSearchText) {
            search(mViewBinding.etSearch.getText().toString().trim());
        }
    }

    private void showSearchHistoryView(boolean show) {
        if (show) {
            // Without a history key the history list is never set up or shown.
            if (historyKey == null || TextUtils.isEmpty(historyKey.trim())) {
                return;
            }
            // The adapter, its listeners and the clear-all button are set up once, on first show.
            if (mSearchHistoryInfoAdapter == null) {
                mSearchHistoryInfoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_search_history_info) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, String item) {
                        holder.setText(R.id.tv_search_info, item);
                    }
                };
                // Tapping a past search submits it directly without putting it in the field.
                mSearchHistoryInfoAdapter.setOnItemClickListener((adapter, view, position) -> search(mSearchHistoryInfoAdapter.getItem(position)));
                mSearchHistoryInfoAdapter.addChildClickViewIds(R.id.iv_clear);
                // The per-row clear icon removes that entry by its position, through clear.
                mSearchHistoryInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> clear(position));
                mViewBinding.rvHistoryInfo.setAdapter(mSearchHistoryInfoAdapter);
                mViewBinding.rvHistoryInfo.setLayoutManager(new LinearLayoutManager(this));
                mViewBinding.rvHistoryInfo.setHasFixedSize(true);
                ClickUtils.applySingleDebouncing(mViewBinding.tvClear, view -> {
                    // Clear-all deletes the whole stored entry rather than saving an empty list.
                    SPUtil.remove(historyKey);
                    mSearchHistoryInfoAdapter.setList(new ArrayList<>());
                    mViewBinding.layoutSearchHistoryInfo.setVisibility(View.GONE);
                });
            }
            SearchHistory searchHistory = SPUtil.getBean(historyKey, SearchHistory.class);
            // The history list becomes visible only when stored history has at least one entry.
            if (searchHistory == null || searchHistory.historyList.isEmpty()) {
                return;
            }
            mViewBinding.layoutSearchHistoryInfo.setVisibility(View.VISIBLE);
            mSearchHistoryInfoAdapter.setList(searchHistory.historyList);
        } else {
            search(false);
        }
    }

    private void search(String search) {
        // An empty search is not saved but is still returned to the caller, and the screen closes.
        if (!TextUtils.isEmpty(search)) {
            SearchHistory searchHistory = SPUtil.getBean(historyKey, SearchHistory.class);
            if (searchHistory == null) {
                searchHistory = new SearchHistory();
            }
            // A repeated search keeps its old place instead of moving to the front; with six
            // entries a, b, c, d, e, f, searching g gives g, a, b, c, d, e, f, and f is then
            // dropped.
            if (!searchHistory.historyList.contains(search)) {
                searchHistory.historyList.add(0, search);
                if (searchHistory.historyList.size() > 6) {
                    searchHistory.historyList.remove(searchHistory.historyList.size() - 1);
                }
                SPUtil.putBean(historyKey, searchHistory);
            }
        }
        Intent data = new Intent();
        data.putExtra("search_info", search);
        setResult(200, data);
        finish();
    }

    /**
     * The position indexes the stored list, so this relies on the adapter showing that list in the
     * same order.
     */
    private void clear(int position) {
        SearchHistory searchHistory = SPUtil.getBean(historyKey, SearchHistory.class);
        if (searchHistory == null) {
            return;
        }
        // This removes by index, not by value, because position is an int.
        searchHistory.historyList.remove(position);
        SPUtil.putBean(historyKey, searchHistory);
        if (mSearchHistoryInfoAdapter != null) {
            if (!searchHistory.historyList.isEmpty()) {
                mSearchHistoryInfoAdapter.setList(searchHistory.historyList);
            } else {
                mSearchHistoryInfoAdapter.setList(new ArrayList<>());
                mViewBinding.layoutSearchHistoryInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stored and read back as a bean through SPUtil; a new instance starts with an empty list.
     */
    static final class SearchHistory {
        public List<String> historyList = new ArrayList<>();
    }
}
