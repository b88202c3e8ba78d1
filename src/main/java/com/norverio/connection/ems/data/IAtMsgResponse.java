package com.norverio.connection.ems.data;

import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receiver of an AT command's reply. The reply text after the command's response head is handed
 * to onReceive as is for a String T, or parsed from JSON into T. An error reply, or one that does
 * not parse, gives null. T is read from the subclass's generic superclass, so subclass it with a
 * concrete T.
 */
public abstract class IAtMsgResponse<T> implements IReceive.IResult<T> {

    protected final AtStringCmd cmd;
    protected ResponseMsg responseMsg;

    public IAtMsgResponse(AtStringCmd atStringCmd) {
        this.cmd = atStringCmd;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T map(ResponseMsg receiveMessage) {
        responseMsg = receiveMessage;
        String str = receiveMessage == null ? null : receiveMessage.getData();
        if (str == null || cmd.isErrorString(str)) {
            return null;
        }
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            if (type == String.class) {
                return (T) cmd.changeBean(str);
            }
            return EmsCmdManager.GSON.fromJson(cmd.changeBean(str), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public abstract void onReceive(T data);
}
