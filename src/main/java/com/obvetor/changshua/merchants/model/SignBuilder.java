/*
 * Plain mutable holder for seven string values named ak, body, method, nonce, ts, uri and ver.
 * Each value is read and written through a matching getter and setter with no checks, so any of
 * them may be null or empty. toString renders all seven in one fixed order inside braces, and
 * nothing in the class computes anything from the values.
 */
package com.obvetor.changshua.merchants.model;

public class SignBuilder {

    private String ak;
    private String body;
    private String method;
    private String nonce;
    private String ts;
    private String uri;
    private String ver;

    public String getAk() {
        return ak;
    }

    public String getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTs() {
        return ts;
    }

    public String getUri() {
        return uri;
    }

    public String getVer() {
        return ver;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order. StringBuilder.append writes a null field as
        // the text null, so an instance with nothing set still renders without throwing.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("ak:");
        sb.append(ak);
        // Each value is followed by a single quote character and no quote is written before it, so
        // ak set to x renders as ak:x' in the output.
        sb.append('\'');
        sb.append(", body:");
        sb.append(body);
        sb.append('\'');
        sb.append(", method:");
        sb.append(method);
        sb.append('\'');
        sb.append(", nonce:");
        sb.append(nonce);
        sb.append('\'');
        sb.append(", ts:");
        sb.append(ts);
        sb.append('\'');
        sb.append(", uri:");
        sb.append(uri);
        sb.append('\'');
        sb.append(", ver:");
        sb.append(ver);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
