package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class NewestBPAndBSBean implements Serializable {
    private List BSList;
    private List BPList;

    public List getBSList() {
        return BSList;
    }

    public List getBPList() {
        return BPList;
    }
}
