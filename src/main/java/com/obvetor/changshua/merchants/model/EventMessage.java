package com.obvetor.changshua.merchants.model;

/** EventBus event: a type ("bind", "binding", "userStatusUpdate", ...) and an optional message. */
public class EventMessage {
    private String type;
    private String msg;

    public EventMessage(String type) {
        this.type = type;
    }

    public EventMessage(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
