package com.obvetor.changshua.merchants.model;

/** One page of the notice dialog, made by HomeFragment from a GNoticeModel.DataDTO (msg = popDetail, details = detail). */
public class NoticeDTO {
    private String msg;
    private int id;
    private String title;
    private int noticeId;
    private String details;

    public NoticeDTO(String msg, int id, String title, int noticeId, String details) {
        this.msg = msg;
        this.id = id;
        this.title = title;
        this.noticeId = noticeId;
        this.details = details;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
