/*
 * Runs a plant transfer in steps. On start it selects type 1, loads the transferable plants into a
 * list whose rows toggle on tap, and loads a picture code. Confirm checks that at least one plant,
 * a target account and the code are given, then asks the server to check the target with the
 * stored captchaKey; a failed check loads a new picture code. On success a password dialog opens,
 * and transfer sends the type, the ticked uids, the target's user id and the password; afterwards
 * each moved plant is announced with a DeletePlantEvent and the screen closes.
 */
package com.norverio.plant.plant_transfer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CaptchaBase64Bean;
import com.norverio.common.net.response.TransferPlantListBean;
import com.norverio.common.net.response.TransferUserBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityPlantTransferTypeBinding;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands plants over to another account: the kind of transfer (1 to an end user, 2 to an
 * installer), the plants ticked in the list, the target account checked with a picture code, and
 * the user's password to confirm.
 */
public class PlantTransferTypeActivity extends BaseActivity {

    private PlantActivityPlantTransferTypeBinding mViewBinding;
    private BaseQuickAdapter<TransferPlantListBean, BaseViewHolder> mAdapter;
    /**
     * Uids rather than positions, so each tick stays tied to its plant; being a set, it holds each
     * uid at most once.
     */
    private final Set<String> selectedUids = new HashSet<>();
    /**
     * Sent with the transfer as it stands; setType(1) in initView also marks the end-user button
     * as selected at start.
     */
    private int transferType = 1;
    /**
     * Key of the latest picture code; each successful loadCaptcha replaces it and checkTarget
     * sends it with the typed code. It is null until the first load succeeds.
     */
    private String captchaKey;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityPlantTransferTypeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_transfer);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvTypeEndUser, v -> setType(1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvTypeInstaller, v -> setType(2));
        setType(1);
        mAdapter = new BaseQuickAdapter<TransferPlantListBean, BaseViewHolder>(R.layout.plant_item_transfer_plant) {
            @Override
            protected void convert(BaseViewHolder holder, TransferPlantListBean item) {
                holder.setText(R.id.tv_name, item.getPlantName());
                // The selection state drives the row's look; notifyItemChanged after a tap rebinds
                // the row so this line runs again.
                holder.getView(R.id.tv_name).setSelected(selectedUids.contains(item.getPlantUid()));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String uid = mAdapter.getItem(position).getPlantUid();
            // remove returns false when the uid was not ticked, and the same tap then adds it: one
            // tap ticks a plant, the next unticks it.
            if (!selectedUids.remove(uid)) {
                selectedUids.add(uid);
            }
            mAdapter.notifyItemChanged(position);
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mAdapter);
        ClickUtils.applySingleDebouncing(mViewBinding.ivCaptcha, v -> loadCaptcha());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> checkTarget());
        loadPlants();
        loadCaptcha();
    }

    private void setType(int type) {
        transferType = type;
        mViewBinding.tvTypeEndUser.setSelected(type == 1);
        mViewBinding.tvTypeInstaller.setSelected(type == 2);
    }

    private void loadPlants() {
        // A null result is shown as an empty list.
        NetManager.getInstance().getTransferPlantList("", 1, 100).startSub(new XYObserver<List<TransferPlantListBean>>() {
            @Override
            public void onSuccess(List<TransferPlantListBean> list) {
                mAdapter.setList(list == null ? new ArrayList<>() : list);
            }
        });
    }

    private void loadCaptcha() {
        // Each load replaces both the key and the picture, so the code the user types must match
        // the picture last shown.
        NetManager.getInstance().getCaptchaBase64("blockPuzzle").startSub(new XYObserver<CaptchaBase64Bean>() {
            @Override
            public void onSuccess(CaptchaBase64Bean bean) {
                captchaKey = bean.getCaptchaKey();
                // The picture arrives as Base64 text, decoded first to bytes and then to a Bitmap.
                byte[] bytes = Base64.decode(bean.getImage(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mViewBinding.ivCaptcha.setImageBitmap(bitmap);
            }
        });
    }

    private void checkTarget() {
        String target = mViewBinding.etTargetAccount.getText().toString().trim();
        String captcha = mViewBinding.etCaptcha.getText().toString().trim();
        // Nothing is sent until at least one plant is ticked and both texts are non-empty after
        // trimming.
        if (selectedUids.isEmpty() || TextUtils.isEmpty(target) || TextUtils.isEmpty(captcha)) {
            ToastUtils.showShort(R.string.common_please_input);
            return;
        }
        NetManager.getInstance().checkUser4Transfer(target, captchaKey, captcha).startSub(new XYObserver<TransferUserBean>() {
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
            public void onFailure(Throwable e) {
                // A failed check loads a new picture, which also replaces captchaKey, so the next
                // try uses a new code.
                super.onFailure(e);
                loadCaptcha();
            }

            @Override
            public void onSuccess(TransferUserBean user) {
                new InputDialog(PlantTransferTypeActivity.this)
                        .setPasswordStyle()
                        .setTitleString(getString(R.string.common_plant_input_login_password))
                        .setCancelString(getString(R.string.common_cancel))
                        .setConfirmString(getString(R.string.common_confirm), password -> {
                            // The target is identified by the user id returned from the check, not
                            // by the typed account text.
                            transfer(user.getUserId(), password);
                            return true;
                        })
                        .show();
            }
        });
    }

    private void transfer(String targetUserId, String password) {
        // TextUtils.join makes the ticked uids one comma-separated text, e.g. "a1,b2", in the
        // set's iteration order.
        NetManager.getInstance().transferPlant(transferType, TextUtils.join(",", selectedUids), targetUserId, password)
                .startSub(new XYObserver<Object>() {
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
                    public void onSuccess(Object o) {
                        ToastUtils.showShort(R.string.common_save_success);
                        // One DeletePlantEvent per moved plant is posted on the event bus before
                        // the screen closes.
                        for (String uid : selectedUids) {
                            EventBusUtil.postEvent(new DeletePlantEvent(uid));
                        }
                        finish();
                    }
                });
    }
}
