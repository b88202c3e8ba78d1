/*
 * Defines how a reply is turned into a caller-facing value and how replies are matched to sent
 * packets.
 */
package com.norverio.connection.message.core;

public interface IReceive {

    interface IResult<T> {
        /**
         * @param receiveMessage 接收到的原始数据包
         * @return 要传递到UI层数据包
         */
        T map(ResponseMsg receiveMessage);

        /**
         * 达到重新发送次数，仍然没有接收。
         *
         * @param packet 数据包
         */
        default void onOvertime(DataPacket packet) {
        }

        /**
         * 收到匹配的回复时调用
         *
         * @param data 数据包
         */
        default void onReceive(T data) {
        }
    }

    /**
     * Returns the raw reply unchanged, for callers that want the ResponseMsg itself; it keeps the
     * no-op defaults.
     */
    class ResponseMsgResult implements IResult<ResponseMsg> {

        @Override
        public ResponseMsg map(ResponseMsg receiveMessage) {
            return receiveMessage;
        }

    }

    interface IMatchingRule {
        boolean match(ResponseMsg responseMsg, DataPacket sendMsg);
    }

}
