/*
 * Static helper for the app's runtime environment. It keeps the server node flags, domain,
 * environment type and typed-in address in SPUtil, and keeps the UI language through
 * LanguageUtils. Changing the environment type or the overseas flag resets NetManager and
 * JsonHttpClient afterwards. A language pick flows from showLanguageDialog through
 * doChangeLanguage to changeLanguage, which applies the locale, rebuilds open activities, hands
 * the Flutter code on and, when logged in, starts switchLanguage. getLanLocale yields the
 * effective locale used by the request, Flutter, direction and Chinese checks.
 */
package com.norverio.common.data.environment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.norverio.common.LanguageConfig;
import com.norverio.common.R;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.flutter.FlutterUtils;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.net.api.JsonHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EnvironmentUtils {

    /**
     * This value lives only in memory and starts at 1 on each process start, since it is never
     * written to SPUtil. isAiService2 is true only for exactly 2.
     */
    private static int curAiServiceVersion = 1;

    public static boolean isAiService2() {
        return curAiServiceVersion == 2;
    }

    public static void setCurAiServiceVersion(int curAiService) {
        EnvironmentUtils.curAiServiceVersion = curAiService;
    }

    private static final boolean LANGUAGE_FOLLOW_SYSTEM = false;
    private final static String KEY_IS_SET_NETWORK_NODE = "is_set_network_node";
    private final static String KEY_NETWORK_DOMAIN_URL = "network_domain_url";
    private final static String KEY_NODE_SITE = "node_site";
    private final static String KEY_OVERSEAS_NODE = "overseas_node";
    private final static String KEY_SET_NETWORK_NODE_TAG = "set_network_node_tag";

    public static boolean isSetNetworkNode() {
        return SPUtil.getBoolean(KEY_IS_SET_NETWORK_NODE);
    }

    public static void isSetNetworkNode(boolean isSetNetworkNode) {
        SPUtil.putBoolean(KEY_IS_SET_NETWORK_NODE, isSetNetworkNode);
    }

    public static boolean isSetNetworkNodeTag() {
        return SPUtil.getBoolean(KEY_SET_NETWORK_NODE_TAG);
    }

    public static void setNetworkNodeTag(boolean setNetworkNode) {
        SPUtil.putBoolean(KEY_SET_NETWORK_NODE_TAG, setNetworkNode);
    }

    public static String getNetworkDomainUrl() {
        return SPUtil.getString(KEY_NETWORK_DOMAIN_URL);
    }

    public static void setNetworkDomainUrl(String url) {
        SPUtil.putString(KEY_NETWORK_DOMAIN_URL, url);
    }

    public static String getNodeSite() {
        return SPUtil.getString(KEY_NODE_SITE);
    }

    public static void setNodeSite(String nodeSite) {
        SPUtil.put(KEY_NODE_SITE, nodeSite);
    }

    public static boolean isOverSeasNode() {
        return SPUtil.getBoolean(KEY_OVERSEAS_NODE);
    }

    /**
     * After storing the flag, this resets NetManager and clears the JsonHttpClient services, the
     * same two calls that end setEnvironmentType. setNodeSite and setNetworkDomainUrl trigger no
     * such reset.
     */
    public static void setOverseasNode(boolean isOverseasNode) {
        SPUtil.putBoolean(KEY_OVERSEAS_NODE, isOverseasNode);
        NetManager.getInstance().reset();
        JsonHttpClient.getInstance().cleanService();
    }

    public static final String KEY_NODE_CN = "CN";
    public static final String KEY_NODE_EU = "EU";
    public static final String KEY_NODE_INTL = "INTL";

    public final static String WEB_NODE_CN = "https://emh5.node-cn.example/#/";
    public final static String WEB_NODE_EU = "https://e-emh5.node-eu.example/#/";
    public final static String WEB_NODE_INTL = "https://i-emh5.node-intl.example/#/";

    /**
     * A null locale goes to LanguageUtils.applySystemLanguage and any other locale goes to
     * applyLanguageReal. Either way, Flutter then receives getFlutterLan, for example "zh-Hant"
     * for zh_TW.
     */
    public static void changeLanguage(final Locale locale) {
        if (locale == null) {
            LanguageUtils.applySystemLanguage();
        } else {
            applyLanguageReal(locale);
        }
        FlutterUtils.setFlutterLanguage(getFlutterLan());
    }


    private static void applyLanguageReal(final Locale locale) {
        if (locale == null) {
            SPUtils.getInstance("Utils").put("KEY_LOCALE", "VALUE_FOLLOW_SYSTEM", true);
        } else {
            // The locale is written synchronously (last argument true) to the "Utils" SPUtils
            // store under KEY_LOCALE, in the language$country form from locale2String.
            SPUtils.getInstance("Utils").put("KEY_LOCALE", locale2String(locale), true);
        }
        final Locale appLocale = locale == null ? getLocal(Resources.getSystem().getConfiguration()) : locale;

        // On success, the two named screens restart through reload and every other open activity
        // is recreated in place. If the update fails, the whole app is relaunched instead.
        LanguageUtils.updateAppContextLanguage(appLocale, success -> {
            if (success) {
                List<Activity> activityList = ActivityUtils.getActivityList();
                for (Activity activity : activityList) {
                    if ("com.norverio.login.ui.LoginActivity".equals(activity.getLocalClassName()) ||
                            "com.norverio.main.my.setting.MySettingActivity".equals(activity.getLocalClassName())) {
                        reload(activity);
                    } else {
                        activity.recreate();
                    }
                }
            } else {
                AppUtils.relaunchApp();
            }
        });
    }

    /**
     * For example, Locale.GERMANY gives "de$DE", and Locale.GERMAN, which has no country, gives
     * "de$".
     */
    private static String locale2String(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return language + "$" + country;
    }

    private static Locale getLocal(final Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * The activity restarts with its own intent: it finishes first, then starts again.
     * overridePendingTransition(0, 0) follows each step, and setFlags swaps the intent's existing
     * flags for FLAG_ACTIVITY_NO_ANIMATION, so neither the close nor the reopen animates.
     */
    private static void reload(Activity activity) {
        Intent intent = activity.getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        // 重新启动Activity
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static Locale getAppliedLanguage() {
        return LanguageUtils.getAppliedLanguage();
    }

    /**
     * Without an applied language, this falls back to the system locale when a supported entry
     * shares its language code, comparing only the language and not the country. For example,
     * system fr_CA with an entry whose language is "fr" yields fr_CA. A system language with no
     * matching entry yields Locale.ENGLISH.
     */
    public static Locale getLanLocale() {
        Locale appliedLanguage = getAppliedLanguage();
        if (appliedLanguage == null) {
            Locale system = LanguageUtils.getSystemLanguage();
            List<LanguageParam> list = getSupportLanguage(Utils.getApp());
            boolean findSystem = false;
            for (LanguageParam param : list) {
                if (param.getLanLocale().getLanguage().equals(system.getLanguage())) {
                    findSystem = true;
                    break;
                }
            }
            if (findSystem) {
                appliedLanguage = system;
            } else {
                appliedLanguage = Locale.ENGLISH;
            }
        }
        return appliedLanguage;
    }

    /**
     * 网络请求专用
     */
    public static String getNetLan() {
        // For example, zh_TW gives "ft", Locale("iw") gives "he", and fr_FR gives "fr". The
        // country is always dropped.
        Locale locale = getLanLocale();
        if (isTraditionalChinese(locale)) {
            return "ft";
        } else if (locale.getLanguage().equalsIgnoreCase("iw")) {
            return "he";
        } else {
            return locale.getLanguage();
        }
    }

    /**
     * flutter界面专用
     */
    public static String getFlutterLan() {
        // This uses the same mapping as getNetLan, except that Traditional Chinese becomes
        // "zh-Hant" instead of "ft".
        Locale locale = getLanLocale();
        if (isTraditionalChinese(locale)) {
            return "zh-Hant";
        } else if (locale.getLanguage().equalsIgnoreCase("iw")) {
            return "he";
        } else {
            return locale.getLanguage();
        }
    }

    public static boolean isReverseDirectionLang() {
        Locale locale = getLanLocale();
        // Java can report Hebrew as the legacy code "iw", so both "iw" and "he" count as
        // right-to-left, along with "ar".
        return locale.getLanguage().equalsIgnoreCase("iw")
                || locale.getLanguage().equalsIgnoreCase("he")
                || locale.getLanguage().equalsIgnoreCase("ar");
    }

    public static boolean isTraditionalChinese(Locale locale) {
        if (locale.getLanguage().equalsIgnoreCase("zh")) {
            // Country TW, HK or MO counts, as does "hant" anywhere in toString(), as in zh_#Hant
            // or zh_CN_#Hant. Plain zh_CN or zh_SG gives false.
            return locale.getCountry().equalsIgnoreCase("TW")
                    || locale.getCountry().equalsIgnoreCase("HK")
                    || locale.getCountry().equalsIgnoreCase("MO")
                    || locale.toString().toLowerCase().contains("hant");
        } else {
            return false;
        }
    }

    public static boolean isSimplifiedChinese(Locale locale) {
        // This is true for zh with a "Hans" script, or for exactly zh_CN. For example, zh_SG with
        // no script gives false.
        if (locale.getLanguage().equalsIgnoreCase("zh") && locale.toString().toLowerCase().contains("hans")) {
            return true;
        }
        return Locale.SIMPLIFIED_CHINESE.equals(locale);
    }

    public static boolean isChineseLanguage() {//中文环境
        // Only the language code is compared with "zh", so zh_TW also counts.
        Locale locale = getLanLocale();
        // 判断语言是否为中文
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    public static boolean canChangeEnvironment() {
        return false;
    }

    private final static String KEY_ENVIRONMENT_TYPE = "environment_type";

    /**
     * The type is stored first. Then ApiConstants.resetUrl rebuilds the base URL, and NetManager
     * and JsonHttpClient are reset.
     */
    public static void setEnvironmentType(int type) {
        SPUtil.put(KEY_ENVIRONMENT_TYPE, type);
        ApiConstants.resetUrl(type);
        NetManager.getInstance().reset();
        JsonHttpClient.getInstance().cleanService();
    }

    public static int getEnvironmentType() {
        // With nothing stored, the type is 3, which getEnvironmentName labels as production.
        return SPUtil.getInt(KEY_ENVIRONMENT_TYPE, 3);
    }

    public static String getInputUrl() {
        return SPUtil.getString("inputUrl");
    }

    public static void setInputUrl(String url) {
        SPUtil.put("inputUrl", url);
    }

    public static String getEnvironmentName(Context context, int environmentType) {
        // -1 shows the live base URL. 0 to 6 map to fixed labels: development, test,
        // pre-production, production, network domain, manual input and reset node. Any other value
        // gives "".
        switch (environmentType) {
            case -1:
                return "当前域名:" + ApiConstants.getInstance().getBaseUrl();
            case 0:
                return "开发环境";
            case 1:
                return "测试环境";
            case 2:
                return "预生产环境";
            case 3:
                return "正式环境";
            case 4:
                return "网络域名";
            case 5:
                return "手动输入";
            case 6:
                return "重置节点";
            default:
                return "";
        }
    }

    public static boolean isMultiLanguage(Context context) {
        List<LanguageParam> languages = getSupportLanguage(context);
        // This is false under isEkd, which offers one language, and true under isSolarProfit,
        // which offers two, and for the default list of eighteen.
        return languages.size() > 1;
    }

    public static List<LanguageParam> getSupportLanguage(Context context) {
        List<LanguageParam> languages = new ArrayList<>();

        // isEkd is checked first, so if both HomeCustomer checks hold, only German is returned.
        // List order is also the row order in showLanguageDialog.
        if (HomeCustomer.isEkd()) {
            languages.add(new LanguageParam(context.getString(R.string.common_lan_de), LanguageConfig.LOCAL_DE));
            return languages;
        }
        if (HomeCustomer.isSolarProfit()) {
            languages.add(new LanguageParam(context.getString(R.string.common_lan_es), LanguageConfig.LOCAL_ES));
            languages.add(new LanguageParam(context.getString(R.string.common_lan_en), LanguageConfig.LOCAL_EN));
            return languages;
        }
        languages.add(new LanguageParam(context.getString(R.string.common_lan_cn), LanguageConfig.LOCAL_ZH));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_traditional_cn), LanguageConfig.LOCAL_FT));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_en), LanguageConfig.LOCAL_EN));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_de), LanguageConfig.LOCAL_DE));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_fr), LanguageConfig.LOCAL_FR));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_nl), LanguageConfig.LOCAL_NL));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_it), LanguageConfig.LOCAL_IT));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_es), LanguageConfig.LOCAL_ES));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_pt), LanguageConfig.LOCAL_PT));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_cs), LanguageConfig.LOCAL_CS));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_sv), LanguageConfig.LOCAL_SV));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_hu), LanguageConfig.LOCAL_HU));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_pl), LanguageConfig.LOCAL_PL));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_ro), LanguageConfig.LOCAL_RO));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_vi), LanguageConfig.LOCAL_VI));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_iw), LanguageConfig.LOCAL_IW));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_th), LanguageConfig.LOCAL_TH));
        languages.add(new LanguageParam(context.getString(R.string.common_lan_ar), LanguageConfig.LOCAL_AR));
        return languages;
    }

    public static String getCurLanguageName(Context context) {
        // The match uses Locale.equals, so language, country and script must all agree; an applied
        // de_AT would not match a de_DE entry. The result is "" when nothing is applied or nothing
        // matches.
        Locale appliedLanguage = getAppliedLanguage();
        if (appliedLanguage != null) {
            List<LanguageParam> languages = getSupportLanguage(context);
            for (LanguageParam item : languages) {
                if (item.getLanLocale() != null && item.getLanLocale().equals(appliedLanguage)) {
                    return item.getLanName();
                }
            }
        }
        return "";
    }

    public static void showLanguageDialog(Context context) {
        List<BottomListDialog.ItemList> lists = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = item -> {
            String tag = item.getItemName();
            // Rows are recognised by their display text, compared against the same string
            // resources used to build them.
            if (tag.equals(context.getString(R.string.common_lan_vi))
                    || tag.equals(context.getString(R.string.common_lan_iw))
            ) {
                // The tip is posted 500 ms later and shown on whatever activity is on top by then,
                // because doChangeLanguage below may recreate or restart the current activities.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new TipDialog(ActivityUtils.getTopActivity())
                                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_language_beta_tips))
                                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), null)
                                .show();
                    }
                }, 500);
            }

            doChangeLanguage(item);
            return true;
        };
        Locale cur = getAppliedLanguage();
        int defIndex = 0;
        boolean hasSetDef = false;
        List<LanguageParam> languages = getSupportLanguage(context);
        int index = 0;
        // Each row's tag is its locale, and the preselected row is the one whose tag equals the
        // applied language. When no language is applied, index 0 is chosen only if some entry has
        // a null locale.
        for (LanguageParam item : languages) {
            lists.add(new BottomListDialog.ItemList(item.getLanName(), item.getLanLocale(), listener));
            if (cur == null) {
                if (item.getLanLocale() == null) {
                    defIndex = 0;
                    hasSetDef = true;
                }
            } else {
                if (cur.equals(lists.get(index).getTag())) {
                    defIndex = index;
                    hasSetDef = true;
                }
            }
            index++;
        }
        // Without a match, -1 is passed to setSelectPosition instead of 0.
        if (!hasSetDef) {
            defIndex = -1;
        }
        BottomListDialog mLanguageDialog = new BottomListDialog(context);
        mLanguageDialog.setCancelString(context.getString(R.string.common_cancel), () -> mLanguageDialog.dismiss())
                .setNewData(lists)
                .setSelectPosition(defIndex)
                .show();
    }

    private static void doChangeLanguage(BottomListDialog.ItemList item) {
        // The tag is the row's locale set in showLanguageDialog. A null tag takes the
        // follow-system path in changeLanguage.
        changeLanguage((Locale) item.getTag());
        // switchLanguage starts only for a logged-in user, and the empty onSuccess drops its
        // result.
        if (UserRepository.getInstance().isLoggedIn()) {
            NetManager.getInstance().switchLanguage()
                    .startSub(new XYObserver<Object>(false) {
                        @Override
                        public void onSuccess(Object bean) {
                        }
                    });
        }
    }
}
