/*
 * Read-only holder of two lists, BSData entries in BSList and BPData entries in BPList; each list
 * is null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;

import java.util.List;

public class NewestBPAndBSBean implements Serializable {
    private List<BSData> BSList;
    private List<BPData> BPList;

    public List<BSData> getBSList() {
        return BSList;
    }

    public List<BPData> getBPList() {
        return BPList;
    }
}
