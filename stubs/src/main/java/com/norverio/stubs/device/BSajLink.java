// Part of the stand-in device: the BSaj Bluetooth link of the e-Manager and smart socket (packets and AES).
package com.norverio.stubs.device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device side of BSajClientImpl. GATT writes are packets FF AA type seq len(2) data xor, type 1
 * single, 2 one of several (data = total length(4) + sub sequence(2) + part), 16 an error code.
 * The joined data is AES encrypted with the MD5 of the device's serial number plus the client's key
 * tail: ECB with PKCS5 padding from the app; the device answers in ECB padded with blanks to 16
 * bytes (the app decrypts without padding), or in GCM (12-byte IV first) when the serial number the
 * notify characteristic shows ends in "#GCM". The clear data goes to DeviceStandIn.handle().
 */
public class BSajLink {
    /** The key tails BSajClientImpl.getEnTail() gives for the e-Manager and the smart socket. */
    public static final String E_MANAGER_TAIL = "EN_TAIL_PLACEHOLDER";
    public static final String SMART_SOCKET_TAIL = "SMART_SOCKET_EN_TAIL_PLACEHOLDER";
    private static final int HEADER = 6;

    private final DeviceStandIn device;
    private final String sn;
    private final boolean gcm;
    private final byte[] key;
    private final int packageLimit;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int sequence = -1;

    /**
     * @param packageLimit largest notification in bytes (the client's own limit is 182 after an MTU of 512)
     */
    public BSajLink(DeviceStandIn device, String sn, String tail, boolean gcm, int packageLimit) {
        this.device = device;
        this.sn = sn;
        this.gcm = gcm;
        this.packageLimit = packageLimit;
        try {
            key = MessageDigest.getInstance("MD5").digest((sn + tail).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public BSajLink(DeviceStandIn device) {
        this(device, DeviceStandIn.MODULE_SN, E_MANAGER_TAIL, false, 182);
    }

    /** Value of the notify characteristic, which the client reads to negotiate security. */
    public byte[] readNotifyCharacteristic() {
        return (sn + (gcm ? "#GCM" : "")).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * One GATT write from the app; the notifications that answer it (none until the last packet of
     * a request, one error packet when a packet or its decryption is bad).
     */
    public synchronized List<byte[]> write(byte[] packet) {
        if (packet.length < HEADER + 1 || (packet[0] & 0xFF) != 0xFF || (packet[1] & 0xFF) != 0xAA) {
            return error(1);
        }
        int type = packet[2] & 0xFF;
        int length = (packet[4] & 0xFF) << 8 | packet[5] & 0xFF;
        if (packet.length != HEADER + length + 1 || checksum(packet, HEADER, length) != packet[packet.length - 1]) {
            incoming.reset();
            return error(2);
        }
        if (type == 2) {
            incoming.write(packet, HEADER + 6, length - 6);
            long total = (packet[6] & 0xFFL) << 24 | (packet[7] & 0xFF) << 16 | (packet[8] & 0xFF) << 8 | packet[9] & 0xFF;
            if (incoming.size() < total) {
                return new ArrayList<>();
            }
        } else {
            incoming.write(packet, HEADER, length);
        }
        byte[] data = incoming.toByteArray();
        incoming.reset();
        byte[] clear = decrypt(data);
        if (clear == null) {
            return error(3);
        }
        byte[] reply = device.handle(clear);
        return reply.length == 0 ? new ArrayList<>() : notifications(reply);
    }

    /** Encrypts and splits data the device sends, e.g. a reply or a DeviceStandIn.push(). */
    public synchronized List<byte[]> notifications(byte[] clear) {
        byte[] data = encrypt(clear);
        List<byte[]> packets = new ArrayList<>();
        int single = packageLimit - HEADER - 1;
        if (data.length <= single) {
            packets.add(packet(1, data, 0, data.length, null));
            return packets;
        }
        int part = single - 6;
        for (int from = 0, seq = 0; from < data.length; from += part, seq++) {
            byte[] info = {(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8),
                    (byte) data.length, (byte) (seq >> 8), (byte) seq};
            packets.add(packet(2, data, from, Math.min(part, data.length - from), info));
        }
        return packets;
    }

    private List<byte[]> error(int code) {
        List<byte[]> packets = new ArrayList<>();
        packets.add(packet(16, new byte[]{(byte) code}, 0, 1, null));
        return packets;
    }

    private byte[] packet(int type, byte[] data, int from, int length, byte[] info) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (info != null) {
            body.write(info, 0, info.length);
        }
        body.write(data, from, length);
        byte[] content = body.toByteArray();
        sequence = (sequence + 1) & 0xFF;
        byte[] packet = new byte[HEADER + content.length + 1];
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xAA;
        packet[2] = (byte) type;
        packet[3] = (byte) sequence;
        packet[4] = (byte) (content.length >> 8);
        packet[5] = (byte) content.length;
        System.arraycopy(content, 0, packet, HEADER, content.length);
        packet[packet.length - 1] = checksum(packet, HEADER, content.length);
        return packet;
    }

    private static byte checksum(byte[] packet, int from, int length) {
        int sum = (byte) (length >> 8) ^ (byte) length;
        for (int i = from; i < from + length; i++) {
            sum ^= packet[i];
        }
        return (byte) sum;
    }

    private byte[] decrypt(byte[] data) {
        try {
            if (gcm) {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
                return cipher.doFinal(data, 12, data.length - 12);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] encrypt(byte[] clear) {
        try {
            if (gcm) {
                byte[] iv = new byte[12];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(clear);
                byte[] out = Arrays.copyOf(iv, 12 + sealed.length);
                System.arraycopy(sealed, 0, out, 12, sealed.length);
                return out;
            }
            byte[] padded = Arrays.copyOf(clear, (clear.length + 15) / 16 * 16);
            Arrays.fill(padded, clear.length, padded.length, (byte) ' ');
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(padded);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
