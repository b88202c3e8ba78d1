/*
 * Builds AT command strings ending in CR LF and recognises the device replies that answer them.
 * The factory methods form channel + "AT+" + key, adding "?" for reads, "=" and the value for
 * writes, and nothing for execute. They also record the channel and the ATBean. matchRule and the
 * changeBean helpers then look for the channel-prefixed response or error heads in a reply.
 */
package com.norverio.connection.message.cmd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.ems.data.ATBean;

public class AtStringCmd extends BaseCmd {

    private String cmd;
    private String channel;
    private ATBean atBean;
    private boolean read = true;

    private AtStringCmd(String cmd) {
        // Every command gets its CR LF here, so the factories and create never append it
        // themselves.
        this.cmd = cmd + "\r\n";
    }

    public static AtStringCmd readDefault(ATBean atBean) {
        // The default variants use channel "0"; for example, a read of key ABC gives
        // "0AT+ABC?\r\n".
        return read("0", atBean);
    }

    public static AtStringCmd read(String channel, ATBean atBean) {
        // create guesses the read flag from a "?" in the text. The factories overwrite that flag
        // right after, which matters for write values that themselves contain "?".
        AtStringCmd cmd = AtStringCmd.create(channel + "AT+" + atBean.getKey() + "?");
        cmd.channel = channel;
        cmd.atBean = atBean;
        cmd.read = true;
        return cmd;
    }

    public static AtStringCmd writeDefault(ATBean atBean, String value) {
        return write("0", atBean, value);
    }

    public static AtStringCmd write(String channel, ATBean atBean, String value) {
        AtStringCmd cmd = AtStringCmd.create(channel + "AT+" + atBean.getKey() + "=" + value);
        cmd.channel = channel;
        cmd.atBean = atBean;
        cmd.read = false;
        return cmd;
    }

    public static AtStringCmd executeDefault(ATBean atBean) {
        return execute("0", atBean);
    }

    public static AtStringCmd execute(String channel, ATBean atBean) {
        AtStringCmd cmd = AtStringCmd.create(channel + "AT+" + atBean.getKey());
        cmd.channel = channel;
        cmd.atBean = atBean;
        cmd.read = false;
        return cmd;
    }

    public boolean matchRule(String str) {
        // Without an ATBean, any reply is accepted. Otherwise a reply matches if it contains the
        // channel-prefixed response head, the error head, or any marker that isErrorString checks.
        if (atBean == null) {
            return true;
        }

        if (!TextUtils.isEmpty(atBean.getResponse()) && str.contains(getRespHead())) {
            return true;
        }

        if (!TextUtils.isEmpty(atBean.getErrorResp()) && str.contains(getErrorRespHead())) {
            return true;
        }

        return isErrorString(str);
    }

    public String getRespHead() {
        return channel + atBean.getResponse();
    }

    public String getErrorRespHead() {
        return channel + atBean.getErrorResp();
    }

    public boolean isErrorAtErrorResponse(String str) {
        // 固件返回异常
        return !TextUtils.isEmpty(atBean.getErrorResp()) &&
                str.contains(getErrorRespHead());
    }

    public boolean isErrorString(String str) {
        // Checks run from most to least specific: the bean's error head, then channel + "+ERROR",
        // then "ERROR" anywhere in the string.
        if (isErrorAtErrorResponse(str)) {
            return true;
        }

        // 标准ERROR
        if (str.contains(channel + "+ERROR")) {
            return true;
        }

        // 普通ERROR
        return str.contains("ERROR");
    }

    public <T> T changeBean(String str, Class<T> clazz) {
        // Passes the response head and the raw reply to BluFiUtils.parseNormalJsonData and decodes
        // the returned text into clazz with a new Gson.
        return new Gson().fromJson(BluFiUtils.parseNormalJsonData(getRespHead(), str), clazz);
    }

    public String changeBean(String str) {
        return BluFiUtils.parseNormalJsonData(getRespHead(), str);
    }

    public String changeErrorBean(String str) {
        return BluFiUtils.parseNormalJsonData(getErrorRespHead(), str);
    }

    public static AtStringCmd create(String cmd) {
        AtStringCmd atStringCmd = new AtStringCmd(cmd == null ? "" : cmd);
        // Commands built directly through create have no channel or ATBean set.
        atStringCmd.read = atStringCmd.stringData().contains("?");
        return atStringCmd;
    }

    public static AtStringCmd create(String cmd, boolean isRead) {
        AtStringCmd atStringCmd = new AtStringCmd(cmd == null ? "" : cmd);
        atStringCmd.read = isRead;
        return atStringCmd;
    }

    @Override
    public byte[] byteData() {
        // getBytes uses the platform default charset.
        return cmd.getBytes();
    }

    @Override
    public String stringData() {
        return cmd;
    }

    public boolean isRead() {
        return read;
    }

}
