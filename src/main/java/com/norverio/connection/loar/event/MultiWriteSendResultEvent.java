/*
 * Holds the outcome of sending one batch of commands to several devices: a key, an overall success
 * flag, the per-device results and the commands that were sent. The constructor copies both
 * incoming lists into lists of its own. getSuccessSnList filters those stored results down to the
 * getSn value of each successful one.
 */
package com.norverio.connection.loar.event;

import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class MultiWriteSendResultEvent {
	private String           key;
	private boolean          isAllSuccess;
	private final List<DeviceControlHelper.SendResult> resultList;
	private final List<SendDataBean> cmdCache;
	
	public MultiWriteSendResultEvent(String key, boolean isAllSuccess, List<DeviceControlHelper.SendResult> resultList, List<SendDataBean> cmdCache) {
		this.key = key;
		this.isAllSuccess = isAllSuccess;
		// Copying into fresh lists means later changes to the caller's lists do not reach this
		// event, though the getters hand out these same internal lists; a null argument makes
		// addAll throw.
		this.resultList = new ArrayList<>();
		this.resultList.addAll(resultList);
		this.cmdCache = new ArrayList<>();
		this.cmdCache.addAll(cmdCache);
	}
	
	public String getKey() {
		return key;
	}
	
	public List<DeviceControlHelper.SendResult> getResultList() {
		return resultList;
	}
	
	public List<SendDataBean> getCmdCache() {
		return cmdCache;
	}
	
	/**
	 * Keeps the order of resultList; an empty result list, or one with no successes, gives an
	 * empty list rather than null.
	 */
	public List<String> getSuccessSnList() {
		List<String> list = new ArrayList<>();
		for (DeviceControlHelper.SendResult sendResult : resultList) {
			if (sendResult.isSuccess()) {
				list.add(sendResult.getSn());
			}
		}
		return list;
	}
	
	public boolean isAllSuccess() {
		return isAllSuccess;
	}
}
