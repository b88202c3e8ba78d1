/*
 * Single-method function from an input of type F to a result of type T.
 */
package com.norverio.connection.common.base;

public interface IFun<F, T> {
    T actFun(F f);
}
