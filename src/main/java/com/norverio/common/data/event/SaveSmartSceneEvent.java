package com.norverio.common.data.event;

/**
 * 功能：保存场景
 */
public class SaveSmartSceneEvent {
}
