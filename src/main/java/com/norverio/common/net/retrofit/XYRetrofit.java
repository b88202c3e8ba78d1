/*
 * Builds and caches the Retrofit instances and OkHttp clients used for API calls. getInstance
 * returns one shared object; getRetrofit and create(service, allResponse) each build their
 * Retrofit lazily on first use, and clear drops both so the next call rebuilds them. Each API
 * client runs logging, TokenInterceptor and HeaderNetworkInterceptor in that order, and uses TLS
 * with the platform's default certificate and hostname checks. downLoadOkHttpClient shares only
 * the timeouts and TLS setup.
 */
package com.norverio.common.net.retrofit;

import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.retrofit.adapter.factory.DefaultCallAdapterFactory;
import com.norverio.common.net.retrofit.converter.factory.ChunkedConverterFactory;
import com.norverio.common.net.retrofit.converter.factory.DefaultConverterFactory;
import com.norverio.common.utils.AppLog;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@SuppressWarnings({"WeakerAccess", "unused", "UnusedReturnValue"})
public class XYRetrofit {
  public static final int READ_TIME_OUT = 30;
  public static final int WRITE_TIME_OUT = 30;
  public static final int CONNECT_TIME_OUT = 30;
  // Long timeouts, used when okHttpClient(true) builds a client: connect 60 s, read and write 300
  // s.
  public static final int READ_TIME_OUT_LONG = 300;
  public static final int WRITE_TIME_OUT_LONG = 300;
  public static final int CONNECT_TIME_OUT_LONG = 60;
  private Retrofit retrofit;
  // Built by the first create(service, allResponse) call; the flag passed then fixes its converter
  // and timeouts for all later calls. For example, create(A, true) followed by create(B, false)
  // leaves B with the long timeouts and a converter created with true.
  private Retrofit allResponseRetrofit;

  public static XYRetrofit getInstance() {
    return XYRetrofit.RetrofitCreator.RETROFIT;
  }

  // Holder class: the JVM creates the instance on first access through getInstance, and class
  // initialization makes that thread-safe.
  private static class RetrofitCreator {
    private static final XYRetrofit RETROFIT = new XYRetrofit();
  }

  // The next create call rebuilds the Retrofit and reads the base URL from ApiConstants again, so
  // a base URL change applies only after this.
  public void clear() {
    retrofit = null;
    allResponseRetrofit = null;
  }

  private Retrofit getRetrofit() {
    if (retrofit == null) {
      // Converter factories are tried in the order added, so DefaultConverterFactory gets the
      // first chance and ScalarsConverterFactory only sees types the earlier two decline.
      retrofit = new Retrofit.Builder()
          .baseUrl(ApiConstants.getInstance().getBaseUrl())
          .addConverterFactory(DefaultConverterFactory.create(false))
          .addConverterFactory(ChunkedConverterFactory.create())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addCallAdapterFactory(DefaultCallAdapterFactory.create())
          .client(okHttpClient())
          .build();
    }
    return retrofit;
  }

  public <T> T create(final Class<T> service) {
    return this.getRetrofit().create(service);
  }

  public <T> T create(final Class<T> service, boolean allResponse) {
    if (null == allResponseRetrofit) {
      allResponseRetrofit = new Retrofit.Builder()
          .baseUrl(ApiConstants.getInstance().getBaseUrl())
          .addConverterFactory(DefaultConverterFactory.create(allResponse))
          .addConverterFactory(ChunkedConverterFactory.create())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addCallAdapterFactory(DefaultCallAdapterFactory.create())
          .client(okHttpClient(allResponse))
          .build();
    }
    return allResponseRetrofit.create(service);
  }

  // 创建 OkHttpClient
  public OkHttpClient okHttpClient(boolean isLong) {
    //日志拦截器
    HttpLoggingInterceptor httpLoggingInterceptor =
        new HttpLoggingInterceptor(
            message -> AppLog.e("Retrofit build,okHttp:" + message));
    // NONE keeps the logging interceptor silent; raising the level sends request and response
    // details to AppLog.
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE); // 设置日志打印等级

    // The allResponse flag arrives here as isLong, which picks the long or short value for each
    // timeout.
    return new OkHttpClient.Builder()
        .connectTimeout(isLong ? CONNECT_TIME_OUT_LONG : CONNECT_TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(isLong ? WRITE_TIME_OUT_LONG : WRITE_TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(isLong ? READ_TIME_OUT_LONG : READ_TIME_OUT, TimeUnit.SECONDS)
        .addInterceptor(httpLoggingInterceptor)//日志.
        .addInterceptor(new TokenInterceptor())//token静默刷新，以及拦截器返回值处理
        .addInterceptor(new HeaderNetworkInterceptor())
        .sslSocketFactory(createSSLSocketFactory(),mMyTrustManager)
        .hostnameVerifier(new SystemHostnameVerifier())
        .build();
  }

  // Reassigned by each createSSLSocketFactory call. The builders pass it right after that call in
  // the same argument list, and Java evaluates arguments left to right, so the manager given
  // matches the one inside the new factory.
  private static  MyTrustManager mMyTrustManager ;
  // 使用系统默认的证书校验
  public static class MyTrustManager implements X509TrustManager {
    private final X509TrustManager defaultTrustManager;

    public MyTrustManager() {
      try {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // The first X509TrustManager found is used; if none exists, construction fails with
        // IllegalStateException, as it does for any setup error.
        for (TrustManager trustManager : factory.getTrustManagers()) {
          if (trustManager instanceof X509TrustManager) {
            found = (X509TrustManager) trustManager;
            break;
          }
        }
        if (found == null) {
          throw new IllegalStateException("No default X509TrustManager");
        }
        defaultTrustManager = found;
      } catch (GeneralSecurityException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
      defaultTrustManager.checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
      defaultTrustManager.checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return defaultTrustManager.getAcceptedIssuers();
    }
  }



  private static class SystemHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
      // Delegates to the platform's default verifier, which matches the hostname against the
      // server certificate.
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
  }


  private static SSLSocketFactory createSSLSocketFactory() {
    SSLSocketFactory ssfFactory=null;
    try {
      mMyTrustManager = new MyTrustManager();
      // A new TLS context and trust manager are created on every call.
      SSLContext sc = SSLContext.getInstance("TLS");
      sc.init(null, new TrustManager[]{mMyTrustManager}, new SecureRandom());
      ssfFactory = sc.getSocketFactory();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Null when any step above throws; the error is only printed.
    return ssfFactory;
  }



  // 创建 OkHttpClient
  public static OkHttpClient okHttpClient() {
    // 日志拦截器
    HttpLoggingInterceptor httpLoggingInterceptor =
        new HttpLoggingInterceptor(
            message -> AppLog.e("Retrofit build,okHttp:" + message));
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE); // 设置日志打印等级

    // All three constants are 30, so each timeout here is 30 s.
    return new OkHttpClient.Builder()
            .connectTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)//日志.
            .addInterceptor(new TokenInterceptor())//token静默刷新，以及拦截器返回值处理
            .addInterceptor(new HeaderNetworkInterceptor())
            .sslSocketFactory(createSSLSocketFactory(), mMyTrustManager)
            .hostnameVerifier(new SystemHostnameVerifier())
            .build();
  }

  // 创建下载用 OkHttpClient
  public static OkHttpClient downLoadOkHttpClient() {
    // No interceptors are added, so downloads go out without signatures, common parameters, token
    // handling or logging.
    return new OkHttpClient.Builder()
            .connectTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .sslSocketFactory(createSSLSocketFactory(), mMyTrustManager)
            .hostnameVerifier(new SystemHostnameVerifier())
            .build();
  }

}
