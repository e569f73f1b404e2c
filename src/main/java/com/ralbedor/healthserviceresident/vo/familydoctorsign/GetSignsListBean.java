/*
 * Read-only sign record for listing. It holds identity and contact fields, organisation and team
 * values, the total zjg, status ztbm and ztmc, jjyy, xybz, and three groups of service entries.
 * jcFwb and gxhFwb are flat FwbDto lists, while ddsFwx is a list of categories, each holding
 * FwxListDTO items. Only fwbList is writable, so a caller can attach a display list of
 * FwbxxCustomBean built from those groups without altering what was received. All nested prices
 * are text and must be parsed before summing.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

public class GetSignsListBean implements Serializable {

    /**
     * One package entry. fwbjgfs is an int that reads 0 when absent, while the price fwbjg is
     * text.
     */
    public static class FwbDto implements Serializable {
        private String fwbid;
        private String fwbbm;
        private String fwbmc;
        private String fwbjg;
        private String fwbjgbm;
        private int fwbjgfs;

        public String getFwbid() {
            return fwbid;
        }

        public String getFwbbm() {
            return fwbbm;
        }

        public String getFwbmc() {
            return fwbmc;
        }

        public String getFwbjg() {
            return fwbjg;
        }

        public String getFwbjgbm() {
            return fwbjgbm;
        }

        public int getFwbjgfs() {
            return fwbjgfs;
        }
    }

    private String lsh;
    private String grdaid;
    private String xm;
    private String sjhm;
    private String jzdxxdz;
    private String qyjgdm;
    private String qytddm;
    private String qytdmc;
    /**
     * The total is text here, but SaveSignsApplyParams holds zjg as a double, so copying it across
     * needs a parse.
     */
    private String zjg;
    private String ztbm;
    private String ztmc;
    private String jjyy;
    private String xybz;
    private List<FwbDto> jcFwb;
    private List<FwbDto> gxhFwb;
    /**
     * Two levels deep: flattening visits each DdsFwxDTO category, then every FwxListDTO in its
     * fwxList, and either level may be null.
     */
    private List<DdsFwxDTO> ddsFwx;
    /** 由 jcFwb、gxhFwb、ddsFwx 整理出的服务包条目，供列表显示 */
    private java.util.ArrayList<FwbxxCustomBean> fwbList;

    public String getLsh() {
        return lsh;
    }

    public String getGrdaid() {
        return grdaid;
    }

    public String getXm() {
        return xm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getJzdxxdz() {
        return jzdxxdz;
    }

    public String getQyjgdm() {
        return qyjgdm;
    }

    public String getQytddm() {
        return qytddm;
    }

    public String getQytdmc() {
        return qytdmc;
    }

    public String getZjg() {
        return zjg;
    }

    public String getZtbm() {
        return ztbm;
    }

    public String getZtmc() {
        return ztmc;
    }

    public String getJjyy() {
        return jjyy;
    }

    public String getXybz() {
        return xybz;
    }

    public List<FwbDto> getJcFwb() {
        return jcFwb;
    }

    public List<FwbDto> getGxhFwb() {
        return gxhFwb;
    }

    public List<DdsFwxDTO> getDdsFwx() {
        return ddsFwx;
    }

    public java.util.ArrayList<FwbxxCustomBean> getFwbList() {
        return fwbList;
    }

    /**
     * Stores the given reference, so later changes to that list show through getFwbList.
     */
    public void setFwbList(java.util.ArrayList<FwbxxCustomBean> fwbList) {
        this.fwbList = fwbList;
    }

    /** 点单式服务：一个分类及其服务项 */
    public static class DdsFwxDTO implements Serializable {
        private String fwxflmc;
        private List<FwxListDTO> fwxList;

        public String getFwxflmc() {
            return fwxflmc;
        }

        public List<FwxListDTO> getFwxList() {
            return fwxList;
        }
    }

    /** 点单式服务项 */
    public static class FwxListDTO implements Serializable {
        private String fwbid;
        private String fwxbm;
        private String fwxmc;
        private String fwxjg;
        private String fwxjgbm;
        /**
         * An int, so it reads 0 when absent. The price fwxjg alongside it is text.
         */
        private int fwcs;

        public String getFwbid() {
            return fwbid;
        }

        public String getFwxbm() {
            return fwxbm;
        }

        public String getFwxmc() {
            return fwxmc;
        }

        public String getFwxjg() {
            return fwxjg;
        }

        public String getFwxjgbm() {
            return fwxjgbm;
        }

        public int getFwcs() {
            return fwcs;
        }
    }
}
