// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Builds messages to send; sessionId is the other account (P2P) or the team id. */
public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        NimHub.Message message = new NimHub.Message(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        NimHub.Message message = new NimHub.Message(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        return message;
    }

    /** A message that is never sent, used as the anchor of queryMessageListEx (time 0 = now). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimHub.Message message = new NimHub.Message(sessionId, sessionType, MsgTypeEnum.undef);
        message.setTime(time);
        return message;
    }
}
