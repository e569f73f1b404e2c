/*
 * Callback that receives the HandleResult when a card add, delete or edit has finished.
 */
package com.ralbedor.healthserviceresident.listener.tcm;

import com.ralbedor.healthserviceresident.comm.HandleResult;

/**
 * 就诊卡增删改完成的回调
 */
public interface UpdateTmCardRepositoryListener {
    void updateTmCardFinished(HandleResult result);
}
