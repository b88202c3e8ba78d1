package com.norverio.esolarhome;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stands at a main screen's path while the main part is not in the build, so that a test sees
 * the route that the app opens.
 */
public class MainScreenPlaceholder extends Activity {

    /**
     * The class at the path: the real screen once built, else this placeholder.
     */
    public static Class<?> at(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (NoRouteFoundException e) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY,
                    MainScreenPlaceholder.class, path.toLowerCase(), "main", null, -1, Integer.MIN_VALUE)));
            return MainScreenPlaceholder.class;
        }
    }
}
