package com.norverio.common.net.event;

/**
 * @Description 发送事件,打开热泵ai
 */
public class OpenHeatPumpAiEvent {
}
