package com.norverio.connection;

/**
 * Brand-dependent display of device data.
 */
public class CustomerUtils {

    /**
     * The communication module's model as shown to this brand's users: the reported model,
     * trimmed.
     */
    public static String changeModuleName(String model) {
        return model == null ? null : model.trim();
    }
}
