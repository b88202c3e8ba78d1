/*
 * Renders a list of remote device settings as RecyclerView rows, one layout and view holder per
 * operType, and sends edited values back through OnDeviceSetChangeListener. getItemViewType maps
 * each row's operType to a TYPE constant, onCreateViewHolder inflates the matching layout, and
 * each holder binds the bean and handles its own clicks. Choosers fetch option lists over the
 * network, write the pick into the bean's MenuMetaListBean tree and refresh the list. Save buttons
 * go through showNotice, which confirms (optionally storing a typed reason in actReason);
 * saveDataByType then flattens that tree into '|'-joined strings for saveData. Progress callbacks
 * bracket every request.
 */
package com.norverio.connection.net.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.LocalViewDeviceSetItem24LibBinding;
import com.norverio.connection.databinding.ViewDeviceSetItem23LibBinding;
import com.norverio.connection.databinding.ViewDeviceSetItem25LibBinding;
import com.norverio.connection.databinding.ViewDeviceSetItem26LibBinding;
import com.norverio.connection.databinding.ViewDeviceSetItem27LibBinding;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.net.adapter.net.RemoteItemAdapter;
import com.norverio.connection.net.adapter.viewholer.ItemViewHolder23;
import com.norverio.connection.net.adapter.viewholer.ItemViewHolder24;
import com.norverio.connection.net.adapter.viewholer.ItemViewHolder25;
import com.norverio.connection.net.adapter.viewholer.ItemViewHolder26;
import com.norverio.connection.net.adapter.viewholer.ItemViewHolder27;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.bean.DataList;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.net.response.GetParaComponentListResponse;
import com.norverio.connection.net.response.GetParaRemoteSettingCommonDataListResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.PassiveModeDialog;
import com.norverio.connection.widget.PopNetMultiSelectDialog;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.InputReasonDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 远程控制设置通用适配器
 */
public class NetDeviceSetDetailAdapter extends ListBaseAdapter<NetDeviceDataBean> {
    /**
     * Each TYPE constant equals its operType minus one, for example operType 7 gives TYPE7 = 6.
     * The same values are passed as dataType to getParaRemoteSettingCommonDataList, which picks
     * the dialog by them.
     */
    public static final int TYPE1 = 0;
    private static final int TYPE2 = 1;
    private static final int TYPE3 = 2;
    private static final int TYPE4 = 3;
    /**
     * There is no TYPE5, TYPE13, TYPE16, TYPE18 or TYPE23 constant. Rows with operType 5, 13, 16,
     * 18 or 23, or any operType above 28, get no branch in getItemViewType and fall through to
     * TYPE100, which shows an empty row.
     */
    private static final int TYPE6 = 5;
    public static final int TYPE7 = 6;
    private static final int TYPE8 = 7;
    private static final int TYPE9 = 8;
    private static final int TYPE10 = 9;
    private static final int TYPE11 = 10;
    private static final int TYPE12 = 11;
    private static final int TYPE14 = 13;
    private static final int TYPE15 = 14;
    private static final int TYPE17 = 16;
    private static final int TYPE19 = 18;
    private static final int TYPE20 = 19;
    private static final int TYPE21 = 20;
    private static final int TYPE22 = 21;
    /**
     * TYPE24 to TYPE28 are served by the binding-based holders ItemViewHolder23 to
     * ItemViewHolder27 from the viewholer package. Their class and layout numbers run one below
     * the constant's, for example TYPE24 uses view_device_set_item_23_lib and ItemViewHolder23.
     */
    private static final int TYPE24 = 23;
    private static final int TYPE25 = 24;
    private static final int TYPE26 = 25;
    private static final int TYPE27 = 26;
    private static final int TYPE28 = 27;
    /**
     * Fallback view type, used both for operTypes without a branch and for any exception thrown
     * while reading the row in getItemViewType. It inflates view_device_set_item_100_lib into a
     * holder whose bind does nothing.
     */
    private static final int TYPE100 = 99;

    /**
     * Created on first use and then reused for every multi-select in the list. Both
     * showMultiSelectDialog overloads reset its data and its click listener before each show, so a
     * single popup serves all rows without keeping the previous row's callbacks.
     */
    private PopNetMultiSelectDialog popMultiSelectDialog;
    /**
     * Receives progress and save calls. Of all the callers, only
     * getParaRemoteSettingCommonDataList checks it for null. findParaRemoteSettingComponentList,
     * every save encoder and ItemViewHolder1's dialogs call it directly, so it has to be set
     * before a row can load sub-parameters or save.
     */
    private OnDeviceSetChangeListener onDeviceSetChangeListener;
    /**
     * Read at the moment of each call and passed unchanged to both network requests and to
     * NetDeviceSetDetailActivity.launch, so pages opened from these rows keep the same
     * batch-setting mode as this list.
     */
    private boolean isParallelBatchSetting;

    /**
     * Reason typed into the reason dialog, forwarded as saveData's last argument
     * (focusActionContent). It is reset to empty at the start of showNotice and of the switch
     * click, and set only when a non-empty reason is confirmed. A save that goes through the plain
     * confirm dialog therefore sends an empty string.
     */
    private String actReason = "";

    /**
     * Holds the view most recently inflated for a TYPE1 row. Every other branch of
     * onCreateViewHolder inflates into a local variable of the same name instead, so this field
     * never refers to rows of other types.
     */
    private View itemView;

    public NetDeviceSetDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setParallelBatchSetting(boolean parallelBatchSetting) {
        isParallelBatchSetting = parallelBatchSetting;
    }

    public boolean isParallelBatchSetting() {
        return isParallelBatchSetting;
    }

    /**
     * Picks the layout and holder by the viewType that getItemViewType returned. Holders up to
     * ItemViewHolder22 find their views by id and read rows through getItem. ItemViewHolder4, 23,
     * 24 and 27 also receive this adapter, and 23 and 24 also receive the TYPE constant they were
     * created for. Any viewType without a branch, including TYPE100, reaches the empty layout at
     * the end.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE1) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_1_lib, parent, false);
            return new ItemViewHolder1(itemView);
        } else if (viewType == TYPE2) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_2_lib, parent, false);
            return new ItemViewHolder2(itemView);
        } else if (viewType == TYPE3) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_3_lib, parent, false);
            return new ItemViewHolder3(itemView);
        } else if (viewType == TYPE4) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_4_lib, parent, false);
            return new ItemViewHolder4(itemView, this);
        } else if (viewType == TYPE6) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_6_lib, parent, false);
            return new ItemViewHolder6(itemView);
        } else if (viewType == TYPE7) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_7_lib, parent, false);
            return new ItemViewHolder7(itemView);
        } else if (viewType == TYPE8) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_8_lib, parent, false);
            return new ItemViewHolder8(itemView);
        } else if (viewType == TYPE9) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_9_lib, parent, false);
            return new ItemViewHolder9(itemView);
        } else if (viewType == TYPE10) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_10_lib, parent, false);
            return new ItemViewHolder10(itemView);
        } else if (viewType == TYPE11) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_11_lib, parent, false);
            return new ItemViewHolder11(itemView);
        } else if (viewType == TYPE12) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_12_lib, parent, false);
            return new ItemViewHolder12(itemView);
        } else if (viewType == TYPE14) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_14_lib, parent, false);
            return new ItemViewHolder14(itemView);
        } else if (viewType == TYPE15) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_15_lib, parent, false);
            return new ItemViewHolder15(itemView);
        } else if (viewType == TYPE17) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_17_lib, parent, false);
            return new ItemViewHolder17(itemView);
        } else if (viewType == TYPE19) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_19_lib, parent, false);
            return new ItemViewHolder19(itemView);
        } else if (viewType == TYPE20) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_20_lib, parent, false);
            return new ItemViewHolder20(itemView);
        } else if (viewType == TYPE21) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_21_lib, parent, false);
            return new ItemViewHolder21(itemView);
        } else if (viewType == TYPE22) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_22_lib, parent, false);
            return new ItemViewHolder22(itemView);
        } else if (viewType == TYPE24) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_23_lib, parent, false);
            return new ItemViewHolder23(mContext, TYPE24, this, ViewDeviceSetItem23LibBinding.bind(itemView));
        } else if (viewType == TYPE25) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.local_view_device_set_item_24_lib, parent, false);
            return new ItemViewHolder24(mContext, TYPE25, this, LocalViewDeviceSetItem24LibBinding.bind(itemView));
        } else if (viewType == TYPE26) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_25_lib, parent, false);
            return new ItemViewHolder25(mContext, ViewDeviceSetItem25LibBinding.bind(itemView));
        } else if (viewType == TYPE27) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_26_lib, parent, false);
            return new ItemViewHolder26(mContext, ViewDeviceSetItem26LibBinding.bind(itemView));
        } else if (viewType == TYPE28) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_27_lib, parent, false);
            return new ItemViewHolder27(mContext, this, ViewDeviceSetItem27LibBinding.bind(itemView));
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_100_lib, parent, false);
        return new ItemViewHolder100(itemView);
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Holders defined in this class
     * take the position and look the bean up themselves; the binding-based holders from the
     * viewholer package are handed the bean directly. A holder class missing from this chain would
     * be left unbound.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder1) {
            ((ItemViewHolder1) holder).bind(position);
        } else if (holder instanceof ItemViewHolder2) {
            ((ItemViewHolder2) holder).bind(position);
        } else if (holder instanceof ItemViewHolder3) {
            ((ItemViewHolder3) holder).bind(position);
        } else if (holder instanceof ItemViewHolder4) {
            ((ItemViewHolder4) holder).bind(position);
        } else if (holder instanceof ItemViewHolder6) {
            ((ItemViewHolder6) holder).bind(position);
        } else if (holder instanceof ItemViewHolder7) {
            ((ItemViewHolder7) holder).bind(position);
        } else if (holder instanceof ItemViewHolder8) {
            ((ItemViewHolder8) holder).bind(position);
        } else if (holder instanceof ItemViewHolder9) {
            ((ItemViewHolder9) holder).bind(position);
        } else if (holder instanceof ItemViewHolder10) {
            ((ItemViewHolder10) holder).bind(position);
        } else if (holder instanceof ItemViewHolder11) {
            ((ItemViewHolder11) holder).bind(position);
        } else if (holder instanceof ItemViewHolder12) {
            ((ItemViewHolder12) holder).bind(position);
        } else if (holder instanceof ItemViewHolder14) {
            ((ItemViewHolder14) holder).bind(position);
        } else if (holder instanceof ItemViewHolder15) {
            ((ItemViewHolder15) holder).bind(position);
        } else if (holder instanceof ItemViewHolder17) {
            ((ItemViewHolder17) holder).bind(position);
        } else if (holder instanceof ItemViewHolder19) {
            ((ItemViewHolder19) holder).bind(position);
        } else if (holder instanceof ItemViewHolder20) {
            ((ItemViewHolder20) holder).bind(position);
        } else if (holder instanceof ItemViewHolder21) {
            ((ItemViewHolder21) holder).bind(position);
        } else if (holder instanceof ItemViewHolder22) {
            ((ItemViewHolder22) holder).bind(position);
        } else if (holder instanceof ItemViewHolder23) {
            ((ItemViewHolder23) holder).bind(getItem(position));
        } else if (holder instanceof ItemViewHolder24) {
            ((ItemViewHolder24) holder).bind(getItem(position));
        } else if (holder instanceof ItemViewHolder25) {
            ((ItemViewHolder25) holder).bind(getItem(position));
        } else if (holder instanceof ItemViewHolder26) {
            ((ItemViewHolder26) holder).bind(getItem(position));
        } else if (holder instanceof ItemViewHolder27) {
            ((ItemViewHolder27) holder).bind(getItem(position));
        } else if (holder instanceof ItemViewHolder100) {
            ((ItemViewHolder100) holder).bind(position);
        }
    }

    /**
     * Reads operType again in each branch until one matches; for example operType 7 returns TYPE7,
     * whose value is 6. The returned value decides both the layout in onCreateViewHolder and which
     * holder class onBindViewHolder later sees.
     */
    @Override
    public int getItemViewType(int position) {
        // Any exception while reading the row, for example when getItem returns null, is logged
        // and turns that row into the empty TYPE100 layout, so one malformed entry does not stop
        // the rest of the list from rendering.
        try {
            if (getItem(position).getOperType() == 1) {
                return TYPE1;
            } else if (getItem(position).getOperType() == 2) {
                return TYPE2;
            } else if (getItem(position).getOperType() == 3) {
                return TYPE3;
            } else if (getItem(position).getOperType() == 4) {
                return TYPE4;
            } else if (getItem(position).getOperType() == 6) {
                return TYPE6;
            } else if (getItem(position).getOperType() == 7) {
                return TYPE7;
            } else if (getItem(position).getOperType() == 8) {
                return TYPE8;
            } else if (getItem(position).getOperType() == 9) {
                return TYPE9;
            } else if (getItem(position).getOperType() == 10) {
                return TYPE10;
            } else if (getItem(position).getOperType() == 11) {
                return TYPE11;
            } else if (getItem(position).getOperType() == 12) {
                return TYPE12;
            } else if (getItem(position).getOperType() == 14) {
                return TYPE14;
            } else if (getItem(position).getOperType() == 15) {
                return TYPE15;
            } else if (getItem(position).getOperType() == 17) {
                return TYPE17;
            } else if (getItem(position).getOperType() == 19) {
                return TYPE19;
            } else if (getItem(position).getOperType() == 20) {
                return TYPE20;
            } else if (getItem(position).getOperType() == 21) {
                return TYPE21;
            } else if (getItem(position).getOperType() == 22) {
                return TYPE22;
            } else if (getItem(position).getOperType() == 24) {
                // The pair here is crossed: operType 26 maps to TYPE25 (value 24) and operType 25
                // maps to TYPE26 (value 25). For these two the constant's value is not operType
                // minus one, and the dataType TYPE25 used by the request handler belongs to
                // operType 26 rows.
                return TYPE24;
            } else if (getItem(position).getOperType() == 26) {
                return TYPE25;
            } else if (getItem(position).getOperType() == 25) {
                return TYPE26;
            } else if (getItem(position).getOperType() == 27) {
                return TYPE27;
            } else if (getItem(position).getOperType() == 28) {
                return TYPE28;
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            return TYPE100;
        }
        // Reached for operTypes without a branch, for example 5, 13 or 30, which all render as the
        // empty row.
        return TYPE100;
    }

    /**
     * Same request as below, but a choice never loads sub-parameters for TYPE25. Every other
     * dataType ignores that flag.
     */
    public void getParaRemoteSettingCommonDataList(int dataType, NetDeviceDataBean item, MenuMetaListBean detail, String param, String addressValue) {
        // Forwards with componentList false. Every caller in this class uses this overload,
        // passing param "0" for a row's top-level chooser and "1" for a chooser one level down,
        // and always an empty addressValue.
        getParaRemoteSettingCommonDataList(dataType, item, detail, param, addressValue, false);
    }

    /**
     * Fetches the option list for one menu entry on an IO thread and handles the result on the
     * main thread. The user id, token, device serial and plant id come from LocalAuthManager's
     * local user, the menu id from item. detail is the MenuMetaListBean the chosen option will be
     * written into; it may be item's first entry or a nested sub-entry. Progress is shown first
     * and hidden again in both onError and onNext; onCompleted does nothing.
     */
    public void getParaRemoteSettingCommonDataList(int dataType, NetDeviceDataBean item, MenuMetaListBean detail, String param,
                                                   String addressValue, boolean componentList) {
        if (onDeviceSetChangeListener != null) {
            onDeviceSetChangeListener.showProgress();
        }
        LocalNetManager.getParaRemoteSettingCommonDataList(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                item.getMenuId(), param, addressValue, LocalAuthManager.getInstance().getLocalUser().getPlantUid(), isParallelBatchSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetParaRemoteSettingCommonDataListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing failure the progress is hidden and a generic
                        // data-error toast shown; no dialog opens and detail keeps its current
                        // name and value.
                        AppLog.e(e.toString());
                        if (onDeviceSetChangeListener != null) {
                            onDeviceSetChangeListener.hideProgress();
                        }
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    @Override
                    public void onNext(GetParaRemoteSettingCommonDataListResponse response) {
                        // Progress is hidden before the result is examined, so the spinner is gone
                        // before any picker or popup opens.
                        if (onDeviceSetChangeListener != null) {
                            onDeviceSetChangeListener.hideProgress();
                        }
                        // Success requires error_code to be exactly "0". For any other code the
                        // server's error_msg is toasted when it is present, otherwise the generic
                        // data-error text is shown, and no dialog opens.
                        if (response != null && response.getError_code().equals("0")) {
                            // dataType holds the TYPE constant of the calling holder, which is
                            // operType minus one. TYPE3, TYPE9 and TYPE24 open a plain picker.
                            // TYPE12, TYPE14, TYPE15, TYPE20, TYPE21 and TYPE22 open a picker
                            // whose choice then loads sub-parameters. TYPE6 opens the
                            // multi-select popup. Any other dataType drops a successful
                            // response without showing anything.
                            if (dataType == TYPE3 || dataType == TYPE9 || dataType == TYPE24) {
                                showSingeDialog(false, item, detail, response.getData());
                            } else if (dataType == TYPE12 || dataType == TYPE14 || dataType == TYPE15) {
                                showSingeDialog(true, item, detail, response.getData());
                            } else if (dataType == TYPE20 || dataType == TYPE21 || dataType == TYPE22) {
                                showSingeDialog(true, item, detail, response.getData());
                            } else if (dataType == TYPE6) {
                                showMultiSelectDialog(item, response.getData());
                            } else if (dataType == TYPE25) {
                                // TYPE25 is the only type where the caller decides
                                // whether a choice loads sub-parameters, which is why the
                                // six-argument overload exists.
                                showSingeDialog(componentList, item, detail, response.getData());
                            }
                        } else {
                            if (response != null && !TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            } else {
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                        }
                    }
                });
    }

    /**
     * 二级联动，按所选组件加载下级参数
     */
    public void findParaRemoteSettingComponentList(NetDeviceDataBean item, MenuMetaListBean detail, String componentId) {
        // Requests the sub-parameters of the component just picked, keyed by item's communication
        // address, item's menu id and the chosen componentId, plus the same session fields as the
        // option-list request. The listener is called here and in both callbacks without a null
        // check, so a listener must already be set.
        onDeviceSetChangeListener.showProgress();
        LocalNetManager.findParaRemoteSettingComponentList(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                item.getCommAddress(), item.getMenuId(), componentId, LocalAuthManager.getInstance().getLocalUser().getPlantUid(), isParallelBatchSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetParaComponentListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure detail keeps the name and value the picker just wrote
                        // into it, together with its previous sub-list.
                        AppLog.e("onError=>" + e.toString());
                        onDeviceSetChangeListener.hideProgress();
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    @Override
                    public void onNext(GetParaComponentListResponse response) {
                        onDeviceSetChangeListener.hideProgress();
                        // This first refresh runs whatever the response, so the newly picked name
                        // appears in the row even when loading the sub-parameters fails.
                        notifyDataSetChanged();
                        if (response != null && response.getError_code().equals("0")) {
                            // Replaces detail's whole sub-list with the server's list, so the
                            // previous sub-entries are dropped from the bean. The following
                            // refresh makes holders rebuild their nested views and edit fields
                            // from the new list.
                            detail.setMenuMetaDetailList(response.getData());
                            notifyDataSetChanged();
                        } else {
                            if (response != null && !TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            } else {
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                        }
                    }
                });
    }


    /**
     * 点击弹出单选框
     */
    private void showSingeDialog(boolean isComponentList, NetDeviceDataBean item, MenuMetaListBean detail, List<DataList> dataList) {
        // The picker opens at index 0 whatever detail currently holds. On a pick, the option's
        // name and value are written into detail, which is the bean the row renders from. With
        // isComponentList the refresh is left to findParaRemoteSettingComponentList, which loads
        // the option's sub-parameters by its componentId; otherwise the whole list refreshes at
        // once and shows the new name.
        ViewUtils.showSingerPicker(mContext, dataList, 0, (index, t) -> {
            try {
                AppLog.e("index:" + index + ",item.getName():" + t.getName() + ",item.getValue():" + t.getValue());
                detail.setActualName(t.getName());
                detail.setActualVal(t.getValue());
                if (isComponentList) {
                    findParaRemoteSettingComponentList(item, detail, t.getComponentId());
                } else {
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }).show();
    }


    /**
     * 多选框
     */
    private void showMultiSelectDialog(NetDeviceDataBean item, List<DataList> dataList) {
        // Used for TYPE6 rows, where the options belong to the whole NetDeviceDataBean. Confirm
        // dismisses the popup and refreshes the whole list so the row's comma-joined selection
        // text is rebuilt; cancel only dismisses. The listener is replaced on every call, so it
        // never refers to a row shown earlier.
        if (popMultiSelectDialog == null) {
            popMultiSelectDialog = new PopNetMultiSelectDialog(mContext);
        }
        popMultiSelectDialog.setDataList(item, dataList);
        popMultiSelectDialog.setOnItemClickListener(new PopNetMultiSelectDialog.OnChooseClickListener() {
            @Override
            public void onConfirm() {
                popMultiSelectDialog.dismiss();
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                popMultiSelectDialog.dismiss();
            }
        });
        // Showing is skipped when the popup is already open, so a second tap while it is visible
        // only swaps its data and listener. It is anchored at the bottom, centred horizontally, on
        // the view with id recyclerView_list, which has to exist in mContext's layout.
        if (!popMultiSelectDialog.isShowing()) {
            popMultiSelectDialog.showAtLocation((View) mContext.findViewById(R.id.recyclerView_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 多选框
     */
    private void showMultiSelectDialog(MenuMetaListBean item, List<DataList> dataList) {
        // Same flow as the overload above, but tied to one MenuMetaListBean. ItemViewHolder21 uses
        // it for its third chooser, with options built from that bean's children.
        if (popMultiSelectDialog == null) {
            popMultiSelectDialog = new PopNetMultiSelectDialog(mContext);
        }
        popMultiSelectDialog.setDataList(item, dataList);
        popMultiSelectDialog.setOnItemClickListener(new PopNetMultiSelectDialog.OnChooseClickListener() {
            @Override
            public void onConfirm() {
                popMultiSelectDialog.dismiss();
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                popMultiSelectDialog.dismiss();
            }
        });
        if (!popMultiSelectDialog.isShowing()) {
            popMultiSelectDialog.showAtLocation((View) mContext.findViewById(R.id.recyclerView_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * 提示框和填原因弹窗
     */
    public void showNotice(int type, NetDeviceDataBean item) {
        // type is the row's TYPE constant and is handed unchanged to saveDataByType. Clearing
        // actReason first means a reason typed for an earlier save is never sent with this one.
        AppLog.e("itemType:" + type);
        actReason = "";
        // Rows that need a reason ask for one in the reason dialog; others show a confirm dialog
        // with the item's window title and red warning text, which cannot be dismissed by touching
        // outside. In both paths only confirm saves; cancel sends nothing and leaves the bean as
        // it is.
        if (item.isNeedReason()) {
            showReasonDialog(item.getWindowTitle(), () -> saveDataByType(type, item), () -> {
                // 取消按钮的回调，不做任何操作
            });
        } else {
            new GoodAlertDialog(mContext)
                    .builder()
                    .setTitle(item.getWindowTitle())
                    .setMsg(item.getWindowRedMsg())
                    .setMsgColor(R.color.red_FF4845)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(mContext.getString(R.string.local_confirm), v -> saveDataByType(type, item))
                    .setNegativeButton(R.string.local_cancel, v -> {
                        // 取消按钮的回调，不做任何操作
                    })
                    .show();
        }
    }

    /**
     * 显示填写原因的弹窗
     *
     * @param title
     * @param positiveAction 确认按钮的回调
     * @param negativeAction 取消按钮的回调
     */
    private void showReasonDialog(String title, Runnable positiveAction, Runnable negativeAction) {
        // Confirm receives the typed reason. An empty reason shows a toast, returns false and does
        // not run positiveAction. Otherwise the reason is stored in actReason before
        // positiveAction runs, which matters because every save encoder reads actReason at that
        // moment, and true is returned.
        InputReasonDialog inputReasonDialog = new InputReasonDialog(mContext);
        inputReasonDialog.setTitleString(title)
                .setReasonTipString(mContext.getString(R.string.local_reason))
                .setCancelString(mContext.getString(R.string.local_cancel), (v) -> negativeAction.run())
                .setConfirmString(mContext.getString(R.string.local_confirm), (reason) -> {
                    if (!TextUtils.isEmpty(reason)) {
                        actReason = reason;
                        positiveAction.run();
                        return true;
                    } else {
                        ToastUtils.showShort(R.string.local_please_input_reason);
                        return false;
                    }
                })
                .show();
    }

    /**
     * 根据不同类型保存数据
     *
     * @param itemType 数据类型
     * @param item     数据对象
     */
    private void saveDataByType(int itemType, NetDeviceDataBean item) {
        // Routes a confirmed save to the encoder matching the row's layout; each encoder ends in
        // at most one saveData call, and none when its validation stops early. TYPE1 is absent
        // because its switch saves directly, and TYPE10, TYPE11, TYPE17 and TYPE19 rows never call
        // showNotice. Any type not listed does nothing.
        try {
            switch (itemType) {
                case TYPE2:
                case TYPE3:
                case TYPE7:
                case TYPE9:
                case TYPE14:
                    // Single-value rows: only the first entry's actualVal is sent, under the row's
                    // own address, transfer id and component id. Any sub-entries of that first
                    // entry are not sent, which is why TYPE14's image list never reaches the
                    // device.
                    MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0);
                    onDeviceSetChangeListener.saveData(item.getCommAddress(), menuMetaListBean.getActualVal(),
                            item.getTransferId(), item.getComponentId(), item.getCountdown(), item.getCountdownMsg(),
                            actReason);
                    break;
                case TYPE4:
                    saveMultiParamData(item);
                    break;
                case TYPE6:
                    saveOneToMultiParamData(item);
                    break;
                case TYPE8:
                    saveMoreAddressParamData(item);
                    break;
                case TYPE12:
                case TYPE20:
                case TYPE21:
                case TYPE22:
                    saveOneForMoreAddressParamData(item);
                    break;
                case TYPE15:
                    saveOneForWorkDaysParamData(item);
                    break;
                case TYPE24:
                    saveParam(item);
                    break;
                case TYPE25:
                    saveSmartLoadParamData(item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions from the branches without their own handling are only logged here, with
            // no toast and no save. Examples are an empty menu list in the single-value case or a
            // null menu list in saveOneToMultiParamData.
            AppLog.e(e.toString());
        }
    }

    /**
     * 第一项及其所有嵌套下级的参数一起保存
     */
    private void saveParam(NetDeviceDataBean item) {
        // TYPE24 encoder. The first entry opens each of the four strings, then addParam appends
        // its whole subtree depth-first. Example: first entry A=1 with children B=2 (which has
        // child C=3) and D=4 gives commAddress "A|B|C|D" and actualVal "1|2|3|4". Entries after
        // the first in the menu list are not sent.
        try {
            StringBuilder commAddress = new StringBuilder();
            StringBuilder actualVal = new StringBuilder();
            StringBuilder componentId = new StringBuilder();
            StringBuilder transferId = new StringBuilder();

            MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0);

            commAddress.append(menuMetaListBean.getCommAddress());
            actualVal.append(menuMetaListBean.getActualVal());
            componentId.append(menuMetaListBean.getComponentId());
            transferId.append(menuMetaListBean.getTransferId());

            List<MenuMetaListBean> menuMetaDetailList = menuMetaListBean.getMenuMetaDetailList();
            if (menuMetaDetailList != null && !menuMetaDetailList.isEmpty()) {
                addParam(menuMetaDetailList, commAddress, actualVal, componentId, transferId);
            }

            onDeviceSetChangeListener.saveData(commAddress.toString(), actualVal.toString(), transferId.toString(),
                    componentId.toString(), item.getCountdown(), item.getCountdownMsg(), actReason);
        } catch (Exception e) {
            // Any failure while building, such as an empty menu list, shows the set-failed toast
            // and sends nothing.
            ToastUtils.showShort(R.string.local_set_failed);
            AppLog.e(e.toString());
        }
    }

    /**
     * 列表上的参数 可能有嵌套，递归拼接
     */
    private void addParam(List<MenuMetaListBean> itemMetaList, StringBuilder commAddress, StringBuilder actualVal,
                          StringBuilder componentId, StringBuilder transferId) {
        // Recursive pre-order walk: each entry is appended before its own children, every field
        // prefixed by '|', so the four strings always gain the same number of segments. Empty
        // componentId and transferId become empty segments instead of being skipped, keeping
        // positions aligned across the strings. A null or empty list adds nothing and ends that
        // branch of the walk.
        if (itemMetaList != null && !itemMetaList.isEmpty()) {
            for (int m = 0; m < itemMetaList.size(); m++) {
                MenuMetaListBean menuMetaDetailListBean = itemMetaList.get(m);
                commAddress.append("|").append(menuMetaDetailListBean.getCommAddress());
                actualVal.append("|").append(menuMetaDetailListBean.getActualVal());
                componentId.append("|").append(TextUtils.isEmpty(menuMetaDetailListBean.getComponentId()) ? "" : menuMetaDetailListBean.getComponentId());
                transferId.append("|").append(TextUtils.isEmpty(menuMetaDetailListBean.getTransferId()) ? "" : menuMetaDetailListBean.getTransferId());
                addParam(menuMetaDetailListBean.getMenuMetaDetailList(), commAddress, actualVal, componentId, transferId);
            }
        }
    }

    /**
     * 只与第一项的列表有关,返回所有的参数
     */
    private void saveOneForWorkDaysParamData(NetDeviceDataBean item) {
        // TYPE15 encoder for the charge and discharge setting. The head is the mode entry, and
        // what follows depends on the shape of its sub-list, mirroring the panels ItemViewHolder15
        // chooses. A validation failure toasts and returns before saveData, so nothing is sent for
        // that tap.
        try {
            StringBuilder commAddress = new StringBuilder();
            StringBuilder actualVal = new StringBuilder();
            StringBuilder componentId = new StringBuilder();
            StringBuilder transferId = new StringBuilder();

            // An empty menu list throws at get(0) and ends in the set-failed toast below.
            List<MenuMetaListBean> meneMetaList = item.getMenuMetaList();
            commAddress.append(meneMetaList.get(0).getCommAddress());
            actualVal.append(meneMetaList.get(0).getActualVal());
            componentId.append(meneMetaList.get(0).getComponentId());
            transferId.append(meneMetaList.get(0).getTransferId());

            List<MenuMetaListBean> meneMetaDetailList = meneMetaList.get(0).getMenuMetaDetailList();
            if (!meneMetaList.isEmpty()) {
                // Period shape: the sub-list has more than one entry and entry 1 has children, as
                // the charge groups at indexes 1 to 7 and discharge groups at 8 to 14 do. Any
                // other non-empty sub-list, for example the passive or backup shapes when their
                // entry 1 has no children, takes the flat branch further down.
                if (meneMetaDetailList != null && !meneMetaDetailList.isEmpty() && meneMetaDetailList.size() > 1
                        && meneMetaDetailList.get(1).getMenuMetaDetailList() != null && !meneMetaDetailList.get(1).getMenuMetaDetailList().isEmpty()) {
                    AppLog.e("工作模式分时电价保存：" + meneMetaDetailList.size());
                    // With 17 sub-entries, entries 15 and 16 hold the two peak-shaving edit values
                    // and are appended right after the head, before the period groups. Example:
                    // head M=2 with edits P=30 and Q=40 starts the strings as "M|P|Q" and
                    // "2|30|40".
                    if (meneMetaDetailList.size() == 17) {
                        for (int m = 15; m < 17; m++) {
                            MenuMetaListBean meneMetaSubListBean = meneMetaDetailList.get(m);
                            commAddress.append("|").append(meneMetaDetailList.get(m).getCommAddress());
                            actualVal.append("|").append(meneMetaSubListBean.getActualVal());
                            componentId.append("|").append(TextUtils.isEmpty(meneMetaDetailList.get(m).getComponentId())
                                    ? "" : meneMetaDetailList.get(m).getComponentId());
                            transferId.append("|").append(TextUtils.isEmpty(meneMetaDetailList.get(m).getTransferId())
                                    ? "" : meneMetaDetailList.get(m).getTransferId());
                        }
                    }
                    // Walks every sub-entry from index 1 and sends the children of each group not
                    // marked hidden by ifShow "0". A child whose value is empty or equals the
                    // literal "0,0,0,0,0,0,0" aborts the whole save with a toast, even if earlier
                    // groups were already appended.
                    for (int x = 1; x < meneMetaDetailList.size(); x++) {
                        // ifShow 为 "0" 的分组跳过
                        if ("0".equals(meneMetaDetailList.get(x).getIfShow())) {
                            continue;
                        }
                        for (int y = 0; y < meneMetaDetailList.get(x).getMenuMetaDetailList().size(); y++) {
                            MenuMetaListBean meneMetaXYListBean = meneMetaDetailList.get(x).getMenuMetaDetailList().get(y);
                            AppLog.e("getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                            if (TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                    || "0,0,0,0,0,0,0".equals(meneMetaXYListBean.getActualVal())) {
                                ToastUtils.showShort(R.string.local_setting_param_isNull);
                                return;
                            } else {
                                // Consecutive children with the same address are joined by '_' in
                                // all four strings; a change of address starts a new '|' segment.
                                // Example: children at addresses 100, 100, 101 with values 08:00,
                                // 10:00, 5 append "|100_100|101" and "|08:00_10:00|5".
                                if (y > 0) {
                                    if (meneMetaXYListBean.getCommAddress().equals(
                                            meneMetaDetailList.get(x).getMenuMetaDetailList().get(y - 1).getCommAddress())) {
                                        AppLog.e("j > 0,地址相同用_,getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                                        commAddress.append("_").append(meneMetaXYListBean.getCommAddress());
                                        actualVal.append("_").append(TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                                ? "0" : meneMetaXYListBean.getActualVal());
                                        componentId.append("_").append(TextUtils.isEmpty(meneMetaXYListBean.getComponentId())
                                                ? "" : meneMetaXYListBean.getComponentId());
                                        transferId.append("_").append(TextUtils.isEmpty(meneMetaXYListBean.getTransferId())
                                                ? "" : meneMetaXYListBean.getTransferId());
                                    } else {
                                        AppLog.e("j > 0,地址不同用,getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                                        commAddress.append("|").append(meneMetaXYListBean.getCommAddress());
                                        actualVal.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                                ? "0" : meneMetaXYListBean.getActualVal());
                                        componentId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getComponentId())
                                                ? "" : meneMetaXYListBean.getComponentId());
                                        transferId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getTransferId())
                                                ? "" : meneMetaXYListBean.getTransferId());
                                    }
                                } else {
                                    // The first child of each group always opens a new '|'
                                    // segment, even when its address equals that of the last child
                                    // of the previous group, because the comparison only looks
                                    // inside one group.
                                    AppLog.e("j = 0,地址不同用,getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                                    commAddress.append("|").append(meneMetaXYListBean.getCommAddress());
                                    actualVal.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                            ? "0" : meneMetaXYListBean.getActualVal());
                                    componentId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getComponentId())
                                            ? "" : meneMetaXYListBean.getComponentId());
                                    transferId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getTransferId())
                                            ? "" : meneMetaXYListBean.getTransferId());
                                }
                            }

                        }
                    }
                } else if (!meneMetaList.isEmpty() && meneMetaDetailList != null && !meneMetaDetailList.isEmpty()) {
                    // Flat shape: each sub-entry is appended once with '|', without looking at its
                    // children and without the empty-value check of the period branch. An empty or
                    // null sub-list sends the head alone.
                    AppLog.e("工作模式其他模式保存：" + meneMetaDetailList.size());
                    for (int x = 0; x < meneMetaDetailList.size(); x++) {
                        MenuMetaListBean meneMetaSubListBean = meneMetaDetailList.get(x);
                        commAddress.append("|").append(meneMetaDetailList.get(x).getCommAddress());
                        actualVal.append("|").append(meneMetaSubListBean.getActualVal());
                        componentId.append("|").append(TextUtils.isEmpty(meneMetaDetailList.get(x).getComponentId())
                                ? "" : meneMetaDetailList.get(x).getComponentId());
                        transferId.append("|").append(TextUtils.isEmpty(meneMetaDetailList.get(x).getTransferId())
                                ? "" : meneMetaDetailList.get(x).getTransferId());
                    }
                }
            }

            // Reached only when no child failed validation; actReason is read here, after any
            // reason dialog has stored it.
            onDeviceSetChangeListener.saveData(commAddress.toString(), actualVal.toString(), transferId.toString(),
                    componentId.toString(), item.getCountdown(), item.getCountdownMsg(), actReason);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_set_failed);
            AppLog.e(e.toString());
        }
    }


    /**
     * 只与第一项的列表有关,返回其两级下级的所有参数
     */
    private void saveOneForMoreAddressParamData(NetDeviceDataBean item) {
        // Encoder for TYPE12, TYPE20, TYPE21 and TYPE22: the head, then each sub-entry followed by
        // its own children, all '|'-joined, exactly two levels deep; deeper descendants are not
        // sent. Example: head A=1 with sub-entries B=2 (child C=3) and D=4 (no children) gives
        // "A|B|C|D" and "1|2|3|4".
        try {
            StringBuilder commAddress = new StringBuilder();
            StringBuilder actualVal = new StringBuilder();
            StringBuilder componentId = new StringBuilder();
            StringBuilder transferId = new StringBuilder();

            List<MenuMetaListBean> meneMetaList = item.getMenuMetaList();
            commAddress.append(meneMetaList.get(0).getCommAddress());
            actualVal.append(meneMetaList.get(0).getActualVal());
            componentId.append(meneMetaList.get(0).getComponentId());
            transferId.append(meneMetaList.get(0).getTransferId());

            List<MenuMetaListBean> meneMetaDetailList = meneMetaList.get(0).getMenuMetaDetailList();
            if (!meneMetaList.isEmpty() && meneMetaDetailList != null && !meneMetaDetailList.isEmpty()) {
                for (int x = 0; x < meneMetaDetailList.size(); x++) {
                    MenuMetaListBean meneMetaSubListBean = meneMetaDetailList.get(x);
                    commAddress.append("|").append(meneMetaSubListBean.getCommAddress());
                    actualVal.append("|").append(meneMetaSubListBean.getActualVal());
                    componentId.append("|").append(TextUtils.isEmpty(meneMetaSubListBean.getComponentId())
                            ? "" : meneMetaSubListBean.getComponentId());
                    transferId.append("|").append(TextUtils.isEmpty(meneMetaSubListBean.getTransferId())
                            ? "" : meneMetaSubListBean.getTransferId());

                    // Each sub-entry needs a non-null child list, possibly empty. A null one
                    // throws, which ends in the set-failed toast with nothing sent; an empty one
                    // just adds no segments.
                    List<MenuMetaListBean> meneMetaSubDetailList = meneMetaSubListBean.getMenuMetaDetailList();
                    for (int y = 0; y < meneMetaSubDetailList.size(); y++) {
                        MenuMetaListBean meneMetaXYListBean = meneMetaSubDetailList.get(y);
                        commAddress.append("|").append(meneMetaXYListBean.getCommAddress());
                        actualVal.append("|").append(meneMetaXYListBean.getActualVal());
                        componentId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getComponentId())
                                ? "" : meneMetaXYListBean.getComponentId());
                        transferId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getTransferId())
                                ? "" : meneMetaXYListBean.getTransferId());
                    }
                }
            }
            Log.i("woaini",GsonUtils.toJson(meneMetaList)+"==1=====");

            Log.i("woaini",GsonUtils.toJson(meneMetaDetailList)+"====2===");

            Log.i("woaini",commAddress.toString()+"==="+
                    actualVal.toString()+"====="+
                    transferId.toString()+"===="+
                    componentId.toString());


            // componentId keeps its separators even when every id is empty, so its segment count
            // matches commAddress's.
            onDeviceSetChangeListener.saveData(commAddress.toString(), actualVal.toString(), transferId.toString(),
                    componentId.toString(), item.getCountdown(), item.getCountdownMsg(), actReason);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_set_failed);
            AppLog.e(e.toString());
        }
    }

    /**
     * 每一项各自的地址和值用 | 拼接
     */
    private void saveMoreAddressParamData(NetDeviceDataBean item) {
        // TYPE8 encoder: each top-level entry contributes one segment, with '|' only between
        // entries. Example: entries (A, 1, t1) and (B, 2, no transfer id) give "A|B", "1|2" and
        // "t1|". componentId stays empty, and a null or empty list sends empty address, value and
        // transfer strings.
        try {
            StringBuilder commAddress = new StringBuilder();
            StringBuilder actualVal = new StringBuilder();
            StringBuilder componentId = new StringBuilder();
            StringBuilder transferId = new StringBuilder();

            List<MenuMetaListBean> meneMetaList = item.getMenuMetaList();
            if (meneMetaList != null && !meneMetaList.isEmpty()) {
                for (int x = 0; x < meneMetaList.size(); x++) {
                    MenuMetaListBean menuMetaListBean=meneMetaList.get(x);
                    if(x>0){
                        commAddress.append("|");
                        actualVal.append("|");
                        transferId.append("|");
                    }
                    commAddress.append(menuMetaListBean.getCommAddress());
                    actualVal.append(menuMetaListBean.getActualVal());
                    transferId.append(TextUtils.isEmpty(menuMetaListBean.getTransferId())
                            ? "" : menuMetaListBean.getTransferId());
                }
            }
            onDeviceSetChangeListener.saveData(commAddress.toString(), actualVal.toString(), transferId.toString(),
                    componentId.toString(), item.getCountdown(), item.getCountdownMsg(), actReason);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_set_failed);
            AppLog.e(e.toString());
        }
    }

    /**
     * 所有项的值直接拼接后按本项地址保存
     */
    private void saveOneToMultiParamData(NetDeviceDataBean item) {
        // TYPE6 encoder: the values of all entries are concatenated with no separator and sent
        // under the row's own address. Example: values "1", "0", "1" give "101". There is no try
        // here, so a null list throws into saveDataByType's catch, which logs it without a toast.
        StringBuilder stringBuilder = new StringBuilder();
        List<MenuMetaListBean> menuMetaList = item.getMenuMetaList();
        for (int n = 0; n < menuMetaList.size(); n++) {
            stringBuilder.append(menuMetaList.get(n).getActualVal());
        }

        onDeviceSetChangeListener.saveData(item.getCommAddress(), stringBuilder.toString(), item.getTransferId(),
                item.getComponentId(), item.getCountdown(), item.getCountdownMsg(), actReason);
    }

    /**
     * TYPE4 encoder: all entry values joined by commas under the row's own address, for example
     * "3", "5" and "1" give "3,5,1". ItemViewHolder4 has already rejected an empty value before
     * confirming. Failures here are logged only, without a toast.
     */
    private void saveMultiParamData(NetDeviceDataBean item) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            List<MenuMetaListBean> menuMetaList = item.getMenuMetaList();
            for (int n = 0; n < menuMetaList.size(); n++) {
                if (n == 0) {
                    stringBuilder.append(menuMetaList.get(n).getActualVal());
                } else {
                    stringBuilder.append(",").append(menuMetaList.get(n).getActualVal());
                }
            }
            onDeviceSetChangeListener.saveData(item.getCommAddress(), stringBuilder.toString(), item.getTransferId(),
                    item.getComponentId(), item.getCountdown(), item.getCountdownMsg(), actReason);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * TYPE25 encoder. The head is the first entry and its sub-list decides the rest. With 7
     * sub-entries, shown groups 4 to 6 are validated and sent with the '_'/'|' joining rule, then
     * entries 1 to 3 with their descendants. With 5, entry 4 is always sent and entries 1 to 3
     * only when entry 4's value is neither empty nor "0". Sub-entry 0 is never sent, and any other
     * size sends the head alone.
     */
    private void saveSmartLoadParamData(NetDeviceDataBean item) {
        try {
            StringBuilder commAddress = new StringBuilder();
            StringBuilder actualVal = new StringBuilder();
            StringBuilder componentId = new StringBuilder();
            StringBuilder transferId = new StringBuilder();

            List<MenuMetaListBean> meneMetaList = item.getMenuMetaList();
            commAddress.append(meneMetaList.get(0).getCommAddress());
            actualVal.append(meneMetaList.get(0).getActualVal());
            componentId.append(meneMetaList.get(0).getComponentId());
            transferId.append(meneMetaList.get(0).getTransferId());

            List<MenuMetaListBean> meneMetaDetailList = meneMetaList.get(0).getMenuMetaDetailList();
            if (!meneMetaList.isEmpty() && meneMetaDetailList != null && !meneMetaDetailList.isEmpty()) {
                if (meneMetaDetailList.size() == 7) {
                    // Groups 4 to 6 are written first, so their segments precede those of entries
                    // 1 to 3 in the output. A child whose value is empty or equals "0,0,0,0,0,0,0"
                    // aborts the save with a toast.
                    for (int x = 4; x < 7; x++) {
                        // ifShow 为 "0" 的分组跳过
                        if ("0".equals(meneMetaDetailList.get(x).getIfShow())) {
                            continue;
                        }
                        for (int y = 0; y < meneMetaDetailList.get(x).getMenuMetaDetailList().size(); y++) {
                            MenuMetaListBean meneMetaXYListBean = meneMetaDetailList.get(x).getMenuMetaDetailList().get(y);
                            AppLog.e("getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                            if (TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                    || "0,0,0,0,0,0,0".equals(meneMetaXYListBean.getActualVal())) {
                                ToastUtils.showShort(R.string.local_setting_param_isNull);
                                return;
                            } else {
                                if (y > 0) {
                                    if (meneMetaXYListBean.getCommAddress().equals(
                                            meneMetaDetailList.get(x).getMenuMetaDetailList().get(y - 1).getCommAddress())) {
                                        AppLog.e("j > 0,地址相同用_,getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                                        commAddress.append("_").append(meneMetaXYListBean.getCommAddress());
                                        actualVal.append("_").append(TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                                ? "0" : meneMetaXYListBean.getActualVal());
                                        componentId.append("_").append(TextUtils.isEmpty(meneMetaXYListBean.getComponentId())
                                                ? "" : meneMetaXYListBean.getComponentId());
                                        transferId.append("_").append(TextUtils.isEmpty(meneMetaXYListBean.getTransferId())
                                                ? "" : meneMetaXYListBean.getTransferId());
                                    } else {
                                        AppLog.e("j > 0,地址不同用,getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                                        commAddress.append("|").append(meneMetaXYListBean.getCommAddress());
                                        actualVal.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                                ? "0" : meneMetaXYListBean.getActualVal());
                                        componentId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getComponentId())
                                                ? "" : meneMetaXYListBean.getComponentId());
                                        transferId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getTransferId())
                                                ? "" : meneMetaXYListBean.getTransferId());
                                    }
                                } else {
                                    AppLog.e("j = 0,地址不同用,getActualVal:" + x + ":" + meneMetaXYListBean.getActualVal());
                                    commAddress.append("|").append(meneMetaXYListBean.getCommAddress());
                                    actualVal.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getActualVal())
                                            ? "0" : meneMetaXYListBean.getActualVal());
                                    componentId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getComponentId())
                                            ? "" : meneMetaXYListBean.getComponentId());
                                    transferId.append("|").append(TextUtils.isEmpty(meneMetaXYListBean.getTransferId())
                                            ? "" : meneMetaXYListBean.getTransferId());
                                }
                            }
                        }
                    }

                    // Entries 1 to 3 follow with their full subtrees via addParam. Example: head
                    // H, one shown group with child G, and entries E1, E2, E3 without children
                    // give commAddress "H|G|E1|E2|E3".
                    List<MenuMetaListBean> newMeneMetaDetailList = new ArrayList<>();
                    newMeneMetaDetailList.add(meneMetaDetailList.get(1));
                    newMeneMetaDetailList.add(meneMetaDetailList.get(2));
                    newMeneMetaDetailList.add(meneMetaDetailList.get(3));
                    addParam(newMeneMetaDetailList, commAddress, actualVal, componentId, transferId);

                } else if (meneMetaDetailList.size() == 5) {
                    // Example: if entry 4's value is "0", only the head and entry 4 are sent; with
                    // "1", the head, entries 1, 2, 3 and then 4, each with its subtree.
                    List<MenuMetaListBean> meneMetaSendList = new ArrayList<>();
                    if (!TextUtils.isEmpty(meneMetaDetailList.get(4).getActualVal())
                            && !"0".equals(meneMetaDetailList.get(4).getActualVal())) {
                        meneMetaSendList.add(meneMetaDetailList.get(1));
                        meneMetaSendList.add(meneMetaDetailList.get(2));
                        meneMetaSendList.add(meneMetaDetailList.get(3));
                    }
                    meneMetaSendList.add(meneMetaDetailList.get(4));
                    addParam(meneMetaSendList, commAddress, actualVal, componentId, transferId);
                }
            }

            onDeviceSetChangeListener.saveData(commAddress.toString(), actualVal.toString(), transferId.toString(),
                    componentId.toString(), item.getCountdown(), item.getCountdownMsg(), actReason);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_set_failed);
            AppLog.e(e.toString());
        }
    }

    /**
     * 问号提示：有图片时显示图文弹窗，否则显示文字弹窗
     */
    public void showTipDialog(String tip, String img) {
        // With a non-empty image the tip shows in TipDialog with that image and a title string
        // taken from the current top activity. Otherwise it falls back to a plain text alert that
        // cannot be dismissed by touching outside. In both, the button callback does nothing
        // further.
        if (!TextUtils.isEmpty(img)) {
            new TipDialog(mContext)
                    .setTitle(ActivityUtils.getTopActivity().getString(R.string.tips))
                    .setContent(tip)
                    .setImage(img)
                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), () -> {
                    }).show();
        } else {

            new GoodAlertDialog(mContext)
                    .builder()
                    .setTitle(R.string.local_hint)
                    .setMsg(tip)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.local_i_known, v -> {
                        //取消按钮的回调，不做任何操作
                    })
                    .show();
        }
    }

    public void setOnDeviceSetChangeListener(OnDeviceSetChangeListener onDeviceSetChangeListener) {
        this.onDeviceSetChangeListener = onDeviceSetChangeListener;
    }

    /**
     * Host callbacks. showProgress and hideProgress bracket each network request made in this
     * adapter. saveData receives the joined strings built by the encoders, or a single "1"/"0"
     * from the TYPE1 switch, with actReason as focusActionContent.
     */
    public interface OnDeviceSetChangeListener {
        void showProgress();

        void saveData(String commAddress, String actualVal, String transferId, String componentId, String countdown,
                      String countdownMsg, String focusActionContent);

        void hideProgress();
    }

    /**
     * Switch row (TYPE1). The switch state comes from the first entry's value, with "1" meaning
     * on. A click saves "1" or "0" straight through the listener instead of going through
     * showNotice and saveDataByType.
     */
    private class ItemViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_date;
        private final TextView tv_setting;
        private AppCompatImageView ivQuestion;
        private final Switch switch_shout_down;

        ItemViewHolder1(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            ivQuestion = itemView.findViewById(R.id.iv_question);
            switch_shout_down = itemView.findViewById(R.id.switch_shout_down);
            switch_shout_down.setOnClickListener(this);
        }

        /**
         * Runs on every bind, including for recycled holders. An exception part-way is only
         * logged, so views after the failing line keep whatever the previous row set on them.
         */
        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }

                String addressValue = item.getMenuMetaList().get(0).getActualVal();
                // Any value other than "1", including null, shows the switch off.
                switch_shout_down.setChecked("1".equals(addressValue));

                // readOnly rows disable the switch and show tv_setting only while the item reports
                // a setting in progress; both states are set on every bind because holders move
                // between rows.
                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    switch_shout_down.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    switch_shout_down.setEnabled(true);
                }

                ivQuestion.setVisibility(item.isShowExclamation() ? View.VISIBLE : View.GONE);
                // The debounced listener is replaced on every bind, so the tip shows the content
                // and image of the row currently bound.
                ClickUtils.applySingleDebouncing(ivQuestion, v -> {
                    showTipDialog(item.getExclamationContent(), item.getImg());
                });
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            // By the time this runs the Switch has already toggled itself, so isChecked() is the
            // requested state. Neither dialog writes the bean's value, so a later rebind shows the
            // stored value again.
            NetDeviceDataBean item = getItem(getAdapterPosition());
            // Cleared here because this path does not go through showNotice, which is where it is
            // otherwise reset.
            actReason = "";
            // Both dialog paths send the current switch state on confirm and flip the switch back
            // on cancel, undoing the toggle that triggered this click. The reason path sends only
            // after a non-empty reason has been stored.
            if (item.isNeedReason()) {
                showReasonDialog(item.getWindowTitle(), () -> onDeviceSetChangeListener.saveData(item.getCommAddress(), switch_shout_down.isChecked() ? "1" : "0",
                        item.getTransferId(), item.getComponentId(), item.getCountdown(), item.getCountdownMsg(), actReason), () -> {
                    // 取消时恢复开关状态
                    switch_shout_down.setChecked(!switch_shout_down.isChecked());
                });
            } else {
                new GoodAlertDialog(mContext)
                        .builder()
                        .setTitle(item.getWindowTitle())
                        .setMsg(item.getWindowRedMsg())
                        .setMsgColor(R.color.red_FF4845)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(mContext.getString(R.string.local_confirm), view -> onDeviceSetChangeListener.saveData(item.getCommAddress(), switch_shout_down.isChecked() ? "1" : "0",
                                item.getTransferId(), item.getComponentId(), item.getCountdown(), item.getCountdownMsg(), actReason))
                        .setNegativeButton(R.string.local_cancel, view -> {
                            // 取消时恢复开关状态
                            switch_shout_down.setChecked(!switch_shout_down.isChecked());
                        })
                        .show();
            }
        }
    }

    /**
     * Action-button row (TYPE2) with no input of its own: the button triggers a confirmed save of
     * the first entry's current value. The button label falls back to the execute string when the
     * item has no buttonName.
     */
    private class ItemViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_date;
        private final TextView tv_setting;
        private final TextView tv_execute;
        private final ImageView ivQuestion;

        ItemViewHolder2(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_execute = itemView.findViewById(R.id.tv_execute);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            tv_execute.setOnClickListener(this);
            ivQuestion = itemView.findViewById(R.id.iv_des);
        }

        public void bind(int position) {
            NetDeviceDataBean item = getItem(position);

            tv_name.setText(item.getName());
            if (TextUtils.isEmpty(item.getUpdateTime())) {
                tv_date.setVisibility(View.GONE);
            } else {
                tv_date.setVisibility(View.VISIBLE);
                tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
            }
            tv_execute.setText(TextUtils.isEmpty(item.getButtonName())
                    ? mContext.getString(R.string.local_execute) : item.getButtonName());
            // readOnly greys out and disables the button; colour and enabled state are reset on
            // every bind because holders are recycled between rows.
            if (item.readOnly()) {
                tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                tv_execute.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                tv_execute.setEnabled(false);
            } else {
                tv_setting.setVisibility(View.GONE);
                tv_execute.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                tv_execute.setEnabled(true);
            }

            ivQuestion.setVisibility(item.isShowExclamation() ? View.VISIBLE : View.GONE);
            ClickUtils.applySingleDebouncing(ivQuestion, v -> {
                showTipDialog(item.getExclamationContent(), item.getImg());
            });
        }

        @Override
        public void onClick(View v) {
            // The row is looked up by getAdapterPosition at click time, so the save targets the
            // row currently shown in this holder.
            showNotice(TYPE2, getItem(getAdapterPosition()));
        }
    }

    /**
     * Single-choice row (TYPE3). Tapping the chooser loads the options and opens a plain picker
     * that writes name and value into the first entry. The save button then sends that value
     * alone, under the row's own address.
     */
    private class ItemViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;
        private final TextView tv_date;
        private final TextView tv_setting;
        private AppCompatImageView ivQuestion;

        ItemViewHolder3(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            ivQuestion = itemView.findViewById(R.id.iv_question);

            tv_save.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                // readOnly disables both the save button and the chooser, and shows tv_setting
                // only while a setting is in progress.
                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item.setEnabled(true);
                }

                // The hint falls back to the generic please-choose text when the entry has no
                // defaultPrompt. The text shows actualName, so a pick appears once the picker
                // refreshes the list.
                tv_choose.setHint(TextUtils.isEmpty(item.getMenuMetaList().get(0).getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : item.getMenuMetaList().get(0).getDefaultPrompt());
                tv_choose.setText(item.getMenuMetaList().get(0).getActualName());

                ivQuestion.setVisibility(item.isShowExclamation() ? View.VISIBLE : View.GONE);
                ClickUtils.applySingleDebouncing(ivQuestion, v -> {
                    showTipDialog(item.getExclamationContent(), item.getImg());
                });
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_save) {
                showNotice(TYPE3, getItem(getAdapterPosition()));
            } else if (v.getId() == R.id.rl_choose_item) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean detail = item.getMenuMetaList().get(0);
                getParaRemoteSettingCommonDataList(TYPE3, item, detail, "0", "");
            }
        }
    }

    /**
     * Multi-choice row (TYPE4): the entries of the menu list are shown by a nested
     * NetDeviceSetSecondChooseAdapter, which is given this outer adapter. Saving joins all entry
     * values with commas.
     */
    private class ItemViewHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final RecyclerView recyclerView;
        private final TextView tv_date;
        private final TextView tv_setting;
        private NetDeviceSetDetailAdapter adapter;
        private NetDeviceSetSecondChooseAdapter netDeviceSetSecondAdapter;

        ItemViewHolder4(View itemView, NetDeviceSetDetailAdapter adapter) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);

            tv_save.setOnClickListener(this);

            this.adapter = adapter;
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                }

                // The nested adapter is built once per holder with the item of the first bind;
                // later binds, including after recycling, only replace its list.
                if (netDeviceSetSecondAdapter == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    netDeviceSetSecondAdapter = new NetDeviceSetSecondChooseAdapter(recyclerView, item, adapter);
                    recyclerView.setAdapter(netDeviceSetSecondAdapter);
                }

                NetDeviceDataBean itemBean = getItem(position);
                netDeviceSetSecondAdapter.setData(itemBean.getMenuMetaList());
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            // Every entry needs a value before saving. The first empty one produces a
            // please-choose toast with its title appended and stops without confirming.
            NetDeviceDataBean item = getItem(getAdapterPosition());
            List<MenuMetaListBean> meneMetaList = item.getMenuMetaList();
            boolean flag = true;
            for (int n = 0; n < meneMetaList.size(); n++) {
                if (TextUtils.isEmpty(meneMetaList.get(n).getActualVal())) {
                    ToastUtils.showShort(mContext.getString(R.string.local_please_choose) + meneMetaList.get(n).getTitle());
                    flag = false;
                    break;
                }
            }

            if (flag) {
                showNotice(TYPE4, item);
            }
        }
    }

    /**
     * 多选项，选中项名称用逗号拼接显示
     */
    private class ItemViewHolder6 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_date;
        private final TextView tv_setting;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;

        ItemViewHolder6(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);

            tv_save.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    // A readOnly row can still open the chooser when readOnlyButClick is set,
                    // while saving stays disabled.
                    rl_choose_item.setEnabled(item.readOnlyButClick());
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item.setEnabled(true);
                }

                // Builds the display text from the entries whose value is "1", comma-separated.
                // Example: entries Mon, Tue, Wed with values 1, 0, 1 show "Mon,Wed". The first
                // entry is handled separately with the same result, and an empty selection leaves
                // the hint visible.
                StringBuilder chooseName = new StringBuilder();
                List<MenuMetaListBean> menuMetaList = item.getMenuMetaList();
                if (menuMetaList != null && !menuMetaList.isEmpty()) {
                    for (int n = 0; n < menuMetaList.size(); n++) {
                        if (n == 0) {
                            chooseName.append("1".equals(menuMetaList.get(n).getActualVal())
                                    ? menuMetaList.get(n).getActualName() : "");
                        } else if ("1".equals(menuMetaList.get(n).getActualVal())) {
                            if (TextUtils.isEmpty(chooseName)) {
                                chooseName.append(menuMetaList.get(n).getActualName());
                            } else {
                                chooseName.append(",").append(menuMetaList.get(n).getActualName());
                            }
                        }
                    }
                }
                tv_choose.setText(chooseName.toString());
                tv_choose.setHint(TextUtils.isEmpty(item.getMenuMetaList().get(0).getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : item.getMenuMetaList().get(0).getDefaultPrompt());
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_save) {
                showNotice(TYPE6, getItem(getAdapterPosition()));
            } else if (v.getId() == R.id.rl_choose_item) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean detail = item.getMenuMetaList().get(0);
                // TYPE6 makes the response open the multi-select popup instead of a picker.
                getParaRemoteSettingCommonDataList(TYPE6, item, detail, "0", "");
            }
        }
    }

    /**
     * 单个编辑项
     */
    private class ItemViewHolder7 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_date;
        private final TextView tv_setting;
        private final EditText et_content;
        private final TextView tv_range;
        private final TextView tv_unit;
        private AppCompatImageView ivQuestion;

        ItemViewHolder7(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            et_content = itemView.findViewById(R.id.et_content);
            tv_range = itemView.findViewById(R.id.tv_range);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            ivQuestion = itemView.findViewById(R.id.iv_question);

            tv_save.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);
                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                // readOnly also disables the text field, so the value cannot be edited.
                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    et_content.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    et_content.setEnabled(true);
                }

                // The field is filled from the first entry's value on every bind, and edits are
                // copied back only when save is tapped. Unsaved text is therefore replaced by the
                // stored value whenever the row rebinds.
                et_content.setHint(item.getMenuMetaList().get(0).getDefaultPrompt());
                et_content.setText(item.getMenuMetaList().get(0).getActualVal());

                tv_range.setText(item.getMenuMetaList().get(0).getRangeDes());
                tv_unit.setText(item.getMenuMetaList().get(0).getUnit());

                ivQuestion.setVisibility(item.isShowExclamation() ? View.VISIBLE : View.GONE);
                ClickUtils.applySingleDebouncing(ivQuestion, v -> {
                    showTipDialog(item.getExclamationContent(), item.getImg());
                });
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // Empty input after trimming shows the entry's defaultPrompt as a toast. Otherwise
                // the trimmed text is stored in the first entry before showNotice, so the TYPE7
                // save sends exactly this text.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getItem(getAdapterPosition()).getMenuMetaList().get(0).getDefaultPrompt());
                } else {
                    getItem(getAdapterPosition()).getMenuMetaList().get(0).setActualVal(content);
                    showNotice(TYPE7, getItem(getAdapterPosition()));
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    /**
     * 多个编辑项列表
     */
    private class ItemViewHolder8 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RecyclerView recyclerView;

        private RemoteItemAdapter remoteItemAdapter;

        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_date;

        private final TextView tv_setting;

        ItemViewHolder8(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_date = itemView.findViewById(R.id.tv_date);

            tv_setting = itemView.findViewById(R.id.tv_setting);

            tv_save.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                Log.i("woaini", GsonUtils.toJson(item) + "=====1111111111==");
                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                }
                // A new RemoteItemAdapter is created on each bind with the row's readOnly flag and
                // given the row's entries; a null or empty list leaves it without data.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                remoteItemAdapter = new RemoteItemAdapter(item.readOnly());
                recyclerView.setAdapter(remoteItemAdapter);
                if (item.getMenuMetaList() != null && item.getMenuMetaList().size() > 0) {
                    remoteItemAdapter.setList(item.getMenuMetaList());
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // Each entry shown by the nested adapter must have a value; one empty value toasts
                // and stops. If the nested adapter has no data, the save goes ahead without
                // checks.
                if (remoteItemAdapter != null && remoteItemAdapter.getData().size() > 0) {
                    List<MenuMetaListBean> list = remoteItemAdapter.getData();
                    for (MenuMetaListBean bean : list) {
                        if (TextUtils.isEmpty(bean.getActualVal())) {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                    }
                }
                // TYPE8 sends one '|' segment per entry through saveMoreAddressParamData.
                showNotice(TYPE8, getItem(getAdapterPosition()));
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    /**
     * 选择项，可进入下级页面查看更多
     */
    private class ItemViewHolder9 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_date;
        private final TextView tv_setting;
        private final TextView tv_see_more;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;

        ItemViewHolder9(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            tv_see_more = itemView.findViewById(R.id.tv_see_more);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);

            tv_save.setOnClickListener(this);
            tv_see_more.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                // readOnly disables only the save button here; the chooser and see-more keep
                // working.
                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                }
                // Unlike the other choosers this shows actualVal rather than actualName.
                tv_choose.setText(item.getMenuMetaList().get(0).getActualVal());
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_save) {
                // TYPE9 saves send only the first entry's value.
                showNotice(TYPE9, getItem(getAdapterPosition()));
            } else if (v.getId() == R.id.rl_choose_item) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean detail = item.getMenuMetaList().get(0);
                getParaRemoteSettingCommonDataList(TYPE9, item, detail, "0", "");
            } else if (v.getId() == R.id.tv_see_more) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                NetDeviceSetDetailActivity.launch(mContext, item.getName(),
                        item.getMenuId(), "", isParallelBatchSetting);
            }
        }
    }


    /**
     * (二级列表直接相同版本加载)
     */
    private class ItemViewHolder10 extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;
        private NetDeviceSetSecondDetailAdapter netDeviceSetSecondDerailAdapter;

        ItemViewHolder10(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        public void bind(int position) {
            // Built once per holder; later binds only hand it the current row's entries. This row
            // has no save action of its own.
            if (netDeviceSetSecondDerailAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                netDeviceSetSecondDerailAdapter = new NetDeviceSetSecondDetailAdapter(recyclerView, null);
                recyclerView.setAdapter(netDeviceSetSecondDerailAdapter);
            }
            netDeviceSetSecondDerailAdapter.setData(getItem(position).getMenuMetaList());
        }
    }

    /**
     * 只读显示项：标题和值
     */
    private class ItemViewHolder11 extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_value;
        private final TextView tv_date;
        private final TextView tv_setting;

        ItemViewHolder11(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);
                MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0);
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                // tv_setting shows only for readOnly rows that report a setting in progress.
                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                } else {
                    tv_setting.setVisibility(View.GONE);
                }
                // Shows the first entry's title instead of the row's name, and its value with the
                // unit appended directly, for example "50" and "%" give "50%".
                tv_name.setText(menuMetaListBean.getTitle());
                tv_value.setText(String.format("%s%s", menuMetaListBean.getActualVal(), menuMetaListBean.getUnit()));
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    /**
     * 下拉选择 + 下级编辑项列表，保存前校验编辑项不为空
     */
    private class ItemViewHolder12 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;
        private final TextView tv_date;
        private final TextView tv_setting;
        private AppCompatImageView ivQuestion;
        private RecyclerView rvContent;
        private RemoteItemAdapter remoteItemAdapter;

        ItemViewHolder12(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            rvContent = itemView.findViewById(R.id.rv_content);
            ivQuestion = itemView.findViewById(R.id.iv_question);

            tv_save.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item.setEnabled(true);
                }

                MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0);
                tv_choose.setHint(TextUtils.isEmpty(menuMetaListBean.getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : menuMetaListBean.getDefaultPrompt());
                tv_choose.setText(menuMetaListBean.getActualName());

                ivQuestion.setVisibility(item.isShowExclamation() ? View.VISIBLE : View.GONE);
                // The tip image comes from the first sub-entry when there is one; otherwise the
                // tip shows as text only.
                ClickUtils.applySingleDebouncing(ivQuestion, v -> {
                    if (menuMetaListBean.getMenuMetaDetailList() != null && menuMetaListBean.getMenuMetaDetailList().size() > 0) {
                        showTipDialog(item.getExclamationContent(), menuMetaListBean.getMenuMetaDetailList().get(0).getImg());
                    } else {
                        showTipDialog(item.getExclamationContent(), "");
                    }
                });

                // The sub-entries go into a new adapter on every bind, so after a pick has loaded
                // new sub-parameters the refreshed row shows the new list.
                rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                remoteItemAdapter = new RemoteItemAdapter(item.readOnly());
                rvContent.setAdapter(remoteItemAdapter);
                if (menuMetaListBean.getMenuMetaDetailList() != null && menuMetaListBean.getMenuMetaDetailList().size() > 0) {
                    remoteItemAdapter.setList(menuMetaListBean.getMenuMetaDetailList());
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.tv_save) {
                // Blocks saving while any sub-entry shown in the nested list has no value.
                if (remoteItemAdapter != null && remoteItemAdapter.getData().size() > 0) {
                    List<MenuMetaListBean> list = remoteItemAdapter.getData();
                    for (MenuMetaListBean bean : list) {
                        if (TextUtils.isEmpty(bean.getActualVal())) {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                    }
                }
                // TYPE12 saves use the two-level encoder, so every sub-entry shown here is sent
                // together with its children.
                showNotice(TYPE12, getItem(getAdapterPosition()));
            } else if (v.getId() == R.id.rl_choose_item) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean detail = item.getMenuMetaList().get(0);
                // TYPE12 makes a pick load sub-parameters for the chosen component, replacing the
                // first entry's sub-list.
                getParaRemoteSettingCommonDataList(TYPE12, item, detail, "0", "");
            }
        }
    }

    /**
     * 下拉选择 + 下级图片说明列表
     */
    private class ItemViewHolder14 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;
        private final TextView tv_date;
        private final TextView tv_setting;
        private final RecyclerView recyclerView;
        private final TextView tv_des;

        /**
         * First sub-entry from the latest bind, whose defaultPrompt labels tv_des.
         */
        private MenuMetaListBean menuMetaDetailListBean;
        private NetDeviceSetSecondImageAdapter netDeviceSetSecondDerailAdapter;

        ItemViewHolder14(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            tv_des = itemView.findViewById(R.id.tv_des);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            tv_save.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item.setEnabled(true);
                }

                MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0);
                tv_choose.setHint(TextUtils.isEmpty(menuMetaListBean.getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : menuMetaListBean.getDefaultPrompt());
                tv_choose.setText(menuMetaListBean.getActualName());

                // The image adapter is created once per holder. Each bind replaces its list, with
                // an empty list when the entry has no sub-entries, so a recycled holder does not
                // keep another row's images.
                if (netDeviceSetSecondDerailAdapter == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    netDeviceSetSecondDerailAdapter = new NetDeviceSetSecondImageAdapter(recyclerView, null);
                    recyclerView.setAdapter(netDeviceSetSecondDerailAdapter);
                }

                if (menuMetaListBean.getMenuMetaDetailList() != null && menuMetaListBean.getMenuMetaDetailList().size() > 0) {
                    menuMetaDetailListBean = menuMetaListBean.getMenuMetaDetailList().get(0);
                    tv_des.setText(menuMetaDetailListBean.getDefaultPrompt());

                    netDeviceSetSecondDerailAdapter.setData(menuMetaListBean.getMenuMetaDetailList());
                } else {
                    tv_des.setText("");
                    netDeviceSetSecondDerailAdapter.setData(new ArrayList<>());
                }

            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.tv_save) {
                // TYPE14 saves send only the first entry's value; the image sub-entries are not
                // sent.
                showNotice(TYPE14, getItem(getAdapterPosition()));
            } else if (v.getId() == R.id.rl_choose_item) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean detail = item.getMenuMetaList().get(0);
                getParaRemoteSettingCommonDataList(TYPE14, item, detail, "0", "");
            }
        }
    }


    /**
     * 充放电设置，按下级数据切换被动模式、充放电时段、削峰模式或备电模式界面
     */
    private class ItemViewHolder15 extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Sub-list of the first entry from the latest bind. The tip-icon lambdas read this field
         * when clicked, so they use the list as it is at that moment.
         */
        private List<MenuMetaListBean> menuMetaDetailList;

        private final TextView tv_name;

        private final TextView tv_save;

        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;
        private final TextView tv_date;
        private final TextView tv_setting;
        private final TextView tv_des;

        private final LinearLayout ll_net_charge_discharge_set;

        private final LinearLayout ll_net_backup_mode_set;

        private final TextView tv_backup_mode_name1;
        private final TextView tv_backup_mode_name2;
        private final TextView tv_backup_mode_name3;
        private final EditText et_backup_mode_content1;
        private final EditText et_backup_mode_content2;
        private final EditText et_backup_mode_content3;
        private final TextView tv_backup_mode_unit1;
        private final TextView tv_backup_mode_unit2;
        private final TextView tv_backup_mode_unit3;
        private final TextView tv_backup_mode_range1;
        private final TextView tv_backup_mode_range2;
        private final TextView tv_backup_mode_range3;

        private final ImageView add_charge_setting;
        private final ImageView add_disCharge_setting;
        private final RecyclerView recyclerView_charge_settings;
        private final RecyclerView recyclerView_discharge_settings;

        private NetDeviceSetSecondChargeAdapter netDeviceSetSecondChargeAdapter1; //add charge
        private NetDeviceSetSecondChargeAdapter netDeviceSetSecondChargeAdapter2; //add disCharge

        private final ViewGroup layout_discharge_power;
        private final ViewGroup layout_peak_shaving_edit;

        private final TextView tv_peak_shaving_mode_name1;
        private final EditText et_peak_shaving_mode_content1;
        private final TextView tv_peak_shaving_mode_unit1;
        private final TextView tv_peak_shaving_mode_range1;
        private final ImageView iv_peak_shaving_ques;

        private final ImageView iv_add_charge_ques;
        private final ImageView iv_add_discharge_ques;


        private final TextView tv_peak_shaving_mode_name2;
        private final EditText et_peak_shaving_mode_content2;
        private final TextView tv_peak_shaving_mode_unit2;
        private final TextView tv_peak_shaving_mode_range2;


        private final TextView tv_passive_charge_enable;
        private final TextView tv_passive_charge_choose;

        private final ViewGroup layout_passive_charge_power;
        private final TextView tv_passive_mode_charge_power;
        private final EditText et_passive_mode_charge_power;
        private final TextView tv_passive_mode_charge_power_unit;
        private final TextView tv_passive_mode_charge_power_range;


        private final ViewGroup layout_passive_discharge_power;
        private final TextView tv_passive_mode_discharge_power;
        private final EditText et_passive_discharge_power;
        private final TextView tv_passive_discharge_power_unit;
        private final TextView tv_passive_discharge_power_range;

        private final ViewGroup ll_net_passive_mode_set;  //被动模式设置


        private final ImageView ivQues;

        ItemViewHolder15(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            tv_des = itemView.findViewById(R.id.tv_des);


            ll_net_charge_discharge_set = itemView.findViewById(R.id.ll_net_charge_discharge_set);

            ll_net_backup_mode_set = itemView.findViewById(R.id.ll_net_backup_mode_set);

            tv_backup_mode_name1 = itemView.findViewById(R.id.tv_backup_mode_name1);
            tv_backup_mode_name2 = itemView.findViewById(R.id.tv_backup_mode_name2);
            tv_backup_mode_name3 = itemView.findViewById(R.id.tv_backup_mode_name3);

            et_backup_mode_content1 = itemView.findViewById(R.id.et_backup_mode_content1);
            et_backup_mode_content2 = itemView.findViewById(R.id.et_backup_mode_content2);
            et_backup_mode_content3 = itemView.findViewById(R.id.et_backup_mode_content3);

            tv_backup_mode_unit1 = itemView.findViewById(R.id.tv_backup_mode_unit1);
            tv_backup_mode_unit2 = itemView.findViewById(R.id.tv_backup_mode_unit2);
            tv_backup_mode_unit3 = itemView.findViewById(R.id.tv_backup_mode_unit3);


            tv_backup_mode_range1 = itemView.findViewById(R.id.tv_backup_mode_range1);
            tv_backup_mode_range2 = itemView.findViewById(R.id.tv_backup_mode_range2);
            tv_backup_mode_range3 = itemView.findViewById(R.id.tv_backup_mode_range3);

            add_charge_setting = itemView.findViewById(R.id.add_charge_setting);
            add_disCharge_setting = itemView.findViewById(R.id.add_disCharge_setting);
            recyclerView_charge_settings = itemView.findViewById(R.id.recyclerView_charge_settings);
            recyclerView_discharge_settings = itemView.findViewById(R.id.recyclerView_discharge_settings);

            layout_discharge_power = itemView.findViewById(R.id.layout_discharge_power);

            layout_peak_shaving_edit = itemView.findViewById(R.id.layout_peak_shaving_edit); //削峰模式设置区域

            tv_peak_shaving_mode_name1 = itemView.findViewById(R.id.tv_peak_shaving_mode_name1);
            et_peak_shaving_mode_content1 = itemView.findViewById(R.id.et_peak_shaving_mode_content1);
            tv_peak_shaving_mode_unit1 = itemView.findViewById(R.id.tv_peak_shaving_mode_unit1);
            tv_peak_shaving_mode_range1 = itemView.findViewById(R.id.tv_peak_shaving_mode_range1);
            iv_peak_shaving_ques   = itemView.findViewById(R.id.iv_peak_shaving_ques);

            iv_add_charge_ques = itemView.findViewById(R.id.iv_add_charge_ques);
            iv_add_discharge_ques = itemView.findViewById(R.id.iv_add_discharge_ques);

            tv_peak_shaving_mode_name2 = itemView.findViewById(R.id.tv_peak_shaving_mode_name2);
            et_peak_shaving_mode_content2 = itemView.findViewById(R.id.et_peak_shaving_mode_content2);
            tv_peak_shaving_mode_unit2 = itemView.findViewById(R.id.tv_peak_shaving_mode_unit2);
            tv_peak_shaving_mode_range2 = itemView.findViewById(R.id.tv_peak_shaving_mode_range2);


            tv_passive_charge_enable = itemView.findViewById(R.id.tv_passive_charge_enable);
            tv_passive_charge_choose = itemView.findViewById(R.id.tv_passive_charge_choose);

            layout_passive_charge_power = itemView.findViewById(R.id.layout_passive_charge_power);
            tv_passive_mode_charge_power = itemView.findViewById(R.id.tv_passive_mode_charge_power);
            et_passive_mode_charge_power = itemView.findViewById(R.id.et_passive_mode_charge_power);
            tv_passive_mode_charge_power_unit = itemView.findViewById(R.id.tv_passive_mode_charge_power_unit);
            tv_passive_mode_charge_power_range = itemView.findViewById(R.id.tv_passive_mode_charge_power_range);


            layout_passive_discharge_power = itemView.findViewById(R.id.layout_passive_discharge_power);
            tv_passive_mode_discharge_power = itemView.findViewById(R.id.tv_passive_mode_discharge_power);
            et_passive_discharge_power = itemView.findViewById(R.id.et_passive_discharge_power);
            tv_passive_discharge_power_unit = itemView.findViewById(R.id.tv_passive_discharge_power_unit);
            tv_passive_discharge_power_range = itemView.findViewById(R.id.tv_passive_discharge_power_range);

            ll_net_passive_mode_set = itemView.findViewById(R.id.ll_net_passive_mode_set);

            ivQues = itemView.findViewById(R.id.iv_ques);


            tv_passive_charge_choose.setOnClickListener(this);
            // Each watcher copies its trimmed text into a fixed index of the first entry's
            // sub-list, with the row looked up by getAdapterPosition when the text changes.
            // Passive charge power writes index 3 and passive discharge power index 2, the same
            // indexes backup fields 3 and 2 write; only one of these panels is filled per bind.
            // Missing or short lists are logged and ignored.
            et_passive_mode_charge_power.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(3).
                                setActualVal(s.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            et_passive_discharge_power.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(2).
                                setActualVal(s.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            tv_save.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);

            add_charge_setting.setOnClickListener(this);
            add_disCharge_setting.setOnClickListener(this);


            // Backup fields 1 to 3 write indexes 1 to 3. setText in bind also fires these
            // watchers, which write the value just shown back into the same entry.
            et_backup_mode_content1.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(1).
                                setActualVal(s.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            et_backup_mode_content2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(2).
                                setActualVal(s.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }


            });

            et_backup_mode_content3.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(3).
                                setActualVal(s.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            // 削峰模式参数数值变化监听
            et_peak_shaving_mode_content1.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(15).
                                setActualVal(s.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            et_peak_shaving_mode_content2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(16).
                                setActualVal(s.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });


        }

        /**
         * Chooses a panel from the shape of the first entry's sub-list: passive mode when
         * sub-entry 0 has isPassiveMode 1, else 15 sub-entries for charge and discharge periods,
         * 17 for peak shaving with periods, and 3 or 4 for backup. The panels and the two add-tip
         * icons are hidden first so a recycled holder shows only the matching panel; any other
         * shape shows none.
         */
        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());


                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item.setEnabled(true);
                }

                MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0);
                tv_choose.setHint(TextUtils.isEmpty(menuMetaListBean.getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : menuMetaListBean.getDefaultPrompt());
                tv_choose.setText(menuMetaListBean.getActualName());


                if (menuMetaListBean.getMenuMetaDetailList() != null && menuMetaListBean.getMenuMetaDetailList().size() > 0) {
                    ll_net_charge_discharge_set.setVisibility(View.GONE);
                    ll_net_backup_mode_set.setVisibility(View.GONE);
                    ll_net_passive_mode_set.setVisibility(View.GONE);
                    layout_peak_shaving_edit.setVisibility(View.GONE);
                    iv_add_charge_ques.setVisibility(View.GONE);
                    iv_add_discharge_ques.setVisibility(View.GONE);

                    menuMetaDetailList = menuMetaListBean.getMenuMetaDetailList();

                    // tv_des shows the name of sub-entry 0 whenever a sub-list exists, whatever
                    // its shape.
                    tv_des.setText(menuMetaDetailList.get(0).getActualName());

                    if (menuMetaDetailList.get(0).getIsPassiveMode() == 1) {
                        //被动模式
                        ll_net_passive_mode_set.setVisibility(View.VISIBLE);
                        tv_passive_charge_enable.setText(menuMetaDetailList.get(1).getTitle());
                        tv_passive_charge_choose.setText(menuMetaDetailList.get(1).getActualName());

                        // Which power fields show depends on sub-entry 1's value, as classified by
                        // PassiveModeDialog.isDisCharge and isCharge; both, one or neither can be
                        // visible.
                        layout_passive_discharge_power.setVisibility(PassiveModeDialog.isDisCharge(menuMetaDetailList.get(1).getActualVal()) ? View.VISIBLE : View.GONE);
                        tv_passive_mode_discharge_power.setText(menuMetaDetailList.get(2).getTitle());
                        et_passive_discharge_power.setText(menuMetaDetailList.get(2).getActualVal());
                        tv_passive_discharge_power_unit.setText(menuMetaDetailList.get(2).getUnit());
                        tv_passive_discharge_power_range.setText(menuMetaDetailList.get(2).getRangeDes());

                        layout_passive_charge_power.setVisibility(PassiveModeDialog.isCharge(menuMetaDetailList.get(1).getActualVal()) ? View.VISIBLE : View.GONE);
                        tv_passive_mode_charge_power.setText(menuMetaDetailList.get(3).getTitle());
                        et_passive_mode_charge_power.setText(menuMetaDetailList.get(3).getActualVal());
                        tv_passive_mode_charge_power_unit.setText(menuMetaDetailList.get(3).getUnit());
                        tv_passive_mode_charge_power_range.setText(menuMetaDetailList.get(3).getRangeDes());
                    } else if (menuMetaDetailList.size() == 15) {
                        ll_net_charge_discharge_set.setVisibility(View.VISIBLE);

                        if (netDeviceSetSecondChargeAdapter1 == null) {
                            recyclerView_charge_settings.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            netDeviceSetSecondChargeAdapter1 = new NetDeviceSetSecondChargeAdapter(recyclerView_charge_settings);
                            recyclerView_charge_settings.setAdapter(netDeviceSetSecondChargeAdapter1);
                        }
                        // Both nested adapters receive the same sub-list; the first argument, 0
                        // and 1 here and 2 and 3 in the 17-entry shape, is what distinguishes
                        // them.
                        netDeviceSetSecondChargeAdapter1.setChargeData(0, !item.readOnly(), menuMetaDetailList);

                        if (netDeviceSetSecondChargeAdapter2 == null) {
                            recyclerView_discharge_settings.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            netDeviceSetSecondChargeAdapter2 = new NetDeviceSetSecondChargeAdapter(recyclerView_discharge_settings);
                            recyclerView_discharge_settings.setAdapter(netDeviceSetSecondChargeAdapter2);
                        }
                        netDeviceSetSecondChargeAdapter2.setChargeData(1, !item.readOnly(), menuMetaDetailList);

                    } else if (menuMetaDetailList.size() == 17) {
                        // 削峰模式：充放电时段 + 第 15、16 项两个编辑项
                        layout_peak_shaving_edit.setVisibility(View.VISIBLE);

                        // The 17-entry shape reuses the period panel and adds the two edit fields
                        // for sub-entries 15 and 16, whose watchers write back to those indexes.
                        ll_net_charge_discharge_set.setVisibility(View.VISIBLE);

                        tv_peak_shaving_mode_name1.setText(menuMetaDetailList.get(15).getTitle());
                        et_peak_shaving_mode_content1.setText(menuMetaDetailList.get(15).getActualVal());
                        tv_peak_shaving_mode_unit1.setText(menuMetaDetailList.get(15).getUnit());
                        tv_peak_shaving_mode_range1.setText(menuMetaDetailList.get(15).getRangeDes());

                        tv_peak_shaving_mode_name2.setText(menuMetaDetailList.get(16).getTitle());
                        et_peak_shaving_mode_content2.setText(menuMetaDetailList.get(16).getActualVal());
                        tv_peak_shaving_mode_unit2.setText(menuMetaDetailList.get(16).getUnit());
                        tv_peak_shaving_mode_range2.setText(menuMetaDetailList.get(16).getRangeDes());

                        iv_peak_shaving_ques.setVisibility(!TextUtils.isEmpty(menuMetaDetailList.get(16).getExclamationContent()) ? View.VISIBLE : View.GONE);
                        ClickUtils.applySingleDebouncing(iv_peak_shaving_ques, v -> {
                            showTipDialog(menuMetaDetailList.get(16).getExclamationContent(), menuMetaDetailList.get(16).getImg());
                        });


                        //充电
                        if (menuMetaDetailList.get(1).getMenuMetaDetailList() != null && !menuMetaDetailList.get(1).getMenuMetaDetailList().isEmpty()) {
                            // The add-charge tip icon shows only when the first child of group 1
                            // has tip content; the discharge icon below does the same for group 8.
                            iv_add_charge_ques.setVisibility(!TextUtils.isEmpty(menuMetaDetailList.get(1).getMenuMetaDetailList().get(0).getExclamationContent()) ? View.VISIBLE : View.GONE);
                            ClickUtils.applySingleDebouncing(iv_add_charge_ques, v -> {
                                showTipDialog(menuMetaDetailList.get(1).getMenuMetaDetailList().get(0).getExclamationContent(),
                                        menuMetaDetailList.get(1).getMenuMetaDetailList().get(0).getImg());
                            });
                        } else {
                            iv_add_charge_ques.setVisibility(View.GONE);
                        }
                        // The adapters are created by whichever period shape binds first and then
                        // reused for both shapes, with the mode argument switching between 0/1 and
                        // 2/3.
                        if (netDeviceSetSecondChargeAdapter1 == null) {
                            recyclerView_charge_settings.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            netDeviceSetSecondChargeAdapter1 = new NetDeviceSetSecondChargeAdapter(recyclerView_charge_settings);
                            recyclerView_charge_settings.setAdapter(netDeviceSetSecondChargeAdapter1);
                        }
                        netDeviceSetSecondChargeAdapter1.setChargeData(2, !item.readOnly(), menuMetaDetailList);

                        //放电
                        if (menuMetaDetailList.get(8).getMenuMetaDetailList() != null && !menuMetaDetailList.get(8).getMenuMetaDetailList().isEmpty()) {
                            iv_add_discharge_ques.setVisibility(!TextUtils.isEmpty(menuMetaDetailList.get(8).getMenuMetaDetailList().get(0).getExclamationContent()) ? View.VISIBLE : View.GONE);
                            ClickUtils.applySingleDebouncing(iv_add_discharge_ques, v -> {
                                showTipDialog(menuMetaDetailList.get(8).getMenuMetaDetailList().get(0).getExclamationContent(),
                                        menuMetaDetailList.get(8).getMenuMetaDetailList().get(0).getImg());
                            });
                        } else {
                            iv_add_discharge_ques.setVisibility(View.GONE);
                        }
                        if (netDeviceSetSecondChargeAdapter2 == null) {
                            recyclerView_discharge_settings.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            netDeviceSetSecondChargeAdapter2 = new NetDeviceSetSecondChargeAdapter(recyclerView_discharge_settings);
                            recyclerView_discharge_settings.setAdapter(netDeviceSetSecondChargeAdapter2);
                        }
                        netDeviceSetSecondChargeAdapter2.setChargeData(3, !item.readOnly(), menuMetaDetailList);

                    } else if (menuMetaDetailList.size() == 4 || menuMetaDetailList.size() == 3) {
                        // 备电模式
                        ivQues.setVisibility(!TextUtils.isEmpty(menuMetaDetailList.get(1).getExclamationContent())? View.VISIBLE : View.GONE);
                        ClickUtils.applySingleDebouncing(ivQues, v -> {
                            showTipDialog(menuMetaDetailList.get(1).getExclamationContent(), menuMetaDetailList.get(1).getImg());
                        });


                        ll_net_backup_mode_set.setVisibility(View.VISIBLE);
                        tv_backup_mode_name1.setText(menuMetaDetailList.get(1).getTitle());
                        et_backup_mode_content1.setText(menuMetaDetailList.get(1).getActualVal());
                        tv_backup_mode_range1.setText(menuMetaDetailList.get(1).getRangeDes());
                        tv_backup_mode_unit1.setText(menuMetaDetailList.get(1).getUnit());

                        tv_backup_mode_name2.setText(menuMetaDetailList.get(2).getTitle());
                        et_backup_mode_content2.setText(menuMetaDetailList.get(2).getActualVal());
                        tv_backup_mode_range2.setText(menuMetaDetailList.get(2).getRangeDes());
                        tv_backup_mode_unit2.setText(menuMetaDetailList.get(2).getUnit());


                        // The third backup field appears only with 4 sub-entries; with 3 its
                        // layout is hidden and its views are not updated.
                        layout_discharge_power.setVisibility(menuMetaDetailList.size() > 3 ? View.VISIBLE : View.GONE);
                        if (menuMetaDetailList.size() > 3) {
                            tv_backup_mode_name3.setText(menuMetaDetailList.get(3).getTitle());
                            et_backup_mode_content3.setText(menuMetaDetailList.get(3).getActualVal());
                            tv_backup_mode_range3.setText(menuMetaDetailList.get(3).getRangeDes());
                            tv_backup_mode_unit3.setText(menuMetaDetailList.get(3).getUnit());
                        }
                    }
                } else {
                    // Without sub-entries tv_des is cleared and the charge, backup and passive
                    // panels are hidden; the chooser stays usable so a pick can load them.
                    tv_des.setText("");
                    ll_net_charge_discharge_set.setVisibility(View.GONE);
                    ll_net_backup_mode_set.setVisibility(View.GONE);
                    ll_net_passive_mode_set.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        /**
         * Handles save, the mode chooser, the two add buttons and the passive chooser, each
         * reading the row through getAdapterPosition at click time.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_save) {
                // 校验各时段开始时间早于结束时间
                MenuMetaListBean item = getItem(getAdapterPosition()).getMenuMetaList().get(0);
                // Only the period shapes are checked: for each shown group (ifShow "1") in 1 to 7
                // and 8 to 14, child 0 must be earlier than child 1. Both are parsed as HH:mm and
                // measured against the same current time, so this compares the two clock times;
                // 08:00 to 06:00 is rejected, and so is 08:00 to 08:00.
                if (item.getMenuMetaDetailList() != null
                        && (item.getMenuMetaDetailList().size() == 15 || item.getMenuMetaDetailList().size() == 17)) {
                    //充电
                    for (int x = 1; x < 8; x++) {
                        if ("1".equals(item.getMenuMetaDetailList().get(x).getIfShow())
                                && TimeUtils.getTimeSpanByNow(item.getMenuMetaDetailList().get(x).getMenuMetaDetailList().get(0).getActualVal(),
                                new SimpleDateFormat("HH:mm", Locale.US), 1000 * 60)
                                >= TimeUtils.getTimeSpanByNow(item.getMenuMetaDetailList().get(x).getMenuMetaDetailList().get(1).getActualVal(),
                                new SimpleDateFormat("HH:mm", Locale.US), 1000 * 60)) {
                            ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                            return;
                        }
                    }

                    //放电
                    for (int x = 8; x < 15; x++) {
                        if ("1".equals(item.getMenuMetaDetailList().get(x).getIfShow())
                                && TimeUtils.getTimeSpanByNow(item.getMenuMetaDetailList().get(x).getMenuMetaDetailList().get(0).getActualVal(),
                                new SimpleDateFormat("HH:mm", Locale.US), 1000 * 60)
                                >= TimeUtils.getTimeSpanByNow(item.getMenuMetaDetailList().get(x).getMenuMetaDetailList().get(1).getActualVal(),
                                new SimpleDateFormat("HH:mm", Locale.US), 1000 * 60)) {
                            ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                            return;
                        }
                    }
                }
                // TYPE15 routes the confirmed save to saveOneForWorkDaysParamData.
                showNotice(TYPE15, getItem(getAdapterPosition()));
            } else if (v.getId() == R.id.rl_choose_item) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean detail = item.getMenuMetaList().get(0);
                getParaRemoteSettingCommonDataList(TYPE15, item, detail, "0", "");
            } else if (v.getId() == R.id.add_charge_setting) {
                if (netDeviceSetSecondChargeAdapter1 != null) {
                    List<MenuMetaListBean> meneMetaDetailList = netDeviceSetSecondChargeAdapter1.getData();
                    // Each nested list is capped at 7 entries; at 7 or more a toast replaces the
                    // add. Nothing happens before a period-shaped bind has created the adapter.
                    if (meneMetaDetailList != null && meneMetaDetailList.size() < 7) {
                        netDeviceSetSecondChargeAdapter1.addItemData();
                    } else {
                        ToastUtils.showShort(R.string.local_add_7_work_mode_most);
                    }
                }
            } else if (v.getId() == R.id.add_disCharge_setting) {
                if (netDeviceSetSecondChargeAdapter2 != null) {
                    List<MenuMetaListBean> meneMetaDetailList = netDeviceSetSecondChargeAdapter2.getData();
                    if (meneMetaDetailList != null && meneMetaDetailList.size() < 7) {
                        netDeviceSetSecondChargeAdapter2.addItemData();
                    } else {
                        ToastUtils.showShort(R.string.local_add_7_work_mode_most);
                    }
                }
            }
            //点击被动模式弹窗
            else if (v.getId() == R.id.tv_passive_charge_choose) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                // The passive chooser targets sub-entry 1 with param "1". TYPE15 opens a picker
                // whose choice is written into that sub-entry and then loads its sub-parameters.
                MenuMetaListBean detail = item.getMenuMetaList().get(0).getMenuMetaDetailList().get(1);
                getParaRemoteSettingCommonDataList(TYPE15, item, detail, "1", "");
            }
        }
    }

    /**
     * Same structure as ItemViewHolder10, for operType 17: the nested adapter is created once per
     * holder and refilled on each bind, with no save action.
     */
    private class ItemViewHolder17 extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;
        private NetDeviceSetSecondDetailAdapter netDeviceSetSecondDerailAdapter;

        ItemViewHolder17(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        public void bind(int position) {
            if (netDeviceSetSecondDerailAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                netDeviceSetSecondDerailAdapter = new NetDeviceSetSecondDetailAdapter(recyclerView, null);
                recyclerView.setAdapter(netDeviceSetSecondDerailAdapter);
            }
            netDeviceSetSecondDerailAdapter.setData(getItem(position).getMenuMetaList());
        }
    }

    /**
     * 选择后进入下一级页面
     */
    private class ItemViewHolder19 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name;
        private final TextView tv_save;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;
        private final TextView tv_date;
        private final TextView tv_setting;

        ItemViewHolder19(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);

            tv_save.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item.setEnabled(true);
                }
                tv_choose.setHint(TextUtils.isEmpty(item.getMenuMetaList().get(0).getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : item.getMenuMetaList().get(0).getDefaultPrompt());
                tv_choose.setText(item.getMenuMetaList().get(0).getActualName());
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_save) {
                // Save sends nothing to the device: it needs a picked value, toasting the
                // defaultPrompt otherwise, and then opens a detail page with that value as the
                // extra argument and the current batch flag.
                NetDeviceDataBean item = getItem(getAdapterPosition());
                if (TextUtils.isEmpty(item.getMenuMetaList().get(0).getActualVal())) {
                    ToastUtils.showShort(item.getMenuMetaList().get(0).getDefaultPrompt());
                } else {
                    NetDeviceSetDetailActivity.launch(mContext, item.getName(),
                            item.getMenuId(), item.getMenuMetaList().get(0).getActualVal(),isParallelBatchSetting);
                }
            } else if (v.getId() == R.id.rl_choose_item) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean detail = item.getMenuMetaList().get(0);
                // Passing TYPE3 makes the response open the plain picker, so a pick here loads no
                // sub-parameters.
                getParaRemoteSettingCommonDataList(TYPE3, item, detail, "0", "");
            }
        }
    }

    /**
     * (两个下拉选择项)
     */
    private class ItemViewHolder20 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name1;
        private final TextView tv_name2;
        private final TextView tv_save;
        private final TextView tv_choose1;
        private final TextView tv_choose2;
        private final RelativeLayout rl_choose_item1;
        private final RelativeLayout rl_choose_item2;
        private final TextView tv_date;
        private final TextView tv_setting;

        ItemViewHolder20(View itemView) {
            super(itemView);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose1 = itemView.findViewById(R.id.tv_choose1);
            tv_choose2 = itemView.findViewById(R.id.tv_choose2);
            rl_choose_item1 = itemView.findViewById(R.id.rl_choose_item1);
            rl_choose_item2 = itemView.findViewById(R.id.rl_choose_item2);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);

            tv_save.setOnClickListener(this);
            rl_choose_item1.setOnClickListener(this);
            rl_choose_item2.setOnClickListener(this);

        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name1.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item1.setEnabled(false);
                    rl_choose_item2.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item1.setEnabled(true);
                    rl_choose_item2.setEnabled(true);
                }

                // The second chooser shows only when the first entry has sub-entries and always
                // reflects sub-entry 0. A pick in the first chooser loads a new sub-list, which
                // changes what the second chooser shows after the refresh.
                MenuMetaListBean parentMenuMetaListBean = item.getMenuMetaList().get(0);
                //first
                tv_choose1.setHint(TextUtils.isEmpty(parentMenuMetaListBean.getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : parentMenuMetaListBean.getDefaultPrompt());
                tv_choose1.setText(parentMenuMetaListBean.getActualName());
                //second
                if (parentMenuMetaListBean.getMenuMetaDetailList() != null &&
                        parentMenuMetaListBean.getMenuMetaDetailList().size() > 0) {
                    tv_name2.setVisibility(View.VISIBLE);
                    rl_choose_item2.setVisibility(View.VISIBLE);

                    MenuMetaListBean menuMetaListBean = parentMenuMetaListBean.getMenuMetaDetailList().get(0);
                    tv_name2.setText(menuMetaListBean.getTitle());
                    tv_choose2.setHint(TextUtils.isEmpty(menuMetaListBean.getDefaultPrompt())
                            ? mContext.getString(R.string.local_please_choose) : menuMetaListBean.getDefaultPrompt());
                    tv_choose2.setText(menuMetaListBean.getActualName());
                } else {
                    tv_name2.setVisibility(View.GONE);
                    rl_choose_item2.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_save) {
                // TYPE20 saves send every sub-entry with its children, two levels deep.
                showNotice(TYPE20, getItem(getAdapterPosition()));
            } else if (v.getId() == R.id.rl_choose_item1) {
                // Chooser 1 uses param "0" on the first entry, chooser 2 param "1" on its
                // sub-entry 0. Both pass TYPE20, so each pick loads sub-parameters into the bean
                // it was made on.
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0);
                getParaRemoteSettingCommonDataList(TYPE20, item, menuMetaListBean, "0", "");
            } else if (v.getId() == R.id.rl_choose_item2) {
                NetDeviceDataBean item = getItem(getAdapterPosition());
                MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0).getMenuMetaDetailList().get(0);
                getParaRemoteSettingCommonDataList(TYPE20, item, menuMetaListBean, "1", "");
            }
        }
    }


    /**
     * (两个下拉框和一个多选框)
     */
    private class ItemViewHolder21 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_name1;
        private final TextView tv_name2;
        private final TextView tv_name3;
        private final TextView tv_save;
        private final TextView tv_choose1;
        private final TextView tv_choose2;
        private final TextView tv_choose3;
        private final RelativeLayout rl_choose_item1;
        private final RelativeLayout rl_choose_item2;
        private final RelativeLayout rl_choose_item3;
        private final TextView tv_date;
        private final TextView tv_setting;


        ItemViewHolder21(View itemView) {
            super(itemView);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_name3 = itemView.findViewById(R.id.tv_name3);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose1 = itemView.findViewById(R.id.tv_choose1);
            tv_choose2 = itemView.findViewById(R.id.tv_choose2);
            tv_choose3 = itemView.findViewById(R.id.tv_choose3);
            rl_choose_item1 = itemView.findViewById(R.id.rl_choose_item1);
            rl_choose_item2 = itemView.findViewById(R.id.rl_choose_item2);
            rl_choose_item3 = itemView.findViewById(R.id.rl_choose_item3);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);

            tv_save.setOnClickListener(this);
            rl_choose_item1.setOnClickListener(this);
            rl_choose_item2.setOnClickListener(this);
            rl_choose_item3.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name1.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item1.setEnabled(false);
                    rl_choose_item2.setEnabled(false);
                    rl_choose_item3.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item1.setEnabled(true);
                    rl_choose_item2.setEnabled(true);
                    rl_choose_item3.setEnabled(true);
                }
                // Choosers 2 and 3 need at least two sub-entries: sub-entry 0 drives chooser 2 and
                // sub-entry 1 the multi-select chooser 3.
                MenuMetaListBean parentMenuMetaListBean = item.getMenuMetaList().get(0);
                //一级
                tv_choose1.setHint(TextUtils.isEmpty(parentMenuMetaListBean.getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : parentMenuMetaListBean.getDefaultPrompt());
                tv_choose1.setText(parentMenuMetaListBean.getActualName());
                //二级
                if (parentMenuMetaListBean.getMenuMetaDetailList() != null && parentMenuMetaListBean.getMenuMetaDetailList().size() > 1) {
                    tv_name2.setVisibility(View.VISIBLE);
                    tv_name3.setVisibility(View.VISIBLE);
                    rl_choose_item2.setVisibility(View.VISIBLE);
                    rl_choose_item3.setVisibility(View.VISIBLE);

                    MenuMetaListBean menuMetaListBean = parentMenuMetaListBean.getMenuMetaDetailList().get(0);
                    tv_name2.setText(menuMetaListBean.getTitle());
                    tv_choose2.setHint(TextUtils.isEmpty(menuMetaListBean.getDefaultPrompt())
                            ? mContext.getString(R.string.local_please_choose) : menuMetaListBean.getDefaultPrompt());
                    tv_choose2.setText(menuMetaListBean.getActualName());

                    int index = 1;
                    MenuMetaListBean subMenuMetaListBean = parentMenuMetaListBean.getMenuMetaDetailList().get(index);
                    tv_name3.setText(subMenuMetaListBean.getTitle());
                    tv_choose3.setHint(TextUtils.isEmpty(subMenuMetaListBean.getDefaultPrompt())
                            ? mContext.getString(R.string.local_please_choose) : subMenuMetaListBean.getDefaultPrompt());
                    tv_choose3.setText(subMenuMetaListBean.getActualName());
                    // 未设置名称时，用选中项的名称拼接显示
                    if (TextUtils.isEmpty(subMenuMetaListBean.getActualName())) {
                        // Example: children Mon, Tue, Wed with values 1, 0, 1 show "Mon,Wed"; if
                        // none has value "1" the text stays empty and the hint shows.
                        List<MenuMetaListBean> masterDataList = subMenuMetaListBean.getMenuMetaDetailList();
                        if (masterDataList != null && !masterDataList.isEmpty()) {
                            StringBuilder dayName = new StringBuilder();
                            for (MenuMetaListBean bean : masterDataList) {
                                if ("1".equals(bean.getActualVal())) {
                                    if (dayName.length() > 0) {
                                        dayName.append(",");
                                    }

                                    dayName.append(bean.getActualName());
                                }
                            }
                            if (dayName.length() > 0) {
                                tv_choose3.setText(dayName.toString());
                            }
                        }
                    }
                } else {
                    tv_name2.setVisibility(View.GONE);
                    rl_choose_item2.setVisibility(View.GONE);
                    rl_choose_item3.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        /**
         * Option list for chooser 3, kept per holder and cleared before each rebuild, so the popup
         * receives the same list object on every open.
         */
        private List<DataList> dataLists;

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.tv_save) {
                    // TYPE21 saves send the head, every sub-entry and each one's children,
                    // including the selection flags under sub-entry 1.
                    showNotice(TYPE21, getItem(getAdapterPosition()));
                } else if (v.getId() == R.id.rl_choose_item1) {
                    NetDeviceDataBean item = getItem(getAdapterPosition());
                    MenuMetaListBean detail = item.getMenuMetaList().get(0);
                    getParaRemoteSettingCommonDataList(TYPE21, item, detail, "0", "");
                } else if (v.getId() == R.id.rl_choose_item2) {
                    NetDeviceDataBean item = getItem(getAdapterPosition());
                    MenuMetaListBean menuMetaListBean = item.getMenuMetaList().get(0).getMenuMetaDetailList().get(0);
                    getParaRemoteSettingCommonDataList(TYPE21, item, menuMetaListBean, "1", "");
                } else if (v.getId() == R.id.rl_choose_item3) {
                    // Options are built from sub-entry 1's children, copying name, value and
                    // componentId and using the child's position as index; a child is pre-selected
                    // when its value is "1". The popup is given sub-entry 1 itself, and confirming
                    // refreshes the list.
                    MenuMetaListBean item = getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList().get(1);
                    List<MenuMetaListBean> masterDataList = item.getMenuMetaDetailList();
                    if (dataLists == null) {
                        dataLists = new ArrayList<>();
                    } else {
                        dataLists.clear();
                    }
                    for (int i = 0; i < masterDataList.size(); i++) {
                        DataList dataList = new DataList();
                        dataList.setName(masterDataList.get(i).getActualName());
                        dataList.setValue(masterDataList.get(i).getActualVal());
                        dataList.setSelect("1".equals(masterDataList.get(i).getActualVal()));
                        dataList.setComponentId(masterDataList.get(i).getComponentId());
                        dataList.setIndex(String.valueOf(i));
                        dataLists.add(dataList);
                    }
                    showMultiSelectDialog(item, dataLists);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    /**
     * (两个下拉框和一个编辑框)
     */
    private class ItemViewHolder22 extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
        private final TextView tv_name1;
        private final TextView tv_name2;
        private final TextView tv_name3;
        private final TextView tv_save;
        private final TextView tv_choose1;
        private final TextView tv_choose2;
        /**
         * Its text is mirrored into sub-entry 0's first child by afterTextChanged, so the TYPE22
         * save sends it as the third level of the two-level encoder's output.
         */
        private final EditText et_content;
        private final RelativeLayout rl_choose_item1;
        private final RelativeLayout rl_choose_item2;
        private final LinearLayout ll_edit_item;

        private final TextView tv_date;
        private final TextView tv_setting;
        private final TextView tv_unit;
        private final TextView tv_range;

        ItemViewHolder22(View itemView) {
            super(itemView);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_name3 = itemView.findViewById(R.id.tv_name3);
            tv_save = itemView.findViewById(R.id.tv_save);
            tv_choose1 = itemView.findViewById(R.id.tv_choose1);
            tv_choose2 = itemView.findViewById(R.id.tv_choose2);
            et_content = itemView.findViewById(R.id.et_content);
            rl_choose_item1 = itemView.findViewById(R.id.rl_choose_item1);
            rl_choose_item2 = itemView.findViewById(R.id.rl_choose_item2);
            ll_edit_item = itemView.findViewById(R.id.ll_edit_item);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_setting = itemView.findViewById(R.id.tv_setting);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_range = itemView.findViewById(R.id.tv_range);

            tv_save.setOnClickListener(this);
            rl_choose_item1.setOnClickListener(this);
            rl_choose_item2.setOnClickListener(this);
            et_content.addTextChangedListener(this);
        }

        public void bind(int position) {
            try {
                NetDeviceDataBean item = getItem(position);

                tv_name1.setText(item.getName());
                if (TextUtils.isEmpty(item.getUpdateTime())) {
                    tv_date.setVisibility(View.GONE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(String.format("%s%s", mContext.getString(R.string.local_remote_control_update_time), item.getUpdateTime()));
                }
                tv_save.setText(TextUtils.isEmpty(item.getButtonName())
                        ? mContext.getString(R.string.local_save) : item.getButtonName());

                if (item.readOnly()) {
                    tv_setting.setVisibility(item.isInSetting() ? View.VISIBLE : View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    tv_save.setEnabled(false);
                    rl_choose_item1.setEnabled(false);
                    rl_choose_item2.setEnabled(false);
                    et_content.setEnabled(false);
                } else {
                    tv_setting.setVisibility(View.GONE);
                    tv_save.setTextColor(mContext.getResources().getColor(R.color.green_89BE5F));
                    tv_save.setEnabled(true);
                    rl_choose_item1.setEnabled(true);
                    rl_choose_item2.setEnabled(true);
                    et_content.setEnabled(true);
                }
                MenuMetaListBean parentMenuMetaListBean = item.getMenuMetaList().get(0);
                //第一个
                tv_choose1.setHint(TextUtils.isEmpty(parentMenuMetaListBean.getDefaultPrompt())
                        ? mContext.getString(R.string.local_please_choose) : parentMenuMetaListBean.getDefaultPrompt());
                tv_choose1.setText(parentMenuMetaListBean.getActualName());
                //第二个
                if (parentMenuMetaListBean.getMenuMetaDetailList() != null &&
                        parentMenuMetaListBean.getMenuMetaDetailList().size() > 0) {
                    tv_name2.setVisibility(View.VISIBLE);
                    rl_choose_item2.setVisibility(View.VISIBLE);

                    MenuMetaListBean menuMetaListBean = parentMenuMetaListBean.getMenuMetaDetailList().get(0);
                    tv_name2.setText(menuMetaListBean.getTitle());
                    tv_choose2.setHint(TextUtils.isEmpty(menuMetaListBean.getDefaultPrompt())
                            ? mContext.getString(R.string.local_please_choose) : menuMetaListBean.getDefaultPrompt());
                    tv_choose2.setText(menuMetaListBean.getActualName());

                    // The edit field appears only when sub-entry 0 has children. Its hint falls
                    // back to the please-choose text, and the range line hides when rangeDes is
                    // empty.
                    if (parentMenuMetaListBean.getMenuMetaDetailList().get(0) != null &&
                            parentMenuMetaListBean.getMenuMetaDetailList().get(0).getMenuMetaDetailList().size() > 0) {

                        //子类
                        MenuMetaListBean subMenuMetaListBean = parentMenuMetaListBean.getMenuMetaDetailList()
                                .get(0).getMenuMetaDetailList().get(0);
                        ll_edit_item.setVisibility(View.VISIBLE);
                        tv_name3.setText(subMenuMetaListBean.getTitle());
                        et_content.setHint(TextUtils.isEmpty(subMenuMetaListBean.getDefaultPrompt())
                                ? mContext.getString(R.string.local_please_choose) : subMenuMetaListBean.getDefaultPrompt());
                        et_content.setText(subMenuMetaListBean.getActualVal());
                        tv_unit.setText(subMenuMetaListBean.getUnit());
                        tv_range.setText(subMenuMetaListBean.getRangeDes());
                        tv_range.setVisibility(!TextUtils.isEmpty(subMenuMetaListBean.getRangeDes()) ? View.VISIBLE : View.GONE);
                    } else {
                        ll_edit_item.setVisibility(View.GONE);
                    }
                } else {
                    tv_name2.setVisibility(View.GONE);
                    rl_choose_item2.setVisibility(View.GONE);
                    ll_edit_item.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.tv_save) {
                    // The edit value is required only while its field is visible; the chooser
                    // values are not checked before confirming.
                    if (ll_edit_item.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                            //有存在空的参数
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                    }
                    showNotice(TYPE22, getItem(getAdapterPosition()));
                } else if (v.getId() == R.id.rl_choose_item1) {
                    NetDeviceDataBean item = getItem(getAdapterPosition());
                    MenuMetaListBean detail = item.getMenuMetaList().get(0);
                    getParaRemoteSettingCommonDataList(TYPE22, item, detail, "0", "");
                } else if (v.getId() == R.id.rl_choose_item2) {
                    NetDeviceDataBean item = getItem(getAdapterPosition());
                    MenuMetaListBean detail = item.getMenuMetaList().get(0).getMenuMetaDetailList().get(0);
                    getParaRemoteSettingCommonDataList(TYPE22, item, detail, "1", "");
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also fires from setText during bind, writing back the value just shown. Missing
            // levels, for example before a pick has loaded the sub-list, are logged and ignored.
            try {
                getItem(getAdapterPosition()).getMenuMetaList().get(0).getMenuMetaDetailList()
                        .get(0).getMenuMetaDetailList().get(0).setActualVal(s.toString().trim());
            } catch (Exception e) {
                AppLog.e("afterTextChanged:" + e);
            }
        }
    }

    /**
     * 无法识别类型时的空布局
     */
    private class ItemViewHolder100 extends RecyclerView.ViewHolder {

        ItemViewHolder100(View itemView) {
            super(itemView);
        }

        /**
         * Row for TYPE100; bind does nothing, so an unrecognised entry occupies an empty layout.
         */
        public void bind(int position) {
        }
    }
}
