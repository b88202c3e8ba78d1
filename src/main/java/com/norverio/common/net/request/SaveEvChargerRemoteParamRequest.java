package com.norverio.common.net.request;

/**
 * @Purpose 保存远程控制设置参数请求
 * @Description NetManager.saveEvChargerRemoteParam sends its fields as form fields (through
 * SaltEnCodeHelper.object2Map). No screen fills it yet, so it has no fields.
 */
public class SaveEvChargerRemoteParamRequest {
}
