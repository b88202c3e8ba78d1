/*
 * Each method builds a call on the shared JsonHttpClient API service, runs it synchronously on the
 * calling thread and returns Retrofit's parsed body. A network failure throws IOException. A
 * non-2xx status throws nothing, and body() is then null, so callers must check for null before
 * reading errCode.
 */
package com.norverio.module.presenter;

import com.norverio.module.api.JsonHttpClient;
import com.norverio.module.response.GetOrderlistResponse;
import com.norverio.module.response.OrderDetailResponse;
import com.norverio.module.response.OrderNoResponse;

import java.io.IOException;

/**
 * Synchronous Retrofit calls, like NetworkCardServiceImpl: the parsed body is returned as is.
 */
public class OrderServiceImpl implements IOrderService {

    @Override
    public GetOrderlistResponse getOrderList(int pageNo, int pageSize) throws IOException {
        // pageNo and pageSize go to the server unchanged; nothing here checks their range.
        return JsonHttpClient.getInstance().getJsonApiService().getOrderlist(pageNo, pageSize).execute().body();
    }

    @Override
    public OrderDetailResponse getOrderDetail(String id) throws IOException {
        return JsonHttpClient.getInstance().getJsonApiService().getOrderDetail(id).execute().body();
    }

    @Override
    public OrderNoResponse deleteOrder(String id) throws IOException {
        return JsonHttpClient.getInstance().getJsonApiService().deleteOrder(id).execute().body();
    }
}
