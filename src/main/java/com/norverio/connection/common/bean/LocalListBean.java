package com.norverio.connection.common.bean;

import java.util.Objects;

/**
 * A menu entry: the key that decides which page it opens, its icon and its title. Two entries
 * with the same key, icon and title are equal.
 */
public class LocalListBean {
    private final String id;
    private final int icon;
    private final String name;

    public LocalListBean(String id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalListBean)) return false;
        LocalListBean that = (LocalListBean) o;
        return icon == that.icon && Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, icon, name);
    }
}
