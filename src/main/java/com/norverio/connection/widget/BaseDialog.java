package com.norverio.connection.widget;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.norverio.connection.widget.dialog.BaseViewBindingDialog;

/**
 * A view-binding dialog of the connection pages; the subclass names its binding as the type
 * argument.
 */
public abstract class BaseDialog<T extends ViewBinding> extends BaseViewBindingDialog<T> {

    public BaseDialog(Context context) {
        super(context);
    }
}
