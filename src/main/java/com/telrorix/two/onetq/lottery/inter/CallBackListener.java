/*
 * Callback pair: onStart signals a start, and onFinish delivers a result of type T.
 */
package com.telrorix.two.onetq.lottery.inter;

public interface CallBackListener<T> {
    void onStart();
    void onFinish(T t);
}
