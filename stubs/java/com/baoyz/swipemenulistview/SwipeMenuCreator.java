// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView 1.3.x, not served by any registry):
// fills each row's menu with items.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
