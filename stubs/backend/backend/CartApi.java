// Area D of the backend stand-in: the cart (its lines "cart" [{userId, goodsId (a spec's priceId), goodsNum, storeId}],
// added to by GoodsApi), the favourite goods list ("goodsFavorites", GoodsApi's), confirming and pricing an order,
// submitting it into "orders" (OrderApi's shape: one order per store, the stores of one submit sharing a batchNo) and
// the payment calls.
// Pricing: a store's goods at the price the app shows, its delivery ("expresses"), its best activity
// ("storeActivities": actType 1 money off, 2 gifts, 4 free delivery, from fullMoney on) and coupon (the user's claimed
// and unused "coupons" of type 6), then the platform's coupon (type 7) and the points (POINT_VALUE each) over all.
// The bank (UnionPay) answers unpaid: it is paid by no call of the app.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Backend.now;
import static backend.Backend.str;

class CartApi {
    /** What one point is worth in an order. */
    private static final double POINT_VALUE = 0.1;
    private final Backend b;

    CartApi(Backend backend) {
        b = backend;
        b.on("/cart/showcartB", this::cart);
        b.on("/cart/updateShopCart", this::update);
        b.on("/cart/delShopCartGoods", q -> {
            for (JsonElement e : array(q, "goodsList")) {
                b.list("cart").remove(line(b.user(q), str(e.getAsJsonObject(), "goodsId")));
            }
            return Reply.ok("删除成功", null);
        });
        b.on("/cart/clearShopCart", q -> {
            String userId = str(b.user(q), "userId");
            removeIf(b.list("cart"), l -> userId.equals(str(l, "userId")));
            return Reply.ok("购物车已清空", null);
        });
        b.on("/myProductCollection", this::favorites);
        b.on("/allCancelCollection", q -> {
            String userId = str(b.user(q), "userId");
            removeIf(b.list("1".equals(q.str("type")) ? "storeFavorites" : "goodsFavorites"), f -> userId.equals(str(f, "userId")));
            return Reply.ok("已清空", null);
        });
        b.on("/order/confirmOrders", this::confirm);
        b.on("/order/selectedAct", this::select);
        b.on("/order/submitOrders", this::submit);
        b.on("/weixin/getweixinparmB.do", this::wxParams);
        b.on("/weixin/checkWeixinPay.do", q -> paid(q, "0"));
        b.on("/alipay/setPayStatus.do", q -> paid(q, "1"));
        b.on("/bocompay/orderCreateAndPay.do", q -> {
            batch(q);
            return Reply.fail("银联支付未完成");
        });
    }

    // ---- the cart

    /** userId, pageIndex, pageSize: a page of the stores of the user's cart (ShoppingCartBean), unavailable goods included. */
    private Reply cart(Request q) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonElement e : b.list("cart")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject[] gs = spec(str(l, "goodsId"));
            if (!str(l, "userId").equals(str(b.user(q), "userId")) || gs == null) {
                continue;
            }
            JsonObject store = stores.computeIfAbsent(str(gs[0], "storeId"), id -> {
                JsonObject s = new JsonObject();
                s.addProperty("storeId", id);
                s.addProperty("storeName", storeName(id));
                s.addProperty("orderType", "1");
                s.addProperty("subtotal", 0);
                s.add("goodsList", new JsonArray());
                return s;
            });
            JsonObject g = goods(gs, l.get("goodsNum").getAsInt());
            g.addProperty("isUp", available(gs) ? 1 : 0);
            store.getAsJsonArray("goodsList").add(g);
        }
        return Reply.ok("", Backend.page(q, new ArrayList<>(stores.values())));
    }

    /** goodsList (a JSON text) [{goodsIdOld, goodsIdNew ("-1" keeps the spec), shoppingNumber}]. */
    private Reply update(Request q) {
        for (JsonElement e : array(q, "goodsList")) {
            JsonObject change = e.getAsJsonObject();
            JsonObject l = line(b.user(q), str(change, "goodsIdOld"));
            String to = "-1".equals(str(change, "goodsIdNew")) ? str(change, "goodsIdOld") : str(change, "goodsIdNew");
            JsonObject[] gs = spec(to);
            int num = change.get("shoppingNumber").getAsInt();
            if (l == null || gs == null) {
                return Reply.fail("购物车中没有该商品");
            }
            String why = shortOf(gs, num);
            if (why != null) {
                return Reply.fail(why);
            }
            JsonObject other = line(b.user(q), to);
            if (other != null && other != l) {
                b.list("cart").remove(other);
            }
            l.addProperty("goodsId", to);
            l.addProperty("goodsNum", num);
        }
        return Reply.ok("修改成功", null);
    }

    private JsonObject line(JsonObject user, String priceId) {
        for (JsonElement e : b.list("cart")) {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "userId")) && str(e.getAsJsonObject(), "goodsId").equals(priceId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- favourites

    /** pageIndex, pageSize: the user's favourite goods as the lists show them (GoodsBean), priced by their first spec. */
    private Reply favorites(Request q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("goodsFavorites")) {
            // a favourite names the goods (GoodsApi's goodsId): shown with its first spec
            JsonObject g = str(e.getAsJsonObject(), "userId").equals(str(b.user(q), "userId")) ? b.find("goods", "goodsId", str(e.getAsJsonObject(), "goodsId")) : null;
            JsonObject[] gs = g == null ? null : spec(str(g.getAsJsonArray("productSetList").get(0).getAsJsonObject(), "priceId"));
            if (gs != null) {
                JsonObject item = gs[1].deepCopy();
                for (String key : new String[]{"goodsId", "storeId", "name", "activityList", "productSetList", "isUp"}) {
                    if (gs[0].has(key)) {
                        item.add(key, gs[0].get(key));
                    }
                }
                item.addProperty("imageUrl", b.pic(str(gs[0], "imageUrl")));
                item.addProperty("storeName", storeName(str(gs[0], "storeId")));
                found.add(item);
            }
        }
        return Reply.ok("", Backend.page(q, found));
    }

    // ---- confirming and pricing

    /** isNowBuy, orderList [{sellId, goodsList [{goodsId (priceId), buyNum}]}]: the order priced with the best choices (ConfirmOrderBean). */
    private Reply confirm(Request q) {
        JsonObject user = b.user(q);
        JsonArray stores = new JsonArray();
        for (JsonElement e : q.body.getAsJsonArray("orderList")) {
            stores.add(price(user, e.getAsJsonObject(), null, null, null));
        }
        JsonObject order = totals(user, stores, null, 0);
        JsonObject address = new JsonObject();
        address.addProperty("userName", str(user, "userName"));
        address.addProperty("telephone", str(user, "telephone"));
        address.addProperty("deliveryAddress", address(user));
        address.addProperty("integral", Integer.parseInt(str(user, "integral")));
        address.addProperty("integralPer", POINT_VALUE);
        order.add("userInfo", address);
        order.add("lisOrders", stores);
        order.addProperty("isNowBuy", q.str("isNowBuy"));
        return Reply.ok("", order);
    }

    /**
     * modListIndex, orderList [{sellId, goodsList, logistIdParams, actIdParams, couponIdParams, operType}]: the stores
     * priced with their choices (operType 0, a new activity, takes the best coupon again), answered for the one changed
     * (ModConfirmOrderBean) with the totals and the platform's coupons.
     */
    private Reply select(Request q) {
        JsonObject user = b.user(q);
        int index = q.body.get("modListIndex").getAsInt();
        JsonArray stores = new JsonArray();
        for (JsonElement e : q.body.getAsJsonArray("orderList")) {
            JsonObject o = e.getAsJsonObject();
            stores.add(price(user, o, str(o, "logistIdParams"), str(o, "actIdParams"), o.get("operType").getAsInt() == 0 ? null : str(o, "couponIdParams")));
        }
        JsonObject s = stores.get(index).getAsJsonObject();
        JsonObject mod = new JsonObject();
        mod.add("operType", q.body.getAsJsonArray("orderList").get(index).getAsJsonObject().get("operType"));
        mod.add("sellId", s.get("sellId"));
        mod.add("transMoney", s.get("transportExpenses"));
        mod.add("totalMoney", s.get("totalMoney"));
        mod.add("discountMoney", s.get("discountMoney"));
        mod.add("storeActivityList", s.get("storeActivityList"));
        mod.add("userCouponList", s.get("userCouponList"));
        JsonObject body = totals(user, stores, null, 0);
        body.addProperty("modListIndex", index);
        body.add("orderSeleActOrCoupon", mod);
        return Reply.ok("", body);
    }

    /**
     * One store's order (OrderStoreBean): its goods, delivery, activity and coupon by the ids given ("-1" none, null the
     * first delivery and the activity and coupon taking most off); totalMoney = goods + delivery - discountMoney.
     */
    private JsonObject price(JsonObject user, JsonObject order, String expressId, String actId, String couponId) {
        JsonObject s = new JsonObject();
        String storeId = str(order, "sellId");
        double goods = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject[] gs = spec(str(e.getAsJsonObject(), "goodsId"));
            int num = e.getAsJsonObject().get("buyNum").getAsInt();
            if (gs == null || !available(gs) || !str(gs[0], "storeId").equals(storeId)) {
                throw Reply.fail("商品已失效，请返回重新选择");
            }
            if (shortOf(gs, num) != null) {
                throw Reply.fail(str(gs[0], "name") + "：" + shortOf(gs, num));
            }
            JsonObject line = goods(gs, num);
            line.addProperty("goodsPrice", unitPrice(gs[1]));
            lines.add(line);
            goods += unitPrice(gs[1]) * num;
        }
        s.addProperty("sellId", storeId);
        s.addProperty("sellName", storeName(storeId));
        s.addProperty("userId", str(user, "userId"));
        s.addProperty("orderType", 1);
        s.add("goodsList", lines);
        s.addProperty("goodsMoney", round(goods));
        JsonArray expresses = new JsonArray();
        JsonObject express = null;
        for (JsonElement e : b.list("expresses")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            if (express == null && (expressId == null || "-1".equals(expressId)) || str(x, "compId").equals(expressId)) {
                express = x;
            }
            expresses.add(x);
        }
        flag(expresses, "compId", express);
        s.add("logisticsList", expresses);
        s.addProperty("logistIdParams", str(express, "compId"));
        s.addProperty("logistName", str(express, "compName"));
        JsonArray acts = new JsonArray(), presents = new JsonArray();
        JsonObject act = null;
        for (JsonElement e : b.list("storeActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "storeId").equals(storeId) && goods >= a.get("fullMoney").getAsDouble()) {
                JsonObject shown = a.deepCopy();
                shown.remove("presents");
                acts.add(shown);
                if (actId == null ? act == null || a.get("fullMinus").getAsDouble() > act.get("fullMinus").getAsDouble() : str(a, "actId").equals(actId)) {
                    act = shown;
                }
                for (JsonElement p : a.has("presents") ? a.getAsJsonArray("presents") : new JsonArray()) {
                    JsonObject present = p.getAsJsonObject().deepCopy();
                    present.add("actId", a.get("actId"));
                    present.add("actType", a.get("actType"));
                    presents.add(present);
                }
            }
        }
        flag(acts, "actId", act);
        s.add("storeActivityList", acts);
        s.add("presentGoods", presents);
        JsonArray coupons = coupons(user, storeId, goods);
        JsonObject coupon = choose(coupons, couponId);
        s.add("userCouponList", coupons);
        double transport = act != null && "4".equals(str(act, "actType")) ? 0 : express.get("logisticPrice").getAsDouble();
        double actMinus = act == null ? 0 : act.get("fullMinus").getAsDouble();
        double couponMinus = coupon == null ? 0 : coupon.get("fullMinus").getAsDouble();
        s.addProperty("actId", act == null ? "-1" : str(act, "actId"));
        s.addProperty("actInfoId", act == null ? "-1" : str(act, "actInfoId"));
        s.addProperty("actType", act == null ? null : str(act, "actType"));
        s.addProperty("actName", act == null ? null : str(act, "actName"));
        s.addProperty("couponId", coupon == null ? "-1" : str(coupon, "actId"));
        s.addProperty("couponInfoId", coupon == null ? "-1" : str(coupon, "actInfoId"));
        s.addProperty("couponName", coupon == null ? null : str(coupon, "actName"));
        s.addProperty("actMinusMoney", actMinus);
        s.addProperty("couponMinusMoney", couponMinus);
        s.addProperty("transportExpenses", transport);
        s.addProperty("discountMoney", round(actMinus + couponMinus));
        s.addProperty("totalMoney", round(goods + transport - actMinus - couponMinus));
        return s;
    }

    /** The totals over the stores with the platform's coupon (the one named, "-1" none, or with null the best) and points. */
    private JsonObject totals(JsonObject user, JsonArray stores, String platformCouponId, int points) {
        double goods = 0, total = 0, discount = 0;
        for (JsonElement e : stores) {
            goods += e.getAsJsonObject().get("goodsMoney").getAsDouble();
            total += e.getAsJsonObject().get("totalMoney").getAsDouble();
            discount += e.getAsJsonObject().get("discountMoney").getAsDouble();
        }
        JsonArray coupons = coupons(user, "", goods);
        JsonObject coupon = choose(coupons, platformCouponId);
        double minus = coupon == null ? 0 : coupon.get("fullMinus").getAsDouble();
        JsonObject t = new JsonObject();
        t.add("platformCouponList", coupons);
        t.addProperty("pCouponName", coupon == null ? null : str(coupon, "actName"));
        t.addProperty("pCouponMinusMoney", minus);
        t.addProperty("allMinusPri", round(discount + minus + points * POINT_VALUE));
        t.addProperty("allOrdersPri", round(total - minus - points * POINT_VALUE));
        return t;
    }

    /** The user's claimed, unused coupons of a store ("" the platform's) that the amount reaches, as CouponStoreBean/PlatformCoupon. */
    private JsonArray coupons(JsonObject user, String storeId, double amount) {
        JsonArray found = new JsonArray();
        String today = now().substring(0, 10);
        for (JsonElement e : b.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "storeId").equals(storeId) && c.getAsJsonArray("users").contains(user.get("userId")) && str(c, "end_date").compareTo(today) >= 0
                    && !(c.has("usedBy") && c.getAsJsonArray("usedBy").contains(user.get("userId"))) && amount >= Double.parseDouble(str(c, "full_money"))) {
                JsonObject shown = new JsonObject();
                shown.add("actId", c.get("activity_id"));
                shown.add("actInfoId", c.get("activity_id"));
                shown.add("actName", c.get("name"));
                shown.addProperty("fullMoney", Double.parseDouble(str(c, "full_money")));
                shown.addProperty("fullMinus", Double.parseDouble(str(c, "full_minus")));
                found.add(shown);
            }
        }
        return found;
    }

    /** The coupon with this id ("-1" none), or with null the one taking most off; flagged maxFlag "1", the others "0". */
    private static JsonObject choose(JsonArray coupons, String id) {
        JsonObject chosen = null;
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            if (id == null ? chosen == null || c.get("fullMinus").getAsDouble() > chosen.get("fullMinus").getAsDouble() : str(c, "actId").equals(id)) {
                chosen = c;
            }
        }
        flag(coupons, "actId", chosen);
        return chosen;
    }

    private static void flag(JsonArray items, String key, JsonObject chosen) {
        for (JsonElement e : items) {
            e.getAsJsonObject().addProperty("maxFlag", chosen != null && str(e.getAsJsonObject(), key).equals(str(chosen, key)) ? "1" : "0");
        }
    }

    // ---- submitting and paying

    /**
     * ToSubmitOrderBean: the stores priced again with the chosen delivery, activity, coupons and points; the totals must be
     * the ones the user saw. Makes one order per store ("0" to pay online, else "3" to ship), uses the coupons and points,
     * takes the stock, and a cart order's goods leave the cart: {allOrderId (the batchNo)}.
     */
    private Reply submit(Request q) {
        JsonObject user = b.user(q);
        JsonArray stores = new JsonArray();
        for (JsonElement e : q.body.getAsJsonArray("orderList")) {
            JsonObject o = e.getAsJsonObject();
            stores.add(price(user, o, str(o, "logisticsId"), str(o, "actId"), str(o, "couponId")));
        }
        int points = q.body.get("integralNum").getAsInt();
        if (points < 0 || points > Integer.parseInt(str(user, "integral"))) {
            return Reply.fail("积分不足");
        }
        JsonObject t = totals(user, stores, q.str("platCouponId"), points);
        if (Math.abs(t.get("allOrdersPri").getAsDouble() - q.body.get("totalAllPri").getAsDouble()) > 0.005) {
            return Reply.fail("订单金额有变化，请重新确认订单");
        }
        boolean online = "0".equals(q.str("payMethod")) && t.get("allOrdersPri").getAsDouble() > 0;
        String now = now(), day = now.replaceAll("\\D", "").substring(0, 8), batchNo = "PB" + day + nextOrderId();
        for (int i = 0; i < stores.size(); i++) {
            JsonObject s = stores.get(i).getAsJsonObject(), o = new JsonObject();
            double share = i == 0 ? t.get("pCouponMinusMoney").getAsDouble() + points * POINT_VALUE : 0;
            o.addProperty("orderId", String.valueOf(nextOrderId()));
            o.addProperty("orderCode", "DD" + day + str(o, "orderId"));
            o.addProperty("userId", str(user, "userId"));
            o.addProperty("batchNo", batchNo);
            o.addProperty("orderStatus", online ? "0" : "3");
            o.addProperty("payMethod", q.str("payMethod"));
            o.addProperty("payType", q.str("payType"));
            o.addProperty("isComment", "0");
            o.addProperty("isNewOrder", "1");
            o.add("storeId", s.get("sellId"));
            o.add("storeName", s.get("sellName"));
            o.addProperty("consigneeName", str(user, "userName"));
            o.addProperty("consigneePhone", str(user, "telephone"));
            o.addProperty("consigneeAddress", address(user));
            o.addProperty("remark", str(q.body.getAsJsonArray("orderList").get(i).getAsJsonObject(), "remark"));
            double total = s.get("goodsMoney").getAsDouble() + s.get("transportExpenses").getAsDouble();
            double discount = s.get("discountMoney").getAsDouble() + share;
            o.addProperty("totalMoney", money(total));
            o.addProperty("transportExpenses", money(s.get("transportExpenses").getAsDouble()));
            o.addProperty("discountMoney", money(discount));
            o.addProperty("payMoney", money(total - discount));
            named(o, "storeActName", "storeActPrice", s, "actName", "actMinusMoney");
            named(o, "couponStoreName", "couponStorePrice", s, "couponName", "couponMinusMoney");
            if (i == 0) {
                named(o, "couponPlatformName", "couponPlatformPri", t, "pCouponName", "pCouponMinusMoney");
            }
            o.addProperty("orderCreateTime", now);
            o.addProperty("payTime", online ? "" : now);
            JsonArray lines = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("goodsList")) {
                JsonObject g = e.getAsJsonObject(), line = new JsonObject();
                JsonObject[] gs = spec(str(g, "priceId"));
                line.addProperty("orderGoodsId", str(o, "orderId") + lines.size());
                line.add("goodsId", gs[0].get("goodsId"));
                line.add("priceId", g.get("priceId"));
                line.add("goodsName", g.get("goodsName"));
                line.addProperty("goodsPrice", money(unitPrice(gs[1])));
                line.add("goodsUrl", gs[0].get("imageUrl"));
                line.add("buyAttr", g.get("specification"));
                line.addProperty("buyNum", str(g, "buyNum"));
                line.addProperty("goodsStatus", "0");
                line.add("isProdPresell", g.get("isProdPresell"));
                lines.add(line);
                gs[1].addProperty("stock", String.valueOf(Integer.parseInt(str(gs[1], "stock")) - g.get("buyNum").getAsInt()));
                if ("1".equals(q.str("isNowBuy"))) {
                    b.list("cart").remove(line(user, str(g, "priceId")));
                }
            }
            o.add("goodsList", lines);
            JsonArray presents = new JsonArray();
            for (JsonElement p : s.getAsJsonArray("presentGoods")) {
                if (str(p.getAsJsonObject(), "actId").equals(str(s, "actId"))) {
                    presents.add(p);
                }
            }
            o.add("presentGoods", presents);
            b.list("orders").add(o);
        }
        for (JsonElement e : b.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (used(c, stores, q.str("platCouponId"))) {
                if (!c.has("usedBy")) {
                    c.add("usedBy", new JsonArray());
                }
                c.getAsJsonArray("usedBy").add(user.get("userId"));
            }
        }
        if (points > 0) {
            user.addProperty("integral", String.valueOf(Integer.parseInt(str(user, "integral")) - points));
            JsonObject p = new JsonObject();
            p.add("userId", user.get("userId"));
            p.addProperty("createTime", now);
            p.addProperty("useDesc", "积分抵扣");
            p.addProperty("point", String.valueOf(points));
            p.addProperty("source", "1");
            p.addProperty("scoreType", "9");
            b.list("points").add(p);
        }
        JsonObject body = new JsonObject();
        body.addProperty("allOrderId", batchNo);
        return Reply.ok("下单成功", body);
    }

    private int nextOrderId() {
        int max = 7000;
        for (JsonElement e : b.list("orders")) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "orderId").replaceAll("\\D", "")));
        }
        return max + 1;
    }

    private static boolean used(JsonObject coupon, JsonArray stores, String platformCouponId) {
        String id = str(coupon, "activity_id");
        for (JsonElement e : stores) {
            if (id.equals(str(e.getAsJsonObject(), "couponId"))) {
                return true;
            }
        }
        return id.equals(platformCouponId);
    }

    private static void named(JsonObject order, String nameKey, String priceKey, JsonObject from, String name, String minus) {
        if (str(from, name) != null) {
            order.add(nameKey, from.get(name));
            order.addProperty(priceKey, money(from.get(minus).getAsDouble()));
        }
    }

    /** orderBatchNo: WeChat's pay parameters for the batch to pay. */
    private Reply wxParams(Request q) {
        List<JsonObject> orders = batch(q);
        double total = 0;
        for (JsonObject o : orders) {
            total += Double.parseDouble(str(o, "payMoney"));
        }
        JsonObject p = new JsonObject();
        // Unlike WeChat Pay, where the prepayid comes from WeChat's own order call and the
        // noncestr is random, here every value is made in place: the prepayid is the batch number
        // with "wx" before it, the noncestr is the total's bit pattern, and the sign is a String
        // hash of the batch number and amount rather than a signature over these parameters.
        p.addProperty("appid", "wx0000000000000001");
        p.addProperty("partnerid", "1900000001");
        p.addProperty("prepayid", "wx" + q.str("orderBatchNo"));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(total)));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", Integer.toHexString((q.str("orderBatchNo") + money(total)).hashCode()).toUpperCase());
        return Reply.ok("", p);
    }

    /** orderBatchNo: the batch's orders are paid by the pay type and go to be shipped. */
    private Reply paid(Request q, String payType) {
        for (JsonObject o : batch(q)) {
            o.addProperty("orderStatus", "3");
            o.addProperty("payType", payType);
            o.addProperty("payTime", now());
        }
        return Reply.ok("支付成功", null);
    }

    /** The user's orders to pay of the request's batch; else the answer is that there is none. */
    private List<JsonObject> batch(Request q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "userId").equals(str(b.user(q), "userId")) && str(o, "batchNo").equals(q.str("orderBatchNo")) && "0".equals(str(o, "orderStatus"))) {
                found.add(o);
            }
        }
        if (found.isEmpty()) {
            throw Reply.fail("订单不存在或已支付");
        }
        return found;
    }

    // ---- goods

    /** The goods and its spec with this priceId, or null. */
    private JsonObject[] spec(String priceId) {
        for (JsonElement e : b.list("goods")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("productSetList")) {
                if (str(s.getAsJsonObject(), "priceId").equals(priceId)) {
                    return new JsonObject[]{e.getAsJsonObject(), s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** A goods line as the cart and the order show it (ShoppingCartBean.GoodsListBean, ConfirmOrderBean.GoodsOrderBean). */
    private JsonObject goods(JsonObject[] gs, int num) {
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", str(gs[1], "priceId"));
        g.addProperty("priceId", str(gs[1], "priceId"));
        g.add("setId", gs[0].get("setId"));
        g.add("goodsName", gs[0].get("name"));
        g.addProperty("goodsPrice", Double.parseDouble(str(gs[1], "money")));
        g.addProperty("bargainPrice", empty(str(gs[1], "bargainPrice")) ? 0 : Double.parseDouble(str(gs[1], "bargainPrice")));
        g.addProperty("isBargainPrice", empty(str(gs[1], "bargainPrice")) ? "1" : "0");
        g.addProperty("buyNum", num);
        for (String key : new String[]{"specification", "releaseDate", "isProdPresell", "stock", "limitBuy"}) {
            g.add(key, gs[1].get(key));
        }
        g.addProperty("isLargessGoods", "1");
        g.addProperty("imageUrl", b.pic(str(gs[0], "imageUrl")));
        return g;
    }

    private static boolean available(JsonObject[] gs) {
        return gs[0].get("isUp").getAsInt() == 1 && !(gs[0].has("deleted") && gs[0].get("deleted").getAsBoolean());
    }

    /** Why a quantity can't be bought (stock, unless sold ahead, and the limit per order), or null. */
    private static String shortOf(JsonObject[] gs, int num) {
        int limit = Integer.parseInt(str(gs[1], "limitBuy"));
        if (num < 1 || !"0".equals(str(gs[1], "isProdPresell")) && num > Integer.parseInt(str(gs[1], "stock"))) {
            return "库存不足";
        }
        return limit > 0 && num > limit ? "每单限购" + limit + "件" : null;
    }

    /** The price a buyer pays: the bargain price when there is one and the spec is limited, as the app shows it. */
    private static double unitPrice(JsonObject spec) {
        return Double.parseDouble(GoodsApi.price(spec));
    }

    // ---- helpers

    private String storeName(String storeId) {
        JsonObject store = b.find("stores", "storeId", storeId);
        return store == null ? "" : str(store, "storeName");
    }

    private static String address(JsonObject user) {
        return str(user, "province") + str(user, "city") + str(user, "region") + str(user, "deliveryAddress");
    }

    private static void removeIf(JsonArray list, Predicate<JsonObject> match) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            if (match.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    private static JsonArray array(Request q, String key) {
        return new JsonParser().parse(q.str(key)).getAsJsonArray();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
