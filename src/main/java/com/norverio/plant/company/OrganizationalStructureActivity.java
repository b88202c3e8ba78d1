/*
 * Loads the company's office tree and shows it as nodes that can be ticked, starting from the
 * office ids passed in. initView reads those ids before the request, so children() can pre-tick
 * leaf offices while building the tree. Reset unticks the nodes currently listed. Confirm walks
 * down from the root with collect(), so only ticked leaf offices are returned, and their ids go
 * back in the same comma-joined form.
 */
package com.norverio.plant.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.OfficeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.company.adapter.StructureNode;
import com.norverio.plant.company.adapter.StructureNodeAdapter;
import com.norverio.plant.databinding.PlantActivityOrganizationalStructureBinding;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks offices of the company to filter lists by. The offices ticked so far come in as
 * "office_id" (ids joined by commas); confirm returns RESULT_OK with the ticked leaf offices the
 * same way.
 */
public class OrganizationalStructureActivity extends BaseActivity {

    private PlantActivityOrganizationalStructureBinding mViewBinding;
    private final StructureNodeAdapter mAdapter = new StructureNodeAdapter();
    /**
     * Office ids passed in by the caller. They are set in initView before the office request
     * starts, so children() can read them.
     */
    private List<String> selectedIds;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityOrganizationalStructureBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String officeIds = getIntent().getStringExtra("office_id");
        // A missing or empty extra gives an empty list; "a,b" gives ids a and b, later matched to
        // office ids by exact string.
        selectedIds = TextUtils.isEmpty(officeIds) ? new ArrayList<>() : Arrays.asList(officeIds.split(","));
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_organizational_structure);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mAdapter);
        // Reset unticks every node in the adapter's current list and redraws it; nothing is
        // returned until confirm.
        ClickUtils.applySingleDebouncing(mViewBinding.tvReset, v -> {
            for (BaseNode node : mAdapter.getData()) {
                ((StructureNode) node).setSelected(false);
            }
            mAdapter.notifyDataSetChanged();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            List<String> ids = new ArrayList<>();
            // The adapter's data is the flattened tree: collect from the company (root) only.
            for (BaseNode node : mAdapter.getData()) {
                if (((StructureNode) node).type == StructureNode.ROOT_NODE) {
                    collect((StructureNode) node, ids);
                }
            }
            // With nothing ticked the extra is an empty string, the same value initView reads as
            // no selection.
            setResult(RESULT_OK, new Intent().putExtra("office_id", TextUtils.join(",", ids)));
            finish();
        });
        // The company arrives as one OfficeBean whose children form the tree, and it becomes the
        // single root node.
        NetManager.getInstance().getCompanySubOfficeList("").startSub(new XYObserver<OfficeBean>() {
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
            public void onSuccess(OfficeBean office) {
                List<BaseNode> roots = new ArrayList<>();
                roots.add(StructureNode.rootNode(office.getOfficeName(), office.getOfficeId(), children(office, 1)));
                mAdapter.setList(roots);
            }
        });
    }

    /**
     * level counts depth below the company. A child with a null or empty child list becomes a
     * leaf, ticked when its id was passed in; any other child becomes a middle node built one
     * level deeper. For company → B → {C, D}, B is a middle node at level 1 and C and D are leaves
     * at level 2.
     */
    private List<BaseNode> children(OfficeBean office, int level) {
        List<BaseNode> nodes = new ArrayList<>();
        if (office.getChildren() != null) {
            for (OfficeBean child : office.getChildren()) {
                StructureNode node;
                if (child.getChildren() == null || child.getChildren().isEmpty()) {
                    node = StructureNode.innerNode(child.getOfficeName(), child.getOfficeId(), level);
                    node.setSelected(selectedIds.contains(child.getOfficeId()));
                } else {
                    node = StructureNode.middleNode(child.getOfficeName(), child.getOfficeId(), children(child, level + 1), level);
                }
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * A leaf adds its key when ticked and stops, and any other node recurses into its children, so
     * only leaf ids come back, in tree order.
     */
    private static void collect(StructureNode node, List<String> ids) {
        if (node.isInnerNode()) {
            if (node.isInnerNodeSelect()) {
                ids.add(node.key);
            }
            return;
        }
        for (BaseNode child : node.getChildNode()) {
            collect((StructureNode) child, ids);
        }
    }
}
