/*
 * Static Android UI helpers used across the app's screens, with no instance state. They build
 * styled wheel pickers, dialogs, bottom lists and popups, then hand the user's choice back through
 * a listener or ICallback. The "compare" helpers check a selected setting against its current
 * value: on a mismatch they show a hint TextView inside a row and return false, and on a match
 * they hide it. A looping pair of animations moves dot images along DashView lines, with one step
 * starting the next in its end callback. The static field `time` throttles the token-expired
 * dialog, and the static `format` string is passed to the start/end time pickers.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.net.bean.DataList;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.timepicker.ArrayWheelAdapter;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.timepicker.WheelView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.widget.wheelpiker.picker.SinglePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ViewUtils {

    /**
     * Time in milliseconds when the token-expired dialog was last shown. Its starting value of 0
     * lets the first call pass the 3000 ms check in showTokenExpiredDialog.
     */
    private static long time;

    /** 设置沉浸式状态栏 */
    public static void setTransparentStatusBar(Activity mActivity) {
        // Translucent status and navigation bar flags let the activity's content draw underneath
        // both system bars.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /** 显示安全类型的选择器 */
    public static SinglePicker<SafeTypeBean> showSafeTypePicker(Activity mActivity, List<SafeTypeBean> safeTypePickers, int index, SinglePicker.OnItemPickListener<SafeTypeBean> listener) {
        // The picker is styled and returned, but nothing here calls show on it, so the caller
        // decides when it appears. The three methods below set the same options and differ only in
        // item type.
        SinglePicker<SafeTypeBean> picker = new SinglePicker<>(mActivity, safeTypePickers);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setCancelTextColor(Color.parseColor("#101010"));
        picker.setTextColor(Color.BLACK);
        picker.setSubmitTextColor(Color.parseColor("#101010"));
        picker.setTopLineColor(Color.parseColor("#848484"));
        picker.setDividerColor(Color.parseColor("#FF5E62"));
        // `index` is the row highlighted at first. With cycling off, the wheel stops at the first
        // and last items instead of wrapping around.
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(listener);
        return picker;
    }

    /**
     * Same settings as showSafeTypePicker, but for DataList items.
     */
    public static SinglePicker<DataList> showSingerPicker(Activity mActivity, List<DataList> safeTypePickers, int index, SinglePicker.OnItemPickListener<DataList> listener) {
        SinglePicker<DataList> picker = new SinglePicker<>(mActivity, safeTypePickers);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setCancelTextColor(Color.parseColor("#101010"));
        picker.setTextColor(Color.BLACK);
        picker.setSubmitTextColor(Color.parseColor("#101010"));
        picker.setTopLineColor(Color.parseColor("#848484"));
        picker.setDividerColor(Color.parseColor("#FF5E62"));
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(listener);
        return picker;
    }

    /** 显示pv 输入模式的选择器 */
    public static SinglePicker<PVInputModeBean> showPvInputModePicker(Activity mActivity, List<PVInputModeBean> pvInputModeList, int index, SinglePicker.OnItemPickListener<PVInputModeBean> listener) {
        // Same settings as showSafeTypePicker, but for PV input mode items.
        SinglePicker<PVInputModeBean> picker = new SinglePicker<>(mActivity, pvInputModeList);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setCancelTextColor(Color.parseColor("#101010"));
        picker.setTextColor(Color.BLACK);
        picker.setSubmitTextColor(Color.parseColor("#101010"));
        picker.setTopLineColor(Color.parseColor("#848484"));
        picker.setDividerColor(Color.parseColor("#FF5E62"));
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(listener);
        return picker;
    }

    public static SinglePicker<ValueBean> showCompensationModePicker(Activity mActivity, List<ValueBean> list, int index, SinglePicker.OnItemPickListener<ValueBean> listener) {
        // Same settings as showSafeTypePicker, but for ValueBean items.
        SinglePicker<ValueBean> picker = new SinglePicker<>(mActivity, list);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setCancelTextColor(Color.parseColor("#101010"));
        picker.setTextColor(Color.BLACK);
        picker.setSubmitTextColor(Color.parseColor("#101010"));
        picker.setTopLineColor(Color.parseColor("#848484"));
        picker.setDividerColor(Color.parseColor("#FF5E62"));
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(listener);
        return picker;
    }

    public static void showBottomSelectDialog(Activity activity, List<ValueBean> list, ICallback<ValueBean> listener) {
        // A null listener is accepted: the selection callback then does nothing, and the dialog
        // still shows.
        new BottomEmsSingleSelectListDialog(activity)
                .setNewData(list)
                .setSelectListener(item -> {
                    if (listener != null) {
                        listener.action(item);
                    }
                })
                .show();
    }

    /** 显示选择器 */
    public static OptionPicker showOptionPicker(Activity mActivity, String[] items, OptionPicker.OnOptionPickListener listener) {
        // Unlike the SinglePicker helpers, there is no index parameter: the first item is always
        // preselected, and the text size is fixed at 16.
        OptionPicker picker = new OptionPicker(mActivity, items);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setCancelTextColor(Color.parseColor("#101010"));
        picker.setTextColor(Color.BLACK);
        picker.setSubmitTextColor(Color.parseColor("#101010"));
        picker.setTopLineColor(Color.parseColor("#848484"));
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setDividerColor(Color.parseColor("#FF5E62"));
        picker.setOnOptionPickListener(listener);
        return picker;
    }

    /** 显示选择器 */
    public static OptionPicker showOptionPicker(Activity mActivity, List<String> strings, OptionPicker.OnOptionPickListener listener) {
        // Same configuration as the String[] overload, built from a List instead.
        OptionPicker picker = new OptionPicker(mActivity, strings);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setCancelTextColor(Color.parseColor("#101010"));
        picker.setTextColor(Color.BLACK);
        picker.setSubmitTextColor(Color.parseColor("#101010"));
        picker.setTopLineColor(Color.parseColor("#848484"));
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setDividerColor(Color.parseColor("#FF5E62"));
        picker.setOnOptionPickListener(listener);
        return picker;
    }

    public static void hiddenKeyBoard(Activity activity) {
        // When no view has focus, getCurrentFocus() returns null and the following call throws.
        // The empty catch turns that case, or any other failure, into a silent no-op.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public static void showKeyBoard(View v) {
        // Asks the input method to show the keyboard for `v` with no extra flags. The view should
        // be able to take focus for the request to have any effect.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * Builds a confirm dialog
     *
     * @param context Activity
     * @param msg     Dialog message
     * @param bttnYes Okay button Title
     * @param bttnNo  Cancel button title (Provide this button title for 2 butns)
     */
    public static Dialog buildDialogConfirm(Context context, String msg, String bttnYes, String bttnNo, DialogInterface.OnClickListener clickYes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);

        // The positive button always uses the caller's listener. The negative button only cancels
        // the dialog, and it is added only when bttnNo is not null, so passing null gives a dialog
        // with a single button.
        builder.setPositiveButton(bttnYes, clickYes);
        if (bttnNo != null) {
            builder.setNegativeButton(bttnNo, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int id) {
                    dialog.cancel();
                }
            });
        }

        // The dialog is returned without being shown. Touching outside it cancels it.
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public static Dialog buildSimpleDialog(Context context, String title, String msg, DialogInterface.OnClickListener onClick) {
        // One confirm button, labelled from R.string.local_confirm. The dialog does not close when
        // the user touches outside it, so it is closed by the button or the back key.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(context.getString(R.string.local_confirm), onClick);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static int getScreenWidth() {
        // Uses the application context, so it needs no Activity. The result is the default
        // display's width in pixels.
        WindowManager wm = (WindowManager) LocalAppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static void alertBottomWheelOption(Context context,
                                              final PopupWindow popupWindow, final View root, List<?> itemList, int choosePosition,
                                              final OnWheelViewClick click) {

        // `root` must contain layout_seclect, wv_option, layout_cancel and ll_container, and
        // `context` must be an Activity, because of the cast when showing. Any item list is
        // accepted, since ArrayWheelAdapter takes List<?>.
        LinearLayout layout_seclect = root.findViewById(R.id.layout_seclect);
        final WheelView wv_option = root.findViewById(R.id.wv_option);
        wv_option.setAdapter(new ArrayWheelAdapter<>(itemList));
        wv_option.setCyclic(false);
        wv_option.setTextSize(16);

        // Both branches end up selecting choosePosition, because 0 selects the first row.
        if (choosePosition != 0) {
            wv_option.setCurrentItem(choosePosition);
        } else {
            wv_option.setCurrentItem(0);
        }

        layout_seclect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs. The index passed on is the
                // wheel's row at the moment of the click, not choosePosition.
                popupWindow.dismiss();
                click.onClick(v, wv_option.getCurrentItem());
            }
        });
        root.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        root.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // On finger lift, a touch above the top edge of ll_container closes the popup. For
                // example, with ll_container's top at 900 px, lifting at y=400 dismisses and
                // lifting at y=1000 does not. Returning true consumes every touch on root, so none
                // reach the views behind it.
                int height = v.findViewById(R.id.ll_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        // The popup fills the whole window, and being focusable lets it receive key events such as
        // back. A background drawable is set before it is shown.
        popupWindow.setContentView(root);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);

        // The anchor is the first child of the activity's content frame, centred. The activity's
        // content view must already be set, or getChildAt(0) returns null.
        popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0, 0);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int resId) {
        // The view's tag holds a per-view cache of child views keyed by resource id, so repeated
        // lookups skip findViewById. The tag must not hold anything else, or this cast throws
        // ClassCastException.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View childView = holder.get(resId);
        // A miss stores whatever findViewById returned. If that was null, the next call finds null
        // again and searches once more.
        if (childView == null) {
            childView = view.findViewById(resId);
            holder.put(resId, childView);
        }
        return (T) childView;
    }

    public static void alertTimerPicker(Context context, TimePickerView pvTime, String format,
                                        String currentTime, View bottomContainer, final TimerPickerCallBack timerPickerCallBack) {
        Calendar instance = Calendar.getInstance();
        Date currentDate = instance.getTime();
        // The picker starts at the current time and is then moved to currentTime when that string
        // parses.
        pvTime.setTime(currentDate);
        pvTime.setCyclic(false);
        pvTime.setOnTimeSelectListener(time -> timerPickerCallBack.onTimeSelect(time));

        if (!TextUtils.isEmpty(currentTime)) {
            // currentTime is read as "H:m". For example, "07:30" sets 7 h 30 min on today's date.
            // Parts that are not numbers throw NumberFormatException, which is not caught here.
            String[] times = currentTime.split(":");
            if (times != null && times.length >= 2) {
                Date date = new Date();
                date.setHours(Integer.parseInt(times[0]));
                date.setMinutes(Integer.parseInt(times[1]));
                pvTime.setTime(date);
            }
        }
        // Without a container, the picker is anchored to the activity's root content child, so
        // `context` must then be an Activity.
        if (bottomContainer == null) {
            pvTime.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0),
                    Gravity.BOTTOM, 0, 0);
        } else {
            pvTime.showAtLocation(bottomContainer, Gravity.BOTTOM, 0,
                    0);
        }
    }

    public static void alertTimerPickerWithFormat(Context context, TimePickerView pvTime, String format,
                                                  String currentTime, View bottomContainer, final TimerPickerCallBack timerPickerCallBack) {
        // Same flow as alertTimerPicker, except that currentTime is parsed with the given `format`
        // pattern instead of being split on ':'.
        Calendar instance = Calendar.getInstance();
        Date currentDate = instance.getTime();
        pvTime.setTime(currentDate);
        pvTime.setCyclic(false);
        pvTime.setOnTimeSelectListener(time -> timerPickerCallBack.onTimeSelect(time));

        if (!TextUtils.isEmpty(currentTime)) {
            try {
                // TimeUtils parses currentTime with `format` and adds an offset of 0, so the
                // parsed date is used as is. On any parse failure the catch leaves the picker at
                // the current time.
                SimpleDateFormat formatter = TimeUtils.getSafeDateFormat(format);
                Date date = TimeUtils.getDate(currentTime, formatter, 0L, 1000);
                pvTime.setTime(date);
            } catch (Exception e) {

            }
        }
        if (bottomContainer == null) {
            pvTime.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0),
                    Gravity.BOTTOM, 0, 0);
        } else {
            pvTime.showAtLocation(bottomContainer, Gravity.BOTTOM, 0, 0);
        }
    }

    public static void alertWaterHeaterTimerPicker(Context context, TimePickerView pvTime, String format,
                                                   String currentTime, boolean duration, boolean showMinutes, View bottomContainer, final TimerPickerCallBack timerPickerCallBack) {
        // Same flow as alertTimerPicker, except the time goes through setWaterHeaterTime with the
        // duration and showMinutes flags. Both the default time and the parsed "H:m" value pass
        // through it.
        Calendar instance = Calendar.getInstance();
        Date currentDate = instance.getTime();
        pvTime.setWaterHeaterTime(currentDate, duration, showMinutes);
        pvTime.setCyclic(false);
        pvTime.setOnTimeSelectListener(time -> timerPickerCallBack.onTimeSelect(time));

        if (!TextUtils.isEmpty(currentTime)) {
            String[] times = currentTime.split(":");
            if (times != null && times.length >= 2) {
                Date date = new Date();
                date.setHours(Integer.parseInt(times[0]));
                date.setMinutes(Integer.parseInt(times[1]));
                pvTime.setWaterHeaterTime(date, duration, showMinutes);
            }
        }
        if (bottomContainer == null) {
            pvTime.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0),
                    Gravity.BOTTOM, 0, 0);
        } else {
            pvTime.showAtLocation(bottomContainer, Gravity.BOTTOM, 0, 0);
        }
    }

    public interface TimerPickerCallBack {
        /**
         * Receives the picker's selection as a string, in whatever text form TimePickerView
         * produces.
         */
        void onTimeSelect(String time);
    }

    /**
     * A safety standard pick, as the safety type picker reports it.
     */
    public interface OnCountryCodeClick extends SinglePicker.OnItemPickListener<SafeTypeBean> {
        void onClick(int position, SafeTypeBean safeTypeBean);

        /**
         * The default method bridges SinglePicker's callback to onClick. An implementer only
         * writes onClick and can pass the instance straight to showSafeTypePicker.
         */
        @Override
        default void onItemPicked(int index, SafeTypeBean item) {
            onClick(index, item);
        }
    }

    public interface OnWheelViewClick {
        /**
         * `postion` is the wheel's selected row index when the select area was clicked.
         */
        void onClick(View view, int postion);
    }

    public static void alertShutDownWheelOption(Context context,
                                                final PopupWindow popupWindow, final View root, List<?> itemList, int choosePosition,
                                                final OnWheelViewClick click) {

        // Same wiring as alertBottomWheelOption: the same required child ids, the same rule that a
        // touch above ll_container dismisses, and the same full-screen popup shown centred on an
        // Activity.
        LinearLayout layout_seclect = root.findViewById(R.id.layout_seclect);
        final WheelView wv_option = root.findViewById(R.id.wv_option);
        wv_option.setAdapter(new ArrayWheelAdapter<>(itemList));
        wv_option.setCyclic(false);
        wv_option.setTextSize(16);

        if (choosePosition != 0) {
            wv_option.setCurrentItem(choosePosition);
        } else {
            wv_option.setCurrentItem(0);
        }

        layout_seclect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                click.onClick(v, wv_option.getCurrentItem());
            }
        });
        root.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        root.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = v.findViewById(R.id.ll_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        popupWindow.setContentView(root);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);

        popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0, 0);
    }

    public static void setDotLineRun(final ImageView img1, final ImageView img2, ImageView imgDown1, ImageView imgDown2,
                                     ImageView img4, ImageView img6, DashView dash1, DashView dash2, DashView dash3,
                                     DashView dash4, DashView dash5, DashView dash6, ImageView img7) {

        // Each call pairs an image with the dash that sets its path length; dash2 sets the path
        // for both img2 and img7. Modes 6 and 7 bounce back and forth. The imgDown1/imgDown2 pair
        // runs the separate right-then-down loop along dash3 and dash4.
        setAnimation(img1, dash1, 1);
        setAnimation(img2, dash2, 2);
        setAnimation(img4, dash5, 6);//从右到左
        setAnimation(img7, dash2, 5);
        setAnimation(img6, dash6, 7);
        setAnimationLeft(imgDown1, imgDown2, dash3, dash4);

    }

    private static void setAnimation(final ImageView img, final DashView dash, int NUM) {
        final int num = NUM;
        // A DashView's width and height are 0 until layout has run, so the animation is built in
        // the first global-layout callback, when real sizes are known.
        dash.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private TranslateAnimation translateAnimation;

            @Override
            public void onGlobalLayout() {
                Log.e("tag", "onGlobalLayout");
                int height = dash.getHeight();
                int width = dash.getWidth();
                // Mode 5 moves left by width-4 over 3 s and jumps back each cycle. Mode 6 moves
                // left by width-8 and reverses every 1.5 s. Mode 7 moves up by the full height and
                // reverses. Any other mode moves right by width-10 over 3 s. For example, a 200 px
                // dash in mode 6 moves between 0 and -192.
                if (num == 5) {
                    translateAnimation = new TranslateAnimation(0.0f, -width + 4, 0.0f, 0.0f);
                    translateAnimation.setDuration(3000);
                } else if (num == 6) {
                    translateAnimation = new TranslateAnimation(0.0f, -width + 8, 0.0f, 0.0f);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setDuration(1500);
                } else if (num == 7) {
                    // X stays at -2 at both ends, so the image only travels vertically, from 0 up
                    // to -height.
                    translateAnimation = new TranslateAnimation(-2, -2, 0.0f, -height);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setDuration(1500);
                } else {
                    translateAnimation = new TranslateAnimation(0.0f, width - 10, 0.0f, 0.0f);
                    translateAnimation.setDuration(3000);
                }

                // INFINITE repeats the animation forever. The REVERSE modes bounce, and the others
                // restart from 0.
                translateAnimation.setRepeatCount(Animation.INFINITE);
                img.startAnimation(translateAnimation);

                // The listener removes itself after the first pass. Otherwise every later layout
                // would build and restart a new animation.
                dash.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private static void setAnimationLeft(final ImageView img1, final ImageView img2, final DashView dash1, final DashView dash2) {
        // The width is read directly, without waiting for layout, so the distance depends on
        // dash1's size at call time. For example, width 120 gives a 110 px move.
        int width = dash1.getWidth();
        final TranslateAnimation translateAnimation_down = new TranslateAnimation(0.0f, width - 10, 0.0f, 0.0f);
        translateAnimation_down.setDuration(1500);
        img1.startAnimation(translateAnimation_down);
        // setAnimationLeft and setAnimationDown call each other from their end callbacks. This
        // makes an endless two-leg cycle: img1 moves right for 1.5 s, then img2 moves down for 1.5
        // s. Each leg creates a new animation and listener.
        translateAnimation_down.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Only the moving dot is shown: img2's animation is cleared and it is hidden while
                // img1 runs.
                img2.clearAnimation();
                img2.setVisibility(View.GONE);
                img1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("tag", "onAnimationEnd");
                // Starts the downward leg, which in turn calls back here when it ends.
                setAnimationDown(img1, img2, dash1, dash2);
            }
        });
    }

    private static void setAnimationDown(final ImageView img1, final ImageView img2, final DashView dash1, final DashView dash2) {
        // The downward distance is dash2's height as it stands at the moment of the call.
        int height = dash2.getHeight();
        final TranslateAnimation translateAnimation_down1 = new TranslateAnimation(0.0f, 0.0f, 0.0f, height);
        translateAnimation_down1.setDuration(1500);
        img2.startAnimation(translateAnimation_down1);
        translateAnimation_down1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The dots swap roles: img1 is cleared and hidden while img2 moves down.
                img1.clearAnimation();
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts the rightward leg again, which keeps the loop running.
                setAnimationLeft(img1, img2, dash1, dash2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 弹窗
     */
    public static void alertDataInitializingDialog(Activity context) {
        // Neither back nor an outside touch closes this dialog. Its only button finishes the
        // activity, so leaving the screen is the only way out.
        new GoodAlertDialog(context).builder()
                .setMsg(context.getString(R.string.local_data_is_initializing))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    context.finish();
                }).show();
    }

    public static void setLayoutAble(ParentLinearLayout layout, boolean isAble) {
        // Enabled sets full opacity and makes the children clickable. Disabled fades the layout to
        // 30% alpha and blocks child clicks. requestDisallowInterceptTouchEvent passes the
        // opposite flag up to the parents in each case.
        if (isAble) {
            layout.setAlpha(1f);
            layout.requestDisallowInterceptTouchEvent(true);
            layout.setChildClickable(true);
        } else {
            layout.requestDisallowInterceptTouchEvent(false);
            layout.setChildClickable(false);
            layout.setAlpha(0.3f);
        }

    }

    public static boolean getValuewithCompare(Context context, String caninstallation, LinearLayout mParentLinearLayout, String value) {

        // Returns true when value is empty or equals caninstallation, and false when they differ.
        // The row is expected to hold two children before the hint; the hint TextView becomes
        // child index 2.
        boolean ret = true;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if (!TextUtils.isEmpty(value)) {
            if (!value.equals(caninstallation)) {
                // The hint is created on the first mismatch only. Later mismatches reuse child 2,
                // so the row never gets a second hint.
                if (mParentLinearLayout.getChildCount() < 3) {
                    TextView mTextView = new TextView(context);
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = LayoutParams.WRAP_CONTENT;
                    mTextView.setTextSize(11);
                    mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_share_text));
                    mTextView.setText(context.getString(R.string.local_expert_set_field, value));
                    mTextView.setLayoutParams(params);
                    mParentLinearLayout.addView(mTextView);
                    // The new layout params are built as the same class the row already has,
                    // LinearLayoutCompat or plain LinearLayout. The row's weight becomes 1.3 while
                    // a hint is shown and 1.5 when the values match.
                    if (mParentLinearLayout.getLayoutParams() instanceof LinearLayoutCompat.LayoutParams) {
                        mParentLinearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.3f));
                    } else {
                        mParentLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.3f));
                    }

                } else {
                    // This path assumes child 2 is a TextView, so nothing else may sit at that
                    // position in the row.
                    TextView mValueTextView = (TextView) mParentLinearLayout.getChildAt(2);
                    mValueTextView.setVisibility(View.VISIBLE);
                    mValueTextView.setText(context.getString(R.string.local_expert_set_field, value));
                }
                // For example, caninstallation "1" and value "2" shows the hint with "2" and
                // returns false.
                ret = false;
            } else {
                // On a match, the hint is only hidden, never removed, so a later mismatch can show
                // it again.
                if (mParentLinearLayout.getChildCount() == 3) {
                    mParentLinearLayout.getChildAt(2).setVisibility(View.GONE);
                }
                if (mParentLinearLayout.getLayoutParams() instanceof LinearLayoutCompat.LayoutParams) {
                    mParentLinearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.5f));
                } else {
                    mParentLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.5f));
                }

            }
        }
        return ret;
    }

    public static boolean getValuewithCompare_zh(Context context, String originalMode, LinearLayout mParentLinearLayout, String selValue, String firstValue, String secendValue) {

        // Works like getValuewithCompare, but leaves the row's own layout params alone. It also
        // right-aligns the hint and can show a label in place of the raw selValue.
        boolean ret = true;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if (!TextUtils.isEmpty(selValue)) {
            if (!selValue.equals(originalMode)) {
                if (mParentLinearLayout.getChildCount() < 3) {
                    TextView mTextView = new TextView(context);
                    params.weight = -1;
                    params.height = LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.RIGHT;
                    mTextView.setTextSize(11);
                    mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_share_text));
                    // With a non-empty firstValue, selValue "1" shows firstValue and any other
                    // value shows secendValue. For example, selValue "0", originalMode "1",
                    // firstValue "On" and secendValue "Off" shows "Off". An empty firstValue shows
                    // selValue unchanged.
                    if (!TextUtils.isEmpty(firstValue)) {
                        mTextView.setText(context.getString(R.string.local_expert_set_field, (selValue.equals("1") ? firstValue : secendValue)));
                    } else {
                        mTextView.setText(context.getString(R.string.local_expert_set_field, selValue));
                    }
                    mTextView.setLayoutParams(params);
                    mParentLinearLayout.addView(mTextView);
                } else {
                    TextView mValueTextView = (TextView) mParentLinearLayout.getChildAt(2);
                    mValueTextView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(firstValue)) {
                        mValueTextView.setText(context.getString(R.string.local_expert_set_field, (selValue.equals("1") ? firstValue : secendValue)));
                    } else {
                        mValueTextView.setText(context.getString(R.string.local_expert_set_field, selValue));
                    }
                }
                ret = false;
            } else {
                if (mParentLinearLayout.getChildCount() == 3) {
                    mParentLinearLayout.getChildAt(2).setVisibility(View.GONE);
                }
            }
        }
        return ret;
    }

    public static void setProtectParamClickable(ParentLinearLayout layout, boolean isAble) {
        // Same behaviour as setLayoutAble: full opacity with clickable children, or 30% alpha with
        // child clicks blocked.
        if (isAble) {
            layout.setAlpha(1f);
            layout.requestDisallowInterceptTouchEvent(true);
            layout.setChildClickable(true);
        } else {
            layout.requestDisallowInterceptTouchEvent(false);
            layout.setChildClickable(false);
            layout.setAlpha(0.3f);
        }

    }

    /**
     * Pattern passed to alertTimerPicker by setStartTime and setendTime.
     */
    private static String format = "HH:mm";

    public static void setStartTime(Context mContext, TimePickerView pvTime, String endTime, TextView btStart_time) {
        // The picker opens at the current time, because currentTime is null. A chosen start time
        // is only written to btStart_time if compareTime accepts it against endTime.
        alertTimerPicker(mContext, pvTime, format, null, null, new TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String time) {
                if (time == null || time.length() < 1) return;
                compareTime(time, endTime, btStart_time, null);
            }
        });
    }

    public static void setendTime(Context mContext, TimePickerView pvTime, String startTime, TextView btStart_time) {
        // Mirror of setStartTime: the chosen value is checked as the end time and, if accepted,
        // written to btStart_time, which is passed in compareTime's end slot.
        alertTimerPicker(mContext, pvTime, format, null, null, new TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String time) {
                if (time == null || time.length() < 1) return;
                compareTime(startTime, time, null, btStart_time);
            }
        });
    }

    public static void compareTime(String sTime, String eTime, TextView btStart_time, TextView btEnd_time) {
        // Both strings must contain ':'. Otherwise s[1] or e[1] throws
        // ArrayIndexOutOfBoundsException. Each part is padded to two digits.
        if (TextUtils.isEmpty(sTime) || TextUtils.isEmpty(eTime)) return;
        String[] s = sTime.split(":");
        if (s[0].length() < 2) {
            s[0] = "0" + s[0];
        }
        if (s[1].length() < 2) {
            s[1] = "0" + s[1];
        }
        String[] e = eTime.split(":");
        if (e[0].length() < 2) {
            e[0] = "0" + e[0];
        }
        if (e[1].length() < 2) {
            e[1] = "0" + e[1];
        }
        // "HH" and "mm" are joined into one number HHMM. For example, "9:5" becomes 905 and
        // "17:30" becomes 1730, so 1730 > 905 passes.
        int startTime = Integer.parseInt(s[0] + s[1]);
        int endTime = Integer.parseInt(e[0] + e[1]);
        // A time of 00:00 gives 0, which skips the ordering check. That 0 side is also never
        // written to its TextView. An end time equal to or earlier than the start shows an error
        // toast instead.
        if (startTime == 0 || endTime == 0 || endTime > startTime) {
            if (startTime != 0 && btStart_time != null) {
                btStart_time.setText(s[0] + ":" + s[1]);
            }
            if (endTime != 0 && btEnd_time != null) {
                btEnd_time.setText(e[0] + ":" + e[1]);
            }
        } else {
            ToastUtils.showShort(R.string.local_register_pricetime_error);
        }
    }

    public static boolean getAdressValuewithCompare(Context context, String caninstallation, LinearLayout mParentLinearLayout, String value) {
        boolean ret = true;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Both strings are compared as integers, so "05" and "5" count as equal. A non-numeric
        // string throws inside the try, and the method returns true with the row unchanged.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(caninstallation)) {
            try {
                if (Integer.valueOf(caninstallation).intValue() != Integer.valueOf(value).intValue()) {
                    if (mParentLinearLayout.getChildCount() < 3) {

                        TextView mTextView = new TextView(context);
                        params.width = LayoutParams.MATCH_PARENT;
                        params.height = LayoutParams.WRAP_CONTENT;
                        mTextView.setTextSize(11);
                        mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_share_text));
                        mTextView.setText(context.getString(R.string.local_expert_set_field, value));
                        mTextView.setLayoutParams(params);
                        mParentLinearLayout.addView(mTextView);
                        // Unlike getValuewithCompare, this always replaces the row's params with
                        // plain LinearLayout.LayoutParams. The weight is 1.3 on a mismatch and 1.5
                        // on a match.
                        mParentLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.3f));
                    } else {
                        TextView mValueTextView = (TextView) mParentLinearLayout.getChildAt(2);
                        mValueTextView.setVisibility(View.VISIBLE);
                        mValueTextView.setText(context.getString(R.string.local_expert_set_field, value));
                    }
                    ret = false;
                } else {
                    if (mParentLinearLayout.getChildCount() == 3) {
                        mParentLinearLayout.getChildAt(2).setVisibility(View.GONE);
                    }
                    mParentLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.5f));
                }
            } catch (Exception e) {

            }
        }
        return ret;
    }

    public static boolean getValuewithTime(Context context, LinearLayout mParentLinearLayout, String beginTime, String selBeginTime, String endTime, String selEndTime) {

        boolean ret = true;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Nothing happens when either selected time is empty, and the method returns true.
        if (!TextUtils.isEmpty(selBeginTime) && !TextUtils.isEmpty(selEndTime)) {
            // A change to either end of the range counts as a mismatch. For example, stored
            // 08:00-12:00 with selection 08:00-13:00 shows the hint "08:00-13:00" and returns
            // false.
            if (!selBeginTime.equals(beginTime) || !selEndTime.equals(endTime)) {
                if (mParentLinearLayout.getChildCount() < 3) {

                    TextView mTextView = new TextView(context);
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = LayoutParams.WRAP_CONTENT;
                    mTextView.setTextSize(11);
                    mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_share_text));
                    mTextView.setText(context.getString(R.string.local_expert_set_field, selBeginTime + "-" + selEndTime));
                    mTextView.setLayoutParams(params);
                    mParentLinearLayout.addView(mTextView);
                } else {
                    TextView mValueTextView = (TextView) mParentLinearLayout.getChildAt(2);
                    mValueTextView.setVisibility(View.VISIBLE);
                    mValueTextView.setText(context.getString(R.string.local_expert_set_field, selBeginTime + "-" + selEndTime));
                }
                ret = false;
            } else {
                if (mParentLinearLayout.getChildCount() == 3) {
                    mParentLinearLayout.getChildAt(2).setVisibility(View.GONE);
                }
            }
        }

        return ret;
    }

    public static boolean getValuewithWorkDay(Context context, LinearLayout mParentLinearLayout, String caninstallation, String value) {

        boolean ret = true;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Here the hint is child 0, so the container is expected to hold nothing but the hint.
        if (!TextUtils.isEmpty(value)) {
            // A value with no '1' in it is handled like a match: the hint is hidden and true is
            // returned. When a hint is shown, its text goes through Utils.getWeekWithStr.
            if (value.contains("1") && !value.equals(caninstallation)) {
                if (mParentLinearLayout.getChildCount() < 1) {

                    TextView mTextView = new TextView(context);
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = LayoutParams.WRAP_CONTENT;
                    params.weight = 1;
                    mTextView.setTextSize(11);
                    mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_share_text));
                    mTextView.setText(context.getString(R.string.local_expert_set_field, Utils.getWeekWithStr(context, value)));
                    mTextView.setLayoutParams(params);
                    mParentLinearLayout.addView(mTextView);
                } else {
                    TextView mValueTextView = (TextView) mParentLinearLayout.getChildAt(0);
                    mValueTextView.setVisibility(View.VISIBLE);
                    mValueTextView.setText(context.getString(R.string.local_expert_set_field, Utils.getWeekWithStr(context, value)));
                }
                ret = false;
            } else {
                if (mParentLinearLayout.getChildCount() == 1) {
                    mParentLinearLayout.getChildAt(0).setVisibility(View.GONE);
                }
            }
        }
        return ret;

    }

    public static void setTime(TextView btStart_time, String sTime) {
        // Pads hours and minutes to two digits, so "8:5" is shown as "08:05". A non-empty string
        // without ':' throws on s[1].
        if (!TextUtils.isEmpty(sTime)) {
            String[] s = sTime.split(":");
            if (s[0].length() < 2) {
                s[0] = "0" + s[0];
            }
            if (s[1].length() < 2) {
                s[1] = "0" + s[1];
            }
            if (btStart_time != null) {
                btStart_time.setText(String.format("%s:%s", s[0], s[1]));
            }
        }
    }

    public static int getPxFromDp(float dpValue) {
        // Converts using the application's display metrics, and the cast drops any fraction. For
        // example, 10.5 dp at density 2.0 gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                LocalAppContext.getAppContext().getResources().getDisplayMetrics());
    }

    public static int resolveView(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED keeps defaultSize, AT_MOST caps it at the parent's size, and EXACTLY takes
        // the parent's size. For example, default 300 with AT_MOST 200 gives 200, and with EXACTLY
        // 500 gives 500.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    public static Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + resources.getResourcePackageName(id)
                + '/' + resources.getResourceTypeName(id)
                + '/' + resources.getResourceEntryName(id);
        return Uri.parse(path);
    }

    /**
     * 显示 token失效的弹窗
     */
    public static void showTokenExpiredDialog(Context context, String msg) {
        // At most one dialog is shown every 3000 ms, which stops a burst of expired-token
        // responses from stacking dialogs. `time` is stamped only when a dialog is actually shown.
        if (System.currentTimeMillis() - time > 3000) {
            new TipDialog(context).setTitle(context.getString(R.string.tips))
                    .setContent(msg)
                    .setConfirmString(context.getString(R.string.local_confirm), () -> {
                        // Confirming logs the user out and then closes every tracked activity.
                        LocalAuthManager.getInstance().logout();
                        ActivityManager.getInstance().finishAllActivity();
                    }).show();
            time = System.currentTimeMillis();
        }
    }

    /**
     * 展示 模式选择的列表view
     */
    public static void showValueModeListView(Activity context, List<ValueBean> modeBeans, String selModeValue, ICallback<ValueBean> listener) {
        List<DataCommonBean> common = new ArrayList<>();
        // Each ValueBean is copied into a DataCommonBean(name, value) for the shared list popup,
        // and the pick is converted back. Note that the ValueBean constructor takes value first
        // and name second.
        for (ValueBean v : modeBeans) {
            common.add(new DataCommonBean(v.getName(), v.getValue()));
        }

        showModeListView(context, common, selModeValue, dataCommonBean -> {
            if (listener != null) {
                listener.action(new ValueBean(dataCommonBean.getValue(), dataCommonBean.getName()));
            }
        });
    }

    /**
     * 展示 模式选择的列表view
     */
    public static void showModeListView(Activity context, List<DataCommonBean> modeBeans, String selModeValue, ICallback<DataCommonBean> listener) {
        // Items are matched against selModeValue to mark the current entry. The popup is anchored
        // to R.id.ll_root, so the activity's layout must contain that id.
        ListItemPopView popView = new ListItemPopView(context, modeBeans);
        popView.setSelectValue(selModeValue);
        // The listener is notified before the popup is dismissed. A null listener just closes the
        // popup.
        popView.setOnItemClickListener((position, data) -> {
            if (listener != null) {
                listener.action(data);
            }
            popView.dismiss();
        });
        popView.show(context.findViewById(R.id.ll_root));
    }

    /**
     * 底部弹窗
     */
    public static void showBottomListDialog(Context context, List<DataCommonBean> list, String selModeValue, ICallback<DataCommonBean> listener) {
        List<BottomListDialog.ItemList> dataList = new ArrayList<>();
        // selPosition ends at the last item whose value equals selModeValue, or -1 when none does.
        // For example, values [a, b, a] with "a" selected gives 2.
        int selPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equals(selModeValue)) {
                selPosition = i;
            }
            // Each row's lambda captures its own index, so a tap reports that row's bean. The
            // listener is called without a null check, so it must be non-null.
            int finalI = i;
            dataList.add(new BottomListDialog.ItemList(list.get(i).getName(), s -> {
                listener.action(list.get(finalI));
                return true;
            }));
        }
        BottomListDialog bottomListDialog = new BottomListDialog(context);
        // The cancel action only dismisses the dialog and reports nothing to the listener.
        bottomListDialog.setCancelString(context.getString(R.string.local_cancel),
                () -> {
                    bottomListDialog.dismiss();
                })
                .setNewData(dataList).setSelectPosition(selPosition)
                .show();
    }

    public static void showHomeBottomListDialog(Context context, List<ValueBean> list, String selModeValue, ICallback<ValueBean> listener) {
        // Same as showBottomListDialog, but the rows come from ValueBean items and the selection
        // is reported as a ValueBean.
        List<BottomListDialog.ItemList> dataList = new ArrayList<>();
        int selPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equals(selModeValue)) {
                selPosition = i;
            }
            int finalI = i;
            dataList.add(new BottomListDialog.ItemList(list.get(i).getName(), s -> {
                listener.action(list.get(finalI));
                return true;
            }));
        }
        BottomListDialog builder = new BottomListDialog(context);
        builder.setCancelString(context.getString(R.string.local_cancel),
                () -> {
                    builder.dismiss();
                })
                .setNewData(dataList).setSelectPosition(selPosition)
                .show();
    }

    public static InputEditDialog showExportLimitPDialog(Context context, Runnable successRun) {
        // The password prompt is shown when Customer.isGhStyle() is true or the BLE goto type is
        // not 1. Otherwise successRun runs immediately and no dialog is created.
        if (Customer.isGhStyle() || BleDataManager.getInstance().getGotoType() != 1) {
            return showPasswordDialog(context, "EXPORT_LIMIT_PASSWORD", successRun);
        } else {
            if (successRun != null) {
                successRun.run();
            }
        }
        // Null means no dialog was shown, so callers must handle a null return.
        return null;
    }

    private static InputEditDialog showPasswordDialog(Context context, String correctPassword, Runnable clickYes) {
        // The builder dialog has an edit field and cannot be closed by an outside touch. It is
        // returned so the caller can keep a handle on it.
        InputEditDialog inputDialog = new InputEditDialog(context).builder();
        inputDialog.setTitle(R.string.local_register_message_enter_password).setEdit(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    String inputData = inputDialog.getEditMsg();
                    // The typed text is compared with the expected string, ignoring case. On a
                    // match clickYes runs; otherwise an error toast appears. The cancel button's
                    // empty handler leaves any closing to the dialog itself.
                    if (inputData.equalsIgnoreCase(correctPassword)) {
                        if (clickYes != null) {
                            clickYes.run();
                        }
                    } else {
                        ToastUtils.showShort(R.string.local_password_error);
                    }
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
        return inputDialog;
    }

}
