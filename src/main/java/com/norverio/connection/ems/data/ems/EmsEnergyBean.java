/*
 * Holds a nested, mutable tree of energy-management settings: a root object keeps a list of mode
 * names, a current-mode string, one sub-object per mode kind and a string-keyed map of templates.
 * Every type here is a plain holder with getters and setters, with no validation, copying or
 * cross-field checks, so callers must keep values consistent (for example min not above max, or a
 * stored mode string matching a listed one). Many nested numeric and flag fields are boxed so they
 * can be absent, and their getters turn null into 0 or false. Most of their setters take
 * primitives, so once such a field is set through its setter it cannot return to null.
 */
package com.norverio.connection.ems.data.ems;

import java.util.List;
import java.util.Map;

/**
 * Root of the tree. Each mode sub-object is held by reference and stays null until its setter is
 * called. Getters hand back the stored object itself, so edits made through a returned bean, list
 * or map change this instance.
 */
public class EmsEnergyBean {

    /**
     * 模式列表
     */
    private List<String> modeGroup;
    /**
     * 手动模式
     */
    private ModeHandBean modeHand;
    /**
     * 时间模式
     */
    private ModeTimeBean modeTime;
    /**
     * 模板模式
     */
    private Map<String, TemplatesBean> templates;
    /**
     * This field (a ModeOffGridBean) and modeOffgrid below (an OffGridSepBean) are separate
     * properties whose names differ only in the case of one letter. Their accessors,
     * getModeOffGrid and getModeOffgrid, differ the same way, so check the return type to be sure
     * which one you are using.
     */
    private ModeOffGridBean modeOffGrid;
    /**
     * Built from the same control types as a TemplatesBean entry, by referring to TemplatesBean's
     * nested classes. It is a single instance rather than a keyed map, and it adds a vpp part that
     * TemplatesBean does not have.
     */
    private FixedTemplateBean fixedTemplate;
    private CustomTimeBean customTime;
    /**
     * Despite the similar name, this is a different type from modeOffGrid: it holds only an on/off
     * integer, with no SOC bounds or name.
     */
    private OffGridSepBean modeOffgrid;
    private PeakShavingBean peakShaving;

    /**
     * Free-form string. Nothing in this class checks that it matches an entry of modeGroup or that
     * the matching sub-object is non-null.
     */
    private String currentMode;


    /**
     * Returns the stored list itself, or null if it was never set. There is no empty-list
     * fallback.
     */
    public List<String> getModeGroup() {
        return modeGroup;
    }

    public void setModeGroup(List<String> modeGroup) {
        this.modeGroup = modeGroup;
    }

    public String getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(String currentMode) {
        this.currentMode = currentMode;
    }

    public ModeHandBean getModeHand() {
        return modeHand;
    }

    public void setModeHand(ModeHandBean modeHand) {
        this.modeHand = modeHand;
    }

    public ModeTimeBean getModeTime() {
        return modeTime;
    }

    public void setModeTime(ModeTimeBean modeTime) {
        this.modeTime = modeTime;
    }

    /**
     * Returns the live map. Looking up a key that is not present gives null from Map.get, not an
     * empty TemplatesBean, so callers must null-check each lookup.
     */
    public Map<String, TemplatesBean> getTemplates() {
        return templates;
    }

    public void setTemplates(Map<String, TemplatesBean> templates) {
        this.templates = templates;
    }

    public ModeOffGridBean getModeOffGrid() {
        return modeOffGrid;
    }

    public void setModeOffGrid(ModeOffGridBean modeOffGrid) {
        this.modeOffGrid = modeOffGrid;
    }

    public FixedTemplateBean getFixedTemplate() {
        return fixedTemplate;
    }

    public void setFixedTemplate(FixedTemplateBean fixedTemplate) {
        this.fixedTemplate = fixedTemplate;
    }

    public CustomTimeBean getCustomTime() {
        return customTime;
    }

    public void setCustomTime(CustomTimeBean customTime) {
        this.customTime = customTime;
    }

    public OffGridSepBean getModeOffgrid() {
        return modeOffgrid;
    }

    public void setModeOffgrid(OffGridSepBean modeOffgrid) {
        this.modeOffgrid = modeOffgrid;
    }

    public PeakShavingBean getPeakShaving() {
        return peakShaving;
    }

    public void setPeakShaving(PeakShavingBean peakShaving) {
        this.peakShaving = peakShaving;
    }


    /**
     * Wraps a single flag stored as a nullable Integer. An unset value reads as 0, the same as the
     * off state described on the field.
     */
    public static class OffGridSepBean {

        /**
         * 0 关闭  1 开启
         */
        private Integer result;

        /**
         * Unboxes behind a null guard, so an unset result gives 0 instead of throwing
         * NullPointerException. A stored value other than 0 or 1 is returned unchanged, because
         * nothing limits it to those two.
         */
        public int getResult() {
            return result == null ? 0 : result;
        }

        /**
         * Takes a primitive int, so after any call the field is non-null and the getter's fallback
         * to 0 no longer applies.
         */
        public void setResult(int result) {
            this.result = result;
        }
    }


    /**
     * 削峰填谷
     */
    public static class PeakShavingBean {

        /**
         * 默认： 0
         */
        private Integer limitPower;

        /**
         * 默认： 0
         */
        private Integer soc;

        /**
         * List of PeakShavingBean.TimeBean entries, each with its own start, end, date and mode.
         * Returned and stored by reference, and null until set.
         */
        private List<TimeBean> time;

        /**
         * Declared to return Integer but never returns null: an unset limitPower becomes a boxed
         * 0. Callers can therefore unbox the result without a null check.
         */
        public Integer getLimitPower() {
            return limitPower == null ? 0 : limitPower;
        }

        public void setLimitPower(int limitPower) {
            this.limitPower = limitPower;
        }

        /**
         * Same null-to-0 rule as getLimitPower, but returns a primitive int.
         */
        public int getSoc() {
            return soc == null ? 0 : soc;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public List<TimeBean> getTime() {
            return time;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }

        /**
         * This TimeBean belongs only to PeakShavingBean. TemplatesBean, DemandControlBean and
         * AntiControlBean each declare their own TimeBean with different fields, so a qualified
         * name or import must point at the intended one.
         */
        public static class TimeBean {

            /**
             * Start and end are kept as raw strings. No format, parsing or start-before-end
             * ordering is checked anywhere in this class.
             */
            private String startTime;
            private String endTime;

            /**
             * json key:date 属性；default : 0
             */
            private int date;
            /**
             * Plain string with no fixed set of values checked here. It differs from
             * TemplatesBean.TimeBean.mode in that it sits beside a date rather than a power and
             * SOC.
             */
            private String mode;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * date is a primitive int, so it reads 0 until set only because of Java's default
             * field value. Unlike the Integer date in AntiControlBean.TimeBean, it has no null
             * state to guard against.
             */
            public int getDate() {
                return date;
            }

            public void setDate(int date) {
                this.date = date;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }
        }
    }


    /**
     * 客户时间模式
     */
    public static class CustomTimeBean {

        /**
         * 默认关
         */
        private Boolean enable;
        /**
         * List of CustomTime slots, held by reference and null until set. Entries are not sorted
         * or checked for overlap.
         */
        private List<CustomTime> time;


        /**
         * A Boolean getter named with get rather than is. An unset (null) enable reads as false,
         * so a never-configured custom-time mode behaves as switched off.
         */
        public boolean getEnable() {
            if (enable == null) return false;
            return enable;
        }

        /**
         * Takes a primitive boolean, so after this call enable is never null again.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public List<CustomTime> getTime() {
            return time;
        }

        public void setTime(List<CustomTime> time) {
            this.time = time;
        }

        public static class CustomTime {
            private String startTime;
            private String endTime;
            /**
             * Stored as plain text. Nothing here looks it up in the root templates map or checks
             * that a matching entry exists.
             */
            private String template;


            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTemplate() {
                return template;
            }

            public void setTemplate(String template) {
                this.template = template;
            }
        }


    }


    /**
     * 固定模板
     */
    public static class FixedTemplateBean {


        /**
         * Held by reference to TemplatesBean.DemandControlBean, so the same demand settings, mode
         * codes and timeline type apply as inside a template.
         */
        private TemplatesBean.DemandControlBean demandControl;

        /**
         * socControl, antiControl and backMode reuse the TemplatesBean types, so the
         * null-to-default getter rules described there apply here as well.
         */
        private TemplatesBean.SocControlBean socControl;
        private TemplatesBean.AntiControlBean antiControl;
        private TemplatesBean.BackModeBean backMode;

        private TemplatesBean.SelfModeBean selfMode;
        /**
         * Only this fixed template carries a VppModeBean. TemplatesBean entries have no vpp field,
         * so copying a fixed template into a template map entry would drop it.
         */
        private TemplatesBean.VppModeBean vpp;

        /**
         * Typed as TemplatesBean.TimeBean, the template timeline entry with mode, pcsPower,
         * extParam and soc, not the peak-shaving or demand timeline type.
         */
        private List<TemplatesBean.TimeBean> time;


        public TemplatesBean.DemandControlBean getDemandControl() {
            return demandControl;
        }

        public void setDemandControl(TemplatesBean.DemandControlBean demandControl) {
            this.demandControl = demandControl;
        }

        public TemplatesBean.SocControlBean getSocControl() {
            return socControl;
        }

        public void setSocControl(TemplatesBean.SocControlBean socControl) {
            this.socControl = socControl;
        }

        public TemplatesBean.AntiControlBean getAntiControl() {
            return antiControl;
        }

        public void setAntiControl(TemplatesBean.AntiControlBean antiControl) {
            this.antiControl = antiControl;
        }

        public TemplatesBean.BackModeBean getBackMode() {
            return backMode;
        }

        public void setBackMode(TemplatesBean.BackModeBean backMode) {
            this.backMode = backMode;
        }

        public TemplatesBean.SelfModeBean getSelfMode() {
            return selfMode;
        }

        public void setSelfMode(TemplatesBean.SelfModeBean selfMode) {
            this.selfMode = selfMode;
        }

        public TemplatesBean.VppModeBean getVpp() {
            return vpp;
        }

        public void setVpp(TemplatesBean.VppModeBean vpp) {
            this.vpp = vpp;
        }

        public List<TemplatesBean.TimeBean> getTime() {
            return time;
        }

        public void setTime(List<TemplatesBean.TimeBean> time) {
            this.time = time;
        }
    }

    /**
     * 离网模式
     */
    public static class ModeOffGridBean {
        /**
         * 默认关闭
         */
        private boolean socEnable;
        /**
         * socMin and socMax are primitive ints that read 0 until set. Nothing stops socMin from
         * being above socMax.
         */
        private int socMin;
        private int socMax;
        /**
         * Plain label string, null until set.
         */
        private String name;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Primitive boolean, so it reads false until set without needing a null check.
         */
        public boolean isSocEnable() {
            return socEnable;
        }

        public void setSocEnable(boolean socEnable) {
            this.socEnable = socEnable;
        }

        public int getSocMax() {
            return socMax;
        }

        public void setSocMax(int socMax) {
            this.socMax = socMax;
        }

        public int getSocMin() {
            return socMin;
        }

        public void setSocMin(int socMin) {
            this.socMin = socMin;
        }
    }

    /**
     * 定时模式
     */
    public static class ModeTimeBean {

        /**
         * name and selectedMode are free-form strings.
         */
        private String name;
        /**
         * Nothing here links selectedMode to whichever of monthMode1, monthMode2, monthMode3 or
         * dayMode is filled in. Several can be non-null at once.
         */
        private String selectedMode;


        /**
         * The three month beans have the same shape but are separate classes. An instance of one
         * cannot be assigned to another's field; its twelve lists would have to be copied across
         * one by one.
         */
        private MonthMode1Bean monthMode1;
        private MonthMode2Bean monthMode2;
        private MonthMode3Bean monthMode3;
        private DayBean dayMode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getSelectedMode() {
            return selectedMode;
        }

        public void setSelectedMode(String selectedMode) {
            this.selectedMode = selectedMode;
        }


        public MonthMode1Bean getMonthMode1() {
            return monthMode1;
        }

        public void setMonthMode1(MonthMode1Bean monthMode1) {
            this.monthMode1 = monthMode1;
        }

        public MonthMode2Bean getMonthMode2() {
            return monthMode2;
        }

        public void setMonthMode2(MonthMode2Bean monthMode2) {
            this.monthMode2 = monthMode2;
        }

        public MonthMode3Bean getMonthMode3() {
            return monthMode3;
        }

        public void setMonthMode3(MonthMode3Bean monthMode3) {
            this.monthMode3 = monthMode3;
        }

        public DayBean getDayMode() {
            return dayMode;
        }

        public void setDayMode(DayBean dayMode) {
            this.dayMode = dayMode;
        }


        /**
         * Twelve independent list properties, m1 to m12. Each getter returns its stored list or
         * null, with no fallback to an empty list and no check on list length or contents.
         */
        public static class MonthMode1Bean {
            private List<String> m1;
            private List<String> m2;
            private List<String> m3;
            private List<String> m4;
            private List<String> m5;
            private List<String> m6;
            private List<String> m7;
            private List<String> m8;
            private List<String> m9;
            private List<String> m10;
            private List<String> m11;
            private List<String> m12;

            public List<String> getM1() {
                return m1;
            }

            public void setM1(List<String> m1) {
                this.m1 = m1;
            }

            public List<String> getM2() {
                return m2;
            }

            public void setM2(List<String> m2) {
                this.m2 = m2;
            }

            public List<String> getM3() {
                return m3;
            }

            public void setM3(List<String> m3) {
                this.m3 = m3;
            }

            public List<String> getM4() {
                return m4;
            }

            public void setM4(List<String> m4) {
                this.m4 = m4;
            }

            public List<String> getM5() {
                return m5;
            }

            public void setM5(List<String> m5) {
                this.m5 = m5;
            }

            public List<String> getM6() {
                return m6;
            }

            public void setM6(List<String> m6) {
                this.m6 = m6;
            }

            public List<String> getM7() {
                return m7;
            }

            public void setM7(List<String> m7) {
                this.m7 = m7;
            }

            public List<String> getM8() {
                return m8;
            }

            public void setM8(List<String> m8) {
                this.m8 = m8;
            }

            public List<String> getM9() {
                return m9;
            }

            public void setM9(List<String> m9) {
                this.m9 = m9;
            }

            public List<String> getM10() {
                return m10;
            }

            public void setM10(List<String> m10) {
                this.m10 = m10;
            }

            public List<String> getM11() {
                return m11;
            }

            public void setM11(List<String> m11) {
                this.m11 = m11;
            }

            public List<String> getM12() {
                return m12;
            }

            public void setM12(List<String> m12) {
                this.m12 = m12;
            }
        }

        /**
         * Same twelve-list layout as MonthMode1Bean, as a separate type stored in the monthMode2
         * field.
         */
        public static class MonthMode2Bean {
            private List<String> m1;
            private List<String> m2;
            private List<String> m3;
            private List<String> m4;
            private List<String> m5;
            private List<String> m6;
            private List<String> m7;
            private List<String> m8;
            private List<String> m9;
            private List<String> m10;
            private List<String> m11;
            private List<String> m12;

            public List<String> getM1() {
                return m1;
            }

            public void setM1(List<String> m1) {
                this.m1 = m1;
            }

            public List<String> getM2() {
                return m2;
            }

            public void setM2(List<String> m2) {
                this.m2 = m2;
            }

            public List<String> getM3() {
                return m3;
            }

            public void setM3(List<String> m3) {
                this.m3 = m3;
            }

            public List<String> getM4() {
                return m4;
            }

            public void setM4(List<String> m4) {
                this.m4 = m4;
            }

            public List<String> getM5() {
                return m5;
            }

            public void setM5(List<String> m5) {
                this.m5 = m5;
            }

            public List<String> getM6() {
                return m6;
            }

            public void setM6(List<String> m6) {
                this.m6 = m6;
            }

            public List<String> getM7() {
                return m7;
            }

            public void setM7(List<String> m7) {
                this.m7 = m7;
            }

            public List<String> getM8() {
                return m8;
            }

            public void setM8(List<String> m8) {
                this.m8 = m8;
            }

            public List<String> getM9() {
                return m9;
            }

            public void setM9(List<String> m9) {
                this.m9 = m9;
            }

            public List<String> getM10() {
                return m10;
            }

            public void setM10(List<String> m10) {
                this.m10 = m10;
            }

            public List<String> getM11() {
                return m11;
            }

            public void setM11(List<String> m11) {
                this.m11 = m11;
            }

            public List<String> getM12() {
                return m12;
            }

            public void setM12(List<String> m12) {
                this.m12 = m12;
            }
        }

        /**
         * Same twelve-list layout again, as the type held in monthMode3.
         */
        public static class MonthMode3Bean {
            private List<String> m1;
            private List<String> m2;
            private List<String> m3;
            private List<String> m4;
            private List<String> m5;
            private List<String> m6;
            private List<String> m7;
            private List<String> m8;
            private List<String> m9;
            private List<String> m10;
            private List<String> m11;
            private List<String> m12;

            public List<String> getM1() {
                return m1;
            }

            public void setM1(List<String> m1) {
                this.m1 = m1;
            }

            public List<String> getM2() {
                return m2;
            }

            public void setM2(List<String> m2) {
                this.m2 = m2;
            }

            public List<String> getM3() {
                return m3;
            }

            public void setM3(List<String> m3) {
                this.m3 = m3;
            }

            public List<String> getM4() {
                return m4;
            }

            public void setM4(List<String> m4) {
                this.m4 = m4;
            }

            public List<String> getM5() {
                return m5;
            }

            public void setM5(List<String> m5) {
                this.m5 = m5;
            }

            public List<String> getM6() {
                return m6;
            }

            public void setM6(List<String> m6) {
                this.m6 = m6;
            }

            public List<String> getM7() {
                return m7;
            }

            public void setM7(List<String> m7) {
                this.m7 = m7;
            }

            public List<String> getM8() {
                return m8;
            }

            public void setM8(List<String> m8) {
                this.m8 = m8;
            }

            public List<String> getM9() {
                return m9;
            }

            public void setM9(List<String> m9) {
                this.m9 = m9;
            }

            public List<String> getM10() {
                return m10;
            }

            public void setM10(List<String> m10) {
                this.m10 = m10;
            }

            public List<String> getM11() {
                return m11;
            }

            public void setM11(List<String> m11) {
                this.m11 = m11;
            }

            public List<String> getM12() {
                return m12;
            }

            public void setM12(List<String> m12) {
                this.m12 = m12;
            }
        }


        /**
         * Seven independent list properties, z1 to z7. Like the month beans, each one is null
         * until set and is returned by reference.
         */
        public static class DayBean {
            private List<String> z1;
            private List<String> z2;
            private List<String> z3;
            private List<String> z4;
            private List<String> z5;
            private List<String> z6;
            private List<String> z7;

            public List<String> getZ1() {
                return z1;
            }

            public void setZ1(List<String> z1) {
                this.z1 = z1;
            }

            public List<String> getZ2() {
                return z2;
            }

            public void setZ2(List<String> z2) {
                this.z2 = z2;
            }

            public List<String> getZ3() {
                return z3;
            }

            public void setZ3(List<String> z3) {
                this.z3 = z3;
            }

            public List<String> getZ4() {
                return z4;
            }

            public void setZ4(List<String> z4) {
                this.z4 = z4;
            }

            public List<String> getZ5() {
                return z5;
            }

            public void setZ5(List<String> z5) {
                this.z5 = z5;
            }

            public List<String> getZ6() {
                return z6;
            }

            public void setZ6(List<String> z6) {
                this.z6 = z6;
            }

            public List<String> getZ7() {
                return z7;
            }

            public void setZ7(List<String> z7) {
                this.z7 = z7;
            }
        }
    }


    /**
     * 手动控制
     */
    public static class ModeHandBean {

        /**
         * Only field of this mode: a name string. There are no further manual settings in this
         * type.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * 模板模式
     */
    public static class TemplatesBean {


        /**
         * name and mode are plain strings. The key under which this object sits in the root
         * templates map is kept separately from name, and nothing here checks that the two agree.
         */
        private String name;

        private String mode;
        private SocControlBean socControl;
        private DemandControlBean demandControl;
        private AntiControlBean antiControl;
        private BackModeBean backMode;
        private SelfModeBean selfMode;
        /**
         * The unqualified TimeBean here means TemplatesBean.TimeBean. Inside DemandControlBean and
         * AntiControlBean, the same simple name refers to their own nested TimeBean, which shadows
         * this one.
         */
        private List<TimeBean> time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public SocControlBean getSocControl() {
            return socControl;
        }

        public void setSocControl(SocControlBean socControl) {
            this.socControl = socControl;
        }

        public DemandControlBean getDemandControl() {
            return demandControl;
        }

        public void setDemandControl(DemandControlBean demandControl) {
            this.demandControl = demandControl;
        }

        public AntiControlBean getAntiControl() {
            return antiControl;
        }

        public void setAntiControl(AntiControlBean antiControl) {
            this.antiControl = antiControl;
        }

        public BackModeBean getBackMode() {
            return backMode;
        }

        public void setBackMode(BackModeBean backMode) {
            this.backMode = backMode;
        }

        public SelfModeBean getSelfMode() {
            return selfMode;
        }

        public void setSelfMode(SelfModeBean selfMode) {
            this.selfMode = selfMode;
        }

        public List<TimeBean> getTime() {
            return time;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }

        /**
         * SOC控制
         */
        public static class SocControlBean {
            /**
             * default false
             */
            private boolean enable;
            /**
             * min and max are primitive ints that read 0 until set. Their order is not enforced.
             */
            private int min;
            private int max;

            /**
             * 充电补电参数
             * <p>
             * default false
             */
            private Boolean reChargeEnable;
            /**
             * default 0
             */
            private Integer reChargeOffset;
            /**
             * default 0
             */
            private Integer reChargePower;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            /**
             * Returns false for an unset flag. Once setReChargeEnable has been called with a
             * primitive, the field can no longer become null.
             */
            public boolean getReChargeEnable() {
                if (reChargeEnable == null) return false;
                return reChargeEnable;
            }

            public void setReChargeEnable(boolean reChargeEnable) {
                this.reChargeEnable = reChargeEnable;
            }

            /**
             * Unset offset reads as 0. A stored negative value is returned unchanged.
             */
            public int getReChargeOffset() {
                if (reChargeOffset == null) return 0;
                return reChargeOffset;
            }

            public void setReChargeOffset(int reChargeOffset) {
                this.reChargeOffset = reChargeOffset;
            }

            /**
             * Same null-to-0 rule as getReChargeOffset.
             */
            public int getReChargePower() {
                if (reChargePower == null) return 0;
                return reChargePower;
            }

            public void setReChargePower(int reChargePower) {
                this.reChargePower = reChargePower;
            }
        }


        /**
         * demand 控制
         */
        public static class DemandControlBean {

            /**
             * Codes for the mode field. getMode reports 0 when mode was never set, and 0 matches
             * neither constant, so callers should decide how to treat that case.
             */
            public static final int MODE_TOTAL_POWER = 1;//总功率

            public static final int MODE_PHASE_CURRENT = 2;//分相电流

            private boolean enable;

            /**
             * demand and demandAdj are longs, while the corresponding anti and antiAdj in
             * AntiControlBean are ints. Values moved between the two need a range check before
             * narrowing.
             */
            private long demand;

            private long demandAdj;

            /**
             * default 0
             */
            private Integer demandSoc;

            /**
             * default 0
             */
            private Integer mode;

            /**
             * timeline
             * default false
             */
            private Boolean timeEnable;

            /**
             * timeline
             */
            private List<TimeBean> time;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public long getDemand() {
                return demand;
            }

            public void setDemand(long demand) {
                this.demand = demand;
            }

            public long getDemandAdj() {
                return demandAdj;
            }

            public void setDemandAdj(long demandAdj) {
                this.demandAdj = demandAdj;
            }

            /**
             * Unset demandSoc reads as 0.
             */
            public int getDemandSoc() {
                if (demandSoc == null) return 0;
                return demandSoc;
            }

            /**
             * Unlike most setters here, this takes an Integer, so passing null clears the value
             * and getDemandSoc then reads 0 again.
             */
            public void setDemandSoc(Integer demandSoc) {
                this.demandSoc = demandSoc;
            }

            /**
             * Returns 0 when mode is unset. For example, a fresh DemandControlBean gives 0, and
             * after setMode(MODE_PHASE_CURRENT) it gives 2.
             */
            public int getMode() {
                if (mode == null) return 0;
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            /**
             * Unset timeEnable reads as false, so the time list is present but not turned on
             * unless set to true.
             */
            public boolean getTimeEnable() {
                if (timeEnable == null) return false;
                return timeEnable;
            }

            /**
             * Takes a Boolean, so null can be stored. The getter then reports false.
             */
            public void setTimeEnable(Boolean timeEnable) {
                this.timeEnable = timeEnable;
            }

            public List<TimeBean> getTime() {
                return time;
            }

            public void setTime(List<TimeBean> time) {
                this.time = time;
            }

            /**
             * DemandControlBean's own timeline entry. Every boxed field in it has a getter that
             * maps null to 0, so a sparse entry reads as all zeros apart from its time strings.
             */
            public static class TimeBean {
                private String startTime;

                private Integer mode;
                private String endTime;

                private Integer value;

                private Integer soc;

                /**
                 * mCycle and wCycle keep their lowercase first letter in their accessor names
                 * (getmCycle, setmCycle, getwCycle, setwCycle).
                 */
                private Integer mCycle;

                private Integer wCycle;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                /**
                 * Returns 0 for an unset mode.
                 */
                public int getMode() {
                    if (mode == null) return 0;
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                /**
                 * Returns 0 for an unset value. Setting it to 0 explicitly gives the same reading,
                 * so the getter cannot tell "unset" from "zero".
                 */
                public int getValue() {
                    if (value == null) return 0;
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public int getSoc() {
                    if (soc == null) return 0;
                    return soc;
                }

                public void setSoc(int soc) {
                    this.soc = soc;
                }

                /**
                 * Same null-to-0 rule as the other fields of this entry.
                 */
                public int getmCycle() {
                    if (mCycle == null) return 0;
                    return mCycle;
                }

                public void setmCycle(int mCycle) {
                    this.mCycle = mCycle;
                }

                public int getwCycle() {
                    if (wCycle == null) return 0;
                    return wCycle;
                }

                public void setwCycle(int wCycle) {
                    this.wCycle = wCycle;
                }
            }
        }

        /**
         * 防逆送控制
         */
        public static class AntiControlBean {
            /**
             * 总功率
             */
            public static final int MODE_TOTAL_POWER = 1;
            /**
             * 分相电流
             */
            public static final int MODE_PHASE_CURRENT = 2;
            /**
             * 分相功率
             */
            public static final int MODE_PHASE_POWER = 3;

            /**
             * Primitive boolean, so it reads false until set.
             */
            private boolean enable; //default false
            /**
             * anti and antiAdj are primitive ints that read 0 until set.
             */
            private int anti;

            private int antiAdj;

            /**
             * One int field exposed two ways: as a number through getBalance/setBalance, and as a
             * boolean through isBalanceEnable/setBalanceEnable. Both pairs read and write this
             * same field.
             */
            private int balance; //default 0 ; 0 关闭 1开启

            /**
             * Primitive int, so a fresh object reads 0, which matches none of MODE_TOTAL_POWER
             * (1), MODE_PHASE_CURRENT (2) or MODE_PHASE_POWER (3).
             */
            private int mode;  //总功率、分相电流或分相功率
            /**
             * Plain int, read and written only through its own accessor pair and not derived from
             * anti or mode.
             */
            private int antiCurr;

            /**
             * timeline
             * default false
             */
            private Boolean timeEnable;

            /**
             * timeline
             */
            private List<TimeBean> time;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getAnti() {
                return anti;
            }

            public void setAnti(int anti) {
                this.anti = anti;
            }

            public int getAntiAdj() {
                return antiAdj;
            }

            public void setAntiAdj(int antiAdj) {
                this.antiAdj = antiAdj;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public int getAntiCurr() {
                return antiCurr;
            }

            public void setAntiCurr(int antiCurr) {
                this.antiCurr = antiCurr;
            }


            /**
             * Only exactly 1 counts as enabled. For example, after setBalance(2) this returns
             * false while getBalance still returns 2.
             */
            public boolean isBalanceEnable() {
                return balance == 1;
            }

            /**
             * Writes 1 for true and 0 for false, so right after this call getBalance returns one
             * of those two values.
             */
            public void setBalanceEnable(boolean enable) {
                this.balance = enable ? 1 : 0;
            }


            /**
             * Unset timeEnable reads as false.
             */
            public boolean getTimeEnable() {
                if (timeEnable == null) return false;
                return timeEnable;
            }

            public void setTimeEnable(boolean timeEnable) {
                this.timeEnable = timeEnable;
            }

            public List<TimeBean> getTime() {
                return time;
            }

            public void setTime(List<TimeBean> time) {
                this.time = time;
            }


            /**
             * AntiControlBean's own timeline entry, separate from the demand and template TimeBean
             * classes.
             */
            public static class TimeBean {
                private String startTime;
                private String endTime;

                /**
                 * 默认：0
                 */
                private Integer antiVal;

                /**
                 * dateTime is a string stored alongside the integer date. Nothing here keeps the
                 * two consistent with each other.
                 */
                private String dateTime;
                /**
                 * 默认：0
                 */
                private Integer date;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                /**
                 * Unset antiVal reads as 0.
                 */
                public int getAntiVal() {
                    if (antiVal == null) return 0;
                    return antiVal;
                }

                public void setAntiVal(int antiVal) {
                    this.antiVal = antiVal;
                }

                public String getDateTime() {
                    return dateTime;
                }

                public void setDateTime(String dateTime) {
                    this.dateTime = dateTime;
                }

                /**
                 * Unset date reads as 0, the same as an explicit 0.
                 */
                public int getDate() {
                    if (date == null) return 0;
                    return date;
                }

                public void setDate(int date) {
                    this.date = date;
                }
            }
        }

        /**
         * BackMode
         */
        public static class BackModeBean {
            /**
             * enable and backupSoc are primitives, reading false and 0 until set, with no null
             * state.
             */
            private boolean enable;

            private int backupSoc;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getBackupSoc() {
                return backupSoc;
            }

            public void setBackupSoc(int backupSoc) {
                this.backupSoc = backupSoc;
            }
        }


        //self mode Bean

        public static class SelfModeBean {

            /**
             * 自发自用
             */
            private boolean enable;

            /**
             * Single primitive flag, reading false until set.
             */
            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        /**
         * template timeline 时间线
         */
        public static class TimeBean {
            /**
             * startTime and endTime are unparsed strings.
             */
            private String startTime;
            private String endTime;
            private String mode;
            /**
             * pcsPower is a primitive int, so it reads 0 when unset. There is no way to tell
             * "unset" from "zero".
             */
            private int pcsPower;
            /**
             * extParam is returned by reference and may be null. Its length and the meaning of
             * each position are not checked here.
             */
            private List<Integer> extParam;
            /**
             * soc is the only boxed number or flag field in this tree whose getter returns null
             * unchanged instead of a default. Callers must null-check it before unboxing.
             */
            private Integer soc;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public int getPcsPower() {
                return pcsPower;
            }

            public void setPcsPower(int pcsPower) {
                this.pcsPower = pcsPower;
            }

            public List<Integer> getExtParam() {
                return extParam;
            }

            public void setExtParam(List<Integer> extParam) {
                this.extParam = extParam;
            }


            /**
             * Returns the raw Integer, which may be null.
             */
            public Integer getSoc() {
                return soc;
            }

            /**
             * Accepts null, which clears soc.
             */
            public void setSoc(Integer soc) {
                this.soc = soc;
            }
        }


        //vpp mode Bean
        public static class VppModeBean {

            /**
             * enable is a primitive boolean, while mode is boxed and read through a null guard.
             */
            private boolean enable;
            private Integer mode;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            /**
             * Returns 0 when mode was never set, and otherwise the stored value unchanged.
             */
            public int getMode() {
                if (mode == null) return 0;
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }
        }

    }
}
