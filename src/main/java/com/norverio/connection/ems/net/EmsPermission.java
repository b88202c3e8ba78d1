/*
 * Flattens a menu tree into a list of translation keys and answers whether a given key is in it.
 * The constructor walks the tree once, depth first, so permissionList and loadFlag are settled
 * when construction ends. isShow and filterMenu only read the list.
 */
package com.norverio.connection.ems.net;

import com.norverio.connection.ems.net.response.EmsMenuListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单权限处理
 */
public class EmsPermission {

    /**
     * 权限list
     */
    public final List<MenuPermission> permissionList = new ArrayList<>();

    /**
     * 权限配置的加载方式，默认是没有配置加载方式
     */
    private int loadFlag = 0;

    /**
     * @param data emsMenuList
     */
    public EmsPermission(List<EmsMenuListBean> data) {
        permissionList.clear();
        // The walk is pre-order, so a parent's key comes before its children's keys: A with
        // children B and C gives [A, B, C].
        permissionList.addAll(getPemissionList(data));
    }


    /**
     * 过滤菜单权限
     *
     * @param key nameTranslationKey
     * @return 是否显示名称
     */
    public boolean isShow(String key) {
        for (MenuPermission p : permissionList) {
            // key must not be null. A null key stored in the list never matches. Each call scans
            // the whole list until a match.
            if (key.equals(p.key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 过滤集合
     *
     * @param list 要过滤列表
     * @return 过滤后列表
     */
    public List<String> filterMenu(List<String> list) {
        List<String> returnList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Keeps the input order and any duplicates, and drops only keys not found by isShow.
            if (isShow(list.get(i))) {
                returnList.add(list.get(i));
            }
        }
        return returnList;
    }


    /**
     * 收集权限
     *
     * @param menu emsMenuList
     * @return list
     */
    private List<MenuPermission> getPemissionList(List<EmsMenuListBean> menu) {
        List<MenuPermission> list = new ArrayList<>();
        // Every node's child list must be non-null, leaves included, because the recursive call
        // iterates it with no check.
        for (EmsMenuListBean menuBean : menu) {
            // 记录最后一个非0的loadFlag
            if (menuBean.getLoadFlag() != 0) {
                // The walk order picks the result. If B has 2 and C has 3, loadFlag ends as 3; if
                // every node has 0, it stays 0.
                loadFlag = menuBean.getLoadFlag();
            }
            MenuPermission permission = new MenuPermission();
            permission.key = menuBean.getNameTranslationKey();
            list.add(permission);
            list.addAll(getPemissionList(menuBean.getEmsMenuList()));
        }
        return list;
    }

    /**
     * @return 权限配置的加载方式
     */
    public int getLoadFlag() {
        return loadFlag;
    }


    public static final class MenuPermission {
        public String key;
    }

}
