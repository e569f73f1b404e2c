/*
 * The outer class holds no fields; its nested PeriodBean stores one start and end pair as strings,
 * readable and writable through accessors.
 */
package com.ralbedor.healthserviceresident.vo.smartbracelet;

import java.io.Serializable;

/**
 * 手环的禁用（免打扰）时段
 */
public class DisablePeriodBean implements Serializable {

    public static class PeriodBean implements Serializable {
        /**
         * No format or order between startPreiod and endPreiod is enforced, and both start null.
         */
        private String startPreiod;
        private String endPreiod;

        public String getStartPreiod() {
            return startPreiod;
        }

        public void setStartPreiod(String startPreiod) {
            this.startPreiod = startPreiod;
        }

        public String getEndPreiod() {
            return endPreiod;
        }

        public void setEndPreiod(String endPreiod) {
            this.endPreiod = endPreiod;
        }
    }
}
