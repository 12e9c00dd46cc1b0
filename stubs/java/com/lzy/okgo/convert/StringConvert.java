/* Stand-in for OkGo's StringConvert (com.lzy.okgo.convert.StringConvert), which Maven Central does not serve: the
   response body as text (null when there is none). */
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
