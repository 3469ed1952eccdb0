/*
 * Serializes custom chat-message attachments as JSON of the form {"type": n, "data": {...}}, with
 * subclasses supplying data through packData and reading it through parseData. fromJson restores
 * type and calls parseData only when a data object exists.
 */
package com.cydezo.ui.weight;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息
 */
public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // getInteger's result is unboxed here, so JSON without a type key fails at this line.
        this.type = data.getInteger("type");
        JSONObject value = data.getJSONObject("data");
        if (value != null) {
            parseData(value);
        }
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObj().toJSONString();
    }

    private JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        json.put("type", type);
        JSONObject data = packData();
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public int getType() {
        return type;
    }
}
