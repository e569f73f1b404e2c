/*
 * Write-only content and serviceType strings, each set on its own and null until then.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ServicePackageData implements Serializable {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
    private String serviceType;

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
