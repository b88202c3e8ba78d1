/*
 * Both overridden setup hooks are empty, so calling preInit or init on this helper does nothing.
 */
package com.norverio.common.umeng;

import android.content.Context;

import com.norverio.common.utils.IAgreePolicy;

public class UMHelper implements IAgreePolicy, IUmeng {

    @Override
    public void preInit(Context context) {

    }

    @Override
    public void init(Context context) {

    }
}
