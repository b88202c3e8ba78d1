/*
 * Base for dialogs whose content comes from a generated view binding: the constructor inflates the
 * binding named by the subclass's type argument through reflection, sets it as content and calls
 * initView(). Window settings (dim, gravity, animation, size, offset) are kept in fields that the
 * setters change and that onStart() applies through initParams(), so a setter takes effect the
 * next time the dialog starts. Subclasses annotated with EventBusBinding are registered with the
 * default EventBus while attached to a window and unregistered when detached.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.EventBusBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseViewBindingDialog<T extends ViewBinding> extends AppCompatDialog {
    protected Context mContext;
    protected T mViewBinding;
    private float dimAmount = 0.4f;
    private boolean withAnim = true;
    private int gravity = Gravity.CENTER;
    private int animStyle;
    /**
     * Offsets and side margin, in dp; initParams converts them to pixels.
     */
    private float x, y, margin;
    /**
     * For width, 0 means screen width minus two margins, -1 means wrap content, and any other
     * value is dp. For height, 0 means wrap content and any other value is dp.
     */
    private int width, height;
    private boolean isCancelOutSide = true;

    /**
     * initView() runs inside this constructor, before any field initializers of a subclass have
     * run. If the binding cannot be created, no content is set and initView() is skipped.
     */
    public BaseViewBindingDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        mViewBinding = getViewBinding(context);
        if (mViewBinding != null) {
            setContentView(mViewBinding.getRoot());
            initView();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getClass().isAnnotationPresent(EventBusBinding.class)) {
            // The isRegistered check stops a second registration when the dialog is attached
            // again, which EventBus would reject.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getClass().isAnnotationPresent(EventBusBinding.class)) {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads the first type argument of the direct generic superclass and calls that class's static
     * inflate(LayoutInflater). This resolves only when the runtime class extends
     * BaseViewBindingDialog<X> directly. For a deeper subclass the superclass read here is not
     * this one, so the lookup can fail; it then prints the stack trace and returns null.
     */
    protected T getViewBinding(Context context) {
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class<?> clazz = (Class<?>) type.getActualTypeArguments()[0];
            Method inflate = clazz.getMethod("inflate", LayoutInflater.class);
            return (T) inflate.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void initView() {
    }

    @Override
    public void onStart() {
        // Window attributes are applied on every start, so setter calls made while the dialog is
        // hidden show up on the next show().
        super.onStart();
        initParams();
    }

    private void initParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // A gravity of 0 keeps the window's existing gravity.
            if (gravity != 0) {
                params.gravity = gravity;
            }
            // An animStyle that is already set wins. Otherwise one is picked from gravity and
            // stored, so later starts keep it. A gravity outside these cases leaves animStyle at
            // 0.
            if (withAnim) {
                switch (gravity) {
                    case Gravity.CENTER:
                        if (animStyle == 0) animStyle = R.style.local_CenterAnimation;
                        break;
                    case Gravity.TOP:
                        if (animStyle == 0) animStyle = R.style.local_TopAnimation;
                        break;
                    case Gravity.BOTTOM:
                        if (animStyle == 0) animStyle = R.style.local_BottomAnimation;
                        break;
                    case Gravity.START:
                    case Gravity.START | Gravity.TOP:
                    case Gravity.START | Gravity.BOTTOM:
                        if (animStyle == 0) animStyle = R.style.local_LeftAnimation;
                        break;
                    case Gravity.END:
                    case Gravity.END | Gravity.TOP:
                    case Gravity.END | Gravity.BOTTOM:
                        if (animStyle == 0) animStyle = R.style.local_RightAnimation;
                        break;
                }
                window.setWindowAnimations(animStyle);
            }

            if (width == 0) {
                // With a margin of 16 dp on a 1080-pixel-wide screen at density 3, this gives 1080
                // - 48 * 2 = 984 pixels.
                params.width = getScreenWidth(getContext()) - SizeUtils.dp2px(margin) * 2;
            } else if (width == -1) {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = SizeUtils.dp2px(width);
            }

            if (height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = SizeUtils.dp2px(height);
            }

            params.x = SizeUtils.dp2px(x);
            params.y = SizeUtils.dp2px(y);

            window.setAttributes(params);
        }
        // Cancelability is applied again from isCancelOutSide on every start, overriding any
        // earlier direct setCancelable call.
        setCancelable(isCancelOutSide);
    }

    /**
     * Default back-key handling, which subclasses can override.
     */
    protected void onBackPressAction() {
        dismiss();
    }

    protected void noAnim(){
        withAnim = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When cancelable, the back key first runs onBackPressAction(), and the event is still
        // passed on to the superclass handler.
        if (isCancelOutSide && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Controls both back-key handling in onKeyDown and cancelability, applying it now and again on
     * every start.
     */
    public BaseViewBindingDialog setCancelOutSide(boolean cancel) {
        isCancelOutSide = cancel;
        setCancelable(isCancelOutSide);
        return this;
    }

    /**
     * Returns {width, height} in pixels, read from the default display's metrics.
     */
    private static int[] getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int[] size = new int[2];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        return size;
    }

    private static int getScreenWidth(Context context) {
        int[] screenSize = getScreenSize(context);
        return screenSize[0];
    }

}
