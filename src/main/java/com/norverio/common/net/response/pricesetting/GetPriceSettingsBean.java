/*
 * The bean has only getters and no constructor, so its values come from decoding a response; a key
 * absent from the JSON leaves its String field null or its int field 0.
 */
package com.norverio.common.net.response.pricesetting;

/**
 * The price setting of one direction ("IMPORT" or export) of a plant.
 */
public class GetPriceSettingsBean {
    private String id;
    private String direction;
    private String kind;
    private int isAuth;
    private String message;
    private int priceMode;
    private String priceModeName;

    public String getId() {
        return id;
    }

    public String getDirection() {
        return direction;
    }

    public String getKind() {
        return kind;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getMessage() {
        return message;
    }

    public int getPriceMode() {
        return priceMode;
    }

    public String getPriceModeName() {
        return priceModeName;
    }
}
