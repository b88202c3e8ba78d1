package com.norverio.connection.ems.data.ems;

/**
 * The EMS user-defined parameter block (AT+EMSUSERDEFINECONFIG). No screen reads its fields.
 */
public class EmsUserDefineBean {
}
