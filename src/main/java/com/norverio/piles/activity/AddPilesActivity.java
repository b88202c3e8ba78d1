/*
 * Runs a three-step add flow that swaps one fragment at a time into R.id.frameLayout: a guide page
 * (index 0), an add page (index 1) and a status page (index 2). The plant uid from the launching
 * intent is stored and also pushed into the shared PilesInjection.Pile() holder before the first
 * page is shown. A ChangeAddPileEvent received on the main thread selects the page. The back key
 * walks the index down one page at a time and finishes the activity from page 0.
 */
package com.norverio.piles.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddPilesSuccessEvent;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesAddPileActivityBinding;
import com.norverio.piles.event.ChangeAddPileEvent;
import com.norverio.piles.fragment.AddPilesFragment;
import com.norverio.piles.fragment.AddPilesGuideFragment;
import com.norverio.piles.fragment.AddPilesStatusFragment;
import com.norverio.piles.viewmodel.PilesInjection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class AddPilesActivity extends BaseActivity {

    private PilesAddPileActivityBinding mViewBinding;

    private String plantUid;

    @Override
    protected View getViewBinding() {
        mViewBinding = PilesAddPileActivityBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        plantUid = getIntent().getStringExtra("plant_uid");
        // Set before the guide page is added, so the shared pile holder already has the plant uid
        // when the flow starts.
        PilesInjection.Pile().setPlantUid(plantUid);
        addPilesGuideFragment();
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void addPilesGuideFragment() {
        FragmentUtils.replace(getSupportFragmentManager(), new AddPilesGuideFragment(), R.id.frameLayout);
    }

    public void addPilesFragment() {
        FragmentUtils.replace(getSupportFragmentManager(), new AddPilesFragment(), R.id.frameLayout);
    }

    public void addPilesStatusFragment() {
        // Posted before the swap, so every entry into step 2, including through changePage,
        // announces a success.
        EventBusUtil.postEvent(new AddPilesSuccessEvent());
        FragmentUtils.replace(getSupportFragmentManager(), new AddPilesStatusFragment(), R.id.frameLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(ChangeAddPileEvent event) {
        // Stored so onKeyDown can step back from whichever page the event chose; values other than
        // 0, 1 and 2 are stored but leave the page unchanged.
        index = event.getIndex();
        changePage(index);
    }

    private void changePage(int index) {
        switch (index) {
            case 0:
                addPilesGuideFragment();
                break;
            case 1:
                addPilesFragment();
                break;
            case 2:
                addPilesStatusFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Starts at 0, matching the guide page added in initView; only on() and onKeyDown change it.
     */
    private int index;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //這裡重寫回退按鈕
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // A repeat count of 0 ignores auto-repeats of a held key. From page 2, one press shows
            // page 1, the next shows the guide, and a third press finishes.
            if (index > 0) {
                index--;
                changePage(index);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
