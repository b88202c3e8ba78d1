/*
 * Drives a firmware transfer as a chain of queued packets. startUpgrade reads the whole file into
 * memory and sends the announcement, and each reply callback starts the next step, so only one
 * upgrade packet waits at a time. data, offset and stopped carry the state between steps. setSn,
 * setUpgradeCallback and setUpdateFile must be called before startUpgrade, and reset before a new
 * run, because a run leaves offset and stopped as they were.
 */
package com.norverio.connection.message.upgrade;

import android.content.Context;

import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtByteCmd;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.BaseCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Sends a firmware file to the module over BluFi: an "AT+UPGRADE=name,size" announcement, then the
 * file in blocks on the upgrade channel, each acknowledged with "OK" before the next, then
 * "AT+UPGRADE_END". Progress (0..100) is reported per acknowledged block; a block that is not
 * acknowledged in time fails the upgrade.
 */
public class UpgradeHelper {

    /**
     * A 2500-byte file goes out as blocks of 1024, 1024 and 452 bytes, reported as 40.96, 81.92
     * and 100 percent.
     */
    private static final int BLOCK_SIZE = 1024;
    /**
     * Each packet is waited on for this long and, with resendTimes(0), is never sent again.
     */
    private static final long TIMEOUT_MS = 10_000;

    private final Context context;
    private IUpgradeCallback upgradeCallback;
    private String sn;
    private String filePath;
    private String fileName;
    private byte[] data;
    private int offset;
    /**
     * Set by stopUpgrade and cleared only by reset. While it is set, send does nothing, replies
     * don't continue the chain and failures aren't reported.
     */
    private boolean stopped;

    UpgradeHelper(Context context) {
        this.context = context;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUpgradeCallback(IUpgradeCallback upgradeCallback) {
        this.upgradeCallback = upgradeCallback;
    }

    /**
     * filePath: the file on the phone; fileName: the name the module stores it under.
     */
    public void setUpdateFile(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public void reset() {
        data = null;
        offset = 0;
        stopped = false;
    }

    public void startUpgrade() {
        try {
            data = read(new File(filePath));
        } catch (IOException e) {
            fail(e.toString());
            return;
        }
        if (upgradeCallback != null) {
            upgradeCallback.onUpgradeStart();
        }
        // sendBlock is the reply action, so no block goes out before the announcement is answered.
        send(AtStringCmd.create("0AT+UPGRADE=" + fileName + "," + data.length), EmitterEnum.BLU_FI_EMITTER, this::sendBlock);
    }

    public void stopUpgrade() {
        stopped = true;
        // clearMsg drops every waiting packet in the queue, not only the packets of this upgrade.
        MessageUtils.clearMsg();
    }

    private void sendBlock() {
        // This branch is also taken right after the announcement for an empty file, so the
        // progress division below never divides by a length of zero.
        if (offset >= data.length) {
            send(AtStringCmd.create("0AT+UPGRADE_END"), EmitterEnum.BLU_FI_EMITTER, () -> {
                if (upgradeCallback != null) {
                    upgradeCallback.onUpgradeSuccess();
                }
            });
            return;
        }
        int end = Math.min(data.length, offset + BLOCK_SIZE);
        AtByteCmd block = new AtByteCmd(Arrays.copyOfRange(data, offset, end));
        send(block, EmitterEnum.BLU_FI_UPGRADE_EMITTER, () -> {
            // offset moves only once the block is acknowledged, so a failed or timed-out block is
            // never counted in the progress.
            offset = end;
            if (upgradeCallback != null) {
                upgradeCallback.onUpgrading(offset * 100f / data.length);
            }
            sendBlock();
        });
    }

    private void send(BaseCmd cmd, EmitterEnum emitter, Runnable next) {
        if (stopped) {
            return;
        }
        cmd.setDeviceSn(sn);
        MessageUtils.message(context)
                .cmd(cmd)
                .emitter(emitter)
                .matchingRule((msg, packet) -> msg.getData() != null && (msg.getData().contains("OK") || msg.getData().contains("ERROR")))
                .overtimeTime(TIMEOUT_MS)
                .resendTimes(0)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg msg) {
                        if (msg.getData().contains("ERROR")) {
                            fail(msg.getData());
                        } else if (!stopped) {
                            next.run();
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket packet) {
                        fail("timeout");
                    }
                }).enqueue();
    }

    private void fail(String msg) {
        if (!stopped && upgradeCallback != null) {
            upgradeCallback.onUpgradeFail(msg);
        }
    }

    private static byte[] read(File file) throws IOException {
        // The loop keeps reading because one read may return fewer bytes than asked; if the file
        // ends early, the rest of the array stays zero.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        return bytes;
    }

    public interface IUpgradeCallback {
        void onUpgradeStart();

        void onUpgrading(float progress);

        void onUpgradeSuccess();

        void onUpgradeFail(String failMsg);
    }
}
