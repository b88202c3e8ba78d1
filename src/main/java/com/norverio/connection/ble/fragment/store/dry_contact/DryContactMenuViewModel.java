/*
 * Provides the menu screen's view model, which sends no read commands and ignores every reply.
 */
package com.norverio.connection.ble.fragment.store.dry_contact;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class DryContactMenuViewModel extends BaseSendViewModel<DryContactMenuModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        // A new empty list on each call means nothing is read from the device when the menu opens.
        return new ArrayList<>();
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveBean) {

    }
}
