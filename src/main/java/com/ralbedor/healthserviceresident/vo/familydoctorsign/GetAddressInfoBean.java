/*
 * Read-only address entry pairing the text dzmc with dzbm, both filled from outside.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class GetAddressInfoBean implements Serializable {
    private String dzmc;
    private String dzbm;

    public String getDzmc() {
        return dzmc;
    }

    public String getDzbm() {
        return dzbm;
    }
}
