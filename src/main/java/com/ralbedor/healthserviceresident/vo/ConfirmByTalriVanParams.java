/*
 * Request body carrying one identification value; it is set before sending and read only by
 * serialization.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 苓犀认证的服务标识码
 */
public class ConfirmByTalriVanParams {
    private String identification;

    public void setIdentification(String identification) {
        this.identification = identification;
    }
}
