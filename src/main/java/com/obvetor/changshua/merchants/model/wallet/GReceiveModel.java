package com.obvetor.changshua.merchants.model.wallet;

/** {"code", "message", "data": amount received}: reply of claiming the unfreeze amount. */
public class GReceiveModel {
    private Integer code;
    private String message;
    private double data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
