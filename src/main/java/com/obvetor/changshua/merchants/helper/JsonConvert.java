package com.obvetor.changshua.merchants.helper;

import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import app.common.AppUtils;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a response body into the type that the subclass names (JsonConvert&lt;ResponseData&lt;X&gt;&gt;), and keeps the
 * session cookie that the server sets, which later requests send back in their "cookie" header.
 */
public class JsonConvert<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            for (String header : cookies) {
                if (cookie.length() > 0) {
                    cookie.append("; ");
                }
                cookie.append(header.split(";")[0]);
            }
            AppUtils.putString("cookie", cookie.toString());
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return new Gson().fromJson(body.string(), type());
    }

    /** The type argument given to JsonConvert by the subclass. */
    public Type type() {
        Class<?> cls = getClass();
        while (cls != null && cls != JsonConvert.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == JsonConvert.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
