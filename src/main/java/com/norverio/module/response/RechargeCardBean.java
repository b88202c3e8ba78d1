package com.norverio.module.response;

import java.io.Serializable;

/**
 * A row of the data card list; isChecked marks the cards picked for a recharge. expireSum holds
 * the days left as text (negative when expired).
 */
public class RechargeCardBean implements Serializable {
    public String iotNum;
    public String plantName;
    public String deviceSN;
    public String moduleSN;
    public int cardType;
    public String cardChangeInfo;
    public String activationDate;
    public String openDate;
    public String expireDate;
    public String expireSum;
    public boolean isChecked;
}
