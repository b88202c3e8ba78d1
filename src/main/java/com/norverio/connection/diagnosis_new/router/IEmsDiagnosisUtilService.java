/*
 * Declares an ARouter provider with two methods that turn a raw value into a display string.
 */
package com.norverio.connection.diagnosis_new.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IEmsDiagnosisUtilService extends IProvider {

    String getGenPortValueString(String value);

    String getChargePileValueString(String value);
}
