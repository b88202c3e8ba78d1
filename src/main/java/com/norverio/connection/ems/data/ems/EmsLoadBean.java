/*
 * Holds the settings for one load output as nested beans: load1 holds a contact-control block and
 * a schedule, and the schedule holds either a list of time windows or a manual-mode block. The
 * getters on the contact-control block turn unset boxed fields into 0 or false, so a field that
 * was never set reads the same as one set to zero. Static helpers map devType codes, mode strings
 * and port numbers to checks or display text. Display text comes from the string resources of the
 * current top activity. A schedule is built with only one of its two branches set, and the other
 * stays null until its setter is called.
 */
package com.norverio.connection.ems.data.ems;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmsLoadBean {

    /**
     * This is the only field, and getLoad1 returns null until setLoad1 is called, so a caller must
     * check it before reaching contactCtrl or schedule.
     */
    private Load1Bean load1;

    public Load1Bean getLoad1() {
        return load1;
    }

    public void setLoad1(Load1Bean load1) {
        this.load1 = load1;
    }

    public static class Load1Bean {

        private ContactCtrlBean contactCtrl;
        private ScheduleBean schedule;

        public ContactCtrlBean getContactCtrl() {
            return contactCtrl;
        }

        public void setContactCtrl(ContactCtrlBean contactCtrl) {
            this.contactCtrl = contactCtrl;
        }

        public ScheduleBean getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleBean schedule) {
            this.schedule = schedule;
        }

        /**
         * Every field here is boxed, and each numeric or boolean getter returns 0 or false for
         * null, so a caller cannot tell an unset value from an explicit zero or false.
         */
        public static class ContactCtrlBean {

            /**
             * 外部编程的控制方式
             * 0: 干接点
             * 1: SG Ready
             */
            public static final String CONTROL_TYPE_DRY_CONTACT = "0";
            /**
             * isDryContact and isSgReady compare devType against these codes. Any other value,
             * including null, matches neither, and getDefaultDevName then returns "".
             */
            public static final String CONTROL_TYPE_SG_READY = "1";

            /**
             * 编号
             */
            private Integer port;

            /**
             * An unset port reads as 0, which getPortName maps to "".
             */
            public int getPort() {
                return null == port ? 0 : port;
            }

            public void setPort(int port) {
                this.port = port;
            }

            private Boolean enable;

            /**
             * A null enable reads as false, so an unset block is treated as disabled.
             */
            public boolean isEnable() {
                return null == enable ? false : enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            private Integer keepOn;

            /**
             * keepOn and keepOff both fall back to 0 when they are unset.
             */
            public int getKeepOn() {
                return null == keepOn ? 0 : keepOn;
            }

            public void setKeepOn(int keepOn) {
                this.keepOn = keepOn;
            }

            private Integer keepOff;

            public int getKeepOff() {
                return null == keepOff ? 0 : keepOff;
            }

            public void setKeepOff(int keepOff) {
                this.keepOff = keepOff;
            }

            /**
             * These are the only port numbers getPortName recognises. For example, port 2 gives
             * "DO2", and 0 or 3 give "".
             */
            public static final int PORT_DO1 = 1;
            public static final int PORT_DO2 = 2;

            /**
             * 控制方式
             * time: 时间
             * hand: 手动
             */
            private String mode;
            /**
             * isAutoMode matches MODE_TIME and isManualMode matches MODE_HAND. A null or unknown
             * mode is neither, so a caller must handle that third case.
             */
            public static final String MODE_TIME = "time";
            public static final String MODE_HAND = "hand";

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            /**
             * 设备类型
             */
            private String devType;

            public String getDevType() {
                return devType;
            }

            public void setDevType(String devType) {
                this.devType = devType;
            }

            /**
             * A non-empty devName is returned as is. For null or "", the label falls back to the
             * default name for devType. For example, devName "" with devType "1" gives the
             * heat-pump string, and with devType "5" it gives "". The resource lookup uses
             * whichever activity is on top at call time.
             */
            public static String getLabel(String devName, String devType) {
                if (!TextUtils.isEmpty(devName)) {
                    return devName;
                }
                return getDefaultDevName(ActivityUtils.getTopActivity(), devType);
            }

            /**
             * 设备名称
             */
            private String devName;

            public void setDevName(String devName) {
                this.devName = devName;
            }

            public String getDevName() {
                return devName;
            }

            private Long ratePower;

            /**
             * A null ratePower reads as 0. The type is long, unlike the int used for the other
             * numeric fields.
             */
            public long getRatePower() {
                return null == ratePower ? 0 : ratePower;
            }

            public void setRatePower(long ratePower) {
                this.ratePower = ratePower;
            }

            /**
             * The port number maps to a fixed label, not a resource string, so the label is the
             * same in every locale.
             */
            public static String getPortName(int port) {
                if (PORT_DO1 == port) {
                    return "DO1";
                }
                if (PORT_DO2 == port) {
                    return "DO2";
                }
                return "";
            }

            /**
             * equals is called on the constant, so a null devType returns false and does not
             * throw.
             */
            public static boolean isDryContact(String devType) {
                return CONTROL_TYPE_DRY_CONTACT.equals(devType);
            }

            public static boolean isSgReady(String devType) {
                return CONTROL_TYPE_SG_READY.equals(devType);
            }

            /**
             * The dry-contact code is checked before the SG Ready code. context is only
             * dereferenced when one of them matches, and any other code returns "" rather than
             * null.
             */
            public static String getDefaultDevName(Context context, String devType) {
                if (isDryContact(devType)) {
                    return context.getString(R.string.local_my_load);
                }
                if (isSgReady(devType)) {
                    return context.getString(R.string.local_my_heat_pump);
                }
                return "";
            }

            /**
             * The stored value "time" is what counts as auto mode. The stored value and the helper
             * name differ, so compare against MODE_TIME and not the word "auto".
             */
            public static boolean isAutoMode(String mode) {
                return MODE_TIME.equals(mode);
            }

            public static boolean isManualMode(String mode) {
                return MODE_HAND.equals(mode);
            }

            /**
             * 手动模式：off:关闭 on:打开 plan:跟随计划
             */
            public static final String HAND_MODE_OFF = "off";
            public static final String HAND_MODE_ON = "on";
            public static final String HAND_MODE_PLAN = "plan";

            /**
             * Only off and on have helpers. A mode of "plan", null or any other string makes both
             * helpers return false.
             */
            public static boolean isHandModeOff(String mode) {
                return HAND_MODE_OFF.equals(mode);
            }

            public static boolean isHandModeOn(String mode) {
                return HAND_MODE_ON.equals(mode);
            }

            /**
             * Builds a new list on each call, with auto first and manual second. Each ValueBean
             * pairs the stored mode string with a localized label read from the top activity.
             */
            public static List<ValueBean> getModeList() {
                List<ValueBean> dataList = new ArrayList<>();
                dataList.add(new ValueBean(MODE_TIME, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
                dataList.add(new ValueBean(MODE_HAND, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
                return dataList;
            }

        }

        /**
         * Neither constructor sets both fields. Creating with a time list leaves hand null, and
         * the reverse also holds, so readers should null-check the branch they use.
         */
        public static class ScheduleBean {

            private List<TimeBean> time;
            private HandBean hand;

            public ScheduleBean(List<TimeBean> time) {
                this.time = time;
            }

            public ScheduleBean(HandBean hand) {
                this.hand = hand;
            }

            public List<TimeBean> getTime() {
                return time;
            }

            public void setTime(List<TimeBean> time) {
                this.time = time;
            }

            public HandBean getHand() {
                return hand;
            }

            public void setHand(HandBean hand) {
                this.hand = hand;
            }

            /**
             * Start and end times are kept as plain strings, with no parsing or ordering check
             * here. The primitive fields default to false and 0, not null, which differs from
             * ContactCtrlBean.
             */
            public static class TimeBean {

                private String startTime;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                private String endTime;

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                private boolean enable;

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }

                private int date;

                public int getDate() {
                    return date;
                }

                public void setDate(int date) {
                    this.date = date;
                }

                /**
                 * 模式
                 */
                private String mode;

                public String getMode() {
                    return mode;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                /**
                 * Each of the three condition blocks may be null independently when it was never
                 * set.
                 */
                private PvControlBean pvControl;
                private GridControlBean gridControl;
                private SocControlBean socControl;

                public PvControlBean getPvControl() {
                    return pvControl;
                }

                public void setPvControl(PvControlBean pvControl) {
                    this.pvControl = pvControl;
                }

                public GridControlBean getGridControl() {
                    return gridControl;
                }

                public void setGridControl(GridControlBean gridControl) {
                    this.gridControl = gridControl;
                }

                public SocControlBean getSocControl() {
                    return socControl;
                }

                public void setSocControl(SocControlBean socControl) {
                    this.socControl = socControl;
                }

                /**
                 * Has the same fields as GridControlBean (enable, power, keep, operate) but is a
                 * separate type, so a change to one does not carry over to the other.
                 */
                public static class PvControlBean {

                    private boolean enable;

                    public boolean isEnable() {
                        return enable;
                    }

                    public void setEnable(boolean enable) {
                        this.enable = enable;
                    }

                    /**
                     * 功率
                     */
                    private int power;

                    public int getPower() {
                        return power;
                    }

                    public void setPower(int power) {
                        this.power = power;
                    }

                    /**
                     * 时长
                     */
                    private int keep;

                    public int getKeep() {
                        return keep;
                    }

                    public void setKeep(int keep) {
                        this.keep = keep;
                    }

                    /**
                     * 操作类型
                     */
                    private String operate;

                    public String getOperate() {
                        return operate;
                    }

                    public void setOperate(String operate) {
                        this.operate = operate;
                    }

                }

                /**
                 * Mirrors PvControlBean field for field. Primitive power and keep read as 0 when
                 * unset.
                 */
                public static class GridControlBean {

                    private boolean enable;

                    public boolean isEnable() {
                        return enable;
                    }

                    public void setEnable(boolean enable) {
                        this.enable = enable;
                    }

                    /**
                     * 功率
                     */
                    private int power;

                    public int getPower() {
                        return power;
                    }

                    public void setPower(int power) {
                        this.power = power;
                    }

                    /**
                     * 时长
                     */
                    private int keep;

                    public int getKeep() {
                        return keep;
                    }

                    public void setKeep(int keep) {
                        this.keep = keep;
                    }

                    /**
                     * 操作类型
                     */
                    private String operate;

                    public String getOperate() {
                        return operate;
                    }

                    public void setOperate(String operate) {
                        this.operate = operate;
                    }

                }

                /**
                 * Replaces power and keep with a single value. Like the other blocks, enable
                 * defaults to false.
                 */
                public static class SocControlBean {

                    private boolean enable;

                    public boolean isEnable() {
                        return enable;
                    }

                    public void setEnable(boolean enable) {
                        this.enable = enable;
                    }

                    /**
                     * soc值
                     */
                    private int value;

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }

                    /**
                     * 操作类型
                     */
                    private String operate;

                    public String getOperate() {
                        return operate;
                    }

                    public void setOperate(String operate) {
                        this.operate = operate;
                    }

                }

            }

            /**
             * This is the only bean in this structure that implements Serializable. The beans that
             * contain it do not, so it can be serialized on its own but not through its parents.
             */
            public static class HandBean implements Serializable {

                /**
                 * 行为
                 */
                private String mode;

                public String getMode() {
                    return mode;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

            }

        }

    }

}
