/*
 * Selectable option with a code, a name and a pcsl count. Only check is writable, so a caller
 * toggles selection while the other fields stay as received.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class FwpcBean implements Serializable {
    /**
     * False for every new instance until setCheck is called.
     */
    private boolean check;
    private int pcsl;
    private String code;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPcsl() {
        return pcsl;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
