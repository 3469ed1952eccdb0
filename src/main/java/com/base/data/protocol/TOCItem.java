/*
 * Holds one table-of-contents entry as four strings (id, shown label, content source and play
 * order), and each stays null until it is set. It is Serializable, so it can be written whole by
 * Java serialization.
 */
package com.base.data.protocol;

import java.io.Serializable;

/**
 * 目录项: one entry of a book's table of contents (an epub navPoint).
 */
public class TOCItem implements Serializable {

    private String id;
    private String navLabel;
    private String contentSrc;
    /**
     * Kept as the text that was read, not parsed to a number.
     */
    private String playOrder;

    public TOCItem() {
    }

    /**
     * Only the label is set, and id, source and play order stay null.
     */
    public TOCItem(String text) {
        this.navLabel = text;
    }

    /**
     * Argument order is title, src, id, playOrder, which differs from the field order.
     */
    public TOCItem(String title, String src, String id, String playOrder) {
        this.navLabel = title;
        this.contentSrc = src;
        this.id = id;
        this.playOrder = playOrder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNavLabel() {
        return navLabel;
    }

    public void setNavLabel(String navLabel) {
        this.navLabel = navLabel;
    }

    public String getContentSrc() {
        return contentSrc;
    }

    public void setContentSrc(String contentSrc) {
        this.contentSrc = contentSrc;
    }

    public String getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(String playOrder) {
        this.playOrder = playOrder;
    }
}
