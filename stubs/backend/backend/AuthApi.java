// Area A of the backend stand-in: login, SMS codes, password reset, activation, the region tree, the store
// application with its image uploads and agreement page, logout.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

class AuthApi {
    private final Backend b;

    AuthApi(Backend backend) {
        b = backend;
        b.on("/login", this::login);
        b.on("/getValidateCode", this::validateCode);
        b.on("/forgetPwd", this::forgetPwd);
        b.on("/getActiveCode", this::activeCode);
        b.on("/activationUser", this::activate);
        b.on("/getAllPriviceById", q -> Reply.ok("", regions(q.str("addressId"), "cityList", "districtList")));
        b.on("/uploadImg", this::upload);
        b.on("/delImageUrl", q -> b.delete(q.str("imageUrl")) ? Reply.ok("删除成功", null) : Reply.fail("图片不存在"));
        b.on("/getAgreement", q -> Reply.ok("", object("add", b.url("/files/agreement.html"))));
        b.on("/inTheApplication", this::apply);
        b.on("/logout", this::logout);
    }

    /**
     * phone, pwd (md5), unitType (device id): 200 with {user}, 203 with {user} when not activated; the user's session
     * token is kept (the login check never stores its reply), a new one only after /logout; 250 with the
     * state's "release" ({version, new_Url, introduction}) when there is one and the header's appVersion is another.
     * The login check sends the stored password under the one key it names, whatever that is.
     */
    private Reply login(Request q) {
        JsonObject release = b.state.getAsJsonObject("release");
        if (release != null && !Backend.str(release, "version").equals(Backend.str(q.header, "appVersion"))) {
            return new Reply(250, "发现新版本", release);
        }
        JsonObject user = b.find("users", "telephone", q.str("phone"));
        String pwd = q.body.has("pwd") ? q.str("pwd") : q.str("");
        if (user == null || !Backend.str(user, "password").equalsIgnoreCase(String.valueOf(pwd))) {
            return Reply.fail("账号或密码错误");
        }
        if (Backend.str(user, "token") == null) {
            user.addProperty("token", UUID.randomUUID().toString());
        }
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        JsonObject body = new JsonObject();
        body.add("user", shown);
        return "0".equals(Backend.str(user, "activated")) ? Reply.ok("登录成功", body) : new Reply(203, "账号未激活，请先激活", body);
    }

    /** userId, telephone, type (3: forgotten password, for a registered phone). */
    private Reply validateCode(Request q) {
        String phone = q.str("telephone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if ("3".equals(q.str("type")) && b.find("users", "telephone", phone) == null) {
            return new Reply(202, "该手机号未注册", null);
        }
        b.sendCode(phone);
        return Reply.ok("验证码已发送", null);
    }

    /** telephone, validCode, newPassword (md5). */
    private Reply forgetPwd(Request q) {
        JsonObject user = b.find("users", "telephone", q.str("telephone"));
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!b.checkCode(q.str("telephone"), q.str("validCode"))) {
            return Reply.fail("验证码错误");
        }
        if (q.str("newPassword") == null || q.str("newPassword").isEmpty()) {
            return Reply.fail("新密码不能为空");
        }
        user.addProperty("password", q.str("newPassword"));
        return Reply.ok("密码修改成功", null);
    }

    /** The user of the header (as stored on the 203 login) gets an activation code on the phone. */
    private Reply activeCode(Request q) {
        b.sendCode(Backend.str(b.user(q), "telephone"));
        return Reply.ok("激活码已发送", null);
    }

    /** activationCode, for the user of the header. */
    private Reply activate(Request q) {
        JsonObject user = b.user(q);
        if (!b.checkCode(Backend.str(user, "telephone"), q.str("activationCode"))) {
            return Reply.fail("激活码错误");
        }
        user.addProperty("activated", "0");
        return Reply.ok("激活成功，请重新登录", null);
    }

    /** The areas under a parent, each with its children under the next level's key. */
    private JsonArray regions(String parentId, String... levels) {
        JsonArray found = new JsonArray();
        for (JsonElement e : b.list("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (Backend.str(area, "parent_id").equals(parentId)) {
                JsonObject copy = area.deepCopy();
                if (levels.length > 0) {
                    copy.add(levels[0], regions(Backend.str(area, "area_id"), Arrays.copyOfRange(levels, 1, levels.length)));
                }
                found.add(copy);
            }
        }
        return found;
    }

    /** Multipart "uploadFileName" with data {picpath, width, height}: the file's URL as bigpath and smallpath. */
    private Reply upload(Request q) {
        if (q.files.isEmpty()) {
            return Reply.fail("未收到图片");
        }
        Map.Entry<String, byte[]> file = q.files.entrySet().iterator().next();
        String url = b.store(file.getKey(), file.getValue());
        JsonObject body = object("bigpath", url);
        body.addProperty("smallpath", url);
        return Reply.ok("上传成功", body);
    }

    /** storeName, telephone, province, city, region, address, storePicture, businessLicenseList[{businessLicense}]. */
    private Reply apply(Request q) {
        String[][] required = {{"storeName", "店铺名称不能为空"}, {"telephone", "联系电话不能为空"}, {"province", "请选择省市区"},
                {"city", "请选择省市区"}, {"region", "请选择省市区"}, {"address", "详细地址不能为空"}};
        for (String[] field : required) {
            if (q.str(field[0]) == null || q.str(field[0]).trim().isEmpty()) {
                return Reply.fail(field[1]);
            }
        }
        if (!q.str("telephone").matches("1[3578]\\d{9}")) {
            return Reply.fail("请输入正确的联系电话");
        }
        if (b.find("applications", "telephone", q.str("telephone")) != null) {
            return Reply.fail("该手机号已提交过入驻申请");
        }
        JsonObject application = q.body.deepCopy();
        application.addProperty("status", "0");
        b.list("applications").add(application);
        return Reply.ok("提交成功，请等待审核", null);
    }

    /** userId: ends the user's session (its token stops working). */
    private Reply logout(Request q) {
        JsonObject user = b.find("users", "userId", q.str("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        user.remove("token");
        return Reply.ok("退出成功", object("userId", q.str("userId")));
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
