/*
 * Adds four analysis-group routes to a map the caller supplies, keyed by route path: three of type
 * ACTIVITY and one FRAGMENT, with no state kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.analysis.activity.AnalysisBatteryActivity;
import com.norverio.analysis.activity.AnalysisChartScreenActivity;
import com.norverio.analysis.activity.AnalysisSortingActivity;
import com.norverio.analysis.fragment.TabAnalysisFragment;

import java.util.Map;

public class ARouter$$Group$$analysis implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed case, while the third build argument is the same path in lower
    // case, so a map lookup must use the exact key, for example
    // /analysis/AnalysisChartScreenActivity and not /analysis/analysischartscreenactivity.
    atlas.put("/analysis/AnalysisChartScreenActivity", RouteMeta.build(RouteType.ACTIVITY, AnalysisChartScreenActivity.class, "/analysis/analysischartscreenactivity", "analysis", null, -1, -2147483648));
    atlas.put("/analysis/AnalysisSortingActivity", RouteMeta.build(RouteType.ACTIVITY, AnalysisSortingActivity.class, "/analysis/analysissortingactivity", "analysis", null, -1, -2147483648));
    // The key and the class differ in word order here: the key says BatteryAnalysisActivity, the
    // target class is AnalysisBatteryActivity.
    atlas.put("/analysis/BatteryAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, AnalysisBatteryActivity.class, "/analysis/batteryanalysisactivity", "analysis", null, -1, -2147483648));
    atlas.put("/analysis/TabAnalysisFragment", RouteMeta.build(RouteType.FRAGMENT, TabAnalysisFragment.class, "/analysis/tabanalysisfragment", "analysis", null, -1, -2147483648));
  }
}
