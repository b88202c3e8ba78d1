/*
 * Holds one outgoing command together with what the send and receive helpers need to drive it:
 * timeout, resend budget, action count, pacing delay, callbacks and matching rule. Packets are
 * created only through the nested Builder. The Builder assigns a cycling index, used for equality,
 * removal and reply lookup, and then hands the packet to the message controller. Two counters set
 * the lifecycle: resendTimes is spent on timeouts and actTimes on attempts, and completion waits
 * until actTimes drops below 1. isValid lets the helpers drop packets whose Activity is finishing.
 */
package com.norverio.connection.message.core;

import android.app.Activity;
import android.content.Context;

import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.message.cmd.BaseCmd;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class DataPacket {

    /**
     * 重新发送次数
     */
    private int resendTimes;

    /**
     * 超时时间
     */
    private long overtimeTime;

    /**
     * 消息对应Id,用于按索引从队列中删除消息
     */
    private int index;
    /**
     * 发送消息所依附的Context，Activity结束后数据包视为无效
     */
    private WeakReference<Context> attachContext;
    private BaseCmd cmd;
    /**
     * ISend
     */
    private ISend.IEmit emitter;
    private IReceive.IResult receiver;
    private IReceive.IMatchingRule matchingRule;

    private Runnable startAction;
    private Runnable completionAction;

    /**
     * 发送下一个数据包延迟时间
     */
    private long nextPacketDelay;

    /**
     * 收到回应后是否重置超时时长
     */
    private boolean refreshOverTimeWhenReceive;

    /**
     * 需要执行次数
     */
    private int actTimes;

    /**
     * 是否为重发的数据包
     */
    private boolean isResend;


    public int getIndex() {
        return index;
    }

    public long getOvertimeTime() {
        return overtimeTime;
    }

    /**
     * Decrements first and returns the count left after this use, so a negative result means no
     * resends remain.
     */
    public int reduceResendTimes() {
        return --this.resendTimes;
    }

    public boolean isResend() {
        return isResend;
    }

    public void setResend(boolean resend) {
        isResend = resend;
    }

    /**
     * With the count at zero, the next timeout decrements it to -1 and expires the packet instead
     * of resending it.
     */
    public void stopResend() {
        this.resendTimes = 0;
    }

    public ISend.IEmit getEmitter() {
        return emitter;
    }

    public IReceive.IResult getReceiver() {
        return receiver;
    }

    public IReceive.IMatchingRule getMatchingRule() {
        return matchingRule;
    }

    public Runnable getStartAction() {
        return startAction;
    }

    public Runnable getCompletionAction() {
        return completionAction;
    }

    public WeakReference<Context> getAttachContext() {
        return attachContext;
    }

    public BaseCmd getCmd() {
        return cmd;
    }

    public long getNextPacketDelay() {
        return nextPacketDelay;
    }

    public boolean isRefreshOverTimeWhenReceive() {
        return refreshOverTimeWhenReceive;
    }

    public int getActTimes() {
        return actTimes;
    }

    public boolean hasActTimes() {
        return actTimes >= 1;
    }

    /**
     * Decrements first. With actTimes of 3, successive calls return true, true and false; with the
     * default of 1, the first call already returns false.
     */
    public boolean reduceActTimesAndHasTimes() {
        actTimes--;
        return hasActTimes();
    }

    /**
     * A packet counts as valid unless its context is a still-referenced Activity that is
     * finishing. A non-Activity context or a collected one always counts as valid. The packet
     * argument must not be null.
     */
    public static boolean isValid(DataPacket packet) {
        WeakReference<Context> attachContext = packet.getAttachContext();
        if (attachContext != null && attachContext.get() != null && attachContext.get() instanceof Activity) {
            return !((Activity) attachContext.get()).isFinishing();
        }
        return true;
    }

    /**
     * Equality and hashing use only the index, so the helpers' list lookups and removals match
     * packets by index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataPacket that = (DataPacket) o;
        return index == that.index;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(index);
    }

    public final static class Builder {

        /**
         * Static, so it is shared by every builder and indices do not repeat across the process
         * until the counter wraps.
         */
        private final static AtomicInteger index = new AtomicInteger(0);

        /**
         * 超时时间
         */
        private long overtimeTime = 1000;
        /**
         * 重新发送次数
         */
        private int resendTimes = 2;
        private final WeakReference<Context> attachContext;
        private ISend.IEmit emitter;
        private IReceive.IResult receiver;
        private BaseCmd cmd;
        private IReceive.IMatchingRule matchingRule;
        private Runnable startAction;
        private Runnable completionAction;
        private long nextPacketDelay = 100;
        private boolean refreshOverTimeWhenReceive;
        private int actTimes = 1;


        private final WeakReference<IMessage> messageController;

        /**
         * Private, so builders come only from aDataPacket. Both references are weak, so an unused
         * builder keeps neither the Context nor the controller alive.
         */
        private Builder(Context context, IMessage messageController) {
            this.attachContext = new WeakReference<>(context);
            this.messageController = new WeakReference<>(messageController);
        }

        static Builder aDataPacket(Context context, IMessage messageController) {
            return new Builder(context, messageController);
        }

        public Builder cmd(BaseCmd cmd) {
            this.cmd = cmd;
            return this;
        }

        /**
         * @param delay 表示发送队列中下一个DataPacket 与本DataPacket发送间隔时间
         */
        public Builder nextPacketDelay(long delay) {
            this.nextPacketDelay = delay;
            return this;
        }

        /**
         * @param overtimeTime 表示当前接收超时时间
         */
        public Builder overtimeTime(long overtimeTime) {
            this.overtimeTime = overtimeTime;
            return this;
        }

        public Builder resendTimes(int times) {
            this.resendTimes = times;
            return this;
        }

        /**
         * @param refreshOverTimeWhenReceive 表示收到回复后是否重置接收超时时间，如果在超时时间段内没有收到数据，则判定超时。
         */
        public Builder refreshOverTimeWhenReceive(boolean refreshOverTimeWhenReceive) {
            this.refreshOverTimeWhenReceive = refreshOverTimeWhenReceive;
            return this;
        }

        public Builder emitter(ISend.IEmit emitter) {
            this.emitter = emitter;
            return this;
        }

        public Builder emitter(EmitterEnum emitter) {
            this.emitter = emitter.getEmit();
            return this;
        }

        public Builder receiver(IReceive.IResult receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder matchingRule(IReceive.IMatchingRule matchingRule) {
            this.matchingRule = matchingRule;
            return this;
        }

        public Builder onStart(Runnable startAction) {
            this.startAction = startAction;
            return this;
        }

        public Builder onCompletion(Runnable completionAction) {
            this.completionAction = completionAction;
            return this;
        }

        /**
         * Passes the builder to a callback so that shared configuration can be applied in one step
         * inside a call chain.
         */
        public Builder ex(ICallback<Builder> action) {
            action.action(this);
            return this;
        }

        /**
         * 成功（receive会执行）或者失败（不考虑重发）执行次数总和，默认为1，即执行一次
         * 注意：不要同时设置resend次数和本参数
         *
         * @param actTimes 执行次数
         * @return builder
         */
        public Builder actTimes(int actTimes) {
            this.actTimes = actTimes;
            return this;
        }

        /**
         * Throws when no command is set. Every other field keeps its builder default when unset:
         * 1000 ms timeout, 2 resends, 100 ms delay and 1 action.
         */
        private DataPacket build() {
            if (this.cmd == null) {
                throw new RuntimeException("No cmd !!!");
            }

            DataPacket packet = new DataPacket();
            // 设置操作码
            packet.cmd = cmd;
            // 设置消息发送Context监听
            packet.attachContext = attachContext;
            // 设置消息发送超时时间，ms
            packet.overtimeTime = overtimeTime;
            // 重新发送次数
            packet.resendTimes = resendTimes;
            // 设置发送实现类
            packet.emitter = emitter;
            // 设置接收实现类
            packet.receiver = receiver;
            // 匹配规则
            packet.matchingRule = matchingRule;
            // 开始动作
            packet.startAction = startAction;
            // 收尾动作
            packet.completionAction = completionAction;
            // 索引
            packet.index = getIndex();
            // 发送下一个数据包延迟时间
            packet.nextPacketDelay = nextPacketDelay;

            packet.refreshOverTimeWhenReceive = refreshOverTimeWhenReceive;
            packet.actTimes = actTimes;

            return packet;
        }

        /**
         * incrementAndGet yields 1 to 2000 in turn. On 2001, or on a negative value, the counter
         * is reset and 0 is returned, so indices cycle through 0 to 2000 and repeat after 2001
         * builds.
         */
        private synchronized int getIndex() {
            AtomicInteger indexInt = index;
            int getAndIncrement = indexInt.incrementAndGet();
            if (getAndIncrement < 0 || getAndIncrement > 2000) {
                getAndIncrement = 0;
                indexInt.set(0);
            }

            return getAndIncrement;
        }

        /**
         * 调用Builder的方法，实际情况是调用IMessage的enqueue();
         *
         * @return 当前消息的索引号，唯一对应，用来读取Response 或者读取超时 使用；
         */
        public int enqueue() {
            // Enqueues through the controller if it is still alive, then clears the reference.
            // Calling enqueue again on the same builder therefore builds a new packet with a new
            // index but does not queue it. The index is returned either way.
            DataPacket packet = build();

            if (messageController != null && messageController.get() != null) {
                messageController.get().enqueue(packet);
                messageController.clear();
            }

            return packet.getIndex();
        }


    }

}
