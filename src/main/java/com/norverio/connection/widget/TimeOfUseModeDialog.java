/*
 * Builds a modal dialog for editing charge and discharge time periods, with an optional work-mode
 * picker and a grid-selling switch. builder() must run first: it inflates the layout, attaches a
 * BleChargeSetAdapter to each RecyclerView and creates the Dialog, and the other setters rely on
 * those views. Choices are held in fields: the mode popup writes modePosition and timeExcept, and
 * the switch writes sellPowerGrid. On confirm the dialog rejects any two periods that overlap on a
 * shared weekday, then runs the caller's listener, dismisses, and sends both lists and both
 * choices to OnChargeDataListener.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleTimeOfUseModeActivity;
import com.norverio.connection.ble.adapter.BleChargeSetAdapter;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeOfUseModeDialog {
  private Activity context;
  private Dialog dialog;
  private Display display;
  private TextView tv_title_des, tv_confirm, tv_cancel, tv_type;
  private ImageView add_charge_setting, add_discharge_setting;
  private RecyclerView recyclerView_charge_settings, recyclerView_discharge_settings;
  private LinearLayout lLayout_bg;
  private View rl_bottom_set;
  private BleChargeSetAdapter chargeSetAdapter, disChargeSetAdaprer;
  private ListItemPopView listItemPopView;
  private ArrayList<DataCommonBean> modeList;
  /**
   * Index into getStringList() of the chosen mode; defaults to 0 and is kept in step with the
   * popup and with setData.
   */
  private int modePosition;
  /**
   * Value code of the chosen mode; a null value passed to setData hides the bottom row.
   */
  private String timeExcept;
  /**
   * Null means the grid-selling row stays hidden; otherwise it mirrors the switch and is passed to
   * the data callback.
   */
  private Boolean sellPowerGrid;
  private Switch swSellPowerGrid;
  private ViewGroup layoutSellPowerGrid;
  /**
   * Set by isTouMode(); together with Customer.isSolarProfitHome() it makes setData stop before
   * changing the bottom rows.
   */
  private boolean isTouMode;

  public TimeOfUseModeDialog(Activity context) {
    this.context = context;
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // Kept so builder() can size the dialog from the screen width.
    display = windowManager.getDefaultDisplay();
  }

  /**
   * Every setter except setCancelable and setCanceledOnTouchOutside uses views created here
   * without a null check, so they throw if called before builder().
   */
  public TimeOfUseModeDialog builder() {
    @SuppressLint("InflateParams")
    View view = LayoutInflater.from(context).inflate(R.layout.view_time_of_use_mode_dialog_lib,
        null);

    // 获取自定义Dialog布局中的控件
    lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
    add_charge_setting = (ImageView) view.findViewById(R.id.add_charge_setting);
    add_discharge_setting = (ImageView) view.findViewById(R.id.add_discharge_setting);
    recyclerView_charge_settings = (RecyclerView) view.findViewById(
        R.id.recyclerView_charge_settings);
    recyclerView_discharge_settings = (RecyclerView) view.findViewById(
        R.id.recyclerView_discharge_settings);
    rl_bottom_set = view.findViewById(R.id.rl_bottom_set);
    tv_type = (TextView) view.findViewById(R.id.tv_type);
    tv_title_des = (TextView) view.findViewById(R.id.tv_title_des);
    // Default title; isTouMode() replaces it.
    tv_title_des.setText(setSelfRichText(
        context.getString(R.string.local_des_time_of_use_mode_name),
        context.getString(R.string.local_des_time_of_use_mode)));
    tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
    tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
    layoutSellPowerGrid = view.findViewById(R.id.layout_sell_power_grid);
    swSellPowerGrid = view.findViewById(R.id.sw_sell_power_grid);
    swSellPowerGrid.setOnCheckedChangeListener(
        (buttonView, isChecked) -> sellPowerGrid = isChecked);

    recyclerView_charge_settings.setFocusableInTouchMode(false);
    recyclerView_charge_settings.setNestedScrollingEnabled(false);
    recyclerView_discharge_settings.setFocusableInTouchMode(false);
    recyclerView_discharge_settings.setNestedScrollingEnabled(false);
    recyclerView_charge_settings.setLayoutManager(
        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    // The second argument, 1 here and 2 for the discharge list, is the only difference between the
    // two adapters.
    chargeSetAdapter = new BleChargeSetAdapter(recyclerView_charge_settings, 1);
    recyclerView_charge_settings.setAdapter(chargeSetAdapter);
    recyclerView_discharge_settings.setLayoutManager(
        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    disChargeSetAdaprer = new BleChargeSetAdapter(recyclerView_discharge_settings, 2);
    recyclerView_discharge_settings.setAdapter(disChargeSetAdaprer);
    // Must come after both adapters exist, because the click handlers call them.
    initLister();
    dialog = new Dialog(context, R.style.AlertDialogStyle);
    dialog.setContentView(view);
    // 调整dialog背景大小
    lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return this;
  }

  /**
   * Colours the first string black and the appended string with the secondary colour, e.g. "Mode"
   * + ": desc" gives characters 0–4 black and 4–10 secondary.
   */
  private SpannableString setSelfRichText(String text, String subText) {
    SpannableString spannableString = new SpannableString(text + subText);
    spannableString.setSpan(
        new ForegroundColorSpan(context.getResources().getColor(R.color.color_black)), 0,
        text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(
        new ForegroundColorSpan(context.getResources().getColor(R.color.textColorSecondary)),
        text.length(), (text + subText).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  private void initLister() {
    add_charge_setting.setOnClickListener(v -> {
      // The editor activity opens only when the adapter returns an item; a null result does
      // nothing.
      BleWorkDays workDays = chargeSetAdapter.addEmptyItem();
      if (workDays != null) BleTimeOfUseModeActivity.launch(context, workDays);
    });
    add_discharge_setting.setOnClickListener(v -> {
      BleWorkDays workDays = disChargeSetAdaprer.addEmptyItem();
      if (workDays != null) BleTimeOfUseModeActivity.launch(context, workDays);
    });
    tv_type.setOnClickListener(v -> {
      // The popup and its mode list are created once and reused on later clicks.
      if (listItemPopView == null) {
        listItemPopView = new ListItemPopView(context, getStringList());
      }
      listItemPopView.setSelectPosition(modePosition);
      listItemPopView.show(tv_type);
      // Picking an item stores its index and value code and shows its name on tv_type.
      listItemPopView.setOnItemClickListener((position, bean) -> {
        modePosition = position;
        timeExcept = bean.getValue();
        tv_type.setText(bean.getName());
      });
    });
  }

  /**
   * When false, both buttons still run their listeners but leave the dialog open.
   */
  private boolean mIsAutoDismiss = true;

  public TimeOfUseModeDialog setPositiveButton(final @StringRes int text,
      final View.OnClickListener listener) {
    tv_confirm.setText(text);
    // Order on confirm: overlap check, caller's listener, dismiss, then the data callback, so the
    // callback runs after the dialog closes.
    tv_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // 创建一个包含所有对象的临时列表
        List<BleWorkDays> allWorkDays = new ArrayList<>();
        // Charge and discharge periods are merged so a charge period is also checked against every
        // discharge period.
        allWorkDays.addAll(chargeSetAdapter.getData());
        allWorkDays.addAll(disChargeSetAdaprer.getData());

        // 遍历所有对象，检查是否有重叠时间段
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        // Every ordered pair is tested, so each unordered pair is compared twice; cost grows with
        // the square of the period count times 7 days.
        for (int i = 0; i < allWorkDays.size(); i++) {
          for (int j = 0; j < allWorkDays.size(); j++) {
            if (i == j) {
              continue;
            }
            BleWorkDays workDay1 = allWorkDays.get(i);
            BleWorkDays workDay2 = allWorkDays.get(j);

            // Only indexes 1 to 7 of getWeeks() are read; two periods conflict only when both have
            // "1" at the same index.
            for (int k = 1; k <= 7; k++) {
              if ("1".equals(String.valueOf(workDay1.getWeeks()[k])) && "1".equals(
                  String.valueOf(workDay2.getWeeks()[k]))) {
                // Each time is parsed as HH:mm and moved forward by 1 × 60000 ms, one minute; all
                // four times shift equally, so their order is unchanged.
                if (Utils.isOverlapping(
                    TimeUtils.getDate(workDay1.getStartTime(), timeFormat, 1,
                        60000), TimeUtils.getDate(workDay1.getEndTime(),
                        timeFormat, 1, 60000),
                    TimeUtils.getDate(workDay2.getStartTime(), timeFormat, 1,
                        60000),
                    TimeUtils.getDate(workDay2.getEndTime(), timeFormat, 1,
                        60000))) {
                  // The first conflict shows a toast and returns, leaving the dialog open with no
                  // listener or callback run.
                  ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                  return;
                }
              }
            }
          }
        }

        listener.onClick(view);
        if (mIsAutoDismiss) {
          dialog.dismiss();
        }
        if (onChargeDataListener != null) {
          // timeExcept and sellPowerGrid may be null here when setData never supplied them.
          onChargeDataListener.chargeDataCallback(chargeSetAdapter.getData(),
              disChargeSetAdaprer.getData(), timeExcept, sellPowerGrid);
        }
      }
    });
    return this;
  }

  public TimeOfUseModeDialog setNegativeButton(final @StringRes int text,
      final View.OnClickListener listener) {
    tv_cancel.setText(text);
    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel never calls the data callback.
        listener.onClick(v);
        if (mIsAutoDismiss) {
          dialog.dismiss();
        }
      }
    });
    return this;
  }

  private OnChargeDataListener onChargeDataListener;

  public interface OnChargeDataListener {
    void chargeDataCallback(List<BleWorkDays> chargData, List<BleWorkDays> dischargData,
        String timeExcept, Boolean sellPowerGrid);
  }

  public TimeOfUseModeDialog setData(List<BleWorkDays> chargeData, List<BleWorkDays> disChargeData) {
    // A null list keeps whatever the adapter already holds.
    if (chargeData != null) chargeSetAdapter.setData(chargeData);
    if (disChargeData != null) disChargeSetAdaprer.setData(disChargeData);
    return this;
  }

  public TimeOfUseModeDialog setData(List<BleWorkDays> chargeData, List<BleWorkDays> disChargeData,
      String timeExcept, Boolean sellPowerGrid) {
    if (chargeData != null) chargeSetAdapter.setData(chargeData);
    if (disChargeData != null) disChargeSetAdaprer.setData(disChargeData);

    // Both values are stored before the early return, so confirm still reports them when the rows
    // stay hidden.
    this.timeExcept = timeExcept;
    AppLog.e("timeExcept:" + timeExcept);
    this.sellPowerGrid = sellPowerGrid;
    AppLog.e("sellPowerGrid:" + sellPowerGrid);
    // For this to apply, isTouMode() must be called before setData().
    if (Customer.isSolarProfitHome() && isTouMode) {
      return this;
    }
    rl_bottom_set.setVisibility(timeExcept == null ? View.GONE : View.VISIBLE);

    if (timeExcept != null) {
      List<DataCommonBean> stringList = getStringList();
      // Matches the value code against the mode list, e.g. "0001" sets modePosition to 1 and shows
      // the self-consumption label; no match leaves position and label unchanged.
      for (int i = 0; i < stringList.size(); i++) {
        AppLog.e("stringList.get(i).getValue():" + stringList.get(i).getValue());
        if (timeExcept.equals(stringList.get(i).getValue())) {
          modePosition = i;
          AppLog.e("modePosition:" + modePosition);
          tv_type.setText(getStringList().get(modePosition).getName());
        }
      }
    }

    if (this.sellPowerGrid == null) {
      layoutSellPowerGrid.setVisibility(View.GONE);
    } else {
      layoutSellPowerGrid.setVisibility(View.VISIBLE);
      // Auto-unboxes sellPowerGrid, which the null check above keeps non-null.
      swSellPowerGrid.setChecked(sellPowerGrid);
    }
    return this;
  }

  /**
   * Always replaces the title; when true it hides the mode row and the switch row, and when false
   * it leaves their visibility as it was.
   */
  public TimeOfUseModeDialog isTouMode(boolean isTouMode, String titleName,
      String titleDesc) {
    this.isTouMode = isTouMode;
    tv_title_des.setText(setSelfRichText(titleName, titleDesc));
    if (isTouMode) {
      rl_bottom_set.setVisibility(View.GONE);
      layoutSellPowerGrid.setVisibility(View.GONE);
    }
    return this;
  }

  /**
   * Built once and cached; the order here defines the indexes stored in modePosition.
   */
  private List<DataCommonBean> getStringList() {
    if (modeList == null) {
      modeList = new ArrayList<>();
      modeList.add(
          new DataCommonBean(context.getString(R.string.local_standby_mode), "0000"));
      modeList.add(new DataCommonBean(context.getString(R.string.local_self_consumption_mode),
          "0001"));
    }
    return modeList;
  }

  public TimeOfUseModeDialog setCancelable(boolean cancel) {
    if (dialog == null) return this;
    dialog.setCancelable(cancel);
    return this;
  }

  public TimeOfUseModeDialog setCanceledOnTouchOutside(boolean cancel) {
    if (dialog == null) return this;
    dialog.setCanceledOnTouchOutside(cancel);
    return this;
  }

  public void show() {
    // Does nothing when already showing or when builder() has not run; any exception from show()
    // is printed and not rethrown.
    if (context == null) return;
    try {
      if (dialog != null && !dialog.isShowing()) {
        dialog.show();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public void dismiss() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public Dialog getDialog() {
    return dialog;
  }

  public TimeOfUseModeDialog setAutoDissmiss(boolean autoDissmiss) {
    this.mIsAutoDismiss = autoDissmiss;
    return this;
  }

  public void setChargeDataListener(OnChargeDataListener l) {
    this.onChargeDataListener = l;
  }

}
