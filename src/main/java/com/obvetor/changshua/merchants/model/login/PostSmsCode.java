package com.obvetor.changshua.merchants.model.login;

/** Request {"phone", "type": 0 register | 1 reset, "captchaKey"?, "captcha"?} for an SMS code. */
public class PostSmsCode {
    private String phone;
    private int type;
    private String captchaKey;
    private String captcha;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
