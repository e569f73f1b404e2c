/*
 * Read-only authorization description: an app name plus a list of scopes. Each scope carries only
 * a text description, and neither level has setters.
 */
package com.ralbedor.healthserviceresident.vo.web;

import java.io.Serializable;
import java.util.List;

public class Authorize implements Serializable {
    private List<ScopeListDTO> scopeList;
    private String appName;

    public List<ScopeListDTO> getScopeList() {
        return scopeList;
    }

    public String getAppName() {
        return appName;
    }

    public static class ScopeListDTO implements Serializable {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
