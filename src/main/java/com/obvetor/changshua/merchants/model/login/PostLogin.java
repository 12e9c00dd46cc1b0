package com.obvetor.changshua.merchants.model.login;

/** Request {"username", "password"} of the password login. */
public class PostLogin {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
