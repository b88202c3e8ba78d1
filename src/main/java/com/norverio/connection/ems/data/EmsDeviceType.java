/*
 * Groups the device-type strings as constants on an annotation whose uses the compiler drops,
 * while the String constants stay usable.
 */
package com.norverio.connection.ems.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmsDeviceType {

    String TYPE_METER = "meter";
    String TYPE_AC = "ac";
    String TYPE_PCS = "pcs";
    String TYPE_EVC = "evc";
    String TYPE_XF = "xf";
    String TYPE_DRY_CONTACT = "dry_contact";
    String TYPE_DRY_CONTACT_SG_READY = "dry_contact_sg_ready";
    String TYPE_SG_READY = "sg_ready";

}
