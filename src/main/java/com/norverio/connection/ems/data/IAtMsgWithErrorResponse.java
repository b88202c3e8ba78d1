/*
 * Routes an AT command response to a success or an error callback. onReceive asks the inherited
 * cmd whether responseMsg's data is an error. If it is, the data is converted by changeErrorBean
 * and passed on as E, either cast directly when E is String or parsed by Gson into E's type.
 * Otherwise the received data goes to onReceiveSuccessResp. On the error path the data argument is
 * ignored.
 */
package com.norverio.connection.ems.data;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.message.cmd.AtStringCmd;

import java.lang.reflect.ParameterizedType;

public abstract class IAtMsgWithErrorResponse<T, E> extends IAtMsgResponse<T> {

    public IAtMsgWithErrorResponse(AtStringCmd atStringCmd) {
        super(atStringCmd);
    }

    @Override
    public void onReceive(T data) {
        if (cmd.isErrorAtErrorResponse(responseMsg.getData())) {
            try {
                // The error type E is read from the subclass's generic declaration
                ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
                // If the runtime class does not directly supply both type arguments, the cast
                // throws, the catch only prints it, and neither callback runs.
                Class clazz = (Class) type.getActualTypeArguments()[1];
                String typeName = clazz.getName();
                if (String.class.getName().equals(typeName)) {
                    onReceiveErrorResp((E) cmd.changeErrorBean(responseMsg.getData()));
                } else {
                    onReceiveErrorResp(GsonUtils.fromJson(cmd.changeErrorBean(responseMsg.getData()), type.getActualTypeArguments()[1]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onReceiveSuccessResp(data);
        }
    }

    public abstract void onReceiveSuccessResp(T data);

    public abstract void onReceiveErrorResp(E data);
}
