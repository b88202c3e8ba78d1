/*
 * Runs a mode-settings screen with base options and three charge and three discharge time-slot
 * cards. It reads the current parameters through NetStoreModeSetPresenter and fills the cards,
 * then sends the user's edits back through the same presenter. initView binds the card widgets to
 * fields, tags each clickable one and ends with readData. The presenter answers through the
 * findModelTask* and saveModel* callbacks of NetStoreModeSetView. The six WorkingDayBean lists are
 * shared by the weekday popups, the delete dialog, findModelTaskSuccess and saveData; saveData
 * validates, fills defaults and asks for confirmation before savaData submits.
 */
package com.norverio.connection.net.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.PowerSecletBean;
import com.norverio.connection.common.bean.WorkingDayBean;
import com.norverio.connection.common.listener.CustomCallBack;
import com.norverio.connection.databinding.FragmentNetStoreModeSetLibBinding;
import com.norverio.connection.net.presenter.NetStoreModeSetPresenter;
import com.norverio.connection.net.response.ExpertModeParamResponse;
import com.norverio.connection.net.view.NetStoreModeSetView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.PopCutLoadDialog;
import com.norverio.connection.widget.PopExpertWorkDaySelect;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener. The three charge cards reuse one layout, and so do the three
 * discharge cards, so their widgets share ids. onClick therefore tells them apart by the string
 * tag set in initView.
 */
public class NetAcModeSetFragment extends BaseFragment<FragmentNetStoreModeSetLibBinding> implements NetStoreModeSetView, View.OnClickListener {
    private NetStoreModeSetPresenter netStoreModeSetPresenter;
    /**
     * The per-card widget fields below all come from the view binding in initView. Using any of
     * them before initView has run would hit null.
     */
    View ll_charge_delete1;
    View ll_charge_delete2;
    View ll_charge_delete3;
    View ll_discharge_delete1;
    View ll_discharge_delete2;
    View ll_discharge_delete3;
    TextView tv_charge_item1;
    TextView tv_charge_item2;
    TextView tv_charge_item3;
    TextView tv_discharge_item1;
    TextView tv_discharge_item2;
    TextView tv_discharge_item3;
    TextView tv_charge_starttime1;
    TextView tv_charge_starttime2;
    TextView tv_charge_starttime3;
    TextView tv_discharge_starttime1;
    TextView tv_discharge_starttime2;
    TextView tv_discharge_starttime3;
    TextView tv_charge_endtime1;
    TextView tv_charge_endtime2;
    TextView tv_charge_endtime3;
    TextView tv_discharge_endtime1;
    TextView tv_discharge_endtime2;
    TextView tv_discharge_endtime3;
    /**
     * Only charge cards have a buy-power field. The discharge paths pass null in its place to
     * showDeleteDialog and leave it out of saveData's checks.
     */
    TextView tv_charge_buy_power1;
    TextView tv_charge_buy_power2;
    TextView tv_charge_buy_power3;
    TextView tv_charge_select_day1;
    TextView tv_charge_select_day2;
    TextView tv_charge_select_day3;
    TextView tv_discharge_select_day1;
    TextView tv_discharge_select_day2;
    TextView tv_discharge_select_day3;
    /**
     * These containers are not clicked. findModelTaskSuccess hands them to the ViewUtils compare
     * helpers, which get each field's read-back value and its sent value.
     */
    LinearLayout ll_charge_buy_power1;
    LinearLayout ll_charge_buy_power2;
    LinearLayout ll_charge_buy_power3;
    LinearLayout ll_charge_time1;
    LinearLayout ll_charge_time2;
    LinearLayout ll_charge_time3;
    LinearLayout ll_discharge_time1;
    LinearLayout ll_discharge_time2;
    LinearLayout ll_discharge_time3;
    LinearLayout ll_charge_workday_field1;
    LinearLayout ll_charge_workday_field2;
    LinearLayout ll_charge_workday_field3;
    LinearLayout ll_discharge_workday_field1;
    LinearLayout ll_discharge_workday_field2;
    LinearLayout ll_discharge_workday_field3;
    TableRow row_charge_work_day1;
    TableRow row_charge_work_day2;
    TableRow row_charge_work_day3;
    TableRow row_discharge_workday1;
    TableRow row_discharge_workday2;
    TableRow row_discharge_workday3;
    /**
     * Created once in initView and reused each time the meter-address wheel is opened.
     */
    private PopupWindow popElecAdress;
    /**
     * Its callback in initView rewrites both the load-mode label and onOffLoader, so those two
     * values change together.
     */
    private PopCutLoadDialog poupCutLoad;
    /**
     * One hour-and-minute picker shared by all twelve start and end fields. Each click passes it
     * the target TextView and the time on the other end of the same slot.
     */
    private TimePickerView pvTime;
    /**
     * Filled in initView with 25 entries, "100" to "2500" in steps of 100. Index 0 is "100".
     */
    private ArrayList<PowerSecletBean> powerBeanList = new ArrayList<>();
    /**
     * Created lazily on the first showBuyPowerPop call, then shared by all three charge cards.
     */
    private PopupWindow powerSetPop;
    /**
     * Holds 255 zero-padded strings, "001" to "255". They are shown by the meter-address wheel.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Inflated once and passed as the content to both wheel popups, the meter address and the buy
     * power.
     */
    private View powerSetView;
    /**
     * Weekday selections per slot: three charge, then three discharge. They stay null until
     * findModelTaskSuccess assigns them or a picker callback creates them. saveData turns them
     * into strings with Utils.getWeekVlaue.
     */
    private List<WorkingDayBean> chRec1List1;
    private List<WorkingDayBean> chRec1List2;
    private List<WorkingDayBean> chRec1List3;
    private List<WorkingDayBean> dischRec1List1;
    private List<WorkingDayBean> dischRec1List2;
    private List<WorkingDayBean> dischRec1List3;
    /**
     * Each popup is built on the first click of its day field, with whatever list its slot holds
     * at that moment. It is then reused on later clicks.
     */
    private PopExpertWorkDaySelect workday_charge1, workday_charge2, workday_charge3, workday_discharge1, workday_discharge2, workday_discharge3;
    /**
     * "0" pairs with the cut-load label and "1" with the drop-load label. Both the popup callback
     * and findModelTaskSuccess use this mapping. saveData sends the value as onOffLoader.
     */
    private String onOffLoader = "0";
    /**
     * Start index of the meter-address wheel. The wheel callback updates it, so reopening the
     * wheel starts on the last chosen row.
     */
    private int addressItem = 0;


    /**
     * Order matters here. Widget fields are bound first, then lists and popups are built, then
     * listeners and tags are attached. readData runs last, so every field is set before the
     * presenter can call back into this fragment.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //title
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_energy_mode_set);
        // The end text of the title bar becomes a visible save button. setListener wires it to
        // saveData.
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        //====================================================================
        tv_charge_item1 = mViewBinding.layoutExpertMode.viewCharge1.tvChargeItem;
        tv_charge_starttime1 = mViewBinding.layoutExpertMode.viewCharge1.tvChargeStarttime;
        tv_charge_endtime1 = mViewBinding.layoutExpertMode.viewCharge1.tvChargeEndtime;
        tv_charge_buy_power1 = mViewBinding.layoutExpertMode.viewCharge1.tvChargeBuyPower;
        tv_charge_select_day1 = mViewBinding.layoutExpertMode.viewCharge1.tvChargeSelectDay;
        ll_charge_delete1 = mViewBinding.layoutExpertMode.viewCharge1.llChargeDelete;

        tv_charge_item2 = mViewBinding.layoutExpertMode.viewCharge2.tvChargeItem;
        tv_charge_starttime2 = mViewBinding.layoutExpertMode.viewCharge2.tvChargeStarttime;
        tv_charge_endtime2 = mViewBinding.layoutExpertMode.viewCharge2.tvChargeEndtime;
        tv_charge_buy_power2 = mViewBinding.layoutExpertMode.viewCharge2.tvChargeBuyPower;
        tv_charge_select_day2 = mViewBinding.layoutExpertMode.viewCharge2.tvChargeSelectDay;
        ll_charge_delete2 = mViewBinding.layoutExpertMode.viewCharge2.llChargeDelete;

        tv_charge_item3 = mViewBinding.layoutExpertMode.viewCharge3.tvChargeItem;
        tv_charge_starttime3 = mViewBinding.layoutExpertMode.viewCharge3.tvChargeStarttime;
        tv_charge_endtime3 = mViewBinding.layoutExpertMode.viewCharge3.tvChargeEndtime;
        tv_charge_buy_power3 = mViewBinding.layoutExpertMode.viewCharge3.tvChargeBuyPower;
        tv_charge_select_day3 = mViewBinding.layoutExpertMode.viewCharge3.tvChargeSelectDay;
        ll_charge_delete3 = mViewBinding.layoutExpertMode.viewCharge3.llChargeDelete;

        tv_discharge_item1 = mViewBinding.layoutExpertMode.viewDischarge1.tvDischargeItem;
        tv_discharge_starttime1 = mViewBinding.layoutExpertMode.viewDischarge1.tvDischargeStarttime;
        tv_discharge_endtime1 = mViewBinding.layoutExpertMode.viewDischarge1.tvDischargeEndtime;
        tv_discharge_select_day1 = mViewBinding.layoutExpertMode.viewDischarge1.tvDischargeSelectDay;
        ll_discharge_delete1 = mViewBinding.layoutExpertMode.viewDischarge1.llDischargeDelete;

        tv_discharge_item2 = mViewBinding.layoutExpertMode.viewDischarge2.tvDischargeItem;
        tv_discharge_starttime2 = mViewBinding.layoutExpertMode.viewDischarge2.tvDischargeStarttime;
        tv_discharge_endtime2 = mViewBinding.layoutExpertMode.viewDischarge2.tvDischargeEndtime;
        tv_discharge_select_day2 = mViewBinding.layoutExpertMode.viewDischarge2.tvDischargeSelectDay;
        ll_discharge_delete2 = mViewBinding.layoutExpertMode.viewDischarge2.llDischargeDelete;

        tv_discharge_item3 = mViewBinding.layoutExpertMode.viewDischarge3.tvDischargeItem;
        tv_discharge_starttime3 = mViewBinding.layoutExpertMode.viewDischarge3.tvDischargeStarttime;
        tv_discharge_endtime3 = mViewBinding.layoutExpertMode.viewDischarge3.tvDischargeEndtime;
        tv_discharge_select_day3 = mViewBinding.layoutExpertMode.viewDischarge3.tvDischargeSelectDay;
        ll_discharge_delete3 = mViewBinding.layoutExpertMode.viewDischarge3.llDischargeDelete;

        //编辑和展示刷新
        ll_charge_time1 = mViewBinding.layoutExpertMode.viewCharge1.llChargeTime;
        ll_charge_buy_power1 = mViewBinding.layoutExpertMode.viewCharge1.llChargeBuyPower;
        row_charge_work_day1 = mViewBinding.layoutExpertMode.viewCharge1.rowChargeWorkDay;

        ll_charge_time2 = mViewBinding.layoutExpertMode.viewCharge2.llChargeTime;
        ll_charge_buy_power2 = mViewBinding.layoutExpertMode.viewCharge2.llChargeBuyPower;
        row_charge_work_day2 = mViewBinding.layoutExpertMode.viewCharge2.rowChargeWorkDay;

        ll_charge_time3 = mViewBinding.layoutExpertMode.viewCharge3.llChargeTime;
        ll_charge_buy_power3 = mViewBinding.layoutExpertMode.viewCharge3.llChargeBuyPower;
        row_charge_work_day3 = mViewBinding.layoutExpertMode.viewCharge3.rowChargeWorkDay;

        ll_discharge_time1 = mViewBinding.layoutExpertMode.viewDischarge1.llDischargeTime;
        row_discharge_workday1 = mViewBinding.layoutExpertMode.viewDischarge1.rowDischargeWorkday;

        ll_discharge_time2 = mViewBinding.layoutExpertMode.viewDischarge2.llDischargeTime;
        row_discharge_workday2 = mViewBinding.layoutExpertMode.viewDischarge2.rowDischargeWorkday;

        ll_discharge_time3 = mViewBinding.layoutExpertMode.viewDischarge3.llDischargeTime;
        row_discharge_workday3 = mViewBinding.layoutExpertMode.viewDischarge3.rowDischargeWorkday;


        ll_charge_workday_field1 = mViewBinding.layoutExpertMode.viewCharge1.llChargeWorkdayField;
        ll_charge_workday_field2 = mViewBinding.layoutExpertMode.viewCharge2.llChargeWorkdayField;
        ll_charge_workday_field3 = mViewBinding.layoutExpertMode.viewCharge3.llChargeWorkdayField;

        ll_discharge_workday_field1 = mViewBinding.layoutExpertMode.viewDischarge1.llDischargeWorkdayField;
        ll_discharge_workday_field2 = mViewBinding.layoutExpertMode.viewDischarge2.llDischargeWorkdayField;
        ll_discharge_workday_field3 = mViewBinding.layoutExpertMode.viewDischarge3.llDischargeWorkdayField;


        // The charging and discharging header containers are both set with
        // setChildClickable(false). Their own click listeners go on llExpertChargeSet and
        // llExpertDischargeSet below.
        mViewBinding.layoutExpertMode.pllTimingGridCharging.requestDisallowInterceptTouchEvent(false);
        mViewBinding.layoutExpertMode.pllTimingGridCharging.setChildClickable(false);

        mViewBinding.layoutExpertMode.pllTimingBatteryDischarging.requestDisallowInterceptTouchEvent(false);
        mViewBinding.layoutExpertMode.pllTimingBatteryDischarging.setChildClickable(false);

        // This popup is kept for the life of the fragment. alertBottomWheelOption gets it on every
        // meter-address click.
        popElecAdress = new PopupWindow(mContext);
        poupCutLoad = new PopCutLoadDialog(mContext);
        // true selects the cut-load label and "0"; false selects the drop-load label and "1".
        // Changing one side without the other would send a code that no longer matches the label.
        poupCutLoad.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean f) {
                if (f) {
                    mViewBinding.layoutExpertMode.tvDropCut.setText(R.string.local_cut_load);
                    onOffLoader = "0";
                } else {
                    mViewBinding.layoutExpertMode.tvDropCut.setText(R.string.local_drop_load);
                    onOffLoader = "1";
                }
            }
        });
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        // Inflated with a null parent because it only ever serves as popup content. It is the same
        // view for both wheels.
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);


        // 初始化购电功率选项
        for (int i = 1; i <= 25; i++) {
            String str = (i * 100) + "";
            powerBeanList.add(new PowerSecletBean(i, str));
        }

        //添加电表地址
        for (int i = 1; i <= 0xFF; i++) {
            String str;
            if (i < 10) {
                str = "00" + i;
            } else if (i >= 10 && i < 100) {
                str = "0" + i;
            } else {
                str = "" + i;
            }
            addressList.add(str);
        }
        // This reads the address label as the layout first provides it, before readData fills it
        // in. Any parse failure is swallowed, so addressItem stays 0 when the text is empty or not
        // a number.
        try {
            addressItem = Integer.parseInt(mViewBinding.layoutExpertMode.tvEneryAddress.getText().toString());
        } catch (Exception e) {
        }
        //初始Item
        tv_charge_item1.setText(R.string.local_mode_item1);
        tv_charge_item2.setText(R.string.local_mode_item2);
        tv_charge_item3.setText(R.string.local_mode_item3);
        tv_discharge_item1.setText(R.string.local_mode_item1);
        tv_discharge_item2.setText(R.string.local_mode_item2);
        tv_discharge_item3.setText(R.string.local_mode_item3);
        //====================================================================
        mViewBinding.layoutExpertMode.llExpertChargeSet.setOnClickListener(this);
        mViewBinding.layoutExpertMode.llExpertDischargeSet.setOnClickListener(this);
        mViewBinding.layoutExpertMode.llDropCut.setOnClickListener(this);
        mViewBinding.layoutExpertMode.llElecMeterSelect.setOnClickListener(this);


        //====================================================================
        tv_charge_starttime1.setOnClickListener(this);
        tv_charge_starttime1.setTag("tv_charge_starttime1");
        tv_charge_starttime2.setOnClickListener(this);
        tv_charge_starttime2.setTag("tv_charge_starttime2");
        tv_charge_starttime3.setOnClickListener(this);
        tv_charge_starttime3.setTag("tv_charge_starttime3");

        tv_charge_endtime1.setOnClickListener(this);
        tv_charge_endtime1.setTag("tv_charge_endtime1");
        tv_charge_endtime2.setOnClickListener(this);
        tv_charge_endtime2.setTag("tv_charge_endtime2");
        tv_charge_endtime3.setOnClickListener(this);
        tv_charge_endtime3.setTag("tv_charge_endtime3");

        tv_discharge_starttime1.setOnClickListener(this);
        tv_discharge_starttime1.setTag("tv_discharge_starttime1");
        tv_discharge_starttime2.setOnClickListener(this);
        tv_discharge_starttime2.setTag("tv_discharge_starttime2");
        tv_discharge_starttime3.setOnClickListener(this);
        tv_discharge_starttime3.setTag("tv_discharge_starttime3");
        tv_discharge_endtime1.setOnClickListener(this);
        tv_discharge_endtime1.setTag("tv_discharge_endtime1");
        tv_discharge_endtime2.setOnClickListener(this);
        tv_discharge_endtime2.setTag("tv_discharge_endtime2");
        tv_discharge_endtime3.setOnClickListener(this);
        tv_discharge_endtime3.setTag("tv_discharge_endtime3");

        tv_charge_buy_power1.setOnClickListener(this);
        tv_charge_buy_power1.setTag("tv_charge_buy_power1");
        tv_charge_buy_power2.setOnClickListener(this);
        tv_charge_buy_power2.setTag("tv_charge_buy_power2");
        tv_charge_buy_power3.setOnClickListener(this);
        tv_charge_buy_power3.setTag("tv_charge_buy_power3");
        tv_charge_select_day1.setOnClickListener(this);
        tv_charge_select_day1.setTag("tv_charge_select_day1");
        tv_charge_select_day2.setOnClickListener(this);
        tv_charge_select_day2.setTag("tv_charge_select_day2");
        tv_charge_select_day3.setOnClickListener(this);
        tv_charge_select_day3.setTag("tv_charge_select_day3");

        tv_discharge_select_day1.setOnClickListener(this);
        tv_discharge_select_day1.setTag("tv_discharge_select_day1");
        tv_discharge_select_day2.setOnClickListener(this);
        tv_discharge_select_day2.setTag("tv_discharge_select_day2");
        tv_discharge_select_day3.setOnClickListener(this);
        tv_discharge_select_day3.setTag("tv_discharge_select_day3");

        ll_charge_delete1.setOnClickListener(this);
        ll_charge_delete1.setTag("ll_charge_delete1");
        ll_charge_delete2.setOnClickListener(this);
        ll_charge_delete2.setTag("ll_charge_delete2");
        ll_charge_delete3.setOnClickListener(this);
        ll_charge_delete3.setTag("ll_charge_delete3");

        ll_discharge_delete1.setOnClickListener(this);
        ll_discharge_delete1.setTag("ll_discharge_delete1");
        ll_discharge_delete2.setOnClickListener(this);
        ll_discharge_delete2.setTag("ll_discharge_delete2");
        ll_discharge_delete3.setOnClickListener(this);
        ll_discharge_delete3.setTag("ll_discharge_delete3");
        //====================================================================
        readData();
    }

    /**
     * Creates the presenter on first use, then reuses it. The same lazy check in savaData means
     * either may run first. Both initView and pull-to-refresh call this.
     */
    private void readData() {
        if (netStoreModeSetPresenter == null) {
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        }
        netStoreModeSetPresenter.findModelTask();
    }

    /**
     * Reached only from the confirm button of showAskDialog, with the map that saveData built.
     */
    private void savaData(Map<String, String> params) {
        if (netStoreModeSetPresenter == null) {
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        }
        netStoreModeSetPresenter.saveModel(params);
    }

    @Override
    public void setListener() {
        // The refresh spinner stops at once. Loading progress then comes from findModelTaskStart
        // through showProgress.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        // Single-debounced clicks: a quick double tap on back or save counts once, so the confirm
        // dialog does not open twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        // Closes the hosting activity, not just this fragment.
        mContext.finish();
    }

    public void onBind2Click(View view) {
        // Starts validation and the confirm dialog. Nothing is sent until the user confirms.
        saveData();
    }

    @Override
    public void onClick(View v) {
        // Dispatch takes two steps. The shared layout id picks the kind of widget, then the tag
        // picks the card. Each time field hands ViewUtils its own TextView and the opposite time
        // of the same slot.
        int id = v.getId();
        if (id == R.id.tv_charge_starttime) {
            if (v.getTag().equals("tv_charge_starttime1")) {
                // The start-time picker gets this card's current end time as its reference and
                // writes into the start field.
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (v.getTag().equals("tv_charge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (v.getTag().equals("tv_charge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }
        } else if (id == R.id.tv_charge_endtime) {
            if (v.getTag().equals("tv_charge_endtime1")) {
                // The end-time picker works as the mirror of the start case: it gets this card's
                // start time and writes into the end field.
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1);
            } else if (v.getTag().equals("tv_charge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2);
            } else if (v.getTag().equals("tv_charge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3);
            }
        } else if (id == R.id.tv_discharge_starttime) {
            if (v.getTag().equals("tv_discharge_starttime1")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1);
            } else if (v.getTag().equals("tv_discharge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2);
            } else if (v.getTag().equals("tv_discharge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3);
            }
        } else if (id == R.id.tv_discharge_endtime) {
            if (v.getTag().equals("tv_discharge_endtime1")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1);
            } else if (v.getTag().equals("tv_discharge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2);
            } else if (v.getTag().equals("tv_discharge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3);
            }
        } else if (id == R.id.tv_charge_buy_power) {
            if (v.getTag().equals("tv_charge_buy_power1")) {
                // Each charge card opens the same wheel popup. Only the TextView that receives the
                // chosen power differs.
                showBuyPowerPop(tv_charge_buy_power1);
            } else if (v.getTag().equals("tv_charge_buy_power2")) {
                showBuyPowerPop(tv_charge_buy_power2);
            } else if (v.getTag().equals("tv_charge_buy_power3")) {
                showBuyPowerPop(tv_charge_buy_power3);
            }
        } else if (id == R.id.tv_charge_select_day) {
            // The type index passed to showSelectWorkingday matches that method's switch: 0 to 2
            // are the charge slots, 3 to 5 the discharge slots. A wrong index would store the
            // choice in another slot's list.
            if (v.getTag().equals("tv_charge_select_day1")) {
                if (workday_charge1 == null) {
                    workday_charge1 = new PopExpertWorkDaySelect(mContext, chRec1List1);
                }
                showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);
            } else if (v.getTag().equals("tv_charge_select_day2")) {
                if (workday_charge2 == null) {
                    workday_charge2 = new PopExpertWorkDaySelect(mContext, chRec1List2);
                }
                showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);
            } else if (v.getTag().equals("tv_charge_select_day3")) {
                if (workday_charge3 == null) {
                    workday_charge3 = new PopExpertWorkDaySelect(mContext, chRec1List3);
                }
                showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);
            }
        } else if (id == R.id.tv_discharge_select_day) {
            if (v.getTag().equals("tv_discharge_select_day1")) {
                if (workday_discharge1 == null) {
                    workday_discharge1 = new PopExpertWorkDaySelect(mContext, dischRec1List1);
                }
                showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);
            } else if (v.getTag().equals("tv_discharge_select_day2")) {
                if (workday_discharge2 == null) {
                    workday_discharge2 = new PopExpertWorkDaySelect(mContext, dischRec1List2);
                }
                showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);
            } else if (v.getTag().equals("tv_discharge_select_day3")) {
                if (workday_discharge3 == null) {
                    workday_discharge3 = new PopExpertWorkDaySelect(mContext, dischRec1List3);
                }
                showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);
            }
        } else if (id == R.id.ll_charge_delete) {
            //充电
            if (v.getTag().equals("ll_charge_delete1")) {
                // The popup may still be null if this day field was never opened. showDeleteDialog
                // checks for that before resetting it.
                showDeleteDialog(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);
            } else if (v.getTag().equals("ll_charge_delete2")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);
            } else if (v.getTag().equals("ll_charge_delete3")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);
            }
        } else if (id == R.id.ll_discharge_delete) {
            //放电
            if (v.getTag().equals("ll_discharge_delete1")) {
                // Discharge cards have no buy-power field, so null goes in that position.
                showDeleteDialog(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1);
            } else if (v.getTag().equals("ll_discharge_delete2")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2);
            } else if (v.getTag().equals("ll_discharge_delete3")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3);
            }
        } else if (id == R.id.ll_drop_cut) {
            // The isShowing check keeps repeated taps from opening the bottom popup again while it
            // is already shown.
            if (!poupCutLoad.isShowing()) {
                poupCutLoad.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else if (id == R.id.ll_elec_meter_select) {
            // The wheel opens at addressItem. A pick stores the new index and shows the
            // three-digit string, so the label always holds an entry of addressList.
            ViewUtils.alertBottomWheelOption(mContext, popElecAdress, powerSetView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int checkItem) {
                    addressItem = checkItem;
                    mViewBinding.layoutExpertMode.tvEneryAddress.setText(addressList.get(checkItem));
                }
            });
        } else if (id == R.id.ll_expert_charge_set) {
            // Reveals one more charge card. The discharge branch below does the same for discharge
            // cards.
            showChargeItem();
        } else if (id == R.id.ll_expert_discharge_set) {
            showDisChargeItem();
        }
    }

    /**
     * Reveals the first hidden card in the order 1, 2, 3, or shows an error toast when all three
     * are visible. For example, if card 1 was deleted while cards 2 and 3 show, card 1 comes back
     * first. The revealed card keeps whatever values are in its fields.
     */
    private void showChargeItem() {
        if (mViewBinding.layoutExpertMode.viewCharge1.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewCharge2.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewCharge3.getRoot().getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_charge_data_error);
        } else {
            if (mViewBinding.layoutExpertMode.viewCharge1.getRoot().getVisibility() != View.VISIBLE) {
                mViewBinding.layoutExpertMode.viewCharge1.getRoot().setVisibility(View.VISIBLE);
            } else if (mViewBinding.layoutExpertMode.viewCharge2.getRoot().getVisibility() != View.VISIBLE) {
                mViewBinding.layoutExpertMode.viewCharge2.getRoot().setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutExpertMode.viewCharge3.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rule as showChargeItem, applied to the three discharge cards, with a discharge-specific
     * toast.
     */
    private void showDisChargeItem() {
        if (mViewBinding.layoutExpertMode.viewDischarge1.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewDischarge2.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewDischarge3.getRoot().getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_discharge_data_error);
        } else {
            if (mViewBinding.layoutExpertMode.viewDischarge1.getRoot().getVisibility() != View.VISIBLE) {
                mViewBinding.layoutExpertMode.viewDischarge1.getRoot().setVisibility(View.VISIBLE);
            } else if (mViewBinding.layoutExpertMode.viewDischarge2.getRoot().getVisibility() != View.VISIBLE) {
                mViewBinding.layoutExpertMode.viewDischarge2.getRoot().setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutExpertMode.viewDischarge3.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for confirmation, then resets one card on the confirm button. The card is hidden, both
     * times go back to "00:00", the power text is emptied and the day label returns to the choose
     * prompt. The weekday list is cleared and the popup's own list is reset. On cancel this method
     * does nothing. saveData later passes the card root to the Utils checks next to these reset
     * values.
     */
    private void showDeleteDialog(View root, PopExpertWorkDaySelect PopExpertWorkDaySelect, TextView tv_starttime, TextView tv_endtime, TextView tv_buy_power, TextView tv_select_day, List<WorkingDayBean> workday) {
        String title = mContext.getResources().getString(R.string.local_delete_item_confirm);
        String sure = mContext.getResources().getString(R.string.local_confirm);
        String cancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, title, sure, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hides the card with GONE so that showChargeItem or showDisChargeItem can reveal
                // it again.
                root.setVisibility(View.GONE);
                tv_starttime.setText("00:00");
                tv_endtime.setText("00:00");
                if (tv_buy_power != null) {
                    // Empty text here matches what findModelTaskSuccess shows when no buy power is
                    // stored.
                    tv_buy_power.setText("");
                }
                tv_select_day.setText(R.string.local_please_choose);
                if (workday != null) {
                    // The list is cleared in place rather than replaced, so anything that holds
                    // the same list object also sees it empty. A list still null from before any
                    // load is skipped.
                    workday.clear();
                }
                if (PopExpertWorkDaySelect != null) {
                    // Only a popup that was already built has its day list reset. One built later
                    // starts from the list as it stands then.
                    PopExpertWorkDaySelect.iniWorkDayList();
                }
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Works in four stages: read every field, validate, apply defaults, then build the request
     * map. A failed check returns at once and sends nothing. The map goes to showAskDialog, and
     * only its confirm button calls savaData.
     */
    private void saveData() {
        //------------基本设置-----------
        String str_onoff_mode = onOffLoader;
        // Both switches become "1" when on and "0" when off.
        String excSellEnergy = mViewBinding.layoutExpertMode.swAllowSellPower.isChecked() ? "1" : "0";
        String preventReverseFlow = mViewBinding.layoutExpertMode.swAntiReflux.isChecked() ? "1" : "0";
        // This is the label text. After a load with no stored address it can be "N/A", and
        // isIllegalParam checks it below.
        String meterAddr = mViewBinding.layoutExpertMode.tvEneryAddress.getText().toString();
        //------------充电设置------------
        String chargStartTimeRecord1 = tv_charge_starttime1.getText().toString();
        String chargStartTimeRecord2 = tv_charge_starttime2.getText().toString();
        String chargStartTimeRecord3 = tv_charge_starttime3.getText().toString();

        String chargEndTimeRecord1 = tv_charge_endtime1.getText().toString();
        String chargEndTimeRecord2 = tv_charge_endtime2.getText().toString();
        String chargEndTimeRecord3 = tv_charge_endtime3.getText().toString();

        String disChargStartTimeRecord1 = tv_discharge_starttime1.getText().toString();
        String disChargStartTimeRecord2 = tv_discharge_starttime2.getText().toString();
        String disChargStartTimeRecord3 = tv_discharge_starttime3.getText().toString();

        String disChargEndTimeRecord1 = tv_discharge_endtime1.getText().toString();
        String disChargEndTimeRecord2 = tv_discharge_endtime2.getText().toString();
        String disChargEndTimeRecord3 = tv_discharge_endtime3.getText().toString();

        String chargBuyPowerRecord1 = tv_charge_buy_power1.getText().toString();
        String chargBuyPowerRecord2 = tv_charge_buy_power2.getText().toString();
        String chargBuyPowerRecord3 = tv_charge_buy_power3.getText().toString();
        //-----------workingDay------------
        String chargWorkDayRecord1 = Utils.getWeekVlaue(chRec1List1);
        String chargWorkDayRecord2 = Utils.getWeekVlaue(chRec1List2);
        String chargWorkDayRecord3 = Utils.getWeekVlaue(chRec1List3);

        String disChargWorkDayRecord1 = Utils.getWeekVlaue(dischRec1List1);
        String disChargWorkDayRecord2 = Utils.getWeekVlaue(dischRec1List2);
        String disChargWorkDayRecord3 = Utils.getWeekVlaue(dischRec1List3);
        //-----------check------------
        if (Utils.isIllegalParam(mContext, str_onoff_mode, mContext.getString(R.string.local_drop_cut)) ||
                Utils.isIllegalParam(mContext, meterAddr, mContext.getString(R.string.local_anti_reflux_address)) ||
                !Utils.isChargeSetRight(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargStartTimeRecord1, chargEndTimeRecord1, chargBuyPowerRecord1, chargWorkDayRecord1))
            return;
        // Charge cards 2 and 3 and then discharge cards 1 to 3 are checked in turn. Each call gets
        // that card's root view with its values, and the first failing card ends the save.
        if (!Utils.isChargeSetRight(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargStartTimeRecord2, chargEndTimeRecord2, chargBuyPowerRecord2, chargWorkDayRecord2))
            return;
        if (!Utils.isChargeSetRight(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargStartTimeRecord3, chargEndTimeRecord3, chargBuyPowerRecord3, chargWorkDayRecord3))
            return;

        if (!Utils.isDisChargeSetRight(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargStartTimeRecord1, disChargEndTimeRecord1, disChargWorkDayRecord1))
            return;
        if (!Utils.isDisChargeSetRight(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargStartTimeRecord2, disChargEndTimeRecord2, disChargWorkDayRecord2))
            return;
        if (!Utils.isDisChargeSetRight(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargStartTimeRecord3, disChargEndTimeRecord3, disChargWorkDayRecord3))
            return;
        //------------------------
        //-----------默认值--------------
        chargStartTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargStartTimeRecord1, "00:00");
        chargStartTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargStartTimeRecord2, "00:00");
        chargStartTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargStartTimeRecord3, "00:00");

        chargEndTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargEndTimeRecord1, "00:00");
        chargEndTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargEndTimeRecord2, "00:00");
        chargEndTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargEndTimeRecord3, "00:00");

        disChargStartTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargStartTimeRecord1, "00:00");
        disChargStartTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargStartTimeRecord2, "00:00");
        disChargStartTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargStartTimeRecord3, "00:00");

        disChargEndTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargEndTimeRecord1, "00:00");
        disChargEndTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargEndTimeRecord2, "00:00");
        disChargEndTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargEndTimeRecord3, "00:00");

        // The buy-power fallback "100" is the first entry of powerBeanList.
        chargBuyPowerRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargBuyPowerRecord1, "100");
        chargBuyPowerRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargBuyPowerRecord2, "100");
        chargBuyPowerRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargBuyPowerRecord3, "100");

        // Weekday strings fall back to "0".
        chargWorkDayRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargWorkDayRecord1, "0");
        chargWorkDayRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargWorkDayRecord2, "0");
        chargWorkDayRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargWorkDayRecord3, "0");

        disChargWorkDayRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargWorkDayRecord1, "0");
        disChargWorkDayRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargWorkDayRecord2, "0");
        disChargWorkDayRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargWorkDayRecord3, "0");
        //------------------------
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("onOffLoader", str_onoff_mode);
        hashMap.put("excSellEnergy", excSellEnergy);
        hashMap.put("preventReverseFlow", preventReverseFlow);
        hashMap.put("meterAddr", meterAddr);
        // A fixed "N" is always sent, whatever the form holds.
        hashMap.put("isWifiOrBluetooth", "N");

        hashMap.put("chargStartTimeRecord1", chargStartTimeRecord1);
        hashMap.put("chargStartTimeRecord2", chargStartTimeRecord2);
        hashMap.put("chargStartTimeRecord3", chargStartTimeRecord3);

        hashMap.put("chargEndTimeRecord1", chargEndTimeRecord1);
        hashMap.put("chargEndTimeRecord2", chargEndTimeRecord2);
        hashMap.put("chargEndTimeRecord3", chargEndTimeRecord3);

        hashMap.put("disChargStartTimeRecord1", disChargStartTimeRecord1);
        hashMap.put("disChargStartTimeRecord2", disChargStartTimeRecord2);
        hashMap.put("disChargStartTimeRecord3", disChargStartTimeRecord3);

        hashMap.put("disChargEndTimeRecord1", disChargEndTimeRecord1);
        hashMap.put("disChargEndTimeRecord2", disChargEndTimeRecord2);
        hashMap.put("disChargEndTimeRecord3", disChargEndTimeRecord3);

        hashMap.put("chargBuyPowerRecord1", chargBuyPowerRecord1);
        hashMap.put("chargBuyPowerRecord2", chargBuyPowerRecord2);
        hashMap.put("chargBuyPowerRecord3", chargBuyPowerRecord3);
        //workingday
        hashMap.put("chargWorkDayRecord1", chargWorkDayRecord1);
        hashMap.put("chargWorkDayRecord2", chargWorkDayRecord2);
        hashMap.put("chargWorkDayRecord3", chargWorkDayRecord3);

        hashMap.put("disChargWorkDayRecord1", disChargWorkDayRecord1);
        hashMap.put("disChargWorkDayRecord2", disChargWorkDayRecord2);
        hashMap.put("disChargWorkDayRecord3", disChargWorkDayRecord3);
        // This only builds the confirm dialog. The request is sent from its positive button.
        showAskDialog(hashMap);
    }

    /**
     * Outside taps do not close the dialog. Confirm passes the map to savaData; cancel runs an
     * empty handler, so nothing is sent.
     */
    private void showAskDialog(Map hashMap) {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_reminder).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, view -> savaData(hashMap)).setNegativeButton(R.string.local_cancel, v -> {
        }).show();
    }

    /**
     * Creates the popup on first use. The wheel always opens at index 0, whatever the field shows.
     * A pick writes that bean's power text into the given field, for example index 4 gives "500".
     */
    private void showBuyPowerPop(TextView tvBuyPower) {
        if (powerSetPop == null) {
            powerSetPop = new PopupWindow(mContext);
        }
        ViewUtils.alertBottomWheelOption(mContext, powerSetPop, powerSetView, powerBeanList, 0, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkItem) {
                tvBuyPower.setText(powerBeanList.get(checkItem).getPower());
            }
        });
    }

    //弹出选择工作日
    private void showSelectWorkingday(PopExpertWorkDaySelect PoupExpertWorkDaySelect, int type, TextView tv_workDay) {
        // The caller has just built the popup if it was missing, so null is not expected here. The
        // check keeps a missing popup from opening anything.
        if (PoupExpertWorkDaySelect != null) {
            // The callback is set again on every open. That way it captures this call's type and
            // label even though the popup object is reused.
            PoupExpertWorkDaySelect.setExpertWeekDayCallBack(new PopExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingDayBean> list) {
                    // An empty weekday string returns before anything is stored. The popup stays
                    // open and the slot keeps its old days.
                    String tv_weekTx = Utils.getWeekStr(mContext, list);
                    if (TextUtils.isEmpty(tv_weekTx)) return;
                    // A null list is created first; otherwise the existing list is cleared and
                    // refilled. Keeping the same object matters because the slot's popup was built
                    // with it.
                    switch (type) {
                        case 0://充电时段1
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList<>();
                                chRec1List1.addAll(list);
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(list);
                            }
                            break;
                        case 1://充电时段2
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();
                                chRec1List2.addAll(list);
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(list);
                            }
                            break;
                        case 2://充电时段3
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();
                                chRec1List3.addAll(list);
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(list);
                            }
                            break;
                        case 3://放电时段1
                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList<>();
                                dischRec1List1.addAll(list);
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(list);
                            }
                            break;
                        case 4://放电时段2
                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList<>();
                                dischRec1List2.addAll(list);
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(list);
                            }
                            break;
                        case 5://放电时段3
                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList<>();
                                dischRec1List3.addAll(list);
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(list);
                            }
                            break;
                    }
                    // The label is updated only after the list is stored, and then the popup
                    // closes.
                    tv_workDay.setText(tv_weekTx);
                    PoupExpertWorkDaySelect.dismiss();
                }
            });
            // The popup is anchored to layout_parent of the activity at offset 0,0 with no
            // gravity.
            PoupExpertWorkDaySelect.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void findModelTaskStart() {
        // Progress pairs with hideProgress in both findModelTask outcomes.
        showProgress();
    }

    @Override
    public void findModelTaskSuccess(ExpertModeParamResponse.ModeParam m) {
        hideProgress();
        // When the grid-charge, load-mode and reverse-flow values are all empty, an initializing
        // dialog appears. Filling continues anyway.
        if (m.getGridChargEnableActuralvalue().isEmpty() && m.getOnOffLoaderActuralvalue().isEmpty() && m.getPreventReverseFlowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        //--------基本参数--------
        String gridChargEnableActuralvalue = m.getGridChargEnableActuralvalue();
        // Only the exact value "1" shows the take-effect label. Anything else, null included,
        // shows not effective.
        mViewBinding.layoutExpertMode.tvGridCharging.setText("1".equals(gridChargEnableActuralvalue) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));

        String disChargEnableActuralvalue = m.getDisChargEnableActuralvalue();
        mViewBinding.layoutExpertMode.tvBatteryDischarging.setText("1".equals(disChargEnableActuralvalue) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));

        // The read-back code replaces the field, so a save straight after a load sends it
        // unchanged unless the popup changes it.
        onOffLoader = m.getOnOffLoaderActuralvalue();//卸荷方式 0切载1降载
        String dropLoad = mContext.getString(R.string.local_drop_load);
        String cutLoad = mContext.getString(R.string.local_cut_load);
        // Empty shows "N/A", "1" shows the drop-load label, and any other value shows the cut-load
        // label.
        mViewBinding.layoutExpertMode.tvDropCut.setText(TextUtils.isEmpty(onOffLoader) ? "N/A" : onOffLoader.equals("1") ? dropLoad : cutLoad);

        String excSellEnergyActuralvalue = m.getExcSellEnergyActuralvalue();
        // The switch turns on only for "1". Empty or any other value leaves it off.
        mViewBinding.layoutExpertMode.swAllowSellPower.setChecked(!TextUtils.isEmpty(excSellEnergyActuralvalue) && excSellEnergyActuralvalue.equals("1"));

        String preventReverseFlowActuralvalue = m.getPreventReverseFlowActuralvalue();
        mViewBinding.layoutExpertMode.swAntiReflux.setChecked(!TextUtils.isEmpty(preventReverseFlowActuralvalue) && preventReverseFlowActuralvalue.equals("1"));

        String meterAddrActuralvalue = m.getMeterAddrActuralvalue();
        // "N/A" shows when no address came back. saveData then sees that text.
        mViewBinding.layoutExpertMode.tvEneryAddress.setText(TextUtils.isEmpty(meterAddrActuralvalue) ? "N/A" : meterAddrActuralvalue);

        //--------充电设置------
        String chargStartTimeRecord1Acturalvalue = m.getChargStartTimeRecord1Acturalvalue();
        // A missing time shows "00:00", the same text a delete puts back.
        tv_charge_starttime1.setText(TextUtils.isEmpty(chargStartTimeRecord1Acturalvalue) ? "00:00" : chargStartTimeRecord1Acturalvalue);
        String chargStartTimeRecord2Acturalvalue = m.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText(TextUtils.isEmpty(chargStartTimeRecord2Acturalvalue) ? "00:00" : chargStartTimeRecord2Acturalvalue);
        String chargStartTimeRecord3Acturalvalue = m.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText(TextUtils.isEmpty(chargStartTimeRecord3Acturalvalue) ? "00:00" : chargStartTimeRecord3Acturalvalue);

        String disChargStartTimeRecord1Acturalvalue = m.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText(TextUtils.isEmpty(disChargStartTimeRecord1Acturalvalue) ? "00:00" : disChargStartTimeRecord1Acturalvalue);
        String disChargStartTimeRecord2Acturalvalue = m.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText(TextUtils.isEmpty(disChargStartTimeRecord2Acturalvalue) ? "00:00" : disChargStartTimeRecord2Acturalvalue);
        String disChargStartTimeRecord3Acturalvalue = m.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText(TextUtils.isEmpty(disChargStartTimeRecord3Acturalvalue) ? "00:00" : disChargStartTimeRecord3Acturalvalue);

        String chargEndTimeRecord1Acturalvalue = m.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText(TextUtils.isEmpty(chargEndTimeRecord1Acturalvalue) ? "00:00" : chargEndTimeRecord1Acturalvalue);
        String chargEndTimeRecord2Acturalvalue = m.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText(TextUtils.isEmpty(chargEndTimeRecord2Acturalvalue) ? "00:00" : chargEndTimeRecord2Acturalvalue);
        String chargEndTimeRecord3Acturalvalue = m.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText(TextUtils.isEmpty(chargEndTimeRecord3Acturalvalue) ? "00:00" : chargEndTimeRecord3Acturalvalue);

        String disChargEndTimeRecord1Acturalvalue = m.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText(TextUtils.isEmpty(disChargEndTimeRecord1Acturalvalue) ? "00:00" : disChargEndTimeRecord1Acturalvalue);
        String disChargEndTimeRecord2Acturalvalue = m.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText(TextUtils.isEmpty(disChargEndTimeRecord2Acturalvalue) ? "00:00" : disChargEndTimeRecord2Acturalvalue);
        String disChargEndTimeRecord3Acturalvalue = m.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText(TextUtils.isEmpty(disChargEndTimeRecord3Acturalvalue) ? "00:00" : disChargEndTimeRecord3Acturalvalue);

        String chargBuyPowerRecord1Acturalvalue = m.getChargBuyPowerRecord1Acturalvalue();
        // A missing buy power shows empty text, as after a delete.
        tv_charge_buy_power1.setText(TextUtils.isEmpty(chargBuyPowerRecord1Acturalvalue) ? "" : chargBuyPowerRecord1Acturalvalue);
        String chargBuyPowerRecord2Acturalvalue = m.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText(TextUtils.isEmpty(chargBuyPowerRecord2Acturalvalue) ? "" : chargBuyPowerRecord2Acturalvalue);
        String chargBuyPowerRecord3Acturalvalue = m.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText(TextUtils.isEmpty(chargBuyPowerRecord3Acturalvalue) ? "" : chargBuyPowerRecord3Acturalvalue);


        String chargWorkDayRecord1Acturalvalue = m.getChargWorkDayRecord1Acturalvalue();
        // The slot's weekday list is replaced by the list built from the stored string. The label
        // shows its weekday text, or the choose prompt when that text is empty.
        chRec1List1 = Utils.getWorkingdayList(chargWorkDayRecord1Acturalvalue);
        String chargWorkDayRecord1Acturalvaluestr = Utils.getWeekStr(mContext, chRec1List1);
        tv_charge_select_day1.setText(TextUtils.isEmpty(chargWorkDayRecord1Acturalvaluestr) ? mContext.getString(R.string.local_please_choose) : chargWorkDayRecord1Acturalvaluestr);
        String chargWorkDayRecord2Acturalvalue = m.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = Utils.getWorkingdayList(chargWorkDayRecord2Acturalvalue);
        String chargWorkDayRecord2Acturalvaluestr = Utils.getWeekStr(mContext, chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(chargWorkDayRecord2Acturalvaluestr) ? mContext.getString(R.string.local_please_choose) : chargWorkDayRecord2Acturalvaluestr);
        String chargWorkDayRecord3Acturalvalue = m.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = Utils.getWorkingdayList(chargWorkDayRecord3Acturalvalue);
        String chargWorkDayRecord3Acturalvaluestr = Utils.getWeekStr(mContext, chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(chargWorkDayRecord3Acturalvaluestr) ? mContext.getString(R.string.local_please_choose) : chargWorkDayRecord3Acturalvaluestr);

        String disChargWorkDayRecord1Acturalvalue = m.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = Utils.getWorkingdayList(disChargWorkDayRecord1Acturalvalue);
        String disChargWorkDayRecord1Acturalvaluestr = Utils.getWeekStr(mContext, dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(disChargWorkDayRecord1Acturalvaluestr) ? mContext.getString(R.string.local_please_choose) : disChargWorkDayRecord1Acturalvaluestr);
        String disChargWorkDayRecord2Acturalvalue = m.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = Utils.getWorkingdayList(disChargWorkDayRecord2Acturalvalue);
        String disChargWorkDayRecord2Acturalvaluestr = Utils.getWeekStr(mContext, dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(disChargWorkDayRecord2Acturalvaluestr) ? mContext.getString(R.string.local_please_choose) : disChargWorkDayRecord2Acturalvaluestr);
        String disChargWorkDayRecord3Acturalvalue = m.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = Utils.getWorkingdayList(disChargWorkDayRecord3Acturalvalue);
        String disChargWorkDayRecord3Acturalvaluestr = Utils.getWeekStr(mContext, dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(disChargWorkDayRecord3Acturalvaluestr) ? mContext.getString(R.string.local_please_choose) : disChargWorkDayRecord3Acturalvaluestr);

        String chargWorkDayRecord1Task = m.getChargWorkDayRecord1Task();
        String chargWorkDayRecord2Task = m.getChargWorkDayRecord2Task();
        String chargWorkDayRecord3Task = m.getChargWorkDayRecord3Task();
        String disChargWorkDayRecord1Task = m.getDisChargWorkDayRecord1Task();
        String disChargWorkDayRecord2Task = m.getDisChargWorkDayRecord2Task();
        String disChargWorkDayRecord3Task = m.getDisChargWorkDayRecord3Task();

        //根据实际值和下发值决定是否显示时段
        if (Utils.isShowSettingItem(chargWorkDayRecord1Acturalvalue, chargWorkDayRecord1Task)) {
            mViewBinding.layoutExpertMode.viewCharge1.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewCharge1.getRoot().setVisibility(View.GONE);
        }
        if (Utils.isShowSettingItem(chargWorkDayRecord2Acturalvalue, chargWorkDayRecord2Task)) {
            mViewBinding.layoutExpertMode.viewCharge2.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewCharge2.getRoot().setVisibility(View.GONE);
        }
        if (Utils.isShowSettingItem(chargWorkDayRecord3Acturalvalue, chargWorkDayRecord3Task)) {
            mViewBinding.layoutExpertMode.viewCharge3.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewCharge3.getRoot().setVisibility(View.GONE);
        }

        if (Utils.isShowSettingItem(disChargWorkDayRecord1Acturalvalue, disChargWorkDayRecord1Task)) {
            mViewBinding.layoutExpertMode.viewDischarge1.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewDischarge1.getRoot().setVisibility(View.GONE);
        }
        if (Utils.isShowSettingItem(disChargWorkDayRecord2Acturalvalue, disChargWorkDayRecord2Task)) {
            mViewBinding.layoutExpertMode.viewDischarge2.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewDischarge2.getRoot().setVisibility(View.GONE);
        }
        if (Utils.isShowSettingItem(disChargWorkDayRecord3Acturalvalue, disChargWorkDayRecord3Task)) {
            mViewBinding.layoutExpertMode.viewDischarge3.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewDischarge3.getRoot().setVisibility(View.GONE);
        }

        // Elapsed time from the model's create time to now, as days, hours and minutes.
        String createService = m.getCreateTime();
        String currTime = Utils.getCurrentTime();
        long[] walkNum = Utils.getDistanceTime(createService, currTime);
        // When no elapsed time can be worked out, the form is unlocked and the compare markers are
        // skipped.
        if (walkNum == null) {
            ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, true);
            return;
        }
        long days = walkNum[0];
        long hours = walkNum[1];
        long minutes = walkNum[2];
        // 下发后不足10分钟，参数仍在设置中，禁止编辑
        if (days <= 0 && hours <= 0 && minutes < 10) {
            ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, false);
            ToastUtils.showShort(R.string.local_expert_param_setting);
            return;
        }
        // Once unlocked, each field's Acturalvalue is compared with its Task value. The load-mode
        // compare gets the cut-load then drop-load labels, matching the "0" and "1" order.
        ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, true);
        ViewUtils.getValuewithCompare_zh(mContext, m.getOnOffLoaderActuralvalue(), mViewBinding.layoutExpertMode.layoutDropCut, m.getOnOffLoaderTask(), cutLoad, dropLoad);
        ViewUtils.getAdressValuewithCompare(mContext, meterAddrActuralvalue, mViewBinding.layoutExpertMode.layoutElecMeterSelect, m.getMeterAddrTask());
        ViewUtils.getValuewithCompare(mContext, m.getChargBuyPowerRecord1Acturalvalue(), ll_charge_buy_power1, m.getChargBuyPowerRecord1Task());
        ViewUtils.getValuewithCompare(mContext, m.getChargBuyPowerRecord2Acturalvalue(), ll_charge_buy_power2, m.getChargBuyPowerRecord2Task());
        ViewUtils.getValuewithCompare(mContext, m.getChargBuyPowerRecord3Acturalvalue(), ll_charge_buy_power3, m.getChargBuyPowerRecord3Task());

        // Time compares take the start and end pairs of one slot together and mark that slot's
        // time row.
        ViewUtils.getValuewithTime(mContext, ll_charge_time1, chargStartTimeRecord1Acturalvalue, m.getChargStartTimeRecord1Task(), chargEndTimeRecord1Acturalvalue, m.getChargEndTimeRecord1Task());
        ViewUtils.getValuewithTime(mContext, ll_charge_time2, chargStartTimeRecord2Acturalvalue, m.getChargStartTimeRecord2Task(), chargEndTimeRecord2Acturalvalue, m.getChargEndTimeRecord2Task());
        ViewUtils.getValuewithTime(mContext, ll_charge_time3, chargStartTimeRecord3Acturalvalue, m.getChargStartTimeRecord3Task(), chargEndTimeRecord3Acturalvalue, m.getChargEndTimeRecord3Task());

        ViewUtils.getValuewithTime(mContext, ll_discharge_time1, disChargStartTimeRecord1Acturalvalue, m.getDisChargStartTimeRecord1Task(), disChargEndTimeRecord1Acturalvalue, m.getDisChargEndTimeRecord1Task());
        ViewUtils.getValuewithTime(mContext, ll_discharge_time2, disChargStartTimeRecord2Acturalvalue, m.getDisChargStartTimeRecord2Task(), disChargEndTimeRecord2Acturalvalue, m.getDisChargEndTimeRecord2Task());
        ViewUtils.getValuewithTime(mContext, ll_discharge_time3, disChargStartTimeRecord3Acturalvalue, m.getDisChargStartTimeRecord3Task(), disChargEndTimeRecord3Acturalvalue, m.getDisChargEndTimeRecord3Task());

        // Weekday compares use the raw stored strings, not the parsed lists.
        ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field1, chargWorkDayRecord1Acturalvalue, m.getChargWorkDayRecord1Task());
        ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field2, chargWorkDayRecord2Acturalvalue, m.getChargWorkDayRecord2Task());
        ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field3, chargWorkDayRecord3Acturalvalue, m.getChargWorkDayRecord3Task());

        ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field1, disChargWorkDayRecord1Acturalvalue, m.getDisChargWorkDayRecord1Task());
        ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field2, disChargWorkDayRecord2Acturalvalue, m.getDisChargWorkDayRecord2Task());
        ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field3, disChargWorkDayRecord3Acturalvalue, m.getDisChargWorkDayRecord3Task());
    }

    @Override
    public void findModelTaskFailed(String err) {
        hideProgress();
        if (err != null && !err.isEmpty()) {
            ToastUtils.showShort(err);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveModelStart() {
        // Progress pairs with hideProgress in both saveModel outcomes.
        showProgress();
    }

    @Override
    public void saveModelSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, false);
    }

    @Override
    public void saveModelFailed(String err) {
        hideProgress();
        if (err != null && !err.isEmpty()) {
            ToastUtils.showShort(err);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
