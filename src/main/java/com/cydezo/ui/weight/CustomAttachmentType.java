/*
 * Type codes stored in CustomAttachment.type to tell custom message kinds apart.
 */
package com.cydezo.ui.weight;

public interface CustomAttachmentType {
    /**
     * 猜拳
     */
    int Guess = 1;
    /**
     * 自定义扩展消息
     */
    int InteractionInfo = 2;
}
