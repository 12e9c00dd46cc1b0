/* Stand-in for OkGo's PostRequest (com.lzy.okgo.request.PostRequest), which Maven Central does not serve: an HTTP
   POST with a JSON, multipart or form body, sent through OkGo's OkHttpClient. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
