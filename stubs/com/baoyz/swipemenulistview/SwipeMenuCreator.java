/*
 * Small working replacement (stubs/) for the swipe-menu list library: builds each row's menu.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
