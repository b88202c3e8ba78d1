package com.norverio.connection.message.core;

import com.norverio.connection.message.cmd.BaseCmd;

public interface ISend {

    /**
     * Writes a command to the link; false when it could not be written.
     */
    interface IEmit {
        boolean sendData(BaseCmd cmd);
    }

    /**
     * Outcome of one write.
     */
    interface IResult {
        void sendSuccess(DataPacket packet);

        void sendFail(DataPacket packet);
    }
}
