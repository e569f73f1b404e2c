/*
 * Request filter carrying region, province and city codes as write-only Strings. Codes left unset
 * stay null, and nothing here checks that the three agree with each other.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

public class GetHospitalListParams implements Serializable {
    private String regionCode;

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
    private String provinceCode;
    private String cityCode;

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
