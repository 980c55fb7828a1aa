// Areas B and C of the backend stand-in: the home banners and floors, the category tree, goods lists (by category,
// store, promotion or keyword; sorted and paged), promotions, store pages and favourites, the goods page with its
// same-kind goods, reviews and favourite, the first share, and adding to the cart.
// Goods are kept per goods with their specs ("productSetList"); a spec's priceId is what the cart and orders name
// as goodsId, so a goods is found by its goodsId or by any of its priceIds.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.Backend.str;

class GoodsApi {
    private final Backend b;

    GoodsApi(Backend backend) {
        b = backend;
        b.on("/getIndexAppLunBoList", this::banners);
        b.on("/getIndexAppBList", this::floors);
        b.on("/getClassifyList", q -> Reply.ok("", b.list("categories")));
        b.on("/getStoreGoodsClassifyList", this::storeClasses);
        b.on("/getProductList", this::productList);
        b.on("/getStoreGoodsList", q -> Reply.ok("", page(q, g -> inClass(g, q) && inStore(g, q))));
        b.on("/searchProducts", this::search);
        b.on("/getActiveLuoBoByActiveId", this::promotionBanner);
        b.on("/getIndexStoreList", this::storeHome);
        b.on("/store/showShoreInfo", this::storeInfo);
        b.on("/storeCollection", q -> favorite(q, "storeFavorites", "storeId", store(q.str("storeId")) == null ? null : q.str("storeId"), true));
        b.on("/cancelStoreCollection", q -> favorite(q, "storeFavorites", "storeId", q.str("storeId"), false));
        b.on("/getProductInfoById", this::detail);
        b.on("/getProductInfoBakById", this::sameKind);
        b.on("/productCollection", q -> favorite(q, "goodsFavorites", "goodsId", isIn(goods(q.str("productId"))) ? str(goods(q.str("productId")), "goodsId") : null, true));
        b.on("/cancelProductCollection", q -> favorite(q, "goodsFavorites", "goodsId", goods(q.str("productId")) == null ? q.str("productId") : str(goods(q.str("productId")), "goodsId"), false));
        b.on("/historyComplaints", this::comments);
        b.on("/shareFirst", q -> {
            b.user(q).addProperty("firstShare", "1");
            return Reply.ok("分享成功", null);
        });
        b.on("/cart/addShopCart", this::addToCart);
    }

    // ---- home

    /** type (1 home, 2 store home), storeId (-1 for the platform): the banners, each with its goods' or promotion's state. */
    private Reply banners(Request q) {
        JsonArray found = new JsonArray();
        for (JsonElement e : b.list("banners")) {
            JsonObject banner = e.getAsJsonObject();
            if (str(banner, "place").equals(q.str("type")) && str(banner, "storeId").equals(q.str("storeId"))) {
                found.add(link(banner.deepCopy(), str(banner, "forwordType")));
            }
        }
        return Reply.ok("", found);
    }

    /** The floors [{goodsList:[{platformClassification, forwordType, goodsId|pageId, advertisingLanguage, picUrl, goodsPrice, state…}]}]. */
    private Reply floors(Request q) {
        JsonArray floors = new JsonArray();
        for (JsonElement e : b.list("floors")) {
            JsonArray items = new JsonArray();
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = link(i.getAsJsonObject().deepCopy(), str(i.getAsJsonObject(), "forwordType"));
                item.addProperty("platformClassification", str(e.getAsJsonObject(), "className"));
                JsonObject g = goods(str(item, "goodsId"));
                JsonObject p = b.find("promotions", "pageId", str(item, "pageId"));
                item.addProperty("picUrl", b.pic(g != null ? str(g, "imageUrl") : p != null ? str(p, "picUrl") : ""));
                item.addProperty("goodsPrice", g == null ? "" : price(spec(g, null)));
                items.add(item);
            }
            JsonObject floor = new JsonObject();
            floor.add("goodsList", items);
            floors.add(floor);
        }
        return Reply.ok("", floors);
    }

    /** Adds what a tap checks: for goods (type 1) its type, on-shelf and not-deleted flags; for a promotion (2) its state. */
    private JsonObject link(JsonObject item, String type) {
        if ("1".equals(type)) {
            JsonObject g = goods(str(item, "goodsId"));
            item.addProperty("goodsType", "1");
            item.addProperty("goodsIsUp", g != null && g.get("isUp").getAsInt() == 1 ? "1" : "0");
            item.addProperty("goodsIsDel", g == null || deleted(g) ? "0" : "1");
        } else {
            JsonObject p = b.find("promotions", "pageId", str(item, "pageId"));
            item.addProperty("activeStatus", p == null ? "1" : str(p, "activeStatus"));
        }
        item.addProperty("picUrl", b.pic(str(item, "picUrl")));
        return item;
    }

    // ---- goods lists

    /** classifyId (0 all), storeId (-1 all), orderNum, paging; with appMarketingId a promotion's {activityName, productList}. */
    private Reply productList(Request q) {
        if (q.str("appMarketingId") == null) {
            return Reply.ok("", page(q, g -> inClass(g, q) && inStore(g, q)));
        }
        JsonObject p = b.find("promotions", "pageId", q.str("appMarketingId"));
        if (p == null || "1".equals(str(p, "activeStatus"))) {
            return Reply.fail("活动已结束");
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("activityName", str(p, "activityName"));
        sale.add("productList", page(q, g -> p.getAsJsonArray("goodsIds").contains(g.get("goodsId"))));
        return Reply.ok("", sale);
    }

    /** searchStr in the goods' names, storeId (-1 all), orderNum, paging. */
    private Reply search(Request q) {
        String key = q.str("searchStr") == null ? "" : q.str("searchStr").trim().toLowerCase();
        if (key.isEmpty()) {
            return Reply.fail("请输入关键字搜索");
        }
        return Reply.ok("", page(q, g -> str(g, "name").toLowerCase().contains(key) && inStore(g, q)));
    }

    /** The goods on shelf that match, sorted by orderNum (1 as listed, 20–23 sales, 3 price, 4 newest) and paged. */
    private JsonArray page(Request q, Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            if (onShelf(e.getAsJsonObject()) && match.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        int order = Integer.parseInt(q.str("orderNum") == null ? "1" : q.str("orderNum"));
        if (order >= 20) {
            found.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        } else if (order == 3) {
            found.sort(Comparator.comparingDouble(g -> Double.parseDouble(price(spec(g, null)))));
        } else if (order == 4) {
            found.sort(Comparator.comparing((JsonObject g) -> str(spec(g, null), "releaseDate")).reversed());
        }
        return Backend.page(q, found, g -> item(g, spec(g, null)));
    }

    /** A goods as the lists show it (GoodsBean), priced by the given spec. */
    private JsonObject item(JsonObject g, JsonObject spec) {
        JsonObject item = spec.deepCopy();
        for (String key : new String[]{"goodsId", "storeId", "name", "activityList", "productSetList"}) {
            if (g.has(key)) {
                item.add(key, g.get(key));
            }
        }
        item.addProperty("imageUrl", b.pic(str(g, "imageUrl")));
        item.addProperty("storeName", str(store(str(g, "storeId")), "storeName"));
        item.add("isUp", g.get("isUp"));
        return item;
    }

    /** storeId: -1 for every store. */
    private static boolean inStore(JsonObject g, Request q) {
        return "-1".equals(q.str("storeId")) || str(g, "storeId").equals(q.str("storeId"));
    }

    private boolean inClass(JsonObject g, Request q) {
        String id = q.str("classifyId");
        return id == null || "0".equals(id) || under(b.list("categories"), id, false, g.get("classifyId").getAsString());
    }

    /** True when the class is the one named or, with inside, lies in the tree below it. */
    private static boolean under(JsonArray nodes, String id, boolean inside, String classId) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            boolean here = inside || str(node, "classifyId").equals(id);
            if (here && str(node, "classifyId").equals(classId)
                    || node.has("children") && under(node.getAsJsonArray("children"), id, here, classId)) {
                return true;
            }
        }
        return false;
    }

    /** storeId: the category tree cut to the classes holding the store's goods. */
    private Reply storeClasses(Request q) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : b.list("categories")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            JsonArray children = new JsonArray();
            for (JsonElement c : group.getAsJsonArray("children")) {
                if (holds(q.str("storeId"), str(c.getAsJsonObject(), "classifyId"))) {
                    children.add(c);
                }
            }
            if (children.size() > 0) {
                group.add("children", children);
                tree.add(group);
            }
        }
        return Reply.ok("", tree);
    }

    private boolean holds(String storeId, String classId) {
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (onShelf(g) && str(g, "storeId").equals(storeId) && str(g, "classifyId").equals(classId)) {
                return true;
            }
        }
        return false;
    }

    /** activeId: the promotion's picture {picUrl}. */
    private Reply promotionBanner(Request q) {
        JsonObject p = b.find("promotions", "pageId", q.str("activeId"));
        JsonObject banner = new JsonObject();
        if (p != null) {
            banner.addProperty("picUrl", b.pic(str(p, "picUrl")));
        }
        return Reply.ok("", banner);
    }

    // ---- stores

    /** storeId: {storeId, logoUrl, storeName, isShouc (0 favourite, 1 not), goodsAdvertisingList[{goodsLlist[…]}]}. */
    private Reply storeHome(Request q) {
        JsonObject user = b.user(q);
        JsonObject store = store(q.str("storeId"));
        if (store == null) {
            return Reply.fail("店铺不存在");
        }
        UserApi.track(b, user, "1", str(store, "storeId"));
        JsonObject home = new JsonObject();
        home.addProperty("storeId", str(store, "storeId"));
        home.addProperty("logoUrl", b.pic(str(store, "logoUrl")));
        home.addProperty("storeName", str(store, "storeName"));
        home.addProperty("isShouc", favoriteOf(user, "storeFavorites", "storeId", str(store, "storeId")) != null ? "0" : "1");
        JsonArray blocks = new JsonArray();
        for (JsonElement block : store.has("blocks") ? store.getAsJsonArray("blocks") : new JsonArray()) {
            JsonArray slots = new JsonArray();
            for (JsonElement id : block.getAsJsonArray()) {
                JsonObject g = goods(id.getAsString());
                JsonObject slot = new JsonObject();
                slot.addProperty("goodsId", id.getAsString());
                link(slot, "1");
                slot.addProperty("forwordType", "1");
                slot.addProperty("advertisingLanguage", str(g, "name"));
                slot.addProperty("picUrl", b.pic(str(g, "imageUrl")));
                slot.addProperty("goodsPrice", str(spec(g, null), "money"));
                slot.addProperty("bargainPrice", str(spec(g, null), "bargainPrice"));
                slots.add(slot);
            }
            JsonObject list = new JsonObject();
            list.add("goodsLlist", slots);
            blocks.add(list);
        }
        home.add("goodsAdvertisingList", blocks);
        return Reply.ok("", home);
    }

    /** storeId: {storeInfo:{storeName, storeSubName, storeInfo, logoUrl, createrTime, businessLicenseList[{businessLicense}]}}. */
    private Reply storeInfo(Request q) {
        JsonObject store = store(q.str("storeId"));
        if (store == null) {
            return Reply.fail("店铺不存在");
        }
        JsonObject info = store.deepCopy();
        info.addProperty("logoUrl", b.pic(str(store, "logoUrl")));
        JsonArray licences = new JsonArray();
        for (JsonElement l : store.has("licences") ? store.getAsJsonArray("licences") : new JsonArray()) {
            JsonObject licence = new JsonObject();
            licence.addProperty("businessLicense", b.pic(l.getAsString()));
            licences.add(licence);
        }
        info.add("businessLicenseList", licences);
        JsonObject body = new JsonObject();
        body.add("storeInfo", info);
        return Reply.ok("", body);
    }

    private JsonObject store(String storeId) {
        return b.find("stores", "storeId", storeId);
    }

    // ---- favourites: lists of {userId, goodsId} and {userId, storeId}

    /** Adds (on) or removes the header user's favourite goods or store; a null id names none that exists. */
    private Reply favorite(Request q, String list, String field, String id, boolean on) {
        JsonObject user = b.user(q);
        if (id == null) {
            return Reply.fail(field.equals("goodsId") ? "商品不存在或已删除" : "店铺不存在");
        }
        JsonObject fav = favoriteOf(user, list, field, id);
        if (on == (fav != null)) {
            return Reply.fail(on ? "已收藏" : "尚未收藏");
        }
        if (on) {
            fav = new JsonObject();
            fav.addProperty("userId", str(user, "userId"));
            fav.addProperty(field, id);
            b.list(list).add(fav);
        } else {
            b.list(list).remove(fav);
        }
        return Reply.ok(on ? "收藏成功" : "取消收藏成功", null);
    }

    private JsonObject favoriteOf(JsonObject user, String list, String field, String id) {
        for (JsonElement e : b.list(list)) {
            JsonObject fav = e.getAsJsonObject();
            if (str(fav, "userId").equals(str(user, "userId")) && str(fav, field).equals(id)) {
                return fav;
            }
        }
        return null;
    }

    // ---- the goods page

    /** goodsId (a goods' or a spec's id): the goods priced by that spec (GoodsDetailBean). */
    private Reply detail(Request q) {
        JsonObject user = b.user(q);
        JsonObject g = goods(q.str("goodsId"));
        if (!isIn(g)) {
            return Reply.fail("商品不存在或已删除");
        }
        UserApi.track(b, user, "0", str(g, "goodsId"));
        JsonObject spec = spec(g, q.str("goodsId"));
        JsonObject d = item(g, spec);
        d.addProperty("isUp", str(g, "isUp"));
        d.addProperty("sendDate", str(spec, "releaseDate") + " 00:00:00");
        d.addProperty("setId", str(g, "classifyId"));
        d.addProperty("isFav", favoriteOf(user, "goodsFavorites", "goodsId", str(g, "goodsId")) != null ? "0" : "1");
        JsonArray pictures = new JsonArray();
        JsonObject picture = new JsonObject();
        picture.addProperty("imageUrl", b.pic(str(g, "imageUrl")));
        pictures.add(picture);
        d.add("webGoodsPictureList", pictures);
        d.addProperty("productHtml", b.url("/files/goods-" + str(g, "goodsId") + ".html"));
        d.addProperty("customerServiceHtml", b.url("/files/aftersale.html"));
        d.addProperty("shareUrl", b.url("/files/goods-" + str(g, "goodsId") + ".html"));
        return Reply.ok("", d);
    }

    /** setId (the class), goodsId: the other goods on shelf of that class (SameKindBean). */
    private Reply sameKind(Request q) {
        JsonArray found = new JsonArray();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (onShelf(g) && str(g, "classifyId").equals(q.str("setId")) && !str(g, "goodsId").equals(q.str("goodsId"))) {
                JsonObject kind = item(g, spec(g, null));
                kind.addProperty("goodsName", str(g, "name"));
                kind.addProperty("setId", str(g, "classifyId"));
                found.add(kind);
            }
        }
        return Reply.ok("", found);
    }

    /** productId, grade ("" all, 1 good, 2 medium, 3 bad), paging: {countList, complainsList}. */
    private Reply comments(Request q) {
        JsonObject g = goods(q.str("productId"));
        String grade = q.str("grade") == null ? "" : q.str("grade");
        int[] counts = new int[4];
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (g != null && str(c, "goodsId").equals(str(g, "goodsId"))) {
                counts[0]++;
                counts[Integer.parseInt(str(c, "grade"))]++;
                if (grade.isEmpty() || grade.equals(str(c, "grade"))) {
                    found.add(c);
                }
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("total", counts[0]);
        count.addProperty("highTotal", counts[1]);
        count.addProperty("mediumTotal", counts[2]);
        count.addProperty("lowTotal", counts[3]);
        JsonObject body = new JsonObject();
        body.add("countList", count);
        body.add("complainsList", Backend.page(q, found));
        return Reply.ok("", body);
    }

    /** userId, goodsId (a spec's priceId), goodsNum: adds to the header user's line in "cart" [{userId, goodsId, goodsNum, storeId}]. */
    private Reply addToCart(Request q) {
        JsonObject user = b.user(q);
        JsonObject g = goods(q.str("goodsId"));
        if (!isIn(g)) {
            return Reply.fail("商品不存在或已删除");
        }
        if (g.get("isUp").getAsInt() != 1) {
            return Reply.fail("商品已下架");
        }
        JsonObject spec = spec(g, q.str("goodsId"));
        int num = Integer.parseInt(q.str("goodsNum"));
        JsonObject line = null;
        for (JsonElement e : b.list("cart")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "userId").equals(str(user, "userId")) && str(l, "goodsId").equals(str(spec, "priceId"))) {
                line = l;
            }
        }
        int total = num + (line == null ? 0 : line.get("goodsNum").getAsInt());
        if (num < 1 || total > Integer.parseInt(str(spec, "stock"))) {
            return Reply.fail("库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("userId", str(user, "userId"));
            line.addProperty("goodsId", str(spec, "priceId"));
            line.addProperty("storeId", str(g, "storeId"));
            b.list("cart").add(line);
        }
        line.addProperty("goodsNum", total);
        return Reply.ok("加入购物车成功", null);
    }

    // ---- goods

    /** The goods with this goodsId, or holding a spec with this priceId; null if none. */
    JsonObject goods(String id) {
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "goodsId").equals(id) || str(spec(g, id), "priceId").equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The goods' spec with this priceId, else its first. */
    private static JsonObject spec(JsonObject g, String priceId) {
        for (JsonElement s : g.getAsJsonArray("productSetList")) {
            if (str(s.getAsJsonObject(), "priceId").equals(priceId)) {
                return s.getAsJsonObject();
            }
        }
        return g.getAsJsonArray("productSetList").get(0).getAsJsonObject();
    }

    /** The price a buyer pays for a spec: the bargain price when there is one and limitBuy isn't "0", as the app shows it. */
    static String price(JsonObject spec) {
        String bargain = str(spec, "bargainPrice");
        return bargain == null || bargain.isEmpty() || "0".equals(str(spec, "limitBuy")) ? str(spec, "money") : bargain;
    }

    private static boolean deleted(JsonObject g) {
        return g.has("deleted") && g.get("deleted").getAsBoolean();
    }

    private static boolean isIn(JsonObject g) {
        return g != null && !deleted(g);
    }

    private static boolean onShelf(JsonObject g) {
        return isIn(g) && g.get("isUp").getAsInt() == 1;
    }
}
