package com.norverio.connection.m2.base;

import com.norverio.connection.common.base.SingleLiveEvent;

/**
 * View model of a certification settings page: a save that the device accepts is announced
 * through saveSuccessEvent, which the fragment answers with the reboot prompt.
 */
public abstract class BaseCertificationViewModel<M> extends BaseSendViewModel<M> {
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();
}
