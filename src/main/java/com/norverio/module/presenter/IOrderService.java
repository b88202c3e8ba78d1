package com.norverio.module.presenter;

import com.norverio.module.response.GetOrderlistResponse;
import com.norverio.module.response.OrderDetailResponse;
import com.norverio.module.response.OrderNoResponse;

import java.io.IOException;

/**
 * Blocking calls for the data card orders; the presenters call them on the io scheduler.
 */
public interface IOrderService {
    GetOrderlistResponse getOrderList(int pageNo, int pageSize) throws IOException;

    OrderDetailResponse getOrderDetail(String id) throws IOException;

    OrderNoResponse deleteOrder(String id) throws IOException;
}
