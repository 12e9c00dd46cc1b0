package com.obvetor.changshua.merchants.model;

import java.util.List;

/** {"code", "message", "data": [{"name", "code", "mcc_Nm", "mcc_Cd"}]}: industry (MCC) list; select is the list's selection state. */
public class BankFilialDTO {
    private int code;
    private String message;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String name;
        private String code;
        private String mcc_Nm;
        private String mcc_Cd;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMcc_Nm() {
            return mcc_Nm;
        }

        public void setMcc_Nm(String mcc_Nm) {
            this.mcc_Nm = mcc_Nm;
        }

        public String getMcc_Cd() {
            return mcc_Cd;
        }

        public void setMcc_Cd(String mcc_Cd) {
            this.mcc_Cd = mcc_Cd;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
