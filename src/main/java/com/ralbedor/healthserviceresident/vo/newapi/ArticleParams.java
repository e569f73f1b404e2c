/*
 * Groups the values for an article query: a client type, optional column and article ids, a query
 * string and two paging numbers, each set and read directly.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

public class ArticleParams {
    private String clientType;
    /**
     * colId and id are boxed Longs, so they stay null when unset, unlike current and size, which
     * default to 0.
     */
    private Long colId;
    private int current;
    private Long id;
    private String query;
    private int size;

    public String getClientType() {
        return clientType;
    }

    public Long getColId() {
        return colId;
    }

    public int getCurrent() {
        return current;
    }

    public Long getId() {
        return id;
    }

    public String getQuery() {
        return query;
    }

    public int getSize() {
        return size;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
