/*
 * Serializable page of card rows: rows holds the entries, and total holds a count kept separately.
 * Each RowsDTO carries a bank name, a card number and an int pos.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class TradingCardpageModel implements Serializable {
    private List<RowsDTO> rows;
    /**
     * total is a primitive int, so it reads 0 until set, and nothing keeps it equal to
     * rows.size().
     */
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The nested rows implement Serializable, which Java serialization needs for the elements of
     * the outer rows list.
     */
    public static class RowsDTO implements Serializable {
        private String bankName;
        private String cardNumber;
        private int pos;

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public int getPos() {
            return pos;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }
}
