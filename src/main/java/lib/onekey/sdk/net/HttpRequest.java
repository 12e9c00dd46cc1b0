/*
 * Holds a target URL, a context and a header map, and turns parameter maps into request bodies:
 * either a URL-encoded form or gzip-compressed JSON. Subclasses open the connection, copy the
 * headers onto it with setHeaders before writing, and then write one of the two bodies.
 */
package lib.onekey.sdk.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import app.common.AppUtils;

/**
 * http请求类
 */
public class HttpRequest {

    public String url = null;
    /**
     * Starts empty; setHeaders copies whatever entries are present when it is called.
     */
    public Map<String, String> headers = null;
    public Context context = null;

    public HttpRequest(String mUrl, Context context) {
        this.url = mUrl;
        this.context = context;
        headers = new HashMap<String, String>();
    }

    /**
     * Copies every header entry onto the connection; it must run before the output stream is
     * requested, because request properties cannot be changed once connected.
     */
    public final void setHeaders(HttpURLConnection conn) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    public final void setHeaders(HttpsURLConnection conn) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }


    /**
     * Keys and values are encoded with URLEncoder in UTF-8 and joined as key=value pairs separated
     * by &, in the map's iteration order; for example a=1 and b="x y" give a=1&b=x+y.
     */
    public final byte[] encodeForm(final Map<String, String> parms) throws UnsupportedEncodingException {
        if (parms == null) {
            return new byte[]{};
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parms.entrySet()) {
            builder.append(URLEncoder.encode(entry.getKey(), "utf-8")).append("=").
                    append(URLEncoder.encode(entry.getValue(), "utf-8")).append("&");
        }
        String query;
        // Each pair ends with &, so the last character is cut; an empty map leaves the builder
        // empty and yields a zero-length array.
        if (builder.length() > 0) {
            query = builder.substring(0, builder.length() - 1);
        } else {
            query = builder.toString();
        }

        return query.getBytes("utf-8");
    }

    // 参数转JSON后gzip压缩；JSON为空时返回null
    public final byte[] buildGzipBody(Map<String, String> m) {
        JSONObject json;
        String jsonstr;
        // A null map gives an empty array, whereas a blank JSON string leaves the result null.
        if (m == null) {
            return new byte[0];
        }
        byte[] result = null;
        json = new JSONObject(m);
        jsonstr = json.toString();
        if (!AppUtils.isBlank(jsonstr)) {
            ByteArrayOutputStream bos = null;
            bos = new ByteArrayOutputStream();
            try {
                GZIPOutputStream gos = null;
                try {
                    gos = new GZIPOutputStream(bos);
                    gos.write(jsonstr.getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (gos != null) {
                        try {
                            gos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Read only after the gzip stream is closed, because closing writes the remaining
                // compressed data and the trailer; reading earlier would give a truncated stream.
                result = bos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return result;
    }

}
