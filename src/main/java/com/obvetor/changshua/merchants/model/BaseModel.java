package com.obvetor.changshua.merchants.model;

/** {"code", "message", "data": string} (data: settle type "0"/"1", or the order id of a trading-card SMS). */
public class BaseModel {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
