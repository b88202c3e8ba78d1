/*
 * Shows a map fragment above a horizontally paged strip of plant detail cards, and lets the user
 * start external navigation to the plant shown. The plant uid from the intent picks the mode: if
 * it is found in the repository's plant list and that list holds more than one plant, the strip
 * pairs the real card with blank neighbours so that swiping moves the view model's selected index;
 * otherwise only that plant's position is fetched. All card content arrives through the view
 * model's plantMapModelLiveData, and its observer rebuilds the strip as a one-, two- or three-item
 * list.
 */
package com.norverio.plant.location;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.helper.NavigationHelper;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityMapBinding;

import java.util.ArrayList;
import java.util.List;

public class PlantMapActivity extends BaseActivity {

    private PlantActivityMapBinding mViewBinding;
    private PlantMapViewModel mViewModel;
    /**
     * Holds one to three models: the real one plus blank placeholder models that only give the
     * pager a neighbour to snap to.
     */
    private BaseQuickAdapter<PlantMapViewModel.PlantMapModel, BaseViewHolder> mAddressAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityMapBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PlantMapViewModel.class);
        // Binds the loading dialog to the view model's ldState, which getPlantPosition shows and
        // hides around each network request.
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.ivNavigation, v -> showNavigation());

        // Must run before any model is delivered, so that mAddressAdapter is non-null when the
        // observer below calls setList.
        initAddressView();

        mViewModel.plantMapModelLiveData.observe(this, plantMapModel -> {
            if (plantMapModel != null) {
                List<PlantMapViewModel.PlantMapModel> models = new ArrayList<>();
                // At the first plant there is no previous card, so the real card sits at 0 with a
                // blank after it. At the last plant, once no more pages exist, a blank comes first
                // and the real card is at 1. Otherwise the real card is centred between two
                // blanks, e.g. plant 3 of 10 gives [blank, model, blank] scrolled to 1.
                if (mViewModel.multiPlantMap) {
                    if (mViewModel.getCurPosition() == 0) {
                        models.add(plantMapModel);
                        models.add(new PlantMapViewModel.PlantMapModel());
                        mAddressAdapter.setList(models);
                        mViewBinding.rvPlantInfo.scrollToPosition(0);
                    } else if (mViewModel.noMoreData && mViewModel.getCurPosition() == Injection.plant().getPlantList().size() - 1) {
                        models.add(new PlantMapViewModel.PlantMapModel());
                        models.add(plantMapModel);
                        mAddressAdapter.setList(models);
                        mViewBinding.rvPlantInfo.scrollToPosition(1);
                    } else {
                        models.add(new PlantMapViewModel.PlantMapModel());
                        models.add(plantMapModel);
                        models.add(new PlantMapViewModel.PlantMapModel());
                        mAddressAdapter.setList(models);
                        mViewBinding.rvPlantInfo.scrollToPosition(1);
                    }
                } else {
                    models.add(plantMapModel);
                    mAddressAdapter.setList(models);
                }
            }
        });

        String plantUid = getIntent().getStringExtra("plant_uid");
        // Only a non-negative index enables multi-plant mode below.
        mViewModel.selectPosition = Injection.plant().getPlantPositionInList(plantUid);
        mViewModel.multiPlantMap = mViewModel.selectPosition >= 0 && Injection.plant().getPlantList().size() > 1;
        if (mViewModel.multiPlantMap) {
            // Each list emission drives the loading dialog. A no-more signal marks the end and
            // re-resolves a forward swipe that had hit the end of the loaded list.
            Injection.plant().getPlantListLiveData().observe(this, plantMapModelResource -> {
                if (plantMapModelResource.isLoading()) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
                if (plantMapModelResource.isNoMore()) {
                    mViewModel.noMoreData = true;
                    if (mViewModel.clickNextByUser) {
                        mViewModel.nextPlantMap(false);
                    }
                }
                if (plantMapModelResource.getData() != null) {
                    // Fires on every emission carrying data, including the first, so the initially
                    // selected plant's card is loaded here rather than by uid.
                    mViewModel.getSelectPlantPosition();
                }
            });
        } else {
            // The uid is fetched directly because selectPosition may be negative here and cannot
            // index the plant list.
            mViewModel.getPlantPosition(plantUid);
        }
        showMapView();
    }

    private void showMapView() {
        PlantGoogleMapFragment fragment = new PlantGoogleMapFragment();
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fragment_container_view);
    }

    /**
     * Overseas nodes get a single Google entry (map type 2); other nodes get two entries (types 0
     * and 1). The model is read once, when the dialog is built.
     */
    public void showNavigation() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        PlantMapViewModel.PlantMapModel model = mViewModel.plantMapModelLiveData.getValue();
        if (EnvironmentUtils.isOverSeasNode()) {
            list.add(new BottomListDialog.ItemList(getString(R.string.common_plant_map_google), item -> {
                go(model, mViewModel.myLocation, 2);
                return true;
            }));
        } else {
            list.add(new BottomListDialog.ItemList(getString(R.string.common_plant_map_gaode), item -> {
                go(model, mViewModel.myLocation, 0);
                return true;
            }));

            list.add(new BottomListDialog.ItemList(getString(R.string.common_plant_map_baidu), item -> {
                go(model, mViewModel.myLocation, 1);
                return true;
            }));
        }

        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setNewData(list).setCancelString(getString(R.string.common_cancel), dialog::dismiss).show();
    }

    /**
     * Both the current model and myLocation must be non-null. Only the model's name and
     * coordinates are passed on, so myLocation acts purely as a gate.
     */
    private void go(PlantMapViewModel.PlantMapModel model, LocationBean locationBean, int mapType) {
        if (model != null && locationBean != null) {
            NavigationHelper.getInstance(mContext).startNavigate(model.plantName, mapType, model.latitude, model.longitude);
        } else {
            ToastUtils.showShort(R.string.common_plant_location_error);
        }
    }

    private void initAddressView() {
        mAddressAdapter = new BaseQuickAdapter<PlantMapViewModel.PlantMapModel, BaseViewHolder>(R.layout.plant_address_detail) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, PlantMapViewModel.PlantMapModel plantMapModel) {
                holder.setText(R.id.tv_name, plantMapModel.plantName)
                        .setText(R.id.tv_address, plantMapModel.plantAddress)
                        .setText(R.id.tv_current_power_value, plantMapModel.powerNow)
                        .setText(R.id.tv_today_power_value, plantMapModel.todayEnergy)
                        .setText(R.id.tv_total_power_value, plantMapModel.totalEnergy);
                if (mViewModel.multiPlantMap) {
                    // The previous arrow is hidden only on the card at index 0 while the first
                    // plant is selected.
                    holder.setGone(R.id.iv_pre, holder.getBindingAdapterPosition() == 0 && mViewModel.getCurPosition() == 0);
                    // The next arrow is hidden only when all three hold: the card is last in the
                    // adapter, the last loaded plant is selected, and noMoreData is set. E.g. with
                    // 5 plants all loaded and selectPosition 4, the list is [blank, model], so the
                    // model at index 1 hides its arrow.
                    holder.setGone(R.id.iv_next, !(holder.getBindingAdapterPosition() != mAddressAdapter.getItemCount() - 1 ||
                            mViewModel.getCurPosition() != Injection.plant().getPlantList().size() - 1 || !mViewModel.noMoreData));
                } else {
                    holder.setGone(R.id.iv_pre, true);
                    holder.setGone(R.id.iv_next, true);
                }
                Glide.with(getContext()).load(plantMapModel.plantPic).into((ImageView) holder.getView(R.id.iv_icon));
            }
        };
        mAddressAdapter.addChildClickViewIds(R.id.iv_pre, R.id.iv_next);

        // The arrows only scroll toward slot 0 or 2; the selection itself changes in the scroll
        // listener once the pager settles.
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_pre) {
                mViewBinding.rvPlantInfo.smoothScrollToPosition(0);
            } else if (view.getId() == R.id.iv_next) {
                mViewBinding.rvPlantInfo.smoothScrollToPosition(2);
            }
        });

        mViewBinding.rvPlantInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.rvPlantInfo.setAdapter(mAddressAdapter);

        // Makes each swipe settle on exactly one card, so the snapped position is always one of
        // the layout slots the observer built.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mViewBinding.rvPlantInfo);
        mViewBinding.rvPlantInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops, so a fling is counted as one step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getChildCount() > 0) {
                        // Any exception, such as no snap view being found, is logged and that
                        // swipe is ignored.
                        try {
                            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            final View snapView = snapHelper.findSnapView(layoutManager);
                            int currentPosition = ((RecyclerView.LayoutParams) snapView.getLayoutParams()).getBindingAdapterPosition();
                            AppLog.e("currentPosition:" + currentPosition);
                            // The centre slot is where the observer placed the real card: 0 at the
                            // first plant, else 1. E.g. with [blank, model, blank] at plant 3,
                            // settling on slot 2 gives 2 > 1, so nextPlantMap(true) runs and the
                            // new model re-centres the list at 1. Settling on the centre does
                            // nothing.
                            int centrePosition = mViewModel.getCurPosition() == 0 ? 0 : 1;
                            if (currentPosition < centrePosition) {
                                mViewModel.prePlantMap();
                            } else if (currentPosition > centrePosition) {
                                mViewModel.nextPlantMap(true);
                            }
                        } catch (Exception e) {
                            AppLog.e(e.toString());
                        }
                    }
                }
            }
        });
    }

}
