/*
 * Callbacks of the card list screen. Loading the list and checking the expiry date each follow
 * Started, then Failed or Success. Card types have only a success hook.
 */
package com.norverio.module.view;

import com.norverio.module.response.CardTypeEnumsBean;
import com.norverio.module.response.GetExpiredCardResponse;

import java.util.List;

public interface INetworkCardListView extends IView {
    void getExpiredCardListStarted();

    void getExpiredCardListFailed(String message);

    /**
     * Gets the whole response envelope, errCode included, not just the card list.
     */
    void getExpiredCardListSuccess(GetExpiredCardResponse getExpiredCardResponse);

    void getSajIotCardTypeSuccess(List<CardTypeEnumsBean> cardTypeList);

    void checkIotRechargeCoopeExpireDateStarted();

    void checkIotRechargeCoopeExpireDateFailed(String message);

    /**
     * No arguments: only the outcome reaches the view.
     */
    void checkIotRechargeCoopeExpireDateSuccess();
}
