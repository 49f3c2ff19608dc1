package com.drasano.http;

/**
 * Result of one HttpRequestExecutor request: the body on HTTP 200, otherwise the code and message.
 */
public interface HttpRequestListener {
    void onSuccess(byte[] data);

    void onFail(int code, String message);
}
