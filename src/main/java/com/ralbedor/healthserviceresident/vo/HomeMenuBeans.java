/*
 * Home menu response: an update flag, a version string and a list of EntryDTO menu entries, each
 * with name, icon, auth, code, access and param strings.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class HomeMenuBeans implements Serializable {
    /**
     * False on a fresh instance; true only when the incoming data sets it.
     */
    private boolean update;
    private String version;
    private List<EntryDTO> entry;

    public boolean isUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public List<EntryDTO> getEntry() {
        return entry;
    }

    public static class EntryDTO implements Serializable {
        private String name;
        private String icon;
        private String auth;
        private String code;
        private String access;
        /**
         * Held as a plain string; this class does not turn it into a ParamDTO.
         */
        private String param;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getAuth() {
            return auth;
        }

        public String getCode() {
            return code;
        }

        public String getAccess() {
            return access;
        }

        public String getParam() {
            return param;
        }
    }

    /**
     * Read-only userName and path pair, null unless filled from outside.
     */
    public static class ParamDTO implements Serializable {
        private String userName;
        private String path;

        public String getUserName() {
            return userName;
        }

        public String getPath() {
            return path;
        }
    }
}
