/*
 * Builds an order card from a chat message's msgtype JSON, copying its title, description, price
 * and image link.
 */
package com.garsator.yimi.app.b.chat.model;

import org.json.JSONObject;

/**
 * Order card of a chat message: the "order" object of its "msgtype" attribute.
 */
public class OrderInfo {

    private String orderText;
    private String desc;
    private String price;
    private String imagePath;

    /**
     * Never returns null.
     */
    public static OrderInfo fromJson(JSONObject msgtype) {
        JSONObject json = msgtype.optJSONObject("order");
        OrderInfo info = new OrderInfo();
        // Without an order object every field stays null; with one, a missing key gives an empty
        // string, since optString returns that default.
        if (json != null) {
            info.orderText = json.optString("order_title");
            info.desc = json.optString("desc");
            info.price = json.optString("price");
            info.imagePath = json.optString("img_url");
        }
        return info;
    }

    public String getOrderText() {
        return orderText;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getImagePath() {
        return imagePath;
    }
}
