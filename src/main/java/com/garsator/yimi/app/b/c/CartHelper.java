/*
 * Shopping-cart logic over a list of seller groups (ShoppingCartBean), each holding goods
 * (GoodsListBean): it selects items or groups, recomputes each group's subtotal from its selected
 * goods, totals count and price, removes goods and classifies goods as unavailable. Each method
 * reads or changes the caller's list in place. Subtotals are stored on the group and read back by
 * removeGoods, getSelectedGoods and removeUnavailableGoods, which skip groups whose subtotal is
 * 0.0, so subtotals need to be current after selection changes before those calls. One shared
 * instance is reached through getInstance.
 */
package com.garsator.yimi.app.b.c;

import android.text.TextUtils;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.util.DecimalUtil;

import java.util.ArrayList;
import java.util.List;

public class CartHelper {
    /*全选*/
    public void selectAll (List<ShoppingCartBean> list,boolean flag) {
        // Sets every group and every item to flag and rewrites each group's subtotal: with flag
        // true it is the sum of unit price times buyNum over all items, with flag false it stays
        // "0", so deselecting zeroes every subtotal.
        for (int i = 0; i < list.size(); i++) {
            // Reset for each group so one group's sum does not carry into the next.
            String selectedTotal = "0";
            list.get(i).setGroupSelected(flag);
            for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                list.get(i).getGoodsList().get(j).setChildSelected(flag);
                if (flag == true) {
                    ShoppingCartBean.GoodsListBean goods = list.get(i).getGoodsList().get(j);
                    boolean isLimitPrice = goods.getLimitBuy() != 0;
                    // The bargain path applies only when isBargainPrice is exactly "0", and even
                    // then the bargain price is used only if limitBuy is non-zero. Example:
                    // goodsPrice 10, bargainPrice 8, limitBuy 2, isBargainPrice "0", buyNum 3 adds
                    // 8 × 3 = 24.
                    boolean isBargain = !TextUtils.isEmpty(goods.getIsBargainPrice()) && "0".equals(goods.getIsBargainPrice());
                    String price = isBargain
                            ? (isLimitPrice ? String.valueOf(goods.getBargainPrice()) : String.valueOf(goods.getGoodsPrice()))
                            : String.valueOf(goods.getGoodsPrice());
                    // Sums are kept as decimal strings through DecimalUtil and parsed to double
                    // only when stored as the subtotal.
                    selectedTotal = DecimalUtil.add(selectedTotal, DecimalUtil.multiply(price, "" + goods.getBuyNum()));
                }
            }
            list.get(i).setSubtotal(Double.parseDouble(selectedTotal));
        }
    }

    /*刷新*/
    public boolean selectGroup(List<ShoppingCartBean> list,int groupPosition,boolean b) {
        // Sets every item of one group to b and recomputes its subtotal with the same price rule
        // as selectAll; the group's own selected flag is not touched, so the returned result
        // reflects group flags as they stood.
        String selectedTotal = "0";
        for (int j = 0; j < list.get(groupPosition).getGoodsList().size(); j++) {
            list.get(groupPosition).getGoodsList().get(j).setChildSelected(b);
            if (b == true) {
                ShoppingCartBean.GoodsListBean goods = list.get(groupPosition).getGoodsList().get(j);
                boolean isLimitPrice = goods.getLimitBuy() != 0;
                boolean isBargain = !TextUtils.isEmpty(goods.getIsBargainPrice()) && "0".equals(goods.getIsBargainPrice());
                String price = isBargain
                        ? (isLimitPrice ? String.valueOf(goods.getBargainPrice()) : String.valueOf(goods.getGoodsPrice()))
                        : String.valueOf(goods.getGoodsPrice());
                selectedTotal = DecimalUtil.add(selectedTotal, DecimalUtil.multiply(price, "" + goods.getBuyNum()));
            }
        }
        list.get(groupPosition).setSubtotal(Double.parseDouble(selectedTotal));
        return isAllGroupSelected(list);
    }

    public boolean refreshGroupSelection(List<ShoppingCartBean> list,int groupPosition) {
        // Order matters: the child scan and the subtotal come first, then the group flag is set,
        // so isAllGroupSelected sees the updated flag. A group with no goods counts as fully
        // selected.
        boolean b = isAllChildSelected(list.get(groupPosition).getGoodsList());
        calculateGroupSubtotal(list,groupPosition);
        list.get(groupPosition).setGroupSelected(b);
        return isAllGroupSelected(list);
    }


    /*得数*/
    public String[] calculateTotals(List<ShoppingCartBean> list) {
        // Returns {total count, total price} as decimal strings over selected items in all groups,
        // with the same price rule as the subtotals; an empty cart yields {"0","0"}. Example:
        // selected items of 3 at 8 and 1 at 10 give {"4","34"}.
        String str[] = new String[2];
        String totalCount = "0";
        String totalPrice = "0";

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                if (list.get(i).getGoodsList().get(j).isChildSelected()) {
                    ShoppingCartBean.GoodsListBean goods = list.get(i).getGoodsList().get(j);
                    boolean isLimitPrice = goods.getLimitBuy() != 0;
                    boolean isBargain = !TextUtils.isEmpty(goods.getIsBargainPrice()) && "0".equals(goods.getIsBargainPrice());
                    String totalPri = isBargain
                            ? (isLimitPrice ? "" + goods.getBargainPrice() : "" + goods.getGoodsPrice())
                            : "" + goods.getGoodsPrice();
                    String buyNum = goods.getBuyNum()+"";
                    totalPrice = DecimalUtil.add(totalPrice,DecimalUtil.multiply(totalPri,buyNum));
                    totalCount = DecimalUtil.add(totalCount,buyNum);
                }
            }
        }
        str[0] = totalCount;
        str[1] = totalPrice;
        return str;
    }

    public boolean isAllChildSelected(List<ShoppingCartBean.GoodsListBean> values) {
        boolean isAllChildSelected = true;
        // Stops at the first unselected item; an empty list returns true.
        for (int i = 0; i < values.size(); i++) {
            if (!values.get(i).isChildSelected()) {
                isAllChildSelected = false;
                break;
            }
        }
        return isAllChildSelected;
    }


    private boolean isAllGroupSelected(List<ShoppingCartBean> list) {
        boolean isAllGroupSelected = true;
        // Same early exit as for children; an empty group list returns true, so a fully emptied
        // cart reads as all selected.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isGroupSelected()) {
                isAllGroupSelected = false;
                break;
            }
        }
        return isAllGroupSelected;
    }

    public void calculateGroupSubtotal(List<ShoppingCartBean> list,int groupPosition) {
        // Sums price × buyNum over the selected items of one group only; with nothing selected the
        // subtotal becomes 0.0, which makes batch removal and getSelectedGoods skip the group.
        String selectedTotal = "0";
        for (int j = 0; j < list.get(groupPosition).getGoodsList().size(); j++) {
            if (list.get(groupPosition).getGoodsList().get(j).isChildSelected()) {
                ShoppingCartBean.GoodsListBean goods = list.get(groupPosition).getGoodsList().get(j);
                boolean isLimitPrice = goods.getLimitBuy() != 0;
                boolean isBargain = !TextUtils.isEmpty(goods.getIsBargainPrice()) && "0".equals(goods.getIsBargainPrice());
                String price = isBargain
                        ? (isLimitPrice ? String.valueOf(goods.getBargainPrice()) : String.valueOf(goods.getGoodsPrice()))
                        : String.valueOf(goods.getGoodsPrice());
                selectedTotal = DecimalUtil.add(selectedTotal, DecimalUtil.multiply(price, "" + goods.getBuyNum()));
            }
        }
        list.get(groupPosition).setSubtotal(Double.parseDouble(selectedTotal));
    }

    /* 单一 or 批量删除 */
    public boolean removeGoods(List<ShoppingCartBean> list,int groupPosition,int childPosition) {
        boolean isSelected = false;
        // Two modes: valid positions remove that one item whether or not it is selected; -1 in
        // either position switches to batch removal of selected items.
        if (-1 != groupPosition && -1 != childPosition) {
            list.get(groupPosition).getGoodsList().remove(childPosition);
            // An emptied group is dropped and true returned at once, so no subtotal is computed
            // for a group that is gone.
            if (list.get(groupPosition).getGoodsList().size() == 0) {
                list.remove(groupPosition);
                return true;
            } else {
                calculateGroupSubtotal(list, groupPosition);
            }
            isSelected = true;
        } else {
            boolean isDelete = false;
            for (int i = 0; i < list.size(); i++) {
                // Groups with a 0.0 subtotal are treated as having nothing selected and are left
                // untouched.
                if (0.0 != list.get(i).getSubtotal()) {
                    int j = 0;
                    for (; j < list.get(i).getGoodsList().size(); ) {
                        if (list.get(i).getGoodsList().get(j).isChildSelected()) {
                            list.get(i).getGoodsList().remove(j);
                            isDelete = true;
                            // After a removal the scan restarts at index 0, rechecking items
                            // already passed; the loop ends only when a full pass finds nothing
                            // selected.
                            j = 0;
                        } else {
                            j++;
                        }
                    }
                } else {
                    continue;
                }

                if (list.get(i).getGoodsList().size() == 0) {
                    list.remove(i);
                    // Step back so the group that shifted into position i is not skipped by the
                    // next i++.
                    i--;
                } else {
                    calculateGroupSubtotal(list, i);
                }
            }
            // Batch mode reports true only if at least one item was removed.
            isSelected = isDelete;
        }
        return isSelected;
    }

    /*获取选中的集合*/
    public List<ShoppingCartBean.GoodsListBean> getSelectedGoods(List<ShoppingCartBean> list) {
        List<ShoppingCartBean.GoodsListBean> goods = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only groups with a non-zero subtotal are scanned, so selected items in a group whose
            // subtotal is 0.0 are not returned.
            if (0.0 != list.get(i).getSubtotal()) {
                for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                    if (list.get(i).getGoodsList().get(j).isChildSelected()) {
                        goods.add(list.get(i).getGoodsList().get(j));
                    }
                }
            }
        }
        return goods;
    }

    /*判断当前的是否是失效产品*/
    public boolean isGoodsUnavailable(ShoppingCartBean.GoodsListBean goodBean) {
        // True when isUp is 0, or when isProdPresell is anything but "0" and stock is at most 0;
        // this matches getGoodsStatus returning non-zero.
        boolean isUnavailable = false;
        if (goodBean.getIsUp() == 0
                || ((!"0".equals(goodBean.getIsProdPresell())) && (goodBean.getStock() <= 0))) {
            isUnavailable = true;
        }
        return isUnavailable;
    }

    private static class InstanceHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and JVM class
         * initialisation creates the instance once even under concurrent calls.
         */
        private static CartHelper instance = new CartHelper();
    }

    public static CartHelper getInstance() {
        return InstanceHolder.instance;
    }

    /* 返回商品状态 0：正常 1:表示已下架 2：库存不足*/
    public int getGoodsStatus(ShoppingCartBean.GoodsListBean bean) {
        // Off-shelf is checked first and takes precedence over stock; when isProdPresell is "0"
        // stock is ignored and the item counts as normal. Example: isUp 1, isProdPresell "1",
        // stock 0 gives 2.
        int status = 0;
        if (bean.getIsUp() == 0) {
            status = 1;
        } else if ("0".equals(bean.getIsProdPresell())) {
            status = 0;
        } else {
            if (bean.getStock() <= 0) {
                status = 2;
            }
        }
        return status;
    }

    public List<ShoppingCartBean.GoodsListBean> getSelectedUnavailableGoods(List<ShoppingCartBean> list) {
        // Collects selected items with a non-zero status from every group; unlike getSelectedGoods
        // it does not skip zero-subtotal groups.
        List<ShoppingCartBean.GoodsListBean> goods = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                if (getGoodsStatus(list.get(i).getGoodsList().get(j)) != 0) {
                    if (list.get(i).getGoodsList().get(j).isChildSelected()) {
                        goods.add(list.get(i).getGoodsList().get(j));
                    }
                }
            }
        }
        return goods;
    }

    /*删除选中的失效商品*/
    public void removeUnavailableGoods(List<ShoppingCartBean> list) {
        // Removes items that are both selected and unavailable, with the same skip of 0.0-subtotal
        // groups, restart-after-removal scan and group drop or subtotal refresh as batch
        // removeGoods; unavailable items that are not selected stay.
        for (int i = 0; i < list.size(); i++) {
            if (0.0 != list.get(i).getSubtotal()) {
                int j = 0;
                for (; j < list.get(i).getGoodsList().size(); ) {
                    if (isGoodsUnavailable(list.get(i).getGoodsList().get(j))
                            && (list.get(i).getGoodsList().get(j).isChildSelected())) {
                        list.get(i).getGoodsList().remove(j);
                        j = 0;
                    } else {
                        j++;
                    }
                }
            } else {
                continue;
            }

            if (list.get(i).getGoodsList().size() == 0) {
                list.remove(i);
                i--;
            } else {
                calculateGroupSubtotal(list, i);
            }
        }
    }
}
