/*
 * Holds the results of a grid self-test read from a device as hex reply strings, and turns each
 * fixed-layout reply into display text. Each of the eight parse methods handles one reply,
 * converting four-character hex slices starting at offset 6 through LocalUtils and storing the
 * text in its own group of fields. parseCheckState pulls a single status code out the same way.
 * Callers read results through the getters, which return "N/A" for any value or time field that no
 * parse has filled yet. Each parse call writes only its own group, so the parsers can run in any
 * order.
 */
package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

/**
 * Every reply shares one layout. Characters 0–5 are skipped. Three 4-char values sit at 6, 10 and
 * 14, then two 4-char values at 18 and 22. A 4-char year follows at 26, then five 2-char parts at
 * 30, 32, 34, 36 and 38, so a full reply is at least 40 characters long. There is no
 * synchronization; parses and setters write fields directly.
 */
public class WifiGridSelfTestBean {


    /**
     *   Ofp_Ft ：过频标称频率
     *   Ofp_Fs ：过频检测频率
     *   Ofp_Fo ：过频动作频率
     *   Ofp_Tt：过频标称时间
     *   Ofp_To ：过频动作时间
     *   Ofp_Time ：过频时间
     */
    private String Ovp_Vt = "N/A";
    private String Ovp_Vs = "N/A";
    private String Ovp_Vo = "N/A";
    private String Ovp_Tt = "N/A";
    private String Ovp_To = "N/A";
    private String Ovp_Time = "N/A";
    /**
     * Ovp_CRC and the other seven CRC fields start as null rather than "N/A". No parse method
     * writes them, so they change only through their setters.
     */
    private String Ovp_CRC;
    /**
     * Ovp10 group, filled by parseOvp2. Unlike the other groups, its Tt and To values also pass
     * through set1PointData.
     */
    private String Ovp10_Vt = "N/A";
    private String Ovp10_Vs = "N/A";
    private String Ovp10_Vo = "N/A";
    private String Ovp10_Tt = "N/A";
    private String Ovp10_To = "N/A";
    private String Ovp10_Time = "N/A";
    private String Ovp10_CRC;
    /**
     * Uvp group, filled by parseUvp1 with the same slices and conversions as parseOvp1.
     */
    private String Uvp_Vt = "N/A";
    private String Uvp_Vs = "N/A";
    private String Uvp_Vo = "N/A";
    private String Uvp_Tt = "N/A";
    private String Uvp_To = "N/A";
    private String Uvp_Time = "N/A";
    private String Uvp_CRC;
    /**
     * Uvp2 group, filled by parseUvp2.
     */
    private String Uvp2_Vt = "N/A";
    private String Uvp2_Vs = "N/A";
    private String Uvp2_Vo = "N/A";
    private String Uvp2_Tt= "N/A";
    private String Uvp2_To = "N/A";
    private String Uvp2_Time = "N/A";
    private String Uvp2_CRC;
    /**
     * Ofp group, filled by parseOfp1. Its first three values go through set2PointData instead of
     * set1PointData.
     */
    private String Ofp_Ft = "N/A";
    private String Ofp_Fs = "N/A";
    private String Ofp_Fo = "N/A";
    private String Ofp_Tt = "N/A";
    private String Ofp_To = "N/A";
    private String Ofp_Time = "N/A";
    private String Ofp_CRC ;
    /**
     * Ofp2 group, filled by parseOfp2.
     */
    private String Ofp2_Ft = "N/A";
    private String Ofp2_Fs = "N/A";
    private String Ofp2_Fo = "N/A";
    private String Ofp2_Tt = "N/A";
    private String Ofp2_To = "N/A";
    private String Ofp2_Time = "N/A";
    private String Ofp2_CRC;
    /**
     * Ufp group, filled by parseUfp1.
     */
    private String Ufp_Ft = "N/A";
    private String Ufp_Fs = "N/A";
    private String Ufp_Fo = "N/A";
    private String Ufp_Tt = "N/A";
    private String Ufp_To = "N/A";
    private String Ufp_Time = "N/A";
    private String Ufp_CRC;
    /**
     * Ufp2 group, filled by parseUfp2.
     */
    private String Ufp2_Ft = "N/A";
    private String Ufp2_Fs = "N/A";
    private String Ufp2_Fo = "N/A";
    private String Ufp2_Tt = "N/A";
    private String Ufp2_To = "N/A";
    private String Ufp2_Time = "N/A";
    private String Ufp2_CRC;

    /**
     * 自检状态码
     */
    private int Self_CheckState;

    /**
     * Reads the 4 hex characters at positions 6–9, converts them with unit16TO10_int, and parses
     * that text as an int. Unlike the other parsers there is no try/catch here. A string shorter
     * than 10 characters throws StringIndexOutOfBoundsException, and converted text that is not a
     * plain integer throws NumberFormatException; both reach the caller. On either failure
     * Self_CheckState keeps its previous value.
     */
    public void parseCheckState(String str){
        AppLog.d("WifiGridSelfTestBean,parseCheckState="+str);
        String Self_CheckState_Str = str.substring(6,10);
        Self_CheckState = Integer.parseInt(LocalUtils.unit16TO10_int(Self_CheckState_Str));
    }

    /**
     * Returns 0 until parseCheckState or the setter has run, because the int field has no
     * initializer.
     */
    public int getSelf_CheckState() {
        return Self_CheckState;
    }

    public void setSelf_CheckState(int self_CheckState) {
        Self_CheckState = self_CheckState;
    }

    /**
     * Fills the Ovp group from one reply. The first three values go through set1PointData after
     * hex conversion, while Tt and To keep the plain converted text. Fields are assigned in order
     * inside one try block, so a failure stops at the first field it cannot read. For example, a
     * 26-character reply sets Vt, Vs, Vo, Tt and To, then substring(26,30) throws. The exception
     * is logged and Ovp_Time keeps whatever it held before.
     */
    public void parseOvp1(String str){
        try {
            AppLog.d("parseOvp1="+str);
            Ovp_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Ovp_Vt="+Ovp_Vt);

            Ovp_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Ovp_Vs="+Ovp_Vs);

            Ovp_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Ovp_Vo="+Ovp_Vo);

            Ovp_Tt = LocalUtils.unit16TO10_int(str.substring(18,22));
            AppLog.d("Ovp_Tt="+Ovp_Tt);

            Ovp_To = LocalUtils.unit16TO10_int(str.substring(22,26));
            AppLog.d("Ovp_To="+Ovp_To);

            // Only the year is checked for the ffff marker. When it matches, Ovp_Time becomes
            // "N/A" and characters 30–39 are never read, so a 30-character reply is enough in that
            // case.
            String year = str.substring(26,30);
            if(year.equalsIgnoreCase("ffff")){
                Ovp_Time = "N/A";
            }else {
                // Otherwise each part is converted separately and joined as year.month.day, two
                // spaces, then hour:min:second. These slices need the reply to reach 40
                // characters; if it doesn't, the catch below runs and Ovp_Time is left unchanged.
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Ovp_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Ovp_Time="+Ovp_Time);
        }catch (Exception e){
            // Only the exception's toString is logged and the method returns normally. A caller
            // therefore cannot tell a partial update from a full one except by checking which
            // fields changed.
            AppLog.e(e.toString());
        }
    }

    /**
     * Same slicing, ffff check and failure handling as parseOvp1, writing the Ovp10 fields
     * instead.
     */
    public void parseOvp2(String str){
        try {
            AppLog.d("parseOvp2="+str);
            Ovp10_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Ovp10_Vt="+Ovp10_Vt);

            Ovp10_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Ovp10_Vs="+Ovp10_Vs);

            Ovp10_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Ovp10_Vo="+Ovp10_Vo);

            // Here Tt and To also go through set1PointData. Their text is therefore formatted like
            // the three values before them, not left as the plain converted number that parseOvp1
            // stores.
            Ovp10_Tt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(18,22)));
            AppLog.d("Ovp10_Tt="+Ovp10_Tt);

            Ovp10_To = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(22,26)));
            AppLog.d("Ovp10_To="+Ovp10_To);

            String year = str.substring(26,30);
            if(year.equalsIgnoreCase("ffff")){
                Ovp10_Time = "N/A";
            }else {
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Ovp10_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Ovp10_Time="+Ovp10_Time);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Mirrors parseOvp1 for the Uvp group. Tt and To stay as plain converted text.
     */
    public void parseUvp1(String str){
        try {
            AppLog.d("parseUvp1="+str);
            Uvp_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Uvp_Vt="+Uvp_Vt);

            Uvp_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Uvp_Vs="+Uvp_Vs);

            Uvp_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Uvp_Vo="+Uvp_Vo);

            Uvp_Tt = LocalUtils.unit16TO10_int(str.substring(18,22));
            AppLog.d("Uvp_Tt="+Uvp_Tt);

            Uvp_To = LocalUtils.unit16TO10_int(str.substring(22,26));
            AppLog.d("Uvp_To="+Uvp_To);

            // equalsIgnoreCase lets an upper- or lower-case ffff year both select "N/A".
            String year = str.substring(26,30);
            if(year.equalsIgnoreCase("ffff")){
                Uvp_Time = "N/A";
            }else {
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Uvp_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Uvp_Time="+Uvp_Time);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Mirrors parseUvp1 for the Uvp2 group, with the same partial-update behaviour when the reply
     * is short.
     */
    public void parseUvp2(String str){
        try {
            AppLog.d("parseUvp2="+str);
            Uvp2_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Uvp2_Vt="+Uvp2_Vt);

            Uvp2_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Uvp2_Vs="+Uvp2_Vs);

            Uvp2_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Uvp2_Vo="+Uvp2_Vo);

            Uvp2_Tt = LocalUtils.unit16TO10_int(str.substring(18,22));
            AppLog.d("Uvp2_Tt="+Uvp2_Tt);

            Uvp2_To = LocalUtils.unit16TO10_int(str.substring(22,26));
            AppLog.d("Uvp2_To="+Uvp2_To);

            String year = str.substring(26,30);
            if(year.equalsIgnoreCase("ffff")){
                Uvp2_Time = "N/A";
            }else {
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Uvp2_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Uvp2_Time="+Uvp2_Time);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same offsets as the voltage parsers, but the first three values go through
     * set2PointData rather than set1PointData. Tt and To stay as plain converted text.
     */
    public void parseOfp1(String str){
        try {
            AppLog.d("parseOfp1="+str);
            Ofp_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Ofp_Ft="+Ofp_Ft);

            Ofp_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Ofp_Fs="+Ofp_Fs);

            Ofp_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Ofp_Fo="+Ofp_Fo);

            Ofp_Tt = LocalUtils.unit16TO10_int(str.substring(18,22));
            AppLog.d("Ofp_Tt="+Ofp_Tt);

            Ofp_To = LocalUtils.unit16TO10_int(str.substring(22,26));
            AppLog.d("Ofp_To="+Ofp_To);

            // Upper-casing before a case-insensitive compare does not change which years match, so
            // this behaves like the lower-case check in the other parsers.
            String year = str.substring(26,30).toUpperCase();
            if(year.equalsIgnoreCase("FFFF")){
                Ofp_Time = "N/A";
            }else {
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Ofp_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Ofp_Time="+Ofp_Time);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Same as parseOfp1, writing the Ofp2 group.
     */
    public void parseOfp2(String str){
        try {
            AppLog.d("parseOfp2="+str);
            Ofp2_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Ofp2_Ft="+Ofp2_Ft);

            Ofp2_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Ofp2_Fs="+Ofp2_Fs);

            Ofp2_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Ofp2_Fo="+Ofp2_Fo);

            Ofp2_Tt = LocalUtils.unit16TO10_int(str.substring(18,22));
            AppLog.d("Ofp2_Tt="+Ofp2_Tt);

            Ofp2_To = LocalUtils.unit16TO10_int(str.substring(22,26));
            AppLog.d("Ofp2_To="+Ofp2_To);

            String year = str.substring(26,30);
            if(year.equalsIgnoreCase("ffff")){
                Ofp2_Time = "N/A";
            }else {
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Ofp2_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Ofp2_Time="+Ofp2_Time);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Same as parseOfp1, writing the Ufp group.
     */
    public void parseUfp1(String str){
        try {
            AppLog.d("parseUfp1="+str);
            Ufp_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Ufp_Ft="+Ufp_Ft);

            Ufp_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Ufp_Fs="+Ufp_Fs);

            Ufp_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Ufp_Fo="+Ufp_Fo);

            Ufp_Tt = LocalUtils.unit16TO10_int(str.substring(18,22));
            AppLog.d("Ufp_Tt="+Ufp_Tt);

            Ufp_To = LocalUtils.unit16TO10_int(str.substring(22,26));
            AppLog.d("Ufp_To="+Ufp_To);

            // The year takes four hex characters, while month through second take two each, so the
            // slices after 30 step by two.
            String year = str.substring(26,30);
            if(year.equalsIgnoreCase("ffff")){
                Ufp_Time = "N/A";
            }else {
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Ufp_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Ufp_Time="+Ufp_Time);
        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Same as parseOfp1, writing the Ufp2 group. This is the last of the eight reply parsers.
     */
    public void parseUfp2(String str){
        try {
            AppLog.d("parseUfp2="+str);
            Ufp2_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(6, 10)));
            AppLog.d("Ufp2_Ft="+Ufp2_Ft);

            Ufp2_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(10,14)));
            AppLog.d("Ufp2_Fs="+Ufp2_Fs);

            Ufp2_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(str.substring(14,18)));
            AppLog.d("Ufp2_Fo="+Ufp2_Fo);

            Ufp2_Tt = LocalUtils.unit16TO10_int(str.substring(18,22));
            AppLog.d("Ufp2_Tt="+Ufp2_Tt);

            Ufp2_To = LocalUtils.unit16TO10_int(str.substring(22,26));
            AppLog.d("Ufp2_To="+Ufp2_To);

            String year = str.substring(26,30);
            if(year.equalsIgnoreCase("ffff")){
                Ufp2_Time = "N/A";
            }else {
                String year_= LocalUtils.unit16TO10Add0(str.substring(26,30));
                String month_= LocalUtils.unit16TO10Add0(str.substring(30,32));
                String day= LocalUtils.unit16TO10Add0(str.substring(32,34));
                String hour= LocalUtils.unit16TO10Add0(str.substring(34,36));
                String min= LocalUtils.unit16TO10Add0(str.substring(36,38));
                String second= LocalUtils.unit16TO10Add0(str.substring(38,40));
                Ufp2_Time = year_+"."+month_+"."+day+"  "+hour+":"+min+":"+second;
            }
            AppLog.d("Ufp2_Time="+Ufp2_Time);

        }catch (Exception e){
            // As in the other parsers, any field assigned before the failure keeps its new value
            // and the rest keep their old ones.
            AppLog.e(e.toString());
        }
    }

    /**
     * Returns "N/A" until parseOvp1 reaches this field. After that it holds the set1PointData text
     * for characters 6–9.
     */
    public String getOvp_Vt() {
        return Ovp_Vt;
    }

    /**
     * A value set here is replaced the next time parseOvp1 gets far enough to reach this field.
     */
    public void setOvp_Vt(String ovp_Vt) {
        Ovp_Vt = ovp_Vt;
    }

    public String getOvp_Vs() {
        return Ovp_Vs;
    }

    public void setOvp_Vs(String ovp_Vs) {
        Ovp_Vs = ovp_Vs;
    }

    public String getOvp_Vo() {
        return Ovp_Vo;
    }

    public void setOvp_Vo(String ovp_Vo) {
        Ovp_Vo = ovp_Vo;
    }

    public String getOvp_Tt() {
        return Ovp_Tt;
    }

    public void setOvp_Tt(String ovp_Tt) {
        Ovp_Tt = ovp_Tt;
    }

    public String getOvp_To() {
        return Ovp_To;
    }

    public void setOvp_To(String ovp_To) {
        Ovp_To = ovp_To;
    }

    /**
     * Holds either "N/A" (the initial value or an ffff year) or the joined date and time text from
     * the last full parse. A parse that fails before this point leaves it unchanged.
     */
    public String getOvp_Time() {
        return Ovp_Time;
    }

    public void setOvp_Time(String ovp_Time) {
        Ovp_Time = ovp_Time;
    }

    /**
     * Null until setOvp_CRC is called, since no parse method writes this field.
     */
    public String getOvp_CRC() {
        return Ovp_CRC;
    }

    public void setOvp_CRC(String ovp_CRC) {
        Ovp_CRC = ovp_CRC;
    }

    public String getOvp10_Vt() {
        return Ovp10_Vt;
    }

    public void setOvp10_Vt(String ovp10_Vt) {
        Ovp10_Vt = ovp10_Vt;
    }

    public String getOvp10_Vs() {
        return Ovp10_Vs;
    }

    public void setOvp10_Vs(String ovp10_Vs) {
        Ovp10_Vs = ovp10_Vs;
    }

    public String getOvp10_Vo() {
        return Ovp10_Vo;
    }

    public void setOvp10_Vo(String ovp10_Vo) {
        Ovp10_Vo = ovp10_Vo;
    }

    /**
     * Unlike getOvp_Tt, this returns set1PointData text because parseOvp2 formats Tt that way.
     */
    public String getOvp10_Tt() {
        return Ovp10_Tt;
    }

    public void setOvp10_Tt(String ovp10_Tt) {
        Ovp10_Tt = ovp10_Tt;
    }

    /**
     * Formatted through set1PointData like Ovp10_Tt.
     */
    public String getOvp10_To() {
        return Ovp10_To;
    }

    public void setOvp10_To(String ovp10_To) {
        Ovp10_To = ovp10_To;
    }

    public String getOvp10_Time() {
        return Ovp10_Time;
    }

    public void setOvp10_Time(String ovp10_Time) {
        Ovp10_Time = ovp10_Time;
    }

    public String getOvp10_CRC() {
        return Ovp10_CRC;
    }

    public void setOvp10_CRC(String ovp10_CRC) {
        Ovp10_CRC = ovp10_CRC;
    }

    public String getUvp_Vt() {
        return Uvp_Vt;
    }

    public void setUvp_Vt(String uvp_Vt) {
        Uvp_Vt = uvp_Vt;
    }

    public String getUvp_Vs() {
        return Uvp_Vs;
    }

    public void setUvp_Vs(String uvp_Vs) {
        Uvp_Vs = uvp_Vs;
    }

    public String getUvp_Vo() {
        return Uvp_Vo;
    }

    public void setUvp_Vo(String uvp_Vo) {
        Uvp_Vo = uvp_Vo;
    }

    /**
     * Plain converted text from characters 18–21, not passed through set1PointData.
     */
    public String getUvp_Tt() {
        return Uvp_Tt;
    }

    public void setUvp_Tt(String uvp_Tt) {
        Uvp_Tt = uvp_Tt;
    }

    public String getUvp_To() {
        return Uvp_To;
    }

    public void setUvp_To(String uvp_To) {
        Uvp_To = uvp_To;
    }

    public String getUvp_Time() {
        return Uvp_Time;
    }

    public void setUvp_Time(String uvp_Time) {
        Uvp_Time = uvp_Time;
    }

    /**
     * Null until setUvp_CRC is called.
     */
    public String getUvp_CRC() {
        return Uvp_CRC;
    }

    public void setUvp_CRC(String uvp_CRC) {
        Uvp_CRC = uvp_CRC;
    }

    public String getUvp2_Vt() {
        return Uvp2_Vt;
    }

    public void setUvp2_Vt(String uvp2_Vt) {
        Uvp2_Vt = uvp2_Vt;
    }

    public String getUvp2_Vs() {
        return Uvp2_Vs;
    }

    public void setUvp2_Vs(String uvp2_Vs) {
        Uvp2_Vs = uvp2_Vs;
    }

    public String getUvp2_Vo() {
        return Uvp2_Vo;
    }

    public void setUvp2_Vo(String uvp2_Vo) {
        Uvp2_Vo = uvp2_Vo;
    }

    public String getUvp2_Tt() {
        return Uvp2_Tt;
    }

    public void setUvp2_Tt(String uvp2_Tt) {
        Uvp2_Tt = uvp2_Tt;
    }

    public String getUvp2_To() {
        return Uvp2_To;
    }

    public void setUvp2_To(String uvp2_To) {
        Uvp2_To = uvp2_To;
    }

    public String getUvp2_Time() {
        return Uvp2_Time;
    }

    public void setUvp2_Time(String uvp2_Time) {
        Uvp2_Time = uvp2_Time;
    }

    public String getUvp2_CRC() {
        return Uvp2_CRC;
    }

    public void setUvp2_CRC(String uvp2_CRC) {
        Uvp2_CRC = uvp2_CRC;
    }

    /**
     * Holds set2PointData text for characters 6–9 once parseOfp1 has run, otherwise "N/A".
     */
    public String getOfp_Ft() {
        return Ofp_Ft;
    }

    public void setOfp_Ft(String ofp_Ft) {
        Ofp_Ft = ofp_Ft;
    }

    public String getOfp_Fs() {
        return Ofp_Fs;
    }

    public void setOfp_Fs(String ofp_Fs) {
        Ofp_Fs = ofp_Fs;
    }

    public String getOfp_Fo() {
        return Ofp_Fo;
    }

    public void setOfp_Fo(String ofp_Fo) {
        Ofp_Fo = ofp_Fo;
    }

    /**
     * Plain converted text from characters 18–21, as parseOfp1 applies no point formatting to it.
     */
    public String getOfp_Tt() {
        return Ofp_Tt;
    }

    public void setOfp_Tt(String ofp_Tt) {
        Ofp_Tt = ofp_Tt;
    }

    public String getOfp_To() {
        return Ofp_To;
    }

    public void setOfp_To(String ofp_To) {
        Ofp_To = ofp_To;
    }

    public String getOfp_Time() {
        return Ofp_Time;
    }

    public void setOfp_Time(String ofp_Time) {
        Ofp_Time = ofp_Time;
    }

    /**
     * Null until setOfp_CRC is called; parseOfp1 never touches it.
     */
    public String getOfp_CRC() {
        return Ofp_CRC;
    }

    public void setOfp_CRC(String ofp_CRC) {
        Ofp_CRC = ofp_CRC;
    }

    public String getOfp2_Ft() {
        return Ofp2_Ft;
    }

    public void setOfp2_Ft(String ofp2_Ft) {
        Ofp2_Ft = ofp2_Ft;
    }

    public String getOfp2_Fs() {
        return Ofp2_Fs;
    }

    public void setOfp2_Fs(String ofp2_Fs) {
        Ofp2_Fs = ofp2_Fs;
    }

    public String getOfp2_Fo() {
        return Ofp2_Fo;
    }

    public void setOfp2_Fo(String ofp2_Fo) {
        Ofp2_Fo = ofp2_Fo;
    }

    public String getOfp2_Tt() {
        return Ofp2_Tt;
    }

    public void setOfp2_Tt(String ofp2_Tt) {
        Ofp2_Tt = ofp2_Tt;
    }

    public String getOfp2_To() {
        return Ofp2_To;
    }

    public void setOfp2_To(String ofp2_To) {
        Ofp2_To = ofp2_To;
    }

    public String getOfp2_Time() {
        return Ofp2_Time;
    }

    public void setOfp2_Time(String ofp2_Time) {
        Ofp2_Time = ofp2_Time;
    }

    /**
     * Null until setOfp2_CRC is called.
     */
    public String getOfp2_CRC() {
        return Ofp2_CRC;
    }

    public void setOfp2_CRC(String ofp2_CRC) {
        Ofp2_CRC = ofp2_CRC;
    }

    public String getUfp_Ft() {
        return Ufp_Ft;
    }

    public void setUfp_Ft(String ufp_Ft) {
        Ufp_Ft = ufp_Ft;
    }

    public String getUfp_Fs() {
        return Ufp_Fs;
    }

    public void setUfp_Fs(String ufp_Fs) {
        Ufp_Fs = ufp_Fs;
    }

    public String getUfp_Fo() {
        return Ufp_Fo;
    }

    public void setUfp_Fo(String ufp_Fo) {
        Ufp_Fo = ufp_Fo;
    }

    /**
     * Plain converted text, the same as Ofp_Tt.
     */
    public String getUfp_Tt() {
        return Ufp_Tt;
    }

    public void setUfp_Tt(String ufp_Tt) {
        Ufp_Tt = ufp_Tt;
    }

    public String getUfp_To() {
        return Ufp_To;
    }

    public void setUfp_To(String ufp_To) {
        Ufp_To = ufp_To;
    }

    public String getUfp_Time() {
        return Ufp_Time;
    }

    public void setUfp_Time(String ufp_Time) {
        Ufp_Time = ufp_Time;
    }

    /**
     * Null until setUfp_CRC is called.
     */
    public String getUfp_CRC() {
        return Ufp_CRC;
    }

    public void setUfp_CRC(String ufp_CRC) {
        Ufp_CRC = ufp_CRC;
    }

    public String getUfp2_Ft() {
        return Ufp2_Ft;
    }

    public void setUfp2_Ft(String ufp2_Ft) {
        Ufp2_Ft = ufp2_Ft;
    }

    public String getUfp2_Fs() {
        return Ufp2_Fs;
    }

    public void setUfp2_Fs(String ufp2_Fs) {
        Ufp2_Fs = ufp2_Fs;
    }

    public String getUfp2_Fo() {
        return Ufp2_Fo;
    }

    public void setUfp2_Fo(String ufp2_Fo) {
        Ufp2_Fo = ufp2_Fo;
    }

    public String getUfp2_Tt() {
        return Ufp2_Tt;
    }

    public void setUfp2_Tt(String ufp2_Tt) {
        Ufp2_Tt = ufp2_Tt;
    }

    public String getUfp2_To() {
        return Ufp2_To;
    }

    public void setUfp2_To(String ufp2_To) {
        Ufp2_To = ufp2_To;
    }

    /**
     * Either "N/A" or the date text built by parseUfp2. It is unchanged when the reply ends before
     * character 40 and the year is not ffff.
     */
    public String getUfp2_Time() {
        return Ufp2_Time;
    }

    public void setUfp2_Time(String ufp2_Time) {
        Ufp2_Time = ufp2_Time;
    }

    /**
     * Null until setUfp2_CRC is called, since parseUfp2 never writes it.
     */
    public String getUfp2_CRC() {
        return Ufp2_CRC;
    }

    /**
     * This setter is the only way this field gets a value.
     */
    public void setUfp2_CRC(String ufp2_CRC) {
        Ufp2_CRC = ufp2_CRC;
    }
}
