/* Stand-in for OkGo's PutRequest (com.lzy.okgo.request.PutRequest), which Maven Central does not serve: an HTTP
   PUT with a JSON, multipart or form body, sent through OkGo's OkHttpClient. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
