/*
 * Base for popup windows whose content comes from the ViewBinding type given as the subclass's
 * generic argument. The constructor inflates that binding by reflection, sets it as content, then
 * calls the overridable initView and setListeners hooks. If inflation fails, no content is set and
 * neither hook runs. showPopWindow and close show or hide the popup at the bottom of a parent
 * view.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BasePopupWindow<T extends ViewBinding> extends PopupWindow {
    protected T mViewBinding;
    Context mContext;
    View view;
    private PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.mContext = context;
        this.popupWindow = this;
        mViewBinding = getViewBinding(context);
        if (mViewBinding != null) {
            this.setContentView(mViewBinding.getRoot());
            initView(view = mViewBinding.getRoot());
            setListeners();
        }
    }

    // 通过反射调用泛型 ViewBinding 的 inflate 方法创建实例
    protected T getViewBinding(Context context) {
        try {
            // Reads the type argument of the direct superclass, so a subclass must extend
            // BasePopupWindow with a concrete binding type; it then calls that binding's static
            // inflate(LayoutInflater). Any failure is printed and returns null. Relies on
            // mContext, so it must run after the constructor assigns it.
            Method inflateMethod = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getMethod("inflate", LayoutInflater.class);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return (T) inflateMethod.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Called from the base constructor, so an override runs before the subclass's own field
     * initializers. Makes the popup fill its parent, non-focusable and not closed by outside
     * touches, with a null background drawable.
     */
    public void initView(View view) {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        dw = null;
        this.setBackgroundDrawable(dw);
    }

    public void setBackgroud(int backgroud) {
        ColorDrawable dw = new ColorDrawable(backgroud);
        this.setBackgroundDrawable(dw);
    }

    public void showPopWindow(View parent) {
        // Ignored while the popup is already showing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    protected void setListeners() {
    }

    class PopupDismissListener implements OnDismissListener {

        @Override
        public void onDismiss() {
            // Casts mContext, so this listener needs an Activity context.
            ViewUtils.hiddenKeyBoard((Activity) mContext);
        }

    }

}
