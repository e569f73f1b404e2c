/*
 * Version check result: share text, silence, hasNew and forceUpdate flags, a download url and a
 * description.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private String share;
    private boolean silence;
    /**
     * Booleans here default to false, so a fresh instance reports no new version and no forced
     * update.
     */
    private boolean hasNew;
    private String url;
    private boolean forceUpdate;
    private String description;

    public String getShare() {
        return share;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getDescription() {
        return description;
    }
}
