/*
 * Hosts a web page in an AgentWeb view and bridges it to native screens, events, permissions, file
 * pickers and uploads. A subclass supplies its layout and calls initBaseView, which reads intent
 * extras, builds the web view with its clients and four JavaScript bridge objects, and loads the
 * first URL (with an Authorization header when opened from a message). Bridge calls arrive as JSON
 * and are dispatched on the UI thread by a method string. Page file inputs go through
 * onShowFileChooser, a permission request, an option dialog and an external picker, and end in
 * onActivityResult, which hands Uris back to the stored WebView callback. Page-driven uploads go
 * through loadPic or the result launcher, then upLoadFile and upLoading, which share rate,
 * fileType and isStopUpLoad with a repeating progress task that reports to the page until the
 * network call finishes or is cancelled.
 */
package com.norverio.common.data.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IEventHandler;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.common.R;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ApplyPointsSuccessEvent;
import com.norverio.common.data.event.HeatPumpTokenEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.helper.NavigationHelper;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.JsMessageBean;
import com.norverio.common.net.response.JsMessageParams;
import com.norverio.common.net.response.UpLoadResponse;
import com.norverio.common.net.response.UserInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISelectPicService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ImageUtils;
import com.norverio.common.utils.videoprocess.OnVideoProcessorListener;
import com.norverio.common.utils.videoprocess.VideoProcessorUtil;
import com.norverio.common.widget.PdfViewerActivity;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.TipDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must call initBaseView before the activity reaches onResume or handles keys, because
 * onKeyDown, onPause, onResume and onDestroy all dereference mAgentWeb without a null check.
 */
public abstract class WebViewBaseActivity extends BaseActivity {

    /**
     * Assigned only in initBaseView; null until then.
     */
    protected AgentWeb mAgentWeb;
    private ViewGroup viewGroup;
    /**
     * These three request codes tag startActivityForResult calls: onActivityResult treats the file
     * and gallery codes alike by reading the returned intent, while the camera code reads
     * cameraImageUri instead.
     */
    private final int REQUEST_CODE_FILE_CHOOSER = 1001;
    private final int REQUEST_CODE_CAMERA = 1002;
    private final int REQUEST_CODE_GALLERY = 1003;
    /**
     * The file chooser callback that the WebView is waiting on. Every path through the chooser
     * flow answers it with results or null and then clears it, and onShowFileChooser answers any
     * leftover one with null before storing a new one.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Set in openCamera to the FileProvider Uri the camera app writes into; read back when the
     * camera result arrives, because that result carries no Uri of its own here.
     */
    private Uri cameraImageUri;
    /**
     * Read from the "enter_type" extra with default 0; nothing in this class reads it afterwards,
     * so it is left for subclasses.
     */
    public int enterType;
    protected boolean hideTitleBar;
    private String url;
    /**
     * Holds the origin string from the first "location" permission request; see the permission
     * interceptor in initBaseView.
     */
    private String localtionUrl;
    private String webShowTitle;
    private boolean fromMessage = false;
    /**
     * Set when a back key press moves back in web history; onReceivedTitle uses it to decide
     * whether returning to the start URL should close the activity, and clears it otherwise.
     */
    private boolean isGoBack;

    /**
     * The last method string received through jump_app; loadPic branches on it, so it must be set
     * before the picker callback fires.
     */
    private String method;
    /**
     * Resolved through ARouter when the activity object is constructed; the cast assumes the
     * "/plant/SelectPicService" route yields an ISelectPicService.
     */
    private final ISelectPicService selectPicService = (ISelectPicService) ARouter.getInstance().build("/plant/SelectPicService").navigation();
    private TextView tvTitle;
    /**
     * Created when the activity is constructed, so it is bound to the main looper and the progress
     * task runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Defaults to true and is replaced by the "web_clear_cache" extra; it controls cache clearing
     * both before the first load and in onDestroy.
     */
    private boolean clearCache = true;
    /**
     * Simulated upload progress: each run adds 2 to rate while it is below 98 and pushes it to the
     * page, then reschedules itself every 500 ms until stopTiming removes it. From upLoading's
     * start value of 10 the page sees 10, 12, 14 and so on up to 98, after which runs keep being
     * scheduled but report nothing.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {

            // Stopping short of 100 leaves 100 for upLoadFileFinish, which sends it only on a real
            // success.
            if (rate < 98) {
                rate += 2;
                // UpLoadData status 0 marks an in-progress report; upLoadFileFinish uses 1 for
                // success and 2 for failure, and the page's getFywAppUp function receives all
                // three.
                mAgentWeb.getJsAccessEntrace().quickCallJs("getFywAppUp", GsonUtils.toJson(new UpLoadData("", "", fileType, rate, 0)));
            }
            //再次启动任务
            handler.postDelayed(task, 500);
        }
    };

    /**
     * Kept so that a cancel request from the page can abort the running upload call.
     */
    private Call<UpLoadResponse> upLoadResponseCall;
    /**
     * Set by a cancel from the page and reset by upLoading; upLoadFileFinish returns early while
     * it is set, so a cancelled upload sends no final result to the page.
     */
    private boolean isStopUpLoad;
    /**
     * Shared between upLoading, autoTiming and the progress task, so a report from the timer
     * always uses the type and rate of the upload in flight.
     */
    private int fileType, rate;

    /**
     * Taken from the "user_info_bean" extra and returned to the page on a getUserInfo request;
     * when it is absent that request gets no reply.
     */
    private UserInfoBean userInfoBean;

    /**
     * Must be called once, before the lifecycle methods and key handling touch mAgentWeb. titleTv
     * and ivBack may be null; a null title view means page titles are not shown.
     */
    protected void initBaseView(ViewGroup viewGroup, TextView titleTv, ImageView ivBack) {
        this.tvTitle = titleTv;
        this.viewGroup = viewGroup;
        enterType = getIntent().getIntExtra("enter_type", 0);
        fromMessage = getIntent().getBooleanExtra("source_type", false);
        // The start URL; onReceivedTitle compares it with the page's original URL to detect a
        // return to the first page.
        url = getIntent().getStringExtra("URL");
        hideTitleBar = getIntent().getBooleanExtra("hideTitleBar", false);
        webShowTitle = getIntent().getStringExtra("WEB_SHOW_TITLE");
        clearCache = getIntent().getBooleanExtra("web_clear_cache", true);
        // Cast from a Serializable extra, so a missing extra leaves this null.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("user_info_bean");
        AppLog.e("url===========>>" + url);
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.common_icon_back_black);
            // The toolbar back icon closes the activity directly, unlike the hardware back key,
            // which first steps back through web history.
            ivBack.setOnClickListener(v -> finish());
        }
        //init AgentWeb
        long start = System.currentTimeMillis();
        // The web view fills the given parent (-1 is MATCH_PARENT for both sizes) and gets a
        // progress bar in the main button color. The four bridge objects are exposed to page
        // scripts as window.android, window.appfunction, window.app and window.androidBridge.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewGroup, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.common_main_btn_color), 0)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .addJavascriptInterface("android", new JsInterface())
                .addJavascriptInterface("appfunction", new JsCloseCurrWeb())
                .addJavascriptInterface("app", new JsHeatPumpLogin())
                //与web双向交互
                .addJavascriptInterface("androidBridge", new CommonJsInterface())
                .setPermissionInterceptor((s, perms, action) -> {
                    // Returning true from the interceptor blocks the request. The first location
                    // request only records its origin and is allowed through to the normal prompt;
                    // later location requests are blocked unless the permissions are already
                    // granted. All other permission actions pass.
                    if ("location".equalsIgnoreCase(action)) {
                        //定位权限给定询问框
                        if (TextUtils.isEmpty(localtionUrl)) {
                            localtionUrl = s;
                        } else if (!XXPermissions.isGranted(this, perms)) {
                            return true;
                        }
                    }
                    return false;
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开第三方页面的处理方式
                .interceptUnkownUrl()//拦截找不到的相关页面
                .setEventHanadler(new IEventHandler() {
                    @Override
                    public boolean onKeyDown(int i, KeyEvent keyEvent) {
                        // Only the back key is handled; returning false for other keys lets the
                        // activity's own handling continue.
                        if (i == KeyEvent.KEYCODE_BACK) {
                            return back();
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public boolean back() {
                        // Navigating back in web history consumes the key. With no history, false
                        // lets onKeyDown fall through to the default back handling.
                        if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                            isGoBack = true;
                            mAgentWeb.getWebCreator().getWebView().goBack(); // goBack()表示返回WebView的上一页面
                            return true;
                        }
                        return false;
                    }
                }).setWebView(new AutoWebView(this))
                .createAgentWeb()
                .ready()
                .get();
        // The custom downloader can only be attached when the settings object is an
        // AbsAgentWebSettings; otherwise AgentWeb's own download handling stays in place.
        if (mAgentWeb.getAgentWebSettings() instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) (mAgentWeb.getAgentWebSettings())).setDownloader(mAgentWeb.getWebCreator().getWebView(), new DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String contentType, long l) {
                    // Only PDF downloads are acted on, by opening the download URL in
                    // PdfViewerActivity over whatever activity is on top; any other content type
                    // is dropped.
                    if ("application/pdf".equalsIgnoreCase(contentType)) {
                        PdfViewerActivity.launch(ActivityUtils.getTopActivity(), "", s);
                    }
                }
            });
        }
        // Clearing before the first load means the page starts without cached data from an earlier
        // visit; onDestroy clears again under the same flag.
        if (clearCache) {
            mAgentWeb.clearWebCache();
        }
        selectPicService.clearCache(this);
        //first load url
        if (fromMessage) {
            // When opened from a message, the user's Authorization value is sent as a request
            // header, but only on this initial load call.
            Map<String, String> params = new HashMap<>();
            params.put("Authorization", UserRepository.getAuthorization());
            mAgentWeb.getUrlLoader().loadUrl(url, params);
        } else {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
        long curr = System.currentTimeMillis();
        AppLog.i("Info, init used time:" + (curr - start));
    }

    private class JsInterface {
        @JavascriptInterface
        public void show_map_toApp(final String jsonStr) {
            try {
                runOnUiThread(() -> {
                    AppLog.e("JsInterface,message:" + jsonStr);
                    Gson gson = new Gson();
                    // The parsed bean may be null for an empty message; showSelectMap returns
                    // without showing anything in that case.
                    ShowMapToAppBean showMapToAppBean = gson.fromJson(jsonStr, new TypeToken<ShowMapToAppBean>() {
                    }.getType());
                    showSelectMap(showMapToAppBean);
                });
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @JavascriptInterface
        public void jump_app(final String jsonStr) {
            try {
                runOnUiThread(() -> {
                    AppLog.e("message:" + jsonStr);
                    Gson gson = new Gson();
                    WebDataBean webData = gson.fromJson(jsonStr, new TypeToken<WebDataBean>() {
                    }.getType());
                    // Messages without a method are ignored.
                    if (webData == null || webData.getMethod() == null) {
                        return;
                    }
                    // Stored before branching so that loadPic, which runs later from a picker
                    // callback, knows which flow started it.
                    method = webData.getMethod();
                    if ("0".equals(method)) {
                        //关闭
                        finish();
                    } else if ("1".equals(method)) {
                        // Picks a single image; with method "1", loadPic sends it back to the page
                        // as a base64 PNG data URL.
                        selectPicService.showSelectPicDialog(mContext, 1, list -> loadPic(list), false);
                    } else if ("2".equals(method)) {
                        //扫码
                        scanCustom();
                    } else if ("3".equals(method)) {
                        //签字
                    } else if ("4".equals(method)) {
                        //跳H5
                        if (webData.getParams() != null && webData.getParams().getUrl() != null) {
                            // Opens the URL in a new WebViewActivity instead of navigating this
                            // view, so closing that screen returns here.
                            WebViewActivity.launch(getContext(), webData.getParams().getUrl());
                        }
                    } else if ("5".equals(method)) {
                        //上传
                        if ("0".equals(webData.getStatus())) {
                            //选择照片
                            checkUpLoadPermission(webData);
                        } else {
                            //取消
                            isStopUpLoad = true;
                            // The flag is set before cancelling so that the failure callback
                            // triggered by cancel() does not send a result to the page.
                            if (upLoadResponseCall != null) {
                                upLoadResponseCall.cancel();
                            }
                            //停止上传
                            stopTiming();
                        }
                    }
                });
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    /**
     * Exposed as window.appfunction; the url argument is not used, and any call simply closes the
     * activity.
     */
    public class JsCloseCurrWeb {

        @JavascriptInterface
        public void closeWebJs(String url) {
            finish();
        }
    }

    /**
     * 获取toke
     */
    public class JsHeatPumpLogin {

        /**
         * Exposed as window.app: the page hands over both tokens, which are published as a
         * HeatPumpTokenEvent on the UI thread before this screen closes.
         */
        @JavascriptInterface
        public void onTokenCallback(final String accessToken, final String xToken) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBusUtil.postEvent(new HeatPumpTokenEvent(accessToken, xToken));
                    finish();
                }
            });
        }
    }

    /**
     * 通用
     */
    public class CommonJsInterface {

        /**
         * Exposed as window.androidBridge. Messages are JSON objects with a method name, optional
         * params and a requestId that is used when the page expects a reply.
         */
        @JavascriptInterface
        public void postMessage(final String message) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JsMessageBean jsMessageBean = GsonUtils.fromJson(message, JsMessageBean.class);
                        AppLog.d("jason", "CommonJsInterface==message==" + message);
                        if (jsMessageBean == null || jsMessageBean.getMethod() == null) {
                            return;
                        }
                        // Unknown method names fall through the switch and are ignored.
                        switch (jsMessageBean.getMethod()) {
                            case "goToAppPage":
                                JsMessageParams params = jsMessageBean.getParams();
                                if (params != null) {
                                    String pageName = params.getPageName();
                                    // homePage closes this screen; plantPage and devicePage route
                                    // to native pages and keep this screen open;
                                    // freeExtendedWarrantyEvent routes and then closes.
                                    if ("homePage".equals(pageName)) {
                                        //首页
                                        finish();
                                    } else if ("plantPage".equals(pageName)) {
                                        //plant码详情
                                        JsMessageParams.ParamsBean paramsBean = params.getParams();
                                        if (paramsBean == null) {
                                            return;
                                        }

                                        // The selected plant uid is stored in the shared data
                                        // holder before RouteUtil.forwardMainC is called.
                                        Injection.shareData().setSelectPlantUid(paramsBean.getPlantUid());
                                        RouteUtil.forwardMainC();
                                    } else if ("devicePage".equals(pageName)) {
                                        //device详情
                                        JsMessageParams.ParamsBean paramsBean = params.getParams();
                                        if (paramsBean == null) {
                                            return;
                                        }

                                        // snType picks the detail screen: 1 inverter, 2 EMS, 3
                                        // battery, where the battery route takes only the serial
                                        // number; any other value does nothing.
                                        int snType = paramsBean.getSnType();
                                        if (snType == 1) {
                                            RouteUtil.forwardInverterDetail(paramsBean.getPlantUid(), paramsBean.getSn());
                                        } else if (snType == 2) {
                                            RouteUtil.forwardEmsDetail(paramsBean.getPlantUid(), paramsBean.getSn());
                                        } else if (snType == 3) {
                                            RouteUtil.forwardBatteryDetail(paramsBean.getSn());
                                        }
                                    } else if ("freeExtendedWarrantyEvent".equals(pageName)) {
                                        //免费延保
                                        RouteUtil.forwardUploadExtendWarranty(1, null);
                                        finish();
                                    }
                                }
                                break;
                            case "back":
                                // A page-requested back steps through history when possible and
                                // otherwise closes the screen; unlike the key handler it does not
                                // set isGoBack.
                                if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                                    mAgentWeb.getWebCreator().getWebView().goBack(); // goBack()表示返回WebView的上一页面
                                } else {
                                    finish();
                                }
                                break;
                            case "getUserInfo":
                                if (userInfoBean != null) {
                                    // The reply is posted to the WebView's queue and calls
                                    // window.NativeBridge.reply(requestId, user). The requestId is
                                    // turned into a string and then JSON-encoded so it arrives as
                                    // a quoted literal: requestId 7 becomes reply("7", {...}) with
                                    // the user bean serialized as an object literal.
                                    mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAgentWeb.getWebCreator().getWebView().evaluateJavascript("window.NativeBridge.reply(" + GsonUtils.toJson(String.valueOf(jsMessageBean.getRequestId())) + ", " + GsonUtils.toJson(userInfoBean) + ")", null);
                                        }
                                    });
                                }

                                break;
                            case "applySuccess":
                                // Only publishes the event; this screen stays open.
                                EventBusUtil.postEvent(new ApplyPointsSuccessEvent());
                                break;
                            case "toAppHomePage":
                                finish();
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    /**
     * Asks for the image, video and audio read permissions together; only when all are granted is
     * the file dialog opened with the page's requested file type. The pick returns either through
     * loadPic or through intentActivityResultLauncher.
     */
    public void checkUpLoadPermission(WebDataBean webData) {
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            selectPicService.showSelectFileDialog(mContext, 1, list -> loadPic(list), intentActivityResultLauncher, webData.getFileType());
                        } else {
                            // A partial grant is treated like a denial.
                            ToastUtils.showShort(R.string.common_the_read_and_write_permission_was_denied);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.showShort(R.string.common_the_read_and_write_permission_was_denied);
                    }
                });
    }


    /**
     * Only the first selected item is used, so the list must not be empty. Method "5" uploads the
     * file; any other method sends the image to the page inline.
     */
    private void loadPic(List<LocalMedia> list) {
        //上传
        if ("5".equals(method)) {
            final LocalMedia localMedia = list.get(0);
            // No compressed path means an uncompressed original, uploaded as fileType 3. The size
            // is whole megabytes by integer division: 25,000,000 bytes gives 23, which is over 20
            // and goes through scaling first, while 15,000,000 bytes gives 14 and is uploaded as
            // is.
            if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                //原图没有压缩
                int size = (int) (localMedia.getSize() / 1024 / 1024);
                if (size > 20) {
                    // The loading dialog shows while scaling runs; on success the scaled output
                    // file is uploaded from the UI thread, and on error only the dialog is hidden,
                    // so nothing is uploaded or reported to the page.
                    VideoProcessorUtil.executeScaleVideo(mContext, UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.getRealPath())), size, new OnVideoProcessorListener() {
                        @Override
                        public void onStart() {
                            showLoadingDialog(true, false);
                        }

                        @Override
                        public void onSuccessResult(String outPutPath) {
                            hideLoadingDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    upLoadFile(3, FileUtils.getFileByPath(outPutPath));
                                }
                            });
                        }


                        @Override
                        public void onError() {
                            hideLoadingDialog();
                        }
                    });
                } else {
                    upLoadFile(3, FileUtils.getFileByPath(localMedia.getRealPath()));
                }
            } else {
                // A compressed image is uploaded as fileType 1, which upLoadFile caps at 10 MB.
                upLoadFile(1, FileUtils.getFileByPath(localMedia.getCompressPath()));
            }
        } else {
            // The compressed image is encoded as base64 and prefixed to form a PNG data URL, then
            // passed to the page's getAppUp function.
            final String picUrl = "data:image/png;base64," + ImageUtils.getBase64PngString(list.get(0).getCompressPath());
            AppLog.e("图片=>:" + picUrl);
            mAgentWeb.getJsAccessEntrace().quickCallJs("getAppUp", picUrl);
        }
    }

    /**
     * Supplies the layout root that getViewBinding returns to BaseActivity.
     */
    protected abstract View getChildViewBinding();

    /**
     * Empty hook; setup belongs in initBaseView, called by the subclass.
     */
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected View getViewBinding() {
        return getChildViewBinding();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // AgentWeb gets the key first, so the back key steps through web history via the event
        // handler's back(); only when that returns false does the activity's default handling run.
        if (mAgentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        // Pausing the web view before the activity pauses suspends page timers and media along
        // with the screen.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Cache clearing follows the same flag as before the first load; the web view lifecycle is
        // destroyed last.
        super.onDestroy();
        if (clearCache) {
            mAgentWeb.clearWebCache();
        }
        mAgentWeb.getWebLifeCycle().onDestroy();

    }

    /**
     * Besides logging, the client watches page starts for a fixed third-party login callback URL,
     * from which it takes the authorization code.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        public void onPageStarted(WebView view, String s, final Bitmap bitmap) {
            AppLog.d("WebViewClient", "onPageStarted==url==" + s);
            // The code from the callback URL's "code" query parameter is sent in both token slots
            // of HeatPumpTokenEvent, matching the shape JsHeatPumpLogin uses, and the screen
            // closes. Other URLs load normally.
            if (!TextUtils.isEmpty(s) && s.startsWith("https://oauth2.vendor.example/oauth2/call_back")) {
                //第三方登录回调，取出授权码
                String code = Uri.parse(s).getQueryParameter("code");
                AppLog.d("WebViewClient", "shouldOverrideUrlLoading==蓝海登录成功==code==" + code);
                EventBusUtil.postEvent(new HeatPumpTokenEvent(code, code));
                finish();
            }
            super.onPageStarted(view, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            AppLog.d("WebViewClient", "onPageFinished==url==" + url);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only logs; URL handling is left to the AgentWeb client, which also applies the ASK
            // setting for third-party pages.
            AppLog.d("WebViewClient", "shouldOverrideUrlLoading==222==view.getUrl()==" + view.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A fixed title from the WEB_SHOW_TITLE extra takes precedence over the page's own
            // title.
            super.onReceivedTitle(view, title);
            if (tvTitle != null) {
                if (!TextUtils.isEmpty(webShowTitle)) {
                    tvTitle.setText(webShowTitle);
                } else {
                    tvTitle.setText(title);
                }
            }
            AppLog.e("onReceivedTitle,view.getUrl():" + view.getUrl());

            // Closes the screen when a message-opened page is navigated back to its start URL.
            // Example: start at A, go to B, press back: the title event for A arrives with
            // isGoBack set and an original URL equal to A, so the activity finishes. Any other
            // title event clears isGoBack.
            if (fromMessage && isGoBack && url != null && url.equals(view.getOriginalUrl())) {
                finish();
            } else {
                isGoBack = false;
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // 处理Android 5.0+的文件选择
            // 检查是否已有文件选择回调在等待处理，如果有则释放

            if (mFilePathCallback != null) {
                // The WebView waits for an answer to each chooser request, so a leftover callback
                // is answered with null before being replaced.
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            // 获取接受的文件类型
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean allowMultiple = fileChooserParams.getMode() ==
                    WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
            boolean isCaptureEnabled = fileChooserParams.isCaptureEnabled();
            AppLog.d("jason", "==isCaptureEnabled==" + isCaptureEnabled);

            // 构建文件类型字符串
            StringBuilder mimeType = new StringBuilder();
            if (acceptTypes != null) {
                for (String type : acceptTypes) {
                    if (type != null && !type.isEmpty()) {
                        mimeType.append(type).append(",");
                    }
                }
            }
            // 去掉最后一个逗号
            String finalMimeType = mimeType.length() > 0 ?
                    mimeType.substring(0, mimeType.length() - 1) : "*/*";

            // 检查权限
            showFileChooserDialog(finalMimeType, allowMultiple, isCaptureEnabled);
            // Returning true tells the WebView this activity will answer filePathCallback itself.
            return true;
        }
    };


    /**
     * The permission set follows the app's target SDK: from Android 13 (TIRAMISU) it is camera
     * plus the media read permissions, below that camera plus external storage read and write.
     */
    private void showFileChooserDialog(String mimeType, boolean multiple, boolean iscapture) {
        try {
            // 检查权限
            String[] permissions;
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[] {
                        Permission.CAMERA,
                        Permission.READ_MEDIA_IMAGES,
                        Permission.READ_MEDIA_VIDEO,
                        Permission.READ_MEDIA_AUDIO
                };
            } else {
                permissions = new String[] {
                        Permission.CAMERA,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE
                };
            }
            XXPermissions.with(getContext())
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Only a full grant opens the option dialog; partial grants and
                            // denials answer the pending callback with null so the page's file
                            // input is released.
                            if (all) {
                                showFileDialog(mimeType, multiple);
                            } else {
                                ToastUtils.show(R.string.common_the_read_and_write_permission_was_denied);
                                if (mFilePathCallback != null) {
                                    mFilePathCallback.onReceiveValue(null);
                                    mFilePathCallback = null;
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.show(R.string.common_the_read_and_write_permission_was_denied);
                            if (mFilePathCallback != null) {
                                mFilePathCallback.onReceiveValue(null);
                                mFilePathCallback = null;
                            }
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * The option order matters: the click index maps 0 to camera, 1 to gallery, 2 to file picker
     * and 3 to cancel.
     */
    private void showFileDialog(String mimeType, boolean multiple) {
        final String[] options = {
                getString(R.string.common_take_photo),
                getString(R.string.common_plant_select_from_album),
                getString(R.string.common_choose_file),
                getString(R.string.common_cancel)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.common_login_please_select));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: // 拍照
                        openCamera();
                        break;
                    case 1: // 相册
                        openGallery(mimeType, multiple);
                        break;
                    case 2: // 选择文件
                        openFilePicker(mimeType, multiple);
                        break;
                    case 3: // 取消
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                        break;
                }
            }
        });

        // Dismissing the dialog without choosing, such as with back, answers the callback with
        // null just like the cancel item.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        });

        builder.show();
    }

    /**
     * The photo goes to a new temp file exposed through a FileProvider whose authority is the
     * package name plus ".provider"; the grant flags let the camera app write to that Uri. If the
     * file cannot be created or no camera app resolves, nothing is started.
     */
    private void openCamera() {
        try {
            // 创建图片文件
            File imageFile = createImageFile();
            if (imageFile != null) {
                // 使用 FileProvider 获取安全的 Uri
                cameraImageUri = FileProvider.getUriForFile(getContext(),
                        getContext().getPackageName() + ".provider",
                        imageFile);

                // 创建拍照 Intent
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // 检查是否有拍照应用
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGallery(String mimeType, boolean multiple) {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);

        // 根据接受的类型设置 MIME 类型
        if (mimeType.contains("image")) {
            galleryIntent.setType("image/*");
        } else if (mimeType.contains("video")) {
            galleryIntent.setType("video/*");
        } else {
            galleryIntent.setType("*/*");
        }

        if (multiple) {
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        startActivityForResult(
                Intent.createChooser(galleryIntent, getString(R.string.common_plant_select_from_album)),
                REQUEST_CODE_GALLERY
        );
    }

    private void openFilePicker(String mimeType, boolean multiple) {
        Intent filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        filePickerIntent.setType("*/*");

        // 设置具体的文件类型
        if (mimeType != null && !mimeType.isEmpty() && !mimeType.equals("*/*")) {
            String[] mimeTypes = mimeType.split(",");
            if (mimeTypes.length > 0) {
                filePickerIntent.setType(mimeTypes[0].trim());
                if (mimeTypes.length > 1) {
                    filePickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
            }
        }

        if (multiple) {
            filePickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        startActivityForResult(
                Intent.createChooser(filePickerIntent, getString(R.string.common_choose_file)),
                REQUEST_CODE_FILE_CHOOSER
        );
    }

    /**
     * Names the file JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore, with
     * File.createTempFile adding a unique suffix and .jpg, in the app's external Pictures
     * directory; returns null on any failure.
     */
    private File createImageFile() {
        try {
            // 创建时间戳
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";

            // 获取存储目录
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // 创建临时文件
            return File.createTempFile(
                    imageFileName,  /* 前缀 */
                    ".jpg",         /* 后缀 */
                    storageDir      /* 目录 */
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every branch ends with the pending chooser callback answered and cleared. Any non-OK result
     * answers null; request codes other than the three chooser codes leave results null, which is
     * also sent as null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            // 用户取消了选择
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILE_CHOOSER:
                case REQUEST_CODE_GALLERY:
                    // A single Uri in getData takes precedence; only when it is absent are
                    // multiple picks read from ClipData.
                    if (data != null) {
                        // 单文件或多文件
                        if (data.getData() != null) {
                            // 单个文件
                            results = new Uri[]{data.getData()};
                        } else if (data.getClipData() != null) {
                            // 多个文件
                            android.content.ClipData clipData = data.getClipData();
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                results[i] = clipData.getItemAt(i).getUri();
                            }
                        }
                    }
                    break;

                case REQUEST_CODE_CAMERA:
                    // The camera wrote to the Uri chosen in openCamera, so that stored Uri is
                    // returned rather than anything from the result intent.
                    if (cameraImageUri != null) {
                        results = new Uri[]{cameraImageUri};
                    }
                    break;
            }
        }

        // 回调结果
        if (mFilePathCallback != null) {
            if (results != null) {
                mFilePathCallback.onReceiveValue(results);
            } else {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = null;
        }
    }


    /**
     * Offers three map apps for navigating to the page's address; a message without address info
     * shows nothing. Each option passes its own mode number with the owner address, latitude and
     * longitude to NavigationHelper.
     */
    public void showSelectMap(ShowMapToAppBean showMapToAppBean) {
        if (showMapToAppBean == null || showMapToAppBean.getAddrInfo() == null) {
            return;
        }
        ShowMapToAppBean.AddrInfoBean addrInfo = showMapToAppBean.getAddrInfo();
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        list.add(new BottomListDialog.ItemList(getString(R.string.common_plant_map_baidu), v -> {
            NavigationHelper.getInstance(mContext).startNavigate(addrInfo.getOwnerAddress(), 1, addrInfo.getLatitude(), addrInfo.getLongitude());
            return true;
        }));
        list.add(new BottomListDialog.ItemList(getString(R.string.common_plant_map_gaode), v -> {
            NavigationHelper.getInstance(mContext).startNavigate(addrInfo.getOwnerAddress(), 0, addrInfo.getLatitude(), addrInfo.getLongitude());
            return true;
        }));
        list.add(new BottomListDialog.ItemList(getString(R.string.common_plant_map_google), v -> {
            NavigationHelper.getInstance(mContext).startNavigate(addrInfo.getOwnerAddress(), 2, addrInfo.getLatitude(), addrInfo.getLongitude());
            return true;
        }));
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), () -> dialog.dismiss())
                .setNewData(list)
                .show();
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. A successful pick is converted from Uri to File and uploaded
     * as fileType 2; cancelled or empty results are ignored.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null && result.getResultCode() == RESULT_OK) {
            File file = UriUtils.uri2File(result.getData().getData());
            upLoadFile(2, file);
        }
    });


    /**
     * A null file is ignored. Size is checked in whole megabytes by integer division: types 1 and
     * 2 are rejected above 10, type 3 above 50, and other types are not checked. A 10.9 MB image
     * counts as 10 and passes.
     */
    public void upLoadFile(int fileType, File file) {
        if (file != null) {
            AppLog.e("file.length():" + file.length());
            long fileSize = file.length() / 1024 / 1024;
            if (fileType == 1 || fileType == 2) {
                if (file.length() / 1024 / 1024 > 10) {
                    ToastUtils.showShort(R.string.common_file_size_out_of_limit);
                    return;
                }
            } else if (fileType == 3) {
                if (file.length() / 1024 / 1024 > 50) {
                    ToastUtils.showShort(R.string.common_file_size_out_of_limit);
                    return;
                }
            }
            // On mobile data the user must confirm first, with the size in megabytes shown;
            // cancelling drops the upload without telling the page.
            if (NetworkUtils.isMobileData()) {
                TipDialog tipDialog = new TipDialog(mContext);
                tipDialog.setTitleText(getString(R.string.common_confirm_upload))
                        .setContent(getString(R.string.common_not_wifi_environment_may_charge, String.valueOf(fileSize)))
                        .setConfirmString(getString(R.string.common_confirm), v -> {
                            upLoading(fileType, file);
                            return true;
                        }).setCancelString(getString(R.string.common_cancel), v -> {
                            return true;
                        })
                        .show();
            } else {
                upLoading(fileType, file);
            }
        }
    }


    /**
     * Resets the shared progress state, starts the progress reports at 10, then enqueues the
     * upload. Retrofit delivers the callbacks on the main thread, where they stop the timer before
     * reporting the outcome.
     */
    private void upLoading(int fileType, File file) {
        rate = 10;
        this.fileType = fileType;
        isStopUpLoad = false;
        autoTiming();
        upLoadResponseCall = NetManager.getInstance().uploadFile(fileType, file);
        upLoadResponseCall.enqueue(new Callback<UpLoadResponse>() {
            @Override
            public void onResponse(Call<UpLoadResponse> call, Response<UpLoadResponse> response) {
                stopTiming();
                try {
                    // Success requires a body whose error code is the string "0"; a missing body
                    // or any other code counts as failure.
                    if (response.body() != null && "0".equals(response.body().getErrCode())) {
                        upLoadFileFinish(true, response.body(), fileType);
                    } else {
                        stopTiming();
                        upLoadFileFinish(false, null, fileType);
                    }
                } catch (Exception e) {
                    stopTiming();
                    upLoadFileFinish(false, null, fileType);
                }
            }

            @Override
            public void onFailure(Call<UpLoadResponse> call, Throwable t) {
                AppLog.e("onFailure");
                stopTiming();
                //失败
                upLoadFileFinish(false, null, fileType);
            }
        });
    }

    /**
     * Sends one final getFywAppUp report unless the page cancelled: on success the returned data
     * and data URL with progress 100 and status 1, on failure empty values with progress 0 and
     * status 2.
     */
    private void upLoadFileFinish(boolean isSuccess, UpLoadResponse upLoadResponse, int fileType) {
        if (isStopUpLoad) {
            return;
        }
        String jsonStr;
        if (isSuccess && upLoadResponse != null) {
            jsonStr = GsonUtils.toJson(new UpLoadData(upLoadResponse.getData(), upLoadResponse.getDataUrl(), fileType, 100, 1));
            AppLog.e("upLoadFile,isSuccess:" + jsonStr);
        } else {
            //失败
            jsonStr = GsonUtils.toJson(new UpLoadData("", "", fileType, 0, 2));
            AppLog.e("upLoadFile,onFailure:" + jsonStr);
        }
        mAgentWeb.getJsAccessEntrace().quickCallJs("getFywAppUp", jsonStr);
    }


    /**
     * Reports the current rate at once, then schedules the first tick after 1000 ms; later ticks
     * follow every 500 ms from the task itself.
     */
    public void autoTiming() {
        // 启动定时任务
        mAgentWeb.getJsAccessEntrace().quickCallJs("getFywAppUp", GsonUtils.toJson(new UpLoadData("", "", fileType, rate, 0)));
        handler.postDelayed(task, 1000);
    }


    //停止定时任务
    public void stopTiming() {
        // Removes any pending tick of the progress task; calling it when nothing is scheduled has
        // no effect.
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }


    /**
     * Receives the scan started by jump_app method "2" and passes the result string to the page's
     * getAppScan function.
     */
    @Override
    public void getScanResult(String result) {
        mAgentWeb.getJsAccessEntrace().quickCallJs("getAppScan", result);
    }
}
