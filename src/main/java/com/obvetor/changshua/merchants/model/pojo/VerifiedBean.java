package com.obvetor.changshua.merchants.model.pojo;

/** data of the real-name submit: {"type": 1 registered elsewhere | 2 bound to a salesman | 3 verified, "phone", "businessName", "dmCode"}. */
public class VerifiedBean {
    private int type;
    private String phone;
    private String businessName;
    private String dmCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }
}
