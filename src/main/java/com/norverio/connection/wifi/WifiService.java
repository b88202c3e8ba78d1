/*
 * Does the socket work for WifiDataController. sendUDPData turns the hex text into bytes and sends
 * them on a lazily created socket, keeping the text so receiveUDP can match the reply against it.
 * receiveUDP blocks for one datagram; an empty or zero-leading reply, a mismatch or a timeout goes
 * to reSendUdp. reSendUdp asks the controller to replay its last instruction, and after the resend
 * limit it reports failure "1". A passing reply resets the counters and closes the socket.
 * isReSend is read by the controller to keep failures quiet during retries.
 */
package com.norverio.connection.wifi;

import android.text.TextUtils;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.udpApi.ImpView.ImpWifiDevice;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Sends one UDP instruction to the device and reads one reply. The device's address and port are
 * its hotspot's fixed ones unless the system properties norverio.device.host / norverio.device.port
 * (read at each send) name others. It resends up to five times before giving up. All state lives
 * in a singleton that stopUDP discards.
 */
public class WifiService {
    private static DatagramSocket socket;
    private static DatagramPacket packetSend;//发送数据包
    private static DatagramPacket packetRcv;//接收数据包
    private static WifiService wifiService;
    public boolean isReSend;
    private boolean stopReSend;

    private WifiService() {
    }

    public static WifiService getInstance() {
        if (wifiService == null) {
            wifiService = new WifiService();
        }
        return wifiService;
    }

    public static final String KEY_DEVICE_HOST = "norverio.device.host";
    public static final String KEY_DEVICE_PORT = "norverio.device.port";

    private String IP = "10.10.176.1";
    private int PORT = 520;
    private byte[] msgRcv;
    private String msgSend;

    private DatagramSocket getDataSocket() {
        if (socket == null) {
            try {
                socket = new DatagramSocket();
                // A 3000 ms timeout makes a receive with no reply throw SocketTimeoutException, an
                // IOException, which leads to a resend.
                socket.setSoTimeout(3000);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return socket;
    }


    /**
     * Each failure from 0 to 4 triggers a resend and increments the count. The next failure, at 5,
     * stops the retries and reports "1".
     */
    private int numResend;

    /**
     * UDP发送
     *
     * @param msg
     */
    public void sendUDPData(String msg) {
        try {
            stopReSend = false;
            msgSend = msg;
            AppLog.d("send:" + msg);
            // The system properties are read on every send, so changing them takes effect from the
            // next instruction.
            InetAddress adds = InetAddress.getByName(System.getProperty(KEY_DEVICE_HOST, IP));
            byte[] sendData = LocalUtils.getSendData(msg);
            packetSend = new DatagramPacket(sendData, sendData.length, adds, Integer.getInteger(KEY_DEVICE_PORT, PORT));

            if (packetRcv != null) {
                packetRcv = null;
            }
            DatagramSocket socket = getDataSocket();
            if (socket != null) {
                socket.send(packetSend);
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.d("udp发送失败");
            reSendUdp();
        }
    }

    public String receiveUDP(String tag, ImpWifiDevice callBackView) {
        // A fresh zeroed 256-byte buffer is used each time, and getData returns the whole buffer.
        // The hex text therefore covers all 256 bytes, with zeros after the datagram's end.
        msgRcv = new byte[256];
        packetRcv = new DatagramPacket(msgRcv, msgRcv.length);
        try {
            AppLog.d("udpClientUDP监听");
            DatagramSocket socket = getDataSocket();
            if (socket != null) {
                socket.receive(packetRcv);
            }
            String msgRcv = LocalUtils.byteArray2HexString(packetRcv.getData());
            AppLog.d("接收到的数据==>>" + tag + ":" + msgRcv);
            //校验
            if (TextUtils.isEmpty(msgRcv) || msgRcv.startsWith("0000")) {
                AppLog.d("校验起点值不对，不通过");
                HandlerUtil.getHandler().postDelayed(() -> {
                    reSendUdp();
                }, 500);
                return null;
            }
            String command = msgRcv.substring(0, 4);
            // Replies starting with "0183" or "0190" skip the isValuableUdpMsg match against
            // msgSend.
            if ("0183".equals(command) || "0190".equals(command)) {//出现发送指令0183或者0190的情况，直接跳过指令校验
                return checkPass(msgRcv);
            } else {
                if (!LocalUtils.isValuableUdpMsg(msgSend, msgRcv)) {
                    AppLog.d("校验不通过");
                    //校验不通过
                    reSendUdp();
                    return null;
                } else {
                    //校验通过
                    return checkPass(msgRcv);
                }
            }
        } catch (IOException e) {
            reSendUdp();
            return null;
        }
    }

    /**
     * Resets the retry state and closes the socket through stopUDP, which also drops the
     * singleton. The next send therefore begins with a new instance and a new socket.
     */
    private String checkPass(String msgRcv) {
        AppLog.d("校验通过");
        numResend = 0;
        stopReSend = false;
        isReSend = false;
        stopUDP();
        return msgRcv;
    }

    private void reSendUdp() {
        if (numResend < 5 && !stopReSend) {
            AppLog.d("WifiService重发numResend=" + numResend);
            numResend += 1;
            isReSend = true;
            WifiDataController.getInstance().reSendInstruction();
        } else {
            AppLog.d("WifiService接收超时:重发超过5次numResend=" + numResend);
            numResend = 0;
            stopReSend = true;
            // isReSend is cleared before the failure report so that the controller's early return
            // does not swallow the final failure.
            isReSend = false;
            stopUDP();
            WifiDataController.getInstance().sendUMPInstructionsFail("1");
        }
    }

    /**
     * Resets only when a socket exists. Discarding the instance also discards numResend, isReSend
     * and stopReSend for the next getInstance call.
     */
    public void stopUDP() {
        if (socket != null) {
            socket.close();       // 断开连接
            wifiService = null;
            socket = null;
            packetSend = null;
            packetRcv = null;
        }
    }


}
