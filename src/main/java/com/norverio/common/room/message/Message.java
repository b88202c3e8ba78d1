/*
 * A stored message with equality and hashing based only on messageId, owner and categoryType, so
 * two rows that share these match even if their text or times differ. The constructor sets the id
 * and owner to empty strings, so equals and hashCode do not meet null unless these fields are
 * later set to null.
 */
package com.norverio.common.room.message;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.common.R;

public class Message {
    public String messageId;
    public String owner; // 用户ID，存入用户进行区分
    public int categoryType; // 消息类型
    public String messageTitle; // 消息标题
    public String messageContent; // 消息内容
    public String imgUrl; // 图片
    public int messageType;
    public String sendTime; // 消息发送时间
    public String contentParam; // 本地化参数
    public int contentType; // 消息内容类型
    public long readTime; // 读取时间
    public int styleType; // 阅读方式


    public Message() {
        messageId = "";
        owner = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Message that = (Message) o;

        if (categoryType != that.categoryType) return false;
        if (!messageId.equals(that.messageId)) return false;
        return owner.equals(that.owner);
    }


    @Override
    public int hashCode() {
        int result = messageId.hashCode();
        result = 31 * result + owner.hashCode();
        result = 31 * result + categoryType;
        return result;
    }

    /**
     * Null or empty content is shown as the localized common_no_data text.
     */
    public String getMessageContent(Context context) {
        if (TextUtils.isEmpty(messageContent)) {
            return context.getString(R.string.common_no_data);
        }
        return messageContent;
    }
}
