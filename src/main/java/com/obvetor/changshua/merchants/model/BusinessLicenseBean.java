/*
 * Holds an int code, a message and a nested data object. The data object carries an image URL and
 * two identifier strings, plus a further nested BusinessLicenseDTO of recognized text fields. Each
 * level is a plain mutable holder with one getter and setter per field and no validation, defaults
 * or logic. Callers read it by walking getData() and then getBusinessLicense(). Every field of the
 * innermost object is a String, so dates, amounts and codes arrive as text and any parsing happens
 * in the caller.
 */
package com.obvetor.changshua.merchants.model;

public class BusinessLicenseBean {

    /**
     * A primitive int, so it reads 0 when never set, and that default cannot be told apart from a
     * real 0.
     */
    private int code;
    /**
     * Stays null until set, so getData() may return null and callers must check it before
     * descending.
     */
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
     * A static nested class, so instances can be created without an outer BusinessLicenseBean and
     * hold no reference to one.
     */
    public static class DataDTO {

        private BusinessLicenseDTO businessLicense;
        private String imgUrl;
        /**
         * This field is separate from the outTradeNo inside BusinessLicenseDTO, and setting one
         * does not change the other, so callers must pick the level they mean.
         */
        private String outTradeNo;
        private String resourceId;

        public BusinessLicenseDTO getBusinessLicense() {
            return businessLicense;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setBusinessLicense(BusinessLicenseDTO businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * The innermost holder. No annotations are present, so a reflective mapper keys these
         * fields by their Java names, and renaming a field changes the key it binds to. Any field
         * may be null when unset.
         */
        public static class BusinessLicenseDTO {

            private String address;
            private String business;
            private String capital;
            /**
             * A String here, unlike the int code on the outer bean; the two are unrelated fields
             * that only share a name.
             */
            private String code;
            private String composingForm;
            /**
             * Kept as text rather than a boolean, so any test on it has to compare the string
             * value.
             */
            private String isDuplication;
            private String msg;
            private String name;
            private String outTradeNo;
            /**
             * period, setDate and registrationDate are unparsed strings, and these setters enforce
             * no format.
             */
            private String period;
            private String person;
            /**
             * The warning code and message travel as two independent strings, and neither accessor
             * checks that the other is set.
             */
            private String recognizeWarnCode;
            private String recognizeWarnMsg;
            private String regNum;
            private String registrationDate;
            private String requestId;
            private String setDate;
            private String type;

            public String getAddress() {
                return address;
            }

            public String getBusiness() {
                return business;
            }

            public String getCapital() {
                return capital;
            }

            public String getCode() {
                return code;
            }

            public String getComposingForm() {
                return composingForm;
            }

            public String getIsDuplication() {
                return isDuplication;
            }

            public String getMsg() {
                return msg;
            }

            public String getName() {
                return name;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public String getPeriod() {
                return period;
            }

            public String getPerson() {
                return person;
            }

            public String getRecognizeWarnCode() {
                return recognizeWarnCode;
            }

            public String getRecognizeWarnMsg() {
                return recognizeWarnMsg;
            }

            public String getRegNum() {
                return regNum;
            }

            public String getRegistrationDate() {
                return registrationDate;
            }

            public String getRequestId() {
                return requestId;
            }

            public String getSetDate() {
                return setDate;
            }

            public String getType() {
                return type;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public void setCapital(String capital) {
                this.capital = capital;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setComposingForm(String composingForm) {
                this.composingForm = composingForm;
            }

            public void setIsDuplication(String isDuplication) {
                this.isDuplication = isDuplication;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public void setPerson(String person) {
                this.person = person;
            }

            public void setRecognizeWarnCode(String recognizeWarnCode) {
                this.recognizeWarnCode = recognizeWarnCode;
            }

            public void setRecognizeWarnMsg(String recognizeWarnMsg) {
                this.recognizeWarnMsg = recognizeWarnMsg;
            }

            public void setRegNum(String regNum) {
                this.regNum = regNum;
            }

            public void setRegistrationDate(String registrationDate) {
                this.registrationDate = registrationDate;
            }

            public void setRequestId(String requestId) {
                this.requestId = requestId;
            }

            public void setSetDate(String setDate) {
                this.setDate = setDate;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
