/* Stand-in for OkGo's converter interface (com.lzy.okgo.convert.Converter), which Maven Central does not serve:
   turns the raw OkHttp response into the request's result. */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
