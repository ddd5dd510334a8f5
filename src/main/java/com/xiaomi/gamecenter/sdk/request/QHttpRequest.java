/*
 * One request MiHttpUtils sends: a url, a method, an optional body and headers. A form body is
 * sent as application/x-www-form-urlencoded, any other as application/octet-stream.
 */
package com.xiaomi.gamecenter.sdk.request;

import java.util.HashMap;
import java.util.Map;

public class QHttpRequest {
    public enum RequestMethod {
        GET, POST
    }

    public String url;
    public RequestMethod method;
    public byte[] body;
    public String contentType;
    private Map<String, String> headers;
    private int readTimeout = MiHttpUtils.CONNECT_TIMEOUT_MS;

    public static QHttpRequest create(String url, RequestMethod method, byte[] body, Map<String, String> headers, boolean form) {
        QHttpRequest request = new QHttpRequest();
        request.url = url;
        request.method = method;
        request.body = body;
        request.headers = headers != null ? headers : new HashMap<String, String>();
        request.contentType = form ? "application/x-www-form-urlencoded" : "application/octet-stream";
        return request;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
