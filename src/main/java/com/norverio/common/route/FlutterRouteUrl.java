/*
 * String constants for Flutter navigation. JUMP_FLUTTER is a bare word, while every page route is
 * a slash-prefixed path spelled like its constant's name, such as "/aiKeeperPage".
 */
package com.norverio.common.route;

public interface FlutterRouteUrl {

    String JUMP_FLUTTER= "flutter";
    /** 易快省AI 首页 */
    String aiKeeperPage = "/aiKeeperPage";

    /**历史报告内容列表页 */
    String SavingReportListPage = "/SavingReportListPage";
    /**历史报告详情页 */
    String SavingReportDetailPage = "/SavingReportDetailPage";

    /** 易快省AI 开通页 */
    String AiOpeningPage = "/AiOpeningPage";

    /** 消息中心模板 flutter实现 */
    String TemplateListPage = "/TemplateListPage";

    /** AI节电引导页面 */
    String AISavingGuideFirstPage = "/AISavingGuideFirstPage";

    /** AI节电入口页 */
    String AiSavingEntrancePage = "/AiSavingEntrancePage";
}
