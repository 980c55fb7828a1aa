// Areas G, H, I of the backend stand-in: the store's retail orders ("ypys" delivered by the store, "zpbs" picked up
// at it), shipping and allocating them, pickup codes and signing, transit orders, and the grab / take order pools.
// Retail orders and pickup-point transit orders name their goods by goodsId and priceId; names, specifications and
// prices come from "goods".
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.Backend.money;
import static backend.Backend.now;

class RetailApi {
    /** Retail order states: 2 to ship, 3 shipped, 4 waiting for pickup, 5 signed. */
    private static final String TO_SHIP = "2", SHIPPED = "3", AT_PICKUP = "4", SIGNED = "5";
    /** How far (km) from the store an order in the grab pool can be grabbed. */
    private static final double GRAB_RANGE = 5;
    private final Backend b;

    RetailApi(Backend backend) {
        b = backend;
        b.on("/order/getDistributionOrders", q -> retailList(q, "ypys"));
        b.on("/order/getNormalOrders", q -> retailList(q, "zpbs"));
        b.on("/order/showOrderDetailB2C", this::detail);
        b.on("/order/updateDeliveryGoods", q -> advance(q, "ypys", SHIPPED, "发货成功"));
        b.on("/order/updateDeliveryAllocation", q -> advance(q, "zpbs", AT_PICKUP, "配货成功"));
        b.on("/order/extractOrderByQRCode", this::extract);
        b.on("/order/updateSignForStatus", this::sign);
        b.on("/order/getRobTransferOrders", q -> transferList(q, "sh"));
        b.on("/order/getRevTransferOrders", q -> transferList(q, "ztd"));
        b.on("/order/updateStatusDeliverGoods", this::pickUp);
        b.on("/grabOrderList", q -> Reply.ok("", Backend.page(q, pool(q, "grab"), this::oper)));
        b.on("/receiveOrderList", q -> Reply.ok("", Backend.page(q, pool(q, "take"), this::oper)));
        b.on("/grabOrder", q -> take(q, "grab", "抢单成功", "该订单已被抢"));
        b.on("/receiveOrder", q -> take(q, "take", "接单成功", "该订单已被接"));
        b.on("/grabReceiveNumber", this::numbers);
    }

    /** searchStr, orderStatus (0 all, 2 to ship, 3 to receive), pageIndex, pageSize: the store's orders of a type. */
    private Reply retailList(Request q, String type) {
        String store = store(q), status = q.str("orderStatus");
        return Reply.ok("", Backend.page(q, select("retailOrders", o -> store.equals(s(o, "storeId")) && type.equals(s(o, "type"))
                && !o.has("pool") && matches(o, q.str("searchStr"))
                && ("2".equals(status) ? TO_SHIP.equals(s(o, "orderStatus")) : !"3".equals(status) || waiting(o))), this::retail));
    }

    /** orderCode: the store's order as a one-element list. */
    private Reply detail(Request q) {
        JsonArray found = new JsonArray();
        found.add(retail(order(q, q.str("orderCode"))));
        return Reply.ok("", found);
    }

    /** orderCode: an order of the type waiting to be shipped moves on to the given state. */
    private Reply advance(Request q, String type, String next, String message) {
        JsonObject order = order(q, q.str("orderCode"));
        if (!type.equals(s(order, "type")) || !TO_SHIP.equals(s(order, "orderStatus"))) {
            return Reply.fail("订单状态已变更，请刷新");
        }
        order.addProperty("orderStatus", next);
        order.addProperty("sendTime", now());
        return Reply.ok(message, null);
    }

    /** drawCode, pageIndex, pageSize: the store's retail and pickup-point orders still waiting for that code, each with its goods. */
    private Reply extract(Request q) {
        String store = store(q), code = String.valueOf(q.str("drawCode"));
        List<JsonObject> found = select("retailOrders", o -> store.equals(s(o, "storeId")) && waiting(o) && code.equals(s(o, "drawCode")));
        found.addAll(select("transferOrders", o -> store.equals(s(o, "storeId")) && AT_PICKUP.equals(s(o, "orderStatus"))
                && code.equals(s(o, "drawCode"))));
        return Reply.ok("", Backend.page(q, found, o -> {
            JsonObject shown = retail(o);
            if (!o.has("userAddress")) {
                shown.add("userAddress", o.get("receiptAddress")); // a transit order's address, under a retail order's name
            }
            return shown;
        }));
    }

    /** orderId, drawCode: the buyer has the goods; the order is signed. */
    private Reply sign(Request q) {
        String store = store(q), id = q.str("orderId");
        List<JsonObject> found = select("retailOrders", o -> store.equals(s(o, "storeId")) && s(o, "orderId").equals(id));
        found.addAll(select("transferOrders", o -> store.equals(s(o, "storeId")) && s(o, "orderId").equals(id)));
        if (found.isEmpty() || q.str("drawCode") == null || !q.str("drawCode").equals(s(found.get(0), "drawCode"))) {
            return Reply.fail("提取码与订单不符");
        }
        JsonObject order = found.get(0);
        if (!(order.has("type") ? waiting(order) : AT_PICKUP.equals(s(order, "orderStatus")))) {
            return Reply.fail("该订单已签收");
        }
        order.addProperty("orderStatus", SIGNED);
        order.addProperty("signTime", now());
        return Reply.ok("签收成功", null);
    }

    /** searchStr, pageIndex, pageSize: the store's transit orders of a kind (sh: the salesman's, ztd: for pickup). */
    private Reply transferList(Request q, String kind) {
        String store = store(q);
        return Reply.ok("", Backend.page(q, select("transferOrders", o -> store.equals(s(o, "storeId")) && kind.equals(s(o, "kind"))
                && matches(o, q.str("searchStr"))), this::transfer));
    }

    /** orderCode, orderGoodsId: the salesman has taken the goods of a transit order. */
    private Reply pickUp(Request q) {
        String store = store(q);
        List<JsonObject> found = select("transferOrders", o -> store.equals(s(o, "storeId")) && "sh".equals(s(o, "kind"))
                && s(o, "orderCode").equals(q.str("orderCode")) && s(o, "orderGoodsId").equals(q.str("orderGoodsId")));
        if (found.isEmpty()) {
            return Reply.fail("订单不存在");
        }
        if ("0".equals(s(found.get(0), "isPickUp"))) {
            return Reply.fail("该订单已提货");
        }
        found.get(0).addProperty("isPickUp", "0");
        found.get(0).addProperty("sendTime", now());
        return Reply.ok("提货成功", null);
    }

    /** orderCode: the first store to grab (or the store an order was sent to, to take) gets it as its own order. */
    private Reply take(Request q, String kind, String message, String gone) {
        String store = store(q);
        for (JsonObject o : select("retailOrders", o -> kind.equals(s(o, "pool")) && ("grab".equals(kind) || store.equals(s(o, "storeId"))))) {
            if (s(o, "orderCode").equals(q.str("orderCode"))) {
                o.remove("pool");
                o.addProperty("storeId", store);
                return Reply.ok(message, null);
            }
        }
        return Reply.fail(gone);
    }

    /** longitude, latitude: how many orders the store can grab and take now. */
    private Reply numbers(Request q) {
        JsonObject body = new JsonObject();
        body.addProperty("grabNumber", pool(q, "grab").size());
        body.addProperty("receiveNumber", pool(q, "take").size());
        return Reply.ok("", body);
    }

    /** Open orders of a pool: grab orders within range of the request's position, take orders sent to the store. */
    private List<JsonObject> pool(Request q, String kind) {
        String store = store(q);
        return select("retailOrders", o -> kind.equals(s(o, "pool")) && ("grab".equals(kind)
                ? q.str("longitude") != null && !q.str("longitude").isEmpty() && distance(q, o) <= GRAB_RANGE
                : store.equals(s(o, "storeId"))));
    }

    private static double distance(Request q, JsonObject o) {
        double lat = Math.toRadians(Double.parseDouble(q.str("latitude")));
        double x = Math.toRadians(Double.parseDouble(s(o, "longitude")) - Double.parseDouble(q.str("longitude"))) * Math.cos(lat);
        double y = Math.toRadians(Double.parseDouble(s(o, "latitude"))) - lat;
        return 6371 * Math.sqrt(x * x + y * y);
    }

    // ---- shapes

    /** A retail order as the app reads it (RetailBean / RetailDetailBean): goods named, total computed, code hidden. */
    private JsonObject retail(JsonObject order) {
        JsonObject shown = order.deepCopy();
        shown.remove("drawCode");
        shown.remove("goods");
        JsonArray goods = new JsonArray();
        BigDecimal total = money(order, "transportExpenses").add(money(order, "quickTransportExpenses")).subtract(money(order, "discountMoney"));
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject(), item = b.find("goods", "goodsId", s(line, "goodsId")), price = null;
            for (JsonElement p : item.getAsJsonArray("productSetList")) {
                price = s(p.getAsJsonObject(), "priceId").equals(s(line, "priceId")) ? p.getAsJsonObject() : price;
            }
            JsonObject g = new JsonObject();
            for (String key : new String[] {"goodsId", "name", "imageUrl"}) {
                g.add(key, item.get(key));
            }
            g.add("priceId", price.get("priceId"));
            g.add("specification", price.get("specification"));
            g.add("money", price.get("money"));
            g.add("buyNum", line.get("buyNum"));
            goods.add(g);
            total = total.add(money(price, "money").multiply(new BigDecimal(s(line, "buyNum"))));
        }
        shown.add("goodsList", goods);
        shown.addProperty("totalMoney", total.setScale(2).toPlainString());
        return shown;
    }

    /** A pool order as OperOrderBean. */
    private JsonObject oper(JsonObject order) {
        JsonObject r = retail(order), o = new JsonObject();
        for (String[] key : new String[][] {{"orderCode", "orderCode"}, {"totalMoney", "totalMoney"}, {"discountMoney", "discountMoney"},
                {"transportExpenses", "transportExpenses"}, {"quickTransportExpenses", "quickTransportExpenses"},
                {"receiveTime", "arrivedTime"}, {"consignee", "buyName"}, {"consigneeNumber", "phone"},
                {"receiptAddress", "userAddress"}, {"presentGoods", "presentGoods"}}) {
            o.add(key[0], r.get(key[1]));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("goodsList")) {
            JsonObject g = e.getAsJsonObject(), line = new JsonObject();
            for (String[] key : new String[][] {{"goodsId", "goodsId"}, {"goodsName", "name"}, {"buySelectProperties", "specification"},
                    {"buyNum", "buyNum"}, {"unitPrice", "money"}, {"goodsPictureUrl", "imageUrl"}}) {
                line.add(key[0], g.get(key[1]));
            }
            line.addProperty("isSaleGift", "1");
            goods.add(line);
        }
        o.add("goodsList", goods);
        return o;
    }

    /** A transit order as TransferBean (with its orderId for signing), code hidden. */
    private JsonObject transfer(JsonObject order) {
        JsonObject shown = order.deepCopy();
        shown.remove("drawCode");
        return shown;
    }

    // ---- helpers

    private String store(Request q) {
        return s(b.user(q), "storeId");
    }

    /** The store's own order by code; else answers "no such order". */
    private JsonObject order(Request q, String code) {
        String store = store(q);
        List<JsonObject> found = select("retailOrders", o -> store.equals(s(o, "storeId")) && !o.has("pool") && s(o, "orderCode").equals(code));
        if (found.isEmpty()) {
            throw Reply.fail("订单不存在");
        }
        return found.get(0);
    }

    /** Shipped or at the pickup point: waiting for the buyer to receive it. */
    private static boolean waiting(JsonObject order) {
        return SHIPPED.equals(s(order, "orderStatus")) || AT_PICKUP.equals(s(order, "orderStatus"));
    }

    private static boolean matches(JsonObject order, String search) {
        if (search == null || search.trim().isEmpty()) {
            return true;
        }
        for (String key : new String[] {"orderCode", "buyName", "phone"}) {
            if (s(order, key) != null && s(order, key).contains(search.trim())) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> select(String list, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            if (filter.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static String s(JsonObject o, String key) {
        return Backend.str(o, key);
    }
}
