/*
 * Holds a boxed Integer code, a message and a data object. The data object combines personal text
 * fields (name, sex, birthday, nation, address, issuer, issue and lose dates, num) with bank-card
 * fields, an image URL and a resource id. DataDTO is a static nested class of nullable fields with
 * paired getters and setters and no checks. Which fields are filled depends entirely on what is
 * set or deserialized.
 */
package com.obvetor.changshua.merchants.model;

public class GUploadModel {

    /**
     * Integer rather than int, unlike BusinessLicenseBean.code, so an absent code is null, and
     * comparing it with an int literal unboxes it and throws on null.
     */
    private Integer code;
    /**
     * Null until set, so getData() must be checked before reading nested fields.
     */
    private DataDTO data;
    private String message;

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

    public static class DataDTO {

        private String address;
        private String bankCardNumber;
        /**
         * The only non-String field in DataDTO; as a boxed Integer it is null when unset.
         */
        private Integer bankCardType;
        private String bankName;
        private String birthday;
        private String imgUrl;
        /**
         * issueDate and loseDate are unparsed strings, and nothing here checks their format or
         * that one precedes the other.
         */
        private String issueDate;
        private String issuer;
        private String loseDate;
        private String name;
        private String nation;
        /**
         * num is held as text, so any leading zeros in it are kept.
         */
        private String num;
        private String resourceId;
        private String sex;

        public String getAddress() {
            return address;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public Integer getBankCardType() {
            return bankCardType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getLoseDate() {
            return loseDate;
        }

        public String getName() {
            return name;
        }

        public String getNation() {
            return nation;
        }

        public String getNum() {
            return num;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getSex() {
            return sex;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankCardType(Integer bankCardType) {
            this.bankCardType = bankCardType;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }

        public void setLoseDate(String loseDate) {
            this.loseDate = loseDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
