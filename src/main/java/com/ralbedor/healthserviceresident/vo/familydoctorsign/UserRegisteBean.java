/*
 * Read-only registration lookup result. It holds a list of QyJlxxDTO records, each with qylsh and
 * a period, and one DaGrJbxxDTO with residence codes and identity fields. The identity getters
 * match SaveSignsApplyParams setters by name, and qylsh matches SaveSignsApplyParams.setQylsh, so
 * values can be copied into that request.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

public class UserRegisteBean implements Serializable {
    /**
     * Never initialised here, so it is null when absent and must be checked before iterating.
     */
    private List<QyJlxxDTO> qyJlxx;
    private DaGrJbxxDTO daGrJbxx;

    public List<QyJlxxDTO> getQyJlxx() {
        return qyJlxx;
    }

    public DaGrJbxxDTO getDaGrJbxx() {
        return daGrJbxx;
    }

    public static class QyJlxxDTO implements Serializable {
        private String qylsh;
        private String xyksrq;
        private String xyjsrq;

        public String getQylsh() {
            return qylsh;
        }

        public String getXyksrq() {
            return xyksrq;
        }

        public String getXyjsrq() {
            return xyjsrq;
        }
    }

    /**
     * Its jzdssbm, jzddsbm and jzdxqbm have same-named setters in UserRegisteParams, which also
     * takes the jzdjdbm and jzdjwcbm levels that this class has no getters for.
     */
    public static class DaGrJbxxDTO implements Serializable {
        private String jzdssbm;
        private String jzddsbm;
        private String jzdxqbm;

        public String getJzdssbm() {
            return jzdssbm;
        }

        public String getJzddsbm() {
            return jzddsbm;
        }

        public String getJzdxqbm() {
            return jzdxqbm;
        }

        private String grdaid;
        private String empi;
        private String zjlxdm;
        private String zjhm;
        private String xm;
        private String jtdaid;

        public String getGrdaid() {
            return grdaid;
        }

        public String getEmpi() {
            return empi;
        }

        public String getZjlxdm() {
            return zjlxdm;
        }

        public String getZjhm() {
            return zjhm;
        }

        public String getXm() {
            return xm;
        }

        public String getJtdaid() {
            return jtdaid;
        }
    }
}
