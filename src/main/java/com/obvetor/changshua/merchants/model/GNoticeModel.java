package com.obvetor.changshua.merchants.model;

import java.util.List;

/** {"code", "message", "data": [{"id", "title", "detail", "popDetail"}]}: notices to pop up. */
public class GNoticeModel {
    private Integer code;
    private String message;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int id;
        private String title;
        private String detail;
        private String popDetail;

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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getPopDetail() {
            return popDetail;
        }

        public void setPopDetail(String popDetail) {
            this.popDetail = popDetail;
        }
    }
}
