/*
 * Builds the screen for creating or editing one automation scene: its name, trigger conditions,
 * state conditions, actions, repeat days, push flag and condition relationship. Every edit is
 * written into the ViewModel's smartSceneDetailModel, either directly or through the ViewModel's
 * setters. Condition and action editors reached through RouteUtil report back as
 * SaveConditionEvent or SaveActionEvent, whose handlers patch or append to the model's lists and
 * hand those lists back to the ViewModel. The form is redrawn only by the smartDetailBean
 * observer, and Save turns the lists into JSON and calls saveSmartAutoScene or
 * updateSmartAutoScene depending on enterType. initData uses mViewBinding and mViewModel, so it
 * can only run after getViewBinding and initView have set them.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.SaveActionEvent;
import com.norverio.common.data.event.SaveConditionEvent;
import com.norverio.common.data.event.SaveSmartSceneEvent;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.SaveSmartAutoBean;
import com.norverio.common.net.response.SmartActionListBean;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.smart_socket.adapter.SmartAutoActionAdapter;
import com.norverio.smart_socket.adapter.SmartAutoConditionAdapter;
import com.norverio.smart_socket.view.SmartConditionWeekDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityAddSmartSceneBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加自动化界面
 */
@EventBusBinding
public class AddSmartSceneActivity extends BaseActivity {

    /**
     * Set in getViewBinding. Every view lookup below goes through it, so it must be assigned
     * before initView or initData touch a view.
     */
    private StorageActivityAddSmartSceneBinding mViewBinding;
    /**
     * Holds the scene being edited (smartSceneDetailModel), the plant and scene ids and the entry
     * mode. The click handlers, dialogs and event subscribers all mutate this same model, so the
     * lists they change are exactly the ones serialised when Save is pressed.
     */
    private AddSmartSceneViewModel mViewModel;
    /**
     * The trigger and state lists use two instances of the same adapter class. The numbers 1 and 2
     * passed to routes and to showConditionMoreDialog tell the two lists apart.
     */
    private SmartAutoConditionAdapter triggerConditionAdapter;
    private SmartAutoConditionAdapter stateConditionAdapter;
    /**
     * Shows the action list, which goes by type code 3 in routes and dialogs.
     */
    private SmartAutoActionAdapter actionAdapter;

    /**
     * Inflates the binding and stores it in the field before returning the root view, because
     * initView and initData read mViewBinding directly.
     */
    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityAddSmartSceneBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider(this), so the edited scene outlives
        // configuration changes. Its ldState drives the base class loading dialog.
        mViewModel = new ViewModelProvider(this).get(AddSmartSceneViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // The title bar's edit icon is given a query image and acts as a help button, opening the
        // tip dialog set up below.
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_ic_query_blue);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_create_automation));

        // 返回
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, (View view) -> finish());

        // This help icon and the two beside the sections each open a TipDialog that shows one
        // explanatory string and a single acknowledgement button.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, (View view) ->
                new TipDialog(getContext())
                        .setContent(getString(R.string.common_users_can_freely_configure))
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), null)
                        .show()

        );
        ClickUtils.applySingleDebouncing(mViewBinding.ivQuery1, (View view) ->
                new TipDialog(getContext())
                        .setContent(getString(R.string.common_trigger_condition_activated_tips))
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), null)
                        .show()

        );
        ClickUtils.applySingleDebouncing(mViewBinding.ivQuery3, (View view) ->
                new TipDialog(getContext())
                        .setContent(getString(R.string.common_actions_execute_tips))
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), null)
                        .show()

        );

        //清空名称
        ClickUtils.applySingleDebouncing(mViewBinding.ivClear, (View view) -> {
            // Clearing the field also fires afterTextChanged below, which hides the clear icon
            // once the text is empty.
            mViewBinding.etName.setText("");
            mViewModel.smartSceneDetailModel.name = "";
        });
        //获取名称
        mViewBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The model name follows every keystroke untrimmed. The Save handler trims it
                // again before validating and sending.
                if (s != null) {
                    mViewModel.smartSceneDetailModel.name = s.toString();
                }

                // The clear icon is shown only while the field has text, so it disappears on an
                // empty name.
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.ivClear.setVisibility(View.GONE);
                } else {
                    mViewBinding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        //点击添加触发条件
        ClickUtils.applySingleDebouncing(mViewBinding.clAdd1, (View view) -> {
            // Each list is capped at 10 entries. At 10 the toast is shown, with "10" filled into
            // the string, and no picker opens. The code passed to the picker (1 here, 2 and 3
            // below) matches the conditionType codes that onSaveConditionEvent uses to choose a
            // list.
            if (mViewModel.smartSceneDetailModel.triggerConditionDetailVOList.size() >= 10) {
                ToastUtils.showShort(getString(R.string.common_most_trigger_conditions, "10"));
                return;
            }
            RouteUtil.forwardAddSmartConditionList(mViewModel.plantUid, 1);
        });

        //点击添加状态条件
        ClickUtils.applySingleDebouncing(mViewBinding.clAdd2, (View view) -> {
            // Same cap of 10 for state conditions, opening the picker with code 2.
            if (mViewModel.smartSceneDetailModel.stateConditionDetailVOList.size() >= 10) {
                ToastUtils.showShort(getString(R.string.common_most_status_conditions, "10"));
                return;
            }
            RouteUtil.forwardAddSmartConditionList(mViewModel.plantUid, 2);
        });
        //点击添加执行动作
        ClickUtils.applySingleDebouncing(mViewBinding.clAdd3, (View view) -> {
            // Same cap of 10 for actions, opening the picker with code 3. Its results arrive
            // through onSaveActionEvent.
            if (mViewModel.smartSceneDetailModel.actionVOList.size() >= 10) {
                ToastUtils.showShort(getString(R.string.common_most_execution_actions, "10"));
                return;
            }
            RouteUtil.forwardAddSmartConditionList(mViewModel.plantUid, 3);
        });
        //点击条件状态关系
        ClickUtils.applySingleDebouncing(mViewBinding.clStatusView, (View view) -> {
            // Lets the user pick how state conditions relate to each other. The choice goes
            // through mViewModel.setConditionStatus.
            showRelationshipDialog();
        });

        // 删除
        ClickUtils.applySingleDebouncing(mViewBinding.llDelete, (View view) ->
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_confirm_delete))
                        .setContent(getString(R.string.common_delete_tip))
                        .setConfirmString(getString(R.string.common_confirm), (View v) -> {
                            // Deletion is left to the ViewModel. This screen only starts it from
                            // the confirm button.
                            mViewModel.deleteSmartAutoScene();
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), (View v) -> true)
                        .show()

        );

        //点击选择重复星期
        ClickUtils.applySingleDebouncing(mViewBinding.clWeek, (View v) -> {
            // The dialog is seeded with the current repeat string. The chosen value goes back
            // through setRepeat rather than being written straight into the model.
            SmartConditionWeekDialog dialog = new SmartConditionWeekDialog(getContext());
            dialog.setData(mViewModel.smartSceneDetailModel.repeat);
            dialog.setConditionWeekCallBack(new SmartConditionWeekDialog.ConditionWeekCallBack() {
                @Override
                public void weekCallBack(String repeat) {
                    mViewModel.setRepeat(repeat);
                }
            });
            dialog.show();
        });

        //推送设置
        ClickUtils.applySingleDebouncing(mViewBinding.ivPushSwitch, (View v) -> {
            // Flips the flag between 1 and 0. A current value of 1 becomes 0, and any other value,
            // including 0, becomes 1.
            mViewModel.setPushMsg(mViewModel.smartSceneDetailModel.pushMsg == 1 ? 0 : 1);
        });

        // 保存
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, (View v) -> {
            // Branches on the entry mode read in initData. An enterType other than 1 or 2 makes
            // Save do nothing.
            if (mViewModel.enterType == 1) {
                // The name is trimmed before checking. For example, "  Night  " is saved as
                // "Night", and a name of only spaces becomes empty and fails the check below.
                String name = mViewBinding.etName.getText().toString().trim();
                AddSmartSceneViewModel.SmartSceneDetailModel smartSceneDetailModel = mViewModel.smartSceneDetailModel;
                smartSceneDetailModel.name = name;
                List<ConditionDetailListBean> triggerConditionDetailVOList = mViewModel.smartSceneDetailModel.triggerConditionDetailVOList;
                List<SmartActionListBean> actionVOList = mViewModel.smartSceneDetailModel.actionVOList;
                // Checks run in order: name, then trigger list, then action list. The first
                // failure shows its toast and stops. State conditions are optional, so an empty
                // state list passes.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getString(R.string.common_plant_please_input_name));
                    return;
                }
                if (triggerConditionDetailVOList == null || triggerConditionDetailVOList.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.common_please_add_conditions));
                    return;
                }
                if (actionVOList == null || actionVOList.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.common_please_add_execution_actions));
                    return;
                }

                // The three lists are sent as JSON strings through GsonUtils. The state list is
                // serialised and sent even when it has no entries.
                String triggerConditionDetailVOListStr = GsonUtils.toJson(smartSceneDetailModel.triggerConditionDetailVOList);
                String stateConditionDetailVOListStr = GsonUtils.toJson(smartSceneDetailModel.stateConditionDetailVOList);
                String actionVOListStr = GsonUtils.toJson(smartSceneDetailModel.actionVOList);

                // Arguments are positional: name, repeat, pushMsg, relationship, then the trigger,
                // state and action JSON.
                mViewModel.saveSmartAutoScene(smartSceneDetailModel.name
                        , smartSceneDetailModel.repeat
                        , smartSceneDetailModel.pushMsg
                        , smartSceneDetailModel.conditionStatusRelationship
                        , triggerConditionDetailVOListStr
                        , stateConditionDetailVOListStr
                        , actionVOListStr);

            } else if (mViewModel.enterType == 2) {
                // The edit path trims the name and serialises the lists the same way, but sends
                // them without the empty checks of the create path.
                String name = mViewBinding.etName.getText().toString().trim();
                mViewModel.smartSceneDetailModel.name = name;
                AddSmartSceneViewModel.SmartSceneDetailModel smartSceneDetailModel = mViewModel.smartSceneDetailModel;

                String triggerConditionDetailVOListStr = GsonUtils.toJson(smartSceneDetailModel.triggerConditionDetailVOList);
                String stateConditionDetailVOListStr = GsonUtils.toJson(smartSceneDetailModel.stateConditionDetailVOList);
                String actionVOListStr = GsonUtils.toJson(smartSceneDetailModel.actionVOList);

                // Uses updateSmartAutoScene with the same argument order as saveSmartAutoScene.
                mViewModel.updateSmartAutoScene(smartSceneDetailModel.name
                        , smartSceneDetailModel.repeat
                        , smartSceneDetailModel.pushMsg
                        , smartSceneDetailModel.conditionStatusRelationship
                        , triggerConditionDetailVOListStr
                        , stateConditionDetailVOListStr
                        , actionVOListStr);
            }
        });

        //触发条件适配器
        triggerConditionAdapter = new SmartAutoConditionAdapter();
        mViewBinding.rvContent1.setAdapter(triggerConditionAdapter);
        mViewBinding.rvContent1.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself when rows change. The list height
        // is set by the layout, not by the number of items.
        mViewBinding.rvContent1.setHasFixedSize(true);
        mViewBinding.rvContent1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below each row and no offset on the other sides. The same
                // decoration is repeated for the state and action lists.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Only a tap on the row's iv_more child is handled. It opens the Edit/Delete sheet for
        // trigger list code 1 at that row's position.
        triggerConditionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_more) {
                    ConditionDetailListBean bean = triggerConditionAdapter.getData().get(position);
                    showConditionMoreDialog(1, bean, position);
                }
            }
        });

        // Tapping a trigger row opens an editor chosen by categoryKeyFlag: "fixed_time" opens the
        // timing screen, "electricity_price" opens the price screen, and anything else opens the
        // generic condition detail. Each route gets the row position and bean, and
        // onSaveConditionEvent uses an event's pos to find the row to overwrite.
        triggerConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ConditionDetailListBean bean = triggerConditionAdapter.getData().get(position);
                String categoryKeyFlag = bean.getCategoryKeyFlag();
                // Comparing from the literal side means a null categoryKeyFlag does not throw and
                // falls through to the generic detail route.
                if ("fixed_time".equals(categoryKeyFlag)) {
                    RouteUtil.forwardSmartTimingSetting(mViewModel.plantUid, 1, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
                } else if ("electricity_price".equals(categoryKeyFlag)) {
                    RouteUtil.forwardSmartPriceSetting(mViewModel.plantUid, 1, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
                } else {
                    RouteUtil.forwardSmartConditionDetail(mViewModel.plantUid, 1, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
                }
            }
        });


        //状态条件适配器
        stateConditionAdapter = new SmartAutoConditionAdapter();
        mViewBinding.rvContent2.setAdapter(stateConditionAdapter);
        mViewBinding.rvContent2.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent2.setHasFixedSize(true);
        mViewBinding.rvContent2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Same iv_more handling as the trigger list, but with list code 2 so that a delete removes
        // from the state list.
        stateConditionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_more) {
                    ConditionDetailListBean bean = stateConditionAdapter.getData().get(position);
                    showConditionMoreDialog(2, bean, position);
                }
            }
        });
        // Same three-way routing by categoryKeyFlag as trigger rows, passing code 2 so the
        // editor's result is applied to the state list.
        stateConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ConditionDetailListBean bean = stateConditionAdapter.getData().get(position);
                String categoryKeyFlag = bean.getCategoryKeyFlag();
                if ("fixed_time".equals(categoryKeyFlag)) {
                    RouteUtil.forwardSmartTimingSetting(mViewModel.plantUid, 2, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
                } else if ("electricity_price".equals(categoryKeyFlag)) {
                    RouteUtil.forwardSmartPriceSetting(mViewModel.plantUid, 2, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
                } else {
                    RouteUtil.forwardSmartConditionDetail(mViewModel.plantUid, 2, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
                }
            }
        });


        //动作适配器
        actionAdapter = new SmartAutoActionAdapter();
        mViewBinding.rvContent3.setAdapter(actionAdapter);
        mViewBinding.rvContent3.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent3.setHasFixedSize(true);
        mViewBinding.rvContent3.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Opens the Edit/Delete sheet for the action at this position.
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_more) {
                    SmartActionListBean bean = actionAdapter.getData().get(position);
                    showActionMoreDialog(3, bean, position);
                }
            }
        });
        // Actions have a single editor, with no branch on category. It receives code 3, the device
        // fields, the position and the bean.
        actionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SmartActionListBean bean = actionAdapter.getData().get(position);
                RouteUtil.forwardSmartActionDetail(mViewModel.plantUid, 3, bean.getImgUrl(), bean.getDeviceName(), bean.getDeviceCategoryName(), bean.getSmartDeviceSn(), bean.getDeviceType(), true, position, bean);
            }
        });

        //场景详情返回

        mViewModel.smartDetailBean.observe(this, (AddSmartSceneViewModel.SmartSceneDetailModel model) -> {
            // A null model is ignored, leaving the form as it was.
            if (model == null) {
                return;
            }
            // sceneId is copied into the ViewModel because the condition routes pass
            // mViewModel.sceneId.
            mViewModel.sceneId = model.sceneId;

            // Setting the text fires the text watcher, so the model name is also refreshed from
            // here.
            mViewBinding.etName.setText(model.name);

            String repeat = model.repeat;
            // Repeat and relationship are stored as codes. getWeekName and getStatusName turn them
            // into the labels shown.
            mViewBinding.tvDay.setText(mViewModel.getWeekName(repeat));
            mViewBinding.tvStatusName.setText(mViewModel.getStatusName(this, model.conditionStatusRelationship));

            //推送消息
            mViewBinding.ivPushSwitch.setImageResource(model.pushMsg == 1 ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);

            List<ConditionDetailListBean> triggerConditionDetailVOList = model.triggerConditionDetailVOList;
            List<ConditionDetailListBean> stateConditionDetailVOList = model.stateConditionDetailVOList;
            List<SmartActionListBean> actionVOList = model.actionVOList;

            //已有触发条件时隐藏添加入口
            if (triggerConditionDetailVOList == null || triggerConditionDetailVOList.size() < 1) {
                // Null is treated the same as an empty list here and in both checks below.
                mViewBinding.clAdd1.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.clAdd1.setVisibility(View.GONE);
            }

            triggerConditionAdapter.setList(triggerConditionDetailVOList);

            // The state section and its list are shown only when state conditions exist. The
            // adapter is given the list only in that case.
            if (stateConditionDetailVOList == null || stateConditionDetailVOList.isEmpty()) {
                mViewBinding.clStatusView.setVisibility(View.GONE);
                mViewBinding.rvContent2.setVisibility(View.GONE);
            } else {
                mViewBinding.clStatusView.setVisibility(View.VISIBLE);
                mViewBinding.rvContent2.setVisibility(View.VISIBLE);
                stateConditionAdapter.setList(stateConditionDetailVOList);
            }
            // Runs after the state block and can override it. With no trigger conditions, the
            // state add entry, the relationship row and the state list are all hidden, even if
            // state conditions exist. For example, 0 triggers and 2 states leaves the state
            // section hidden.
            if (triggerConditionDetailVOList == null || triggerConditionDetailVOList.isEmpty()) {
                mViewBinding.clAdd2.setVisibility(View.GONE);
                mViewBinding.clStatusView.setVisibility(View.GONE);
                mViewBinding.rvContent2.setVisibility(View.GONE);
            } else {
                mViewBinding.clAdd2.setVisibility(View.VISIBLE);
                // The heading depends on the trigger count: more than one shows the "any condition
                // occurs" string, and exactly one shows the plain "if" string.
                if (triggerConditionDetailVOList.size() > 1) {
                    mViewBinding.tvTitle1.setText(getString(R.string.common_If_any_condition_occurs));
                } else {
                    mViewBinding.tvTitle1.setText(getString(R.string.common_if));

                }
            }
            // Actions are refreshed on every model without the visibility rules used for the
            // condition lists.
            actionAdapter.setList(actionVOList);
        });

        //保存结果：需设置电价时提示，否则返回上一页
        mViewModel.saveSmartAutoBean.observe(this, (SaveSmartAutoBean bean) -> {
                    // Status 1 or 2 keeps the user on this screen and shows the server message
                    // with a button that opens power price settings. Any other status posts
                    // SaveSmartSceneEvent and closes the screen. A null result does nothing.
                    if (bean != null) {
                        int status = bean.getStatus();
                        if (status == 1 || status == 2) {
                            new TipDialog(this)
                                    .setContent(bean.getMessage())
                                    .setConfirmString(getString(R.string.common_main_go_to_settings), (View v) -> {
                                        RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                                        return true;
                                    })
                                    .setCancelString(getString(R.string.common_cancel), null)
                                    .show();
                        } else {
                            //刷新界面
                            EventBusUtil.postEvent(new SaveSmartSceneEvent());
                            // Finishes whichever activity is on top at that moment, which is this
                            // one while it is in front.
                            ActivityUtils.getTopActivity().finish();
                        }
                    }
                }

        );

    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the extras "plant_uid", "enterType" and "smartAutoSceneId". A missing enterType
        // defaults to 1, so the screen opens in create mode.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        mViewModel.smartAutoSceneId = getIntent().getStringExtra("smartAutoSceneId");

        // Create mode hides the delete button and starts from the ViewModel's initial model. Edit
        // mode shows the button and loads the existing scene, which reaches the form through the
        // smartDetailBean observer.
        if (mViewModel.enterType == 1) {
            //新建
            mViewBinding.llDelete.setVisibility(View.GONE);// 删除
        } else if (mViewModel.enterType == 2) {
            //编辑
            mViewBinding.llDelete.setVisibility(View.VISIBLE);// 删除
            //根据ID获取场景详情
            mViewModel.findSmartAutoSceneDetailById();
        }
    }

    /**
     * Builds a bottom sheet with Edit and Delete for the condition at position. conditionType (1
     * for trigger, 2 for state) selects the list to change. The lambdas capture bean and position
     * as they were when the sheet opened.
     */
    private void showConditionMoreDialog(int conditionType, ConditionDetailListBean bean, int position) {
        List<BottomListDialog.ItemList> newData = new ArrayList<>();

        //修改
        newData.add(new BottomListDialog.ItemList(getString(R.string.common_edit), item -> {
            // Edit repeats the three-way categoryKeyFlag routing used for row taps, passing
            // conditionType through.
            String categoryKeyFlag = bean.getCategoryKeyFlag();
            if ("fixed_time".equals(categoryKeyFlag)) {
                RouteUtil.forwardSmartTimingSetting(mViewModel.plantUid, conditionType, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
            } else if ("electricity_price".equals(categoryKeyFlag)) {
                RouteUtil.forwardSmartPriceSetting(mViewModel.plantUid, conditionType, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
            } else {
                RouteUtil.forwardSmartConditionDetail(mViewModel.plantUid, conditionType, bean.categoryKeyFlag, bean.deviceCategoryName, true, mViewModel.sceneId, bean.conditionId, position, bean, bean.getImgUrl());
            }
            return true;
        }));
        //删除
        newData.add(new BottomListDialog.ItemList(getString(R.string.common_delete), item -> {
            // Delete removes by index from the model list and hands the list back to the ViewModel
            // so the form can redraw. A conditionType other than 1 or 2 removes nothing.
            if (conditionType == 1) {
                mViewModel.smartSceneDetailModel.triggerConditionDetailVOList.remove(position);
                mViewModel.setTriggerList(mViewModel.smartSceneDetailModel.triggerConditionDetailVOList);
            } else if (conditionType == 2) {
                mViewModel.smartSceneDetailModel.stateConditionDetailVOList.remove(position);
                mViewModel.setStateList(mViewModel.smartSceneDetailModel.stateConditionDetailVOList);
            }

            return true;
        }));

        // The cancel button is wired to this dialog's own dismiss, so the instance is created
        // before its options are set.
        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog
                .setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(newData)
                .show();

    }

    /**
     * Builds the same Edit/Delete sheet for the action at position.
     */
    private void showActionMoreDialog(int actionType, SmartActionListBean bean, int position) {
        List<BottomListDialog.ItemList> newData = new ArrayList<>();
        //修改
        newData.add(new BottomListDialog.ItemList(getString(R.string.common_edit), item -> {
            // Edit opens the same action detail route as a row tap, with code 3 and this row's
            // device fields.
            RouteUtil.forwardSmartActionDetail(mViewModel.plantUid, 3, bean.getImgUrl(), bean.getDeviceName(), bean.getDeviceCategoryName(), bean.getSmartDeviceSn(), bean.getDeviceType(), true, position, bean);
            return true;
        }));
        //删除
        newData.add(new BottomListDialog.ItemList(getString(R.string.common_delete), item -> {
            // Removes the action by its index when the sheet opened, then passes the shortened
            // list to setActionList.
            mViewModel.smartSceneDetailModel.actionVOList.remove(position);
            mViewModel.setActionList(mViewModel.smartSceneDetailModel.actionVOList);
            return true;
        }));

        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog
                .setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(newData)
                .show();

    }

    /**
     * Offers the two relationship codes "&" and "|" as options, each labelled by getStatusName.
     * The chosen option's tag goes to setConditionStatus.
     */
    private void showRelationshipDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener listener = (ClickListener<BottomListDialog.ItemList>) item -> {
            Object tag = item.getTag();
            // The cast holds because both items added below carry a String tag.
            String conditionStatus = (String) tag;
            mViewModel.setConditionStatus(conditionStatus);
            return true;
        };
        list.add(new BottomListDialog.ItemList(mViewModel.getStatusName(this, "&"), "&", listener));
        list.add(new BottomListDialog.ItemList(mViewModel.getStatusName(this, "|"), "|", listener));

        // Marks the currently stored relationship as preselected. If nothing matches, for example
        // when the relationship is null, pos stays -1. The loop does not break, but the two tags
        // differ, so at most one row matches.
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTag().equals(mViewModel.smartSceneDetailModel.conditionStatusRelationship)) {
                pos = i;
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog
                .setCancelString(getContext().getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(list)
                .setSelectPosition(pos)
                .show();
    }

    /**
     * Called on the main thread for each saved condition. An edit overwrites the fields of the
     * bean at pos in the list chosen by conditionType (1 or 2). Otherwise a new bean is filled and
     * appended. In both cases the list is handed back to the ViewModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveConditionEvent(SaveConditionEvent event) {
        if (event != null) {
            boolean isEdit = event.isEdit();
            int conditionType = event.getConditionType();
            int pos = event.getPos();
            SmartAutoSceneListBean sceneBean = event.getSceneBean();
            AppLog.d("jason", "SaveConditionEvent==111=sceneBean==" + sceneBean.toString());
            //是编辑
            if (isEdit) {
                //触发条件
                if (conditionType == 1) {
                    List<ConditionDetailListBean> triggerConditionDetailVOList = mViewModel.smartSceneDetailModel.triggerConditionDetailVOList;
                    // An edit aimed at a null or empty trigger list is dropped without touching
                    // the ViewModel.
                    if (triggerConditionDetailVOList == null || triggerConditionDetailVOList.isEmpty())
                        return;
                    // Only the entry whose index equals pos is changed. If pos is out of range,
                    // for example 5 in a list of 3, nothing changes, but the list is still
                    // republished.
                    for (int i = 0; i < triggerConditionDetailVOList.size(); i++) {
                        ConditionDetailListBean bean = triggerConditionDetailVOList.get(i);
                        if (i == pos) {
                            setConditionDetail( bean, sceneBean);
                        }
                    }
                    mViewModel.setTriggerList(triggerConditionDetailVOList);
                    //状态条件
                } else if (conditionType == 2) {
                    List<ConditionDetailListBean> stateConditionDetailVOList = mViewModel.smartSceneDetailModel.stateConditionDetailVOList;
                    // Unlike the trigger branch, an empty state list is skipped silently and the
                    // method continues to its end.
                    if (stateConditionDetailVOList != null && !stateConditionDetailVOList.isEmpty()) {
                        for (int i = 0; i < stateConditionDetailVOList.size(); i++) {
                            ConditionDetailListBean bean = stateConditionDetailVOList.get(i);
                            if (i == pos) {
                                setConditionDetail( bean, sceneBean);
                            }
                        }
                        mViewModel.setStateList(stateConditionDetailVOList);
                    }

                }

            } else {
                //触发类型
                if (conditionType == 1) {
                    // A fresh bean is filled, not the event's own object, so the model list holds
                    // beans of its own type built from the picker result.
                    List<ConditionDetailListBean> triggerConditionDetailVOList = mViewModel.smartSceneDetailModel.triggerConditionDetailVOList;
                    ConditionDetailListBean addBean = new ConditionDetailListBean();
                    setConditionDetail(addBean, sceneBean);

                    triggerConditionDetailVOList.add(addBean);
                    mViewModel.setTriggerList(triggerConditionDetailVOList);

                    //状态类型
                } else if (conditionType == 2) {
                    List<ConditionDetailListBean> stateConditionDetailVOList = mViewModel.smartSceneDetailModel.stateConditionDetailVOList;
                    ConditionDetailListBean addBean = new ConditionDetailListBean();
                    setConditionDetail(addBean, sceneBean);
                    stateConditionDetailVOList.add(addBean);
                    mViewModel.setStateList(stateConditionDetailVOList);
                }

            }

        }

    }

    /**
     * Copies twelve fields from the picker result onto the condition bean. conditionId goes to
     * both baseConditionId and conditionId, unit goes to both unit and baseConditionUnit, and
     * keyFlag and name go to the base fields. On an edit, any field not listed keeps its old
     * value.
     */
    private static void setConditionDetail( ConditionDetailListBean bean, SmartAutoSceneListBean sceneBean) {

        bean.setBaseConditionId(sceneBean.getConditionId());
        bean.setBaseConditionKeyFlag(sceneBean.getKeyFlag());
        bean.setBaseConditionName(sceneBean.getName());
        bean.setCategoryKeyFlag(sceneBean.getCategoryKeyFlag());
        bean.setConditionId(sceneBean.getConditionId());
        bean.setConditionSymbol(sceneBean.getConditionSymbol());
        bean.setConditionVal(sceneBean.getConditionVal());
        bean.setDeviceCategoryName(sceneBean.getDeviceCategoryName());
        bean.setDuration(sceneBean.getDuration());
        bean.setUnit(sceneBean.getUnit());

        bean.setBaseConditionUnit(sceneBean.getUnit());
        bean.setImgUrl(sceneBean.getImgUrl());
    }

    /**
     * Same edit-or-append pattern for the single action list. An edit overwrites the bean at pos,
     * a new result is copied into a fresh bean and appended, and either way the list goes back
     * through setActionList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveActionEvent(SaveActionEvent event) {
        if (event != null) {
            AppLog.d("jason","==onSaveActionEvent=" +event.getActionBean().toString());
            SmartActionListBean actionBean = event.getActionBean();
            boolean isEdit = event.isEdit();
            int pos = event.getPos();
            if (isEdit) {
                List<SmartActionListBean> actionVOList = mViewModel.smartSceneDetailModel.actionVOList;
                // An edit arriving while the action list is null or empty is ignored, and the
                // ViewModel is not called.
                if (actionVOList == null || actionVOList.isEmpty())
                    return;
                // Only index pos is overwritten. An out-of-range pos leaves every action
                // unchanged, but the list is still republished.
                for (int i = 0; i < actionVOList.size(); i++) {
                    SmartActionListBean bean = actionVOList.get(i);
                    if (i == pos) {
                        setActionDetail(bean, actionBean);
                    }
                }
                mViewModel.setActionList(actionVOList);
            } else {
                List<SmartActionListBean> actionVOList = mViewModel.smartSceneDetailModel.actionVOList;
                SmartActionListBean bean = new SmartActionListBean();
                setActionDetail(bean, actionBean);
                // Appends without checking the cap of 10. That cap is enforced only when the add
                // picker is opened from clAdd3.
                actionVOList.add(bean);
                mViewModel.setActionList(actionVOList);
            }
        }

    }

    /**
     * Copies eleven action fields onto the target. An edit updates the existing bean in place, and
     * an add fills a bean that the list then owns.
     */
    private static void setActionDetail(SmartActionListBean bean, SmartActionListBean actionBean) {

        bean.setBaseOptionStr(actionBean.getBaseOptionStr());
        bean.setAction(actionBean.getAction());
        bean.setActionName(actionBean.getActionName());
        bean.setDeviceCategoryId(actionBean.getDeviceCategoryId());
        bean.setDeviceCategoryKeyFlag(actionBean.getDeviceCategoryKeyFlag());
        bean.setDeviceCategoryName(actionBean.getDeviceCategoryName());
        bean.setDeviceName(actionBean.getDeviceName());
        bean.setDuration(actionBean.getDuration());
        bean.setDeviceType(actionBean.getDeviceType());
        bean.setSmartDeviceSn(actionBean.getSmartDeviceSn());
        bean.setImgUrl(actionBean.getImgUrl());
    }

}
