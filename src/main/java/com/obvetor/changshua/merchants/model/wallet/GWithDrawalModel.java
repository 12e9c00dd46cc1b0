package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;
import java.util.List;

/** data of the withdrawal history page: {"total", "rows": [{"orderNo", "status" (1 done, 2 pending, else returned), "bankInfo", "amount", "withdrawalFee", "createTime"}]}. */
public class GWithDrawalModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private String orderNo;
        private int status;
        private String bankInfo;
        private double amount;
        private double withdrawalFee;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(String bankInfo) {
            this.bankInfo = bankInfo;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getWithdrawalFee() {
            return withdrawalFee;
        }

        public void setWithdrawalFee(double withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
