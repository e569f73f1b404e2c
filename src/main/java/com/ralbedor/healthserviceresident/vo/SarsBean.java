/*
 * Read-only url plus a list of DoctorsBean entries; the list is null when absent.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class SarsBean implements Serializable {
    private String url;
    private List<DoctorsBean> list;

    public String getUrl() {
        return url;
    }

    public List<DoctorsBean> getList() {
        return list;
    }
}
