// Area L of the backend stand-in: the user's details, favourite stores, browsing history and reviews, the delivery
// switches, the password, the version check and changing the bound phone.
// State "tracks": the browsing history {userId, type ("0" goods, "1" store), id, time}, recorded by GoodsApi when a
// goods or store page is requested. Favourite stores are GoodsApi's "storeFavorites", reviews OrderApi's "comments".
// The release to update to is the state's "release" ({version, new_Url, introduction}, AuthApi's), when there is one.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.str;

class UserApi {
    private final Backend b;

    UserApi(Backend backend) {
        b = backend;
        b.on("/showUserInfoB", this::userInfo);
        b.on("/myStoreCollection", this::stores);
        b.on("/myUserTrack", this::tracks);
        b.on("/myCommentList", this::comments);
        b.on("/updateGrabSwitch", q -> setSwitch(q, "grabSwitch"));
        b.on("/updateSingleSwitch", q -> setSwitch(q, "singleSwitch"));
        b.on("/updatePwd", this::updatePwd);
        b.on("/checkVersion", this::checkVersion);
        b.on("/unbindTele", this::unbind);
        b.on("/bindTele", this::bind);
        b.on("/returnBindTele", this::rebind);
    }

    /** Adds a page view to the user's history; a goods or store seen before moves to the top. */
    static void track(Backend b, JsonObject user, String type, String id) {
        JsonArray tracks = b.list("tracks");
        for (int i = tracks.size() - 1; i >= 0; i--) {
            JsonObject t = tracks.get(i).getAsJsonObject();
            if (str(t, "userId").equals(str(user, "userId")) && str(t, "type").equals(type) && str(t, "id").equals(id)) {
                tracks.remove(i);
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("userId", str(user, "userId"));
        t.addProperty("type", type);
        t.addProperty("id", id);
        t.addProperty("time", Backend.now());
        tracks.add(t);
    }

    /** {userInfo}: the user's details as stored, without the password and token. */
    private Reply userInfo(Request q) {
        JsonObject info = b.user(q).deepCopy();
        info.remove("password");
        info.remove("token");
        info.remove("unbound");
        for (String key : new String[]{"imgLogo", "storeLogo"}) {
            info.addProperty(key, b.pic(str(info, key)));
        }
        JsonObject body = new JsonObject();
        body.add("userInfo", info);
        return Reply.ok("", body);
    }

    /** pageIndex, pageSize: {storeList [{storeId, storeName, storeImgUrl}]}, newest favourite first. */
    private Reply stores(Request q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : mine(q, "storeFavorites")) {
            JsonObject store = b.find("stores", "storeId", str(f, "storeId"));
            JsonObject row = new JsonObject();
            row.addProperty("storeId", str(f, "storeId"));
            row.addProperty("storeName", store == null ? "" : str(store, "storeName"));
            row.addProperty("storeImgUrl", store == null ? "" : b.pic(str(store, "logoUrl")));
            found.add(0, row);
        }
        JsonObject body = new JsonObject();
        body.add("storeList", Backend.page(q, found));
        return Reply.ok("", body);
    }

    /** pageIndex, pageSize: [{goodsid (a goods' or store's id), TYPE, name, imgUrl, isUp}], the last seen first. */
    private Reply tracks(Request q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : mine(q, "tracks")) {
            boolean goods = "0".equals(str(t, "type"));
            JsonObject seen = goods ? b.find("goods", "goodsId", str(t, "id")) : b.find("stores", "storeId", str(t, "id"));
            if (seen != null) {
                JsonObject row = new JsonObject();
                row.addProperty("goodsid", str(t, "id"));
                row.addProperty("TYPE", str(t, "type"));
                row.addProperty("name", str(seen, goods ? "name" : "storeName"));
                row.addProperty("imgUrl", b.pic(str(seen, goods ? "imageUrl" : "logoUrl")));
                row.addProperty("isUp", !goods || seen.get("isUp").getAsInt() == 1 && !seen.has("deleted") ? "1" : "0");
                found.add(0, row);
            }
        }
        return Reply.ok("", Backend.page(q, found));
    }

    /** pageIndex, pageSize: {commentList [{productId, productName, productUrl, commentContent, replyContent}]}, newest first. */
    private Reply comments(Request q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : mine(q, "comments")) {
            JsonObject goods = b.find("goods", "goodsId", str(c, "goodsId"));
            JsonObject row = new JsonObject();
            row.addProperty("productId", str(c, "goodsId"));
            row.addProperty("productName", goods == null ? "" : str(goods, "name"));
            row.addProperty("productUrl", goods == null ? "" : b.pic(str(goods, "imageUrl")));
            row.addProperty("commentContent", str(c, "commentContent"));
            row.addProperty("replyContent", str(c, "replyContent"));
            row.addProperty("commentTime", str(c, "commentTime"));
            found.add(row);
        }
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed());
        JsonObject body = new JsonObject();
        body.add("commentList", Backend.page(q, found));
        return Reply.ok("", body);
    }

    /** grabSwitch or singleSwitch: "1" on, "0" off. */
    private Reply setSwitch(Request q, String key) {
        JsonObject user = b.user(q);
        if (!"1".equals(q.str(key)) && !"0".equals(q.str(key))) {
            return Reply.fail("参数错误");
        }
        user.addProperty(key, q.str(key));
        return Reply.ok("设置成功", null);
    }

    /** oldPassword, newPassword (md5). */
    private Reply updatePwd(Request q) {
        JsonObject user = b.user(q);
        if (!str(user, "password").equalsIgnoreCase(String.valueOf(q.str("oldPassword")))) {
            return Reply.fail("原密码错误");
        }
        if (q.str("newPassword") == null || q.str("newPassword").isEmpty()) {
            return Reply.fail("新密码不能为空");
        }
        user.addProperty("password", q.str("newPassword"));
        return Reply.ok("密码修改成功", null);
    }

    /** version (the app's code): the release with isUpdated 1 when the header's appVersion is it; none when there is no release. */
    private Reply checkVersion(Request q) {
        JsonObject release = b.state.getAsJsonObject("release");
        if (release == null) {
            return Reply.fail("暂无版本信息");
        }
        JsonObject body = release.deepCopy();
        body.addProperty("isUpdated", str(release, "version").equals(str(q.header, "appVersion")) ? 1 : 0);
        return Reply.ok("", body);
    }

    /** telephone (the bound one), validCode (type 4): the phone is unbound until /bindTele or /returnBindTele. */
    private Reply unbind(Request q) {
        JsonObject user = b.user(q);
        if (!String.valueOf(q.str("telephone")).equals(str(user, "telephone"))) {
            return Reply.fail("手机号与绑定的手机号不一致");
        }
        if (!b.checkCode(q.str("telephone"), q.str("validCode"))) {
            return Reply.fail("验证码错误");
        }
        user.addProperty("unbound", str(user, "telephone"));
        user.addProperty("telephone", "");
        return Reply.ok("解绑成功", null);
    }

    /** telephone (the new one), validCode (type 5), after /unbindTele: the new phone is the login name. */
    private Reply bind(Request q) {
        JsonObject user = b.user(q);
        String phone = q.str("telephone");
        if (!user.has("unbound")) {
            return Reply.fail("请先解绑原手机号");
        }
        if (phone == null || !phone.matches("1\\d{10}") || b.find("users", "telephone", phone) != null || phone.equals(str(user, "unbound"))) {
            return Reply.fail("该手机号不可绑定");
        }
        if (!b.checkCode(phone, q.str("validCode"))) {
            return Reply.fail("验证码错误");
        }
        user.remove("unbound");
        user.addProperty("telephone", phone);
        user.addProperty("loginName", phone);
        return Reply.ok("绑定成功", null);
    }

    /** Binds the unbound phone back when the change was left half-way. */
    private Reply rebind(Request q) {
        JsonObject user = b.user(q);
        if (!user.has("unbound")) {
            return Reply.fail("手机号未解绑");
        }
        user.addProperty("telephone", str(user, "unbound"));
        user.remove("unbound");
        return Reply.ok("已恢复绑定原手机号", null);
    }

    /** The header user's rows of a list, in the list's order. */
    private List<JsonObject> mine(Request q, String list) {
        String userId = str(b.user(q), "userId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }
}
