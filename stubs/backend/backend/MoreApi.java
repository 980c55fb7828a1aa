// Areas J and K of the backend stand-in: system messages, settlements, points, coupons, the daily sign-in and
// complaints to the platform.
// State "messages": {id, messageTitle, messageTime, messageText, readBy [userIds that opened it]}, sent to every user.
// State "settlements": {settlementId, userId, settlementTime, orders [SettlementDetailBean fields with goodsList]}.
// State "points": the points history {userId, createTime, useDesc, point, source (0 added, 1 used), scoreType}; the
// user's total is the user's "integral". State "signIns": {userId, date}.
// State "coupons": {activity_id, type ("6" a store's, "7" the platform's), storeId ("" for the platform), store_name,
// name, image1_url, full_money (the amount an order needs), full_minus (the amount off), limit_get_num, start_date,
// end_date, users [userIds that claimed it], usedBy [userIds whose order used it (CartApi)]}.
// State "complaints": {code, userId, status ("0" handled, else not yet), complaintsTime, complaintsContent,
// feedbackContent, urlList [{url}]} plus typeCode for the platform's or serviceId and orderCode for an order's (OrderApi).
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

class MoreApi {
    /** The points a day's sign-in gives. */
    private static final int SIGN_IN_POINTS = 5;
    private final Backend b;

    MoreApi(Backend backend) {
        b = backend;
        b.on("/mySysMessage", this::messages);
        b.on("/mySysMessageDetailed", this::message);
        b.on("/checkout/searchCheckoutOrders.do", this::settlements);
        b.on("/checkout/searchCheckoutOrderDetail.do", this::settlement);
        b.on("/getPointList", this::points);
        b.on("/getCoupons", this::coupons);
        b.on("/updateCouponUser", this::claim);
        b.on("/getMyCoupons", this::myCoupons);
        b.on("/isSign", this::isSign);
        b.on("/deliveryInt", this::signIn);
        b.on("/getComplaintsList", q -> Reply.ok("", b.list("complaintTypes")));
        b.on("/addComplaints", this::complain);
        b.on("/getAllComplaints", q -> Reply.ok("", object("complaintsList", Backend.page(q, mine("complaints", b.user(q), "complaintsTime")))));
        b.on("/getComplaintsByCode", q -> Reply.ok("", own(b.user(q), "complaints", "code", q.str("code"), "投诉不存在")));
    }

    /** Newest first, isRead "1" once the user has opened one. */
    private Reply messages(Request q) {
        JsonElement userId = b.user(q).get("userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : mine("messages", null, "messageTime")) {
            JsonObject row = m.deepCopy();
            row.remove("messageText");
            row.remove("readBy");
            row.addProperty("isRead", m.getAsJsonArray("readBy").contains(userId) ? "1" : "0");
            rows.add(row);
        }
        return Reply.ok("", Backend.page(q, rows));
    }

    /** messageId: the message, now read by the user. */
    private Reply message(Request q) {
        JsonElement userId = b.user(q).get("userId");
        JsonObject m = b.find("messages", "id", q.str("messageId"));
        if (m == null) {
            return Reply.fail("消息不存在");
        }
        if (!m.getAsJsonArray("readBy").contains(userId)) {
            m.getAsJsonArray("readBy").add(userId);
        }
        JsonObject body = m.deepCopy();
        body.remove("readBy");
        return Reply.ok("", body);
    }

    /** The user's settlements, newest first, each for the sum of its orders. */
    private Reply settlements(Request q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : mine("settlements", b.user(q), "settlementTime")) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement o : s.getAsJsonArray("orders")) {
                sum = sum.add(o.getAsJsonObject().get("totalMoney").getAsBigDecimal());
            }
            JsonObject row = s.deepCopy();
            row.remove("orders");
            row.addProperty("settlementPrice", sum.toPlainString());
            rows.add(row);
        }
        return Reply.ok("", Backend.page(q, rows));
    }

    /** settlementId: a page of its orders with their goods. */
    private Reply settlement(Request q) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement o : own(b.user(q), "settlements", "settlementId", q.str("settlementId"), "结算单不存在").getAsJsonArray("orders")) {
            orders.add(o.getAsJsonObject());
        }
        return Reply.ok("", Backend.page(q, orders));
    }

    private Reply points(Request q) {
        JsonObject user = b.user(q);
        JsonObject body = object("pointList", Backend.page(q, mine("points", user, "createTime")));
        body.addProperty("totalPoint", Backend.str(user, "integral"));
        return Reply.ok("", body);
    }

    /** type ("6" with a storeId, "7" the platform's with storeId ""): the coupons that have not ended. */
    private Reply coupons(Request q) {
        b.user(q);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (Backend.str(c, "type").equals(q.str("type")) && Backend.str(c, "storeId").equals(q.str("storeId"))
                    && Backend.str(c, "end_date").compareTo(Backend.now().substring(0, 10)) >= 0) {
                found.add(shown(c));
            }
        }
        return Reply.ok("", object("list", Backend.page(q, found)));
    }

    /** activeId: the user claims the coupon, once. */
    private Reply claim(Request q) {
        JsonElement userId = b.user(q).get("userId");
        JsonObject c = b.find("coupons", "activity_id", q.str("activeId"));
        if (c == null || Backend.str(c, "end_date").compareTo(Backend.now().substring(0, 10)) < 0) {
            return Reply.fail("优惠券不存在或已过期");
        }
        if (c.getAsJsonArray("users").contains(userId)) {
            return Reply.fail("您已领取过该优惠券");
        }
        c.getAsJsonArray("users").add(userId);
        return Reply.ok("领取成功", null);
    }

    /** The user's claimed coupons that no order has used. */
    private Reply myCoupons(Request q) {
        JsonElement userId = b.user(q).get("userId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.getAsJsonArray("users").contains(userId) && !(c.has("usedBy") && c.getAsJsonArray("usedBy").contains(userId))) {
                found.add(shown(c));
            }
        }
        return Reply.ok("", object("list", Backend.page(q, found)));
    }

    /** Whether the user signed in today, and the points a sign-in gives. */
    private Reply isSign(Request q) {
        JsonObject body = new JsonObject();
        body.addProperty("isHashSignIN", signedToday(b.user(q)));
        body.addProperty("point", String.valueOf(SIGN_IN_POINTS));
        return Reply.ok("", body);
    }

    /** Once a day: the points go to the user's total and history. */
    private Reply signIn(Request q) {
        JsonObject user = b.user(q);
        if (signedToday(user)) {
            return Reply.fail("今天已经签到过了");
        }
        String now = Backend.now();
        JsonObject signIn = object("userId", user.get("userId"));
        signIn.addProperty("date", now.substring(0, 10));
        b.list("signIns").add(signIn);
        user.addProperty("integral", String.valueOf(Integer.parseInt(Backend.str(user, "integral")) + SIGN_IN_POINTS));
        JsonObject point = object("userId", user.get("userId"));
        point.addProperty("createTime", now);
        point.addProperty("useDesc", "每日签到");
        point.addProperty("point", String.valueOf(SIGN_IN_POINTS));
        point.addProperty("source", "0");
        point.addProperty("scoreType", "1");
        b.list("points").add(point);
        return Reply.ok("签到成功", object("inter", point.get("point")));
    }

    private boolean signedToday(JsonObject user) {
        for (JsonObject s : mine("signIns", user, "date")) {
            if (Backend.now().startsWith(Backend.str(s, "date"))) {
                return true;
            }
        }
        return false;
    }

    /** id (a type's dic_code), complaintsContent (URL-encoded by the app): a platform complaint, not yet handled. */
    private Reply complain(Request q) {
        JsonObject user = b.user(q);
        String content = q.str("complaintsContent") == null ? "" : URLDecoder.decode(q.str("complaintsContent"), UTF_8).trim();
        if (b.find("complaintTypes", "dic_code", q.str("id")) == null) {
            return Reply.fail("请选择投诉类型");
        }
        if (content.isEmpty()) {
            return Reply.fail("请填写投诉内容");
        }
        JsonObject c = object("userId", user.get("userId"));
        c.addProperty("code", b.code("TS", "complaints"));
        c.addProperty("typeCode", q.str("id"));
        c.addProperty("status", "1");
        c.addProperty("complaintsTime", Backend.now());
        c.addProperty("complaintsContent", content);
        c.addProperty("feedbackContent", "");
        c.add("urlList", new JsonArray());
        b.list("complaints").add(c);
        return Reply.ok("投诉已提交", null);
    }

    /** The object of a list whose key has the value, when it is the user's; else refused with the message. */
    private JsonObject own(JsonObject user, String list, String key, String value, String missing) {
        JsonObject o = b.find(list, key, value);
        if (o == null || !Backend.str(user, "userId").equals(Backend.str(o, "userId"))) {
            throw Reply.fail(missing);
        }
        return o;
    }

    /** The list's objects of the user (all with no user), newest first by the time key. */
    private List<JsonObject> mine(String list, JsonObject user, String timeKey) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            if (user == null || Backend.str(user, "userId").equals(Backend.str(e.getAsJsonObject(), "userId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> Backend.str(o, timeKey)).reversed());
        return found;
    }

    /** A coupon as the lists show it, without who claimed or used it. */
    private static JsonObject shown(JsonObject coupon) {
        JsonObject c = coupon.deepCopy();
        c.remove("users");
        c.remove("usedBy");
        return c;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
