package com.norverio.connection.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The read chain the screens use over Bluetooth, and the registers whose writes go to the MC only.
 */
@RunWith(RobolectricTestRunner.class)
public class SendHelperTest {
    private final List<String> answers = new ArrayList<>();
    private boolean finished;
    private SendHelper helper;

    /** Reads a batch as a screen does; each answer that reaches the screen is kept as key=data. */
    private void read(SendDataBean... commands) {
        answers.clear();
        finished = false;
        IReceiveCallback screen = bean -> helper.receiveRead(bean, answer -> {
            if (answer == null) {
                finished = true;
            } else {
                answers.add(answer.getFunKey() + "=" + answer.getData());
            }
        });
        helper = new SendHelper(screen);
        SendManager.getInstance().registerCallback(screen);
        helper.readData(new ArrayList<>(Arrays.asList(commands)));
        for (int i = 0; i < 100 && !finished; i++) {
            BleTestSupport.advance(200);
        }
        assertTrue("batch not finished", finished);
    }

    private static String keys(List<String> answers) {
        StringBuilder keys = new StringBuilder();
        for (String answer : answers) {
            keys.append(answer, 0, answer.indexOf('=')).append(' ');
        }
        return keys.toString().trim();
    }

    @Test
    public void answersAreJoinedFromPacketsAndCheckedByTheirCrc() {
        StandInBlePeer peer = BleTestSupport.connect(new DeviceStandIn());
        // a notification carries 20 bytes at the default MTU: the SN answer (25 bytes) comes in two
        peer.packetSize = 20;
        read(new SendDataBean("SN", "01038F03000A"), new SendDataBean("NONE", "01038F000000"), new SendDataBean("TYPE", "01038F000001"));
        // the rejected read (exception answer) is left out, the batch goes on
        assertEquals("SN TYPE", keys(answers));
        StringBuilder sn = new StringBuilder();
        for (byte b : DeviceStandIn.SN.getBytes(StandardCharsets.US_ASCII)) {
            sn.append(String.format("%02X", b));
        }
        assertTrue(answers.get(0), answers.get(0).startsWith("SN=010314" + sn));
        assertTrue(answers.get(1), answers.get(1).startsWith("TYPE=010302" + DeviceStandIn.TYPE_CODE));

        // an answer broken on the way fails its CRC and is dropped like a timeout
        peer.corruptNext = true;
        read(new SendDataBean("SN", "01038F03000A"), new SendDataBean("TYPE", "01038F000001"));
        assertEquals("TYPE", keys(answers));
    }

    @Test
    public void aResendToOneOfTwoLoraDevicesIsJudgedByThatDevice() {
        DeviceStandIn device = new DeviceStandIn();
        BleTestSupport.connect(device);
        BleTestSupport.loraDevices(new DeviceControlHelper.BusAddressInfo("LORA1", 1), new DeviceControlHelper.BusAddressInfo("LORA2", 2));
        IReceiveCallback screen = bean -> helper.receiveWrite(bean, null);
        helper = new SendHelper(screen);
        SendManager.getInstance().registerCallback(screen);
        SendDataBean write = new SendDataBean("LIMIT", ModbusCmdFactory.writeCmd("6429", 1) + "0001");
        write.setSn("LORA1");
        helper.rewrite(new ArrayList<>(Arrays.asList(write)));
        BleTestSupport.advance(1000);
        // the device took it; the other device was not asked, so it does not make the resend fail
        assertEquals(1, device.get(0x6429));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.local_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writesToTheMcRegistersAreKnownByAddressOrRange() {
        SendHelper sendHelper = new SendHelper(null);
        List<SendHelper.SpecialAddress> special = Arrays.asList(new SendHelper.SpecialAddress(0x3716),
                new SendHelper.SpecialAddress(0x4800, 0x48EE));
        assertTrue(sendHelper.isWriteSpecialAddress(new SendDataBean("A", "01103716000102"), special));
        assertTrue(sendHelper.isWriteSpecialAddress(new SendDataBean("B", "01104800000102"), special));
        assertTrue(sendHelper.isWriteSpecialAddress(new SendDataBean("C", "011048EE000102"), special));
        assertFalse(sendHelper.isWriteSpecialAddress(new SendDataBean("D", "011048EF000102"), special));
        assertFalse(sendHelper.isWriteSpecialAddress(new SendDataBean("E", "01103717000102"), special));
        // too short to name a register, or not a Modbus command at all
        assertFalse(sendHelper.isWriteSpecialAddress(new SendDataBean("F", "011037"), special));
        assertFalse(sendHelper.isWriteSpecialAddress(SendDataBean.at("G", "AT+3716"), special));
    }
}
