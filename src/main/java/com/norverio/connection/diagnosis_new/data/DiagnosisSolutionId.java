/*
 * Defines string ids for diagnosis solutions. Each value is the digits after SOLUTION_, so no two
 * ids here share a value. The interface has no methods and ties no id to a text or a check;
 * callers compare these strings against ids they receive. The ids fall into a short home-page run,
 * a two-digit block, two- and three-digit runs up to 101, a 1000-series and a 2000-series, and
 * each has gaps.
 */
package com.norverio.connection.diagnosis_new.data;

/**
 * The fields are implicitly public static final, and as constant expressions their values are
 * compiled into the classes that read them. Changing a value therefore means rebuilding every such
 * class.
 */
public interface DiagnosisSolutionId {
    // 首页方案id
    String SOLUTION_1 = "1"; // 请求并网
    /**
     * SOLUTION_1 through SOLUTION_8 form one unbroken run, and SOLUTION_4 carries no label.
     */
    String SOLUTION_2 = "2"; // 请求离网
    String SOLUTION_3 = "3"; // 逆变停机启动
    String SOLUTION_4 = "4";
    String SOLUTION_5 = "5"; // 终端IP有无变化
    String SOLUTION_6 = "6"; // EMS扫描范围有无设置
    String SOLUTION_7 = "7"; // EMS是否在同一网段
    String SOLUTION_8 = "8"; // EMS和终端是否在同一网段

    // 后面的数字是代表method中的id
    // 第一个数字“1”代表使用单个method中显示，“2”不展示，用来判断意图使用
    String SOLUTION_21 = "21"; // 设备仿真
    String SOLUTION_22 = "22"; // 电池管理 防反 只有PCS
    String SOLUTION_23 = "23"; // 电池管理 线连接 只有EMS
    String SOLUTION_24 = "24"; // 配电管理-开关管功能状态
    String SOLUTION_25 = "25"; // 配电管理-预充电压
    /**
     * Numbering jumps here from 25 to 30 and later skips 32, 39 and 40, so code must not assume
     * that every number in this range has a constant.
     */
    String SOLUTION_30 = "30"; // 待机 孤网逆功
    String SOLUTION_31 = "31"; // 急停功能项
    String SOLUTION_33 = "33"; // BMS数据状态检测 故障码
    String SOLUTION_34 = "34"; // 功率数据
    String SOLUTION_35 = "35"; // 电池数据
    String SOLUTION_36 = "36"; // PV数据
    String SOLUTION_37 = "37"; // EMS 和 PCS 通讯检查
    /**
     * Shares its check area with SOLUTION_33, and the two are told apart only by id. A caller must
     * choose the id that matches what is being inspected: the fault code or the version.
     */
    String SOLUTION_38 = "38"; // BMS数据状态检测 bms版本
    String SOLUTION_41 = "41"; // 电池一致性

    // ems整体电量占比有误和SAJowm不对应
    String SOLUTION_51 = "51"; // 待机功率
    String SOLUTION_52 = "52"; // 充电池满电放电功率有问题
    String SOLUTION_53 = "53"; // 待机功率和闲时pv充电功率不一致(需要注意，避免上一个方案还没提示过)
    String SOLUTION_54 = "54"; // 待机pv充电转放电功率不一致(需要注意，避免上一个方案还没提示过)
    String SOLUTION_55 = "55"; // pv满功率导出功率不一致
    String SOLUTION_56 = "56"; // 充电满功率导出功率不一致
    String SOLUTION_57 = "57"; // 放电放电功率不一致
    String SOLUTION_58 = "58"; // 充电电表电量有误
    String SOLUTION_59 = "59"; // 放电电表电量有误

    String SOLUTION_61 = "61"; // 接线类型和命令问题
    String SOLUTION_62 = "62"; // PCS三项功率数值问题
    String SOLUTION_63 = "63"; // PV连接不一致
    String SOLUTION_64 = "64"; // 功率还是0
    String SOLUTION_65 = "65"; // 执行pv并网policy 此SOC大于用户最大SOC
    String SOLUTION_66 = "66"; // 执行bat并网policy 此SOC小于用户最小SOC
    String SOLUTION_67 = "67"; // 电池是否打开和buck参数问题
    String SOLUTION_68 = "68"; // 电池充放电不一致
    String SOLUTION_69 = "69"; // pv并网双向或者负载接反

    /**
     * Has no label, and no id lies between 71 and 81.
     */
    String SOLUTION_71 = "71";
    String SOLUTION_81 = "81"; // DRMOs功能异常，请检查急停时调节功能是否生效
    String SOLUTION_82 = "82";// 离网异常
    /**
     * 83 to 86 share one label, and 87 to 91 share another, yet each is a distinct string.
     * Matching must therefore use the id, because the label cannot tell them apart.
     */
    String SOLUTION_83 = "83";// 频率不正确
    String SOLUTION_84 = "84";// 频率不正确
    String SOLUTION_85 = "85";// 频率不正确
    String SOLUTION_86 = "86";// 频率不正确
    String SOLUTION_87 = "87";// 电池连接异常
    String SOLUTION_88 = "88";// 电池连接异常
    String SOLUTION_89 = "89";// 电池连接异常
    String SOLUTION_90 = "90";// 电池连接异常
    String SOLUTION_91 = "91";// 电池连接异常
    /**
     * 92 to 99 carry no labels.
     */
    String SOLUTION_92 = "92";
    String SOLUTION_93 = "93";
    String SOLUTION_94 = "94";
    String SOLUTION_95 = "95";
    String SOLUTION_96 = "96";
    String SOLUTION_97 = "97";
    String SOLUTION_98 = "98";
    String SOLUTION_99 = "99";

    /**
     * The two-digit run continues into three digits with only 100 and 101.
     */
    String SOLUTION_100 = "100";// 通过功率判断连接方式，面板一闪一闪
    String SOLUTION_101 = "101";

    /**
     * The 1000-series runs from 1001 to 1050 but skips 1034, 1035 and 1036. Values such as "1001"
     * and "21" also appear in DiagnosisFunItem and DiagnosisFunMenu, so a bare string does not
     * show which set it belongs to.
     */
    String SOLUTION_1001 = "1001";
    String SOLUTION_1002 = "1002";
    String SOLUTION_1003 = "1003";
    String SOLUTION_1004 = "1004";
    String SOLUTION_1005 = "1005";
    String SOLUTION_1006 = "1006"; // 工频机
    String SOLUTION_1007 = "1007"; // lipow逆变器最大功率
    String SOLUTION_1008 = "1008";
    String SOLUTION_1009 = "1009";
    String SOLUTION_1010 = "1010";// 自发自用模式PV充电时功率为0
    String SOLUTION_1011 = "1011"; // 防逆流1闪网
    String SOLUTION_1012 = "1012";
    String SOLUTION_1013 = "1013";
    String SOLUTION_1014 = "1014";
    String SOLUTION_1015 = "1015";
    String SOLUTION_1016 = "1016";
    String SOLUTION_1017 = "1017";
    String SOLUTION_1018 = "1018";// 孤岛保护
    String SOLUTION_1019 = "1019"; // 电表1不接电或者不能通讯
    String SOLUTION_1020 = "1020";
    String SOLUTION_1021 = "1021";// 电池能通讯。功率为0，电池已接
    String SOLUTION_1022 = "1022";// bms状态故障
    String SOLUTION_1023 = "1023"; // 表1连线顺序不对
    String SOLUTION_1024 = "1024"; // 功率对不上（绝对值）
    String SOLUTION_1025 = "1025"; // 三相功率对不上（绝对值）
    String SOLUTION_1026 = "1026";// 并网点电压异常
    String SOLUTION_1027 = "1027"; // 检查负载功率数据
    String SOLUTION_1028 = "1028"; // 并网点电压1大于并网点电压2
    String SOLUTION_1029 = "1029";// EMS和PCS通讯故障
    String SOLUTION_1030 = "1030";// PV未连接
    String SOLUTION_1031 = "1031";// 电池未连接（功率为0）
    String SOLUTION_1032 = "1032"; // 电表二或交流电表不能通讯
    String SOLUTION_1033 = "1033"; // 电表1自身功率异常（1大于2），前提：有通讯、不闪网
    String SOLUTION_1037 = "1037"; // 负载未连接（组网有负载表但是负载功率为0，检查负载表电流PT接法USB组网表偏移），ems整体ok时候
    String SOLUTION_1038 = "1038"; // 10号协议PCS是否能通讯。（判断有没通讯，10协议时候没有通讯肯定会产生通讯故障。以=未连接通讯为前提。）
    String SOLUTION_1039 = "1039";
    String SOLUTION_1040 = "1040"; // 电网有功功率异常，当前闪网/内部固件问题


    String SOLUTION_1041 = "1041"; // 闪网灭火（有故障警告）

    String SOLUTION_1042 = "1042"; // 离网发电
    String SOLUTION_1043 = "1043"; // 高频机发电
    String SOLUTION_1044 = "1044"; // 充电桩功能
    String SOLUTION_1045 = "1045"; // Lipow功率跟SOC不对应
    String SOLUTION_1046 = "1046"; // 三相故障等级8一，包括我司PCS
    String SOLUTION_1047 = "1047"; // 高低频机
    String SOLUTION_1048 = "1048"; // 双电池
    String SOLUTION_1049 = "1049"; // pv功能检测
    String SOLUTION_1050 = "1050"; // pv多路检测

    // =========== 以下为hs2 使用方案 =============
    String SOLUTION_2001 = "2001";
    /**
     * The 2000-series starts at 2001 and skips 2012, 2013, 2017 and 2030. "2001" through "2017"
     * overlap in text with item ids in DiagnosisFunItem.
     */
    String SOLUTION_2002 = "2002"; // 组网表个数异常
    String SOLUTION_2003 = "2003";
    String SOLUTION_2004 = "2004";
    String SOLUTION_2005 = "2005";
    String SOLUTION_2006 = "2006";
    String SOLUTION_2007 = "2007";
    String SOLUTION_2008 = "2008";
    String SOLUTION_2009 = "2009";
    String SOLUTION_2010 = "2010";
    String SOLUTION_2011 = "2011";
    String SOLUTION_2014 = "2014";
    String SOLUTION_2015 = "2015";
    String SOLUTION_2016 = "2016";
    String SOLUTION_2018 = "2018";
    String SOLUTION_2019 = "2019"; // SEC频率不正确
    String SOLUTION_2020 = "2020"; // 电池连接异常
    String SOLUTION_2021 = "2021";// SEC孤岛保护
    String SOLUTION_2022 = "2022";// 表1连线顺序不连对
    String SOLUTION_2023 = "2023";
    String SOLUTION_2024 = "2024";
    String SOLUTION_2025 = "2025";
    String SOLUTION_2026 = "2026";
    String SOLUTION_2027 = "2027";
    String SOLUTION_2028 = "2028";
    String SOLUTION_2029 = "2029";// SEC功率都不对
    String SOLUTION_2031 = "2031";
    String SOLUTION_2032 = "2032"; // 工频、高频lipow电池发电不进电
    String SOLUTION_2033 = "2033"; // 高频和工频不进电，不发电拨码异常
    String SOLUTION_2034 = "2034"; // 高频和工频不进电，不发电灯都不亮

}
