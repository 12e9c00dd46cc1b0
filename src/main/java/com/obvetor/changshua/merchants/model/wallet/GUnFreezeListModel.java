package com.obvetor.changshua.merchants.model.wallet;

import java.util.List;

/** data of the unfreeze history page: {"total", "rows": [{"thawAmount", "thawTime"}]}. */
public class GUnFreezeListModel {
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
        private double thawAmount;
        private String thawTime;

        public double getThawAmount() {
            return thawAmount;
        }

        public void setThawAmount(double thawAmount) {
            this.thawAmount = thawAmount;
        }

        public String getThawTime() {
            return thawTime;
        }

        public void setThawTime(String thawTime) {
            this.thawTime = thawTime;
        }
    }
}
