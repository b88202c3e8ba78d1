/*
 * Holds the results of a device self-test as display strings and builds them from received text
 * frames. Each parse method takes one frame, skips its first six characters, cuts fixed-width
 * slices from the rest, converts them through LocalUtils and overwrites one group of fields: three
 * scaled values, two further values and a timestamp. Eight parse methods cover two over-voltage,
 * two under-voltage, two over-frequency and two under-frequency groups, and parseCheckState fills
 * the single integer state. The string fields start as "N/A", the CRC fields start as null, and
 * callers read everything through the getters.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

/**
 * No call order is required, because each parse method writes only its own group of fields. Frames
 * can arrive in any order, and a repeated frame for a group simply replaces that group's earlier
 * values.
 */
public class BleStoreSelfTestBean {

    /**
     * Stays 0 until parseCheckState or setSelf_CheckState runs. It is the only numeric field;
     * every other field holds text ready for display.
     */
    private int Self_CheckState = 0;//自检状态
    /**
     * Written by parseOvp1 from characters 6-10 after LocalUtils.set1PointData. It stays "N/A" if
     * no such frame arrives, or if the frame fails before this slice.
     */
    private String Ovp_Vt = "N/A"; //过压点
    private String Ovp_Vs = "N/A";//检测下限
    /**
     * Third value of the parseOvp1 frame, taken from characters 14-18 and passed through
     * set1PointData like the two values above.
     */
    private String Ovp_Vo = "N/A";
    /**
     * Ovp_Tt and Ovp_To come from characters 18-22 and 22-26. Unlike the three values above, they
     * keep the converted number without set1PointData.
     */
    private String Ovp_Tt = "N/A";//过压时间
    private String Ovp_To = "N/A";//过压时间预判
    /**
     * Holds either the six-part timestamp text or "N/A" when characters 26-30 of the frame read
     * ffff.
     */
    private String Ovp_Time = "N/A";//自检时间
    /**
     * Null by default, unlike the other string fields. Only setOvp_CRC writes it.
     */
    private String Ovp_CRC;//自检CRC结果

    /**
     * Written by parseOvp2 with the same slices as the Ovp group. Here the Tt and To values also
     * pass through set1PointData.
     */
    private String Ovp10_Vt = "N/A";//过压点
    private String Ovp10_Vs = "N/A";//检测下限
    /**
     * Third set1PointData value of the parseOvp2 frame, from characters 14-18.
     */
    private String Ovp10_Vo = "N/A";
    private String Ovp10_Tt = "N/A";//过压时间
    private String Ovp10_To = "N/A";//过压时间预判
    private String Ovp10_Time = "N/A";//自检时间
    /**
     * Null until setOvp10_CRC is called; parseOvp2 does not touch it.
     */
    private String Ovp10_CRC;//自检CRC结果

    /**
     * Written by parseUvp1 with the same slicing and formatting as the parseOvp1 group.
     */
    private String Uvp_Vt = "N/A";//欠压点
    private String Uvp_Vs = "N/A";//检测下限
    /**
     * Third set1PointData value of the parseUvp1 frame, from characters 14-18.
     */
    private String Uvp_Vo = "N/A";
    private String Uvp_Tt = "N/A";//欠压时间
    private String Uvp_To = "N/A";//欠压时间预判
    private String Uvp_Time = "N/A";//自检时间
    /**
     * Null until setUvp_CRC is called; no parse method assigns it.
     */
    private String Uvp_CRC;//自检CRC结果

    /**
     * Written by parseUvp2 with the same slicing and formatting as the Uvp group.
     */
    private String Uvp2_Vt = "N/A";//欠压点
    private String Uvp2_Vs = "N/A";//检测下限
    private String Uvp2_Vo = "N/A";
    private String Uvp2_Tt = "N/A";//欠压时间
    private String Uvp2_To = "N/A";//欠压时间预判
    private String Uvp2_Time = "N/A";//自检时间
    /**
     * Null until setUvp2_CRC is called.
     */
    private String Uvp2_CRC;//自检CRC结果

    /**
     * Frequency groups pass their three value slices through LocalUtils.set2PointData instead of
     * set1PointData. Their Tt and To values stay unformatted.
     */
    private String Ofp_Ft = "N/A"; //过频点
    private String Ofp_Fs = "N/A";//检测下限
    /**
     * Third set2PointData value of the parseOfp1 frame, from characters 14-18.
     */
    private String Ofp_Fo = "N/A";
    private String Ofp_Tt = "N/A";//过频时间
    private String Ofp_To = "N/A";//过频时间预判
    private String Ofp_Time = "N/A";//自检时间
    /**
     * Null until setOfp_CRC is called.
     */
    private String Ofp_CRC;//自检CRC结果

    /**
     * Written by parseOfp2 with the same layout as the Ofp group.
     */
    private String Ofp2_Ft = "N/A"; //过频点
    private String Ofp2_Fs = "N/A";//检测下限
    private String Ofp2_Fo = "N/A";
    private String Ofp2_Tt = "N/A";//过频时间
    private String Ofp2_To = "N/A";//过频时间预判
    private String Ofp2_Time = "N/A";//自检时间
    /**
     * Null until setOfp2_CRC is called.
     */
    private String Ofp2_CRC;//自检CRC结果

    /**
     * Written by parseUfp1 with the set2PointData formatting used by both over-frequency groups.
     */
    private String Ufp_Ft = "N/A"; //欠频点
    private String Ufp_Fs = "N/A";//检测下限
    private String Ufp_Fo = "N/A";
    private String Ufp_Tt = "N/A";//欠频时间
    private String Ufp_To = "N/A";//欠频时间预判
    private String Ufp_Time = "N/A";//自检时间
    /**
     * Null until setUfp_CRC is called.
     */
    private String Ufp_CRC;//自检CRC结果

    /**
     * Written by parseUfp2 with the same layout as the Ufp group.
     */
    private String Ufp2_Ft = "N/A"; //欠频点
    private String Ufp2_Fs = "N/A";//检测下限
    private String Ufp2_Fo = "N/A";
    private String Ufp2_Tt = "N/A";//欠频时间
    private String Ufp2_To = "N/A";//欠频时间预判
    private String Ufp2_Time = "N/A";//自检时间
    /**
     * Null until setUfp2_CRC is called; it is the last of the eight CRC fields that only setters
     * reach.
     */
    private String Ufp2_CRC;//自检CRC结果


    /**
     * Reads only characters 6-10 and has no try/catch. A null frame, a frame shorter than 10
     * characters, or a conversion result that is not a plain decimal integer throws to the caller
     * and leaves Self_CheckState unchanged.
     */
    public void parseCheckState(String data) {
        AppLog.d("BleStoreSelfTestBean,parseCheckState=" + data);
        // The end index is exclusive, so a frame "0123456789AB" yields the slice "6789".
        String check = data.substring(6, 10);
        String checkTemp = LocalUtils.unit16TO10_int(check);
        // Integer.parseInt accepts only an optional sign followed by decimal digits, so the
        // converted text must have that form. Anything else throws NumberFormatException here.
        Self_CheckState = Integer.parseInt(checkTemp);
    }

    public int getSelf_CheckState() {
        return Self_CheckState;
    }

    public void setSelf_CheckState(int self_CheckState) {
        Self_CheckState = self_CheckState;
    }

    /**
     * Expects at least 40 characters: six skipped, five four-character values at 6-26, a
     * four-character field at 26-30 and five two-character fields at 30-40. Any exception, such as
     * StringIndexOutOfBoundsException on a short frame, is logged and swallowed. Fields assigned
     * before the failing slice keep their new values, and later fields keep their old ones.
     */
    public void parseOvp1(String data) {
        try {
            AppLog.d("parseOvp1=" + data);
            // The slice is converted first, and the converted text is then handed to
            // set1PointData. The same two-step pattern repeats for Vs and Vo.
            Ovp_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Ovp_Vt=" + Ovp_Vt);
            Ovp_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Ovp_Vs=" + Ovp_Vs);

            Ovp_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Ovp_Vo=" + Ovp_Vo);

            // Without set1PointData, Ovp_Tt holds the converted text exactly as
            // LocalUtils.unit16TO10_int returns it.
            Ovp_Tt = LocalUtils.unit16TO10_int(data.substring(18, 22));
            AppLog.d("Ovp_Tt=" + Ovp_Tt);

            Ovp_To = LocalUtils.unit16TO10_int(data.substring(22, 26));
            AppLog.d("Ovp_To=" + Ovp_To);


            // A first timestamp field of ffff, in any letter case, means the timestamp is absent
            // and none of the remaining five slices is read. So a 30-character frame ending in
            // ffff still parses without error.
            if (data.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ovp_Time = "N/A";
            } else {
                // Builds first.second.third, then two spaces, then fourth:fifth:sixth. For a
                // 40-character frame the slices are 26-30, 30-32, 32-34, 34-36, 36-38 and 38-40,
                // and each is converted separately by unit16TO10Add0.
                Ovp_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }
            // Logged only when every slice above succeeded; otherwise control jumps to the catch
            // block.
            AppLog.d("Ovp_Time=" + Ovp_Time);
        } catch (Exception e) {
            // Only e.toString() is logged, so the failing frame appears only in the debug line at
            // the start of the method.
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same frame layout, ffff rule and swallow-and-log error handling as parseOvp1, but
     * writes the Ovp10 fields.
     */
    public void parseOvp2(String data) {
        try {
            AppLog.d("parseOvp2=" + data);
            Ovp10_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Ovp10_Vt=" + Ovp10_Vt);
            Ovp10_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Ovp10_Vs=" + Ovp10_Vs);

            Ovp10_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Ovp10_Vo=" + Ovp10_Vo);

            // Unlike the other parse methods, parseOvp2 passes Tt and To through set1PointData
            // too. These two values are therefore formatted the same way as the three values
            // above.
            Ovp10_Tt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(18, 22)));
            AppLog.d("Ovp10_Tt=" + Ovp10_Tt);

            Ovp10_To = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(22, 26)));
            AppLog.d("Ovp10_To=" + Ovp10_To);


            // The timestamp is reached only if all five earlier slices succeed. An exception above
            // skips it, and Ovp10_Time keeps its previous value.
            if (data.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ovp10_Time = "N/A";
            } else {
                Ovp10_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }

            AppLog.d("Ovp10_Time=" + Ovp10_Time);
        } catch (Exception e) {
            // Swallowing the exception means callers cannot tell a failed frame from a good one
            // except by the values left unchanged.
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same layout as parseOvp1 and writes the Uvp group. Uvp_Tt and Uvp_To stay
     * unformatted.
     */
    public void parseUvp1(String data) {
        try {
            AppLog.d("parseUvp1=" + data);
            Uvp_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Uvp_Vt=" + Uvp_Vt);
            Uvp_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Uvp_Vs=" + Uvp_Vs);

            Uvp_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Uvp_Vo=" + Uvp_Vo);

            // Raw converted value with no set1PointData, matching parseOvp1 and unlike parseOvp2.
            Uvp_Tt = LocalUtils.unit16TO10_int(data.substring(18, 22));
            AppLog.d("Uvp_Tt=" + Uvp_Tt);

            Uvp_To = LocalUtils.unit16TO10_int(data.substring(22, 26));
            AppLog.d("Uvp_To=" + Uvp_To);


            // Same absent-timestamp rule: ffff here leaves Uvp_Time as "N/A" and skips characters
            // 30-40.
            if (data.substring(26, 30).equalsIgnoreCase("ffff")) {
                Uvp_Time = "N/A";
            } else {
                Uvp_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }
            AppLog.d("Uvp_Time=" + Uvp_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same layout and error handling as parseUvp1, but writes the Uvp2 fields.
     */
    public void parseUvp2(String data) {
        try {
            AppLog.d("parseUvp2=" + data);
            Uvp2_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Uvp2_Vt=" + Uvp2_Vt);
            Uvp2_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Uvp2_Vs=" + Uvp2_Vs);

            Uvp2_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Uvp2_Vo=" + Uvp2_Vo);

            // Tt and To stay unformatted here as well.
            Uvp2_Tt = LocalUtils.unit16TO10_int(data.substring(18, 22));
            AppLog.d("Uvp2_Tt=" + Uvp2_Tt);

            Uvp2_To = LocalUtils.unit16TO10_int(data.substring(22, 26));
            AppLog.d("Uvp2_To=" + Uvp2_To);


            // A frame shorter than 30 characters fails at this check and leaves Uvp2_Time at its
            // previous value.
            if (data.substring(26, 30).equalsIgnoreCase("ffff")) {
                Uvp2_Time = "N/A";
            } else {
                Uvp2_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }
            AppLog.d("Uvp2_Time=" + Uvp2_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same slicing as the voltage parsers, but the three value slices pass through
     * set2PointData instead of set1PointData. Tt and To stay unformatted.
     */
    public void parseOfp1(String data) {
        try {
            AppLog.d("parseOfp1=" + data);
            // set2PointData receives the same kind of converted text that the voltage parsers pass
            // to set1PointData.
            Ofp_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Ofp_Ft=" + Ofp_Ft);
            Ofp_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Ofp_Fs=" + Ofp_Fs);

            Ofp_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Ofp_Fo=" + Ofp_Fo);

            Ofp_Tt = LocalUtils.unit16TO10_int(data.substring(18, 22));
            AppLog.d("Ofp_Tt=" + Ofp_Tt);

            Ofp_To = LocalUtils.unit16TO10_int(data.substring(22, 26));
            AppLog.d("Ofp_To=" + Ofp_To);


            // Because equalsIgnoreCase already ignores case, the toUpperCase call does not change
            // the result. "ffff", "FFFF" and "fFfF" all select "N/A".
            if (data.substring(26, 30).toUpperCase().equalsIgnoreCase("FFFF")) {
                Ofp_Time = "N/A";
            } else {
                Ofp_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }
            AppLog.d("Ofp_Time=" + Ofp_Time);
        } catch (Exception e) {
            // As in every parse method, a failure here leaves any Ofp fields not yet assigned at
            // their earlier values.
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same layout as parseOfp1, including set2PointData for the three value slices, and
     * writes the Ofp2 fields.
     */
    public void parseOfp2(String data) {
        try {
            AppLog.d("parseOfp2=" + data);
            Ofp2_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Ofp2_Ft=" + Ofp2_Ft);
            Ofp2_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Ofp2_Fs=" + Ofp2_Fs);

            Ofp2_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Ofp2_Fo=" + Ofp2_Fo);

            Ofp2_Tt = LocalUtils.unit16TO10_int(data.substring(18, 22));
            AppLog.d("Ofp2_Tt=" + Ofp2_Tt);

            Ofp2_To = LocalUtils.unit16TO10_int(data.substring(22, 26));
            AppLog.d("Ofp2_To=" + Ofp2_To);


            // Any case of ffff selects "N/A", because equalsIgnoreCase is used.
            if (data.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ofp2_Time = "N/A";
            } else {
                Ofp2_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }
            AppLog.d("Ofp2_Time=" + Ofp2_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same layout as parseOfp1 and writes the Ufp group. The three value slices go
     * through set2PointData.
     */
    public void parseUfp1(String data) {
        try {
            AppLog.d("parseUfp1=" + data);
            Ufp_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Ufp_Ft=" + Ufp_Ft);
            Ufp_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Ufp_Fs=" + Ufp_Fs);

            Ufp_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Ufp_Fo=" + Ufp_Fo);

            Ufp_Tt = LocalUtils.unit16TO10_int(data.substring(18, 22));
            AppLog.d("Ufp_Tt=" + Ufp_Tt);

            Ufp_To = LocalUtils.unit16TO10_int(data.substring(22, 26));
            AppLog.d("Ufp_To=" + Ufp_To);


            // A 30-character frame with ffff here sets every Ufp string field except the CRC field
            // and throws nothing.
            if (data.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ufp_Time = "N/A";
            } else {
                Ufp_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }
            AppLog.d("Ufp_Time=" + Ufp_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Uses the same layout and error handling as parseUfp1, but writes the Ufp2 fields.
     */
    public void parseUfp2(String data) {
        try {
            AppLog.d("parseUfp2=" + data);
            Ufp2_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            AppLog.d("Ufp2_Ft=" + Ufp2_Ft);
            Ufp2_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            AppLog.d("Ufp2_Fs=" + Ufp2_Fs);

            Ufp2_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("Ufp2_Fo=" + Ufp2_Fo);

            Ufp2_Tt = LocalUtils.unit16TO10_int(data.substring(18, 22));
            AppLog.d("Ufp2_Tt=" + Ufp2_Tt);

            Ufp2_To = LocalUtils.unit16TO10_int(data.substring(22, 26));
            AppLog.d("Ufp2_To=" + Ufp2_To);


            // Otherwise the five two-character slices need the frame to reach 40 characters. A
            // shorter frame throws inside the timestamp expression and leaves Ufp2_Time unchanged.
            if (data.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ufp2_Time = "N/A";
            } else {
                Ufp2_Time = LocalUtils.unit16TO10Add0(data.substring(26, 30))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(30, 32))
                        + "."
                        + LocalUtils.unit16TO10Add0(data.substring(32, 34))
                        + "  "
                        + LocalUtils.unit16TO10Add0(data.substring(34, 36))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(36, 38))
                        + ":"
                        + LocalUtils.unit16TO10Add0(data.substring(38, 40));
            }
            AppLog.d("Ufp2_Time=" + Ufp2_Time);
        } catch (Exception e) {
            // Errors end here and never reach the caller, unlike in parseCheckState.
            AppLog.e(e.toString());
        }
    }


    /**
     * Getters return the stored text as it is. A caller sees "N/A" for any value whose frame never
     * arrived or failed before that slice.
     */
    public String getOvp_Vt() {
        return Ovp_Vt;
    }

    /**
     * Setters overwrite without any check, and the next parseOvp1 call replaces the value again.
     */
    public void setOvp_Vt(String ovp_Vt) {
        Ovp_Vt = ovp_Vt;
    }

    public String getOvp_Vs() {
        return Ovp_Vs;
    }

    public void setOvp_Vs(String ovp_Vs) {
        Ovp_Vs = ovp_Vs;
    }

    public String getOvp_Vo() {
        return Ovp_Vo;
    }

    public void setOvp_Vo(String ovp_Vo) {
        Ovp_Vo = ovp_Vo;
    }

    public String getOvp_Tt() {
        return Ovp_Tt;
    }

    public void setOvp_Tt(String ovp_Tt) {
        Ovp_Tt = ovp_Tt;
    }

    public String getOvp_To() {
        return Ovp_To;
    }

    public void setOvp_To(String ovp_To) {
        Ovp_To = ovp_To;
    }


    /**
     * Returns either "N/A" or the formatted timestamp text, never a number.
     */
    public String getOvp_Time() {
        return Ovp_Time;
    }

    public void setOvp_Time(String ovp_Time) {
        Ovp_Time = ovp_Time;
    }

    /**
     * Returns null until setOvp_CRC is called, because no parse method writes the CRC fields.
     */
    public String getOvp_CRC() {
        return Ovp_CRC;
    }

    public void setOvp_CRC(String ovp_CRC) {
        Ovp_CRC = ovp_CRC;
    }

    public String getOvp10_Vt() {
        return Ovp10_Vt;
    }

    public void setOvp10_Vt(String ovp10_Vt) {
        Ovp10_Vt = ovp10_Vt;
    }

    public String getOvp10_Vs() {
        return Ovp10_Vs;
    }

    public void setOvp10_Vs(String ovp10_Vs) {
        Ovp10_Vs = ovp10_Vs;
    }

    public String getOvp10_Vo() {
        return Ovp10_Vo;
    }

    public void setOvp10_Vo(String ovp10_Vo) {
        Ovp10_Vo = ovp10_Vo;
    }

    public String getOvp10_Tt() {
        return Ovp10_Tt;
    }

    /**
     * Stores the text as given; parseOvp2 would write a set1PointData-formatted value here
     * instead.
     */
    public void setOvp10_Tt(String ovp10_Tt) {
        Ovp10_Tt = ovp10_Tt;
    }

    public String getOvp10_To() {
        return Ovp10_To;
    }

    public void setOvp10_To(String ovp10_To) {
        Ovp10_To = ovp10_To;
    }

    /**
     * Returns either "N/A" or the six-part timestamp text produced by parseOvp2.
     */
    public String getOvp10_Time() {
        return Ovp10_Time;
    }

    public void setOvp10_Time(String ovp10_Time) {
        Ovp10_Time = ovp10_Time;
    }

    /**
     * Returns null unless setOvp10_CRC has run.
     */
    public String getOvp10_CRC() {
        return Ovp10_CRC;
    }

    public void setOvp10_CRC(String ovp10_CRC) {
        Ovp10_CRC = ovp10_CRC;
    }

    public String getUvp_Vt() {
        return Uvp_Vt;
    }

    public void setUvp_Vt(String uvp_Vt) {
        Uvp_Vt = uvp_Vt;
    }

    public String getUvp_Vs() {
        return Uvp_Vs;
    }

    public void setUvp_Vs(String uvp_Vs) {
        Uvp_Vs = uvp_Vs;
    }

    public String getUvp_Vo() {
        return Uvp_Vo;
    }

    public void setUvp_Vo(String uvp_Vo) {
        Uvp_Vo = uvp_Vo;
    }

    /**
     * Returns the unformatted converted value from parseUvp1, or "N/A" before any frame.
     */
    public String getUvp_Tt() {
        return Uvp_Tt;
    }

    public void setUvp_Tt(String uvp_Tt) {
        Uvp_Tt = uvp_Tt;
    }

    public String getUvp_To() {
        return Uvp_To;
    }

    public void setUvp_To(String uvp_To) {
        Uvp_To = uvp_To;
    }

    public String getUvp_Time() {
        return Uvp_Time;
    }

    public void setUvp_Time(String uvp_Time) {
        Uvp_Time = uvp_Time;
    }

    /**
     * Returns null unless setUvp_CRC has run.
     */
    public String getUvp_CRC() {
        return Uvp_CRC;
    }

    public void setUvp_CRC(String uvp_CRC) {
        Uvp_CRC = uvp_CRC;
    }

    public String getUvp2_Vt() {
        return Uvp2_Vt;
    }

    public void setUvp2_Vt(String uvp2_Vt) {
        Uvp2_Vt = uvp2_Vt;
    }

    public String getUvp2_Vs() {
        return Uvp2_Vs;
    }

    public void setUvp2_Vs(String uvp2_Vs) {
        Uvp2_Vs = uvp2_Vs;
    }

    public String getUvp2_Vo() {
        return Uvp2_Vo;
    }

    public void setUvp2_Vo(String uvp2_Vo) {
        Uvp2_Vo = uvp2_Vo;
    }

    public String getUvp2_Tt() {
        return Uvp2_Tt;
    }

    public void setUvp2_Tt(String uvp2_Tt) {
        Uvp2_Tt = uvp2_Tt;
    }

    public String getUvp2_To() {
        return Uvp2_To;
    }

    public void setUvp2_To(String uvp2_To) {
        Uvp2_To = uvp2_To;
    }

    public String getUvp2_Time() {
        return Uvp2_Time;
    }

    public void setUvp2_Time(String uvp2_Time) {
        Uvp2_Time = uvp2_Time;
    }

    /**
     * Returns null unless setUvp2_CRC has run.
     */
    public String getUvp2_CRC() {
        return Uvp2_CRC;
    }

    public void setUvp2_CRC(String uvp2_CRC) {
        Uvp2_CRC = uvp2_CRC;
    }

    /**
     * Returns text formatted by set2PointData after parseOfp1, or "N/A" before any frame.
     */
    public String getOfp_Ft() {
        return Ofp_Ft;
    }

    public void setOfp_Ft(String ofp_Ft) {
        Ofp_Ft = ofp_Ft;
    }

    public String getOfp_Fs() {
        return Ofp_Fs;
    }

    public void setOfp_Fs(String ofp_Fs) {
        Ofp_Fs = ofp_Fs;
    }

    public String getOfp_Fo() {
        return Ofp_Fo;
    }

    public void setOfp_Fo(String ofp_Fo) {
        Ofp_Fo = ofp_Fo;
    }

    public String getOfp_Tt() {
        return Ofp_Tt;
    }

    public void setOfp_Tt(String ofp_Tt) {
        Ofp_Tt = ofp_Tt;
    }

    public String getOfp_To() {
        return Ofp_To;
    }

    public void setOfp_To(String ofp_To) {
        Ofp_To = ofp_To;
    }

    public String getOfp_Time() {
        return Ofp_Time;
    }

    public void setOfp_Time(String ofp_Time) {
        Ofp_Time = ofp_Time;
    }

    /**
     * Returns null unless setOfp_CRC has run.
     */
    public String getOfp_CRC() {
        return Ofp_CRC;
    }

    public void setOfp_CRC(String ofp_CRC) {
        Ofp_CRC = ofp_CRC;
    }

    public String getOfp2_Ft() {
        return Ofp2_Ft;
    }

    public void setOfp2_Ft(String ofp2_Ft) {
        Ofp2_Ft = ofp2_Ft;
    }

    public String getOfp2_Fs() {
        return Ofp2_Fs;
    }

    public void setOfp2_Fs(String ofp2_Fs) {
        Ofp2_Fs = ofp2_Fs;
    }

    public String getOfp2_Fo() {
        return Ofp2_Fo;
    }

    public void setOfp2_Fo(String ofp2_Fo) {
        Ofp2_Fo = ofp2_Fo;
    }

    public String getOfp2_Tt() {
        return Ofp2_Tt;
    }

    public void setOfp2_Tt(String ofp2_Tt) {
        Ofp2_Tt = ofp2_Tt;
    }

    public String getOfp2_To() {
        return Ofp2_To;
    }

    public void setOfp2_To(String ofp2_To) {
        Ofp2_To = ofp2_To;
    }

    public String getOfp2_Time() {
        return Ofp2_Time;
    }

    public void setOfp2_Time(String ofp2_Time) {
        Ofp2_Time = ofp2_Time;
    }

    /**
     * Returns null unless setOfp2_CRC has run.
     */
    public String getOfp2_CRC() {
        return Ofp2_CRC;
    }

    public void setOfp2_CRC(String ofp2_CRC) {
        Ofp2_CRC = ofp2_CRC;
    }

    public String getUfp_Ft() {
        return Ufp_Ft;
    }

    public void setUfp_Ft(String ufp_Ft) {
        Ufp_Ft = ufp_Ft;
    }

    public String getUfp_Fs() {
        return Ufp_Fs;
    }

    public void setUfp_Fs(String ufp_Fs) {
        Ufp_Fs = ufp_Fs;
    }

    public String getUfp_Fo() {
        return Ufp_Fo;
    }

    public void setUfp_Fo(String ufp_Fo) {
        Ufp_Fo = ufp_Fo;
    }

    public String getUfp_Tt() {
        return Ufp_Tt;
    }

    public void setUfp_Tt(String ufp_Tt) {
        Ufp_Tt = ufp_Tt;
    }

    public String getUfp_To() {
        return Ufp_To;
    }

    public void setUfp_To(String ufp_To) {
        Ufp_To = ufp_To;
    }

    /**
     * Returns "N/A" when no frame arrived or the frame carried ffff, and otherwise the timestamp
     * text.
     */
    public String getUfp_Time() {
        return Ufp_Time;
    }

    public void setUfp_Time(String ufp_Time) {
        Ufp_Time = ufp_Time;
    }

    /**
     * Returns null unless setUfp_CRC has run.
     */
    public String getUfp_CRC() {
        return Ufp_CRC;
    }

    public void setUfp_CRC(String ufp_CRC) {
        Ufp_CRC = ufp_CRC;
    }

    public String getUfp2_Ft() {
        return Ufp2_Ft;
    }

    public void setUfp2_Ft(String ufp2_Ft) {
        Ufp2_Ft = ufp2_Ft;
    }

    public String getUfp2_Fs() {
        return Ufp2_Fs;
    }

    public void setUfp2_Fs(String ufp2_Fs) {
        Ufp2_Fs = ufp2_Fs;
    }

    public String getUfp2_Fo() {
        return Ufp2_Fo;
    }

    public void setUfp2_Fo(String ufp2_Fo) {
        Ufp2_Fo = ufp2_Fo;
    }

    public String getUfp2_Tt() {
        return Ufp2_Tt;
    }

    public void setUfp2_Tt(String ufp2_Tt) {
        Ufp2_Tt = ufp2_Tt;
    }

    public String getUfp2_To() {
        return Ufp2_To;
    }

    public void setUfp2_To(String ufp2_To) {
        Ufp2_To = ufp2_To;
    }

    /**
     * Returns "N/A" or the timestamp text set by parseUfp2 or by the setter below, whichever ran
     * last.
     */
    public String getUfp2_Time() {
        return Ufp2_Time;
    }

    public void setUfp2_Time(String ufp2_Time) {
        Ufp2_Time = ufp2_Time;
    }

    /**
     * Returns null unless setUfp2_CRC has run.
     */
    public String getUfp2_CRC() {
        return Ufp2_CRC;
    }

    /**
     * Whatever is stored here stays, since no parse method overwrites the CRC fields.
     */
    public void setUfp2_CRC(String ufp2_CRC) {
        Ufp2_CRC = ufp2_CRC;
    }


}
