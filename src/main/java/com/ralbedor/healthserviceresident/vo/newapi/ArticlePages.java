/*
 * Wraps one page's list of ArticleBean records; getRecords returns the held list itself, or null.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.io.Serializable;
import java.util.List;

public class ArticlePages implements Serializable {
    private List<ArticleBean> records;

    public List<ArticleBean> getRecords() {
        return records;
    }
}
