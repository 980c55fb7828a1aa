// Area F of the backend stand-in: after-sales lists and details, cancelling a return or exchange, mediation.
// State "afterSales": one record per application of a user (serviceType 1 return, 2 exchange, 3 refund) with its
// state, order (orderId, orderCode, orderGoodsId), reason, pictureList and the goods in goodList (GoodBean fields);
// refunds are keyed by drawbackApplicationId, returns and exchanges by customerServiceId.
// State "mediations": {customerServiceId, mediateReason, pictureList, applyTime, mediateState (1 pending, 2 agreed,
// 3 rejected), theResult}, shown with the goods of its after-sales record.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.Backend.str;

class AfterSaleApi {
    private final Backend b;

    AfterSaleApi(Backend backend) {
        b = backend;
        b.on("/getMediateResultList", q -> Reply.ok("", Backend.page(q, records(q, r -> String.valueOf(q.str("type")).equals(str(r, "serviceType"))), AfterSaleApi::view)));
        b.on("/getTuiKuanList", q -> Reply.ok("", Backend.page(q, records(q, r -> "3".equals(str(r, "serviceType"))), AfterSaleApi::view)));
        b.on("/getTiaoJieList", this::mediations);
        b.on("/getMediateResultListById", q -> Reply.ok("", array(record(q, "customerServiceId"))));
        b.on("/getTuiKuanInfoById", q -> Reply.ok("", record(q, "drawbackApplicationId")));
        b.on("/getTiaoJieInfoById", this::mediation);
        b.on("/removeApplyProduct", this::cancel);
        b.on("/applyMediate", this::applyMediate);
    }

    /** The user's records that pass the filter, newest first. */
    private List<JsonObject> records(Request q, Predicate<JsonObject> filter) {
        String userId = str(b.user(q), "userId");
        List<JsonObject> found = new ArrayList<>();
        JsonArray all = b.list("afterSales");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (userId.equals(str(r, "userId")) && filter.test(r)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The user's record whose key is the request's value, as the detail screens read it. */
    private JsonObject record(Request q, String key) {
        List<JsonObject> found = records(q, r -> q.str(key) != null && q.str(key).equals(str(r, key)));
        if (found.isEmpty()) {
            throw Reply.fail("服务单不存在");
        }
        return view(found.get(0));
    }

    /** A record with every field the lists and details read: the goods' own fields where the record has none. */
    private static JsonObject view(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonArray goods = r.has("goodList") ? r.getAsJsonArray("goodList") : new JsonArray();
        JsonObject g = goods.size() > 0 ? goods.get(0).getAsJsonObject() : new JsonObject();
        String[][] fromGoods = {{"goodsName", "goodsName"}, {"goodsPictureUrl", "goodsUrl"}, {"specification", "buyAttr"},
                {"money", "goodsPrice"}, {"buyNum", "buyNum"}, {"orderGoodsId", "orderGoodsId"}};
        for (String[] key : fromGoods) {
            if (!v.has(key[0])) {
                v.addProperty(key[0], g.has(key[1]) ? str(g, key[1]) : "");
            }
        }
        for (String key : new String[]{"orderId", "orderCode", "state", "applyTime", "reason", "auditRemark", "drawbackMoney", "drawbackTime"}) {
            if (!v.has(key)) {
                v.addProperty(key, "");
            }
        }
        // the supplier handles a return or exchange within 3 to 7 days
        if (!v.has("minDate")) {
            v.addProperty("minDate", "3");
            v.addProperty("maxDate", "7");
        }
        for (String key : new String[]{"goodList", "giftList", "pictureList"}) {
            if (!v.has(key)) {
                v.add(key, new JsonArray());
            }
        }
        for (JsonElement gift : v.getAsJsonArray("giftList")) {
            if (!gift.getAsJsonObject().has("specification")) {
                gift.getAsJsonObject().addProperty("specification", "");
            }
        }
        v.remove("userId");
        return v;
    }

    /** pageIndex, pageSize: the user's mediations, newest first. */
    private Reply mediations(Request q) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = b.list("mediations");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i).getAsJsonObject();
            List<JsonObject> of = records(q, r -> str(m, "customerServiceId").equals(str(r, "customerServiceId")));
            if (!of.isEmpty()) {
                rows.add(merge(of.get(0), m));
            }
        }
        JsonArray page = Backend.page(q, rows, AfterSaleApi::view);
        for (JsonElement m : page) {
            m.getAsJsonObject().addProperty("amount", str(m.getAsJsonObject(), "money"));
        }
        return Reply.ok("", page);
    }

    /** customerServiceId: the mediation of the user's record, in an array. */
    private Reply mediation(Request q) {
        JsonObject r = record(q, "customerServiceId");
        JsonObject m = b.find("mediations", "customerServiceId", q.str("customerServiceId"));
        if (m == null) {
            return Reply.fail("调解单不存在");
        }
        return Reply.ok("", array(merge(r, m)));
    }

    /** The record's fields with the mediation's over them. */
    private static JsonObject merge(JsonObject record, JsonObject mediation) {
        JsonObject v = record.deepCopy();
        for (String key : mediation.keySet()) {
            v.add(key, mediation.get(key));
        }
        return v;
    }

    /**
     * orderCode (the order's code or the service code), orderGoodsId: withdraws a return or exchange under review,
     * result "0"; one the supplier has handled is refused with result "1".
     */
    private Reply cancel(Request q) {
        String code = q.str("orderCode");
        String goodsId = q.str("orderGoodsId");
        List<JsonObject> found = records(q, r -> !"3".equals(str(r, "serviceType"))
                && (code != null && (code.equals(str(r, "orderCode")) || code.equals(str(r, "customerServiceId"))))
                && (goodsId == null || goodsId.isEmpty() || goodsId.equals(str(view(r), "orderGoodsId"))));
        if (found.isEmpty()) {
            return Reply.fail("服务单不存在");
        }
        JsonObject body = new JsonObject();
        if (!"1".equals(str(found.get(0), "state"))) {
            body.addProperty("result", "1");
            return Reply.ok("供应商已处理该申请，不能取消", body);
        }
        found.get(0).addProperty("state", "4");
        body.addProperty("result", "0");
        return Reply.ok("取消成功", body);
    }

    /** customerServiceId, mediateReason, pictureList: asks the platform to mediate a refused return or exchange. */
    private Reply applyMediate(Request q) {
        String id = q.str("customerServiceId");
        List<JsonObject> found = records(q, r -> id != null && id.equals(str(r, "customerServiceId")));
        if (found.isEmpty()) {
            return Reply.fail("服务单不存在");
        }
        if (q.str("mediateReason") == null || q.str("mediateReason").trim().isEmpty()) {
            return Reply.fail("调解原由不能为空");
        }
        JsonObject r = found.get(0);
        if (!"3".equals(str(r, "state")) || "0".equals(str(r, "isMediateOrder")) || b.find("mediations", "customerServiceId", id) != null) {
            return Reply.fail("该服务单不能申请调解");
        }
        JsonObject m = new JsonObject();
        m.addProperty("customerServiceId", id);
        m.addProperty("mediateReason", q.str("mediateReason"));
        m.add("pictureList", q.body.has("pictureList") ? q.body.get("pictureList") : new JsonArray());
        m.addProperty("applyTime", Backend.now());
        m.addProperty("mediateState", "1");
        m.addProperty("theResult", "");
        b.list("mediations").add(m);
        r.addProperty("isMediateOrder", "0");
        return Reply.ok("申请成功，请等待平台调解", null);
    }

    private static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
