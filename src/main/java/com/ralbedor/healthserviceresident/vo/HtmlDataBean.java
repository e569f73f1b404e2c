/*
 * Read-only wrapper around one content string, null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class HtmlDataBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
