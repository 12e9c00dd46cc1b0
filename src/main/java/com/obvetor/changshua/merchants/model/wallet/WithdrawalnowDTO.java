package com.obvetor.changshua.merchants.model.wallet;

/** {"code", "message"}: reply of a withdrawal. */
public class WithdrawalnowDTO {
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
