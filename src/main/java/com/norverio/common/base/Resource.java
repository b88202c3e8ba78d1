/*
 * An immutable carrier for a request result. The private constructor means only the static
 * factories create it, and each factory fixes one of four status codes that the is-methods test.
 * Only success can set loadMore; every other factory passes false.
 */
package com.norverio.common.base;

/**
 * A loaded value together with the state of its request.
 */
public class Resource<T> {

    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int ERROR = 2;
    private static final int NO_MORE = 3;

    private final int status;
    private final T data;
    private final String message;
    private final boolean loadMore;

    private Resource(int status, T data, String message, boolean loadMore) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.loadMore = loadMore;
    }

    /**
     * Stores data as given, which may be null, so a screen can keep showing earlier values while
     * the request runs.
     */
    public static <T> Resource<T> loading(T data) {
        return new Resource<>(LOADING, data, null, false);
    }

    /**
     * @param loadMore whether the data came from loading a further page
     */
    public static <T> Resource<T> success(T data, boolean loadMore) {
        return new Resource<>(SUCCESS, data, null, loadMore);
    }

    /**
     * The message comes before the data in this factory, unlike the argument order of the others.
     */
    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(ERROR, data, message, false);
    }

    /**
     * The last page has been loaded.
     */
    public static <T> Resource<T> noMore(T data) {
        return new Resource<>(NO_MORE, data, null, false);
    }

    public T getData() {
        return data;
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public boolean isError() {
        return status == ERROR;
    }

    public boolean isNoMore() {
        return status == NO_MORE;
    }

    /**
     * False for every status except a success built with loadMore true: success(list,
     * true).isLoadMore() is true, while noMore(list).isLoadMore() is false.
     */
    public boolean isLoadMore() {
        return loadMore;
    }
}
