/*
 * Provides two ready-made emitters that log the command and post its bytes through BleFunManager,
 * one for ordinary data and one for upgrade data.
 */
package com.norverio.connection.message.core;

import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.message.cmd.BaseCmd;
import com.norverio.connection.send.log.BluetoothLogHelper;

public enum EmitterEnum {
    /**
     * Blu-Fi send
     */
    BLU_FI_EMITTER("blu_fi_emitter", cmd -> {
        BluetoothLogHelper.getInstance().addLog(cmd);
        // The boolean returned by the post becomes the send result that chooses between
        // sendSuccess and sendFail.
        return BleFunManager.getInstance().postCustomData(cmd.byteData());
    }),
    BLU_FI_UPGRADE_EMITTER("blu_fi_upgrade_emitter", cmd -> {
        BluetoothLogHelper.getInstance().addLog(cmd);
        return BleFunManager.getInstance().postUpgradeData(cmd.byteData());
    }),;

    private String emitterName;
    private ISend.IEmit iEmit;

    EmitterEnum(String emitterName, ISend.IEmit iEmit) {
        this.emitterName = emitterName;
        this.iEmit = iEmit;
    }

    public String getEmitterName() {
        return emitterName;
    }

    public ISend.IEmit getEmit() {
        return iEmit;
    }
}
