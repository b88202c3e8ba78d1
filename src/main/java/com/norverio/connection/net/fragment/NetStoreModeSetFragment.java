/*
 * Lets the user read and edit a storage device's mode settings: up to three charge slots, each
 * with a time range, a buy power and weekdays, and up to three discharge slots with a time range
 * and weekdays. The screen also holds a load cut/drop choice, a sell-power switch, an anti-reflux
 * switch and a meter address. initView caches the slot views, tags them and builds the pickers,
 * then readData asks the presenter for the current values, which come back through
 * findModelTaskSuccess. That method fills every field, decides which slots are shown and whether
 * the container can be edited. Edits go through onClick into the pickers and popups, and saveData
 * checks and packs the values into a map that is sent only after a confirm dialog. The six weekday
 * lists are shared: loading replaces them, the weekday popups refill them and delete clears them.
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

public class NetStoreModeSetFragment extends BaseFragment<FragmentNetStoreModeSetLibBinding> implements NetStoreModeSetView, View.OnClickListener {
    /**
     * Created lazily by readData or savaData, whichever runs first; both then reuse this one
     * instance, so load and save callbacks reach the same view.
     */
    private NetStoreModeSetPresenter netStoreModeSetPresenter;
    /**
     * Filled once in initView with 25 beans whose power text runs from "100" to "2500" in steps of
     * 100; the wheel position picked in showBuyPowerPop indexes straight into this list.
     */
    private ArrayList<PowerSecletBean> powerBeanList = new ArrayList<>();

    /**
     * One hours-and-minutes picker shared by all twelve start and end fields; each click hands it
     * the target TextView and the opposite end of the same slot.
     */
    private TimePickerView pvTime;
    /**
     * Holds 255 zero-padded strings, "001" through "255", so wheel position p shows address p + 1
     * (position 0 is "001").
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Popup reused for every meter address pick; it shares powerSetView with the power wheel, so
     * only one of the two wheels can use that view at a time.
     */
    private PopupWindow popElecAdress;
    /**
     * Its callback is the only place besides findModelTaskSuccess that writes onOffLoader.
     */
    private PopCutLoadDialog poupCutLoad;

    /**
     * Each weekday popup is built on the first click of its field, from whatever list the matching
     * field below holds at that moment, and then reused.
     */
    private PopExpertWorkDaySelect workday_charge1;
    private PopExpertWorkDaySelect workday_charge2;
    private PopExpertWorkDaySelect workday_charge3;

    private PopExpertWorkDaySelect workday_discharge1;
    private PopExpertWorkDaySelect workday_discharge2;
    private PopExpertWorkDaySelect workday_discharge3;

    /**
     * Weekday selections per slot, charge 1 to 3 then discharge 1 to 3. They stay null until a
     * load or a pick sets them, and Utils.getWeekVlaue in saveData receives them as they are, null
     * included.
     */
    private List<WorkingDayBean> chRec1List1;
    private List<WorkingDayBean> chRec1List2;
    private List<WorkingDayBean> chRec1List3;
    private List<WorkingDayBean> dischRec1List1;
    private List<WorkingDayBean> dischRec1List2;
    private List<WorkingDayBean> dischRec1List3;

    /**
     * Power wheel popup, created on the first power click; powerSetView is inflated once in
     * initView.
     */
    private PopupWindow powerSetPop;
    private View powerSetView;

    /**
     * Holds "0" for cut load and "1" for drop load once the user picks; after a load it holds the
     * server value as given, which can be empty, and saveData checks it before sending.
     */
    private String onOffLoader = "0";// 开关机负载

    /**
     * Start position of the meter address wheel and the last position picked from it.
     */
    private  int addressItem=0;



    /**
     * Cached views of the three included charge layouts and three discharge layouts; the trailing
     * digit is the slot number, and onClick tells the slots apart only through these fields and
     * their tags.
     */
    TextView tv_charge_item1, tv_charge_item2, tv_charge_item3;
    TextView tv_discharge_item1, tv_discharge_item2, tv_discharge_item3;
    TextView tv_charge_starttime1, tv_charge_endtime1;
    TextView tv_discharge_starttime1, tv_discharge_endtime1;

    TextView tv_charge_starttime2, tv_charge_endtime2;
    TextView tv_discharge_starttime2, tv_discharge_endtime2;

    TextView tv_charge_starttime3, tv_charge_endtime3;
    TextView tv_discharge_starttime3, tv_discharge_endtime3;

    TextView tv_charge_buy_power1, tv_charge_buy_power2, tv_charge_buy_power3;
    TextView tv_charge_select_day1, tv_charge_select_day2, tv_charge_select_day3;
    TextView tv_discharge_select_day1, tv_discharge_select_day2, tv_discharge_select_day3;


    /**
     * Time and power containers of each slot; after an editable load, the ViewUtils compare
     * helpers receive them together with the matching actual and task values.
     */
    LinearLayout ll_charge_time1, ll_charge_buy_power1, ll_discharge_time1;
    LinearLayout ll_charge_time2, ll_charge_buy_power2, ll_discharge_time2;
    LinearLayout ll_charge_time3, ll_charge_buy_power3, ll_discharge_time3;


    /**
     * Weekday containers of each slot, handed to ViewUtils.getValuewithWorkDay after an editable
     * load.
     */
    LinearLayout ll_charge_workday_field1, ll_discharge_workday_field1;
    LinearLayout ll_charge_workday_field2, ll_discharge_workday_field2;
    LinearLayout ll_charge_workday_field3, ll_discharge_workday_field3;

    TableRow row_charge_work_day1, row_discharge_workday1;
    TableRow row_charge_work_day2, row_discharge_workday2;
    TableRow row_charge_work_day3, row_discharge_workday3;

    /**
     * Delete buttons, one per slot; each opens showDeleteDialog for its own slot.
     */
    View ll_charge_delete1, ll_discharge_delete1;
    View ll_charge_delete2, ll_discharge_delete2;
    View ll_charge_delete3, ll_discharge_delete3;



    /**
     * Runs the setup in a fixed order: title bar, view caching, popups and wheel data, click
     * listeners with tags, and last the first load.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The title's end text becomes the save button; setListener wires it to onBind2Click.
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_energy_mode_set);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // All three charge includes use the same view ids, so each slot's views are fetched from
        // its own binding and kept in separate fields.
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


        // Discharge slots have no buy power view, which is why the discharge deletes later pass
        // null for it.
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




        //充电时间段
        mViewBinding.layoutExpertMode.pllTimingGridCharging.requestDisallowInterceptTouchEvent(false);
        mViewBinding.layoutExpertMode.pllTimingGridCharging.setChildClickable(false);

        //放电时间段
        mViewBinding.layoutExpertMode.pllTimingBatteryDischarging.requestDisallowInterceptTouchEvent(false);
        mViewBinding.layoutExpertMode.pllTimingBatteryDischarging.setChildClickable(false);


        //绑定地址
        popElecAdress = new PopupWindow(mContext);
        //切荷方式
        poupCutLoad = new PopCutLoadDialog(mContext);
        // isCut true shows the cut label and stores "0"; false shows the drop label and stores
        // "1", the same mapping findModelTaskSuccess uses when reading "1" as drop.
        poupCutLoad.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean isCut) {
                if (isCut) {
                    mViewBinding.layoutExpertMode.tvDropCut.setText(R.string.local_cut_load);
                    onOffLoader = "0";
                } else {
                    mViewBinding.layoutExpertMode.tvDropCut.setText(R.string.local_drop_load);
                    onOffLoader = "1";
                }
            }
        });

        //充/放电时间设置
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        //功率设置
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);

        // Builds the power choices: i = 1 gives id 1 with "100", i = 7 gives "700", i = 25 gives
        // "2500".
        for (int i = 1; i <= 25; i++) {
            String power = "" + i * 100;
            PowerSecletBean powerSecletBean = new PowerSecletBean(i, power);
            powerBeanList.add(powerSecletBean);
        }

        // Pads each address to three digits: 7 becomes "007", 42 becomes "042", and 255 stays
        // "255".
        for (int i = 1; i <= 255; i++) {
            String data;
            if (i < 10) {
                data = "00" + i;
            } else if (i >= 10 && i < 100) {
                data = "0" + i;
            } else {
                data = i + "";
            }

            addressList.add(data);
        }




        // Reads the address text that is showing and uses its number as the wheel's start
        // position; non-numeric text such as "N/A" throws, the exception is swallowed and
        // addressItem keeps 0.
        try {
            //首先读取设置好的值，再显示
            addressItem= Integer.parseInt(mViewBinding.layoutExpertMode. tvEneryAddress.getText().toString());
        } catch (Exception e) {
        }

        tv_charge_item1.setText(R.string.local_mode_item1);
        tv_charge_item2.setText(R.string.local_mode_item2);
        tv_charge_item3.setText(R.string.local_mode_item3);

        tv_discharge_item1.setText(R.string.local_mode_item1);
        tv_discharge_item2.setText(R.string.local_mode_item2);
        tv_discharge_item3.setText(R.string.local_mode_item3);



        mViewBinding.layoutExpertMode.llExpertChargeSet.setOnClickListener(this);
        mViewBinding.layoutExpertMode.llExpertDischargeSet.setOnClickListener(this);


        mViewBinding.layoutExpertMode.llDropCut.setOnClickListener(this);
        mViewBinding.layoutExpertMode.llElecMeterSelect.setOnClickListener(this);


        // Every tag string set here must match a literal in onClick, because the three slots share
        // one view id and the tag is the only thing that names the slot.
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



        // The first load runs only after all views, listeners and lists above exist, since
        // findModelTaskSuccess writes into them.
        readData();
    }

    /**
     * Called from initView and from pull-to-refresh; the result arrives through
     * findModelTaskStart, then findModelTaskSuccess or findModelTaskFailed.
     */
    private void readData() {
        if (netStoreModeSetPresenter == null)
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        netStoreModeSetPresenter.findModelTask();
    }

    /**
     * Called only from the confirm button of showAskDialog; the presenter reports back through
     * saveModelStart, then saveModelSuccess or saveModelFailed.
     */
    private void savaData(Map<String, String> argumentMap) {
        if (netStoreModeSetPresenter == null)
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        netStoreModeSetPresenter.saveModel(argumentMap);
    }

    @Override
    public void setListener() {
        // Stops the refresh spinner at once and reloads; while the load runs, the progress shown
        // by findModelTaskStart is the only busy sign.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });

        // Single debouncing keeps a quick double tap from closing twice or from opening two save
        // confirm dialogs.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        // Closes the host activity, not just this fragment, and drops any unsaved edits.
        mContext.finish();
    }

    /**
     * Starts the save chain: saveData, then showAskDialog, then savaData.
     */
    public void onBind2Click(View view) {
        saveData();
    }


    /**
     * Dispatches in two steps: the view id says which kind of field was tapped, and the string tag
     * says which slot it belongs to.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The slot's end time is passed along so ViewUtils can check the new start against it; the
        // picked time is written into the start TextView.
        if (id == R.id.tv_charge_starttime) {
            if (v.getTag().equals("tv_charge_starttime1")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (v.getTag().equals("tv_charge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (v.getTag().equals("tv_charge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }
        } else if (id == R.id.tv_charge_endtime) {
            // The same as the start branch but mirrored: the slot's start time is passed as the
            // bound and the end TextView receives the result.
            if (v.getTag().equals("tv_charge_endtime1")) {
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
            // Each charge slot's power field opens the same wheel, and only the TextView that
            // receives the value differs.
            if (v.getTag().equals("tv_charge_buy_power1")) {
                showBuyPowerPop(tv_charge_buy_power1);
            } else if (v.getTag().equals("tv_charge_buy_power2")) {
                showBuyPowerPop(tv_charge_buy_power2);
            } else if (v.getTag().equals("tv_charge_buy_power3")) {
                showBuyPowerPop(tv_charge_buy_power3);
            }

        } else if (id == R.id.tv_charge_select_day) {
            if (v.getTag().equals("tv_charge_select_day1")) {
                // The popup is built from chRec1List1 as it stands on the first click; the number
                // passed to showSelectWorkingday (0 to 5) decides which list the popup's result
                // replaces.
                if (workday_charge1 == null)
                    workday_charge1 = new PopExpertWorkDaySelect(mContext, chRec1List1);
                showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);

            } else if (v.getTag().equals("tv_charge_select_day2")) {
                if (workday_charge2 == null)
                    workday_charge2 = new PopExpertWorkDaySelect(mContext, chRec1List2);
                showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);

            } else if (v.getTag().equals("tv_charge_select_day3")) {
                if (workday_charge3 == null)
                    workday_charge3 = new PopExpertWorkDaySelect(mContext, chRec1List3);
                showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);

            }

        } else if (id == R.id.tv_discharge_select_day) {
            if (v.getTag().equals("tv_discharge_select_day1")) {
                if (workday_discharge1 == null)
                    workday_discharge1 = new PopExpertWorkDaySelect(mContext, dischRec1List1);
                showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);

            } else if (v.getTag().equals("tv_discharge_select_day2")) {
                if (workday_discharge2 == null)
                    workday_discharge2 = new PopExpertWorkDaySelect(mContext, dischRec1List2);
                showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);

            } else if (v.getTag().equals("tv_discharge_select_day3")) {
                if (workday_discharge3 == null)
                    workday_discharge3 = new PopExpertWorkDaySelect(mContext, dischRec1List3);
                showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);

            }


        } else if (id == R.id.ll_charge_delete) {
            if (v.getTag().equals("ll_charge_delete1")) {
                // Passes the slot's root view so the confirm can hide it; workday_charge1 is still
                // null if its popup was never opened, and showDeleteDialog allows that.
                showDeleteDialog(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);

            } else if (v.getTag().equals("ll_charge_delete2")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);


            } else if (v.getTag().equals("ll_charge_delete3")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);


            }

        } else if (id == R.id.ll_discharge_delete) {
            if (v.getTag().equals("ll_discharge_delete1")) {
                // Discharge slots pass null as the buy power view because they have no power
                // field.
                showDeleteDialog(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1);

            } else if (v.getTag().equals("ll_discharge_delete2")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2);


            } else if (v.getTag().equals("ll_discharge_delete3")) {
                showDeleteDialog(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3);


            }


        } else if (id == R.id.ll_drop_cut) {
            // The isShowing check keeps a second tap from showing the same popup again; it opens
            // at the bottom centre of the activity's layout_parent view.
            if (!poupCutLoad.isShowing()) {
                poupCutLoad.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else if (id == R.id.ll_elec_meter_select) {// 表地址
            // The wheel opens at addressItem; a pick stores the new position and shows its padded
            // text, so position 9 shows "010".
            ViewUtils.alertBottomWheelOption(mContext, popElecAdress, powerSetView, addressList,addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int checkPosition) {
                    addressItem=checkPosition;
                    mViewBinding.layoutExpertMode.tvEneryAddress.setText(addressList.get(checkPosition));
                }
            });
        } else if (id == R.id.ll_expert_charge_set) {
            // The add buttons reveal a hidden slot rather than creating one; the layouts hold at
            // most three slots of each kind.
            showChargeItem();
        } else if (id == R.id.ll_expert_discharge_set) {
            showDisChargeItem();
        }
    }


    /**
     * Shows the first hidden charge slot in the order 1, 2, 3. With slot 1 visible, slot 2 gone
     * and slot 3 visible, slot 2 is shown; with all three visible, a toast is shown and nothing
     * changes.
     */
    private void showChargeItem() {
        if (mViewBinding.layoutExpertMode.viewCharge1.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewCharge2.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewCharge3.getRoot().getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_charge_data_error);
            return;
        }
        if (mViewBinding.layoutExpertMode.viewCharge1.getRoot().getVisibility() != View.VISIBLE) {
            mViewBinding.layoutExpertMode.viewCharge1.getRoot().setVisibility(View.VISIBLE);
        } else if (mViewBinding.layoutExpertMode.viewCharge2.getRoot().getVisibility() != View.VISIBLE) {
            mViewBinding.layoutExpertMode.viewCharge2.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewCharge3.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works the same way as showChargeItem for the three discharge slots, with its own error text
     * when all three are already visible.
     */
    private void showDisChargeItem() {
        if (mViewBinding.layoutExpertMode.viewDischarge1.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewDischarge2.getRoot().getVisibility() == View.VISIBLE && mViewBinding.layoutExpertMode.viewDischarge3.getRoot().getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_discharge_data_error);
            return;
        }

        if (mViewBinding.layoutExpertMode.viewDischarge1.getRoot().getVisibility() != View.VISIBLE) {
            mViewBinding.layoutExpertMode.viewDischarge1.getRoot().setVisibility(View.VISIBLE);
        } else if (mViewBinding.layoutExpertMode.viewDischarge2.getRoot().getVisibility() != View.VISIBLE) {
            mViewBinding.layoutExpertMode.viewDischarge2.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutExpertMode.viewDischarge3.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears a slot only after the user confirms. Visibility, the two times, the power text when
     * present, the weekday label, the weekday list and the popup's own state are all reset. Cancel
     * leaves everything untouched.
     */
    private void showDeleteDialog(View view, PopExpertWorkDaySelect poupExpertWorkDaySelect, TextView start, TextView end, TextView buy, TextView selectday, List<WorkingDayBean> recList) {

        String msg = mContext.getResources().getString(R.string.local_delete_item_confirm);
        String positiveLabel = mContext.getResources().getString(R.string.local_confirm);
        String negativeLabel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, msg, positiveLabel, negativeLabel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hiding the root lets showChargeItem or showDisChargeItem reuse this slot
                        // later; the root is also what saveData passes to the validation and
                        // default helpers.
                        view.setVisibility(View.GONE);
                        start.setText("00:00");
                        end.setText("00:00");
                        if (buy != null) {
                            buy.setText("");
                        }
                        selectday.setText(R.string.local_please_choose);
                        // The list is cleared in place rather than replaced, so a popup built from
                        // this same list object sees the empty selection; it can be null when
                        // nothing was loaded or picked for the slot.
                        if (recList != null) {
                            recList.clear();
                        }
                        // Null when the slot's popup was never opened; otherwise the popup resets
                        // its own weekday list.
                        if (poupExpertWorkDaySelect != null) {
                            poupExpertWorkDaySelect.iniWorkDayList();
                        }
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Collects every field as shown, checks it, swaps in fallbacks, builds the request map and
     * asks for confirmation. Nothing is sent from here; the map only reaches the presenter after
     * the confirm button in showAskDialog.
     */
    private void saveData() {

        // 允许向电网售电/恒功率
        String excSellEnergy = mViewBinding.layoutExpertMode.swAllowSellPower.isChecked() ? "1" : "0";
        //防逆流
        String preventReverseFlow = mViewBinding.layoutExpertMode.swAntiReflux.isChecked() ? "1" : "0";
        //表地址
        String meterAddr = mViewBinding.layoutExpertMode.tvEneryAddress.getText().toString();

        //充电
        String chargeStartTime1 = tv_charge_starttime1.getText().toString();
        // Times are read as the visible text, normally "HH:mm" from the picker or "00:00" as set
        // by load or delete.
        String chargeStartTime2 = tv_charge_starttime2.getText().toString();
        String chargeStartTime3 = tv_charge_starttime3.getText().toString();

        String chargeEndTime1 = tv_charge_endtime1.getText().toString();
        String chargeEndTime2 = tv_charge_endtime2.getText().toString();
        String chargeEndTime3 = tv_charge_endtime3.getText().toString();


        //放电
        String disChargeStartTime1 = tv_discharge_starttime1.getText().toString();
        String disChargeStartTime2 = tv_discharge_starttime2.getText().toString();
        String disChargeStartTime3 = tv_discharge_starttime3.getText().toString();

        String disChargeEndTime1 = tv_discharge_endtime1.getText().toString();
        String disChargeEndTime2 = tv_discharge_endtime2.getText().toString();
        String disChargeEndTime3 = tv_discharge_endtime3.getText().toString();


        //充电功率
        String chargeBuyPower1 = tv_charge_buy_power1.getText().toString();
        // Power text can be "" after a load with no value or after a delete.
        String chargeBuyPower2 = tv_charge_buy_power2.getText().toString();
        String chargeBuyPower3 = tv_charge_buy_power3.getText().toString();


        //充电
        String chargeWeekValue1 = Utils.getWeekVlaue(chRec1List1);
        String chargeWeekValue2 = Utils.getWeekVlaue(chRec1List2);
        String chargeWeekValue3 = Utils.getWeekVlaue(chRec1List3);

        //放电
        String disChargeWeekValue1 = Utils.getWeekVlaue(dischRec1List1);
        String disChargeWeekValue2 = Utils.getWeekVlaue(dischRec1List2);
        String disChargeWeekValue3 = Utils.getWeekVlaue(dischRec1List3);



        // The checks are joined by ||, so evaluation stops at the first failure: the load choice,
        // then the meter address, then charge slots 1 to 3, then discharge slots 1 to 3. Each slot
        // check gets its root view along with the slot's values.
        if (Utils.isIllegalParam(mContext, onOffLoader, mContext.getString(R.string.local_drop_cut))
                || Utils.isIllegalParam(mContext, meterAddr, mContext.getString(R.string.local_anti_reflux_address))
                || !Utils.isChargeSetRight(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargeStartTime1, chargeEndTime1, chargeBuyPower1, chargeWeekValue1)
                || !Utils.isChargeSetRight(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargeStartTime2, chargeEndTime2, chargeBuyPower2, chargeWeekValue2)
                || !Utils.isChargeSetRight(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargeStartTime3, chargeEndTime3, chargeBuyPower3, chargeWeekValue3)
                || !Utils.isDisChargeSetRight(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargeStartTime1, disChargeEndTime1, disChargeWeekValue1)
                || !Utils.isDisChargeSetRight(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargeStartTime2, disChargeEndTime2, disChargeWeekValue2)
                || !Utils.isDisChargeSetRight(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargeStartTime3, disChargeEndTime3, disChargeWeekValue3)
        ) {
            // Any failed check ends the save here, and no confirm dialog appears.
            return;
        }

        // 充电开始时间 默认00:00
        String chargeStartTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargeStartTime1, "00:00");
        String chargeStartTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargeStartTime2, "00:00");
        String chargeStartTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargeStartTime3, "00:00");

        // 充电结束时间 默认00:00
        String chargeEndTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargeEndTime1, "00:00");
        String chargeEndTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargeEndTime2, "00:00");
        String chargeEndTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargeEndTime3, "00:00");


        // 放电开始时间 默认 00:00
        String disChargeStartTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargeStartTime1, "00:00");
        String disChargeStartTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargeStartTime2, "00:00");
        String disChargeStartTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargeStartTime3, "00:00");


        // 放电结束时间 默认 00:00
        String disChargeEndTimeRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargeEndTime1, "00:00");
        String disChargeEndTimeRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargeEndTime2, "00:00");
        String disChargeEndTimeRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargeEndTime3, "00:00");


        // 充电功率
        String chargeBuyPowerRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargeBuyPower1, "100");
        String chargeBuyPowerRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargeBuyPower2, "100");
        String chargeBuyPowerRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargeBuyPower3, "100");



        // 充电工作日
        String chargeWorkDayRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge1.getRoot(), chargeWeekValue1, "0");
        String chargeWorkDayRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge2.getRoot(), chargeWeekValue2, "0");
        String chargeWorkDayRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewCharge3.getRoot(), chargeWeekValue3, "0");

        // 放电工作日
        String disChargeWorkDayRecord1 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge1.getRoot(), disChargeWeekValue1, "0");
        String disChargeWorkDayRecord2 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge2.getRoot(), disChargeWeekValue2, "0");
        String disChargeWorkDayRecord3 = Utils.setDefaultValue(mViewBinding.layoutExpertMode.viewDischarge3.getRoot(), disChargeWeekValue3, "0");



        // Keys use the same spelling as the getters read in findModelTaskSuccess, "charg" and
        // "disCharg" included, so a key renamed here no longer pairs with the field it came from.
        Map<String, String> argumentMap = new HashMap<>();
        argumentMap.put("onOffLoader", onOffLoader);
        argumentMap.put("excSellEnergy", excSellEnergy);
        argumentMap.put("preventReverseFlow", preventReverseFlow);
        argumentMap.put("meterAddr", meterAddr);
        // Sent as the fixed value "N" on every save from this screen.
        argumentMap.put("isWifiOrBluetooth", "N");
        //充电时间
        argumentMap.put("chargStartTimeRecord1", chargeStartTimeRecord1);
        argumentMap.put("chargStartTimeRecord2", chargeStartTimeRecord2);
        argumentMap.put("chargStartTimeRecord3", chargeStartTimeRecord3);

        argumentMap.put("chargEndTimeRecord1", chargeEndTimeRecord1);
        argumentMap.put("chargEndTimeRecord2", chargeEndTimeRecord2);
        argumentMap.put("chargEndTimeRecord3", chargeEndTimeRecord3);

        //放电时间
        argumentMap.put("disChargStartTimeRecord1", disChargeStartTimeRecord1);
        argumentMap.put("disChargStartTimeRecord2", disChargeStartTimeRecord2);
        argumentMap.put("disChargStartTimeRecord3", disChargeStartTimeRecord3);

        argumentMap.put("disChargEndTimeRecord1", disChargeEndTimeRecord1);
        argumentMap.put("disChargEndTimeRecord2", disChargeEndTimeRecord2);
        argumentMap.put("disChargEndTimeRecord3", disChargeEndTimeRecord3);


        //充电功率
        argumentMap.put("chargBuyPowerRecord1", chargeBuyPowerRecord1);
        argumentMap.put("chargBuyPowerRecord2", chargeBuyPowerRecord2);
        argumentMap.put("chargBuyPowerRecord3", chargeBuyPowerRecord3);

        //充电工作日
        argumentMap.put("chargWorkDayRecord1", chargeWorkDayRecord1);
        argumentMap.put("chargWorkDayRecord2", chargeWorkDayRecord2);
        argumentMap.put("chargWorkDayRecord3", chargeWorkDayRecord3);

        //放电工作日
        argumentMap.put("disChargWorkDayRecord1", disChargeWorkDayRecord1);
        argumentMap.put("disChargWorkDayRecord2", disChargeWorkDayRecord2);
        argumentMap.put("disChargWorkDayRecord3", disChargeWorkDayRecord3);

        // Hands over the finished map; the values have already been read, so edits made while the
        // dialog is open are not included.
        showAskDialog(argumentMap);
    }

    /**
     * The dialog cannot be dismissed by an outside touch, so the user must choose; confirm calls
     * savaData with the prepared map, and cancel does nothing.
     */
    private void showAskDialog(Map argumentMap) {
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    savaData(argumentMap);
                })
                .setNegativeButton(R.string.local_cancel, (view) -> {
                })
                .show();
    }


    /**
     * The wheel always opens at position 0 ("100"), whatever the field shows; a pick at position p
     * writes the text of bean p, so position 4 writes "500".
     */
    private void showBuyPowerPop(TextView tvBuyPower) {
        if (powerSetPop == null) {
            powerSetPop = new PopupWindow(mContext);
        }
        ViewUtils.alertBottomWheelOption(mContext, powerSetPop, powerSetView, powerBeanList,0, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkPosition) {
                tvBuyPower.setText(powerBeanList.get(checkPosition).getPower());
            }
        });
    }

    /**
     * Sets a new callback on every open, replacing the one from the last open, so type and
     * tv_workDay always belong to the field just tapped. The popup is shown at the top-left corner
     * of the activity's layout_parent view.
     */
    private void showSelectWorkingday(PopExpertWorkDaySelect PoupExpertWorkDaySelect, int type, TextView tv_workDay) {
        if (PoupExpertWorkDaySelect != null) {
            PoupExpertWorkDaySelect.setExpertWeekDayCallBack(new PopExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingDayBean> wkList) {
                    // Turns the selection into display text; an empty text means no day was
                    // chosen, and the callback then returns without changing the list, the label
                    // or the popup.
                    String workday = Utils.getWeekStr(mContext, wkList);
                    if (TextUtils.isEmpty(workday)) return;

                    // The case numbers match those passed in onClick: 0 to 2 are charge slots 1 to
                    // 3, and 3 to 5 are discharge slots 1 to 3.
                    switch (type) {
                        case 0: //充电1
                            // Creates the list when neither a load nor an earlier pick set it;
                            // otherwise it refills the existing list in place, keeping the same
                            // object that a delete clears.
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList<>();
                                chRec1List1.addAll(wkList);
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(wkList);
                            }
                            break;
                        case 1: //充电2
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();
                                chRec1List2.addAll(wkList);
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(wkList);
                            }
                            break;
                        case 2: //充电3
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();
                                chRec1List3.addAll(wkList);
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(wkList);
                            }
                            break;
                        case 3: //放电1
                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList<>();
                                dischRec1List1.addAll(wkList);
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(wkList);
                            }
                            break;
                        case 4: //放电2
                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList<>();
                                dischRec1List2.addAll(wkList);
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(wkList);
                            }
                            break;

                        case 5: //放电3
                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList<>();
                                dischRec1List3.addAll(wkList);
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(wkList);
                            }
                            break;
                    }
                    // The label changes and the popup closes only after the list has been updated.
                    tv_workDay.setText(workday);
                    PoupExpertWorkDaySelect.dismiss();

                }
            });
            PoupExpertWorkDaySelect.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * Paired with the hideProgress calls in the success and failure callbacks.
     */
    @Override
    public void findModelTaskStart() {
        showProgress();
    }

    /**
     * Fills every field from the loaded parameters, then sets slot visibility and editability. A
     * refresh replaces anything the user edited but did not save.
     */
    @Override
    public void findModelTaskSuccess(ExpertModeParamResponse.ModeParam modeParam) {
        hideProgress();
        // isEmpty() is called straight on these three getter results, so they must not be null
        // here. When all three are empty, an initializing notice is shown, but the fields are
        // still filled below.
        if (modeParam.getGridChargEnableActuralvalue().isEmpty() && modeParam.getOnOffLoaderActuralvalue().isEmpty() && modeParam.getPreventReverseFlowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }


        String gridChargEnableActuralvalue = modeParam.getGridChargEnableActuralvalue();
        // Only "1" counts as in effect; any other value, including empty, shows the not-effective
        // text.
        mViewBinding.layoutExpertMode.tvGridCharging.setText("1".equals(gridChargEnableActuralvalue) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));

        String disChargEnableActuralvalue = modeParam.getDisChargEnableActuralvalue();
        mViewBinding.layoutExpertMode.tvBatteryDischarging.setText("1".equals(disChargEnableActuralvalue) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));
        /**************************************** 显示 ****************************************/
        //显示开关机负载
        onOffLoader = modeParam.getOnOffLoaderActuralvalue();

        String dropLoadString = mContext.getString(R.string.local_drop_load);
        String cutLoadString = mContext.getString(R.string.local_cut_load);
        mViewBinding.layoutExpertMode.tvDropCut.setText(
                TextUtils.isEmpty(onOffLoader) ? "N/A" :
                        (onOffLoader.equals("1") ? dropLoadString : cutLoadString));

        //显示允许向电网售电/恒功率
        String excSellEnergyActuralvalue = modeParam.getExcSellEnergyActuralvalue();
        // The switch is on only for "1"; empty or any other value leaves it off, and saveData
        // later sends "0" for an off switch.
        mViewBinding.layoutExpertMode.swAllowSellPower.setChecked(!TextUtils.isEmpty(excSellEnergyActuralvalue) && excSellEnergyActuralvalue.equals("1"));

        //显示防逆流
        String preventReverseFlowActuralvalue = modeParam.getPreventReverseFlowActuralvalue();
        mViewBinding.layoutExpertMode.swAntiReflux.setChecked(!TextUtils.isEmpty(preventReverseFlowActuralvalue) && preventReverseFlowActuralvalue.equals("1"));

        //表地址
        String meterAddrActuralvalue = modeParam.getMeterAddrActuralvalue();
        // An empty address shows "N/A"; addressItem is not updated here, so the wheel keeps its
        // last start position.
        mViewBinding.layoutExpertMode.tvEneryAddress.setText(TextUtils.isEmpty(meterAddrActuralvalue) ? "N/A" : meterAddrActuralvalue);

        //充电时间
        String chargStartTimeRecord1Acturalvalue = modeParam.getChargStartTimeRecord1Acturalvalue();
        // Empty times show "00:00", the same text a delete writes and the same fallback saveData
        // uses.
        tv_charge_starttime1.setText(TextUtils.isEmpty(chargStartTimeRecord1Acturalvalue) ? "00:00" : chargStartTimeRecord1Acturalvalue);

        String chargStartTimeRecord2Acturalvalue = modeParam.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText(TextUtils.isEmpty(chargStartTimeRecord2Acturalvalue) ? "00:00" : chargStartTimeRecord2Acturalvalue);

        String chargStartTimeRecord3Acturalvalue = modeParam.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText(TextUtils.isEmpty(chargStartTimeRecord3Acturalvalue) ? "00:00" : chargStartTimeRecord3Acturalvalue);


        //放电时间
        String disChargStartTimeRecord1Acturalvalue = modeParam.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText(TextUtils.isEmpty(disChargStartTimeRecord1Acturalvalue) ? "00:00" : disChargStartTimeRecord1Acturalvalue);

        String disChargStartTimeRecord2Acturalvalue = modeParam.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText(TextUtils.isEmpty(disChargStartTimeRecord2Acturalvalue) ? "00:00" : disChargStartTimeRecord2Acturalvalue);

        String disChargStartTimeRecord3Acturalvalue = modeParam.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText(TextUtils.isEmpty(disChargStartTimeRecord3Acturalvalue) ? "00:00" : disChargStartTimeRecord3Acturalvalue);

        String chargEndTimeRecord1Acturalvalue = modeParam.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText(TextUtils.isEmpty(chargEndTimeRecord1Acturalvalue) ? "00:00" : chargEndTimeRecord1Acturalvalue);

        String chargEndTimeRecord2Acturalvalue = modeParam.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText(TextUtils.isEmpty(chargEndTimeRecord2Acturalvalue) ? "00:00" : chargEndTimeRecord2Acturalvalue);

        String chargEndTimeRecord3Acturalvalue = modeParam.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText(TextUtils.isEmpty(chargEndTimeRecord3Acturalvalue) ? "00:00" : chargEndTimeRecord3Acturalvalue);


        String disChargEndTimeRecord1Acturalvalue = modeParam.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText(TextUtils.isEmpty(disChargEndTimeRecord1Acturalvalue) ? "00:00" : disChargEndTimeRecord1Acturalvalue);

        String disChargEndTimeRecord2Acturalvalue = modeParam.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText(TextUtils.isEmpty(disChargEndTimeRecord2Acturalvalue) ? "00:00" : disChargEndTimeRecord2Acturalvalue);

        String disChargEndTimeRecord3Acturalvalue = modeParam.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText(TextUtils.isEmpty(disChargEndTimeRecord3Acturalvalue) ? "00:00" : disChargEndTimeRecord3Acturalvalue);


        //充电功率
        String chargBuyPowerRecord1Acturalvalue = modeParam.getChargBuyPowerRecord1Acturalvalue();
        // An empty power shows blank text rather than a default; the "100" fallback is only
        // applied when saving.
        tv_charge_buy_power1.setText(TextUtils.isEmpty(chargBuyPowerRecord1Acturalvalue) ? "" : chargBuyPowerRecord1Acturalvalue);

        String chargBuyPowerRecord2Acturalvalue = modeParam.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText(TextUtils.isEmpty(chargBuyPowerRecord2Acturalvalue) ? "" : chargBuyPowerRecord2Acturalvalue);

        String chargBuyPowerRecord3Acturalvalue = modeParam.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText(TextUtils.isEmpty(chargBuyPowerRecord3Acturalvalue) ? "" : chargBuyPowerRecord3Acturalvalue);


        //充电工作日
        String chargWorkDayRecord1Acturalvalue = modeParam.getChargWorkDayRecord1Acturalvalue();
        // Each weekday field is replaced with the list parsed from the actual value; a later
        // delete or popup pick works on this list.
        chRec1List1 = Utils.getWorkingdayList(chargWorkDayRecord1Acturalvalue);
        String chargeString1 = Utils.getWeekStr(mContext, chRec1List1);
        // When the parsed list gives no text, the prompt string is shown instead, the same text a
        // delete writes.
        tv_charge_select_day1.setText(TextUtils.isEmpty(chargeString1) ? mContext.getString(R.string.local_please_choose) : chargeString1);


        String chargWorkDayRecord2Acturalvalue = modeParam.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = Utils.getWorkingdayList(chargWorkDayRecord2Acturalvalue);
        String chargeString2 = Utils.getWeekStr(mContext, chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(chargeString2) ? mContext.getString(R.string.local_please_choose) : chargeString2);


        String chargWorkDayRecord3Acturalvalue = modeParam.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = Utils.getWorkingdayList(chargWorkDayRecord3Acturalvalue);
        String chargeString3 = Utils.getWeekStr(mContext, chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(chargeString3) ? mContext.getString(R.string.local_please_choose) : chargeString3);


        //放电工作日
        String disChargWorkDayRecord1Acturalvalue = modeParam.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = Utils.getWorkingdayList(disChargWorkDayRecord1Acturalvalue);
        String dischargeString1 = Utils.getWeekStr(mContext, dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(dischargeString1) ? mContext.getString(R.string.local_please_choose) : dischargeString1);


        String disChargWorkDayRecord2Acturalvalue = modeParam.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = Utils.getWorkingdayList(disChargWorkDayRecord2Acturalvalue);
        String dischargeString2 = Utils.getWeekStr(mContext, dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(dischargeString2) ? mContext.getString(R.string.local_please_choose) : dischargeString2);


        String disChargWorkDayRecord3Acturalvalue = modeParam.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = Utils.getWorkingdayList(disChargWorkDayRecord3Acturalvalue);
        String dischargeString3 = Utils.getWeekStr(mContext, dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(dischargeString3) ? mContext.getString(R.string.local_please_choose) : dischargeString3);


        // Task values are read next to the actual values; they decide slot visibility below and,
        // when editable, go into the compare helpers.
        String chargWorkDayRecord1Task = modeParam.getChargWorkDayRecord1Task();
        String chargWorkDayRecord2Task = modeParam.getChargWorkDayRecord2Task();
        String chargWorkDayRecord3Task = modeParam.getChargWorkDayRecord3Task();

        String disChargWorkDayRecord1Task = modeParam.getDisChargWorkDayRecord1Task();
        String disChargWorkDayRecord2Task = modeParam.getDisChargWorkDayRecord2Task();
        String disChargWorkDayRecord3Task = modeParam.getDisChargWorkDayRecord3Task();


        // Visibility is recomputed for every slot from its actual and task weekday values, so a
        // slot the user added or deleted before a refresh is shown or hidden again by this result.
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


        //是否可以修改，当前时间和创建时间对比,小于10分钟不可以修改
        long[] datas = Utils.getDistanceTime(modeParam.getCreateTime(), Utils.getCurrentTime());
        if (datas != null) {
            // The container is locked only when entries 0 and 1 are both at most 0 and entry 2 is
            // below 10: {0, 0, 4} locks, {0, 1, 4} and {0, 0, 12} unlock.
            if ((datas[0] <= 0) && (datas[1] <= 0) && (datas[2] < 10)) {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, true);

                // Only an editable load gets these comparisons; each one passes an actual value
                // with its task value and the container it applies to.
                ViewUtils.getValuewithCompare_zh(mContext, modeParam.getOnOffLoaderActuralvalue(), mViewBinding.layoutExpertMode.layoutDropCut, modeParam.getOnOffLoaderTask(), cutLoadString, dropLoadString);

                ViewUtils.getAdressValuewithCompare(mContext, meterAddrActuralvalue, mViewBinding.layoutExpertMode.layoutElecMeterSelect, modeParam.getMeterAddrTask());

                ViewUtils.getValuewithCompare(mContext, modeParam.getChargBuyPowerRecord1Acturalvalue(), ll_charge_buy_power1, modeParam.getChargBuyPowerRecord1Task());

                ViewUtils.getValuewithCompare(mContext, modeParam.getChargBuyPowerRecord2Acturalvalue(), ll_charge_buy_power2, modeParam.getChargBuyPowerRecord2Task());

                ViewUtils.getValuewithCompare(mContext, modeParam.getChargBuyPowerRecord3Acturalvalue(), ll_charge_buy_power3, modeParam.getChargBuyPowerRecord3Task());

                // Each slot's time comparison takes the start and end pairs together, with the
                // actual and task value for each.
                ViewUtils.getValuewithTime(mContext, ll_charge_time1, chargStartTimeRecord1Acturalvalue, modeParam.getChargStartTimeRecord1Task(), chargEndTimeRecord1Acturalvalue, modeParam.getChargEndTimeRecord1Task());

                ViewUtils.getValuewithTime(mContext, ll_charge_time2, chargStartTimeRecord2Acturalvalue, modeParam.getChargStartTimeRecord2Task(), chargEndTimeRecord2Acturalvalue, modeParam.getChargEndTimeRecord2Task());

                ViewUtils.getValuewithTime(mContext, ll_charge_time3, chargStartTimeRecord3Acturalvalue, modeParam.getChargStartTimeRecord3Task(), chargEndTimeRecord3Acturalvalue, modeParam.getChargEndTimeRecord3Task());

                ViewUtils.getValuewithTime(mContext, ll_discharge_time1, disChargStartTimeRecord1Acturalvalue, modeParam.getDisChargStartTimeRecord1Task(), disChargEndTimeRecord1Acturalvalue, modeParam.getDisChargEndTimeRecord1Task());

                ViewUtils.getValuewithTime(mContext, ll_discharge_time2, disChargStartTimeRecord2Acturalvalue, modeParam.getDisChargStartTimeRecord2Task(), disChargEndTimeRecord2Acturalvalue, modeParam.getDisChargEndTimeRecord2Task());

                ViewUtils.getValuewithTime(mContext, ll_discharge_time3, disChargStartTimeRecord3Acturalvalue, modeParam.getDisChargStartTimeRecord3Task(), disChargEndTimeRecord3Acturalvalue, modeParam.getDisChargEndTimeRecord3Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field1, chargWorkDayRecord1Acturalvalue, modeParam.getChargWorkDayRecord1Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field2, chargWorkDayRecord2Acturalvalue, modeParam.getChargWorkDayRecord2Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field3, chargWorkDayRecord3Acturalvalue, modeParam.getChargWorkDayRecord3Task());


                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field1, disChargWorkDayRecord1Acturalvalue, modeParam.getDisChargWorkDayRecord1Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field2, disChargWorkDayRecord2Acturalvalue, modeParam.getDisChargWorkDayRecord2Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field3, disChargWorkDayRecord3Acturalvalue, modeParam.getDisChargWorkDayRecord3Task());
            }
        } else
            ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, true);
    }

    @Override
    public void findModelTaskFailed(String failed) {
        hideProgress();
        // A null or empty message falls back to the generic data error text; otherwise the
        // presenter's text is shown as it is.
        if (failed == null || failed.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(failed);
        }
    }

    @Override
    public void saveModelStart() {
        showProgress();
    }

    /**
     * Locks the container right after a save succeeds; only the next load unlocks it again, using
     * createTime and the time check above.
     */
    @Override
    public void saveModelSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        ViewUtils.setLayoutAble(mViewBinding.layoutExpertMode.llContainerModeset, false);

    }

    @Override
    public void saveModelFailed(String failed) {
        hideProgress();
        // Uses the same message fallback as findModelTaskFailed, but with the generic failure
        // text; the edits stay on screen so the user can try again.
        if (failed == null || failed.isEmpty()) {
            ToastUtils.showShort(R.string.local_failed);
        } else ToastUtils.showShort(failed);
    }
}
