/*
 * Holds the response for a merchant information query in the same code, message and data envelope
 * shape as the transaction page model, with DataDTO carrying the merchant's profile fields. All
 * members are plain getters and setters, so data and every field stay null until set.
 */
package com.obvetor.changshua.merchants.model.login;

/**
 * 查看商户信息返回
 */

public class GUserInfo  {

    /**
     * Integer, so a missing code is null, and unboxing it to an int throws a NullPointerException.
     */
    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Profile payload; its text fields are stored as given and its two flag fields are Integers,
     * so an absent flag reads as null rather than 0.
     */
    public static class DataDTO {

        /**
         * area and addressDetail are separate strings; nothing here joins them into a full
         * address.
         */
        private String area;
        private String screenNum;
        /**
         *  二维码支付状态
         */
        private Integer qrSettleFlag;
        /**
         * createTime is kept as text, not a date type, so no parsing or time zone handling happens
         * here.
         */
        private String createTime;
        private String commissary;
        private String addressDetail;
        /**
         *  数字达人码
         */
        private String dmCode;
        /**
         *  商户名称
         */
        private String businessName;
        /**
         *  商户账号
         */
        private String accountNum;
        /**
         *  银行刷卡结算是否支持
         */
        private Integer cardSettleFlag;

        public String getAccountNum() {
            return accountNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getArea() {
            return area;
        }

        public String getBusinessName() {
            return businessName;
        }

        /**
         * Returns the boxed flag, possibly null, so compare it with equals or null-check it first
         * rather than unboxing it.
         */
        public Integer getCardSettleFlag() {
            return cardSettleFlag;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public Integer getQrSettleFlag() {
            return qrSettleFlag;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCardSettleFlag(Integer cardSettleFlag) {
            this.cardSettleFlag = cardSettleFlag;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setQrSettleFlag(Integer qrSettleFlag) {
            this.qrSettleFlag = qrSettleFlag;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }
    }
}
