/*
 * Models a two-level department tree: each ScheduleDepartment holds a code, a name and a list of
 * SubDepartment children. Each child carries its own SDEPT_CODE and SDEPT_NAME alongside its
 * department details, and nothing here keeps those copies in step with the parent that holds the
 * child. No field is annotated, so any binding by field name depends on these exact spellings.
 * Both classes implement Serializable, so a whole tree can pass through Java serialization as long
 * as the list given to setChildren is itself serializable.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;
import java.util.List;

/**
 * 排班科室
 */

public class ScheduleDepartment implements Serializable {

    private String SDEPT_CODE;
    private String SDEPT_NAME;
    /**
     * Null until set. The getter and setter hand over the same list reference, so changes a caller
     * makes to that list show up in this object.
     */
    private List<SubDepartment> Children;//二级部门

    public String getSDEPT_CODE() {
        return SDEPT_CODE;
    }

    public void setSDEPT_CODE(String value) {
        this.SDEPT_CODE = value;
    }

    public String getSDEPT_NAME() {
        return SDEPT_NAME;
    }

    public void setSDEPT_NAME(String value) {
        this.SDEPT_NAME = value;
    }

    public List<SubDepartment> getChildren() {
        return Children;
    }

    public void setChildren(List<SubDepartment> children) {
        Children = children;
    }

    /**
     * Declared static so a child can be created and serialized without an enclosing
     * ScheduleDepartment instance.
     */
    public static class SubDepartment implements Serializable {
        private String DEPT_CODE;
        private String DEPT_NAME;
        private String DEPT_PY;
        private String DEPT_ENAME;
        private String Icon;
        private String Type;

        /**
         * This is the child's own copy of a parent code and name. It is stored independently and
         * is not checked against the parent's fields.
         */
        private String SDEPT_CODE;
        private String SDEPT_NAME;

        /**
         * This camelCase pair is separate from DEPT_CODE and DEPT_NAME. Neither getter falls back
         * to the other pair, so callers must read whichever pair the source data actually fills.
         */
        private String deptCode; //科室编码
        private String deptName; //科室名称
        private String deptIntroduction;//科室简介
        /**
         * Defaults to 0 when never set, so a department with no reported count looks the same as
         * one with none.
         */
        private int hasSourceNum;  //医生号源

        /**
         * The start and end dates are kept as plain strings and are never parsed or compared here.
         * The sort value hotdeptsort defaults to 0.0 when absent.
         */
        private String endDate;
        private double hotdeptsort;
        private String startDate;

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public void setDEPT_CODE(String value) {
            this.DEPT_CODE = value;
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public void setDEPT_NAME(String value) {
            this.DEPT_NAME = value;
        }

        public String getDEPT_PY() {
            return DEPT_PY;
        }

        public void setDEPT_PY(String value) {
            this.DEPT_PY = value;
        }

        public String getDEPT_ENAME() {
            return DEPT_ENAME;
        }

        public void setDEPT_ENAME(String value) {
            this.DEPT_ENAME = value;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String value) {
            this.Icon = value;
        }

        public String getSDEPT_CODE() {
            return SDEPT_CODE;
        }

        public void setSDEPT_CODE(String value) {
            this.SDEPT_CODE = value;
        }

        public String getSDEPT_NAME() {
            return SDEPT_NAME;
        }

        public void setSDEPT_NAME(String value) {
            this.SDEPT_NAME = value;
        }

        public String getType() {
            return Type;
        }

        public void setType(String value) {
            this.Type = value;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public double getHotdeptsort() {
            return hotdeptsort;
        }

        public void setHotdeptsort(double hotdeptsort) {
            this.hotdeptsort = hotdeptsort;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeptIntroduction() {
            return deptIntroduction;
        }

        public void setDeptIntroduction(String deptIntroduction) {
            this.deptIntroduction = deptIntroduction;
        }

        public int getHasSourceNum() {
            return hasSourceNum;
        }

        public void setHasSourceNum(int hasSourceNum) {
            this.hasSourceNum = hasSourceNum;
        }
    }

}
