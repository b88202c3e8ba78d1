package com.norverio.plant.model;

/**
 * Each ID joins the check item's section and sub-number as digits, e.g. item 5.3 gives 53. This
 * caps sub-numbers at 9.
 */
public interface PlantCheckTermItem {
    /*1.1 同时支持a、b相承接光伏*/
    int ID_11 = 11;
    /*1.2 同时支持a、b、c相承接光伏*/
    int ID_12 = 12;
    /*1.3 只支持a相承接光伏*/
    int ID_13 = 13;
    /*1.4 只支持b相承接光伏*/
    int ID_14 = 14;

    /*2.1 并网时，上下翻转驱动表盘顺序 a c*/
    int ID_21 = 21;
    /*2.2 上下翻转驱动表盘顺序abc*/
    int ID_22 = 22;

    /*3.1 灯板线序 A板*/
    int ID_31 = 31;

    /*4.1 如果安装时有外置并网表，选否*/
    int ID_41 = 41;
    /*4.2 如果安装时无外置并网表，选是*/
    int ID_42 = 42;

    /*5.1 CT为逆时针正向（反向拆掉其中两个线反向再接入）*/
    int ID_51 = 51;
    /*5.2 CT需要额外加绕一圈*/
    int ID_52 = 52;
    /*5.3 零线CT需要2次穿孔*/
    int ID_53 = 53;
    /*5.4 需要更换铁件*/
    int ID_54 = 54;
    /*5.5 C相没有外置并网表*/
    int ID_55 = 55;
    /*5.6 电网接入为（或非）门锁*/
    int ID_56 = 56;
    /*5.7 没有电网相电压*/
    int ID_57 = 57;

    /*6.1 Ammeter alarm*/
    int ID_61 = 61;
}
