/*
 * Sends a QHttpRequest with HttpURLConnection and wraps the outcome in a QHttpResponse. send
 * delegates to readResponse, which calls openConnection. For a non-empty body, openConnection sets
 * POST headers and writes the body. configureConnection applies timeouts and a close header on
 * both the GET and POST paths. Only a 200 reply fills data; 400 and 403 bodies are read and
 * dropped, and any other code returns a response carrying just the code. A null connection, a
 * failed connect, a read error on the 200 path or any other exception returns null.
 * readResponse disconnects the connection on every path.
 */
package com.xiaomi.gamecenter.sdk.request;

import android.util.Log;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class MiHttpUtils {
    public static final int CONNECT_TIMEOUT_MS = 15000;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sets a 15-second connect timeout, the request's own read timeout and "Connection: close", so
     * the socket is not kept for reuse. It must run before the connection is opened, because these
     * settings cannot change afterwards.
     */
    private void configureConnection(QHttpRequest qHttpRequest, HttpURLConnection httpURLConnection) {
        if (PatchProxy.proxy(new Object[]{qHttpRequest, httpURLConnection}, this, MiHttpUtils.changeQuickRedirect, false, 913, new Class[]{QHttpRequest.class, HttpURLConnection.class}, Void.TYPE).isSupported) {
            return;
        }
        httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        httpURLConnection.setReadTimeout(qHttpRequest.getReadTimeout());
        httpURLConnection.setRequestProperty("Connection", "close");
    }

    private QHttpResponse readResponse(QHttpRequest qHttpRequest, boolean gzip) {
        // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qHttpRequest, new Byte(gzip ? (byte) 1 : (byte) 0)}, this, MiHttpUtils.changeQuickRedirect, false, 911, new Class[]{QHttpRequest.class, Boolean.TYPE}, QHttpResponse.class);
        if (proxy.isSupported) {
            return (QHttpResponse) proxy.result;
        }
        QHttpResponse qHttpResponse = new QHttpResponse();
        HttpURLConnection connection = null;
        try {
            connection = openConnection(qHttpRequest, gzip);
            // openConnection returns null when setting up the connection or sending the body fails.
            if (connection == null) {
                return null;
            }
            try {
                // On the POST path, openConnection already opened the connection by writing the
                // body. Calling connect again is then ignored by HttpURLConnection.
                connection.connect();
            } catch (ProtocolException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e2) {
                e2.printStackTrace();
                return null;
            }
            // getResponseCode can throw IOException, which the outer catch turns into null.
            int responseCode = connection.getResponseCode();
            qHttpResponse.responseCode = responseCode;
            Log.d("MiHttpUtils", "HttpUtils response code:" + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = null;
                try {
                    StringBuilder sb = new StringBuilder();
                    inputStream = connection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Lines are joined with "\n", so any line ending becomes "\n" and a final
                        // newline is added.
                        sb.append(readLine);
                        sb.append("\n");
                    }
                    bufferedReader.close();
                    // Both the reader and getBytes use the platform default charset.
                    qHttpResponse.data = sb.toString().getBytes();
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return null;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN || responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                InputStream inputStream = null;
                // An IOException here is only printed, so a 400 or 403 still returns the response
                // with its code and without data set.
                try {
                    // Read and discard the error body
                    if (connection.getContent() != null) {
                        inputStream = connection.getInputStream();
                        BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(inputStream));
                        while (bufferedReader2.readLine() != null) {
                        }
                        bufferedReader2.close();
                    }
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    if (headerFields != null && headerFields.size() > 0) {
                        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                            entry.getValue().toString();
                        }
                    }
                } catch (IOException e4) {
                    e4.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            // Codes other than 200, 400 and 403, such as 500, reach here with only responseCode
            // filled in.
            return qHttpResponse;
        } catch (Exception e5) {
            e5.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public QHttpResponse send(QHttpRequest qHttpRequest, boolean gzip) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qHttpRequest, new Byte(gzip ? (byte) 1 : (byte) 0)}, this, MiHttpUtils.changeQuickRedirect, false, 910, new Class[]{QHttpRequest.class, Boolean.TYPE}, QHttpResponse.class);
        if (proxy.isSupported) {
            return (QHttpResponse) proxy.result;
        }
        return readResponse(qHttpRequest, gzip);
    }

    public HttpURLConnection openConnection(QHttpRequest qHttpRequest, boolean gzip) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qHttpRequest, new Byte(gzip ? (byte) 1 : (byte) 0)}, this, MiHttpUtils.changeQuickRedirect, false, 912, new Class[]{QHttpRequest.class, Boolean.TYPE}, HttpURLConnection.class);
        if (proxy.isSupported) {
            return (HttpURLConnection) proxy.result;
        }
        HttpURLConnection httpURLConnection = null;
        try {
            // A null or empty body selects GET, and any bytes select POST.
            if (qHttpRequest.body == null || qHttpRequest.body.length <= 0) {
                httpURLConnection = (HttpURLConnection) new URL(qHttpRequest.url).openConnection();
                httpURLConnection.setRequestMethod("GET");
                configureConnection(qHttpRequest, httpURLConnection);
            } else {
                httpURLConnection = (HttpURLConnection) new URL(qHttpRequest.url).openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", qHttpRequest.contentType);
                httpURLConnection.setRequestProperty("Content-Encoding", gzip ? "gzip" : "");
                // Custom headers are applied only on the POST path; a GET ignores getHeaders.
                for (String key : qHttpRequest.getHeaders().keySet()) {
                    httpURLConnection.setRequestProperty(key, (String) qHttpRequest.getHeaders().get(key));
                }
                // Sends exactly body.length as Content-Length and streams the body without
                // buffering it. Writing a different number of bytes fails the request.
                httpURLConnection.setFixedLengthStreamingMode(qHttpRequest.body.length);
                httpURLConnection.setDoOutput(true);
                // Runs before getOutputStream, because opening the output stream connects and
                // after that the timeouts and properties can no longer be set.
                configureConnection(qHttpRequest, httpURLConnection);
                try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream())) {
                    bufferedOutputStream.write(qHttpRequest.body);
                    bufferedOutputStream.flush();
                }
            }
        } catch (Exception e) {
            // The request was not fully set up or sent, so the caller gets null.
            e.printStackTrace();
            return null;
        }
        return httpURLConnection;
    }
}
