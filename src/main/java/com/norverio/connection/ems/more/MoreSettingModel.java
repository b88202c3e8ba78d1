/*
 * Holds the state the settings menu is built from: the chosen menu keys, a safety string, and a
 * data id "900" entry used when writing the EMS system restart locally. withG100Setting needs both
 * EmsDataManager.isEms and an England safety type in safety.
 */
package com.norverio.connection.ems.more;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreSettingModel {
  public final List<String> menuKeuList = new ArrayList<>();
  /**
   * The display name is read from the current top activity when the model is created, so an
   * activity must be on top at that moment.
   */
  public DataIdBean.IdBean emsRestart = DataIdBean.IdBean.Builder.aIdBean("900")
      .name(ActivityUtils.getTopActivity().getString(R.string.local_reboot_ems_system))
      .build();
  public String safety;

  public boolean withG100Setting() {
    return EmsDataManager.getInstance().isEms() && SafeTypeUtil.isEnglandSafeType(safety);
  }

  public boolean isWithH1() {
    return EmsDataManager.getInstance().isWithH1();
  }
}
