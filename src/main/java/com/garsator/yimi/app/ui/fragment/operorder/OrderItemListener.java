/*
 * Row-tap callback given to the order adapters, carrying the position and its order.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import com.garsator.yimi.app.b.bean.OperOrderBean;

public interface OrderItemListener {
    void onItemClick(int position, OperOrderBean order);
}
