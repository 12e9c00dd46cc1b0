package com.obvetor.changshua.merchants.model.pojo;

/** data of an identity upload: {"imgUrl", "outTradeNo", "name", "num" (base64 ID number), "loseDate" (yyyy-MM-dd), "bankCardNumber" (base64)}. */
public class UploadImageBean {
    private String imgUrl;
    private String outTradeNo;
    private String name;
    private String num;
    private String loseDate;
    private String bankCardNumber;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLoseDate() {
        return loseDate;
    }

    public void setLoseDate(String loseDate) {
        this.loseDate = loseDate;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }
}
