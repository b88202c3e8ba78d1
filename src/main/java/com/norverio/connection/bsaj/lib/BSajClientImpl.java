/*
 * Connects to a Bluetooth LE device over GATT, finds a protocol-specific service with a write and
 * a notify characteristic, and exchanges framed, optionally encrypted custom data with it.
 * Outgoing data is queued on a single-thread executor, split into frames sized by a set limit or
 * the negotiated MTU, and each frame is written and then awaited on a blocking queue that the
 * write callback fills. Incoming notifications are checked and gathered in a BSajNotifyData
 * accumulator until a message is complete, then decrypted and reported. User-facing results are
 * posted to the main thread, and every GATT callback is also passed on to an optional user
 * callback. close releases everything, after which connect throws IllegalStateException.
 */
package com.norverio.connection.bsaj.lib;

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

import com.norverio.esolarhome.plugin.connection.bsaj.lib.params.BSajParameter;
import com.norverio.esolarhome.plugin.connection.bsaj.lib.utils.EnUtils;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.wheelpiker.common.ConvertUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * BSajClient internal implement
 */
public class BSajClientImpl {

    /**
     * The least length of post Bytes.
     */
    private static final int MIN_PACKAGE_LENGTH = 20;
    private static final int DEFAULT_PACKAGE_LENGTH = MIN_PACKAGE_LENGTH;

    /**
     * The length of package header
     */
    private static final int PACKAGE_HEADER_LENGTH = 6;

    /**
     * The length of total data length and sub package sequence
     */
    private static final int PACKAGE_MULTI_PACKAGE_INFO_LENGTH = 6;

    /**
     * The length of check sum
     */
    private static final int PACKAGE_CHECK_SUN_LENGTH = 1;


    /**
     * Set by connect and used by every write and read; close sets it to null.
     */
    private BluetoothGatt mGatt;
    private BSajClient mClient;
    private InnerGattCallback mInnerGattCallback;
    /**
     * Volatile because GATT callbacks read it on binder threads while setters may run on another
     * thread.
     */
    private volatile BluetoothGattCallback mUserGattCallback;
    private volatile BSajCallback mUserBSajCallback;
    private Context mContext;
    private BluetoothDevice mDevice;
    private ExecutorService mThreadPool;
    /**
     * Starts at -1, so the first frame gets sequence 0.
     */
    private final AtomicInteger mSendSequence;

    /**
     * Holds sequence numbers taken by receiveAck, which blocks until one is present.
     */
    private LinkedBlockingQueue<Integer> mAck;
    private final Handler mUIHandler;

    private boolean mPrintDebug = false;
    /**
     * Zero or negative means gattWrite waits with no time limit for the write result.
     */
    private long mWriteTimeout = -1L;
    /**
     * -1 means no explicit limit, so postContainData uses the MTU-derived size or 20.
     */
    private int mPackageLengthLimit = -1;

    private BluetoothGattCharacteristic mWriteChar;
    private BluetoothGattCharacteristic mNotifyChar;
    /**
     * onCharacteristicWrite adds one result for each write on the write characteristic, and
     * gattWrite takes one per frame, so at most one write is in flight.
     */
    private final LinkedBlockingQueue<Boolean> mWriteResultQueue;


    /**
     * Per-frame size from the last successful MTU change; reset to -1 on every connection state
     * change.
     */
    private int mBlufiMTU = -1;
    /**
     * Gathers notification frames until parseNotification reports a complete message; reset to
     * null afterwards.
     */
    private volatile BSajNotifyData mNotifyData;
    private boolean mRequireAck = false;
    /**
     * When true, payloads go through EnUtils on both send and receive.
     */
    private boolean mEncrypted = true;

    private int mConnectState = BluetoothProfile.STATE_DISCONNECTED;
    private String mProtocol;
    /**
     * Set before reading the notify characteristic so onCharacteristicRead treats that read as the
     * key exchange.
     */
    private boolean isNegotiateSecurity = false;


    /**
     * The single-thread executor runs posts one at a time, so frames from two calls never
     * interleave on the write queue.
     */
    BSajClientImpl(BSajClient bluFiClient, Context context, BluetoothDevice device,String protocol) {
        mClient = bluFiClient;
        mContext = context;
        mDevice = device;
        mProtocol = protocol;
        mInnerGattCallback = new InnerGattCallback();
        mSendSequence = new AtomicInteger(-1);
        mAck = new LinkedBlockingQueue<>();
        mThreadPool = Executors.newSingleThreadExecutor();
        mUIHandler = new Handler(Looper.getMainLooper());
        mWriteResultQueue = new LinkedBlockingQueue<>();
    }


    void printDebugLog(boolean debug) {
        mPrintDebug = debug;
    }

    void setGattCallback(BluetoothGattCallback gattCallback) {
        mUserGattCallback = gattCallback;
    }

    void setBSajCallback(BSajCallback BSajCallback) {
        mUserBSajCallback = BSajCallback;
    }

    /**
     * For example, 10 becomes 20 and 0 or a negative value becomes -1, which means the MTU is used
     * instead.
     */
    void setPostPackageLengthLimit(int lengthLimit) {
        if (lengthLimit <= 0) {
            mPackageLengthLimit = -1;
        } else {
            mPackageLengthLimit = Math.max(lengthLimit, MIN_PACKAGE_LENGTH);
        }
    }

    void setGattWriteTimeout(long timeout) {
        mWriteTimeout = timeout;
    }

    /**
     * autoConnect is false and LE transport is forced; the result arrives in
     * InnerGattCallback.onConnectionStateChange.
     */
    synchronized void connect() {
        if (mThreadPool == null) {
            throw new IllegalStateException("The BlufiClient has closed");
        }
        mGatt = mDevice.connectGatt(mContext, false, mInnerGattCallback,
                BluetoothDevice.TRANSPORT_LE);
    }

    private boolean isConnected() {
        return mConnectState == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * shutdownNow interrupts a worker blocked in a queue take, so a pending post ends without a
     * result callback.
     */
    synchronized void close() {
        mConnectState = BluetoothProfile.STATE_DISCONNECTED;

        mWriteResultQueue.clear();
        if (mThreadPool != null) {
            mThreadPool.shutdownNow();
            mThreadPool = null;
        }

        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }

        mNotifyChar = null;
        mWriteChar = null;
        if (mAck != null) {
            mAck.clear();
            mAck = null;
        }

        mClient = null;
        mUserBSajCallback = null;
        mInnerGattCallback = null;
        mUserGattCallback = null;
        mContext = null;
        mDevice = null;
    }

    /**
     * Only closes the GATT; the executor and fields are kept, unlike close.
     */
    void requestCloseConnection() {
        if (mGatt != null) {
            mGatt.close();
        }
    }

    /**
     * Runs on the worker thread; the result arrives through onNegotiateSecurityResult, either at
     * once on failure or later from onCharacteristicRead.
     */
    void negotiateSecurity() {
        mThreadPool.submit(new ThrowableRunnable() {
            @Override
            void execute() {
                __negotiateSecurity();
            }
        });
    }

    /**
     * Runs on the worker so the blocking frame writes never stall the caller.
     */
    void postCustomData(byte[] data) {
        mThreadPool.submit(new ThrowableRunnable() {
            @Override
            void execute() {
                __postCustomData(data);
            }
        });
    }

    /**
     * Goes through the same framing and encryption path as postCustomData and reports through
     * onPostCustomDataResult.
     */
    void postUpgradeData(byte[] data) {
        mThreadPool.submit(new ThrowableRunnable() {
            @Override
            void execute() {
                __postCustomData(data);
            }
        });
    }

    /**
     * The user callback is read when the posted task runs, so an error posted before close is
     * dropped if close runs first.
     */
    private void onError(int errCode) {
        mUIHandler.post(() -> {
            if (mUserBSajCallback != null) {
                mUserBSajCallback.onError(mClient, errCode);
            }
        });
    }

    /**
     * Fails with -2000 when not connected or when the read cannot be started; success is reported
     * only once the read completes.
     */
    private void __negotiateSecurity() {
        if (!isConnected()) {
            onNegotiateSecurityResult(-2000);
            return;
        }
        isNegotiateSecurity = true;
        if (mGatt.readCharacteristic(mNotifyChar)) {
            AppLog.e("onCharacteristicRead: readCharacteristic=111");

        } else {
            onNegotiateSecurityResult(-2000);
            return;
        }
    }

    private void onNegotiateSecurityResult(int status) {
        mUIHandler.post(() -> {
            if (mUserBSajCallback != null) {
                mUserBSajCallback.onNegotiateSecurityResult(mClient, status);
            }
        });
    }

    /**
     * Reports 0 when every frame was written (and acknowledged if required) and -1002 otherwise;
     * an interrupted post reports nothing.
     */
    private void __postCustomData(byte[] customData) {
        try {
            int fcs = postContainData(mEncrypted, mRequireAck, customData)
                    ? 0
                    : -1002;
            onPostCustomDataResult(fcs, customData);
        } catch (InterruptedException e) {
            AppLog.e("post postCustomData interrupted");
            // Restore interrupted state
            Thread.currentThread().interrupt();
        }
    }

    private void onPostCustomDataResult(int status, byte[] data) {
        mUIHandler.post(() -> {
            if (mUserBSajCallback != null) {
                mUserBSajCallback.onPostCustomDataResult(mClient, status, data);
            }
        });
    }

    /**
     * Encrypts first, so the size checks use the encrypted length. With no limit and no MTU the
     * frame size is 20, leaving 13 payload bytes: a 13-byte payload goes as one type-1 frame of
     * 6+13+1 bytes. A 30-byte payload becomes type 2 with 7 content bytes per frame (20 minus 6
     * header, 6 prefix and 1 checksum), giving five frames carrying 7, 7, 7, 7 and 2 bytes.
     */
    private boolean postContainData(boolean encrypt, boolean requireAck, byte[] data)
            throws InterruptedException {
        if (encrypt) {
            data = EnUtils.getEnData(data);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int type;
        int sequence;
        int pkgLengthLimit = mPackageLengthLimit;
        if (pkgLengthLimit <= 0) {
            pkgLengthLimit = mBlufiMTU > 0 ? mBlufiMTU : MIN_PACKAGE_LENGTH;
        }
        int frameCtrlLength = pkgLengthLimit - (PACKAGE_HEADER_LENGTH + PACKAGE_CHECK_SUN_LENGTH);

        int pkgLimitLength;
        // The single-frame room is compared against the whole payload, so anything larger switches
        // to sub packages even if it would need only two frames.
        if (data.length > frameCtrlLength) {
            // Sub package
            type = 2;
            pkgLimitLength = pkgLengthLimit - (PACKAGE_HEADER_LENGTH
                    + PACKAGE_MULTI_PACKAGE_INFO_LENGTH + PACKAGE_CHECK_SUN_LENGTH);
        } else {
            // Single package
            type = 1;
            pkgLimitLength = frameCtrlLength;
        }

        int readSize;
        int subPkgSeq = 0;
        byte[] pkgBytes = new byte[pkgLimitLength];
        while (true) {
            // Returns -1 only once the stream is exhausted; a zero-length payload ends here before
            // any write and counts as success.
            readSize = bais.read(pkgBytes, 0, pkgLimitLength);
            if (readSize == -1) {
                return true;
            }
            baos.write(pkgBytes, 0, readSize);
            if (2 == type) {
                byte[] contentByte = baos.toByteArray();
                baos.reset();

                //write data total  length .
                baos.write((data.length >> 24) & 0xff);
                baos.write((data.length >> 16) & 0xff);
                baos.write((data.length >> 8) & 0xff);
                baos.write((data.length) & 0xff);

                //write subpkg seq
                baos.write((subPkgSeq >> 8) & 0xff);
                baos.write(subPkgSeq & 0xff);

                //write content
                baos.write(contentByte, 0, contentByte.length);

                subPkgSeq++;
            }
            // Checked before the frame is sent, so the last frame leaves the loop instead of
            // waiting for an ack and pausing.
            boolean hasNext = bais.available() > 0;
            // Every frame, including each sub package, gets its own sequence number.
            sequence = generateSendSequence();
            byte[] write = getPostBytes(type, sequence, baos.toByteArray());
            baos.reset();
            if (!gattWrite(write)) {
                return false;
            }
            if (hasNext) {
                // With acks required, every frame but the last is acknowledged here; the last one
                // is checked after the loop.
                if (requireAck && !receiveAck(sequence)) {
                    return false;
                }
                // Pauses 10 ms between frames.
                sleep(10);
            } else {
                break;
            }
        }
        return !requireAck || receiveAck(sequence);
    }

    /**
     * Keeps only the low 8 bits, so after 255 the next sequence is 0.
     */
    private int generateSendSequence() {
        return mSendSequence.incrementAndGet() & 0xff;
    }

    /**
     * Blocks the calling thread until onCharacteristicWrite reports the result. With a timeout, a
     * missing result reports -4000 through onError and returns false.
     */
    public boolean gattWrite(byte[] gattData) throws InterruptedException {
        if (!isConnected()) {
            return false;
        }

        if (mPrintDebug) {
            AppLog.e("gattWrite= " + Arrays.toString(gattData));
            AppLog.e("gattWrite= " + ConvertUtils.toHexString(gattData));
        }

        // The value must be set on the characteristic before the write is issued, because the
        // write sends the characteristic's current value.
        mWriteChar.setValue(gattData);
        mGatt.writeCharacteristic(mWriteChar);
        Boolean result;
        if (mWriteTimeout > 0L) {
            result = mWriteResultQueue.poll(mWriteTimeout, TimeUnit.MILLISECONDS);
            if (result == null) {
                onError(-4000);
            }
        } else {
            result = mWriteResultQueue.take();
        }
        return result != null && result;
    }

    /**
     * Consumes one queued ack and succeeds only if it matches; a mismatched ack is lost and the
     * post fails.
     */
    private boolean receiveAck(int sequence) {
        int res;
        try {
            res = mAck.take();
        } catch (InterruptedException e) {
            AppLog.e("receiveAck: interrupted");
            // Restore interrupted state
            Thread.currentThread().interrupt();
            return false;
        }
        return res == sequence;
    }

    /**
     * Frame layout is 0xFF, 0xAA, type, sequence, big-endian data length, data, then one checksum
     * byte. For data {0x01, 0x02} the length bytes are 00 02 and the checksum is
     * 0x00^0x02^0x01^0x02 = 0x01.
     */
    private byte[] getPostBytes(int pkgType, int sequence, byte[] data) {
        ByteArrayOutputStream dataBytes = new ByteArrayOutputStream();
        int dataLen;
        if (data == null) {
            dataLen = 0;
        } else {
            dataLen = data.length;
        }

        // Frame head, type, sequence and data length
        dataBytes.write(0xFF);
        dataBytes.write(0xAA);
        dataBytes.write(pkgType);
        dataBytes.write(sequence);
        int lengthHigh = dataLen >> 8 & 0xff;
        dataBytes.write(lengthHigh);
        dataBytes.write(dataLen & 0xff);

        // Check sum over the data length and the data
        int checkSum = (byte) lengthHigh ^ (byte) dataLen;
        if (data != null) {
            for (byte aData : data) {
                checkSum ^= aData;
            }
        }

        if (data != null) {
            dataBytes.write(data, 0, data.length);
        }
        dataBytes.write((byte) checkSum);

        return dataBytes.toByteArray();
    }

    /**
     * Returns -1 for null, -2 for too short, -100 when the declared length exceeds the bytes, -4
     * for a bad checksum, 0 when a message is complete and 1 when more sub packages are expected.
     */
    private int parseNotification(byte[] response, BSajNotifyData notifyData) {
        if (response == null) {
            AppLog.e("parseNotification null data");
            return -1;
        }

        if (mPrintDebug) {
            AppLog.e("parseNotification Notification= " + Arrays.toString(response));
        }


        // Seven bytes is the minimum frame: a 6-byte header plus the checksum.
        if (response.length < PACKAGE_HEADER_LENGTH + PACKAGE_CHECK_SUN_LENGTH) {
            AppLog.e("parseNotification data length less");
            return -2;
        }

        // The type is at index 2; the sequence byte at index 3 is not checked.
        notifyData.setType(toInt(response[2]));

        // Check data length and data bytes
        int dataLength = toInt(response[4]) << 8 | toInt(response[5]);
        byte[] dataBytes = new byte[dataLength];
        try {
            // Throws when the declared length runs past the array, which becomes -100.
            System.arraycopy(response, PACKAGE_HEADER_LENGTH, dataBytes, 0, dataLength);
        } catch (Exception e) {
            e.printStackTrace();
            return -100;
        }

        // Check sum
        byte responseCheckSum = response[response.length - PACKAGE_CHECK_SUN_LENGTH];

        // Both sides are sign-extended from a byte, so comparing the int with the byte gives the
        // same result as comparing the two bytes.
        int checkSum = (byte) (dataLength >> 8 & 0xff) ^ (byte) dataLength;
        for (int i = 0; i < dataLength; i++) {
            checkSum ^= dataBytes[i];
        }
        if (responseCheckSum != checkSum) {
            AppLog.e("parseNotification: read invalid checksum");
            if (mPrintDebug) {
                AppLog.e("received checksum: " + (int) responseCheckSum + ", " + checkSum);
            }
            return -4;
        }

        // Receive error
        if (16 == notifyData.getType()) {
            notifyData.setErrorCode(response[6]);
            return 0;
        }

        // Check subpackage
        notifyData.addData(dataBytes, 2 == notifyData.getType() ? 6 : 0);

        if (2 == notifyData.getType()) {
            // The total length is read from bytes 6 to 9; the message is complete only when the
            // gathered length equals it exactly, so every earlier sub package returns 1.
            long totalLength = (long) toInt(response[6]) << 24;
            totalLength |= (long) toInt(response[7]) << 16;
            totalLength |= (long) toInt(response[8]) << 8;
            totalLength |= toInt(response[9]);
            if (notifyData.getDataLength() == totalLength) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Types 1 and 2 give the gathered payload (decrypted when mEncrypted is set) with status 0;
     * type 16 gives the error code with an empty array; other types produce no callback.
     */
    private void parseBSajNotifyData(BSajNotifyData notifyData) {
        switch (notifyData.getType()) {
            case 1:
            case 2:
                if (mEncrypted) {
                    byte[] bytes = EnUtils.getDeData(notifyData.getDataArray());
                    onReceiveCustomData(0, bytes);
                } else {
                    onReceiveCustomData(0, notifyData.getDataArray());
                }
                break;
            case 16:
                onReceiveCustomData(notifyData.getErrorCode(), new byte[0]);
                break;

        }
    }

    private void onReceiveCustomData(int status, byte[] customData) {
        mUIHandler.post(() -> {
            if (mUserBSajCallback != null) {
                mUserBSajCallback.onReceiveCustomData(mClient, status, customData);
            }
        });
    }


    /**
     * An interrupt ends the sleep early and sets the flag again, so a later blocking queue call on
     * this thread throws InterruptedException.
     */
    private void sleep(long timeout) {
        try {
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            AppLog.e("sleep: interrupted");
            // Restore interrupted state
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reads the byte as unsigned, so (byte) 0xF0 gives 240 instead of -16.
     */
    private int toInt(byte b) {
        return b & 0xff;
    }

    /**
     * Runs on the Bluetooth binder threads; each method updates this client's state first and then
     * passes the event on to the user's GATT callback.
     */
    private class InnerGattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The stored state drives isConnected; clearing the MTU makes the next connection use
            // the set limit or 20 until onMtuChanged arrives.
            mConnectState = newState;
            mBlufiMTU = -1;

            // Service discovery leads to onServicesDiscovered, which locates the characteristics
            // needed for any transfer.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                gatt.discoverServices();
            }

            if (mUserGattCallback != null) {
                mUserGattCallback.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = null;
            BluetoothGattDescriptor descriptor = null;
            BluetoothGattCharacteristic writeChar = null;
            BluetoothGattCharacteristic notifyChar = null;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                service = gatt.getService(getServiceUUID());
                if (service != null) {
                    writeChar = service.getCharacteristic(getWriteCharacteristicUUID());
                    notifyChar = service.getCharacteristic(getNotificationCharacteristicUUID());
                    if (notifyChar != null) {
                        gatt.setCharacteristicNotification(notifyChar, true);
                    }
                }

                mWriteChar = writeChar;
                mNotifyChar = notifyChar;
            }

            if (mUserGattCallback != null) {
                mUserGattCallback.onServicesDiscovered(gatt, status);
            }

            if (mUserBSajCallback != null) {
                if (notifyChar != null) {
                    descriptor = notifyChar.getDescriptor(BSajParameter.UUID_NOTIFICATION_DESCRIPTOR);
                }
                if (service != null && writeChar != null && notifyChar != null
                        && descriptor != null) {
                    AppLog.e("Write ENABLE_NOTIFICATION_VALUE");
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // Turns on local notification delivery first, then writes the descriptor so
                    // the device starts sending notifications.
                    gatt.writeDescriptor(descriptor);
                } else {
                    BluetoothGattService finalService = service;
                    BluetoothGattCharacteristic finalWriteChar = writeChar;
                    BluetoothGattCharacteristic finalNotifyChar = notifyChar;
                    mUIHandler.post(() -> {
                        if (mUserBSajCallback != null) {
                            mUserBSajCallback.onGattPrepared(mClient, gatt,
                                    finalService, finalWriteChar, finalNotifyChar);
                        }
                    });

                }
            }
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic
                characteristic) {
            // A result of 1 keeps the accumulator for the next sub package; 0 reports the message
            // and starts fresh; a negative result reports -1000.
            if (characteristic.equals(mNotifyChar)) {
                if (mNotifyData == null) {
                    mNotifyData = new BSajNotifyData();
                }
                byte[] data = characteristic.getValue();
                if (mPrintDebug) {
                    AppLog.e("Gatt Notification: " + Arrays.toString(data));
                    AppLog.e("Gatt Notification: " + ConvertUtils.toHexString(data));
                }
                int res = parseNotification(data, mNotifyData);
                if (res < 0) {
                    onError(-1000);
                } else if (res == 0) {
                    parseBSajNotifyData(mNotifyData);
                    mNotifyData = null;
                }
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Adding the result wakes gattWrite, which is waiting on the worker thread.
            if (characteristic.equals(mWriteChar)) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    AppLog.e("onCharacteristicWrite: status=" + status);
                }
                mWriteResultQueue.add(status == BluetoothGatt.GATT_SUCCESS);
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The value is turned into a String with the platform default charset and used with
            // the protocol tail to set the EnUtils key, then success 0 is reported.
            if (characteristic.getUuid().equals(getNotificationCharacteristicUUID())) {
                if (isNegotiateSecurity) {
                    byte[] value = characteristic.getValue();
                    String sn = new String(value);
                    EnUtils.setEnKey(sn, getEnTail());
                    isNegotiateSecurity = false;
                    onNegotiateSecurityResult(0);
                }
            }
            if (mUserGattCallback != null) {
                mUserGattCallback.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (mUserGattCallback != null) {
                mUserGattCallback.onDescriptorRead(gatt, descriptor, status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only the notification descriptor on the notify characteristic counts as the end of
            // GATT setup; the write status is not examined.
            if (descriptor.getUuid().equals(BSajParameter.UUID_NOTIFICATION_DESCRIPTOR)
                    && descriptor.getCharacteristic().getUuid()
                    .equals(getNotificationCharacteristicUUID())) {
                BluetoothGattService service = descriptor.getCharacteristic().getService();
                BluetoothGattCharacteristic notifyChar = descriptor.getCharacteristic();
                BluetoothGattCharacteristic writeChar = mWriteChar;
                mUIHandler.post(() -> {
                    if (mUserBSajCallback != null) {
                        mUserBSajCallback.onGattPrepared(mClient, gatt, service, writeChar, notifyChar);
                    }
                });

            }

            if (mUserGattCallback != null) {
                mUserGattCallback.onDescriptorWrite(gatt, descriptor, status);
            }
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            if (mUserGattCallback != null) {
                mUserGattCallback.onReliableWriteCompleted(gatt, status);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (mUserGattCallback != null) {
                mUserGattCallback.onReadRemoteRssi(gatt, rssi, status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // For example, an MTU of 185 gives a frame size of 181.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mBlufiMTU = mtu - 4;
            }

            if (mUserGattCallback != null) {
                mUserGattCallback.onMtuChanged(gatt, mtu, status);
            }
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            if (mUserGattCallback != null) {
                mUserGattCallback.onPhyUpdate(gatt, txPhy, rxPhy, status);
            }
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            if (mUserGattCallback != null) {
                mUserGattCallback.onPhyRead(gatt, txPhy, rxPhy, status);
            }
        }
    }

    /**
     * Only the exact protocol string selects the smart socket UUID set; any other value, including
     * null, selects the default set.
     */
    private UUID getServiceUUID() {
        if (isSmartSocketProtocol(mProtocol)) {
            return BSajParameter.SMART_SOCKET_UUID_SERVICE;
        } else {
            return BSajParameter.UUID_SERVICE;
        }
    }

    private UUID getWriteCharacteristicUUID() {
        if (isSmartSocketProtocol(mProtocol)) {
            return BSajParameter.SMART_SOCKET_UUID_WRITE_CHARACTERISTIC;
        } else {
            return BSajParameter.UUID_WRITE_CHARACTERISTIC;
        }
    }

    private UUID getNotificationCharacteristicUUID() {
        if (isSmartSocketProtocol(mProtocol)) {
            return BSajParameter.SMART_SOCKET_UUID_NOTIFICATION_CHARACTERISTIC;
        } else {
            return BSajParameter.UUID_NOTIFICATION_CHARACTERISTIC;
        }
    }

    /**
     * Chooses the tail passed to EnUtils.setEnKey according to the protocol.
     */
    private String getEnTail() {
        if (isSmartSocketProtocol(mProtocol)) {
            return "SMART_SOCKET_EN_TAIL_PLACEHOLDER";
        } else {
            return "EN_TAIL_PLACEHOLDER";
        }
    }

    /**
     * Case-sensitive and null-safe, because equals is called on the constant string.
     */
    public boolean isSmartSocketProtocol(String protocol) {
        return "protocol_smart_socket".equals(protocol);
    }

    /**
     * Catches any exception from execute, prints it and passes it to onError, which does nothing
     * by default, so a failed task never reaches the user's error callback.
     */
    private static abstract class ThrowableRunnable implements Runnable {
        @Override
        public void run() {
            try {
                execute();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        abstract void execute();

        void onError(Exception e) {

        }
    }
}
