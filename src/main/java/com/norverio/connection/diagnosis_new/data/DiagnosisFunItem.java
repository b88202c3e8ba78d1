package com.norverio.connection.diagnosis_new.data;

/**
 * Diagnosis item ids, kept as strings. A longer id extends its parent's id with more digits: 1008
 * has 10081 and 10082, 52 has 521–523, and 54 has 541–543. The same strings also appear in
 * DiagnosisFunMenu and DiagnosisSolutionId with other meanings, so an id only means something
 * together with the interface it came from.
 */
public interface DiagnosisFunItem {
    String ITEM_MENU_1 = "1"; // 网络设置
    String ITEM_MENU_1001 = "1001"; // 获取WiFi模块当前的连接状态
    String ITEM_MENU_1002 = "1002"; // 获取WiFi模块连接的路由器当前的IP地址
    String ITEM_MENU_1003 = "1003"; // 获取服务器连接状态
    String ITEM_MENU_1004 = "1004"; // 获取服务器地址
    String ITEM_MENU_1005 = "1005"; // 显示屏版本号功能
    String ITEM_MENU_1006 = "1006"; // 控制器版本号功能
    String ITEM_MENU_1007 = "1007"; // BMS版本号
    String ITEM_MENU_1008 = "1008"; // 逆变器逆PV数据相关（同设备详情）
    /**
     * 10081 and 10082 are the two outcomes of item 1008, split on whether the energy is 0.
     */
    String ITEM_MENU_10081 = "10081"; // 电量为0
    String ITEM_MENU_10082 = "10082"; // 电量大于0
    String ITEM_MENU_1009 = "1009"; // 逆变器关于bat相关（同设备详情）
    /**
     * 10091–10096 are outcomes of item 1009: power zero or not, SOC zero or not, and both
     * together.
     */
    String ITEM_MENU_10091 = "10091"; // 实时功率为0
    String ITEM_MENU_10092 = "10092"; // 实时功率不为0
    String ITEM_MENU_10093 = "10093"; // SOC的值一直为0
    String ITEM_MENU_10094 = "10094"; // SOC的值一直不为0
    String ITEM_MENU_10095 = "10095"; // 功率都为0并且SOC数据都是0
    String ITEM_MENU_10096 = "10096"; // 功率不为0并且SOC数据不为0
    String ITEM_MENU_1010 = "1010"; // 逆变器关于并网功能（同设备详情）
    /**
     * 10101–10109 are outcomes of item 1010. They combine the emergency-stop event with power,
     * grid-point voltage and SOC.
     */
    String ITEM_MENU_10101 = "10101"; // 无急停事件并且功率不为0
    String ITEM_MENU_10102 = "10102"; // 无急停事件并且功率为0
    String ITEM_MENU_10103 = "10103"; // 有急停事件并且功率不为0
    String ITEM_MENU_10104 = "10104"; // 有急停事件并且功率为0
    String ITEM_MENU_10105 = "10105"; // 并网点电压不为 0V
    String ITEM_MENU_10106 = "10106"; // 并网点电压为 0V
    String ITEM_MENU_10107 = "10107"; // 如果有功功率并且电池SOC数据平均值不为0
    String ITEM_MENU_10108 = "10108"; // 如果有功功率为0并且电池SOC数据平均值为0
    String ITEM_MENU_10109 = "10109"; // 功率不为0
    String ITEM_MENU_1011 = "1011"; // 故障
    String ITEM_MENU_1012 = "1012"; // 并机
    String ITEM_MENU_1013 = "1013"; // 获取WiFi连接的路由器名称
    String ITEM_MENU_1014 = "1014"; // 是否并网
    String ITEM_MENU_1101 = "1101"; // AC高压侧电压与并网电压对比，检查线序接反
    String ITEM_MENU_1102 = "1102"; // 工频变压器功能项
    String ITEM_MENU_1103 = "1103"; // 并网点电压突变而影响高压侧电压的值
    String ITEM_MENU_1104 = "1104"; // DRMOs经线序修改为453201还是不通
    String ITEM_MENU_1110 = "1110"; // EMS得电池信息
    String ITEM_MENU_1111 = "1111"; // EMS得负载信息
    String ITEM_MENU_1112 = "1112"; // EMS得格表信息
    String ITEM_MENU_1113 = "1113"; // EMS得发电表信息
    String ITEM_MENU_1114 = "1114";
    String ITEM_MENU_1115 = "1115"; // 经过切电池(Charge)和切负载(Drain)测试。
    // 电池得到功率后还是0就是电池问题，负载没有力率，就是负载问题
    String ITEM_MENU_2001 = "2001"; // 系统-表信息
    String ITEM_MENU_2002 = "2002"; // 系统-故障
    String ITEM_MENU_2003 = "2003"; // 系统-SOC信息
    String ITEM_MENU_2004 = "2004"; // 系统-获取WiFi模块当前的连接状态
    String ITEM_MENU_2005 = "2005"; // 系统-获取WiFi模块连接的路由器当前的IP地址
    String ITEM_MENU_2006 = "2006"; // 系统-和server连接情况
    String ITEM_MENU_20071 = "20071"; // 电池管理功能项
    String ITEM_MENU_2009 = "2009"; // EMS得到负载信息
    String ITEM_MENU_2010 = "2010"; // 系统-PV 最大功率跟变容功率是否一致
    String ITEM_MENU_2011 = "2011"; // 如果电池使能时功率一前都是0并且SOC数值不变化则报错不变化则报错
    String ITEM_MENU_2012 = "2012";
    String ITEM_MENU_2013 = "2013";
    String ITEM_MENU_2014 = "2014";
    String ITEM_MENU_2015 = "2015";
    String ITEM_MENU_2016 = "2016";
    String ITEM_MENU_2017 = "2017";
    /**
     * Ids 21–25 equal the HS2.0 menu values in DiagnosisFunMenu and the solution ids 21–25, so
     * compare them only within this interface.
     */
    String ITEM_MENU_21 = "21"; // 设备仿真（结果停用）
    String ITEM_MENU_22 = "22"; // 电池管理
    String ITEM_MENU_23 = "23"; // 配电管理-线连接
    String ITEM_MENU_24 = "24"; // 配电管理-开关管管功能状态
    String ITEM_MENU_25 = "25"; // 配电管理-预充电压
    String ITEM_MENU_26 = "26"; // 待机，孤网对比
    String ITEM_MENU_31 = "31"; // 急停功能项
    String ITEM_MENU_401 = "401"; // adam版本信息
    String ITEM_MENU_402 = "402"; // adam表的信息
    String ITEM_MENU_41 = "41"; // 电池诊断
    String ITEM_MENU_411 = "411"; // 电池一-诊断8f20的值，均值+标准差
    String ITEM_MENU_412 = "412"; // 电池二-诊断8f20的值，均值+标准差
    String ITEM_MENU_413 = "413"; // 电池三-诊断8f20的值，均值+标准差
    String ITEM_MENU_42 = "42"; // BMS状态()
    String ITEM_MENU_43 = "43"; // 功率数据（并网总功率执行）
    String ITEM_MENU_44 = "44"; // 电池数据（诊断PCS数据）
    String ITEM_MENU_45 = "45"; // PV 数据（诊断PCS数据）
    String ITEM_MENU_46 = "46"; // EMS和PCS连接
    String ITEM_MENU_51 = "51"; // 配电管理-开关管功能状态诊断
    String ITEM_MENU_52 = "52"; // 配电管理-线连接诊断
    String ITEM_MENU_521 = "521"; // 1.线序(AC电压）对反
    String ITEM_MENU_522 = "522"; // 2.表的电流线线圈接反，误差（格表电流，发电表电流，AC电压）
    String ITEM_MENU_523 = "523"; // 3.表的电流信号线接反
    String ITEM_MENU_53 = "53"; // 配电管理-预充电、预充失败检查
    String ITEM_MENU_531 = "531"; // DC预充失败
    String ITEM_MENU_532 = "532"; // AC预充失败
    String ITEM_MENU_54 = "54"; // 5.关于高频滤波器状态
    String ITEM_MENU_541 = "541"; // 5.1并网时高频滤波开关应打开，检查开关是否损坏，上电检查
    String ITEM_MENU_542 = "542"; // 5.2在MOFLag上升沿，反激辅助源侧电压应和滤波电容有很大的电压压差，若没有并落到相同电压则是高频滤波开关坏了，上电检查
    String ITEM_MENU_543 = "543"; // 5.3如果MOFLag为0检查是继电器开关管是否己经漏电，上电检查
    String ITEM_MENU_61 = "61"; // ACSW去抖动（并网跳闸）,从并网执行
    String ITEM_MENU_62 = "62"; // PV，BAT切换及跳变(不稳定闪网)
    String ITEM_MENU_71 = "71"; // AC电压跟并网点电压检查
    String ITEM_MENU_72 = "72"; // 并网点电压频率是否正常
    String ITEM_MENU_73 = "73"; // ems下的充电桩通讯检查
    String ITEM_MENU_74 = "74"; // 充电桩充电功能和电源
    String ITEM_MENU_81 = "81"; // 主继电器功能项
    String ITEM_MENU_82 = "82"; // DRMOs检查
}
