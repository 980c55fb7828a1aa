/*
 * Builds a goods card from a chat message's msgtype JSON, copying its description, price and image
 * link; unlike OrderInfo, it has no title.
 */
package com.garsator.yimi.app.b.chat.model;

import org.json.JSONObject;

/**
 * Goods (track) card of a chat message: the "track" object of its "msgtype" attribute.
 */
public class TrackInfo {

    private String desc;
    private String price;
    private String imagePath;

    public static TrackInfo fromJson(JSONObject msgtype) {
        JSONObject json = msgtype.optJSONObject("track");
        TrackInfo info = new TrackInfo();
        // With no track object all fields stay null; a missing key inside it yields an empty
        // string from optString.
        if (json != null) {
            info.desc = json.optString("desc");
            info.price = json.optString("price");
            info.imagePath = json.optString("img_url");
        }
        return info;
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
