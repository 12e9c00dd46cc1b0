package com.obvetor.changshua.merchants.model.login;

/** data of the one-click login reply: {"mobile": base64 of the phone number}. */
public class GQueryPhoneModel {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
