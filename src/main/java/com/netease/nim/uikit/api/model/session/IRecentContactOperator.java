package com.netease.nim.uikit.api.model.session;

/**
 * App涉及的最近联系人相关功能操作集合
 */

public interface IRecentContactOperator {


    /**
     * 删除最近联系人列表中的一个已存在的最近联系人项
     * @param contactID 这个参数就是一个已存在的最近联系人的最近记录里面的contactId字段
     * @return true表示删除这个最近联系人会话成功
     */
    boolean deleteContact(String contactID);


    /**
     * 为一个已存在的最近联系人，设置置顶属性，或者取消置顶
     */
    boolean setContactTopUp(String contactId, boolean top);


    /**
     * 查询一个已存在的最近联系人，是否置顶
     */
    boolean isContactTopUp(String contactId);
}
