/*
 * Source-only annotation that groups two protocol name strings; uses of the annotation vanish
 * after compilation, but the constants stay usable.
 */
package com.norverio.esolarhome.plugin.connection.bsaj.lib.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BSajProtocol {
    String E_MANAGER = "protocol_emanager";
    String SMART_SOCKET = "protocol_smart_socket";
}
