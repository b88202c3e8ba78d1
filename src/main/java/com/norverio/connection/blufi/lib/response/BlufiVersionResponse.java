package com.norverio.connection.blufi.lib.response;

/**
 * The module's BluFi protocol version, major.minor.
 */
public class BlufiVersionResponse {
    private final int major;
    private final int minor;

    public BlufiVersionResponse(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public String getVersionString() {
        return "V" + major + "." + minor;
    }

    /**
     * 1 when the version is above major.minor, 0 when equal, -1 when below.
     */
    public int versionCompare(int major, int minor) {
        if (this.major != major) {
            return this.major > major ? 1 : -1;
        }
        return Integer.compare(this.minor, minor);
    }
}
