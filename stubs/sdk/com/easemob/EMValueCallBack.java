// Stands in for the Easemob 2 SDK class EMValueCallBack.
package com.easemob;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
