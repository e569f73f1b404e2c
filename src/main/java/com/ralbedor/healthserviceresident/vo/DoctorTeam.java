package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 签约的医生团队：服务组和组内医生
 */
public class DoctorTeam implements Serializable {
    private ServiceGroupBean serviceGroup;
    private List<DoctorsBean> doctors;

    public ServiceGroupBean getServiceGroup() {
        return serviceGroup;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }
}
