package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

public class GetSignsListBean implements Serializable {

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
}
