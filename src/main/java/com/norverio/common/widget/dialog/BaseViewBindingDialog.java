/*
 * Provides a dialog base that inflates its layout from the binding type given as the generic
 * argument, then lets subclasses set up views in initView during construction. Dim, gravity, size,
 * offset and animation are only stored by the setters and applied to the window in onStart, so
 * they can be changed at any time before the dialog is shown. Back-key handling and cancelability
 * both follow the same cancel flag.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.R;
import com.norverio.common.utils.ScreenDimenUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindingDialog<T extends ViewBinding> extends AppCompatDialog{

    private float dimAmount = 0.4F;
    /**
     * Zero means no style has been chosen yet; initParams then picks one from the gravity and
     * keeps it for later starts.
     */
    private int animStyle;
    private boolean withAnim = true;
    private int gravity = Gravity.CENTER;
    private float x;
    private float y;
    /**
     * Width in dp, with two special values: 0 fills the screen width minus twice the margin, and
     * -1 wraps the content.
     */
    private int width;
    private int height;
    private float margin;
    private boolean isCancelOutSide = true;
    protected T mViewBinding;

    public BaseViewBindingDialog(Context context) {
        super(context, R.style.common_BaseDialog);
        // initView runs inside this superclass constructor, so subclass field initializers and
        // subclass constructor bodies have not run yet when it is called.
        mViewBinding = getViewBinding(context);
        if (mViewBinding != null) {
            setContentView(mViewBinding.getRoot());
            initView();
        }
    }

    /**
     * Reads the first type argument of the runtime class's direct generic superclass and invokes
     * that class's static inflate(LayoutInflater). Any failure is printed and null is returned,
     * which leaves the dialog without content and skips initView.
     */
    protected T getViewBinding(Context context) {
        try {
            Type type = getClass().getGenericSuperclass();
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] types = parameterizedType.getActualTypeArguments();
            Class<T> clazz = (Class<T>) types[0];
            return (T) clazz.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void initView() {
    }

    @Override
    public void onStart() {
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
            if (withAnim) {
                // Only the listed gravities have a default animation; any other gravity leaves
                // animStyle at 0, so no window animation is set.
                switch (gravity) {
                    case Gravity.CENTER:
                        if (animStyle == 0)
                            animStyle = R.style.common_CenterAnimation;
                        break;
                    case Gravity.START:
                    case Gravity.TOP | Gravity.START:
                    case Gravity.BOTTOM | Gravity.START:
                        if (animStyle == 0)
                            animStyle = R.style.common_LeftAnimation;
                        break;
                    case Gravity.END:
                    case Gravity.TOP | Gravity.END:
                    case Gravity.BOTTOM | Gravity.END:
                        if (animStyle == 0)
                            animStyle = R.style.common_RightAnimation;
                        break;
                    case Gravity.TOP:
                        if (animStyle == 0)
                            animStyle = R.style.common_TopAnimation;
                        break;
                    case Gravity.BOTTOM:
                        if (animStyle == 0)
                            animStyle = R.style.common_BottomAnimation;
                        break;
                }
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
            }
            if (width == 0) {
                // For example, a 1080 px screen at density 3 with a margin of 40 dp gives 1080 -
                // 120 * 2 = 840 px.
                params.width = ScreenDimenUtil.getScreenWidth(getContext()) - SizeUtils.dp2px(margin) * 2;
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
        // Applied again at each start so the latest cancel flag holds.
        setCancelable(isCancelOutSide);
    }

    protected void onBackPressAction() {
        dismiss();
    }

    protected void noAnim() {
        this.withAnim = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key triggers onBackPressAction only when the dialog is cancelable, and the
        // event is still passed to super afterwards.
        if (isCancelOutSide) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressAction();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setDimAmount(float amount) {
        dimAmount = amount;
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

    public void setWidth(int dp) {
        this.width = dp;
    }

    public void setHeight(int dp) {
        this.height = dp;
    }

    /**
     * Applies the flag immediately as well as on each start.
     */
    public BaseViewBindingDialog setCancelOutSide(boolean outSide) {
        isCancelOutSide = outSide;
        setCancelable(isCancelOutSide);
        return this;
    }

}
