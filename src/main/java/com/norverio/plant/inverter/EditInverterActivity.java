/*
 * Lets the user change an inverter's component power and alias. initView reads the plant uid,
 * device serial and current values from the launching intent and fills the two inputs. save sends
 * the trimmed inputs through NetManager.editInverter, with a loading dialog shown while the
 * request runs. Only on success does it post an EditInverterEvent for other screens and close the
 * activity.
 */
package com.norverio.plant.inverter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityEditInverterBinding;
import com.norverio.plant.inverter.data.EditInverterEvent;

import io.reactivex.disposables.Disposable;

public class EditInverterActivity extends BaseActivity {
    private PlantActivityEditInverterBinding mViewBinding;
    private String plantUid;
    private String deviceSn;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityEditInverterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_edit_info);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both ids are only read here and passed unchanged to the request in save, so a missing
        // extra reaches the request as null.
        plantUid = getIntent().getStringExtra("plant_uid");
        deviceSn = getIntent().getStringExtra("inverter_device_sn");

        mViewBinding.etComponentPower.setText(getIntent().getStringExtra("inverter_power"));
        mViewBinding.etDeviceAlias.setText(getIntent().getStringExtra("inverter_alias"));
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> save());
        // The icon beside the power field opens a tip dialog with a single confirm button whose
        // callback returns true.
        ClickUtils.applySingleDebouncing(mViewBinding.ivComponentPower, v -> {
            TipDialog dialog = new TipDialog(this);
            dialog.setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_inverter_component_tip))
                    .setConfirmString(getString(R.string.common_plant_ok), view -> {
                        return true;
                    }).show();
        });
    }


    private void save() {
        // Component power is required: an empty or whitespace-only entry shows a toast and sends
        // nothing. The alias may be left blank.
        if (TextUtils.isEmpty(mViewBinding.etComponentPower.getText().toString().trim())) {
            ToastUtils.show(R.string.common_plant_input_component_power);
            return;
        }
        NetManager.getInstance().editInverter(plantUid, deviceSn, mViewBinding.etComponentPower.getText().toString().trim(), mViewBinding.etDeviceAlias.getText().toString().trim()).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object response) {
                // The activity closes only in onSuccess, so a failed request leaves the form
                // filled in for another try.
                EventBusUtil.postEvent(new EditInverterEvent());
                finish();
            }
        });
    }
}
