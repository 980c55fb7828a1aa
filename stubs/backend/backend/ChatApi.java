// Area M of the backend stand-in: the customer-service agents the chat lists (seed key "serviceUsers").
package backend;

import backend.Backend.Reply;

import com.google.gson.JsonObject;

class ChatApi {
    ChatApi(Backend b) {
        // for a signed-in user: {userList[{userId, loginName, userInfo{logoUrl, easemobCode}}]}
        b.on("/getServiceUsers", q -> {
            b.user(q);
            JsonObject body = new JsonObject();
            body.add("userList", b.list("serviceUsers"));
            return Reply.ok("", body);
        });
    }
}
