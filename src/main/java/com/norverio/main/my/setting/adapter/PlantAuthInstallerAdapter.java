/*
 * Lists the installers for a plant, each with a nested list of its developers. Each row shows the
 * installer name; when the developer list is non-empty, it also shows a count line and the nested
 * list, which are hidden otherwise. The nested list gets a fresh PlantAuthInstallerDevAdapter that
 * shares this adapter's view model, so its switch requests use the same plant uid, protocol sort
 * and loading dialog.
 */
package com.norverio.main.my.setting.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.utils.SizeUtils;
import com.norverio.main.R;
import com.norverio.main.my.setting.viewmodel.PlantSingleAuthDetailViewModel;

import java.util.List;

/**
 * @Description 安装商授权管理
 */
public class PlantAuthInstallerAdapter extends BaseQuickAdapter<PlantDeveloperBean, BaseViewHolder> {

    /**
     * Passed on to every nested adapter, so it must be set before the list is bound.
     */
    private PlantSingleAuthDetailViewModel mViewModel;

    public PlantAuthInstallerAdapter() {
        super(R.layout.main_item_plant_auth_installer);
    }

    public void setViewModel(PlantSingleAuthDetailViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantDeveloperBean item) {
        View llDeveloperNum = holder.findView(R.id.ll_developer_num);
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        holder.setText(R.id.tv_name, item.getOfficeName());
        List<InstallerDeveloperBean> developerList = item.getDeveloperList();
        if (developerList == null || developerList.isEmpty()) {
            llDeveloperNum.setVisibility(View.GONE);
            rvContent.setVisibility(View.GONE);
        } else {
            llDeveloperNum.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.VISIBLE);
            // The count text reads like "label: 3" for three developers.
            holder.setText(R.id.tv_developer_num, getContext().getString(R.string.common_authorize_developer) + ": " + developerList.size());
        }

        // A new adapter and layout manager are created on every bind, so a recycled row never
        // keeps the previous installer's adapter.
        PlantAuthInstallerDevAdapter devAdapter = new PlantAuthInstallerDevAdapter();
        devAdapter.setViewModel(mViewModel);
        rvContent.setAdapter(devAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the inner list moves with the outer list rather than
        // scrolling on its own.
        rvContent.setNestedScrollingEnabled(false);
        // recycled holders keep their decoration, so add it only once
        if (rvContent.getItemDecorationCount() == 0) {
            rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
        }
        devAdapter.setList(developerList);
    }

}
