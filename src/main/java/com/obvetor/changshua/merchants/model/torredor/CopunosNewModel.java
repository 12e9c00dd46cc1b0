/*
 * Serializable record of one card or voucher entry, holding amounts, status and type codes, times
 * kept as strings, and remarks. It also carries a nested list of item entries built from a subset
 * of the same fields. Two extra fields, nodata and viewType, sit beside the data fields, and item
 * repeats them as noData and viewType, so one type carries both data values and a no-data flag
 * with a view type number. Every member is a plain getter or setter with no checks, conversion or
 * derived values.
 */
package com.obvetor.changshua.merchants.model.torredor;

import java.io.Serializable;
import java.util.List;

public class CopunosNewModel implements Serializable {
    /**
     * amount, originalAmount and deductionThreshold are doubles, so adding values can pick up
     * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004. Round before displaying
     * or comparing them.
     */
    private double amount;
    private int applyType;
    private String cardId;
    private String cardName;
    private int cardStatus;
    private int cardType;
    private String cardVoucherNo;
    private String createTime;
    /**
     * deductionSort is stored only; nothing in this class orders anything by it.
     */
    private int deductionSort;
    private double deductionThreshold;
    private String expireTime;
    private String id;
    /**
     * items is null until setItems runs. The setter stores the same list reference it is given, so
     * later changes to that list show through getItems.
     */
    private List<item> items;
    private double originalAmount;
    private String remarks;
    private int sourceType;
    private int status;
    /**
     * total is an int kept apart from items, and nothing keeps it equal to items.size().
     */
    private int total;
    private int typeOfDeduction;
    /**
     * nodata defaults to false, and its accessors isNodata and setNodata give the bean property
     * name nodata. item uses noData instead, so name-based mapping treats these as two different
     * keys.
     */
    private boolean nodata;
    /**
     * viewType defaults to 0, so a model built without calling setViewType reports view type 0.
     */
    private int viewType;

    public boolean isNodata() {
        return nodata;
    }

    public void setNodata(boolean nodata) {
        this.nodata = nodata;
    }

    public List<item> getItems() {
        return items;
    }

    public void setItems(List<item> items) {
        this.items = items;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public double getAmount() {
        return amount;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardVoucherNo() {
        return cardVoucherNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeductionSort() {
        return deductionSort;
    }

    public double getDeductionThreshold() {
        return deductionThreshold;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public int getTypeOfDeduction() {
        return typeOfDeduction;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardVoucherNo(String cardVoucherNo) {
        this.cardVoucherNo = cardVoucherNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeductionSort(int deductionSort) {
        this.deductionSort = deductionSort;
    }

    public void setDeductionThreshold(double deductionThreshold) {
        this.deductionThreshold = deductionThreshold;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTypeOfDeduction(int typeOfDeduction) {
        this.typeOfDeduction = typeOfDeduction;
    }

    /**
     * item implements Serializable, which Java serialization needs for the elements of the outer
     * items list. It has no applyType, cardId, cardName, status, deductionThreshold or
     * typeOfDeduction, so those values exist only on the outer model.
     */
    public static class item implements Serializable {
        private double amount;
        private int cardStatus;
        private int cardType;
        private String cardVoucherNo;
        private String createTime;
        private int deductionSort;
        private String expireTime;
        private String id;
        private double originalAmount;
        private String remarks;
        private int sourceType;
        /**
         * Each item carries its own total, independent of the outer model's total.
         */
        private int total;
        /**
         * noData defaults to false, and its accessors isNoData and setNoData give the bean
         * property name noData.
         */
        private boolean noData;
        private int viewType;

        public double getAmount() {
            return amount;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardVoucherNo() {
            return cardVoucherNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeductionSort() {
            return deductionSort;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public double getOriginalAmount() {
            return originalAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getTotal() {
            return total;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCardVoucherNo(String cardVoucherNo) {
            this.cardVoucherNo = cardVoucherNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeductionSort(int deductionSort) {
            this.deductionSort = deductionSort;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOriginalAmount(double originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isNoData() {
            return noData;
        }

        public void setNoData(boolean noData) {
            this.noData = noData;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}
