/*
 * Wraps one response as an int code, a String message and a nested DataDTO payload holding a set
 * of device fields. getData() returns null until setData runs, so reading payload fields needs a
 * null check first.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class SubmitSnBean implements Serializable {

    /**
     * code is a primitive int, so an unset code reads as 0.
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
     * Static nested, so a DataDTO can be created on its own with new SubmitSnBean.DataDTO()
     * without an outer instance, and it holds no reference to one.
     */
    public static class DataDTO {

        private String boundTime;
        private String iccId;
        private String machineType;
        private String machineUrl;
        private String posNo;
        private String productType;
        private String snCode;
        private String tuSn;
        private String vendor;
        /**
         * willingType is the only numeric field in the payload and defaults to 0; the other nine
         * values are Strings that stay null until set.
         */
        private int willingType;

        public String getBoundTime() {
            return boundTime;
        }

        public String getIccId() {
            return iccId;
        }

        public String getMachineType() {
            return machineType;
        }

        public String getMachineUrl() {
            return machineUrl;
        }

        public String getPosNo() {
            return posNo;
        }

        public String getProductType() {
            return productType;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getTuSn() {
            return tuSn;
        }

        public String getVendor() {
            return vendor;
        }

        public int getWillingType() {
            return willingType;
        }

        public void setBoundTime(String boundTime) {
            this.boundTime = boundTime;
        }

        public void setIccId(String iccId) {
            this.iccId = iccId;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public void setMachineUrl(String machineUrl) {
            this.machineUrl = machineUrl;
        }

        public void setPosNo(String posNo) {
            this.posNo = posNo;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public void setTuSn(String tuSn) {
            this.tuSn = tuSn;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public void setWillingType(int willingType) {
            this.willingType = willingType;
        }
    }
}
