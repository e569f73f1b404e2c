/*
 * Models a nested structure as three top-level lists: two of FwbDTO nodes and one of DdsFwxDTO
 * groups. FwbDTO nodes nest recursively through childfwb and also carry FwxDTO entries in
 * childfwx, while each DdsFwxDTO groups FwxDTO entries under one String, so the same FwxDTO type
 * is reached by two paths. All classes are mutable Serializable beans with pass-through accessors;
 * only getGxhFwb and FwbDTO.getChildfwb replace null with an empty list, and every other list
 * getter can return null.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
  * 核心接口->家庭医生服务包详细信息返回对象
  * */
public class GetFwbxxBean implements Serializable {
    /**
     * Stored as given and may be null; read it through getGxhFwb, which never returns null.
     */
    private List<FwbDTO> gxhFwb;
    /**
     * Its getter has no null guard, so callers iterating this list must handle null themselves.
     */
    private List<FwbDTO> jcFwb;
    /**
     * Each element groups FwxDTO entries under one String; like jcFwb, its getter may return null.
     */
    private List<DdsFwxDTO> ddsFwx;

    public List<FwbDTO> getJcFwb() {
        return jcFwb;
    }

    public void setJcFwb(List<FwbDTO> jcFwb) {
        this.jcFwb = jcFwb;
    }

    public List<FwbDTO> getGxhFwb() {
        // When unset, a fresh empty ArrayList is built on each call and never stored, so adding to
        // it changes nothing in this bean; call setGxhFwb to keep a list. When set, the stored
        // list itself is returned and edits to it show up here.
        if (gxhFwb == null){
            return new ArrayList<>();
        }
        return gxhFwb;
    }

    public void setGxhFwb(List<FwbDTO> gxhFwb) {
        this.gxhFwb = gxhFwb;
    }

    public List<DdsFwxDTO> getDdsFwx() {
        return ddsFwx;
    }

    public void setDdsFwx(List<DdsFwxDTO> ddsFwx) {
        this.ddsFwx = ddsFwx;
    }

    /**
     * One tree node: childfwb holds nested nodes of the same type to any depth and childfwx holds
     * FwxDTO entries. Recursion over childfwb stops at nodes whose list is null or empty, and the
     * getter reports both cases as an empty list.
     */
    public static class FwbDTO implements Serializable {
        private int xh;
        private int jgfs;
        private String id;
        /**
         * Kept as a String, not a number, so no parsing or rounding happens here; any arithmetic
         * on it requires the caller to parse it first.
         */
        private String jg;
        private int zt;
        private int dj;
        private int lx;
        private int qyxzlx;
        private int fwxnum;
        /**
         * Each FwbDTO and FwxDTO carries its own selectItemNum; nothing here sums the children
         * into the parent, so a parent's value does not follow changes to its children.
         */
        private int selectItemNum;
        private String mc;
        private String ms;
        private String bm;
        private String fid;
        private String qhdm;
        private String sjqhdm;
        private String qhdj;
        private String xbdj;
        private String jgbm;
        private String xzrqbz;
        private String xq;

        /**
         * Unlike childfwb, its getter returns null when unset, so code walking the tree must check
         * this list before iterating.
         */
        private List<FwxDTO> childfwx;

        /**
         * Elements are FwbDTO again, so a walk over the tree must recurse; nothing here stops a
         * node from being placed beneath itself, which would make such a walk endless.
         */
        private List<FwbDTO> childfwb;
        
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public int getQyxzlx() {
            return qyxzlx;
        }

        public void setQyxzlx(int qyxzlx) {
            this.qyxzlx = qyxzlx;
        }

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }

        public String getBm() {
            return bm;
        }

        public void setBm(String bm) {
            this.bm = bm;
        }

        public int getFwxnum() {
            return fwxnum;
        }

        public void setFwxnum(int fwxnum) {
            this.fwxnum = fwxnum;
        }

        public int getLx() {
            return lx;
        }

        public void setLx(int lx) {
            this.lx = lx;
        }

        public int getXh() {
            return xh;
        }

        public void setXh(int xh) {
            this.xh = xh;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public int getZt() {
            return zt;
        }

        public void setZt(int zt) {
            this.zt = zt;
        }

        public int getJgfs() {
            return jgfs;
        }

        public void setJgfs(int jgfs) {
            this.jgfs = jgfs;
        }

        public String getJgbm() {
            return jgbm;
        }

        public void setJgbm(String jgbm) {
            this.jgbm = jgbm;
        }

        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getMs() {
            return ms;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public String getQhdj() {
            return qhdj;
        }

        public void setQhdj(String qhdj) {
            this.qhdj = qhdj;
        }

        public String getQhdm() {
            return qhdm;
        }

        public void setQhdm(String qhdm) {
            this.qhdm = qhdm;
        }

        public String getSjqhdm() {
            return sjqhdm;
        }

        public void setSjqhdm(String sjqhdm) {
            this.sjqhdm = sjqhdm;
        }

        public String getXbdj() {
            return xbdj;
        }

        public void setXbdj(String xbdj) {
            this.xbdj = xbdj;
        }

        public String getXzrqbz() {
            return xzrqbz;
        }

        public void setXzrqbz(String xzrqbz) {
            this.xzrqbz = xzrqbz;
        }

        public List<FwxDTO> getChildfwx() {
            return childfwx;
        }

        public void setChildfwx(List<FwxDTO> childfwx) {
            this.childfwx = childfwx;
        }

        public List<FwbDTO> getChildfwb() {
            // Same read-only fallback as getGxhFwb: while the field is null, each call returns a
            // new empty list, so items added to it are lost; assign through setChildfwb instead.
            if (childfwb == null){
                return new ArrayList<>();
            }
            return childfwb;
        }

        public void setChildfwb(List<FwbDTO> childfwb) {
            this.childfwb = childfwb;
        }

        public int getSelectItemNum() {
            return selectItemNum;
        }

        public void setSelectItemNum(int selectItemNum) {
            this.selectItemNum = selectItemNum;
        }

        public String getXq() {
            return xq;
        }

        public void setXq(String xq) {
            this.xq = xq;
        }
    }

    /**
     * Groups FwxDTO entries under one String value held in fwxflmc; the same FwxDTO type also
     * hangs off FwbDTO.childfwx.
     */
    public static class DdsFwxDTO implements Serializable {
        private String fwxflmc;
        private List<FwxDTO> fwxList;

        public String getFwxflmc() {
            return fwxflmc;
        }

        public void setFwxflmc(String fwxflmc) {
            this.fwxflmc = fwxflmc;
        }

        public List<FwxDTO> getFwxList() {
            // Returns the stored list or null; there is no empty-list fallback here.
            return fwxList;
        }

        public void setFwxList(List<FwxDTO> fwxList) {
            this.fwxList = fwxList;
        }
    }

    /**
     * A mutable entry reachable from both FwbDTO.childfwx and DdsFwxDTO.fwxList. Getters and lists
     * hold references, so one instance placed in both lists is shared, and a setter call through
     * either path changes what the other path sees.
     */
    public static class FwxDTO implements Serializable {
        private int dgfs;
        private String id;
        private String bm;
        private String mc;
        private String jg;
        private String jgbm;
        private String jldwbm;
        private String lyqdbm;
        private String fwxx;
        private String fwsx;
        private int zt;
        private String flmcmc;
        private String flmcdm;
        private int lx;
        private String yljgbm;
        private int xh;
        private String pcdm;
        /**
         * Numeric here, while sibling values such as jg are Strings; 0 is both the default and a
         * value a setter may store.
         */
        private int fwsl;
        private String fwpcdm;
        private int dylyxm;
        private String lyxmdm;
        private String ms;
        private String qhdj;
        private String qhdm;
        private String sjqhdm;
        private String xbdj;
        private int qyxzlx;
        private String xzrqbz;
        private int selectItemNum;
        /**
         * The initializer runs on construction. Because -1 marks an unset position, 0 remains a
         * valid position, so test against -1 rather than 0 to see whether one was recorded.
         */
        private int gdslPosition = -1; //记录服务项为固定数量时的选中位置,其他非下拉框形式默认-1
        private String xq;



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBm() {
            return bm;
        }

        public void setBm(String bm) {
            this.bm = bm;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getJgbm() {
            return jgbm;
        }

        public void setJgbm(String jgbm) {
            this.jgbm = jgbm;
        }

        public String getJldwbm() {
            return jldwbm;
        }

        public void setJldwbm(String jldwbm) {
            this.jldwbm = jldwbm;
        }

        public String getLyqdbm() {
            return lyqdbm;
        }

        public void setLyqdbm(String lyqdbm) {
            this.lyqdbm = lyqdbm;
        }

        public int getZt() {
            return zt;
        }

        public void setZt(int zt) {
            this.zt = zt;
        }

        public String getFlmcmc() {
            return flmcmc;
        }

        public void setFlmcmc(String flmcmc) {
            this.flmcmc = flmcmc;
        }

        public String getFlmcdm() {
            return flmcdm;
        }

        public void setFlmcdm(String flmcdm) {
            this.flmcdm = flmcdm;
        }

        public int getLx() {
            return lx;
        }

        public void setLx(int lx) {
            this.lx = lx;
        }

        public String getYljgbm() {
            return yljgbm;
        }

        public void setYljgbm(String yljgbm) {
            this.yljgbm = yljgbm;
        }

        public int getXh() {
            return xh;
        }

        public void setXh(int xh) {
            this.xh = xh;
        }

        public String getPcdm() {
            return pcdm;
        }

        public void setPcdm(String pcdm) {
            this.pcdm = pcdm;
        }

        public int getDgfs() {
            return dgfs;
        }

        public void setDgfs(int dgfs) {
            this.dgfs = dgfs;
        }

        public int getFwsl() {
            return fwsl;
        }

        public void setFwsl(int fwsl) {
            this.fwsl = fwsl;
        }

        public String getFwsx() {
            return fwsx;
        }

        public void setFwsx(String fwsx) {
            this.fwsx = fwsx;
        }

        public String getFwxx() {
            return fwxx;
        }

        public void setFwxx(String fwxx) {
            this.fwxx = fwxx;
        }

        public int getDylyxm() {
            return dylyxm;
        }

        public void setDylyxm(int dylyxm) {
            this.dylyxm = dylyxm;
        }

        public String getLyxmdm() {
            return lyxmdm;
        }

        public void setLyxmdm(String lyxmdm) {
            this.lyxmdm = lyxmdm;
        }

        public String getMs() {
            return ms;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public String getQhdj() {
            return qhdj;
        }

        public void setQhdj(String qhdj) {
            this.qhdj = qhdj;
        }

        public String getQhdm() {
            return qhdm;
        }

        public void setQhdm(String qhdm) {
            this.qhdm = qhdm;
        }

        public String getSjqhdm() {
            return sjqhdm;
        }

        public void setSjqhdm(String sjqhdm) {
            this.sjqhdm = sjqhdm;
        }

        public String getXbdj() {
            return xbdj;
        }

        public void setXbdj(String xbdj) {
            this.xbdj = xbdj;
        }

        public int getQyxzlx() {
            return qyxzlx;
        }

        public void setQyxzlx(int qyxzlx) {
            this.qyxzlx = qyxzlx;
        }

        public String getXzrqbz() {
            return xzrqbz;
        }

        public void setXzrqbz(String xzrqbz) {
            this.xzrqbz = xzrqbz;
        }

        public int getSelectItemNum() {
            return selectItemNum;
        }

        public void setSelectItemNum(int selectItemNum) {
            this.selectItemNum = selectItemNum;
        }

        public String getFwpcdm() {
            return fwpcdm;
        }

        public void setFwpcdm(String fwpcdm) {
            this.fwpcdm = fwpcdm;
        }

        public int getGdslPosition() {
            return gdslPosition;
        }

        public void setGdslPosition(int gdslPosition) {
            // No range check: any int is stored, including values below -1.
            this.gdslPosition = gdslPosition;
        }

        public String getXq() {
            return xq;
        }

        public void setXq(String xq) {
            this.xq = xq;
        }
    }
}
