/*
 * Sends one POST request to the stored URL, either as a URL-encoded form or, when encryption is
 * requested, as gzip-compressed JSON encrypted with AES under a fresh random string that is itself
 * RSA-encrypted into a header. HTTPS and plain HTTP take parallel branches that differ in
 * connection type and callback method. On success the still-open connection is passed to the
 * callback; setup, write and callback failures go to onError. The finally block then disconnects
 * and closes streams, so the callback must read the response before it returns.
 */
package lib.onekey.sdk.net;

import android.content.Context;

import app.login.config.AppConfig;
import lib.onekey.sdk.util.PrefsUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.common.AppUtils;

public class HttpRequestTask extends HttpRequest {

    public HttpRequestTask(String mUrl, Context context) {
        super(mUrl, context);
    }

    /**
     * encrypt must not be null: it is unboxed when the timeouts are computed, before any try
     * block, so a null would throw to the caller instead of reaching onError. When encrypt is
     * true, encryptKey must hold a one-character key version followed by the RSA key text.
     */
    public void send(final Map<String, String> params, final ResponseCallback callback, Boolean encrypt, String encryptKey) {
        HttpURLConnection conn = null;
        HttpsURLConnection sconn = null;
        OutputStream formStream = null;
        OutputStream bodyStream = null;
        OutputStream encryptedStream = null;

        HttpMethod method = HttpMethod.POST;
        // The stored init timeout is in seconds, defaulting to 4 when unset.
        int timeOut = PrefsUtil.getInt(context, "initTimeOut", 4);
        // Unencrypted requests split the remaining budget evenly between connecting and reading:
        // with 4 seconds and a time offset of 1000, (4000 - 1000) / 2 gives 1500 ms for each.
        // Encrypted requests use fixed 5 s connect and 25 s read limits.
        int connTimeOut = encrypt ? 5000 : Math.round((timeOut * 1000 - AppConfig.timeOffset) / 2);
        int readTimeOut = encrypt ? 25000 : connTimeOut;
        // Any URL starting with https takes this branch; everything else uses the plain
        // HttpURLConnection branch below.
        if (url.startsWith("https")) {
            try {
                sconn = (HttpsURLConnection) new URL(url).openConnection();
                sconn.setConnectTimeout(connTimeOut);
                sconn.setReadTimeout(readTimeOut);
                // A stored header with the same name as one set below, such as Content-Type, is
                // replaced, since a later setRequestProperty call overwrites an earlier one.
                setHeaders(sconn);
                if (method == HttpMethod.GET) {
                    sconn.setRequestMethod("GET");
                } else {
                    byte[] postData;
                    if (!encrypt) {
                        sconn.setRequestMethod("POST");
                        // A null params map produces an empty body with Content-Length 0.
                        postData = encodeForm(params);
                        sconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        sconn.setRequestProperty("Content-Length", Integer.toString(postData.length));
                        bodyStream = sconn.getOutputStream();
                        bodyStream.write(postData);
                    } else {
                        // 请求体先gzip压缩再用随机串AES加密，随机串经RSA加密后放入Data-Key
                        sconn.setRequestMethod("POST");
                        postData = buildGzipBody(params);
                        // aesKey is the first 16 characters of the random string and aesIv the
                        // rest; the whole string is RSA-encrypted, so both travel in Data-Key.
                        String random = AppUtils.randomString();
                        String aesKey = random.substring(0, 16);
                        String aesIv = random.substring(16);
                        // For example an encryptKey of "1ABC" gives key version "1" and RSA key
                        // text "ABC"; the version character is prefixed to the encrypted key in
                        // Data-Key.
                        String rsaKey = encryptKey.substring(1);
                        String keyver = encryptKey.substring(0, 1);
                        String encryptedRsaKey = AppUtils.rsaEncrypt(random.getBytes(), AppUtils.parseKey(rsaKey));
                        byte[] encryptedData = AppUtils.aesEncrypt(postData, aesKey, aesIv);
                        sconn.setRequestProperty("Content-Type", "application/json");
                        sconn.setRequestProperty("Content-Encoding", "gzip");
                        sconn.setRequestProperty("Data-Key", keyver + encryptedRsaKey);
                        sconn.setRequestProperty("sdkVersion", "2.3.4.3");
                        // An empty RSA result aborts before the body is written; the resulting
                        // exception is reported through onError like any other failure.
                        if (AppUtils.isBlank(encryptedRsaKey)) {
                            throw new IllegalStateException("RSA encryption of the request key returned an empty result");
                        }
                        encryptedStream = sconn.getOutputStream();
                        encryptedStream.write(encryptedData);
                    }
                }
                // Reached only after the body has been written; an exception thrown by the
                // callback itself is also caught and passed to onError.
                callback.onHttpsConnection(sconn);
            } catch (Exception e) {
                // onError gets the exception's full text and its simple class name, for example
                // SocketTimeoutException when the connect or read limit is exceeded.
                callback.onError(e.toString(), e.getClass().getSimpleName());
            } finally {
                // Disconnect runs first and the stream closes follow; each step has its own try so
                // one failure does not skip the rest.
                if (sconn != null) {
                    try {
                        sconn.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (formStream != null) {
                    try {
                        formStream.flush();
                        formStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (bodyStream != null) {
                    try {
                        bodyStream.flush();
                        bodyStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (encryptedStream != null) {
                    try {
                        encryptedStream.flush();
                        encryptedStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            // Follows the HTTPS branch step for step, using HttpURLConnection and onHttpConnection
            // instead.
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(connTimeOut);
                conn.setReadTimeout(readTimeOut);
                setHeaders(conn);

                if (method == HttpMethod.GET) {
                    conn.setRequestMethod("GET");
                } else {
                    byte[] postData;
                    if (!encrypt) {
                        conn.setRequestMethod("POST");
                        postData = encodeForm(params);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        conn.setRequestProperty("Content-Length", Integer.toString(postData.length));
                        formStream = conn.getOutputStream();
                        formStream.write(postData);
                    } else {
                        conn.setRequestMethod("POST");
                        postData = buildGzipBody(params);
                        String random = AppUtils.randomString();
                        String aesKey = random.substring(0, 16);
                        String aesIv = random.substring(16);
                        String rsaKey = encryptKey.substring(1);
                        String keyver = encryptKey.substring(0, 1);
                        String encryptedRsaKey = AppUtils.rsaEncrypt(random.getBytes(), AppUtils.parseKey(rsaKey));
                        byte[] encryptedData = AppUtils.aesEncrypt(postData, aesKey, aesIv);
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestProperty("Content-Encoding", "gzip");
                        conn.setRequestProperty("Data-Key", keyver + encryptedRsaKey);
                        conn.setRequestProperty("sdkVersion", "2.3.4.3");
                        if (AppUtils.isBlank(encryptedRsaKey)) {
                            throw new IllegalStateException("RSA encryption of the request key returned an empty result");
                        }
                        bodyStream = conn.getOutputStream();
                        bodyStream.write(encryptedData);
                    }
                }
                callback.onHttpConnection(conn);
            } catch (Exception e) {
                callback.onError(e.toString(), e.getClass().getSimpleName());

            } finally {
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (formStream != null) {
                    try {
                        formStream.flush();
                        formStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (bodyStream != null) {
                    try {
                        bodyStream.flush();
                        bodyStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (encryptedStream != null) {
                    try {
                        encryptedStream.flush();
                        encryptedStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
