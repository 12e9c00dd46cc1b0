/* Stand-in for OkGo's body request base class (com.lzy.okgo.request.base.BodyRequest), which Maven Central does not
   serve: a request with a body — JSON (upJson), multipart when files are given, otherwise a url-encoded form. */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest<T, R>> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected String json;

    public BodyRequest(String url) {
        super(url);
    }

    /** Sends the given text as an application/json body. */
    public R upJson(String json) {
        this.json = json;
        return self();
    }

    /** Adds a file part (the body becomes multipart). */
    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = fileParams.get(key);
            if (files == null) {
                files = new ArrayList<>();
                fileParams.put(key, files);
            }
            files.add(file);
        }
        return self();
    }

    protected abstract String method();

    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = type == null ? OCTET_STREAM : MediaType.parse(type);
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return form.build();
    }

    @Override
    public okhttp3.Request generateRequest() {
        // With a JSON body, text parameters travel in the query string so they are not lost.
        boolean paramsInUrl = json != null;
        return requestBuilder(urlWithParams(paramsInUrl)).method(method(), generateRequestBody()).build();
    }
}
