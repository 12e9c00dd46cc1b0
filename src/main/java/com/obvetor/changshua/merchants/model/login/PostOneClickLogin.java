package com.obvetor.changshua.merchants.model.login;

/** Request {"token", "type": 1} of the one-click login. */
public class PostOneClickLogin {
    private String token;
    private int type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
