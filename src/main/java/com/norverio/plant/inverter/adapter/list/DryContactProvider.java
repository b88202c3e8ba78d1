/*
 * Draws a dry-contact row and handles renaming it. convert shows the device name, a "port:type"
 * label whose type part is coloured, and the device picture. Tapping the row opens the dry-contact
 * detail for the row's emsSn. Tapping the edit icon opens an input dialog, and a confirmed
 * non-empty name is sent through NetManager.changeDryContactName. A loading dialog shows on the
 * top activity while the request runs, and a RefreshDeviceEvent is posted on success.
 */
package com.norverio.plant.inverter.adapter.list;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

class DryContactProvider extends BaseItemProvider<DeviceListItem> {

    public DryContactProvider() {
        // Registering iv_edit sends taps on that icon to onChildClick instead of onClick.
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_DRY_CONTACT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_dry_contact;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeviceListItem data) {
        DeviceListItem.DryContactInfo info = data.dryContactInfo;

        // 设备名
        helper.setText(R.id.tv_name, info.devName);

        // 设备类型
        String portName = DeviceListItem.DryContactInfo.getPortName(info.port) + ":";
        // An unknown device type gives an empty string here, leaving only "port:" in the label.
        String contentName = DeviceListItem.DryContactInfo.getDevTypeName(info.devType);

        SpannableString spannableString = new SpannableString(portName + contentName);
        // Only the type part is coloured. If portName is 4 characters and contentName is 8, the
        // span covers offsets 4 to 12; an empty contentName gives a zero-length span.
        spannableString.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.common_181D27)), portName.length(), (portName + contentName).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_model, spannableString);

        // 设备图片
        ImageView iv_inverter = helper.getView(R.id.iv_inverter);
        // When devicePic is empty, Glide is not called for this row and the default picture is shown.
        if (!TextUtils.isEmpty(info.devicePic)) {
            GlideUtil.loadImage(getContext(), info.devicePic, R.mipmap.plant_ic_charger_pile, iv_inverter);
        } else {
            iv_inverter.setImageResource(R.mipmap.plant_ic_charger_pile);
        }

    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // The detail page is keyed by emsSn, the same key the rename request uses.
        RouteUtil.forwardDryContactDetail(data.dryContactInfo.emsSn, 2);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        // The dialog starts with the current name and is built on the top activity rather than on
        // the provider's context.
        new InputDialog(ActivityUtils.getTopActivity())
                .setContent(data.dryContactInfo.devName)
                .setHintString(ActivityUtils.getTopActivity().getString(R.string.common_plant_please_input_name))
                .setTitleString(ActivityUtils.getTopActivity().getString(R.string.common_edit_name))
                .setCancelString(ActivityUtils.getTopActivity().getString(R.string.common_cancel))
                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_confirm), (s) -> {
                    // Empty input shows a toast and returns false without sending a request, so
                    // only a non-empty name reaches changeDeviceName.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.common_plant_please_input_name));
                        return false;
                    }
                    changeDeviceName(data.dryContactInfo.emsSn, s);
                    return true;
                }).show();

    }

    private void changeDeviceName(String emsSn, String name) {
        NetManager.getInstance().changeDryContactName(emsSn, name).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(@NonNull Disposable d) {
                super.onStart(d);
                // A top activity that is not a BaseActivity makes the cast throw. The exception is
                // swallowed, so the request still runs, just without a loading dialog.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Mirrors the onStart guard, so a top activity that is not a BaseActivity skips
                // hiding the dialog just as it skipped showing it.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(Object o) {
                // No local row update happens here; the only effect of success is posting
                // RefreshDeviceEvent on the event bus.
                EventBusUtil.postEvent(new RefreshDeviceEvent());
            }
        });
    }
}
