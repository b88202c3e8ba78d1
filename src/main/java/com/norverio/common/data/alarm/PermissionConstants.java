package com.norverio.common.data.alarm;

/**
 * @Description 权限常量定义
 */
public class PermissionConstants {

    /**
     * 推送开关-App
     */
    public static final String PUSH_APP = "push:app";

    /**
     * 推送开关-SMS
     */
    public static final String PUSH_SMS = "push:sms";

    /**
     * 推送开关-Email
     */
    public static final String PUSH_EMAIL = "push:email";

    /**
     * 推送开关-消息
     */
    public static final String PUSH_MSG = "push:msg";

    /**
     * 推送开关-异常
     */
    public static final String PUSH_ABNORMAL = "push:abnormal";

    /**
     * 设备启动检查
     */
    public static final String START_CHECK = "start:check";

    /**
     * 实时数据-逆变器状态数据校准
     */
    public static final String CALIBRATION_DEVICE_DATA = "monitor:deviceData:calibrationDeviceData";

    /**
     * 实时数据-逆变器质保设置
     */
    public static final String PERFORMANCE_WARRANTY = "inverter:deviceInfo:performanceWarranty";

    /**
     * 节能减排报表
     */
    public static final String SAVING_PEAK_POWER_REPORT = "saving:peakPower:report";

    /**
     * 终端用户修改用户名
     */
    public static final String END_USER_MODIFY_LOGIN_NAME = "sys:user:endUser:modifyLoginName";

    /**
     * 终端用户修改邮箱
     */
    public static final String END_USER_MODIFY_EMAIL = "sys:user:endUser:modifyEmail";

    /**
     * 终端用户修改手机号码
     */
    public static final String END_USER_MODIFY_PHONE = "sys:user:endUser:modifyPhone";

    /**
     * 终端用户修改密码
     */
    public static final String END_USER_MODIFY_PASSWORD = "sys:user:endUser:modifyPassword";

    /**
     * 重置终端用户密码
     */
    public static final String RESET_END_USER_PASS = "sys:user:resetEndUserPass";

    /**
     * 编辑终端用户
     */
    public static final String USER_EDIT_END_USER = "sys:user:editEndUser";

    /**
     * 检测设备是否要升级
     */
    public static final String INVERTER_CHECK_UPGRADE = "inverter:checkUpgrade";

    /**
     * 更改逆变器状态
     */
    public static final String CHANGE_DEVICE_STATUS = "inverter:changeDeviceStatus";

    /**
     * 积分商城
     */
    public static final String POINTS_MALL = "app:points_mall";

    /**
     * 主页积分
     */
    public static final String PERSON_INTEGRAL = "app:person_integral";

    /**
     * 自动升级APP按钮
     */
    public static final String APP_AUTO_UPGRADE = "app:autoUpgrade";

    /**
     * 电站编辑中修改快速报警状态权限
     */
    public static final String PLANT_EDIT_FAST_REPORT = "plant:editFastReportStatus";

    /**
     * 告警列表
     */
    public static final String ALARM_MODULE = "alarm:module";

    /**
     * 充电桩频率控制
     */
    public static final String CHARGER_FREQUENCY_CONTROL = "charger:frequency:control";

    /**
     * AI 助手入口
     */
    public static final String AI_ASSISTANT_APP = "com:ai-assistant-app";

    /**
     * 物联网卡充值
     */
    public static final String IOT_CARD_CHARGE = "iotCard:charge";

    /**
     * 取消绑定储能
     */
    public static final String BATTERY_DELETE = "battery:delete";

    /**
     * 更换储能
     */
    public static final String BATTERY_REPLACE = "battery:replace";

    /**
     * 充电桩AI
     */
    public static final String CHARGER_AI_ENTRANCE = "charger:aiEntrance";

    /**
     * 设置AI 实验室权限
     */
    public static final String APP_SETTING_AI_LAB = "app:setting:ai-lab";

    /**
     * 光伏优化系统
     */
    public static final String PV_OPTIMIZATION_SYSTEM = "monitor:pvOptimizationSystem:jaSolar:entrance";

}
