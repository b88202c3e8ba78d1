// Stand-in for SSCustomBottomNavigation's Model (not served): called members only.
package com.simform.custombottomnavigation;

/**
 * One item of the bar: icon (drawable res), id, title and count (string res; an empty count shows
 * no badge). The bar navigates by id, so destinationId is not kept.
 */
public class Model {
    final int icon;
    final int id;
    final int title;
    int count;

    public Model(int icon, int destinationId, int id, int title, int count) {
        this.icon = icon;
        this.id = id;
        this.title = title;
        this.count = count;
    }

    public int getId() {
        return id;
    }
}
