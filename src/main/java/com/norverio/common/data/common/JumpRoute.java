/*
 * String constants that name jump targets, grouped in a SOURCE-retention annotation. The
 * annotation is dropped at compile time, but its constants stay usable as ordinary compile-time
 * values.
 */
package com.norverio.common.data.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Matching is on exact text. AI_SAVING_ANALYSIS starts with "AI" while the other AI_SAVING entries
 * start with "Ai", so each string must be kept exactly as written.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface JumpRoute {
    //报告详情
    String REPORT_DETAIL = "ReportDetail";
    //工作模式（电站首页跳转）
    String WORK_MODE = "WorkMode";
    //延保续期审核失败
    String EXTENDED_WARRANTY_FAIL = "ExtendedWarrantyFail";
    //延保续期审核通过
    String EXTENDED_WARRANTY_PASS = "ExtendedWarrantyPass";
    //延保续期审核中
    String EXTENDED_WARRANTY_UNDER_REVIEW = "ExtendedWarrantyUnderReview";
    //电站首页
    String PLANT_HOME_PAGE = "PlantHomepage";
    //流量卡信息页面
    String MY_NETWORK_CARD = "MyNetworkCard";
    //AI 节能通知
    //介绍
    String AI_SAVING_INTRODUCE = "AiSavingIntroduce";
    //分析
    String AI_SAVING_ANALYSIS = "AISavingAnalysis";
    //设置
    String AI_SAVING_PREFERENCES = "AiSavingPreferences";
    //AI节能引导
    String AI_SAVING_GUIDE = "AiSavingGuide";
    //设置电价
    String SET_POWER_PRICE = "SetPowerPrice";
}
