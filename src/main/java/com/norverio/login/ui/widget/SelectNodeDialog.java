/*
 * Lets the user pick one node site from a NetworkNodeBean. The sites are loaded into the list when
 * the dialog is shown, and a tap marks exactly that item as selected. Confirm hands the selected
 * item to the registered listener and closes the dialog, first opening a guide dialog built from
 * the bean's reconfig note and picture while a stored flag is unset. The help link opens a
 * scrolling tip rendered from the bean's HTML help note. Whenever the bean is null, all
 * bean-driven content is skipped and the list stays empty.
 */
package com.norverio.login.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.response.NodeSiteBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.TipScrollDialog;
import com.norverio.login.R;
import com.norverio.login.adapter.SelectNodeAdapter;
import com.norverio.login.databinding.LoginDialogSelectNodeBinding;

import java.util.List;

public class SelectNodeDialog extends BaseViewBindingDialog<LoginDialogSelectNodeBinding> {

    private SelectNodeAdapter selectNodeAdapter;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * May be null: setData, showNodeGuide and showHelpDialog all check it and do nothing when it
     * is.
     */
    public NetworkNodeBean mNetworkNode;

    /**
     * Returns this so it can be chained; without a listener, Confirm still dismisses the dialog
     * but the choice is dropped.
     */
    public SelectNodeDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public SelectNodeDialog(Context context, NetworkNodeBean networkNode) {
        super(context);
        this.mNetworkNode = networkNode;
    }

    @Override
    protected void initView() {
        super.initView();

        setMargin(27);

        selectNodeAdapter = new SelectNodeAdapter();
        mViewBinding.rvContent.setAdapter(selectNodeAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 10 dp gap, converted to pixels, below every item.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        selectNodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-select: every item's flag is rewritten, so tapping position 2 of 4 leaves
                // only item 2 selected, and notifyDataSetChanged redraws all the rows.
                List<NodeSiteBean> data = selectNodeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(position == i);
                }
                selectNodeAdapter.notifyDataSetChanged();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            NodeSiteBean selectItem = getSelectItem();
            if (null != selectItem) {
                // The guide opens while the stored "select_node_guide_select" flag is false, which
                // is the default; nothing in this class writes the flag.
                boolean selectNodeGuideSelect = SPUtil.getBoolean("select_node_guide_select", false);
                if (!selectNodeGuideSelect) {
                    showNodeGuide();
                }

                if (null != onConfirmClickListener) {
                    onConfirmClickListener.onConfirmClick(selectItem);
                }

                // Dismissal happens only when an item is selected; otherwise a toast asks for a
                // choice and the dialog stays open.
                dismiss();
            } else {
                ToastUtils.showShort(getContext().getString(R.string.common_login_please_select_node));
            }

        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvHelp, view -> {
            showHelpDialog();
        });
    }

    /**
     * Returns the first selected item, or null when the list is null, empty or has none selected;
     * after any tap at most one item is selected, but initial data keeps whatever flags it came
     * with.
     */
    public NodeSiteBean getSelectItem() {
        List<NodeSiteBean> data = selectNodeAdapter.getData();
        if (null == data || data.isEmpty()) {
            return null;
        }

        for (NodeSiteBean item : data) {
            if (item.isSelected()) {
                return item;
            }
        }

        return null;
    }

    private void showNodeGuide() {
        if (null != mNetworkNode) {
            // The guide's confirm listener is empty, so its confirm button adds no behavior here.
            SelectNodeGuideDialog selectNodeGuideDialog = new SelectNodeGuideDialog(getContext(), mNetworkNode.getReconfigNote(), mNetworkNode.getReconfigPicUrl());
            selectNodeGuideDialog
                    .setOnConfirmClickListener(new SelectNodeGuideDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
            selectNodeGuideDialog.show();
        }
    }

    private void showHelpDialog() {
        if (null != mNetworkNode) {
            // Html.fromHtml turns the help note's markup into styled text for the scrolling
            // dialog.
            Spanned sequence = Html.fromHtml(mNetworkNode.getHelpNote());
            new TipScrollDialog(getContext())
                    .setMarginSize(27)
                    .setTitleText(getContext().getString(R.string.common_login_select_node))
                    .setContent(sequence)
                    .setConfirmString(getContext().getString(R.string.common_confirm), (view) -> true)
                    .show();
        }
    }

    @Override
    public void show() {
        // setData runs after super.show() and again on every later show call; it uses
        // selectNodeAdapter, which initView creates.
        super.show();

        setData();
    }

    private void setData() {
        if (null != mNetworkNode) {
            mViewBinding.tvTip.setText(mNetworkNode.getSelectNote());

            List<NodeSiteBean> siteBeanList = mNetworkNode.getSiteBeanList();
            selectNodeAdapter.setList(siteBeanList);
        }
    }

    /**
     * Receives the chosen site when Confirm is tapped with an item selected.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(NodeSiteBean nodeSiteBean);
    }
}
