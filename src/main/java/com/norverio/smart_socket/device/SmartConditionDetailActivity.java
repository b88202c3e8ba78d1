/*
 * Lets the user pick one base condition for a device, set its value, and hand the result back over
 * the event bus. initData reads the plant, scene and edit context from the intent, then requests
 * the condition rows and the min/max bounds used by the power editor. The rows arrive through
 * baseConditionBean, which fills the adapter and may show a header with a dynamic title and tip.
 * Tapping a row's switch selects that row alone and opens the editor for its keyFlag. Each editor
 * writes into the row's bean before the list is redrawn, and Save posts a SaveConditionEvent with
 * the selected bean.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.SaveConditionEvent;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.smart_socket.adapter.SmartConditionDetailAdapter;
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.smart_socket.view.SmartConditionPowerDialog;
import com.norverio.smart_socket.view.SmartConditionSocDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartConditionDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class SmartConditionDetailActivity extends BaseActivity {
    private StorageActivitySmartConditionDetailBinding mViewBinding;
    private SmartConditionDetailViewModel mViewModel;


    private SmartConditionDetailAdapter smartConditionDetailAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartConditionDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartConditionDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());


        // Save needs a selected row with a non-empty conditionVal. Both failure cases show the
        // same toast and keep the screen open.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            SmartAutoSceneListBean smartAutoSceneListBean = getSelectedBean();
            if (smartAutoSceneListBean==null){
                ToastUtils.showShort(getString(R.string.common_setting_of_the_conditions));
            }else {
                if (TextUtils.isEmpty(smartAutoSceneListBean.getConditionVal())){
                    ToastUtils.showShort(getString(R.string.common_setting_of_the_conditions));
                }else {
                    // The device name from the intent overwrites the bean's category name before
                    // it is posted.
                    smartAutoSceneListBean.setDeviceCategoryName(mViewModel.deviceName);
                    // isEdit, enterType and pos go out unchanged from the intent, together with
                    // the bean itself.
                    EventBusUtil.postEvent(new SaveConditionEvent(mViewModel.isEdit,mViewModel.enterType, mViewModel.pos,smartAutoSceneListBean));
                    finish();
                }
            }
        });


        smartConditionDetailAdapter = new SmartConditionDetailAdapter();
        mViewBinding.rvContent.setAdapter(smartConditionDetailAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 10 dp below every row and no other spacing.
                outRect.set(0,0,0, SizeUtils.dp2px(10));
            }
        });
        smartConditionDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SmartAutoSceneListBean smartAutoSceneListBean = smartConditionDetailAdapter.getData().get(position);
                // Read from the last loaded response; it is 0 until the first load succeeds,
                // because the model's int field starts at 0.
                int dynamic=mViewModel.baseConditionModel.isDynamic;
                String keyFlag= smartAutoSceneListBean.getKeyFlag();
                // After this loop only the tapped row is selected. For example, tapping position 2
                // of 4 rows clears rows 0, 1 and 3.
                if (view.getId()== R.id.iv_switch){
                    List<SmartAutoSceneListBean> list = smartConditionDetailAdapter.getData();
                    for (int i=0;i<list.size();i++){
                        SmartAutoSceneListBean bean=list.get(i);
                        if (position==i){
                            bean.setSelected(true);
                        }else {
                            bean.setSelected(false);
                        }
                    }
                    // Redraws every row, since up to two selected flags may have changed.
                    smartConditionDetailAdapter.notifyDataSetChanged();
                    // Buy power and sell power share one dialog. A keyFlag other than the four
                    // listed still becomes selected but opens no editor.
                    if ("specify_buy_power".equals(keyFlag) || "specify_sell_power".equals(keyFlag)){
                        showPowerDiaglog(smartAutoSceneListBean,dynamic);
                    }else if ("specify_soc".equals(keyFlag)){
                        showSocDialog(smartAutoSceneListBean);
                    }else if ("grid_status".equals(keyFlag)){
                        showGridStatusDialog(smartAutoSceneListBean);
                    }
                }else if (view.getId()==R.id.cl_setting){
                    if ("specify_buy_power".equals(keyFlag) || "specify_sell_power".equals(keyFlag)){
                        showPowerDiaglog(smartAutoSceneListBean,dynamic);
                    }else if ("specify_soc".equals(keyFlag)){
                        showSocDialog(smartAutoSceneListBean);
                    }else if ("grid_status".equals(keyFlag)){
                        showGridStatusDialog(smartAutoSceneListBean);
                    }
                }

            }
        });

        // Runs on every successful load. The header is shown only when isDynamic is exactly 1 and
        // is hidden for any other value.
        mViewModel.baseConditionBean.observe(this, baseBean -> {
            if (baseBean!=null){
                if (baseBean.isDynamic==1){
                    mViewBinding.clTopData.setVisibility(View.VISIBLE);
                    mViewBinding.tvTitle1.setText(baseBean.dynamicTitle);
                    mViewBinding.tvContent.setText(baseBean.dynamicTip);
                }else {
                    mViewBinding.clTopData.setVisibility(View.GONE);

                }

                // Replaces all rows, so any selection made before a reload is replaced by the
                // flags built in the view model.
                smartConditionDetailAdapter.setList(baseBean.smartAutoSceneBaseConditionList);
            }
        });
    }


    /**
     * The dialog receives the row's own bean. Its callback ignores the bean it gets back and only
     * redraws, so what appears is whatever the dialog left in that row's bean.
     */
    private void showSocDialog(SmartAutoSceneListBean smartAutoSceneListBean) {
        SmartConditionSocDialog dialog=new SmartConditionSocDialog(getContext(),smartAutoSceneListBean);
        dialog.setConditionSocCallback(new SmartConditionSocDialog.ConditionSocCallback() {
            @Override
            public void saveConditionSoc(SmartAutoSceneListBean bean) {
                smartConditionDetailAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * The bounds are read when the dialog opens. They are 0 and 10000 until getSmartOptionData
     * succeeds, so a dialog opened before that response uses those defaults.
     */
    private void showPowerDiaglog(SmartAutoSceneListBean smartAutoSceneListBean,int dynamic) {
        SmartConditionPowerDialog smartConditionPowerDialog=new SmartConditionPowerDialog(getContext(),smartAutoSceneListBean,mViewModel.minVal,mViewModel.maxVal,dynamic);
        smartConditionPowerDialog.setConditionPowerCallback(new SmartConditionPowerDialog.ConditionPowerCallback() {
            @Override
            public void saveConditionPower(SmartAutoSceneListBean bean) {
                smartConditionDetailAdapter.notifyDataSetChanged();
            }
        });
        smartConditionPowerDialog.show();
    }


    @Override
    protected void initData() {
        super.initData();
        // All of these extras must be stored before the two requests below, because the view model
        // reads plantUid, enterType, parentKeyFlag, isEdit, conditionDetail and imgUrl when it
        // sends the request and builds the rows.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.enterType= getIntent().getIntExtra("enterType",1);
        mViewModel.parentKeyFlag= getIntent().getStringExtra("parentKeyFlag");
        mViewModel.isEdit=getIntent().getBooleanExtra("is_smart_scene_edit",false);
        mViewModel.sceneId= getIntent().getStringExtra("sceneId");
        mViewModel.conditionId= getIntent().getStringExtra("conditionId");
        // A missing position falls back to 0, and enterType above falls back to 1.
        mViewModel.pos=getIntent().getIntExtra("smart_position",0);
        mViewModel.deviceName=getIntent().getStringExtra("deviceName");
        mViewModel.conditionDetail =(ConditionDetailListBean) getIntent().getSerializableExtra("conditionDetailListBean");
        mViewModel.imgUrl=getIntent().getStringExtra("smart_img_url");
        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.deviceName);
        mViewModel.getBaseConditionList(null,null);
        // Option type 1 fills minVal and maxVal, which the power dialog uses.
        mViewModel.getSmartOptionData(1);
    }





    /**
     * Offers the two grid choices tagged "2" and "3", with labels from
     * SmarkSocketUtils.getGridName. Picking one sets the condition to "eq" with the tag as its
     * value and redraws the list.
     */
    private void showGridStatusDialog(SmartAutoSceneListBean smartAutoSceneListBean) {
        List<BottomListDialog.ItemList>itemLists=new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            smartAutoSceneListBean.setConditionSymbol("eq");
            smartAutoSceneListBean.setConditionVal((String)item.getTag());
            smartConditionDetailAdapter.notifyDataSetChanged();
            return true;
        };
        itemLists.add(new BottomListDialog.ItemList(SmarkSocketUtils.getGridName("2"),"2",clickListener));
        itemLists.add(new BottomListDialog.ItemList(SmarkSocketUtils.getGridName("3"),"3",clickListener));
        // Stays -1 when the current value matches neither tag, for example an empty value on a new
        // condition.
        int position=-1;
        for (int i=0;i<itemLists.size();i++){
            // The tag is always a non-null literal, so a null conditionVal simply fails to match.
            if (itemLists.get(i).getTag().equals(smartAutoSceneListBean.getConditionVal())){
                position=i;
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getContext().getString(R.string.local_cancel), dialog::dismiss)
                .setNewData(itemLists)
                .setSelectPosition(position)
                .show();
    }


    /**
     * Returns the first selected row in list order, or null when none is selected or the adapter
     * has no data.
     */
    public SmartAutoSceneListBean getSelectedBean() {
        List<SmartAutoSceneListBean> list=smartConditionDetailAdapter.getData();
        if (list!=null && !list.isEmpty()){
            for (SmartAutoSceneListBean smartAutoSceneListBean:list){
                if (smartAutoSceneListBean.isSelected()){
                    return smartAutoSceneListBean;
                }
            }
        }
        return null;
    }


}
