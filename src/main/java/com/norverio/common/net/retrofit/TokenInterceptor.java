/*
 * Inspects every response for application-level codes and reacts to them. intercept proceeds
 * first, buffers the body and parses a clone as a Result. A failed refresh call, or codes 10007
 * and 10002, shows a tip dialog and cancels the call, while 10004 refreshes the token
 * synchronously and retries the original request. Dialogs go through getTipDialog, which keeps one
 * dialog per activity, and showTipDialog, which delays and merges show requests on the main
 * thread.
 */
package com.norverio.common.net.retrofit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.CommApplication;
import com.norverio.common.R;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetTokenResponse;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.widget.dialog.TipDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

// token自动刷新拦截器
public class TokenInterceptor implements Interceptor {

  /**
   * Shared by every failure path; it is replaced when the activity changes and set back to null
   * when dismissed.
   */
  private TipDialog tipDialog;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Runnable showDialogRunnable =  new Runnable() {
    @Override
    public void run() {
      try {
        if (tipDialog != null){
          tipDialog.show();
        }
      }catch (Exception e){

      }
    }
  };

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // 执行当前请求
    Response response = chain.proceed(request);
    try {
      ResponseBody responseBody = response.body();
      if (responseBody != null){
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.getBuffer();
        // Parsing a clone leaves the buffered bytes unread, so whoever receives the response can
        // still read the whole body.
        Result result = GsonUtils.fromJson(buffer.clone().readString(StandardCharsets.UTF_8), Result.class);
        if (result != null){
          // 刷新token接口返回code非0，提示后登出
          if (request.url().toString().contains("app/sys/refreshToken")){
            // This branch is checked first, so a refresh call's own response never reaches the
            // 10004 case and cannot start another refresh.
            if (result.getCode() != 0){
              // 刷新token错误
              CommApplication.getApplication().getHandler().post(() -> {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity == null){
                  LoginUtils.logout();
                  return;
                }
                getTipDialog(activity)
                    .setTitleText(activity.getString(R.string.common_tips))
                    .setContent(activity.getString(R.string.common_login_timeout))
                    .setConfirmString(activity.getString(R.string.common_confirm), t -> {
                      LoginUtils.logout();
                      return true;
                    })
                    .setCancelOutSide(false);
                showTipDialog();
              });
              // The call is cancelled, but the refresh response is still returned.
              chain.call().cancel();
              return response;
            }
          } else if (10007 == result.getCode() || 10002 == result.getCode()){
            // 提示服务端返回的信息后登出
            CommApplication.getApplication().getHandler().post(() -> {
              Activity activity = ActivityUtils.getTopActivity();
              if (activity == null){
                LoginUtils.logout();
                return;
              }
              getTipDialog(activity)
                  .setTitleText(activity.getString(R.string.common_tips))
                  .setContent(result.getMessage())
                  .setConfirmString(activity.getString(R.string.common_confirm), t -> {
                    LoginUtils.logout();
                    return true;
                  })
                  .setCancelOutSide(false);
              showTipDialog();
            });
            chain.call().cancel();
          } else if (10004 == result.getCode()){
            // Locking on the class makes refreshes run one at a time across all instances, since
            // each client built in XYRetrofit creates its own TokenInterceptor.
            synchronized (TokenInterceptor.class) {
              // 刷新token
              if (!TextUtils.isEmpty(UserRepository.getRefreshToken())) {
                // 同步请求刷新api
                retrofit2.Response<GetTokenResponse> tokenRsp = NetManager.getInstance().refreshToken(UserRepository.getRefreshToken()).execute();
                // Retrofit gives a null body for an unsuccessful HTTP status; that case skips the
                // retry and falls through to the cancel below.
                if (tokenRsp.body() != null) {
                  UserRepository.setTokenData(tokenRsp.body());
                  try {
                    // Releases the first response before the request is sent again. The retry
                    // passes through HeaderNetworkInterceptor, which runs after this interceptor
                    // in XYRetrofit's clients, so the Authorization header is rebuilt.
                    response.close();
                  } catch (Exception e){

                  }
                  // 重试以前的请求
                  return chain.proceed(request);
                }
              } else {
                // 登录令牌过期
                CommApplication.getApplication().getHandler().post(() -> {
                  Activity activity = ActivityUtils.getTopActivity();
                  if (activity == null){
                    LoginUtils.logout();
                    return;
                  }
                  getTipDialog(activity)
                      .setTitleText(activity.getString(R.string.common_tips))
                      .setContent(activity.getString(R.string.common_login_timeout))
                      .setConfirmString(activity.getString(R.string.common_confirm), t -> {
                        LoginUtils.logout();
                        return true;
                      })
                      .setCancelOutSide(false);
                  showTipDialog();
                });
              }
              chain.call().cancel();
            }
          }
        }
      }
    } catch (Exception e){
      AppLog.e(e.toString());
    }
    return response;
  }

  // 获取TipDialog对象（防止重复创建）
  private TipDialog getTipDialog(Context context){
    // The cached dialog is reused only while it belongs to the same context; otherwise the old one
    // is dismissed if showing and a new one is made for this activity.
    if (tipDialog == null || !context.equals(tipDialog.getContext())){
      try {
        if (tipDialog != null && tipDialog.isShowing()){
          tipDialog.dismiss();
        }
      } catch (Exception e){

      }
      tipDialog = new TipDialog(context);
      tipDialog.setDismissListener(t -> tipDialog = null);
    }
    return tipDialog;
  }

  private void showTipDialog() {
    // Debounces showing: each call drops the pending show and schedules a new one 1000 ms out, so
    // failures at 0 ms and 400 ms produce one show at 1400 ms.
    mainHandler.removeCallbacks(showDialogRunnable);
    mainHandler.postDelayed(showDialogRunnable, 1000);
  }

}
