package com.obvetor.changshua.merchants.model.login;

/** The one-click login SDK's result {"token"}. */
public class ShanyanTokenModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
