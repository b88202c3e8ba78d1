// Part of the stand-in device: the register map and the frames it answers (Modbus RTU, sign-prefixed custom data, AT text).
package com.norverio.stubs.device;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Plain stand-in for a single-phase hybrid inverter (type code 005A, 6 kW) with battery, grid meter
 * and a Wi-Fi/Bluetooth module, as the local set-up screens reach it over UDP or Bluetooth.
 * <ul>
 * <li>Modbus RTU: address, function, data, CRC-16 (0xA001, low byte first; a frame whose CRC is high
 * byte first is answered the same way). 03/04 and the custom 33/35 read, 06 writes one register, 10
 * writes several. Errors answer function|0x80 and a code: 01 unknown function, 03 bad count or
 * length, 08 bad CRC. Every slave address is answered, echoed in the reply.</li>
 * <li>The same frame behind one sign byte (BluFi/BSaj custom data): answered behind the same byte.</li>
 * <li>AT text: "[ch]AT+KEY?" reads, "[ch]AT+KEY=value" writes, "[ch]AT+KEY" executes; replies
 * "[ch]+KEY=value", "[ch]JSON={...}" or "[ch]+ERROR", each ending in CR LF.</li>
 * <li>"[ch]AT+SmartSocket...": the smart socket's JSON blocks (see SmartSocket).</li>
 * <li>A firmware transfer: "[ch]AT+UPGRADE=name,size", the blocks up to the size, "[ch]AT+UPGRADE_END".</li>
 * </ul>
 * Unwritten registers read 0. Real-time registers are computed from the PV strings, the house
 * load, the battery state and the on/off setting on every read, in the layouts of the storage
 * (0x40xx), grid-tied (0x0100, only under a grid-tied type code), AC-coupled (meters at 0xA0xx)
 * and CH2 (0x7Bxx) families; the type code (0x8F00) tells the app which it reads. A self-test the app starts (0x112E) runs to its
 * result. The module's model, serial number and set-up state are settable (setModule).
 */
public class DeviceStandIn {
    public static final int EX_ILLEGAL_FUNCTION = 0x01;
    public static final int EX_ILLEGAL_VALUE = 0x03;
    public static final int EX_CRC = 0x08;

    public static final String TYPE_CODE = "005A";
    public static final String SN = "H2S6K24011000000123A";
    public static final String MODULE_SN = "WF240110000000000789";
    public static final String DEFAULT_BLE_PASSWORD = "123456";

    /** Device clock blocks: year, month|day, hour|minute, second|0. */
    private static final int[] CLOCKS = {0x4000, 0x0137, 0x8020, 0x7B00, 0x4500};
    /** AT keys that read and set the device clock, as "yyyy-MM-dd HH:mm[:ss]". */
    private static final List<String> TIME_KEYS = List.of("TIME", "EMSATE.TIME");
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** JSON configuration keys of the e-Manager, answered as "JSON=" + the whole configuration. */
    private static final List<String> JSON_KEYS = List.of("EMSDEVICECONFIG", "EMSENERGYCONFIG", "EMSPARAMCONFIG",
            "EMSUSERDEFINECONFIG", "EMSLOADCONFIG", "INVTYPECONFIG", "BUSINESSCONFIG", "CHARGERINFO", "ANTIREFLUXCONFIG");

    private final int[] registers = new int[0x10000];
    private final Map<String, String> atValues = new HashMap<>();
    private final Map<String, String> dataIds = new HashMap<>();
    private JsonObject emsConfig = new JsonObject();
    private final List<Consumer<byte[]>> listeners = new CopyOnWriteArrayList<>();
    private Duration clockOffset = Duration.ZERO;
    private int loadWatts = 1200;
    private int streamAddress = -1;
    private int streamFirstChunk;
    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    private boolean passwordAccepted;
    /** The module's model ("WIFI"; "eManager..." for an EMS or e-Manager), serial number and set-up state. */
    private String moduleModel = "WIFI";
    private String moduleSn = MODULE_SN;
    private boolean initComplete = true;
    /** The running self-test (0x112E): its item, 0 for none, and when it started. */
    private int selfTestItem;
    private LocalDateTime selfTestStart;
    /** A firmware transfer (AT+UPGRADE=name,size ... AT+UPGRADE_END): its name and size, -1 when none runs, and the bytes so far. */
    private String upgradeName;
    private int upgradeSize = -1;
    private final ByteArrayOutputStream upgradeData = new ByteArrayOutputStream();
    /** The last firmware the module took whole: its name and bytes. */
    private String firmwareName;
    private byte[] firmware;
    /** The smart socket's JSON blocks ("AT+SmartSocket"). */
    public final SmartSocket socket = new SmartSocket();
    /** The Wi-Fi networks in the module's range, by SSID, with their signal in dBm: its Wi-Fi scan lists them. */
    public final Map<String, Integer> networksInRange = new LinkedHashMap<>();

    public DeviceStandIn() {
        reset();
    }

    /** Factory state: the register map, the AT settings and the e-Manager configuration. */
    public synchronized void reset() {
        resetRegisters();
        resetModule();
    }

    private void resetRegisters() {
        java.util.Arrays.fill(registers, 0);
        // 0x8F00: type, rated power, protocol version, SN, PC, versions, slave|baud, CCID, module
        set(0x8F00, 0x005A);
        set(0x8F01, 6000);
        set(0x8F02, 1000);
        setText(0x8F03, 10, SN);
        setText(0x8F0D, 10, "P6KH2S01000000000001");
        set(0x8F17, 1012, 1025, 1025, 1, 1, 1);
        set(0x8F1D, 0x0103);
        setText(0x8F28, 10, MODULE_SN);
        setText(0x8F32, 10, "PWF00000000000000001");
        set(0x8F3C, 1005, 1000);
        setText(0x8F3E, 16, "cloud.example.com");
        set(0x8F4E, 1883);
        set(0x8F1F, 1003, 1000);
        // safety "1628" (VDE AR-N 4105) wherever the families read it
        for (int address : new int[]{0x4804, 0x3421, 0x3208, 0x3308, 0x1008}) {
            set(address, 0x1628);
        }
        // real-time sources: status, PV strings (0.1 V, 0.01 A), load and grid voltage and
        // frequency, battery voltage and state of charge (0.01 %)
        set(0x4004, 2);
        set(0x4071, 3805, 520, 0, 3650, 480);
        set(0x4055, 2301, 0, 5000);
        set(0x4031, 2305, 0, 5001);
        set(0x4069, 512);
        set(0x406F, 8500);
        // settings: battery type and count, capacity (Ah), meter, export limit, on/off, LED
        set(0x363B, 1);
        set(0xA000, 1, 100);
        set(0x3630, 1);
        set(0x365A, 1000);
        set(0x3677, 1);
        set(0x8017, 1);
        set(0x3633, 1, 3);
        // module network: hotspot name, router SSID, status (0 = connected), IP, cloud server,
        // link test timeout
        setText(0x8178, 16, "AP_" + MODULE_SN.substring(MODULE_SN.length() - 8));
        setText(0x8197, 16, "HomeWiFi");
        set(0x81CE, 0);
        set(0x8193, 0xC0A8, 0x0132);
        setText(0x8116, 16, "cloud.example.com");
        set(0x8126, 1883);
        set(0x81E2, 2000);
        set(0x81E3, 0xFFFF, 0xFFFF, 0xFFFF);
        // self-test settings, one block of nine per item from 0x1130: trip value, then trip time in
        // ms at +3 (over- and under-voltage in 0.1 V, over- and under-frequency in 0.01 Hz)
        int[][] trips = {{2530, 600}, {2645, 200}, {1955, 1500}, {345, 200}, {5020, 100}, {5150, 100}, {4980, 100}, {4750, 100}};
        for (int item = 0; item < trips.length; item++) {
            set(0x1130 + 10 * item, trips[item][0], 0, 0, trips[item][1], 0, 0xFFFF, 0, 0, 0);
        }
        selfTestItem = 0;
        clockOffset = Duration.ZERO;
        stream.reset();
        streamAddress = -1;
    }

    private void resetModule() {
        atValues.clear();
        dataIds.clear();
        // the e-Manager's meter phase check (data id 800): not run yet
        dataIds.put("800", "{\"status\":0,\"result\":[]}");
        String[][] at = {{"SHOST", "cloud.example.com"}, {"SPORT", "1883"}, {"SBPHOST", "backup.example.com"},
                {"SBPPORT", "1883"}, {"SINTERVAL", "300"}, {"MMODE", "0"}, {"MMODEINFO", "0"}, {"MFUNMASK", "0"},
                {"MEXPORT", "0,6000,0"}, {"METER_TYPE", "0"}, {"METER_NUMS", "1"}, {"METER_CHECK", "0"},
                {"BLE_PSW", DEFAULT_BLE_PASSWORD}, {"BLE_PSW_SWITCH", "0"}, {"MAPN", "internet"},
                {"MCHIP", "ESP32"}, {"G100_LMCFG", "0,0"}, {"CHARGER_TIME", "0"}, {"EMSATE.TIMEZONE", "UTC+01:00"},
                {"GRIDTYPE", "0"}, {"SAFETYTYPE", "1628"}, {"PLANTLIMIT", "0,6000"}, {"METERSENSER", "0"},
                {"NATSSETTING", "{}"}, {"SEARCHDEVICE", "{}"}, {"METERCORRECT", "{}"}};
        for (String[] pair : at) {
            atValues.put(pair[0], pair[1]);
        }
        emsConfig = new JsonObject();
        emsConfig.addProperty("version", "1.0");
        JsonObject device = new JsonObject();
        device.addProperty("state", "1");
        device.addProperty("port", "1");
        device.addProperty("sn", SN);
        device.addProperty("label", "INV1");
        device.addProperty("devicetype", TYPE_CODE);
        device.addProperty("pc", getText(0x8F0D, 10));
        device.addProperty("slave", "1");
        JsonArray devices = new JsonArray();
        devices.add(device);
        emsConfig.add("devices", devices);
        emsConfig.add("param", new JsonObject());
        passwordAccepted = false;
        upgradeSize = -1;
        upgradeData.reset();
    }

    // ---------------- registers ----------------

    public synchronized int get(int address) {
        refresh();
        return registers[address & 0xFFFF];
    }

    /** Sets consecutive registers from address, without the side effects of a written frame. */
    public synchronized void set(int address, int... values) {
        for (int i = 0; i < values.length; i++) {
            registers[(address + i) & 0xFFFF] = values[i] & 0xFFFF;
        }
    }

    /** Text held two bytes a register, high byte first, padded with zero bytes. */
    public synchronized String getText(int address, int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            int value = registers[(address + i) & 0xFFFF];
            for (int b : new int[]{value >> 8, value & 0xFF}) {
                if (b != 0) {
                    text.append((char) b);
                }
            }
        }
        return text.toString();
    }

    public synchronized void setText(int address, int count, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < count; i++) {
            int high = 2 * i < bytes.length ? bytes[2 * i] & 0xFF : 0;
            int low = 2 * i + 1 < bytes.length ? bytes[2 * i + 1] & 0xFF : 0;
            registers[(address + i) & 0xFFFF] = high << 8 | low;
        }
    }

    /** Household consumption in W that the real-time values balance against. */
    public synchronized void setLoadWatts(int watts) {
        loadWatts = watts;
    }

    /** A value the e-Manager keeps by data id (read with readingDevice, written with settingDevice). */
    public synchronized void setDataId(String id, String value) {
        dataIds.put(id, value);
    }

    public synchronized String getAt(String key) {
        return atValues.get(key);
    }

    public synchronized void setAt(String key, String value) {
        atValues.put(key, value);
    }

    /** The module the app finds: its model (e.g. "eManager-R"), serial number, and whether its set-up was completed. */
    public synchronized void setModule(String model, String sn, boolean initialised) {
        moduleModel = model;
        moduleSn = sn;
        initComplete = initialised;
    }

    // ---------------- notifications and the 4G module password ----------------

    /** The transport that carries the device's unsolicited data to the app. */
    public void addListener(Consumer<byte[]> listener) {
        listeners.add(listener);
    }

    public void removeListener(Consumer<byte[]> listener) {
        listeners.remove(listener);
    }

    /** Pushes bytes to the app unasked, e.g. pushAt("0+MUPDATESTATE=100"). */
    public void push(byte[] data) {
        for (Consumer<byte[]> listener : listeners) {
            listener.accept(data);
        }
    }

    public void pushAt(String line) {
        push((line + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Write to the 4G module's password characteristic (ASCII digits). */
    public synchronized void writePassword(byte[] password) {
        passwordAccepted = getAt("BLE_PSW").equals(new String(password, StandardCharsets.US_ASCII));
    }

    /** Read of the password characteristic: 01 once the right password was written, else 00. */
    public synchronized byte[] readPassword() {
        return new byte[]{(byte) (passwordAccepted ? 1 : 0)};
    }

    // ---------------- frames ----------------

    /** Answers one request; an empty array when there is nothing to answer. */
    public synchronized byte[] handle(byte[] frame) {
        if (frame == null || frame.length == 0) {
            return new byte[0];
        }
        if (upgradeSize >= 0 && upgradeData.size() < upgradeSize) {
            return upgradeBlock(frame);
        }
        if (isAtText(frame)) {
            String reply = handleAt(new String(frame, StandardCharsets.UTF_8));
            return (reply + "\r\n").getBytes(StandardCharsets.UTF_8);
        }
        int order = crcOrder(frame, 0);
        int offset = 0;
        if (order == 0 && crcOrder(frame, 1) != 0) {
            offset = 1;
            order = crcOrder(frame, 1);
        }
        if (frame.length - offset < 4) {
            return new byte[0];
        }
        byte[] reply = order == 0
                ? exception(frame[offset], frame[offset + 1] & 0xFF, EX_CRC)
                : modbus(frame, offset, frame.length - 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(frame, 0, offset);
        out.write(reply, 0, reply.length);
        int crc = crc16(reply, 0, reply.length);
        out.write(order == 2 ? crc >> 8 : crc & 0xFF);
        out.write(order == 2 ? crc & 0xFF : crc >> 8);
        return out.toByteArray();
    }

    private static boolean isAtText(byte[] frame) {
        for (byte b : frame) {
            if ((b < 0x20 || b > 0x7E) && b != '\r' && b != '\n') {
                return false;
            }
        }
        return new String(frame, StandardCharsets.US_ASCII).contains("AT");
    }

    /** 1 when the last two bytes are the CRC of the bytes from offset low byte first, 2 when high byte first, else 0. */
    private static int crcOrder(byte[] frame, int offset) {
        int end = frame.length - 2;
        if (end - offset < 2) {
            return 0;
        }
        int crc = crc16(frame, offset, end);
        int low = frame[end] & 0xFF;
        int high = frame[end + 1] & 0xFF;
        if (low == (crc & 0xFF) && high == crc >> 8) {
            return 1;
        }
        return low == crc >> 8 && high == (crc & 0xFF) ? 2 : 0;
    }

    public static int crc16(byte[] bytes, int from, int to) {
        int crc = 0xFFFF;
        for (int i = from; i < to; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private static byte[] exception(byte address, int function, int code) {
        return new byte[]{address, (byte) (function | 0x80), (byte) code};
    }

    private static int u16(byte[] f, int i) {
        return (f[i] & 0xFF) << 8 | f[i + 1] & 0xFF;
    }

    /** The reply PDU (without CRC) to the frame f[offset..end). */
    private byte[] modbus(byte[] f, int offset, int end) {
        byte address = f[offset];
        int function = f[offset + 1] & 0xFF;
        boolean read = function == 0x03 || function == 0x04 || function == 0x33 || function == 0x35;
        if (!read && function != 0x06 && function != 0x10) {
            return exception(address, function, EX_ILLEGAL_FUNCTION);
        }
        if (end - offset < 6) {
            return exception(address, function, EX_ILLEGAL_VALUE);
        }
        int start = u16(f, offset + 2);
        int count = u16(f, offset + 4);
        if (read) {
            if (count < 1 || count > 125) {
                return exception(address, function, EX_ILLEGAL_VALUE);
            }
            refresh();
            byte[] reply = new byte[3 + 2 * count];
            reply[0] = address;
            reply[1] = (byte) function;
            reply[2] = (byte) (2 * count);
            for (int i = 0; i < count; i++) {
                int value = registers[(start + i) & 0xFFFF];
                reply[3 + 2 * i] = (byte) (value >> 8);
                reply[4 + 2 * i] = (byte) value;
            }
            return reply;
        }
        if (function == 0x06) {
            write(start, new int[]{count});
            byte[] echo = new byte[6];
            System.arraycopy(f, offset, echo, 0, 6);
            return echo;
        }
        int byteCount = end - offset > 6 ? f[offset + 6] & 0xFF : -1;
        if (count < 1 || count > 123 || byteCount < 1 || offset + 7 + byteCount > end) {
            return exception(address, function, EX_ILLEGAL_VALUE);
        }
        if (byteCount == 2 * count) {
            int[] values = new int[count];
            for (int i = 0; i < count; i++) {
                values[i] = u16(f, offset + 7 + 2 * i);
            }
            write(start, values);
        } else {
            writeStream(start, f, offset + 7, byteCount);
        }
        byte[] echo = new byte[6];
        System.arraycopy(f, offset, echo, 0, 6);
        return echo;
    }

    /**
     * A write whose byte count is not twice its register count (the 4G module's APN) is a chunk of
     * a byte stream into the registers from start; a chunk shorter than the first ends the stream.
     */
    private void writeStream(int start, byte[] f, int from, int length) {
        if (streamAddress != start) {
            stream.reset();
            streamAddress = start;
            streamFirstChunk = length;
        }
        stream.write(f, from, length);
        byte[] bytes = stream.toByteArray();
        for (int i = 0; i < bytes.length; i += 2) {
            int low = i + 1 < bytes.length ? bytes[i + 1] & 0xFF : 0;
            registers[(start + i / 2) & 0xFFFF] = (bytes[i] & 0xFF) << 8 | low;
        }
        if (length < streamFirstChunk) {
            streamAddress = -1;
        }
    }

    /** Stores written registers and carries out what writing them asks of the device. */
    private void write(int start, int[] values) {
        set(start, values);
        int end = start + values.length;
        if (start <= 0x8023 && end > 0x8020) {
            try {
                LocalDateTime written = LocalDateTime.of(registers[0x8020], registers[0x8021] >> 8, registers[0x8021] & 0xFF,
                        registers[0x8022] >> 8, registers[0x8022] & 0xFF, registers[0x8023] >> 8);
                clockOffset = Duration.between(LocalDateTime.now(), written);
            } catch (java.time.DateTimeException e) {
                // an impossible date leaves the clock as it was
            }
        }
        if (start <= 0x803D && end > 0x802D) {
            System.arraycopy(registers, 0x802D, registers, 0x8F3E, 17);
        }
        if (start <= 0x8015 && end > 0x8015 && registers[0x8015] != 0) {
            java.util.Arrays.fill(registers, 0x2400, 0x2432, 0);
            registers[0x8015] = 0;
        }
        if (start <= 0x801A && end > 0x801A) {
            registers[0x801A] = 0;
        }
        if (start <= 0x801C && end > 0x801C && registers[0x801C] != 0) {
            resetRegisters();
        }
        if (start <= 0x112E && end > 0x112E) {
            // 0 resets the self-test, 1..8 start the item of that block; 0x112F: 0 idle, 1 testing, 2 passed
            selfTestItem = registers[0x112E] <= 8 ? registers[0x112E] : 0;
            selfTestStart = LocalDateTime.now().plus(clockOffset);
            registers[0x112F] = selfTestItem == 0 ? 0 : 1;
        }
        if (start <= 0x81B2 && end > 0x8197) {
            boolean joined = !getText(0x8197, 16).isEmpty();
            registers[0x81CE] = joined ? 0 : 1;
            set(0x8193, joined ? 0xC0A8 : 0, joined ? 0x0132 : 0);
        }
        if (start <= 0x81E1 && end > 0x81E1) {
            int test = registers[0x81E1];
            if (test >= 1 && test <= 3) {
                // gateway and server answer a quality of 0..1000, the platform log-in 1 or 0
                boolean joined = registers[0x81CE] == 0;
                registers[0x81E2 + test] = test == 3 ? (joined ? 1 : 0) : (joined ? 1000 : 0);
            }
            registers[0x81E1] = 0;
        }
    }

    /** Recomputes the clock and the real-time registers (H2 layout, 0x40xx) from their sources. */
    private void refresh() {
        LocalDateTime now = LocalDateTime.now().plus(clockOffset);
        for (int address : CLOCKS) {
            set(address, now.getYear(), now.getMonthValue() << 8 | now.getDayOfMonth(),
                    now.getHour() << 8 | now.getMinute(), now.getSecond() << 8);
        }
        if (selfTestItem != 0) {
            selfTest(now);
        }
        boolean on = registers[0x3677] != 0;
        registers[0x4004] = on ? 2 : 1;
        int pvTotal = 0;
        for (int pv = 0x4071; pv <= 0x4074; pv += 3) {
            int watts = on ? registers[pv] * registers[pv + 1] / 1000 : 0;
            registers[pv + 2] = watts;
            pvTotal += watts;
        }
        // load R phase: V, I, F, -, W, VA
        int loadVolt = registers[0x4055];
        set(0x4056, loadVolt == 0 ? 0 : loadWatts * 1000 / loadVolt);
        set(0x4059, loadWatts, loadWatts);
        // battery: charged with the PV surplus up to 5 kW, discharged into the load down to 10 %
        int soc = registers[0x406F];
        int battery = 0;
        if (on) {
            battery = Math.max(-5000, Math.min(5000, loadWatts - pvTotal));
            if (battery < 0 && soc >= 10000 || battery > 0 && soc <= 1000) {
                battery = 0;
            }
        }
        int batVolt = registers[0x4069];
        set(0x406A, batVolt == 0 ? 0 : battery * 1000 / batVolt);
        set(0x406D, battery);
        // grid R phase: V, I, F, leakage, W, VA, PF; positive while importing
        int grid = loadWatts - pvTotal - battery;
        int gridVolt = registers[0x4031];
        set(0x4032, gridVolt == 0 ? 0 : grid * 1000 / gridVolt);
        set(0x4035, grid, Math.abs(grid), 100);
        // power summary and flow directions (battery 1 discharge / -1 charge, grid 1 import / -1 export)
        set(0x40A0, loadWatts);
        set(0x40A5, pvTotal, battery);
        set(0x40AD, grid);
        set(0x4095, pvTotal > 0 ? 1 : 0, Integer.signum(battery), Integer.signum(grid), loadWatts > 0 ? 1 : 0);
        refreshGridTied(on, pvTotal);
        refreshAcCoupled(pvTotal, grid, battery);
        refreshCh2(pvTotal, grid, battery);
    }

    /**
     * The CH2 family's real-time blocks (0x7Bxx) from the same sources as the 0x40xx block: status
     * (0x7B04), flow directions (0x7BEE), PV1..PV8 (0x7B99, four registers each: V, signed I,
     * 32-bit W), load R phase (0x7B67: V, I, Hz, -, 32-bit W, 32-bit VA), grid R phase (0x7B37:
     * V, signed I, Hz, -, signed 32-bit W, positive while importing), the power summary (0x7BF2:
     * load, PV at +10, battery at +12, grid at +26, signed 32 bit) and the first battery group
     * (0x7B81: V, signed I, -, -, signed 32-bit W, -, state of charge in 0.01 %).
     */
    private void refreshCh2(int pvTotal, int grid, int battery) {
        registers[0x7B04] = registers[0x4004];
        System.arraycopy(registers, 0x4095, registers, 0x7BEE, 4);
        java.util.Arrays.fill(registers, 0x7B99, 0x7B99 + 32, 0);
        for (int pv = 0; pv < 2; pv++) {
            int watts = registers[0x4073 + 3 * pv];
            set(0x7B99 + 4 * pv, registers[0x4071 + 3 * pv], watts == 0 ? 0 : registers[0x4072 + 3 * pv], watts >> 16, watts);
        }
        int loadVolt = registers[0x4055];
        set(0x7B67, loadVolt, registers[0x4056], registers[0x4057], 0, loadWatts >> 16, loadWatts, loadWatts >> 16, loadWatts);
        set(0x7B37, registers[0x4031], registers[0x4032], registers[0x4033], 0, grid >> 16, grid);
        java.util.Arrays.fill(registers, 0x7BF2, 0x7BF2 + 28, 0);
        set(0x7BF2, loadWatts >> 16, loadWatts);
        set(0x7BFC, pvTotal >> 16, pvTotal, battery >> 16, battery);
        set(0x7C0C, grid >> 16, grid);
        set(0x7B81, registers[0x4069], registers[0x406A], 0, 0, battery >> 16, battery, 0, registers[0x406F]);
    }

    /**
     * The AC-coupled family's meter blocks, six registers a phase (V, signed I, Hz, signed 32-bit
     * W, -): the PV meter (0xA054) measures the PV inverter's output, the grid meter (0xA03D)
     * the grid exchange (positive while importing), both on the grid phase; the first battery
     * (0xA00C: V, signed I, cycles) is the battery of the 0x40xx block.
     */
    private void refreshAcCoupled(int pvTotal, int grid, int battery) {
        int gridVolt = registers[0x4031];
        int[][] meters = {{0xA054, pvTotal}, {0xA03D, grid}};
        for (int[] meter : meters) {
            java.util.Arrays.fill(registers, meter[0], meter[0] + 18, 0);
            set(meter[0], gridVolt, gridVolt == 0 ? 0 : meter[1] * 1000 / gridVolt, registers[0x4033], meter[1] >> 16, meter[1]);
        }
        set(0xA00C, registers[0x4069], registers[0x406A]);
    }

    /**
     * The grid-tied family's real-time block (0x0100), for a grid-tied type code only: status,
     * PV1..PV4 voltage and current, AC1..AC3 voltage, current and frequency, and the power fed in (32 bit), from the same PV strings and
     * grid phase; the string currents (0x013B, four per PV) carry each PV's current on its first
     * string. Without a battery the whole PV power goes to the grid.
     */
    private void refreshGridTied(boolean on, int pvTotal) {
        // only a grid-tied inverter has this block; other devices keep 0x0100.. as set (a mobile
        // storage unit's SN at 0x0100 and clock at 0x0110)
        if (!isGridTied(registers[0x8F00])) {
            return;
        }
        registers[0x0100] = on ? 2 : 1;
        java.util.Arrays.fill(registers, 0x0101, 0x0113, 0);
        java.util.Arrays.fill(registers, 0x013B, 0x014B, 0);
        for (int pv = 0; pv < 2; pv++) {
            int current = on ? registers[0x4072 + 3 * pv] : 0;
            set(0x0101 + 2 * pv, registers[0x4071 + 3 * pv], current);
            registers[0x013B + 4 * pv] = current;
        }
        int gridVolt = registers[0x4031];
        set(0x0109, gridVolt, gridVolt == 0 ? 0 : pvTotal * 1000 / gridVolt, registers[0x4033]);
        set(0x0112, pvTotal >> 16, pvTotal);
    }

    /** The type codes of the grid-tied family, as the app's device type table lists them. */
    private static boolean isGridTied(int type) {
        return type >= 0x0011 && type <= 0x0017 || type >= 0x0021 && type <= 0x0028 || type >= 0x002A && type <= 0x0036
                || type == 0x0041 || type == 0x0042 || type >= 0x3500 && type <= 0x3503;
    }

    /**
     * The running self-test item ends once its trip time has passed: the grid value is moved from
     * its present value (grid voltage 0x4031 or frequency 0x4033) to the trip value, where the
     * device trips. The item's block gets the start value, the trip value, the trip time it took
     * and the time it ended; 0x112F reports it passed.
     */
    private void selfTest(LocalDateTime now) {
        int block = 0x1130 + 10 * (selfTestItem - 1);
        long elapsed = Duration.between(selfTestStart, now).toMillis();
        if (elapsed < registers[block + 3]) {
            return;
        }
        int from = selfTestItem <= 4 ? registers[0x4031] : registers[0x4033];
        set(block + 1, from, registers[block]);
        registers[block + 4] = registers[block + 3];
        set(block + 5, now.getYear(), now.getMonthValue() << 8 | now.getDayOfMonth(),
                now.getHour() << 8 | now.getMinute(), now.getSecond() << 8);
        registers[0x112F] = 2;
        selfTestItem = 0;
    }

    // ---------------- AT commands ----------------

    private String handleAt(String text) {
        String line = text.trim();
        int at = line.indexOf("AT");
        String channel = line.substring(0, at);
        String body = line.substring(at + 2);
        if (body.isEmpty()) {
            return channel + "OK";
        }
        if (!body.startsWith("+")) {
            return channel + "+ERROR";
        }
        body = body.substring(1);
        if (body.startsWith("UPGRADE=") || body.equals("UPGRADE_END")) {
            return channel + upgrade(body);
        }
        if (upgradeSize >= 0) {
            // any other command cancels a transfer whose end was not announced
            upgradeSize = -1;
        }
        if (body.startsWith("SmartSocket")) {
            return socket.handle(channel, body);
        }
        if (body.endsWith("?")) {
            String key = body.substring(0, body.length() - 1);
            String json = readJson(key);
            if (json != null) {
                return channel + "JSON=" + json;
            }
            String value = TIME_KEYS.contains(key) ? LocalDateTime.now().plus(clockOffset).format(TIME_FORMAT) : atValues.get(key);
            if (value != null && (value.startsWith("{") || value.startsWith("["))) {
                return channel + "JSON=" + value;
            }
            return value == null ? channel + "+ERROR" : channel + "+" + key + "=" + value;
        }
        int equals = body.indexOf('=');
        if (equals < 0 || body.startsWith("METERDATA=")) {
            return execute(channel, body);
        }
        String key = body.substring(0, equals);
        String value = body.substring(equals + 1);
        if (key.endsWith("PSWCONNECT") || key.endsWith("PSW_CONNECT")) {
            boolean open = "0".equals(atValues.get("BLE_PSW_SWITCH"));
            return channel + "+" + key + "=" + (open || value.equals(atValues.get("BLE_PSW")) ? "1" : "0");
        }
        if (key.endsWith("PSWRESET") || key.endsWith("PSW_RESET")) {
            atValues.put("BLE_PSW", DEFAULT_BLE_PASSWORD);
            return channel + "+" + key + "=1";
        }
        if (value.startsWith("{")) {
            JsonObject written;
            try {
                written = JsonParser.parseString(value).getAsJsonObject();
            } catch (RuntimeException e) {
                return channel + "+ERROR";
            }
            if (key.equals("SETTINGDEVICE")) {
                try {
                    return channel + "+SETTINGDEVICE=" + settingDevice(written);
                } catch (RuntimeException e) {
                    return channel + "+ERROR";
                }
            }
            if (!JSON_KEYS.contains(key)) {
                atValues.put(key, value);
                return channel + "+" + key + "=OK";
            }
            for (Map.Entry<String, JsonElement> entry : written.entrySet()) {
                emsConfig.add(entry.getKey(), entry.getValue());
            }
            JsonObject writtenBase = moduleBase();
            if (writtenBase != null && writtenBase.has("init")) {
                initComplete = writtenBase.get("init").getAsBoolean();
            }
            return channel + "+" + key + "=OK";
        }
        if (TIME_KEYS.contains(key)) {
            try {
                String time = value.length() == 16 ? value + ":00" : value;
                clockOffset = Duration.between(LocalDateTime.now(), LocalDateTime.parse(time, TIME_FORMAT));
            } catch (java.time.format.DateTimeParseException e) {
                return channel + "+ERROR";
            }
            return channel + "+" + key + "=" + value;
        }
        atValues.put(key, value);
        if (key.equals("MAPN")) {
            setText(0x8200, 20, value);
        }
        if (key.equals("CLEARFAULT")) {
            java.util.Arrays.fill(registers, 0x2400, 0x2432, 0);
        }
        return channel + "+" + key + "=" + value;
    }

    /**
     * A firmware transfer as the module takes it: "UPGRADE=name,size" announces it, the blocks
     * that follow are taken as data up to the size, and "UPGRADE_END" ends it once all of them
     * came. Each step answers OK, or ERROR when the size does not add up.
     */
    private String upgrade(String body) {
        if (body.equals("UPGRADE_END")) {
            boolean whole = upgradeSize >= 0 && upgradeData.size() == upgradeSize;
            if (whole) {
                firmwareName = upgradeName;
                firmware = upgradeData.toByteArray();
            }
            upgradeSize = -1;
            upgradeData.reset();
            return whole ? "OK" : "ERROR";
        }
        String[] announced = body.substring("UPGRADE=".length()).split(",");
        upgradeData.reset();
        try {
            upgradeName = announced[0];
            upgradeSize = Integer.parseInt(announced[1].trim());
        } catch (RuntimeException e) {
            upgradeSize = -1;
        }
        return upgradeSize > 0 ? "OK" : "ERROR";
    }

    /** A block of the announced firmware: OK while it fits the size, else ERROR and the transfer ends. */
    private byte[] upgradeBlock(byte[] block) {
        if (upgradeData.size() + block.length > upgradeSize) {
            upgradeSize = -1;
            upgradeData.reset();
            return "ERROR\r\n".getBytes(StandardCharsets.US_ASCII);
        }
        upgradeData.write(block, 0, block.length);
        return "OK\r\n".getBytes(StandardCharsets.US_ASCII);
    }

    /** The name of the last firmware the module took whole, or null. */
    public synchronized String getFirmwareName() {
        return firmwareName;
    }

    /** The last firmware the module took whole, or null. */
    public synchronized byte[] getFirmware() {
        return firmware;
    }

    /**
     * The e-Manager's pass-through: transModbus entries read (regValue = the registers as hex) or
     * write (from regValue) the register map; readingDevice / settingDevice read and write values
     * kept by data id. errCode "0" is success; the answer's function is the request's + "_rsp".
     */
    private String settingDevice(JsonObject request) {
        JsonObject context = request.has("context") ? request.getAsJsonObject("context") : new JsonObject();
        if (context.has("transModbus")) {
            for (JsonElement element : context.getAsJsonArray("transModbus")) {
                JsonObject entry = element.getAsJsonObject();
                boolean read = !entry.has("regValue");
                JsonArray addresses = entry.getAsJsonArray("regAddr");
                JsonArray values = new JsonArray();
                JsonArray errors = new JsonArray();
                for (int i = 0; i < addresses.size(); i++) {
                    int address = Integer.decode(addresses.get(i).getAsString());
                    int count = Integer.parseInt(entry.getAsJsonArray("regNum").get(i).getAsString());
                    StringBuilder hex = new StringBuilder();
                    if (read) {
                        refresh();
                        for (int r = 0; r < count; r++) {
                            hex.append(String.format("%04x", registers[(address + r) & 0xFFFF]));
                        }
                    } else {
                        String data = entry.getAsJsonArray("regValue").get(i).getAsString();
                        int[] written = new int[data.length() / 4];
                        for (int r = 0; r < written.length; r++) {
                            written[r] = Integer.parseInt(data.substring(4 * r, 4 * r + 4), 16);
                        }
                        write(address, written);
                        hex.append(data);
                    }
                    values.add(hex.toString());
                    errors.add("0");
                }
                entry.add("regValue", values);
                entry.add("errCode", errors);
            }
        }
        if (context.has("readingDevice")) {
            for (JsonElement element : context.getAsJsonArray("readingDevice")) {
                JsonObject entry = element.getAsJsonObject();
                JsonArray values = new JsonArray();
                JsonArray errors = new JsonArray();
                for (JsonElement id : entry.getAsJsonArray("dataId")) {
                    values.add(dataIds.getOrDefault(id.getAsString(), "0"));
                    errors.add("0");
                }
                entry.add("dataValue", values);
                entry.add("errCode", errors);
            }
        }
        if (context.has("settingDevice")) {
            for (JsonElement element : context.getAsJsonArray("settingDevice")) {
                JsonObject entry = element.getAsJsonObject();
                dataIds.put(entry.get("dataId").getAsString(), entry.get("dataValue").getAsString());
                entry.addProperty("errCode", "0");
            }
        }
        // the answer names the function it answers, e.g. "readingDevice_rsp"
        if (request.has("function")) {
            request.addProperty("function", request.get("function").getAsString() + "_rsp");
        }
        return request.toString();
    }

    private String execute(String channel, String command) {
        if (command.endsWith("MPING")) {
            return channel + "+" + command + ":ping=" + (registers[0x81CE] == 0 ? 100 : 0) + "%,delay=30ms";
        }
        if (command.startsWith("METERDATA=")) {
            return channel + "+METERDATA=" + readJson(command);
        }
        if (command.equals("MFACTORY") || command.equals("EMSATE.MFACTORY")) {
            resetModule();
        }
        return channel + "+" + command + "=OK";
    }

    /** The JSON a read of key answers, or null when the key is answered as a plain value. */
    private String readJson(String key) {
        if (key.equals("SINFO")) {
            return new Gson().toJson(sinfo());
        }
        if (key.startsWith("METERDATA=")) {
            refresh();
            JsonObject meter = new JsonObject();
            int grid = (short) registers[0x4035];
            meter.addProperty("total_grid_power", String.valueOf(grid));
            meter.addProperty("a_phasePower", String.valueOf(grid));
            meter.addProperty("a_phaseVolt", String.valueOf(registers[0x4031] / 10.0));
            meter.addProperty("a_phaseCurr", String.valueOf((short) registers[0x4032] / 100.0));
            meter.addProperty("a_powerFactor", "1.00");
            meter.addProperty("freq", String.valueOf(registers[0x4033] / 100.0));
            JsonObject reply = new JsonObject();
            reply.add("meterData", meter);
            return reply.toString();
        }
        if (key.equals("WIFILISTGET")) {
            JsonArray list = new JsonArray();
            networksInRange.forEach((ssid, rssi) -> {
                JsonObject network = new JsonObject();
                network.addProperty("ssid", ssid);
                network.addProperty("rssi", rssi);
                list.add(network);
            });
            JsonObject reply = new JsonObject();
            reply.add("wifiList", list);
            return reply.toString();
        }
        if (!JSON_KEYS.contains(key)) {
            return null;
        }
        // the param block's base tells the module's model, serial number and set-up state
        if (!emsConfig.has("param") || !emsConfig.get("param").isJsonObject()) {
            emsConfig.add("param", new JsonObject());
        }
        JsonObject base = moduleBase();
        if (base == null) {
            base = new JsonObject();
            emsConfig.getAsJsonObject("param").add("base", base);
        }
        base.addProperty("model", moduleModel);
        base.addProperty("sn", moduleSn);
        base.addProperty("init", initComplete);
        return emsConfig.toString();
    }

    /** The base block of the e-Manager configuration's param, or null. */
    private JsonObject moduleBase() {
        JsonElement param = emsConfig.get("param");
        if (param == null || !param.isJsonObject()) {
            return null;
        }
        JsonElement base = param.getAsJsonObject().get("base");
        return base != null && base.isJsonObject() ? base.getAsJsonObject() : null;
    }

    /** The module's summary that "AT+SINFO?" answers, from the registers and the AT settings. */
    private JsonObject sinfo() {
        JsonObject wifi = new JsonObject();
        wifi.addProperty("ssid", getText(0x8197, 16));
        JsonObject module = new JsonObject();
        module.addProperty("firmware version", "V" + registers[0x8F3C] / 1000.0);
        module.addProperty("hardware version", "V" + registers[0x8F3D] / 1000.0);
        module.addProperty("link status", registers[0x81CE] == 0 ? 1 : 0);
        module.addProperty("model", moduleModel);
        module.addProperty("product code", getText(0x8F32, 10));
        module.addProperty("serial number", moduleSn);
        module.addProperty("sn", moduleSn);
        module.addProperty("support mode", "0,1,2,3,4,5");
        module.addProperty("work mode", atValues.get("MMODE"));
        module.add("wifi", wifi);
        JsonObject inverter = new JsonObject();
        inverter.addProperty("status", registers[0x3677] != 0 ? 1 : 0);
        inverter.addProperty("addr", registers[0x8F1D] >> 8);
        inverter.addProperty("dfw", "V" + registers[0x8F17] / 1000.0);
        inverter.addProperty("mfw", "V" + registers[0x8F18] / 1000.0);
        inverter.addProperty("sfw", "V" + registers[0x8F19] / 1000.0);
        inverter.addProperty("model", String.format("%04X", registers[0x8F00]));
        inverter.addProperty("pc", getText(0x8F0D, 10));
        inverter.addProperty("sn", getText(0x8F03, 10));
        JsonArray inverters = new JsonArray();
        inverters.add(inverter);
        JsonObject parallel = new JsonObject();
        parallel.addProperty("init_complete_flag", initComplete ? 1 : 0);
        JsonObject ble = new JsonObject();
        ble.addProperty("pswSwitch", "1".equals(atValues.get("BLE_PSW_SWITCH")) ? 1 : 0);
        JsonObject info = new JsonObject();
        info.add("module information", module);
        info.add("inverter list", inverters);
        info.add("parall information", parallel);
        info.add("ble", ble);
        return info;
    }
}
