package com.ralbedor.healthserviceresident.vo.newapi;

import java.io.Serializable;

public class ArticlePages implements Serializable {
    private String records;

    public String getRecords() {
        return records;
    }
}
