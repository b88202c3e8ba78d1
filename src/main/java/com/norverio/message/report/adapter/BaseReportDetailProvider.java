package com.norverio.message.report.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * A section view of the report detail list.
 */
public abstract class BaseReportDetailProvider extends BaseItemProvider<ReportDetailItem> {
}
