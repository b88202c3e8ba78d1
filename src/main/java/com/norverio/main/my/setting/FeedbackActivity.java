/*
 * Runs a feedback form in which the user picks one category, describes the problem, optionally
 * gives an email and attaches photos, then submits everything through FeedbackViewModel. The view
 * model owns all state: the chosen category set, the photo list and the loading and result flags.
 * The activity only renders that state through LiveData observers and forwards clicks back to the
 * view model. initView wires the adapters first and the observers second, and only then asks the
 * view model to build the photo list and load categories, so the first emitted lists already find
 * adapters to fill.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.FeedbackTypeBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISelectPicService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityFeedbackBinding;
import com.norverio.main.viewmodel.FeedbackViewModel;

public class FeedbackActivity extends BaseActivity {
    private MainActivityFeedbackBinding mViewBinding;
    private FeedbackViewModel mViewModel;

    private BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder> mSelectAdapter;
    private BaseQuickAdapter<FeedbackViewModel.PhotoInfo, BaseViewHolder> mPhotoAdapter;
    /**
     * The picture picker is looked up by route path when the activity object is built, and is
     * reused for every photo pick.
     */
    private final ISelectPicService selectPicService = (ISelectPicService) ARouter.getInstance().build("/plant/SelectPicService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityFeedbackBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        // Hands the view model's loading-dialog state to BaseActivity, so the view model's ldState
        // drives the blocking dialog shown during uploads.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_feedback);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSubmit, view -> {
            // A category is required; an empty selection stops submit with a toast and nothing is
            // sent.
            if(mViewModel.selectedClassify.size() == 0) {
                ToastUtils.showShort(getString(R.string.common_please_choose_classify));
                return;
            }
            // The length is taken from the raw text before the trim applied below, so leading and
            // trailing spaces count toward the 10-character minimum.
            if(mViewBinding.etProblem.length() < 10) {
                ToastUtils.showShort(getString(R.string.common_problem_desc_less));
                return;
            }
            mViewModel.uploadFeedback(mViewBinding.etProblem.getText().toString().trim(), mViewBinding.etEmail.getText().toString().trim());
        });
        // Retry from the status layout reloads the category list; the listener type needs a return
        // value, so null is returned.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getSelectClassify();
            return null;
        });
        mViewBinding.etProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live length against 200, e.g. 15 typed characters display "(15/200)".
                mViewBinding.tvNum.setText("(" + s.length() + "/200)");
            }
        });
        initAdapter();
        initObserver();
        mViewModel.initPhoto();
        mViewModel.getSelectClassify();
    }

    private void initObserver() {
        mViewModel.lceState.state.observe(this, state -> {
            // The loading, content and error views are swapped only while isFirst is set, so later
            // state changes do not replace the page.
            if(mViewModel.isFirst) {
                // 0: loading, 1: content, otherwise error
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });
        mViewModel.selectClassifyLiveData.observe(this, data -> {
            if(mSelectAdapter != null) {
                mSelectAdapter.setList(data);
            }
        });
        mViewModel.photoListLiveData.observe(this, data -> {
            if(mPhotoAdapter != null) {
                mPhotoAdapter.setList(data);
                if(mViewModel.hadAdd) {
                    // The displayed count is the list size minus one, e.g. a list of 3 entries
                    // shows "(2/3)"; when hadAdd is false the counter is fixed at "(3/3)".
                    mViewBinding.tvPhotoNum.setText("(" + (data.size() - 1) + "/3)");
                } else {
                    mViewBinding.tvPhotoNum.setText("(3/3)");
                }
            }
        });
        // On success the form is hidden, the success panel is shown, and the screen closes itself
        // 1200 ms later.
        mViewModel.uploadSuccess.observe(this, unit -> {
            mViewBinding.layoutStatus.setVisibility(View.GONE);
            mViewBinding.llSuccess.setVisibility(View.VISIBLE);
            ThreadUtils.runOnUiThreadDelayed(this::finish, 1200);
        });
    }

    private void initAdapter() {
        mSelectAdapter = new BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder>(R.layout.main_item_feedback_select) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, FeedbackTypeBean feedbackTypeBean) {
                AppCompatTextView textView = holder.getView(R.id.tv_content);
                textView.setText(feedbackTypeBean.getName());
                // Selection is shown through the view's selected state, so the item background
                // must react to state_selected for the highlight to appear.
                if(mViewModel.selectedClassify.contains(feedbackTypeBean)) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
        };
        mSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedbackTypeBean item = mSelectAdapter.getItem(position);
            // Clearing before adding keeps the selection to a single category, and
            // notifyDataSetChanged rebinds every cell so the previous choice loses its highlight.
            mViewModel.selectedClassify.clear();
            mViewModel.selectedClassify.add(item);
            adapter.notifyDataSetChanged();
        });
        mViewBinding.rvSelect.setAdapter(mSelectAdapter);
        // Categories are laid out three per row, with 5 dp on each side and 10 dp below each cell
        // from the decoration below.
        mViewBinding.rvSelect.setLayoutManager(new GridLayoutManager(this, 3));
        mViewBinding.rvSelect.setHasFixedSize(true);
        mViewBinding.rvSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
            }
        });

        mPhotoAdapter = new BaseQuickAdapter<FeedbackViewModel.PhotoInfo, BaseViewHolder>(R.layout.main_item_feedback_photo) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, FeedbackViewModel.PhotoInfo photoInfo) {
                // The photo state picks the look: 1 shows the add icon with no delete button, 2
                // shows the default image with a progress bar and delete button, and 3 shows the
                // local file with a delete button.
                if(photoInfo.state == 1) {
                    Glide.with(mContext)
                            .load(R.mipmap.main_icon_photo_add)
                            .placeholder(R.mipmap.main_icon_photo_add)
                            .optionalTransform(new RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(4)))
                            .into((ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.progress_bar, false);
                    holder.setVisible(R.id.iv_delete, false);
                } else if(photoInfo.state == 2) {
                    Glide.with(mContext)
                            .load(R.mipmap.main_icon_photo_default)
                            .placeholder(R.mipmap.main_icon_photo_default)
                            .optionalTransform(new RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(4)))
                            .into((ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.progress_bar, true);
                    holder.setVisible(R.id.iv_delete, true);
                } else if(photoInfo.state == 3) {
                    // For a state-3 photo, a missing or unloadable localPath falls back to the
                    // default image instead of leaving the cell blank.
                    Glide.with(mContext)
                            .load(photoInfo.localPath)
                            .error(R.mipmap.main_icon_photo_default)
                            .fallback(R.mipmap.main_icon_photo_default)
                            .placeholder(R.mipmap.main_icon_photo_default)
                            .optionalTransform(new RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(4)))
                            .into((ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.progress_bar, false);
                    holder.setVisible(R.id.iv_delete, true);
                }
            }
        };
        mViewBinding.rvPhoto.setAdapter(mPhotoAdapter);
        mViewBinding.rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.rvPhoto.setHasFixedSize(true);
        mViewBinding.rvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each photo cell gets a 12 dp gap on its right in the horizontal strip.
                outRect.set(0, 0, SizeUtils.dp2px(12), 0);
            }
        });
        // The delete icon must be registered as a child click view, or the child click listener
        // below never fires for it.
        mPhotoAdapter.addChildClickViewIds(R.id.iv_delete);
        mPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.iv_delete) {
                // Removal is delegated to the view model, which re-emits photoListLiveData; the
                // observer then refreshes the strip and the counter.
                mViewModel.deletePhoto(mPhotoAdapter.getItem(position));
            }
        });
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedbackViewModel.PhotoInfo photoInfo = mPhotoAdapter.getItem(position);
            // A loaded photo opens a full preview of its local file, while the add tile opens the
            // picker.
            if(photoInfo.state == 3) {
                RouteUtil.forwardPhotoPreview(photoInfo.localPath);
            } else if(photoInfo.state == 1) {
                // The picker opens only while the strip holds three items or fewer.
                if(mPhotoAdapter.getItemCount() <= 3) {
                    selectPicService.showSelectPicDialog(this, 1, result -> {
                        for (LocalMedia media : result) {
                            long size = FileUtils.getLength(result.get(0).getCompressPath());
                            // pictures of 3 MB or more are rejected
                            if(size >= 3 * 1024 * 1024) {
                                ToastUtils.show(R.string.common_upload_picture_invalide);
                                return;
                            }
                            // Each accepted picture is uploaded from its compressed path; the view
                            // model then updates the photo list that the observer renders.
                            mViewModel.uploadPic(media.getCompressPath());
                        }
                    }, false);
                }
            }
        });
    }
}
