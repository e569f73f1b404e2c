/*
 * Request for saving a sign application, filled entirely through setters. It carries identity
 * fields (grdaid, empi, zjlxdm, zjhm, xm, jtdaid), organisation and team codes and names, qyrq,
 * the period xyksrq to xyjsrq, qyfsdm, qyztdm, qylxdm, the total zjg, and two lists: QyfwbDTO
 * packages and QyfwxDTO items. UserRegisteBean.DaGrJbxxDTO has getters for the same six identity
 * fields, so they can be copied straight across. Each package and item also carries its own xyksrq
 * and xyjsrq.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaveSignsApplyParams implements Serializable {
    private String qylsh;
    /**
     * A double here, while GetSignsListBean keeps zjg as text. A total built by adding doubles can
     * pick up rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double zjg;
    private String qyfsdm;
    private String qyztdm;
    private String qylxdm;

    public void setQylsh(String qylsh) {
        this.qylsh = qylsh;
    }

    public void setZjg(double zjg) {
        this.zjg = zjg;
    }

    public void setQyfsdm(String qyfsdm) {
        this.qyfsdm = qyfsdm;
    }

    public void setQyztdm(String qyztdm) {
        this.qyztdm = qyztdm;
    }

    public void setQylxdm(String qylxdm) {
        this.qylxdm = qylxdm;
    }

    /**
     * One service item. Only fwbid and fwxid can be read back, and fwbid is also a field of
     * QyfwbDTO, so items and packages can be matched on it.
     */
    public static class QyfwxDTO implements Serializable {
        private String fwbid;
        private String fwxid;
        private String fwxbm;
        private String fwxmc;
        /**
         * A double, so text prices such as FwxListDTO.fwxjg must be parsed before calling
         * setFwxjg.
         */
        private double fwxjg;
        private String fwxjgbm;
        private String fwxjldwbm;
        private String fwxlyqdbm;
        private String fwxflmcdm;
        /**
         * fwxlx, dgfs and fwcs are ints and are held as 0 when never set.
         */
        private int fwxlx;
        private String fwxyljgbm;
        private int dgfs;
        private String qyfwfs;
        private String xyksrq;
        private String xyjsrq;
        private String fwpcdm;
        private int fwcs;

        public String getFwbid() {
            return fwbid;
        }

        public void setFwbid(String fwbid) {
            this.fwbid = fwbid;
        }

        public String getFwxid() {
            return fwxid;
        }

        public void setFwxid(String fwxid) {
            this.fwxid = fwxid;
        }

        public void setFwxbm(String fwxbm) {
            this.fwxbm = fwxbm;
        }

        public void setFwxmc(String fwxmc) {
            this.fwxmc = fwxmc;
        }

        public void setFwxjg(double fwxjg) {
            this.fwxjg = fwxjg;
        }

        public void setFwxjgbm(String fwxjgbm) {
            this.fwxjgbm = fwxjgbm;
        }

        public void setFwxjldwbm(String fwxjldwbm) {
            this.fwxjldwbm = fwxjldwbm;
        }

        public void setFwxlyqdbm(String fwxlyqdbm) {
            this.fwxlyqdbm = fwxlyqdbm;
        }

        public void setFwxflmcdm(String fwxflmcdm) {
            this.fwxflmcdm = fwxflmcdm;
        }

        public void setFwxlx(int fwxlx) {
            this.fwxlx = fwxlx;
        }

        public void setFwxyljgbm(String fwxyljgbm) {
            this.fwxyljgbm = fwxyljgbm;
        }

        public void setDgfs(int dgfs) {
            this.dgfs = dgfs;
        }

        public void setQyfwfs(String qyfwfs) {
            this.qyfwfs = qyfwfs;
        }

        public void setXyksrq(String xyksrq) {
            this.xyksrq = xyksrq;
        }

        public void setXyjsrq(String xyjsrq) {
            this.xyjsrq = xyjsrq;
        }

        public void setFwpcdm(String fwpcdm) {
            this.fwpcdm = fwpcdm;
        }

        public void setFwcs(int fwcs) {
            this.fwcs = fwcs;
        }
    }

    /**
     * One package entry. fwbid, xyksrq and xyjsrq have getters, so a caller can read a package's
     * id and period back, for example to copy those dates onto its items.
     */
    public static class QyfwbDTO implements Serializable {
        private String fwbbm;
        private String fwbmc;
        private int fwblx;
        private double fwbjg;
        private String fwbjgbm;
        /**
         * An int like GetSignsListBean.FwbDto.fwbjgfs, held as 0 when never set.
         */
        private int fwbjgfs;
        private String fwbfid;
        private String fwbid;
        private String xyksrq;
        private String xyjsrq;

        public String getFwbid() {
            return fwbid;
        }

        public void setFwbid(String fwbid) {
            this.fwbid = fwbid;
        }

        public void setFwbbm(String fwbbm) {
            this.fwbbm = fwbbm;
        }

        public void setFwbmc(String fwbmc) {
            this.fwbmc = fwbmc;
        }

        public void setFwblx(int fwblx) {
            this.fwblx = fwblx;
        }

        public void setFwbjg(double fwbjg) {
            this.fwbjg = fwbjg;
        }

        public void setFwbjgbm(String fwbjgbm) {
            this.fwbjgbm = fwbjgbm;
        }

        public void setFwbjgfs(int fwbjgfs) {
            this.fwbjgfs = fwbjgfs;
        }

        public void setFwbfid(String fwbfid) {
            this.fwbfid = fwbfid;
        }

        public String getXyksrq() {
            return xyksrq;
        }

        public void setXyksrq(String xyksrq) {
            this.xyksrq = xyksrq;
        }

        public String getXyjsrq() {
            return xyjsrq;
        }

        public void setXyjsrq(String xyjsrq) {
            this.xyjsrq = xyjsrq;
        }
    }
    /**
     * The request-level period is set independently of the per-entry dates, and nothing here
     * checks that the start comes before the end.
     */
    private String xyksrq;
    private String xyjsrq;
    private String grdaid;
    private String empi;
    private String zjlxdm;
    private String zjhm;
    private String xm;
    private String jtdaid;
    private String qyjgdm;
    private String qyjgmc;
    private String qytddm;
    private String qytdmc;
    private String qyrq;
    /**
     * Both list setters take ArrayList rather than List, so a caller holding another List type
     * must copy it into an ArrayList first.
     */
    private ArrayList<QyfwxDTO> qyfwx;
    private ArrayList<QyfwbDTO> qyfwb;

    public void setGrdaid(String grdaid) {
        this.grdaid = grdaid;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public void setZjlxdm(String zjlxdm) {
        this.zjlxdm = zjlxdm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setJtdaid(String jtdaid) {
        this.jtdaid = jtdaid;
    }

    public void setQyjgdm(String qyjgdm) {
        this.qyjgdm = qyjgdm;
    }

    public void setQyjgmc(String qyjgmc) {
        this.qyjgmc = qyjgmc;
    }

    public void setQytddm(String qytddm) {
        this.qytddm = qytddm;
    }

    public void setQytdmc(String qytdmc) {
        this.qytdmc = qytdmc;
    }

    public void setQyrq(String qyrq) {
        this.qyrq = qyrq;
    }

    /**
     * Stores the caller's list reference, so items added afterwards still change what this request
     * holds.
     */
    public void setQyfwx(ArrayList<QyfwxDTO> qyfwx) {
        this.qyfwx = qyfwx;
    }

    public void setQyfwb(ArrayList<QyfwbDTO> qyfwb) {
        this.qyfwb = qyfwb;
    }

    public void setXyksrq(String xyksrq) {
        this.xyksrq = xyksrq;
    }

    public void setXyjsrq(String xyjsrq) {
        this.xyjsrq = xyjsrq;
    }
}
