/* Stand-in for OkGo's call adapter interface (com.lzy.okgo.adapter), which Maven Central does not serve: turns a
   prepared request into what Request.adapt(...) returns (e.g. an Rx Observable). */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
