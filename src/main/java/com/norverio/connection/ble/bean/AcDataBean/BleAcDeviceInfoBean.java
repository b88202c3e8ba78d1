/*
 * Decodes hex frame strings from a device into display strings held in one shared object, each
 * parser slicing fields at fixed character offsets for the getters to return. Basic information
 * arrives as one long frame through setDeviceInfoBean, or as two frames through setACBasicInfo
 * with isFirst true and then false; setACBasicInfo3 fills the module fields and setBMSInfo1 to
 * setBMSInfo4 each fill one battery slot. Every parser except setBatteryCapacity catches
 * exceptions, so a short frame keeps the fields assigned before the failing slice and leaves the
 * rest unchanged. Energy, power, run status and the batteryVolt to batteryCap fields change only
 * through setters.
 */
package com.norverio.connection.ble.bean.AcDataBean;

import android.text.TextUtils;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;

import java.io.Serializable;

/**
 * Every field is a String, so the whole parsed state serializes with the object. One instance
 * collects results from several frames, so a field written by more than one parser, such as SN_MOD
 * or MOD_Version, holds the value from whichever parser ran last.
 */
public class BleAcDeviceInfoBean implements Serializable{
    /**
     * 基础信息
     */
    //设备类型
    private String DeviceType ;
    //子类型
    private String subType;
    //通讯协议版本
    private String CommProVersion;
    //    设备序列号
    private String SN;
    //    产品型号
    private String PC;
    /**
     * PF is never parsed here; it changes only through setPF.
     */
    private String PF;
    //    DSP 软件版本
    private String DV;
    //    主控板软件版本
    private String MCV;
    //    SCV 版本
    private String SCV;
    //    显示板硬件版本
    private String DispHWVersion;
    //    控制板硬件版本
    private String CtrlHWVersion;
    //    功率板硬件版本
    private String PowerHWVersion;
    //    从机数量
    private String slaveNumber;
    //    波特率
    private String BaudRate;
    //通讯模块序列号
    private String SN_MOD;
    //    MOD_Version
    private String MOD_Version;
    //    MOD_HWVersion
    private String MOD_HWVersion;

    //总发电量
    private String TotalEnergy;
    //   当前功率
    private String currentPower;
    //    今日发电量
    private String TodayEnergy;
    //运行状态
    private String runStatus;
    /**
     * BMS1 and BMS2 fields start as empty strings while BMS3 and BMS4 fields start null, so before
     * their parser runs the slot 1 and 2 getters return "" and the slot 3 and 4 getters return
     * null.
     */
    String BMS1_type ="";
    String BMS1_SN ="";
    String BMS1_software_Version ="";
    String BMS1_hardware_Version ="";
    String BAT1_type ="";
    String BAT1_SN ="";
    String BMS2_type ="";
    String BMS2_SN ="";
    String BMS2_software_Version ="";
    String BMS2_hardware_Version ="";
    String BAT2_type ="";
    String BAT2_SN ="";
    String BMS3_type;
    String BMS3_SN;
    String BMS3_software_Version;
    String BMS3_hardware_Version;
    String BAT3_type;
    String BAT3_SN;
    String BMS4_type;
    String BMS4_SN;
    String BMS4_software_Version;
    String BMS4_hardware_Version;
    String BAT4_type;
    String BAT4_SN;
   private String batteryVolt;
   private String batteryAc;
   private String batteryW;
   private String batteryType;
   private String batteryCap;
    //    已连接设备类型
    private String ConnectType;
    /**
     * Stores the raw helper result from setBatNum, which may be "N/A"; getBatNum hides empty and
     * "N/A" values behind a default.
     */
    private String  batNum;

    /**
     * Public entry for single-frame basic info; with is14 true only the header fields up to SN are
     * parsed, and every later field keeps its previous value.
     */
    public   void  setDeviceInfoBean(boolean is14,String  basicInfo){
        setBasicInfo(is14,basicInfo);

    }
    /**
     * Slices the frame at fixed character offsets: length 4-6 (logged only), DeviceType 6-10,
     * subType 10-14, protocol version 14-18 and SN 18-58. Unless is14 is set, it then reads PC at
     * 58-98, the version and board fields in four-character slices up to 122, slave count and baud
     * rate in two-character slices up to 126, and the module fields up to 254. A frame needs at
     * least 254 characters for every field to be set.
     */
    private void setBasicInfo(boolean is14,String basicInfo) {
        try{
            AppLog.d("basicInfo="+basicInfo);
            String LengthStr = basicInfo.substring(4, 6);
            AppLog.d("infoLength="+LengthStr);
            AppLog.d("length="+LocalUtils.unit16TO10_int(LengthStr));//长度

//16进制的设备类型
            String DeviceTypeStr = basicInfo.substring(6, 10);
            // DeviceType keeps the four raw characters without conversion, so unlike subType it
            // stays in its hex text form.
            DeviceType =DeviceTypeStr ;
            AppLog.d("DeviceType="+DeviceType);

//子类型
            String subTypeStr = basicInfo.substring(10, 14);
            subType =  LocalUtils.unit16TO10_int(subTypeStr);
            AppLog.d("subType="+subType);

//           通讯协议版本
            String CommProVersionStr = basicInfo.substring(14, 18);
            String decimalStr = LocalUtils.unit16TO10_int(CommProVersionStr);

            // The protocol version gets an "STV" prefix on top of the set3PointData formatting.
            CommProVersion="STV"+LocalUtils.set3PointData(decimalStr);
            AppLog.d("CommProVersion="+CommProVersion);

//            SN
            String SNStr = basicInfo.substring(18, 58);
            // SN takes a 40-character slice decoded by convertHexToString; PC and SN_MOD are
            // decoded the same way.
            SN= LocalUtils.convertHexToString(SNStr) ;
            AppLog.d("SN="+SN);
            AppLog.d("snCode="+SNStr);

            // Returning here leaves PC and every later field untouched, which on a fresh object
            // means null.
            if (is14){
                return;
            }

//            PC
            String PCStr = basicInfo.substring(58, 98);

            PC= LocalUtils.convertHexToString(PCStr) ;
            AppLog.d("PC="+PC);
            AppLog.d("pcCode="+PCStr);


            //            DSP软件版本号 /1000
            String DVStr = basicInfo.substring(98, 102);
            String  decimalDV = LocalUtils.unit16TO10_int(DVStr);

            DV="V"+LocalUtils.set3PointData(decimalDV);
            AppLog.d("DV1="+decimalDV);
            AppLog.d("DV="+LocalUtils.unit16TO10_int(decimalDV));


//                主控板软件版本/1000
            String MCVStr = basicInfo.substring(102, 106);
            AppLog.d("MCV1="+MCVStr);
            // MCV gets no "V" prefix on this path while DV and SCV do; the second frame of
            // setACBasicInfo does prefix MCV, so its display form depends on which parser filled
            // it.
            MCV=LocalUtils.set3PointData(LocalUtils.unit16TO10_int(MCVStr));
            AppLog.d("主控板软件版本MCV="+MCV);

//                SCV版本
            String SCVStr = basicInfo.substring(106, 110);
            AppLog.d("SCV1="+SCVStr);
            SCV="V"+LocalUtils.set3PointData(LocalUtils.unit16TO10_int(SCVStr));
            AppLog.d("从控板软件版本SCV="+SCV);

//                显示板硬件版本号
            String DispHWVersionStr = basicInfo.substring(110, 114);
            DispHWVersion= LocalUtils.unit16TO10_int( DispHWVersionStr) ;
            AppLog.d("DispHWVersion1="+DispHWVersionStr);
            AppLog.d("DispHWVersion="+LocalUtils.unit16TO10_int( DispHWVersionStr));


//              控制板硬件版本号
            String CtrlHWVersionStr = basicInfo.substring(114, 118);
            CtrlHWVersion= LocalUtils.unit16TO10_int( CtrlHWVersionStr) ;
            AppLog.d("CtrlHWVersion1="+CtrlHWVersionStr);
            AppLog.d("CtrlHWVersion="+LocalUtils.unit16TO10_int( CtrlHWVersionStr));

//               功率板硬件版本号
            String PowerHWVersionStr = basicInfo.substring(118, 122);
            PowerHWVersion= LocalUtils.unit16TO10_int( PowerHWVersionStr) ;
            AppLog.d("PowerHWVersion1="+PowerHWVersionStr);
            AppLog.d("PowerHWVersion="+LocalUtils.unit16TO10_int( PowerHWVersionStr));


//           从机数量
            String slaveNumberStr = basicInfo.substring(122,124 );
            // Slave count and baud rate are single two-character slices, unlike the four-character
            // version fields around them.
            slaveNumber= LocalUtils.unit16TO10_int( slaveNumberStr) ;
            AppLog.d("slaveNumber1="+slaveNumberStr);
            AppLog.d("slaveNumber="+slaveNumber);


//           波特率
            String BaudRateStr = basicInfo.substring(124,126 );
            BaudRate= LocalUtils.unit16TO10_int( BaudRateStr) ;
            AppLog.d("BaudRate1="+BaudRateStr);
            AppLog.d("BaudRate="+BaudRate);


//           CCID
            String CCIDStr = basicInfo.substring(126,166 );

            // CCID is only logged, yet its slice at 126-166 must still exist; a frame ending
            // before 166 throws here and skips SN_MOD and the module versions.
            AppLog.d("CCID="+CCIDStr);

//            SN_MOD
            String sN_MODStr = basicInfo.substring(166,206 );

            SN_MOD= LocalUtils.convertHexToString(sN_MODStr);
            AppLog.d("sN_MOD="+sN_MODStr);
            AppLog.d("SN_MOD="+SN_MOD);


            // PC_MOD is logged but not stored; SN_MOD is the only module identifier kept.
            String PC_MOD = basicInfo.substring(206,246 );
            AppLog.d("PC_MOD="+PC_MOD);


//            MOD_Version---字符串 除以1000
            String MOD_VersionStr = basicInfo.substring(246,250 );
            String	 decimalMOD = LocalUtils.unit16TO10_int(MOD_VersionStr);

            // MOD_Version gets "V" here without the "0" or "N/A" check that setACBasicInfo3
            // applies.
            MOD_Version="V"+LocalUtils.set3PointData(decimalMOD);
            AppLog.d("MOD_Version1="+decimalMOD);
            AppLog.d("MOD_Version="+MOD_Version);


//            MOD_HWVersion---字符串 除以1000
            String MOD_HWVersionStr = basicInfo.substring(250,254 );
            String	  decimalHW = LocalUtils.unit16TO10_int(MOD_HWVersionStr);
            // MOD_HWVersion has no prefix on either parsing path.
            MOD_HWVersion=LocalUtils.set3PointData(decimalHW);

            AppLog.d("MOD_HWVersion1="+decimalHW);
            AppLog.d("MOD_HWVersion="+MOD_HWVersion);

        }catch (Exception e){
            // The exception is only printed and logged, so no error reaches the caller, and fields
            // assigned before the failing slice keep their new values.
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    /**
     * Two-frame variant of basic info: with isFirst true it parses the same header as
     * setBasicInfo, and with isFirst false it parses PC through the power-board version from a
     * second frame. The second frame restarts its fields at offset 6, so each sits 52 characters
     * earlier than in the single frame; for example DV moves from 98-102 to 46-50. The two
     * branches write disjoint fields, so the frames can be applied in either order.
     */
    public void setACBasicInfo(String data,boolean isFirst) {
        try{
            if (isFirst){
                AppLog.d("basicInfo="+data);
                String LengthStr = data.substring(4, 6);
                AppLog.d("infoLength="+LengthStr);
                AppLog.d("length="+LocalUtils.unit16TO10_int(LengthStr));//长度
//16进制的设备类型
                String DeviceTypeStr = data.substring(6, 10);
                DeviceType =DeviceTypeStr ;
                AppLog.d("DeviceType="+DeviceType);

//子类型
                String subTypeStr = data.substring(10, 14);
                subType =  LocalUtils.unit16TO10_int(subTypeStr);
                AppLog.d("subType="+subType);

//           通讯协议版本
                String CommProVersionStr = data.substring(14, 18);
                String decimalStr = LocalUtils.unit16TO10_int(CommProVersionStr);

                CommProVersion="STV"+LocalUtils.set3PointData(decimalStr);
                AppLog.d("CommProVersion="+CommProVersion);

//            SN
                String SNStr = data.substring(18, 58);
                SN= LocalUtils.convertHexToString(SNStr) ;
                AppLog.d("SN="+SN);
                AppLog.d("snCode="+SNStr);

                // ConnectType is taken from WiFiManager only when it reports a non-empty name;
                // otherwise ConnectType keeps its previous value. Either way the first-frame
                // branch ends after SN.
                if (!WiFiManager.getConnectedDeveceTypeName().isEmpty()){
                    String deviceTypeName = WiFiManager.getConnectedDeveceTypeName();
                    ConnectType=deviceTypeName;
                    return;
                }
                AppLog.d("ConnectType="+ConnectType);

                return;
            }else{


                // The second frame's length field is only logged.
                String  LengthStr2 = data.substring(4, 6);
                AppLog.d("length_second="+LocalUtils.unit16TO10_int(LengthStr2));
//            PC
                String PCStr = data.substring(6, 46);

                PC= LocalUtils.convertHexToString(PCStr) ;
                AppLog.d("PC="+PC);
                AppLog.d("pcCode="+PCStr);


                //            DSP软件版本号 /1000
                String DVStr = data.substring(46, 50);
                String  decimalDV = LocalUtils.unit16TO10_int(DVStr);

                DV="V"+LocalUtils.set3PointData(decimalDV);
                AppLog.d("DV1="+decimalDV);
                AppLog.d("DV="+LocalUtils.unit16TO10_int(decimalDV));


//               主控板软件版本
                String MCVStr = data.substring(50, 54);
                MCV=LocalUtils.unit16TO10_int(MCVStr);
                AppLog.d("MCV1="+MCVStr);
                AppLog.d("MCV="+LocalUtils.unit16TO10_int(MCVStr));

                //在这里兼容处理主控版本号为FFFF或者为0000的情况
                String STV="FFFF";
                String STV2="0000";
                if (MCVStr.toUpperCase().equals(STV)||MCVStr.equals(STV2)){
                    MCV="N/A";
                }else{
                    // Otherwise the converted string is split before its last three characters: a
                    // helper result of "1023" gives "V1.023" and "500" gives "V.500". A result
                    // shorter than three characters makes substring throw, which the catch turns
                    // into the error toast, and the rest of the frame is skipped.
                    String STV3=MCV.substring(0,MCV.length()-3);
                    String STV4=MCV.substring(MCV.length()-3,MCV.length());
                    MCV="V"+STV3+"."+STV4;
                }


//                SCV版本
                String SCVStr = data.substring(54, 58);
                String decimalSCV = LocalUtils.unit16TO10_int(SCVStr);
                // SCV gets its "V" before the split, so a converted "1023" becomes "V1023" and
                // then "V1.023".
                SCV="V"+decimalSCV;
                //在这里兼容处理从控版本号为FFFF或者为0000的情况
                if (SCVStr.toUpperCase().equals(STV)||SCVStr.equals(STV2)){
                    SCV="N/A";
                }else{
                    SCV=SCV.substring(0,SCV.length()-3)+"."+SCV.substring(SCV.length()-3,SCV.length());
                }


                AppLog.d("SCV1="+SCVStr);
                AppLog.d("SCV="+LocalUtils.unit16TO10_int(SCVStr));

//                显示板硬件版本号
                String DispHWVersionStr = data.substring(58, 62);
                DispHWVersion= LocalUtils.unit16TO10_int( DispHWVersionStr) ;
                AppLog.d("DispHWVersion1="+DispHWVersionStr);
                AppLog.d("DispHWVersion="+LocalUtils.unit16TO10_int( DispHWVersionStr));


//              控制板硬件版本号
                String CtrlHWVersionStr = data.substring(62, 66);
                CtrlHWVersion= LocalUtils.unit16TO10_int( CtrlHWVersionStr) ;
                AppLog.d("CtrlHWVersion1="+CtrlHWVersionStr);
                AppLog.d("CtrlHWVersion="+LocalUtils.unit16TO10_int( CtrlHWVersionStr));

//               功率板硬件版本号
                String PowerHWVersionStr = data.substring(66, 70);
                PowerHWVersion= LocalUtils.unit16TO10_int( PowerHWVersionStr) ;
                AppLog.d("PowerHWVersion1="+PowerHWVersionStr);
                AppLog.d("PowerHWVersion="+LocalUtils.unit16TO10_int( PowerHWVersionStr));
                return;

            }


        }catch (Exception e){
            e.printStackTrace();
            // Unlike setBasicInfo, a failure here shows a short "error" toast; fields set before
            // the failing slice stay set.
            ToastUtils.showShort("error");
        }
    }


    /**
     * Parses the module frame: SN_MOD from 6-46, an identifier at 46-78 that is only logged, then
     * MOD_Version at 86-90 and MOD_HWVersion at 90-94. Characters 78-86 are not read, and the
     * frame needs 94 characters for both versions to be set.
     */
    public void setACBasicInfo3(String data) {
        try{
            String SN_MODStr = data.substring(6,46 );
            SN_MOD= LocalUtils.convertHexToString(SN_MODStr);
            AppLog.d("SN_MOD="+SN_MOD);
            String PC_MOD = data.substring(46,78 );
            AppLog.d("PC_SN="+LocalUtils.convertHexToString(PC_MOD));
            String MOD_VersionStr = data.substring(86,90 );

            String mod_version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(MOD_VersionStr));

            // A formatted version of "0" or "N/A" is shown as "N/A", and any other gets a "V"
            // prefix; either way this overwrites whatever setBasicInfo stored.
            if (mod_version.equals("0") ||mod_version.equals("N/A")){
                MOD_Version ="N/A";

            }else{
                MOD_Version="V"+mod_version;

            }



            AppLog.d("MOD_Version="+MOD_Version);
            String MOD_HWVersionStr = data.substring(90,94 );


            // MOD_HWVersion skips both the "0" check and the prefix, so it keeps exactly what
            // set3PointData returns.
            String  mod_hidden = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(MOD_HWVersionStr));
            MOD_HWVersion=mod_hidden;
            AppLog.d("MOD_HWVersion="+MOD_HWVersion);


        }catch (Exception e){
            // Failures are only logged, with no stack trace or toast.
            AppLog.d(e.toString());

        }
    }

    /**
     * Reads the capacity from characters 6-10 and appends " Ah" unless the helper returns "N/A";
     * for example a result of "100" is stored as "100 Ah". There is no try here, so a null string
     * or one shorter than 10 characters throws to the caller.
     */
    public void setBatteryCapacity(String substring) {
        String s = LocalUtils.unit16TO10_int(substring.substring(6, 10));
        if (!"N/A".equals(s)){
            batteryCapacity=LocalUtils.unit16TO10_int(substring.substring(6, 10))+" Ah";
        }else{
            batteryCapacity=LocalUtils.unit16TO10_int(substring.substring(6, 10));
        }


    }
    /**
     * Written only by setBatteryCapacity, so it is null until that parser runs.
     */
    private String  batteryCapacity;
    public  String  getBatteryCapacity(){
        return  batteryCapacity;
    }

    public void setBatNum(String bat_num_16) {
        try{
            // The count is read from characters 8-10, leaving 6-8 unread.
            String substring = bat_num_16.substring(8, 10);
           batNum=LocalUtils.unit16TO10_int(substring);
        }catch (Exception e){
            AppLog.e(e.toString());
        }

    }
    /**
     * Returns batNum only when it is not null, not empty and not "N/A"; every other case yields
     * "1", so callers always get a non-empty string.
     */
    public  String  getBatNum(){
        if (!TextUtils.isEmpty(batNum)){
            if (!"N/A".equals(batNum)){
                return  batNum;
            }
            return "1";
        }else{
            return "1";
        }

    }
    /**
     * Slot layout shared by all four setBMSInfo methods: BMS type 6-10, BMS serial 10-42 decoded
     * as text, software and hardware versions at 42-46 and 46-50 through set3PointData, battery
     * type 50-54 and battery serial 54-86. The frame needs 86 characters; a shorter one sets the
     * fields before the failing slice and leaves the rest unchanged.
     */
    public    void  setBMSInfo1(String data) {
        try{
            //电池控制板型号 BMS1
            BMS1_type = LocalUtils.unit16TO10_int(data.substring(6, 10));
            AppLog.d("BMS1_type="+BMS1_type);

            //电池控制板序列号 BMS1
            BMS1_SN = LocalUtils.convertHexToString(data.substring(10, 42)) ;
            AppLog.d("BMS1_SN="+BMS1_SN);

            BMS1_software_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));
            AppLog.d("BMS1_software_Version="+BMS1_software_Version);

            BMS1_hardware_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(46, 50)));
            AppLog.d("BMS1_hardware_Version="+BMS1_hardware_Version);

            //电池型号
            BAT1_type = LocalUtils.unit16TO10_int(data.substring(50, 54));
            AppLog.d("BAT1_type="+BAT1_type);

            //电池序列号
            BAT1_SN = LocalUtils.convertHexToString(data.substring(54, 86)) ;
            AppLog.d("BAT1_SN="+BAT1_SN);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }


    /**
     * Same slot layout as setBMSInfo1, but it writes slot 2 and logs only on failure.
     */
    public    void  setBMSInfo2(String data) {
        try{
            //电池控制板型号 BMS2
            BMS2_type = LocalUtils.unit16TO10_int(data.substring(6, 10));

            //电池控制板序列号 BMS2
            BMS2_SN = LocalUtils.convertHexToString(data.substring(10, 42)) ;

            BMS2_software_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));

            BMS2_hardware_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(46, 50)));

            //电池型号
            BAT2_type = LocalUtils.unit16TO10_int(data.substring(50, 54));

            //电池序列号
            BAT2_SN = LocalUtils.convertHexToString(data.substring(54, 86)) ;

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }public    void  setBMSInfo3(String data) {
        // Slot 3 follows the same layout; its fields start null, so a failure at the first slice
        // leaves every slot-3 getter returning null.
        try{
            //电池控制板型号 BMS3
            BMS3_type = LocalUtils.unit16TO10_int(data.substring(6, 10));

            //电池控制板序列号 BMS3
            BMS3_SN = LocalUtils.convertHexToString(data.substring(10, 42)) ;

            BMS3_software_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));

            BMS3_hardware_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(46, 50)));

            //电池型号
            BAT3_type = LocalUtils.unit16TO10_int(data.substring(50, 54));

            //电池序列号
            BAT3_SN = LocalUtils.convertHexToString(data.substring(54, 86)) ;

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }
    /**
     * Slot 4 uses the same layout and, like slot 1, logs each decoded value.
     */
    public    void  setBMSInfo4(String data) {
        try{
            //电池控制板型号 BMS4
            BMS4_type = LocalUtils.unit16TO10_int(data.substring(6, 10));
            AppLog.d("BMS4_type="+BMS4_type);

            //电池控制板序列号 BMS4
            BMS4_SN = LocalUtils.convertHexToString(data.substring(10, 42)) ;
            AppLog.d("BMS4_SN="+BMS4_SN);

            BMS4_software_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));
            AppLog.d("BMS4_software_Version="+BMS4_software_Version);

            BMS4_hardware_Version= LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(46, 50)));
            AppLog.d("BMS4_hardware_Version="+BMS4_hardware_Version);

            //电池型号
            BAT4_type = LocalUtils.unit16TO10_int(data.substring(50, 54));
            AppLog.d("BAT4_type="+BAT4_type);

            //电池序列号
            BAT4_SN = LocalUtils.convertHexToString(data.substring(54, 86)) ;
            AppLog.d("BAT4_SN="+BAT4_SN);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }
    public String getBaudRate() {
        return BaudRate;
    }

    public void setBaudRate(String baudRate) {
        BaudRate = baudRate;
    }

    public String getSlaveNumber() {
        return slaveNumber;
    }

    public void setSlaveNumber(String slaveNumber) {
        this.slaveNumber = slaveNumber;
    }

    /**
     * Null until the first frame of setACBasicInfo finds a non-empty name or setConnectType runs.
     */
    public String getConnectType() {
        return ConnectType;
    }

    public void setConnectType(String connectType) {
        ConnectType = connectType;
    }

    /**
     * Returns the raw four-character slice, not a converted number.
     */
    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    /**
     * The format differs by source: setBasicInfo stores the value with no prefix, while
     * setACBasicInfo stores "V"-prefixed text or "N/A".
     */
    public String getMCV() {
        return MCV;
    }

    public void setMCV(String MCV) {
        this.MCV = MCV;
    }

    public String getSCV() {
        return SCV;
    }

    public void setSCV(String SCV) {
        this.SCV = SCV;
    }

    /**
     * TotalEnergy, currentPower, TodayEnergy and runStatus are never parsed in this class, so
     * these getters return only what the setters stored.
     */
    public String getTotalEnergy() {
        return TotalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        TotalEnergy = totalEnergy;
    }

    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    public String getTodayEnergy() {
        return TodayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        TodayEnergy = todayEnergy;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public String getDispHWVersion() {
        return DispHWVersion;
    }

    public void setDispHWVersion(String dispHWVersion) {
        DispHWVersion = dispHWVersion;
    }

    public String getCtrlHWVersion() {
        return CtrlHWVersion;
    }

    public void setCtrlHWVersion(String ctrlHWVersion) {
        CtrlHWVersion = ctrlHWVersion;
    }

    public String getPowerHWVersion() {
        return PowerHWVersion;
    }

    public void setPowerHWVersion(String powerHWVersion) {
        PowerHWVersion = powerHWVersion;
    }

    public String getBatteryVolt() {
        return batteryVolt;
    }

    public void setBatteryVolt(String batteryVolt) {
        this.batteryVolt = batteryVolt;
    }

    public String getBatteryAc() {
        return batteryAc;
    }

    public void setBatteryAc(String batteryAc) {
        this.batteryAc = batteryAc;
    }

    public String getBatteryW() {
        return batteryW;
    }

    public void setBatteryW(String batteryW) {
        this.batteryW = batteryW;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getBatteryCap() {
        return batteryCap;
    }

    public void setBatteryCap(String batteryCap) {
        this.batteryCap = batteryCap;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }

    public String getDV() {
        return DV;
    }

    public void setDV(String DV) {
        this.DV = DV;
    }

    /**
     * Holds the value from whichever of setBasicInfo or setACBasicInfo3 ran last.
     */
    public String getSN_MOD() {
        return SN_MOD;
    }

    public void setSN_MOD(String SN_MOD) {
        this.SN_MOD = SN_MOD;
    }



    public String getCommProVersion() {
        return CommProVersion;
    }

    public void setCommProVersion(String commProVersion) {
        CommProVersion = commProVersion;
    }

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    /**
     * When set by setBasicInfo this is always "V"-prefixed; when set by setACBasicInfo3 it may be
     * "N/A".
     */
    public String getMOD_Version() {
        return MOD_Version;
    }

    public void setMOD_Version(String MOD_Version) {
        this.MOD_Version = MOD_Version;
    }

    public String getMOD_HWVersion() {
        return MOD_HWVersion;
    }

    public void setMOD_HWVersion(String MOD_HWVersion) {
        this.MOD_HWVersion = MOD_HWVersion;
    }

    /**
     * Returns an empty string, not null, before setBMSInfo1 runs.
     */
    public String getBMS1_type() {
        return BMS1_type;
    }

    public void setBMS1_type(String BMS1_type) {
        this.BMS1_type = BMS1_type;
    }

    public String getBMS1_SN() {
        return BMS1_SN;
    }

    public void setBMS1_SN(String BMS1_SN) {
        this.BMS1_SN = BMS1_SN;
    }

    public String getBMS1_software_Version() {
        return BMS1_software_Version;
    }

    public void setBMS1_software_Version(String BMS1_software_Version) {
        this.BMS1_software_Version = BMS1_software_Version;
    }

    public String getBMS1_hardware_Version() {
        return BMS1_hardware_Version;
    }

    public void setBMS1_hardware_Version(String BMS1_hardware_Version) {
        this.BMS1_hardware_Version = BMS1_hardware_Version;
    }

    public String getBAT1_type() {
        return BAT1_type;
    }

    public void setBAT1_type(String BAT1_type) {
        this.BAT1_type = BAT1_type;
    }

    public String getBAT1_SN() {
        return BAT1_SN;
    }

    public void setBAT1_SN(String BAT1_SN) {
        this.BAT1_SN = BAT1_SN;
    }

    public String getBMS2_type() {
        return BMS2_type;
    }

    public void setBMS2_type(String BMS2_type) {
        this.BMS2_type = BMS2_type;
    }

    public String getBMS2_SN() {
        return BMS2_SN;
    }

    public void setBMS2_SN(String BMS2_SN) {
        this.BMS2_SN = BMS2_SN;
    }

    public String getBMS2_software_Version() {
        return BMS2_software_Version;
    }

    public void setBMS2_software_Version(String BMS2_software_Version) {
        this.BMS2_software_Version = BMS2_software_Version;
    }

    public String getBMS2_hardware_Version() {
        return BMS2_hardware_Version;
    }

    public void setBMS2_hardware_Version(String BMS2_hardware_Version) {
        this.BMS2_hardware_Version = BMS2_hardware_Version;
    }

    public String getBAT2_type() {
        return BAT2_type;
    }

    public void setBAT2_type(String BAT2_type) {
        this.BAT2_type = BAT2_type;
    }

    public String getBAT2_SN() {
        return BAT2_SN;
    }

    public void setBAT2_SN(String BAT2_SN) {
        this.BAT2_SN = BAT2_SN;
    }

    /**
     * Returns null before setBMSInfo3 runs, unlike the slot 1 and 2 getters.
     */
    public String getBMS3_type() {
        return BMS3_type;
    }

    public void setBMS3_type(String BMS3_type) {
        this.BMS3_type = BMS3_type;
    }

    public String getBMS3_SN() {
        return BMS3_SN;
    }

    public void setBMS3_SN(String BMS3_SN) {
        this.BMS3_SN = BMS3_SN;
    }

    public String getBMS3_software_Version() {
        return BMS3_software_Version;
    }

    public void setBMS3_software_Version(String BMS3_software_Version) {
        this.BMS3_software_Version = BMS3_software_Version;
    }

    public String getBMS3_hardware_Version() {
        return BMS3_hardware_Version;
    }

    public void setBMS3_hardware_Version(String BMS3_hardware_Version) {
        this.BMS3_hardware_Version = BMS3_hardware_Version;
    }

    public String getBAT3_type() {
        return BAT3_type;
    }

    public void setBAT3_type(String BAT3_type) {
        this.BAT3_type = BAT3_type;
    }

    public String getBAT3_SN() {
        return BAT3_SN;
    }

    public void setBAT3_SN(String BAT3_SN) {
        this.BAT3_SN = BAT3_SN;
    }

    public String getBMS4_type() {
        return BMS4_type;
    }

    public void setBMS4_type(String BMS4_type) {
        this.BMS4_type = BMS4_type;
    }

    public String getBMS4_SN() {
        return BMS4_SN;
    }

    public void setBMS4_SN(String BMS4_SN) {
        this.BMS4_SN = BMS4_SN;
    }

    public String getBMS4_software_Version() {
        return BMS4_software_Version;
    }

    public void setBMS4_software_Version(String BMS4_software_Version) {
        this.BMS4_software_Version = BMS4_software_Version;
    }

    public String getBMS4_hardware_Version() {
        return BMS4_hardware_Version;
    }

    public void setBMS4_hardware_Version(String BMS4_hardware_Version) {
        this.BMS4_hardware_Version = BMS4_hardware_Version;
    }

    public String getBAT4_type() {
        return BAT4_type;
    }

    public void setBAT4_type(String BAT4_type) {
        this.BAT4_type = BAT4_type;
    }

    public String getBAT4_SN() {
        return BAT4_SN;
    }

    public void setBAT4_SN(String BAT4_SN) {
        this.BAT4_SN = BAT4_SN;
    }
}
