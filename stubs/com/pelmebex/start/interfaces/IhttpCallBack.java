// Stand-in for the short-play SDK's request callback (com.pelmebex.start); only the members the app calls.
package com.pelmebex.start.interfaces;

public interface IhttpCallBack {
    void onSuccess(Object obj, int code, Object[] objects);

    void onError(String message, int code, int type, Object[] objects);
}
