// Stand-in for the NetEase NIM UIKit demo class GuessAttachment written for this project.
package com.netease.nim.uikit.demo;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/** The rock-paper-scissors custom message of the NIM demo. */
public class GuessAttachment implements MsgAttachment {
    /** Custom-message type of this attachment in its JSON. */
    public static final int TYPE = 1;

    public enum Guess {
        Shitou(1, "石头"), Jiandao(2, "剪刀"), Bu(3, "布");

        private final int value;
        private final String desc;

        Guess(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public static Guess enumOfValue(int value) {
            for (Guess g : values()) if (g.value == value) return g;
            return Shitou;
        }
    }

    private Guess value;

    /** A random guess. */
    public GuessAttachment() {
        this(Guess.enumOfValue(new Random().nextInt(3) + 1));
    }

    public GuessAttachment(Guess value) {
        this.value = value;
    }

    public Guess getValue() {
        return value;
    }

    /** {"type":1,"data":{"value":n}} */
    @Override
    public String toJson(boolean send) {
        try {
            JSONObject data = new JSONObject();
            data.put("value", value.getValue());
            JSONObject json = new JSONObject();
            json.put("type", TYPE);
            json.put("data", data);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
