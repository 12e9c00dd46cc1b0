/* Stand-in for OkGo's request base class (com.lzy.okgo.request.base.Request), which Maven Central does not serve:
   collects the URL, parameters, headers and converter of a request and sends it through OkGo's OkHttpClient. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    /** Text parameters in the order they were given; a key may hold several values. */
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Converter<? extends T> converter;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
            List<String> values = urlParams.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Sets a request header (a null value removes it). */
    public R headers(String key, String value) {
        if (key != null) {
            if (value == null) {
                headers.remove(key);
            } else {
                headers.put(key, value);
            }
        }
        return self();
    }

    public R converter(Converter<? extends T> converter) {
        this.converter = converter;
        return self();
    }

    public Converter<? extends T> getConverter() {
        return converter;
    }

    /** Hands this request to an adapter, e.g. {@code new ObservableBody<T>()} for an Rx Observable of the result. */
    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The OkHttp request to send. */
    public abstract okhttp3.Request generateRequest();

    /** A new OkHttp call of this request on the client installed in OkGo. */
    public Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /**
     * Sends the call and returns the converter's result. 404 and server errors (5xx) fail with an IOException;
     * other responses go to the converter.
     */
    public T execute(Call call) throws Throwable {
        Converter<? extends T> conv = converter;
        if (conv == null) {
            throw new IllegalStateException("no converter set for " + url);
        }
        try (okhttp3.Response response = call.execute()) {
            int code = response.code();
            if (code == 404 || code >= 500) {
                throw new IOException("HTTP " + code + " " + response.message() + " for " + response.request().url());
            }
            return conv.convertResponse(response);
        }
    }

    /** The URL with the given parameters added to its query string. */
    protected HttpUrl urlWithParams(boolean withParams) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        if (!withParams || urlParams.isEmpty()) {
            return parsed;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    protected okhttp3.Request.Builder requestBuilder(HttpUrl target) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(target);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }
}
