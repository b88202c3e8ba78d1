package com.norverio.connection.blufi.lib;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.norverio.stubs.device.DeviceStandIn;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test helper: the device side of a BluFi link (an ESP32 module) behind Robolectric's GATT shadow.
 * It reads the frames the app writes (fragments, checksum, AES-CFB once keys are agreed), answers
 * the key exchange, the Wi-Fi status, version and list requests, keeps the station SSID and
 * password it is configured with, and hands custom data to the stand-in device. Its UUIDs, frame
 * types and flags are the protocol's numbers written out, not BlufiClientImpl's constants, so that a
 * wrong constant in the client fails the tests.
 */
public class BlufiPeer {
    private static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The device register where the station SSID is kept as text 16 long, as DeviceStandIn counts
     * it.
     */
    private static final int ROUTER_SSID = 0x8197;

    private final DeviceStandIn device;
    /**
     * Collects fragment data across frames; the last frame of a message completes it and clears
     * it.
     */
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();
    private KeyPair keyPair;
    private DHParameterSpec spec;
    /**
     * The MD5 of the Diffie-Hellman secret, 16 bytes and so an AES-128 key; it stays null until
     * negotiate() runs.
     */
    private byte[] key;
    /**
     * Affects answers only. Incoming frames are decrypted by their own flag bit.
     */
    private boolean encrypt;
    /**
     * Starts at -1 so that the first answer frame carries sequence 0.
     */
    private int sequence = -1;
    public int opMode;
    public String ssid;
    public String password = "";
    public boolean connected;
    public final List<String> connectRequests = new ArrayList<>();
    public int statusRequests;

    public BlufiPeer(DeviceStandIn device) {
        this.device = device;
        ssid = device.getText(ROUTER_SSID, 16);
        // The register reads 0 when the station is connected; control() writes it back the same
        // way.
        connected = device.get(0x81CE) == 0;
    }

    /**
     * Becomes the GATT peer of the device's first connection: answers the client's writes with
     * notifications and reports the link up with the BluFi service.
     */
    public void attach(BluetoothDevice remote) {
        // Takes the last GATT opened on the remote device, the one the client has just created.
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(shadowOf(remote).getBluetoothGatts().size() - 1);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattCallback client = shadowGatt.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowGatt.addDiscoverableService(service);
        // Wraps the client's callback: the client sees its write complete before the answer
        // notifications. Descriptor and MTU events pass straight through.
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] frame = characteristic.getValue();
                client.onCharacteristicWrite(g, characteristic, status);
                for (byte[] answer : write(frame)) {
                    notify.setValue(answer);
                    client.onCharacteristicChanged(g, notify);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                client.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                client.onMtuChanged(g, mtu, status);
            }
        });
        // Reports the link up and then the services discovered, so the client finds the service
        // added just before.
        client.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        client.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
    }

    /** One frame from the phone; the frames the device answers with. */
    public synchronized List<byte[]> write(byte[] frame) {
        // Byte 0 holds the type in its low 2 bits and the subtype above them. For example, 0x09 is
        // type 1 with subtype 2. Byte 1 holds the flags, byte 2 the sequence and byte 3 the data
        // length.
        int type = frame[0] & 0x03;
        int subType = (frame[0] & 0xFF) >> 2;
        int fc = frame[1] & 0xFF;
        int seq = frame[2] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 4, 4 + (frame[3] & 0xFF));
        if ((fc & 0x01) != 0) {
            // Decrypts before the checksum because the checksum covers the plain data, as answer()
            // also computes it.
            data = aes(Cipher.DECRYPT_MODE, seq, data);
        }
        if ((fc & 0x02) != 0) {
            // The checksum sits little-endian in the last two bytes.
            int crc = (frame[frame.length - 2] & 0xFF) | (frame[frame.length - 1] & 0xFF) << 8;
            if (crc != crc(seq, data)) {
                // On a mismatch the frame is dropped and a type-1 frame of subtype 0x12 carrying 1
                // is sent back.
                return answer(1, 0x12, new byte[]{1});
            }
        }
        // A fragment's first two data bytes hold the total length left; they are skipped, and
        // nothing is answered until the last fragment.
        if ((fc & 0x10) != 0) {
            message.write(data, 2, data.length - 2);
            return new ArrayList<>();
        }
        message.write(data, 0, data.length);
        byte[] whole = message.toByteArray();
        message.reset();
        // Type 0 goes to control(); every other type goes to data().
        return type == 0 ? control(subType, whole) : data(subType, whole);
    }

    private List<byte[]> control(int subType, byte[] data) {
        switch (subType) {
            case 0x01:
                // Encryption turns on only if a key already exists. A request made before
                // negotiation leaves answers in the clear.
                encrypt = key != null;
                break;
            case 0x02:
                opMode = data[0];
                break;
            case 0x03:
                // Records the SSID as it is at the time of the request. The station counts as
                // connected exactly when that SSID is not empty, and both values go into the
                // device registers.
                connectRequests.add(ssid);
                connected = !ssid.isEmpty();
                device.setText(ROUTER_SSID, 16, ssid);
                device.set(0x81CE, connected ? 0 : 1);
                break;
            case 0x05:
                statusRequests++;
                return answer(1, 0x0F, status());
            case 0x07:
                // Answers with the fixed two bytes 1, 3.
                return answer(1, 0x10, new byte[]{1, 3});
            case 0x09:
                byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
                ByteArrayOutputStream list = new ByteArrayOutputStream();
                // The length byte counts the name plus the one byte written before it. A 6-byte
                // name gives 7, then that byte, then the name.
                list.write(name.length + 1);
                list.write(-55);
                list.write(name, 0, name.length);
                return answer(1, 0x11, list.toByteArray());
            default:
                break;
        }
        return new ArrayList<>();
    }

    private List<byte[]> data(int subType, byte[] data) {
        switch (subType) {
            case 0x00:
                // Only a message whose first byte is 1 is negotiated; any other first byte gets no
                // answer.
                return data[0] == 1 ? negotiate(data) : new ArrayList<>();
            case 0x02:
                ssid = new String(data, StandardCharsets.UTF_8);
                break;
            case 0x03:
                password = new String(data, StandardCharsets.UTF_8);
                break;
            case 0x13:
                byte[] reply = device.handle(data);
                return reply == null ? new ArrayList<>() : answer(1, 0x13, reply);
            default:
                break;
        }
        return new ArrayList<>();
    }

    /** p, g and the phone's public key, each with a 2-byte length: the device's public key back. */
    private List<byte[]> negotiate(byte[] data) {
        try {
            // Starts at index 1 to skip the first byte that data() checked.
            int i = 1;
            byte[][] parts = new byte[3][];
            for (int n = 0; n < 3; n++) {
                // Big-endian 2-byte length: bytes 0x00 0x80 give 128.
                int length = (data[i] & 0xFF) << 8 | data[i + 1] & 0xFF;
                parts[n] = Arrays.copyOfRange(data, i + 2, i + 2 + length);
                i += 2 + length;
            }
            // Signum 1 reads p and g as positive even when their top bit is set.
            spec = new DHParameterSpec(new BigInteger(1, parts[0]), new BigInteger(1, parts[1]));
            KeyPairGenerator generator = KeyPairGenerator.getInstance("DH");
            generator.initialize(spec);
            keyPair = generator.generateKeyPair();
            KeyAgreement agreement = KeyAgreement.getInstance("DH");
            agreement.init(keyPair.getPrivate());
            agreement.doPhase(KeyFactory.getInstance("DH").generatePublic(
                    new DHPublicKeySpec(new BigInteger(1, parts[2]), spec.getP(), spec.getG())), true);
            key = MessageDigest.getInstance("MD5").digest(agreement.generateSecret());
            byte[] y = ((DHPublicKey) keyPair.getPublic()).getY().toByteArray();
            // toByteArray adds a leading zero byte when the top bit of y is set. It is removed so
            // that only the key bytes are sent.
            return answer(1, 0x00, y[0] == 0 ? Arrays.copyOfRange(y, 1, y.length) : y);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** op mode, station state (0 connected), soft AP count, then SSID (2) and password (3). */
    private byte[] status() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An op mode that was never set (0) is reported as 1.
        out.write(opMode == 0 ? 1 : opMode);
        out.write(connected ? 0 : 1);
        out.write(0);
        // Each field is written as its id, then a one-byte length, then its UTF-8 bytes.
        for (Object[] field : new Object[][]{{2, ssid}, {3, password}}) {
            byte[] value = ((String) field[1]).getBytes(StandardCharsets.UTF_8);
            out.write((Integer) field[0]);
            out.write(value.length);
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }

    /** The message in device-to-phone frames of at most 200 data bytes. */
    private List<byte[]> answer(int type, int subType, byte[] data) {
        List<byte[]> frames = new ArrayList<>();
        int offset = 0;
        // A do-while, so that an empty message still yields one frame.
        do {
            int remain = data.length - offset;
            // A message over 200 bytes goes out in 200-byte chunks: 2 bytes of little-endian
            // remaining length, then 198 bytes of data. For example, 450 bytes become 198, then
            // 198, then a last frame of 54.
            boolean frag = remain > 200;
            byte[] chunk;
            if (frag) {
                chunk = new byte[200];
                chunk[0] = (byte) remain;
                chunk[1] = (byte) (remain >> 8);
                System.arraycopy(data, offset, chunk, 2, 198);
                offset += 198;
            } else {
                chunk = Arrays.copyOfRange(data, offset, data.length);
                offset = data.length;
            }
            // The sequence counts every frame sent, wrapping at 256.
            int seq = ++sequence & 0xFF;
            // Only data frames (type 1) are encrypted, and only after encrypt was turned on.
            boolean encrypted = encrypt && type == 1;
            byte[] body = encrypted ? aes(Cipher.ENCRYPT_MODE, seq, chunk) : chunk;
            byte[] frame = new byte[4 + body.length + 2];
            frame[0] = (byte) (subType << 2 | type);
            // Flags 0x04 and 0x02 are always set, and 0x02 is the checksum flag that write()
            // checks. 0x01 marks encryption and 0x10 marks a fragment.
            frame[1] = (byte) (0x04 | 0x02 | (encrypted ? 0x01 : 0) | (frag ? 0x10 : 0));
            frame[2] = (byte) seq;
            // The length is that of the plain chunk. With CFB and no padding the cipher text has
            // the same length.
            frame[3] = (byte) chunk.length;
            System.arraycopy(body, 0, frame, 4, body.length);
            // The checksum is computed over the plain chunk, not over the encrypted body.
            int crc = crc(seq, chunk);
            frame[frame.length - 2] = (byte) crc;
            frame[frame.length - 1] = (byte) (crc >> 8);
            frames.add(frame);
        } while (offset < data.length);
        return frames;
    }

    private byte[] aes(int mode, int seq, byte[] data) {
        try {
            // The IV is 16 bytes: the frame's sequence in byte 0, and zeros in the rest.
            byte[] iv = new byte[16];
            iv[0] = (byte) seq;
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-16/CCITT (0x1021, start 0) over sequence, length and data. */
    private static int crc(int seq, byte[] data) {
        // MSB-first, with polynomial 0x1021, starting at 0. The data is prefixed with the sequence
        // and a one-byte length, so the checksum also ties the frame to its sequence.
        int crc = 0;
        byte[] all = new byte[data.length + 2];
        all[0] = (byte) seq;
        all[1] = (byte) data.length;
        System.arraycopy(data, 0, all, 2, data.length);
        for (byte b : all) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            // Keeps the value at 16 bits after the shifts of each byte.
            crc &= 0xFFFF;
        }
        return crc;
    }
}
