package com.obvetor.changshua.merchants.model;

/** {"code", "message"}: the reply of bind/submit/save endpoints; no caller reads a data member. */
public class DataModel {
    private Integer code;
    private String message;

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
}
