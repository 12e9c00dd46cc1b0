/*
 * Pairs a name with a list of message strings; setMsg stores the caller's list reference, so edits
 * to that list show through getMsg.
 */
package com.obvetor.changshua.merchants.model.mine;

import java.util.List;

public class VersonDTO {
    private List<String> msg;
    private String versonName;

    public List<String> getMsg() {
        return msg;
    }

    public String getVersonName() {
        return versonName;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public void setVersonName(String versonName) {
        this.versonName = versonName;
    }
}
