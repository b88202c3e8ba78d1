package com.norverio.common.data.energy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 进入类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EnterType {
    //电价设置页
    int FROM_SETTING_PRICE = 0;
    //ai节能引导页
    int FROM_AI_SAVING_GUIDE = 1;
    //热泵ai引导页
    int FROM_HEAT_PUMP_AI_GUIDE = 2;
}
