/* Stand-in for OkGo's GetRequest (com.lzy.okgo.request.GetRequest), which Maven Central does not serve: an HTTP GET
   whose parameters go into the query string, sent through OkGo's OkHttpClient. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return requestBuilder(urlWithParams(true)).get().build();
    }
}
