/*
 * Opens driving directions to a coordinate in one of three map apps chosen by mapType. When no
 * activity in that app's package handles the app URI, it falls back to the map's web route page.
 * startNavigate builds both URIs for the chosen map, tries an explicit package intent first and
 * starts whichever intent applies from the stored context.
 */
package com.norverio.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts turn-by-turn navigation to a place in a map app: 0 Gaode (Amap), 1 Baidu, 2 Google. When
 * the app is not installed the route opens in that map's web page instead.
 */
public class NavigationHelper {

    private static final String PACKAGE_GAODE = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_GOOGLE = "com.google.android.apps.maps";

    private final Context context;

    private NavigationHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns a new helper on each call; nothing is cached or shared.
     */
    public static NavigationHelper getInstance(Context context) {
        return new NavigationHelper(context);
    }

    public void startNavigate(String name, int mapType, double latitude, double longitude) {
        // A null name becomes empty so Uri.encode always gets a string; the Google URIs don't use
        // the name.
        String label = name == null ? "" : name;
        String appUri;
        String webUri;
        String packageName;
        // Any mapType other than 1 or 2, e.g. 0 or 7, falls to the default map.
        switch (mapType) {
            case 1:
                packageName = PACKAGE_BAIDU;
                // Coordinates are joined with Java's double formatting, e.g. 31.2 and 121.5 give
                // latlng:31.2,121.5. Only the label is encoded.
                appUri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                        + "|name:" + Uri.encode(label) + "&coord_type=gcj02&mode=driving";
                webUri = "https://api.map.baidu.com/direction?destination=latlng:" + latitude + "," + longitude
                        + "|name:" + Uri.encode(label) + "&coord_type=gcj02&mode=driving&output=html";
                break;
            case 2:
                packageName = PACKAGE_GOOGLE;
                appUri = "google.navigation:q=" + latitude + "," + longitude;
                webUri = "https://www.google.com/maps/dir/?api=1&destination=" + latitude + "," + longitude;
                break;
            default:
                packageName = PACKAGE_GAODE;
                appUri = "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude
                        + "&dname=" + Uri.encode(label) + "&dev=0&t=0";
                // The web route lists longitude before latitude, unlike the app URI, which passes
                // them as separate dlat and dlon.
                webUri = "https://uri.amap.com/navigation?to=" + longitude + "," + latitude + "," + Uri.encode(label)
                        + "&mode=car&coordinate=gaode&callnative=0";
                break;
        }
        // setPackage limits the app URI to that one app, so resolveActivity finds nothing when the
        // app is absent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)).setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUri));
        }
        // NEW_TASK lets the start succeed from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
