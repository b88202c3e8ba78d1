package com.norverio.common.data.repository.base;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MutableLiveData whose value is also saved under a key, so a selection survives a restart.
 * Create it as an anonymous subclass (new MyMutableLiveData&lt;String&gt;("key") {}) so that the value
 * type can be read back from the saved JSON.
 */
public abstract class MyMutableLiveData<T> extends MutableLiveData<T> {

    private final String key;
    private final Type type;

    public MyMutableLiveData(String key) {
        this.key = key;
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Publishes the value and saves it.
     */
    @Override
    public void setValue(T value) {
        super.setValue(value);
        setToLocal(value);
    }

    /**
     * Saves the value without publishing it; null removes the saved value.
     */
    public void setToLocal(T value) {
        if (value == null) {
            SPUtil.remove(key);
        } else {
            SPUtil.putString(key, GsonUtils.toJson(value));
        }
    }

    /**
     * Publishes the saved value, or null when nothing is saved.
     */
    public void reset() {
        String json = SPUtil.getString(key);
        super.setValue(json.isEmpty() ? null : GsonUtils.fromJson(json, type));
    }
}
