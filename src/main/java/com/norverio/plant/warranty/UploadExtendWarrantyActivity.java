/*
 * Runs the screen where a user uploads screenshots for an extended-warranty promotion: they give a
 * device SN, pick a social platform, add photos and optionally a post link, then submit. initView
 * wires the clicks, lists and LiveData observers, and initData then reads the user type and intent
 * extras to choose the SN input and the starting request. The form state lives in
 * UploadExtendWarrantyViewModel fields: enterType, isEndUser, snCode, socialPlatform and
 * recordBean. Server results come back through observers, and these call showView to swap between
 * the form and the result panels.
 */
package com.norverio.plant.warranty;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.PhotoInfoBean;
import com.norverio.common.net.response.PublishPlatformBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.route.service.ISelectPicService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.plant.R;
import com.norverio.plant.adapter.UploadPublishPlatformAdapter;
import com.norverio.plant.databinding.PlantActivityUploadExtendWarrantyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 延保活动上传截图页面
 */
public class UploadExtendWarrantyActivity extends BaseActivity {

    private PlantActivityUploadExtendWarrantyBinding mViewBinding;
    private UploadExtendWarrantyViewModel mViewModel;
    /**
     * Both services are looked up by ARouter route path when the activity object is constructed,
     * and the casts rely on those routes resolving to these interfaces.
     */
    public final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();
    private final ISelectPicService selectPicService = (ISelectPicService) ARouter
            .getInstance().build("/plant/SelectPicService").navigation();
    /**
     * Adapter for the platform grid; submit reads the chosen flags on its items through
     * getSocialPlatform.
     */
    private UploadPublishPlatformAdapter mSelectAdapter;
    /**
     * Created in initAdapter; each PhotoInfoBean's state decides how its tile is drawn and what a
     * tap does.
     */
    private BaseQuickAdapter<PhotoInfoBean, BaseViewHolder> mPhotoAdapter;

    @Override
    protected View getViewBinding() {
        // Kept in a field because initView, initData, showView, the dialog and the observers all
        // reach views through this binding.
        mViewBinding = PlantActivityUploadExtendWarrantyBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The ViewModel is scoped to this activity, so the form fields stored on it are shared by
        // every handler and observer below.
        mViewModel = new ViewModelProvider(this).get(UploadExtendWarrantyViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_upload_warranty_screenshot));
        mViewBinding.layoutTitle.tvEnd.setText(getString(R.string.common_Records));
        mViewBinding.layoutTitle.tvEnd.setTextColor(getResources().getColor(R.color.common_0076FE));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // The four form sections get fixed "1、" to "4、" prefixes in front of their localized
        // titles.
        mViewBinding.tvTitle1.setText("1、" + getString(R.string.common_HS3_series_SN_Code));
        mViewBinding.tvTitle2.setText("2、" + getString(R.string.common_select_social_platform));
        mViewBinding.tvTitle3.setText("3、" + getString(R.string.common_screenshot_upload));
        mViewBinding.tvTitle4.setText("4、" + getString(R.string.common_social_platform_post_link));
        mViewBinding.tvScreenshotTitle.setText(getString(R.string.common_screenshot_requirements) + ":");

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v ->
                RouteUtil.forwardUploadExtendRecord()
        );
        // The SN row only reacts in add mode (enterType 1); in edit mode the SN comes from the
        // record. If getDeviceSn is set, the picker opens from the cached addableDeviceSn value;
        // otherwise the list is requested and its observer fills tvSn.
        ClickUtils.applySingleDebouncing(mViewBinding.clSn, v -> {
            if (mViewModel.enterType == 1) {
                if (mViewModel.getDeviceSn) {
                    showChargingSNDialog(mViewModel.addableDeviceSn.getValue());
                } else {
                    mViewModel.getAddableDeviceSn();
                }
            }
        });
        // Only the first scanned code is used; the cursor is moved to its end and the keyboard
        // hidden.
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v ->
                scanCodeService.scanCode(this, result -> {
                    if (result != null && !result.isEmpty()) {
                        mViewBinding.etSn2.setText(result.get(0));
                        mViewBinding.etSn2.setSelection(mViewBinding.etSn2.getText().toString().length());
                        KeyboardUtils.hideSoftInput(this);
                    }
                })
        );
        // 返回去首页
        ClickUtils.applySingleDebouncing(mViewBinding.tvBackHome, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvBackHome2, v -> finish());
        // Resets the form for another submission. A socialPlatform of -1 matches no type code, so
        // no platform is chosen, the photos are reinitialized and the link is cleared. End users
        // re-request their SN list, whose observer then picks view 0 or 2; other users get an
        // empty SN field and the form again.
        ClickUtils.applySingleDebouncing(mViewBinding.tvContinue, v -> {
            mViewModel.socialPlatform = -1;
            initPlatformList();
            mViewModel.initPhoto();
            mViewBinding.etUrl.setText("");
            if (mViewModel.isEndUser) {
                mViewModel.getAddableDeviceSn();
            } else {
                mViewBinding.etSn2.setText("");
                showView(0);
            }
        });
        // 提交
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // Checks run in the order SN, platform, photo; the first one that fails shows a toast
            // and returns before the ViewModel is called. The post link is never checked.
            String snCode;
            // End users submit the SN shown in tvSn, set from the list or the picker dialog; other
            // users submit the typed or scanned text.
            if (mViewModel.isEndUser) {
                snCode = mViewBinding.tvSn.getText().toString();
                if (TextUtils.isEmpty(snCode)) {
                    ToastUtils.show(R.string.common_please_select_device_sn);
                    return;
                }
            } else {
                snCode = mViewBinding.etSn2.getText().toString();
                if (TextUtils.isEmpty(snCode)) {
                    ToastUtils.show(R.string.common_please_input_sn);
                    return;
                }
            }
            // getSocialPlatform returns 0 when no item is flagged chosen, so 0 means nothing was
            // selected.
            int socialPlatform = getSocialPlatform();
            if (socialPlatform == 0) {
                ToastUtils.show(R.string.common_select_social_platform);
                return;
            }
            // An empty result is treated as "no photo uploaded yet".
            String photoUrl = mViewModel.getPhotoUrl();
            if (TextUtils.isEmpty(photoUrl)) {
                ToastUtils.show(R.string.common_please_upload_image);
                return;
            }
            String socialPlatformUrl = mViewBinding.etUrl.getText().toString();
            // 新增
            if (mViewModel.enterType == 1) {
                // Add mode sends the SN from the form. The edit branch below instead sends the SN
                // from recordBean, which the detail observer fills, along with devicePromotionId
                // from the intent.
                mViewModel.addDevicePromotion(snCode, socialPlatform, photoUrl, socialPlatformUrl);
            } else {
                // 编辑
                mViewModel.editDevicePromotion(mViewModel.devicePromotionId, mViewModel.recordBean.getDeviceSn(), socialPlatform, photoUrl, socialPlatformUrl);
            }
        });

        // 选择社交媒体
        mSelectAdapter = new UploadPublishPlatformAdapter();
        mViewBinding.rvSelect.setAdapter(mSelectAdapter);
        // Two-column grid; each cell gets 4dp on the left and right and 8dp below.
        mViewBinding.rvSelect.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBinding.rvSelect.setHasFixedSize(true);
        mViewBinding.rvSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), SizeUtils.dp2px(8));
            }
        });
        // Marks only the tapped position as chosen and every other item as unchosen, then redraws
        // the whole grid; these flags are what submit reads.
        mSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<PublishPlatformBean> data = mSelectAdapter.getData();
                if (data != null && !data.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {
                        mViewModel.socialPlatform = i;
                        PublishPlatformBean bean = data.get(i);
                        if (position == i) {
                            bean.setChoose(true);
                        } else {
                            bean.setChoose(false);
                        }
                    }
                }
                mSelectAdapter.notifyDataSetChanged();
            }
        });
        // 上传图片
        initAdapter();
        mViewBinding.rvPhoto.setAdapter(mPhotoAdapter);
        // Horizontal photo strip with a 12dp gap to the right of each tile.
        mViewBinding.rvPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mViewBinding.rvPhoto.setHasFixedSize(true);
        mViewBinding.rvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, SizeUtils.dp2px(12), 0);
            }
        });
        // The delete icon is registered as a child click; removal goes through the ViewModel, and
        // its photoListLiveData update then refreshes the strip.
        mPhotoAdapter.addChildClickViewIds(R.id.iv_delete);
        mPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mViewModel.deletePhoto(mPhotoAdapter.getItem(position));
            }
        });
        // Tapping a state-3 tile (an image) previews its localPath. Tapping the state-1 tile (add)
        // opens a one-image picker, but only while the strip holds 3 or fewer items.
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoInfoBean item = mPhotoAdapter.getItem(position);
            if (item.state == 3) {
                RouteUtil.forwardPhotoPreview(item.localPath);
            } else if (item.state == 1) {
                if (mPhotoAdapter.getItemCount() <= 3) {
                    selectPicService.showSelectPicDialog(this, 1, result -> {
                        for (LocalMedia localMedia : result) {
                            long fileSize = FileUtils.getLength(result.get(0).getCompressPath());
                            // The limit is 5*1024*1024 = 5,242,880 bytes, and the size is read
                            // from the first result's compressed path. Below the limit each image
                            // is uploaded; at or above it a toast is shown and the loop stops.
                            if (fileSize < 5 * 1024 * 1024) {
                                mViewModel.uploadPic(localMedia.getCompressPath());
                            } else {
                                ToastUtils.show(R.string.common_upload_picture_invalide);
                                break;
                            }
                        }
                    }, false);
                }
            }
        });

        // Each photo list emission replaces the adapter contents as a whole.
        mViewModel.photoListLiveData.observe(this, list -> {
            if (mPhotoAdapter != null) {
                mPhotoAdapter.setList(list);
            }
        });
        // A null or empty SN list switches to state 2, the no-eligible-device panel. Otherwise the
        // first SN is preselected and the tip shows the count (e.g. 3 SNs shows the first one with
        // 3 in the text), and the form is displayed.
        mViewModel.addableDeviceSn.observe(this, snCodes -> {
            if (snCodes == null || snCodes.isEmpty()) {
                showView(2);
                return;
            }
            mViewModel.snCode = snCodes.get(0);
            mViewBinding.tvSn.setText(mViewModel.snCode);
            mViewBinding.tvSnTips.setText(getString(R.string.common_system_detects_you_purchased, snCodes.size()));
            showView(0);
        });
        // 详情
        mViewModel.personalDeviceRecordBean.observe(this, bean -> {
            // In edit mode the detail record fills the form. The record is cached for submit, and
            // the SN goes into whichever input this user type sees, with the dropdown arrow or
            // scan button hidden. The platform is then preselected, the saved images are appended
            // and the share link restored.
            if (bean != null) {
                mViewModel.recordBean = bean;
                String deviceSn = bean.getDeviceSn();
                // end user 隐藏选择 sn 的下拉箭头
                if (mViewModel.isEndUser) {
                    mViewBinding.tvSn.setText(deviceSn);
                    mViewBinding.ivDown.setVisibility(View.GONE);
                } else {
                    // 非 end user 隐藏扫码按钮
                    mViewBinding.etSn2.setText(deviceSn);
                    mViewBinding.ivScan.setVisibility(View.GONE);
                }
                // This value must equal one of the type codes 1, 2, 4 or 6 for initPlatformList to
                // mark a platform as chosen.
                mViewModel.socialPlatform = bean.getSocialPlatform();
                initPlatformList();
                // 显示图片列表
                List<String> imgUrlList = bean.getImgUrlList();
                if (imgUrlList != null && !imgUrlList.isEmpty()) {
                    for (String imgUrl : imgUrlList) {
                        // State 3 marks an already uploaded image, so its URL serves as both
                        // paths.
                        PhotoInfoBean photoInfoBean = new PhotoInfoBean(3, imgUrl, imgUrl);
                        mViewModel.addPhotoData(photoInfoBean);
                    }
                }
                // 分享链接
                String socialPlatformUrl = bean.getShareLink();
                mViewBinding.etUrl.setText(socialPlatformUrl);
            }
        });
        // 新增成功回调
        mViewModel.addDevicePromotion.observe(this, aBoolean -> {
            // After a successful add, an end user with at most one addable SN (or a null list)
            // gets state 1, the success panel with back-home. An end user with more SNs, e.g. 2,
            // gets state 3, which offers continue. Other users always get state 3.
            if (aBoolean) {
                if (mViewModel.isEndUser) {
                    List<String> list = mViewModel.addableDeviceSn.getValue();
                    if (list == null || list.size() <= 1) {
                        showView(1);
                    } else {
                        showView(3);
                    }
                } else {
                    showView(3);
                }
            }
        });
        // 编辑成功回调
        mViewModel.editDevicePromotion.observe(this, aBoolean -> {
            // A successful edit always ends on state 1.
            if (aBoolean) {
                showView(1);
            }
        });
    }

    /**
     * Must run before rvPhoto.setAdapter, because that call uses the mPhotoAdapter created here.
     */
    private void initAdapter() {
        mPhotoAdapter = new BaseQuickAdapter<PhotoInfoBean, BaseViewHolder>(R.layout.plant_item_extend_warranty_photo) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PhotoInfoBean item) {
                // 添加
                if (item.state == 1) {
                    // State 1 is the add tile: a static icon with no progress bar and no delete
                    // button.
                    Glide.with(mContext)
                            .load(R.mipmap.common_icon_photo_add)
                            .placeholder(R.mipmap.common_icon_photo_add)
                            .optionalTransform(new RoundedCorners(SizeUtils.dp2px(4)))
                            .into((ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.progress_bar, false);
                    holder.setVisible(R.id.iv_delete, false);
                    // 上传中
                } else if (item.state == 2) {
                    // State 2 means uploading: a default image with the progress bar and the
                    // delete button shown.
                    Glide.with(mContext)
                            .load(R.mipmap.common_ic_photo_default)
                            .placeholder(R.mipmap.common_ic_photo_default)
                            .optionalTransform(new RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(4)))
                            .into((ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.progress_bar, true);
                    holder.setVisible(R.id.iv_delete, true);
                    // 展示图片
                } else if (item.state == 3) {
                    // State 3 loads localPath, and error and fallback show the default image when
                    // loading fails or the path is null.
                    Glide.with(mContext)
                            .load(item.localPath)
                            .error(R.mipmap.common_ic_photo_default)
                            .fallback(R.mipmap.common_ic_photo_default)
                            .placeholder(R.mipmap.common_ic_photo_default)
                            .optionalTransform(new RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(4)))
                            .into((ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.progress_bar, false);
                    holder.setVisible(R.id.iv_delete, true);
                }
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
        // initPhoto runs first so the strip has its initial contents before any detail images are
        // appended.
        mViewModel.initPhoto();
        mViewModel.isEndUser = UserRepository.getInstance().isEndUser();
        // enterType defaults to 1 (add) when the extra is absent; 2 means edit an existing
        // promotion.
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        mViewModel.devicePromotionId = getIntent().getStringExtra("devicePromotionId");

        // End users choose from a list (clSn plus the tip); other users type or scan the SN
        // (clSn2).
        if (mViewModel.isEndUser) {
            mViewBinding.clSn.setVisibility(View.VISIBLE);
            mViewBinding.clSn2.setVisibility(View.GONE);
            mViewBinding.tvSnTips.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.clSn.setVisibility(View.GONE);
            mViewBinding.clSn2.setVisibility(View.VISIBLE);
            mViewBinding.tvSnTips.setVisibility(View.GONE);
        }
        // Edit mode fetches the detail and shows the form at once, and the detail observer builds
        // the platform list. In add mode, end users wait for the SN list observer to pick the
        // view, while other users see the form immediately.
        if (mViewModel.enterType == 2) {
            // 重新编辑
            mViewModel.getDevicePromotionDetail(mViewModel.devicePromotionId);
            showView(0);
        } else {
            if (mViewModel.isEndUser) {
                mViewModel.getAddableDeviceSn();
            } else {
                showView(0);
            }
            // Relies on mSelectAdapter already being created in initView.
            initPlatformList();
        }
    }

    /**
     * State 0 is the form, 1 is submit success, 2 means no device is eligible, and 3 offers
     * continuing with another upload. Any other value leaves the views unchanged.
     */
    public void showView(int state) {
        switch (state) {
            case 1:
                // 提交成功
                mViewBinding.llDataView.setVisibility(View.GONE);
                mViewBinding.llSubmitView.setVisibility(View.VISIBLE);
                mViewBinding.clSubmitOk.setVisibility(View.VISIBLE);
                mViewBinding.tvSubmitTips.setVisibility(View.GONE);
                mViewBinding.tvBackHome.setVisibility(View.VISIBLE);
                mViewBinding.llBtn2.setVisibility(View.GONE);
                mViewBinding.clSubmitRemind.setVisibility(View.GONE);
                break;
            // tvSubmitTips is not touched here and keeps whatever visibility it last had.
            case 2:
                // 该设备无可提交的延保活动
                mViewBinding.llDataView.setVisibility(View.GONE);
                mViewBinding.llSubmitView.setVisibility(View.VISIBLE);
                mViewBinding.clSubmitOk.setVisibility(View.GONE);
                mViewBinding.tvBackHome.setVisibility(View.VISIBLE);
                mViewBinding.llBtn2.setVisibility(View.GONE);
                mViewBinding.clSubmitRemind.setVisibility(View.VISIBLE);
                break;
            case 3:
                // 继续上传
                mViewBinding.llDataView.setVisibility(View.GONE);
                mViewBinding.llSubmitView.setVisibility(View.VISIBLE);
                mViewBinding.clSubmitOk.setVisibility(View.VISIBLE);
                mViewBinding.tvSubmitTips.setVisibility(View.VISIBLE);
                mViewBinding.tvBackHome.setVisibility(View.GONE);
                mViewBinding.llBtn2.setVisibility(View.VISIBLE);
                mViewBinding.clSubmitRemind.setVisibility(View.GONE);
                break;
            // Only the two top containers are toggled, so the children of the result panel keep
            // their last settings.
            case 0:
                // 上传延保信息
                mViewBinding.llDataView.setVisibility(View.VISIBLE);
                mViewBinding.llSubmitView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a fresh list on each call, so the chosen flags always match socialPlatform. For
     * example, 4 marks Linkedin and -1 marks none. The type codes 1, 2, 4 and 6 are what
     * getSocialPlatform returns and what submit sends.
     */
    private void initPlatformList() {
        platformList = new ArrayList<>();
        platformList.add(new PublishPlatformBean(1, "Facebook", R.mipmap.common_ic_facebook, mViewModel.socialPlatform == 1));
        platformList.add(new PublishPlatformBean(2, "YouTube", R.mipmap.common_ic_youtube, mViewModel.socialPlatform == 2));
        platformList.add(new PublishPlatformBean(4, "Linkedin", R.mipmap.common_ic_linkedin, mViewModel.socialPlatform == 4));
        platformList.add(new PublishPlatformBean(6, "Others", R.mipmap.common_ic_others_platform, mViewModel.socialPlatform == 6));
        mSelectAdapter.setList(platformList);
    }

    private List<PublishPlatformBean> platformList;

    /**
     * A null or empty list shows no dialog. Every row shares one listener that stores the picked
     * SN in snCode and tvSn. selectPosition is the index of the row equal to the current snCode,
     * or -1 when none matches.
     */
    public void showChargingSNDialog(List<String> snList) {
        if (snList == null || snList.isEmpty()) {
            return;
        }
        List<BottomListDialog.ItemList> mDataList = new ArrayList<>();
        ClickListener listener = (ClickListener<BottomListDialog.ItemList>) data -> {
            mViewModel.snCode = data.getItemName();
            mViewBinding.tvSn.setText(mViewModel.snCode);
            return true;
        };
        int selectPosition = -1;
        for (int i = 0, size = snList.size(); i < size; i++) {
            mDataList.add(new BottomListDialog.ItemList(snList.get(i), listener));
            if (snList.get(i).equals(mViewModel.snCode)) {
                selectPosition = i;
            }
        }

        if (mDataList.size() > 0) {
            BottomListDialog bottomListDialog = new BottomListDialog(this);
            bottomListDialog.setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                    .setNewData(mDataList).setTitle(getString(R.string.common_please_select_device_sn)).setSelectPosition(selectPosition).show();
        }
    }

    /**
     * Returns the type of the first item flagged chosen. It returns 0 when the adapter or its data
     * is null or nothing is chosen, and submit treats 0 as no platform.
     */
    public int getSocialPlatform() {
        if (mSelectAdapter != null) {
            List<PublishPlatformBean> data = mSelectAdapter.getData();
            if (data != null) {
                for (PublishPlatformBean bean : data) {
                    if (bean.isChoose()) {
                        return bean.getType();
                    }
                }
            }
        }
        return 0;
    }
}
