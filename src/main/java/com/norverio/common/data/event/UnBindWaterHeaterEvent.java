/*
 * Has no fields and only an explicit no-argument constructor, so each instance carries only its
 * type.
 */
package com.norverio.common.data.event;

/**
 * describe: 解绑热水器事件
 */
public class UnBindWaterHeaterEvent {


    public UnBindWaterHeaterEvent() {
    }
}
