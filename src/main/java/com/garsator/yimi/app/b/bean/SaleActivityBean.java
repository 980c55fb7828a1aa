/*
 * Pairs an activity name with its product list in public fields.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

public class SaleActivityBean {
    public String activityName;
    public List<GoodsBean> productList;
}
