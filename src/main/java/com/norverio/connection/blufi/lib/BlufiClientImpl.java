/*
 * Drives a BluFi module over GATT. connect discovers the BluFi service and enables notifications.
 * Each later request is queued on a single worker thread, which splits it into frames and writes
 * them one at a time, waiting up to 5 s for each write to be confirmed. Notifications are checked,
 * decrypted and joined into whole messages, which are parsed and reported to the BlufiCallback on
 * the main thread. The GATT callbacks, the worker and the caller threads share the connection
 * state, the characteristics, the sequence counter and the AES key.
 */
package com.norverio.connection.blufi.lib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.connection.blufi.lib.response.BlufiScanResult;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.blufi.lib.response.BlufiVersionResponse;
import com.norverio.connection.utils.AppLog;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The BluFi frames on the GATT link. A frame is: type (subtype << 2 | 0 control / 1 data), frame
 * control (0x01 encrypted, 0x02 checksum, 0x04 device to phone, 0x10 more fragments follow),
 * sequence, data length, data, and a CRC-16/CCITT of sequence, length and data when the checksum
 * bit is set. A fragment's data starts with the total length still to come (2 bytes, low first).
 * Security: a Diffie-Hellman exchange (the 1024-bit MODP group of RFC 2409, generator 2) gives the AES-128-CFB key, the
 * MD5 of the shared secret; the IV is the frame's sequence in byte 0.
 */
class BlufiClientImpl {

    /**
     * These are the service and the write and notify characteristics that onServicesDiscovered
     * looks up; 0x2902 is the standard client characteristic configuration descriptor, written to
     * switch notifications on.
     */
    static final UUID UUID_SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    static final UUID UUID_WRITE_CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    static final UUID UUID_NOTIFICATION_CHARACTERISTIC = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    static final UUID UUID_NOTIFICATION_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The package type fills the low two bits of a frame's first byte, and the subtype constants
     * below fill the upper six.
     */
    static final int TYPE_CTRL = 0;
    static final int TYPE_DATA = 1;

    static final int CTRL_SET_SECURITY = 0x01;
    static final int CTRL_SET_OP_MODE = 0x02;
    static final int CTRL_CONNECT_WIFI = 0x03;
    static final int CTRL_GET_WIFI_STATUS = 0x05;
    static final int CTRL_GET_VERSION = 0x07;
    static final int CTRL_CLOSE_CONNECTION = 0x08;
    static final int CTRL_GET_WIFI_LIST = 0x09;

    /**
     * Data subtypes; the values 1 to 3 also serve as field types inside a status message, see
     * parseStatus.
     */
    static final int DATA_NEG = 0x00;
    static final int DATA_STA_BSSID = 0x01;
    static final int DATA_STA_SSID = 0x02;
    static final int DATA_STA_PASSWORD = 0x03;
    static final int DATA_SOFTAP_SSID = 0x04;
    static final int DATA_SOFTAP_PASSWORD = 0x05;
    static final int DATA_SOFTAP_MAX_CONNECTION = 0x06;
    static final int DATA_SOFTAP_AUTH_MODE = 0x07;
    static final int DATA_SOFTAP_CHANNEL = 0x08;
    static final int DATA_WIFI_STATUS = 0x0F;
    static final int DATA_VERSION = 0x10;
    static final int DATA_WIFI_LIST = 0x11;
    static final int DATA_ERROR = 0x12;
    static final int DATA_CUSTOM = 0x13;

    /**
     * Frame control bits used here; the device-to-phone bit is neither set on sent frames nor read
     * on received ones.
     */
    static final int FC_ENCRYPTED = 0x01;
    static final int FC_CHECKSUM = 0x02;
    static final int FC_FRAG = 0x10;

    /**
     * Prime and generator for the Diffie-Hellman exchange, parsed in negotiate, DH_P as base 16
     * and DH_G as base 10.
     */
    static final String DH_P = "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74"
            + "020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F1437"
            + "4FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
            + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE65381FFFFFFFFFFFFFFFF";
    static final String DH_G = "2";

    /**
     * Fallback frame size when neither a user limit nor an MTU is known; after the 4 header and 2
     * checksum bytes it leaves 14 data bytes per frame.
     */
    private static final int MIN_PACKAGE_LENGTH = 20;
    private static final int HEADER_LENGTH = 4;
    private static final int CHECKSUM_LENGTH = 2;
    private static final int MAX_DATA_LENGTH = 255;

    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Passes each write confirmation from onCharacteristicWrite to the worker waiting in
     * gattWrite; it is cleared before each write so that a late result is not taken for the next
     * write.
     */
    private final LinkedBlockingQueue<Boolean> mWriteResultQueue = new LinkedBlockingQueue<>();
    /**
     * Carries the device's negotiation answer from onMessage to the worker waiting in negotiate.
     */
    private final LinkedBlockingQueue<byte[]> mNegotiateQueue = new LinkedBlockingQueue<>();
    private BlufiClient mClient;
    private Context mContext;
    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mWriteChar;
    private BluetoothGattCharacteristic mNotifyChar;
    private volatile BluetoothGattCallback mUserGattCallback;
    private volatile BlufiCallback mUserBlufiCallback;
    /**
     * With a single thread, requests run strictly one after another, so frames of different
     * messages never interleave; the field is null after close.
     */
    private ExecutorService mThreadPool = Executors.newSingleThreadExecutor();
    private int mConnectState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * -1 means there is no user limit; see setPostPackageLengthLimit.
     */
    private int mPackageLengthLimit = -1;
    /**
     * Set to the MTU minus 4 after a successful MTU change and reset to -1 on every connection
     * state change.
     */
    private int mBlufiMTU = -1;
    /**
     * Incremented before each frame, so the first frame carries sequence 0; only the low 8 bits go
     * on the wire.
     */
    private int mSendSequence = -1;
    /**
     * Null until negotiate computes it; while it is null, data frames go out unencrypted and
     * encrypted incoming frames are not decrypted.
     */
    private volatile byte[] mAesKey;
    /**
     * Collects fragment data across notifications until a frame without the fragment bit completes
     * the message.
     */
    private final ByteArrayOutputStream mNotifyData = new ByteArrayOutputStream();

    BlufiClientImpl(BlufiClient client, Context context, BluetoothDevice device) {
        mClient = client;
        mContext = context;
        mDevice = device;
    }

    void setGattCallback(BluetoothGattCallback callback) {
        mUserGattCallback = callback;
    }

    void setBlufiCallback(BlufiCallback callback) {
        mUserBlufiCallback = callback;
    }

    void setPostPackageLengthLimit(int lengthLimit) {
        // For example, 10 becomes 20, 180 stays 180, and 0 or -5 become -1.
        mPackageLengthLimit = lengthLimit <= 0 ? -1 : Math.max(lengthLimit, MIN_PACKAGE_LENGTH);
    }

    synchronized void connect() {
        // close sets the pool to null, so a closed client cannot connect again.
        if (mThreadPool == null) {
            throw new IllegalStateException("The BlufiClient has closed");
        }
        // Passing the inner callback lets frame handling run before the user's GATT callback sees
        // each event; autoConnect false asks for a direct connection attempt.
        mGatt = mDevice.connectGatt(mContext, false, mInnerGattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    synchronized void close() {
        mConnectState = BluetoothProfile.STATE_DISCONNECTED;
        if (mThreadPool != null) {
            // shutdownNow interrupts a running task, which makes a poll waiting in gattWrite or
            // negotiate return false.
            mThreadPool.shutdownNow();
            mThreadPool = null;
        }
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mWriteChar = null;
        mNotifyChar = null;
        // With the user callback cleared, results already queued for the main thread are dropped
        // by callback.
        mUserBlufiCallback = null;
        mUserGattCallback = null;
        mClient = null;
        mContext = null;
        mDevice = null;
    }

    void requestCloseConnection() {
        submit(() -> post(TYPE_CTRL, CTRL_CLOSE_CONNECTION, null));
    }

    void negotiateSecurity() {
        // The status is 0 only when the whole exchange went through, up to and including posting
        // the final security control frame.
        submit(() -> onNegotiateSecurityResult(negotiate() ? 0 : -1));
    }

    void configure(BlufiConfigureParams params) {
        submit(() -> onConfigureResult(postConfigure(params) ? 0 : -1));
    }

    void requestDeviceStatus() {
        submit(() -> {
            // A successful post only means the request was written; the answer arrives later as a
            // notification and is reported from onMessage.
            if (!post(TYPE_CTRL, CTRL_GET_WIFI_STATUS, null)) {
                callback(cb -> cb.onDeviceStatusResponse(mClient, -1, null));
            }
        });
    }

    void requestDeviceVersion() {
        submit(() -> {
            if (!post(TYPE_CTRL, CTRL_GET_VERSION, null)) {
                callback(cb -> cb.onDeviceVersionResponse(mClient, -1, null));
            }
        });
    }

    void requestDeviceWifiScan() {
        submit(() -> {
            if (!post(TYPE_CTRL, CTRL_GET_WIFI_LIST, null)) {
                callback(cb -> cb.onDeviceScanResult(mClient, -1, new ArrayList<>()));
            }
        });
    }

    void postCustomData(byte[] data) {
        submit(() -> {
            boolean success = post(TYPE_DATA, DATA_CUSTOM, data);
            // A result is reported after every post, unlike the request methods, which report only
            // a failed write.
            callback(cb -> cb.onPostCustomDataResult(mClient, success ? 0 : -1, data));
        });
    }

    private void submit(Runnable task) {
        ExecutorService pool = mThreadPool;
        if (pool == null) {
            return;
        }
        // Exceptions from a task are logged and swallowed, so later requests still run, but no
        // callback is sent for the failed one.
        pool.submit(() -> {
            try {
                task.run();
            } catch (Exception e) {
                AppLog.e("blufi: " + e);
            }
        });
    }

    private interface CallbackAction {
        void run(BlufiCallback callback);
    }

    private void callback(CallbackAction action) {
        // The user callback is read on the main thread when the post runs, so one that was
        // replaced or cleared in the meantime gets or misses the result accordingly.
        mUIHandler.post(() -> {
            BlufiCallback callback = mUserBlufiCallback;
            if (callback != null) {
                action.run(callback);
            }
        });
    }

    private void onNegotiateSecurityResult(int status) {
        callback(cb -> cb.onNegotiateSecurityResult(mClient, status));
    }

    private void onConfigureResult(int status) {
        callback(cb -> cb.onConfigureResult(mClient, status));
    }

    private boolean negotiate() {
        try {
            DHParameterSpec spec = new DHParameterSpec(new BigInteger(DH_P, 16), new BigInteger(DH_G));
            KeyPairGenerator generator = KeyPairGenerator.getInstance("DH");
            generator.initialize(spec);
            KeyPair keyPair = generator.generateKeyPair();
            // unsigned drops the sign byte that BigInteger may add, so each number is sent as its
            // plain big-endian bytes.
            byte[] p = unsigned(spec.getP());
            byte[] g = unsigned(spec.getG());
            byte[] k = unsigned(((DHPublicKey) keyPair.getPublic()).getY());

            // The body holds p, g and the public key, each behind a two-byte big-endian length.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            writeWithLength(body, p);
            writeWithLength(body, g);
            writeWithLength(body, k);
            byte[] bodyBytes = body.toByteArray();
            // The extra byte is for the leading type 1 of the second message.
            int totalLength = bodyBytes.length + 1;
            // The queue is cleared first so that an answer left from an earlier attempt is not
            // used.
            mNegotiateQueue.clear();
            // The first message, with type 0, announces the second message's length in two
            // big-endian bytes. For a 128-byte p, a 1-byte g and a 128-byte key, the body is
            // 2+128+2+1+2+128 = 263, so totalLength is 264 and the bytes are 0x01 0x08.
            if (!post(TYPE_DATA, DATA_NEG, new byte[]{0, (byte) (totalLength >> 8), (byte) totalLength})) {
                return false;
            }
            byte[] negData = new byte[totalLength];
            negData[0] = 1;
            System.arraycopy(bodyBytes, 0, negData, 1, bodyBytes.length);
            // This message is longer than one frame, so post sends it in fragments.
            if (!post(TYPE_DATA, DATA_NEG, negData)) {
                return false;
            }
            // Waits up to 10 s for onMessage to queue the device's DATA_NEG answer, which is used
            // as the device's public key.
            byte[] devicePublic = mNegotiateQueue.poll(10, TimeUnit.SECONDS);
            if (devicePublic == null) {
                return false;
            }
            KeyAgreement agreement = KeyAgreement.getInstance("DH");
            agreement.init(keyPair.getPrivate());
            // The device's bytes are read as an unsigned big-endian number in the same group.
            agreement.doPhase(java.security.KeyFactory.getInstance("DH").generatePublic(
                    new DHPublicKeySpec(new BigInteger(1, devicePublic), spec.getP(), spec.getG())), true);
            byte[] secret = agreement.generateSecret();
            // Control frames get a checksum, data frames a checksum and encryption.
            boolean sent = post(TYPE_CTRL, CTRL_SET_SECURITY, new byte[]{0x03});
            // MD5 gives 16 bytes, the size of an AES-128 key; from here on, frame encrypts data
            // frames and onNotification decrypts encrypted ones.
            mAesKey = MessageDigest.getInstance("MD5").digest(secret);
            return sent;
        } catch (InterruptedException e) {
            // Restores the interrupt flag, for example after close's shutdownNow, so the worker
            // thread still sees it.
            Thread.currentThread().interrupt();
            return false;
        } catch (Exception e) {
            AppLog.e("blufi negotiate: " + e);
            return false;
        }
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // For example, a 129-byte array starting with 0 becomes 128 bytes; a single 0 byte is
        // kept, so zero stays one byte long.
        return bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static void writeWithLength(ByteArrayOutputStream out, byte[] data) {
        out.write(data.length >> 8 & 0xFF);
        out.write(data.length & 0xFF);
        out.write(data, 0, data.length);
    }

    private boolean postConfigure(BlufiConfigureParams params) {
        // The mode byte goes first; modes 1 and 3 then need station fields, and modes 2 and 3 need
        // soft AP fields.
        if (!post(TYPE_CTRL, CTRL_SET_OP_MODE, new byte[]{(byte) params.getOpMode()})) {
            return false;
        }
        int opMode = params.getOpMode();
        if (opMode == 1 || opMode == 3) {
            if (params.getStaBSSID() != null && !post(TYPE_DATA, DATA_STA_BSSID, params.getStaBSSID().getBytes(StandardCharsets.UTF_8))) {
                return false;
            }
            // In a station mode the SSID and password are always sent, empty when not given, while
            // the BSSID is sent only when present.
            byte[] ssid = params.getStaSSIDBytes() == null ? new byte[0] : params.getStaSSIDBytes();
            String password = params.getStaPassword() == null ? "" : params.getStaPassword();
            if (!post(TYPE_DATA, DATA_STA_SSID, ssid) || !post(TYPE_DATA, DATA_STA_PASSWORD, password.getBytes(StandardCharsets.UTF_8))) {
                return false;
            }
        }
        if (opMode == 2 || opMode == 3) {
            if (params.getSoftAPSSID() != null && !post(TYPE_DATA, DATA_SOFTAP_SSID, params.getSoftAPSSID().getBytes(StandardCharsets.UTF_8))) {
                return false;
            }
            if (params.getSoftAPPassword() != null && !post(TYPE_DATA, DATA_SOFTAP_PASSWORD, params.getSoftAPPassword().getBytes(StandardCharsets.UTF_8))) {
                return false;
            }
            if (!post(TYPE_DATA, DATA_SOFTAP_MAX_CONNECTION, new byte[]{(byte) params.getSoftAPMaxConnection()})
                    || !post(TYPE_DATA, DATA_SOFTAP_AUTH_MODE, new byte[]{(byte) params.getSoftAPSecurity()})
                    || !post(TYPE_DATA, DATA_SOFTAP_CHANNEL, new byte[]{(byte) params.getSoftAPChannel()})) {
                return false;
            }
        }
        // Only the station modes end with the connect command; mode 2, or any other value, returns
        // true once the fields above are sent.
        return opMode != 1 && opMode != 3 || post(TYPE_CTRL, CTRL_CONNECT_WIFI, null);
    }

    /**
     * Sends one message, in as many fragments as the package length allows.
     */
    private boolean post(int pkgType, int subType, byte[] data) {
        // Fails at once when the link is not connected or the services have not been discovered
        // yet.
        if (mConnectState != BluetoothProfile.STATE_CONNECTED || mWriteChar == null) {
            return false;
        }
        byte[] payload = data == null ? new byte[0] : data;
        // The user limit takes priority, then the link MTU, and otherwise 20 bytes.
        int limit = mPackageLengthLimit > 0 ? mPackageLengthLimit : (mBlufiMTU > 0 ? mBlufiMTU : MIN_PACKAGE_LENGTH);
        // The frame's length field is one byte, so no frame carries more than 255 data bytes.
        int maxData = Math.min(MAX_DATA_LENGTH, limit - HEADER_LENGTH - CHECKSUM_LENGTH);
        int offset = 0;
        // A do-while loop, so a message with no data still goes out as one empty frame.
        do {
            int remain = payload.length - offset;
            // With the default 20-byte limit, maxData is 14. A 30-byte payload goes out as a frame
            // carrying 30 and 12 bytes, then one carrying 18 and 12 bytes, then a final
            // unfragmented frame of 6 bytes.
            boolean frag = remain > maxData;
            byte[] chunk;
            if (frag) {
                int size = maxData - 2;
                chunk = new byte[maxData];
                // The remaining length is written low byte first into the first two data bytes.
                chunk[0] = (byte) remain;
                chunk[1] = (byte) (remain >> 8);
                System.arraycopy(payload, offset, chunk, 2, size);
                offset += size;
            } else {
                chunk = Arrays.copyOfRange(payload, offset, payload.length);
                offset = payload.length;
            }
            if (!gattWrite(frame(pkgType, subType, frag, chunk))) {
                return false;
            }
        } while (offset < payload.length);
        return true;
    }

    private byte[] frame(int pkgType, int subType, boolean frag, byte[] data) {
        // Each frame takes the next sequence number, which wraps from 255 to 0 on the wire.
        int sequence = ++mSendSequence & 0xFF;
        byte[] key = mAesKey;
        int fc = FC_CHECKSUM | (frag ? FC_FRAG : 0);
        byte[] body = data;
        // Only data frames are encrypted, and only once negotiate has set a key; the checksum bit
        // is set on every frame sent.
        if (key != null && pkgType == TYPE_DATA) {
            fc |= FC_ENCRYPTED;
            body = aes(Cipher.ENCRYPT_MODE, key, sequence, data);
        }
        byte[] frame = new byte[HEADER_LENGTH + body.length + CHECKSUM_LENGTH];
        frame[0] = (byte) (subType << 2 | pkgType);
        frame[1] = (byte) fc;
        frame[2] = (byte) sequence;
        // The length is that of the plain data; CFB without padding leaves the encrypted body the
        // same length.
        frame[3] = (byte) data.length;
        System.arraycopy(body, 0, frame, HEADER_LENGTH, body.length);
        // The checksum covers the plain data, not the encrypted bytes, and is stored low byte
        // first.
        int crc = crc16(sequence, data);
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    static byte[] aes(int mode, byte[] key, int sequence, byte[] data) {
        try {
            byte[] iv = new byte[16];
            // The IV is 16 bytes, all zero except byte 0, which holds the frame's sequence, so
            // both sides can derive it from the header alone.
            iv[0] = (byte) sequence;
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any cipher failure becomes an unchecked exception; on the send path, submit's
            // wrapper logs it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * CRC-16/CCITT (polynomial 0x1021, start 0) over the sequence, the length and the data.
     */
    static int crc16(int sequence, byte[] data) {
        // For example, sequence 0 with empty data feeds two zero bytes, so the result is 0.
        int crc = 0;
        byte[] head = {(byte) sequence, (byte) data.length};
        for (byte[] part : new byte[][]{head, data}) {
            for (byte b : part) {
                crc ^= (b & 0xFF) << 8;
                for (int i = 0; i < 8; i++) {
                    crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                }
                // Keeps the register 16 bits wide, since shifting in an int would otherwise carry
                // bits above bit 15.
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    private boolean gattWrite(byte[] data) {
        BluetoothGatt gatt = mGatt;
        BluetoothGattCharacteristic writeChar = mWriteChar;
        if (gatt == null || writeChar == null) {
            return false;
        }
        mWriteResultQueue.clear();
        writeChar.setValue(data);
        // False when the stack refuses the write, for example while another GATT operation is
        // pending; no confirmation will follow in that case.
        if (!gatt.writeCharacteristic(writeChar)) {
            return false;
        }
        try {
            // Blocks the worker thread for up to 5 s waiting for onCharacteristicWrite; a timeout
            // or a failed status fails the whole post.
            Boolean result = mWriteResultQueue.poll(5, TimeUnit.SECONDS);
            return result != null && result;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Joins a frame from the device into the message it belongs to and hands whole messages on.
     */
    private void onNotification(byte[] frame) {
        // Error -1000 reports a frame that is too short, truncated or has a bad checksum; the
        // frame is dropped, and any partial message buffered so far is kept.
        if (frame == null || frame.length < HEADER_LENGTH) {
            onError(-1000);
            return;
        }
        int pkgType = frame[0] & 0x03;
        int subType = (frame[0] & 0xFF) >> 2;
        int fc = frame[1] & 0xFF;
        int sequence = frame[2] & 0xFF;
        int length = frame[3] & 0xFF;
        if (frame.length < HEADER_LENGTH + length) {
            onError(-1000);
            return;
        }
        byte[] data = Arrays.copyOfRange(frame, HEADER_LENGTH, HEADER_LENGTH + length);
        byte[] key = mAesKey;
        // Decryption comes before the checksum check, because the checksum covers the plain data.
        if ((fc & FC_ENCRYPTED) != 0 && key != null) {
            data = aes(Cipher.DECRYPT_MODE, key, sequence, data);
        }
        if ((fc & FC_CHECKSUM) != 0) {
            int crc = (frame[HEADER_LENGTH + length] & 0xFF) | (frame[HEADER_LENGTH + length + 1] & 0xFF) << 8;
            if (crc != crc16(sequence, data)) {
                onError(-1000);
                return;
            }
        }
        if ((fc & FC_FRAG) != 0) {
            // A fragment's first two data bytes hold the remaining length and are skipped; the
            // rest is buffered until the last frame arrives.
            mNotifyData.write(data, 2, data.length - 2);
            return;
        }
        mNotifyData.write(data, 0, data.length);
        byte[] message = mNotifyData.toByteArray();
        mNotifyData.reset();
        // Control messages from the device are joined but not acted on.
        if (pkgType == TYPE_DATA) {
            onMessage(subType, message);
        }
    }

    private void onMessage(int subType, byte[] data) {
        switch (subType) {
            case DATA_NEG:
                // Hands the device's key to negotiate, which is waiting on the worker thread.
                mNegotiateQueue.add(data);
                break;
            case DATA_WIFI_STATUS:
                BlufiStatusResponse status = parseStatus(data);
                callback(cb -> cb.onDeviceStatusResponse(mClient, status == null ? -1 : 0, status));
                break;
            case DATA_VERSION:
                BlufiVersionResponse version = data.length >= 2 ? new BlufiVersionResponse(data[0] & 0xFF, data[1] & 0xFF) : null;
                callback(cb -> cb.onDeviceVersionResponse(mClient, version == null ? -1 : 0, version));
                break;
            case DATA_WIFI_LIST:
                List<BlufiScanResult> results = new ArrayList<>();
                // Each entry is a length byte, a second byte and then length-1 name bytes. For
                // example, the bytes 04 C4 'a' 'b' 'c' give one result named "abc" with the byte
                // 0xC4 and move i to 5. An entry with length 0, or one running past the end, stops
                // the loop.
                for (int i = 0; i + 1 < data.length; ) {
                    int length = data[i] & 0xFF;
                    if (length < 1 || i + 1 + length > data.length) {
                        break;
                    }
                    results.add(new BlufiScanResult(new String(data, i + 2, length - 1, StandardCharsets.UTF_8), data[i + 1]));
                    i += 1 + length;
                }
                callback(cb -> cb.onDeviceScanResult(mClient, 0, results));
                break;
            case DATA_ERROR:
                // The first byte is the device's error code; an empty message reports -1.
                onError(data.length > 0 ? data[0] & 0xFF : -1);
                break;
            case DATA_CUSTOM:
                callback(cb -> cb.onReceiveCustomData(mClient, 0, data));
                break;
            default:
                break;
        }
    }

    /**
     * op mode, station state (0 connected), soft AP client count, then type-length-value fields:
     * 1 station BSSID, 2 station SSID, 3 station password.
     */
    private static BlufiStatusResponse parseStatus(byte[] data) {
        if (data.length < 3) {
            return null;
        }
        BlufiStatusResponse response = new BlufiStatusResponse();
        response.setOpMode(data[0] & 0xFF);
        response.setStaConnectionStatus(data[1] & 0xFF);
        response.setSoftAPConnectionCount(data[2] & 0xFF);
        for (int i = 3; i + 1 < data.length; ) {
            int type = data[i] & 0xFF;
            int length = data[i + 1] & 0xFF;
            // A field running past the end stops parsing; the fields read so far are kept.
            if (i + 2 + length > data.length) {
                break;
            }
            String value = new String(data, i + 2, length, StandardCharsets.UTF_8);
            if (type == DATA_STA_BSSID) {
                response.setStaBSSID(value);
            } else if (type == DATA_STA_SSID) {
                response.setStaSSID(value);
            } else if (type == DATA_STA_PASSWORD) {
                response.setStaPassword(value);
            }
            // Field types other than 1 to 3 are skipped by their length.
            i += 2 + length;
        }
        return response;
    }

    private void onError(int errCode) {
        callback(cb -> cb.onError(mClient, errCode));
    }

    private final BluetoothGattCallback mInnerGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Every state change clears the MTU, so frames fall back to the user limit or 20 bytes
            // until onMtuChanged reports again.
            mConnectState = newState;
            mBlufiMTU = -1;
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // Services are discovered only after a successful connect, but the user's callback
                // is told of every change.
                gatt.discoverServices();
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = null;
            BluetoothGattCharacteristic writeChar = null;
            BluetoothGattCharacteristic notifyChar = null;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                service = gatt.getService(UUID_SERVICE);
                if (service != null) {
                    writeChar = service.getCharacteristic(UUID_WRITE_CHARACTERISTIC);
                    notifyChar = service.getCharacteristic(UUID_NOTIFICATION_CHARACTERISTIC);
                    if (notifyChar != null) {
                        // Enables notifications locally, then writes the descriptor so that the
                        // device sends them.
                        gatt.setCharacteristicNotification(notifyChar, true);
                        BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(UUID_NOTIFICATION_DESCRIPTOR);
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            gatt.writeDescriptor(descriptor);
                        }
                    }
                }
                // These are set only when discovery succeeds; a failed discovery leaves any
                // earlier characteristics in place.
                mWriteChar = writeChar;
                mNotifyChar = notifyChar;
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onServicesDiscovered(gatt, status);
            }
            BluetoothGattService finalService = service;
            BluetoothGattCharacteristic finalWriteChar = writeChar;
            BluetoothGattCharacteristic finalNotifyChar = notifyChar;
            // onGattPrepared is reported even when discovery fails, with null parts.
            callback(cb -> cb.onGattPrepared(mClient, gatt, finalService, finalWriteChar, finalNotifyChar));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Only notifications from the BluFi characteristic are parsed, but every notification
            // still reaches the user callback.
            if (characteristic.equals(mNotifyChar)) {
                onNotification(characteristic.getValue());
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.equals(mWriteChar)) {
                // Wakes gattWrite with the write's result.
                mWriteResultQueue.add(status == BluetoothGatt.GATT_SUCCESS);
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // For example, an MTU of 185 allows frames of up to 181 bytes, so post's maxData
                // becomes min(255, 175) = 175.
                mBlufiMTU = mtu - 4;
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onMtuChanged(gatt, mtu, status);
            }
        }
    };
}
