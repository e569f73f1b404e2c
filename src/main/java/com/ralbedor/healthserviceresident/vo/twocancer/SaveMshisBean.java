/*
 * Read-only result carrying only a sysId string, null unless written reflectively.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class SaveMshisBean implements Serializable {
    private String sysId;

    public String getSysId() {
        return sysId;
    }
}
