/*
 * Wraps one list of MessageInfoBean items and returns it as held, without a copy.
 */
package com.norverio.common.net.response;

import java.util.List;

public class MessageListBean {
    private List<MessageInfoBean> data;

    public List<MessageInfoBean> getData() {
        return data;
    }
}
