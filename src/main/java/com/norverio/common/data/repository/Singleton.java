package com.norverio.common.data.repository;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per repository class, created through its private no-argument constructor.
 */
final class Singleton {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private Singleton() {
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T getSingleton(Class<? extends T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            try {
                Constructor<? extends T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + clazz.getName(), e);
            }
            INSTANCES.put(clazz, instance);
        }
        return (T) instance;
    }

    /**
     * Drops every instance; the next request creates a new one.
     */
    static synchronized void clearAllSingleton() {
        INSTANCES.clear();
    }
}
