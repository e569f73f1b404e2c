/*
 * Forms one node of a package tree submitted with a sign request, holding its own Id, a ParentId
 * and a list of child nodes of the same type. Nothing here checks that a child's ParentId equals
 * its parent's Id, so callers must keep the two consistent.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.util.List;

public class HSESubmitSignServicePackage {
    private String ParentId;
    private String Id;
    /**
     * The list is null when unset, and that is the only sign of a leaf. Code that recurses over
     * Children must check for null.
     */
    private List<HSESubmitSignServicePackage> Children;

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public List<HSESubmitSignServicePackage> getChildren() {
        return Children;
    }

    public void setChildren(List<HSESubmitSignServicePackage> children) {
        Children = children;
    }
}
