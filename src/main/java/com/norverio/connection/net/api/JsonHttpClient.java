/*
 * Builds the OkHttp clients and Retrofit services that the app's API calls go through, and holds
 * them in one lazily created singleton. Every client from getOkClient shares one disk cache. Each
 * such client first runs an interceptor that appends language, date, version, project and platform
 * query parameters and may swap in a signed body. The same interceptor then scans each response
 * for three error codes that raise a dialog on the main thread. getJsonApiService and
 * getRemoteApiService keep their Retrofit proxies until cleanService or init clears them, so a new
 * base URL or client factory only applies to services created after that.
 */
package com.norverio.connection.net.api;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.TokenCheckBean;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.utils.LangUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class JsonHttpClient {
    /**
     * Marked volatile so that the double-checked locking in getInstance never hands another thread
     * a partly constructed instance.
     */
    private static volatile JsonHttpClient jsonHttpClient;
    /**
     * Resolved when the class is first loaded, so LocalAppContext must already hold the
     * application context by then.
     */
    private static File httpCacheDirectory = new File(LocalAppContext.getAppContext().getCacheDir(), "saj_esolar");
    private static int cacheSize = 30 * 1024 * 1024; // 30 MiB
    /**
     * Shared by every builder from getUnsafeOkHttpClient, so all clients read and write the same
     * 30 MiB (31,457,280 byte) store.
     */
    private static Cache cache = new Cache(httpCacheDirectory, cacheSize);
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Retrofit proxies are created on first use and kept until cleanService sets them back to
     * null.
     */
    private JsonApiService jsonApiService;
    private RemoteApi remoteApi;
    /**
     * Optional client factory set by init; when it is null, or its methods return null, getClient
     * and getDownLoadClient fall back to getOkClient(true).
     */
    private IOkhttpClient iOkhttpClient;

    /**
     * Returns a fresh builder on each call. It has the shared cache, 30-second connect, read and
     * write timeouts, a pool keeping up to 45 idle connections for 45 seconds, and retry on
     * connection failure. Interceptors run in the order added: the query/signature/error-code
     * interceptor first, then logging, then any the caller adds.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR);
        builder.cache(cache);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectionPool(new ConnectionPool(45, 45, TimeUnit.SECONDS));
        builder.retryOnConnectionFailure(true);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debuggable builds; otherwise the
        // logging interceptor stays in the chain at level NONE.
        logging.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);
        return builder;
    }

    /**
     * Tests FLAG_DEBUGGABLE in the application info; any exception yields false, which keeps
     * logging off.
     */
    private static boolean isDebuggable() {
        try {
            return (LocalAppContext.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a new client on each call, so nothing is reused between calls. With isJsonType true
     * an extra interceptor is added last, after logging.
     */
    public static OkHttpClient getOkClient(boolean isJsonType) {
        OkHttpClient.Builder builder = getUnsafeOkHttpClient();
        if (isJsonType) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // A missing network only shows a short toast; the request is still handed to
                    // chain.proceed.
                    if(LocalAppContext.getInstance()!=null){
                        if (!Utils.isNetworkConnected(LocalAppContext.getAppContext())) {
                            ToastUtils.showShort(R.string.local_network_error);
                        }
                    }
                    Request original = chain.request();
                    // header() replaces any Content-Type already set, while the method and body
                    // pass through unchanged.
                    Request request = original.newBuilder()
                            .header("Content-Type","application/json; charset=utf-8")
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            });
        }

        return builder.build();
    }

    /**
     * Static fields initialise in textual order, so this one is ready before any builder method
     * can read it.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            // The same language string is sent under two names, language and lang.
            String language = LangUtil.getLangString();
            // addQueryParameter appends, so if the URL already has a parameter of the same name,
            // that name ends up present twice.
            HttpUrl httpUrl = original.url().newBuilder()
                    .addQueryParameter("language", language)
                    .addQueryParameter("lang", language)
                    .addQueryParameter("clientDate", Utils.getNowDateShort())
                    .addQueryParameter("appVersion", Utils.getPackageVersionName())
                    .addQueryParameter("appProjectName", LocalAuthManager.getInstance().getLocalUser().getAppProjectName())
                    .addQueryParameter("platform", "Android")
                    .build();
            // Adds a header named contentType, not Content-Type; getOkClient's JSON interceptor
            // sets Content-Type separately.
            Request.Builder newBuilder = original.newBuilder()
                    .addHeader("contentType", "text/json")
                    .url(httpUrl);
            // A non-null signed body from SaltEnCodeHelper turns the request into a POST with that
            // body; null keeps the original method and body.
            RequestBody requestBody = SaltEnCodeHelper.addSignature(original);
            if (requestBody != null) {
                newBuilder.post(requestBody);
            }
            Request request = newBuilder.build();
            Response response = chain.proceed(request);
            try {
                // 获取返回的数据
                ResponseBody responseBody = response.body();
                // request(Long.MAX_VALUE) buffers the whole body in memory, and reading from a
                // clone of the buffer leaves the original bytes unread, so Retrofit's converter
                // can still consume the body afterwards.
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // Uses the charset declared in Content-Type, or UTF-8 when none is declared.
                    charset = contentType.charset(UTF8);
                }
                String json = buffer.clone().readString(charset);
                Gson gson = new Gson();
                // Only error_code and error_msg are read. A body that is not a JSON object, such
                // as an array or HTML, makes Gson throw, and the catch below lets the response
                // pass through unchanged.
                TokenCheckBean result = gson.fromJson(json, new TypeToken<TokenCheckBean>() {
                }.getType());
                // token 失效时提示重新登录
                if (result != null && ("10004".equals(result.getError_code()) || "10002".equals(result.getError_code())
                        || "10007".equals(result.getError_code()))) {
                    // When error_code is 10004, 10002 or 10007, the dialog is posted to the main
                    // looper because interceptors run on OkHttp's worker threads. The response is
                    // returned without waiting for the dialog.
                    final TokenCheckBean jsonBean = result;
                    //切换到主线程
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            // The dialog appears over whichever activity is on top when the
                            // Runnable runs on the main thread.
                            ViewUtils.showTokenExpiredDialog(
                                    ActivityUtils.getTopActivity(), jsonBean.getError_msg());
                        }
                    });
                }
                return response;
            } catch (Exception e) {
                // Parsing failures are only printed; the response is returned either way.
                e.printStackTrace();
            }
            return response;
        }
    };

    /**
     * Logs a GET as method and URL, and a POST with a body as URL plus the decoded body. A POST
     * whose URL contains uploadFile logs a placeholder instead of the file content, and other
     * methods log nothing.
     */
    private static void printUrl(Request request) {
        String method = request.method();
        if (method.equalsIgnoreCase("GET")) {
            Log.i("tag", "-url--" + method + "--" + request.url());

        } else if (method.equalsIgnoreCase("POST")) {
            RequestBody body = request.body();
            if (body != null) {
                String url = "-url--" + request.method() + "--" + request.url();
                if (url.contains("uploadFile")) {
                    Log.i("tag", url + "&" + "--上传文件内容--");
                } else {
                    Log.i("tag", url + "&" + getParam(body));
                }
            }
        }
    }

    /**
     * Writes the body into a Buffer, reads it as UTF-8 and URL-decodes it, so a body a=1%262 logs
     * as a=1&2; an IOException while writing yields an empty string.
     */
    private static String getParam(RequestBody requestBody) {
        String bodyParam = "";
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            bodyParam = buffer.readUtf8();
            return URLDecoder.decode(bodyParam, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Lets init supply its own clients; a null return from either method falls back to
     * getOkClient(true).
     */
    public interface IOkhttpClient {
        OkHttpClient createDownLoadClient();

        OkHttpClient createClient();
    }

    /**
     * The unsynchronised first check skips the lock once the instance exists; the second check
     * inside the lock stops two threads from both creating one.
     */
    public static JsonHttpClient getInstance() {
        if (jsonHttpClient == null) {
            synchronized (JsonHttpClient.class) {
                if (jsonHttpClient == null) {
                    jsonHttpClient = new JsonHttpClient();
                }
            }
        }
        return jsonHttpClient;
    }

    /**
     * Built on the first call from getRetrofit, so it keeps the base URL and client current at
     * that moment; a later URL change needs cleanService first, which LocalApiConstants.setUrl
     * calls.
     */
    public JsonApiService getJsonApiService() {
        if (jsonApiService == null) {
            Retrofit retrofit = getRetrofit();
            jsonApiService = retrofit.create(JsonApiService.class);
        }
        return jsonApiService;
    }

    /**
     * Same lazy pattern as getJsonApiService, but with its own Retrofit instance and OkHttp
     * client.
     */
    public RemoteApi getRemoteApiService() {
        if (remoteApi == null) {
            Retrofit retrofit = getRetrofit();
            remoteApi = retrofit.create(RemoteApi.class);
        }
        return remoteApi;
    }

    /**
     * Only drops the cached proxies; the next getter call rebuilds them.
     */
    public void cleanService() {
        jsonApiService = null;
        remoteApi = null;
    }

    /**
     * Clears the services before storing the factory, so no cached proxy keeps a client from the
     * previous factory.
     */
    public void init(IOkhttpClient iOkhttpClient) {
        cleanService();
        this.iOkhttpClient = iOkhttpClient;
    }

    /**
     * Falls back to the same JSON client that getClient uses, not a download-specific one.
     */
    public OkHttpClient getDownLoadClient() {
        OkHttpClient okHttpClient = null;
        if (iOkhttpClient != null) {
            okHttpClient = iOkhttpClient.createDownLoadClient();
        }
        if (okHttpClient != null) {
            return okHttpClient;
        } else {
            return getOkClient(true);
        }
    }

    public OkHttpClient getClient() {
        OkHttpClient okHttpClient = null;
        if (iOkhttpClient != null) {
            okHttpClient = iOkhttpClient.createClient();
        }
        if (okHttpClient != null) {
            return okHttpClient;
        } else {
            return getOkClient(true);
        }
    }

    /**
     * Reads the base URL from LocalApiConstants.getUrl at build time. The RxJava adapter lets
     * service methods return Observable, and Gson converts the bodies.
     */
    private Retrofit getRetrofit() {
        return new Retrofit.Builder().baseUrl(LocalApiConstants.getInstance().getUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
