/*
 * Holds two int values, levelType and parentId; both default to 0, so an unset field cannot be
 * told apart from 0.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

public class RegionParams {
    private int levelType;
    private int parentId;

    public int getLevelType() {
        return levelType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
