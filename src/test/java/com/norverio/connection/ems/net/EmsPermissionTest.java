package com.norverio.connection.ems.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ems.net.response.EmsMenuListBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The menus an EMS / e-Manager / LoRa screen may show come from the cloud's menu tree
 * (app/remote/ems/getEmsMenuList): EmsPermission flattens it and filters the screen's menu keys.
 */
public class EmsPermissionTest {

    /** A menu tree as the cloud sends it: each leaf with an empty emsMenuList. */
    private static final String MENUS = "["
            + "{\"menuId\":\"1\",\"nameTranslationKey\":\"REMOTE_NLM_DEVICE_INFO\",\"isLeaf\":1,\"emsMenuList\":[]},"
            + "{\"menuId\":\"2\",\"nameTranslationKey\":\"REMOTE_NLM_MORE_SETTINGS\",\"isLeaf\":0,\"loadFlag\":1,\"emsMenuList\":["
            + "  {\"menuId\":\"21\",\"nameTranslationKey\":\"REMOTE_NLM_DRM_SETTING\",\"isLeaf\":1,\"loadFlag\":2,\"emsMenuList\":[]},"
            + "  {\"menuId\":\"22\",\"nameTranslationKey\":\"REMOTE_NLM_RCR\",\"isLeaf\":1,\"emsMenuList\":[]}]},"
            + "{\"menuId\":\"3\",\"nameTranslationKey\":\"REMOTE_NLM_SAFETY_SETTINGS\",\"isLeaf\":1,\"emsMenuList\":[]}]";

    private static EmsPermission permission(String json) {
        List<EmsMenuListBean> menus = new Gson().fromJson(json, new TypeToken<List<EmsMenuListBean>>() {
        }.getType());
        return new EmsPermission(menus);
    }

    @Test
    public void theScreensMenusAreThoseOfTheTreeAtAnyDepthInTheScreensOrder() {
        EmsPermission permission = permission(MENUS);
        List<String> screen = Arrays.asList("REMOTE_NLM_DEVICE_INFO", "REMOTE_NLM_DEVICE_LIST", "REMOTE_NLM_SAFETY_SETTINGS",
                "REMOTE_NLM_RCR", "REMOTE_NLM_DRM_SETTING", "REMOTE_NLM_MORE_SETTINGS");
        assertEquals(Arrays.asList("REMOTE_NLM_DEVICE_INFO", "REMOTE_NLM_SAFETY_SETTINGS", "REMOTE_NLM_RCR",
                "REMOTE_NLM_DRM_SETTING", "REMOTE_NLM_MORE_SETTINGS"), permission.filterMenu(screen));
        assertTrue(permission.isShow("REMOTE_NLM_DRM_SETTING"));
        assertFalse(permission.isShow("REMOTE_NLM_DEVICE_LIST"));
        // The load mode is the last one set, parents before children.
        assertEquals(2, permission.getLoadFlag());
    }

    @Test
    public void noMenusFromTheCloudShowNothing() {
        assertTrue(permission("[]").filterMenu(Arrays.asList("REMOTE_NLM_DEVICE_INFO")).isEmpty());
        assertEquals(0, permission("[]").getLoadFlag());
    }
}
