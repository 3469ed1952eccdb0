package com.base.data.protocol;

import java.io.Serializable;

/**
 * 目录项: one entry of a book's table of contents.
 */
public class TOCItem implements Serializable {

    public String navLabel;
    public String src;
    public String id;
    public String value;

    public TOCItem() {
    }

    public TOCItem(String text) {
        this.navLabel = text;
    }

    public TOCItem(String title, String src, String id, String value) {
        this.navLabel = title;
        this.src = src;
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getNavLabel() {
        return navLabel;
    }

    public String getSrc() {
        return src;
    }

    public String getValue() {
        return value;
    }
}
