// Area E of the backend stand-in: the user's orders (lists with counts, detail, cancel, receipt, delete, the batch to
// pay, logistics), reviews (into "comments"), complaints (into "complaints") and after-sales applications (into
// "afterSales": serviceType 1 return, 2 exchange, 3 refund).
// State "orders": one object per order holding every field of NewOrderBean and OrderDetailBean, plus userId, batchNo
// (the orders submitted and paid together) and cancelReason. orderStatus: 0 to pay, 3 to ship, 4 to receive,
// 51 received (isComment 0 to review, 1 reviewed), 13 cancelled. A goods line's mediateType/mediateStatus/mediateCode
// and an order's customerType/customerState are not stored: each answer takes them from the live "afterSales" records.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.money;
import static backend.Backend.now;
import static backend.Backend.str;

class OrderApi {
    private final Backend b;

    OrderApi(Backend backend) {
        b = backend;
        b.on("/order/getOrderList", this::list);
        b.on("/order/getOrderListNum", q -> Reply.ok("", counts(mine(q))));
        b.on("/order/getOrderinfoByOrderId", q -> Reply.ok("", view(order(q, "orderId", "orderId"))));
        b.on("/order/cancelOrder", this::cancel);
        b.on("/customerOrder/affirmOrderReceiving", this::receive);
        b.on("/order/deleteOrderByOrderCode", this::delete);
        b.on("/order/orderListBeforePay", this::beforePay);
        b.on("/order/getLogistics", this::logistics);
        b.on("/productComment", this::comment);
        b.on("/addOrderComplaints", this::complain);
        b.on("/tOrder/generateNewOrders", this::apply);
    }

    /** searchWord (code, shop or goods name), orderFilterType (0 all … 4 to review), pageIndex, pageSize. */
    private Reply list(Request q) {
        List<JsonObject> mine = mine(q);
        String word = q.str("searchWord") == null ? "" : q.str("searchWord").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : mine) {
            if (in(o, q.str("orderFilterType")) && (word.isEmpty() || str(o, "orderCode").contains(word)
                    || str(o, "storeName").contains(word) || o.get("goodsList").toString().contains(word))) {
                found.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("countMap", counts(mine));
        body.add("orderList", Backend.page(q, found, this::view));
        return Reply.ok("", body);
    }

    private static boolean in(JsonObject o, String filter) {
        String status = str(o, "orderStatus");
        switch (String.valueOf(filter)) {
            case "1": return "0".equals(status);
            case "2": return "3".equals(status);
            case "3": return "4".equals(status);
            case "4": return "51".equals(status) && "0".equals(str(o, "isComment"));
            default: return true;
        }
    }

    /** count0 … count4: the user's orders in each list. */
    private static JsonObject counts(List<JsonObject> mine) {
        JsonObject counts = new JsonObject();
        for (int f = 0; f <= 4; f++) {
            int n = 0;
            for (JsonObject o : mine) {
                n += in(o, String.valueOf(f)) ? 1 : 0;
            }
            counts.addProperty("count" + f, String.valueOf(n));
        }
        return counts;
    }

    /** orderId, cancelReason (1-based index of the reason): an order to pay, or to ship cash on delivery. */
    private Reply cancel(Request q) {
        JsonObject o = order(q, "orderId", "orderId");
        if (q.str("cancelReason") == null || q.str("cancelReason").trim().isEmpty()) {
            return Reply.fail("请选择取消原因");
        }
        if (!is(o, "0") && !(is(o, "3") && "1".equals(str(o, "payMethod")))) {
            return Reply.fail("订单当前状态不能取消");
        }
        o.addProperty("orderStatus", "13");
        o.addProperty("cancelReason", q.str("cancelReason"));
        o.addProperty("orderCloseTime", now());
        return Reply.ok("订单已取消", null);
    }

    /** orderCode: a delivered order is received and waits for its review. */
    private Reply receive(Request q) {
        JsonObject o = order(q, "orderCode", "orderCode");
        if (!is(o, "4")) {
            return Reply.fail("订单当前状态不能确认收货");
        }
        o.addProperty("orderStatus", "51");
        o.addProperty("isComment", "0");
        o.addProperty("receviceTime", now());
        for (JsonElement g : o.getAsJsonArray("goodsList")) {
            g.getAsJsonObject().addProperty("goodsStatus", "2");
        }
        return Reply.ok("确认收货成功", null);
    }

    /** orderCode: a cancelled or received order leaves the lists. */
    private Reply delete(Request q) {
        JsonObject o = order(q, "orderCode", "orderCode");
        if (!is(o, "13") && !is(o, "51")) {
            return Reply.fail("订单当前状态不能删除");
        }
        b.list("orders").remove(o);
        return Reply.ok("订单删除成功", null);
    }

    /** orderCode: the unpaid orders of its batch, with what they cost together. */
    private Reply beforePay(Request q) {
        JsonObject o = order(q, "orderCode", "orderCode");
        if (!is(o, "0")) {
            return Reply.fail("订单不是待付款状态");
        }
        JsonArray orders = new JsonArray();
        BigDecimal total = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        for (JsonObject other : mine(q)) {
            if (is(other, "0") && str(o, "batchNo").equals(str(other, "batchNo"))) {
                JsonObject line = new JsonObject();
                line.addProperty("orderCode", str(other, "orderCode"));
                line.addProperty("orderPayPri", str(other, "payMoney"));
                orders.add(line);
                total = total.add(money(other, "payMoney"));
                discount = discount.add(money(other, "couponPlatformPri"));
            }
        }
        JsonObject collect = new JsonObject();
        collect.add("payOrderLisInfo", orders);
        // the discount goes under the one key the app reads, whatever that is
        collect.addProperty("", discount.toPlainString());
        collect.addProperty("allPayPri", total.toPlainString());
        collect.addProperty("curBatchNo", str(o, "batchNo"));
        JsonObject body = new JsonObject();
        body.add("collectOrderList", collect);
        return Reply.ok("", body);
    }

    /** orderGoodsId: the delivery steps of the line's order, newest first; none before it ships. */
    private Reply logistics(Request q) {
        for (JsonObject o : mine(q)) {
            if (line(o, q.str("orderGoodsId")) != null) {
                JsonArray steps = new JsonArray();
                step(steps, str(o, "receviceTime"), "已签收，签收人：" + str(o, "consigneeName"));
                step(steps, str(o, "sendTime"), str(o, "storeName") + "已发货，配送至" + str(o, "consigneeAddress"));
                return Reply.ok("", steps);
            }
        }
        return Reply.fail("订单商品不存在");
    }

    private static void step(JsonArray steps, String time, String text) {
        if (time != null && !time.isEmpty()) {
            JsonObject s = new JsonObject();
            s.addProperty("time", time);
            s.addProperty("compInfoDescribe", text);
            steps.add(s);
        }
    }

    /** productList [{productId, productLatitudeId, content, productGrade}], orderId, descGrade, logisticsGrade, serviceGrade. */
    private Reply comment(Request q) {
        JsonObject user = b.user(q);
        JsonObject o = order(q, "orderId", "orderId");
        if (!is(o, "51") || !"0".equals(str(o, "isComment"))) {
            return Reply.fail("该订单不能评价");
        }
        for (String grade : new String[]{"descGrade", "logisticsGrade", "serviceGrade"}) {
            if (q.str(grade) == null || !q.str(grade).matches("[123]")) {
                return Reply.fail("请为店铺评分");
            }
        }
        JsonArray products = q.body.has("productList") ? q.body.getAsJsonArray("productList") : new JsonArray();
        for (JsonElement e : products) {
            if (str(e.getAsJsonObject(), "content") == null || str(e.getAsJsonObject(), "content").trim().isEmpty()
                    || str(e.getAsJsonObject(), "productGrade") == null) {
                return Reply.fail("评价内容不能为空");
            }
        }
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject(), c = new JsonObject();
            c.addProperty("goodsId", str(p, "productId"));
            c.addProperty("priceId", str(p, "productLatitudeId"));
            c.addProperty("userId", str(user, "userId"));
            c.addProperty("orderId", str(o, "orderId"));
            c.addProperty("grade", str(p, "productGrade"));
            c.addProperty("commentName", str(user, "userName"));
            c.addProperty("commentTime", now());
            c.addProperty("commentContent", str(p, "content"));
            c.addProperty("replyContent", "");
            for (String grade : new String[]{"descGrade", "logisticsGrade", "serviceGrade"}) {
                c.addProperty(grade, q.str(grade));
            }
            b.list("comments").add(c);
        }
        o.addProperty("isComment", "1");
        JsonObject body = new JsonObject();
        body.addProperty("flag", "评价成功"); // the text the review screen shows
        return Reply.ok("评价成功", body);
    }

    /** serviceId, orderId (the order's code), complainContent, urlList [{url}]. */
    private Reply complain(Request q) {
        JsonObject o = order(q, "orderId", "orderCode");
        if (q.str("complainContent") == null || q.str("complainContent").trim().isEmpty()) {
            return Reply.fail("请填写投诉理由");
        }
        JsonObject c = new JsonObject();
        c.addProperty("code", b.code("TS", "complaints"));
        c.addProperty("userId", str(o, "userId"));
        c.addProperty("serviceId", q.str("serviceId"));
        c.addProperty("orderCode", str(o, "orderCode"));
        c.addProperty("complaintsContent", q.str("complainContent"));
        c.addProperty("complaintsTime", now());
        c.addProperty("feedbackContent", "");
        c.add("urlList", q.body.has("urlList") ? q.body.get("urlList") : new JsonArray());
        b.list("complaints").add(c);
        return Reply.ok("投诉已提交", null);
    }

    /**
     * orderId, orderCode, subOrderId (the goods line), reason, serviceType (1 return, 2 exchange: a line of a delivered
     * order; 3 refund: a whole order paid online and not shipped), exchangeNum, pictureList [{pictureUrl}], flag: with
     * "1" an order that came with gifts is answered flag false and must be confirmed ("0").
     */
    private Reply apply(Request q) {
        JsonObject o = order(q, "orderCode", "orderCode");
        String type = String.valueOf(q.str("serviceType"));
        JsonObject line = line(o, q.str("subOrderId"));
        if (q.str("reason") == null || q.str("reason").trim().isEmpty()) {
            return Reply.fail("请填写申请原因");
        }
        if ("3".equals(type)) {
            if (!is(o, "3") || !"0".equals(str(o, "payMethod")) || view(o).has("customerState")) {
                return Reply.fail("该订单不能申请退款");
            }
        } else if (!type.matches("[12]") || line == null || !is(o, "4") && !is(o, "51")) {
            return Reply.fail("该商品不能申请退换货");
        } else if (live(o, line) != null) {
            return Reply.fail("该商品已在售后处理中");
        }
        boolean gifts = o.has("presentGoods") && o.getAsJsonArray("presentGoods").size() > 0;
        if ("1".equals(q.str("flag")) && gifts) {
            return Reply.ok("该订单含赠品，赠品需一并退回，是否继续申请？", flag(false));
        }
        JsonObject r = new JsonObject();
        r.addProperty("3".equals(type) ? "drawbackApplicationId" : "customerServiceId", b.code("3".equals(type) ? "TK" : "SH", "afterSales"));
        r.addProperty("userId", str(o, "userId"));
        r.addProperty("serviceType", type);
        r.addProperty("state", "1");
        r.addProperty("orderId", str(o, "orderId"));
        r.addProperty("orderCode", str(o, "orderCode"));
        r.addProperty("applyTime", now());
        r.addProperty("reason", q.str("reason"));
        r.addProperty("isMediateOrder", "1");
        r.addProperty("receiptAddress", str(o, "consigneeAddress"));
        r.add("pictureList", q.body.has("pictureList") ? q.body.get("pictureList") : new JsonArray());
        JsonArray goods = new JsonArray();
        if ("3".equals(type)) {
            goods = o.getAsJsonArray("goodsList").deepCopy();
            r.addProperty("drawbackMoney", str(o, "payMoney"));
        } else {
            goods.add(line.deepCopy());
            r.addProperty("exchangeNum", q.str("exchangeNum"));
        }
        r.add("goodList", goods);
        JsonArray giftList = new JsonArray();
        for (JsonElement g : gifts ? o.getAsJsonArray("presentGoods") : new JsonArray()) {
            JsonObject gift = new JsonObject();
            gift.addProperty("goodsName", str(g.getAsJsonObject(), "goodsName"));
            gift.addProperty("presentNum", str(g.getAsJsonObject(), "presentNum"));
            giftList.add(gift);
        }
        r.add("giftList", giftList);
        b.list("afterSales").add(r);
        return Reply.ok("申请已提交，请等待审核", flag(true));
    }

    // ---- the state

    /** The orders of the request's user, newest first. */
    private List<JsonObject> mine(Request q) {
        String userId = str(b.user(q), "userId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.list("orders")) {
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((x, y) -> String.valueOf(str(y, "orderCreateTime")).compareTo(String.valueOf(str(x, "orderCreateTime"))));
        return mine;
    }

    /** The user's order whose field has the request's value under key; else the answer is "no such order". */
    private JsonObject order(Request q, String key, String field) {
        for (JsonObject o : mine(q)) {
            if (q.str(key) != null && q.str(key).equals(str(o, field))) {
                return o;
            }
        }
        throw Reply.fail("订单不存在");
    }

    /** An order as the app reads it: each line's after-sales state and the order's refund state from "afterSales". */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        for (JsonElement g : v.getAsJsonArray("goodsList")) {
            JsonObject r = live(o, g.getAsJsonObject());
            if (r != null) {
                g.getAsJsonObject().addProperty("mediateType", str(r, "serviceType"));
                g.getAsJsonObject().addProperty("mediateStatus", str(r, "state"));
                g.getAsJsonObject().addProperty("mediateCode", str(r, "customerServiceId"));
            }
        }
        JsonObject refund = live(o, null);
        if (refund != null) {
            v.addProperty("customerType", "3");
            v.addProperty("customerState", str(refund, "state"));
        }
        return v;
    }

    /** The latest application of the order (of a goods line, or the refund when line is null) not refused (3) or cancelled (4). */
    private JsonObject live(JsonObject o, JsonObject line) {
        JsonObject found = null;
        for (JsonElement e : b.list("afterSales")) {
            JsonObject r = e.getAsJsonObject();
            JsonArray goods = r.has("goodList") ? r.getAsJsonArray("goodList") : new JsonArray();
            boolean ofLine = line == null ? "3".equals(str(r, "serviceType")) : !"3".equals(str(r, "serviceType"))
                    && goods.size() > 0 && str(line, "orderGoodsId").equals(str(goods.get(0).getAsJsonObject(), "orderGoodsId"));
            if (str(o, "orderCode").equals(str(r, "orderCode")) && ofLine && !String.valueOf(str(r, "state")).matches("[34]")) {
                found = r;
            }
        }
        return found;
    }

    private static JsonObject line(JsonObject o, String orderGoodsId) {
        for (JsonElement g : o.getAsJsonArray("goodsList")) {
            if (g.getAsJsonObject().get("orderGoodsId").getAsString().equals(orderGoodsId)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean is(JsonObject o, String status) {
        return status.equals(str(o, "orderStatus"));
    }

    private static JsonObject flag(boolean flag) {
        JsonObject body = new JsonObject();
        body.addProperty("flag", flag);
        return body;
    }
}
