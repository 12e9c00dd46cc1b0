package com.obvetor.changshua.merchants.model.wallet;

import java.util.List;

/** data of the wallet details page: {"total", "rows": [{"changeTypeName", "changeStatus" (1 = in), "changeAmount", "changeAfterAmount", "changeTime"}]}. */
public class GWalletDetailsListModel {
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

    public static class RowsDTO {
        private String changeTypeName;
        private int changeStatus;
        private double changeAmount;
        private double changeAfterAmount;
        private String changeTime;

        public String getChangeTypeName() {
            return changeTypeName;
        }

        public void setChangeTypeName(String changeTypeName) {
            this.changeTypeName = changeTypeName;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
        }

        public double getChangeAfterAmount() {
            return changeAfterAmount;
        }

        public void setChangeAfterAmount(double changeAfterAmount) {
            this.changeAfterAmount = changeAfterAmount;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }
    }
}
