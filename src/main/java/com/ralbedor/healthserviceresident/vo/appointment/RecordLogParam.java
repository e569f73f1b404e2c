/*
 * Write-only log entry of a message and a level, both strings, so any level text is accepted
 * unchecked.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

public class RecordLogParam implements Serializable {
    private String logMessage;
    private String logLevel;

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }
}
