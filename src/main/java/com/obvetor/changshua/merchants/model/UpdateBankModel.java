/*
 * Response envelope with an int code, a message and one DataDTO payload describing a bank card:
 * card number, int card type, bank name, image URL string and resource id. All members are plain
 * getters and setters, so data stays null until setData runs and nothing is validated or derived.
 */
package com.obvetor.changshua.merchants.model;

public class UpdateBankModel {

    /**
     * code is a primitive, so an instance that is never populated reads 0, and callers can't tell
     * an unset code from a zero one.
     */
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataDTO does not implement Serializable, so neither it nor UpdateBankModel can be written
     * with Java object serialization as they stand.
     */
    public static class DataDTO {

        private String bankCardNumber;
        private int bankCardType;
        private String bankName;
        private String imgUrl;
        private String resourceId;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}
