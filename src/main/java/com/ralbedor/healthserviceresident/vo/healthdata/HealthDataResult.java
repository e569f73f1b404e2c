/*
 * Holds one page of a paged query: the current page, page size, total and page count, order
 * entries and the RecordsDTO list. getRecords never returns null, so callers can iterate the
 * records directly. Every other getter returns the stored value as is, and the int fields read 0
 * when never set.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.util.ArrayList;
import java.util.List;

public class HealthDataResult {
    /**
     * Typed as Object, so whatever value was stored comes back unconverted; callers must check its
     * type before casting.
     */
    private Object countId;
    private int current;
    private Object maxLimit;
    private boolean optimizeCountSql;
    /**
     * A wildcard list: through getOrders only null can be added, and elements read back as Object.
     */
    private List<?> orders;
    private int pages;
    private List<RecordsDTO> records;
    private boolean searchCount;
    private int size;
    private int total;

    public Object getCountId() {
        return countId;
    }

    public int getCurrent() {
        return current;
    }

    public Object getMaxLimit() {
        return maxLimit;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
        // When no list was set, each call builds a new empty list that is not stored, so anything
        // added to it is lost. Once setRecords has stored a list, that same list is returned and
        // changes to it show through.
        if (records == null) return new ArrayList<>();
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCountId(Object countId) {
        this.countId = countId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMaxLimit(Object maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
