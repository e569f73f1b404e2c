/*
 * Read-only codeName and codeValue pair of strings, each null unless written reflectively.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class GetAreaBean implements Serializable {
    private String codeName;
    private String codeValue;

    public String getCodeName() {
        return codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }
}
