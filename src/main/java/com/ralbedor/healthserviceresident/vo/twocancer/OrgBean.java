/*
 * Read-only organisation record of name, addr, tel, remark, id and orgnCode strings, each null
 * unless written reflectively.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

/**
 * OrderInfoBean nests one of these, returned by getOrgnEntity.
 */
public class OrgBean implements Serializable {
    private String name;
    private String addr;
    private String tel;
    private String remark;
    private String id;
    private String orgnCode;

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getTel() {
        return tel;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }

    public String getOrgnCode() {
        return orgnCode;
    }
}
