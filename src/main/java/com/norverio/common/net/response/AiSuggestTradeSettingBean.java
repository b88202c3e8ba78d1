/*
 * Holds one int, the server-suggested trade mode, which reads 0 until setSuggestTradeMode is
 * called.
 */
package com.norverio.common.net.response;

public class AiSuggestTradeSettingBean {


    /**
     * 后台推荐的售卖策略，int，策略枚举值
     */
    private int suggestTradeMode;

    public int getSuggestTradeMode() {
        return suggestTradeMode;
    }

    public void setSuggestTradeMode(int suggestTradeMode) {
        this.suggestTradeMode = suggestTradeMode;
    }




}
