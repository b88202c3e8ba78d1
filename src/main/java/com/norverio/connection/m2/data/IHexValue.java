/*
 * Lets values load from hex strings and produce send strings; parasStringData fills several values
 * at once from one packed string.
 */
package com.norverio.connection.m2.data;

public interface IHexValue {

    static void parasStringData(String data, IHexValue... objects) {
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] != null) {
                // Slice i covers characters 4i to 4i+3, so object 2 reads characters 8–11. A null
                // entry skips its slice but keeps later positions, and data shorter than the last
                // slice needed makes substring throw.
                String subData = data.substring(i * 4, (i + 1) * 4);
                if (objects[i].isHexPercent()) {
                    objects[i].setHexPercent(subData);
                } else {
                    objects[i].setHexValue(subData);
                }
            }
        }
    }

    void setHexValue(String hex);

    String getSendValue();


    default boolean isHexPercent() {
        return false;
    }

    default void setHexPercent(String hex) {
    }

    default String getSendPercent() {
        return "";
    }

    default boolean isDisplayPercent() {
        return false;
    }
}
