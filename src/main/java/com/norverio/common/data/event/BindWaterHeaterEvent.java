package com.norverio.common.data.event;

/**
 * describe: 绑定热水器事件
 */
public class BindWaterHeaterEvent {



}
