package com.norverio.common.net.retrofit;

import com.norverio.common.data.repository.UserRepository;
import com.norverio.connection.net.api.JsonHttpClient;

import okhttp3.OkHttpClient;

/**
 * The clients that the app, as host of the connection library, hands JsonHttpClient: the library's
 * own JSON client with the signed-in user's session in the Authorization header, as
 * HeaderNetworkInterceptor sends it on the app's own calls. Downloads keep the library's client.
 */
public class SessionOkhttpClient implements JsonHttpClient.IOkhttpClient {

    @Override
    public OkHttpClient createDownLoadClient() {
        return null;
    }

    @Override
    public OkHttpClient createClient() {
        return JsonHttpClient.getOkClient(true).newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", UserRepository.getAuthorization())
                        .build()))
                .build();
    }
}
