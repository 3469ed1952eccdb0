/*
 * TOCItem subclass that adds a parent NavPoint link, so items can point up a hierarchy; every
 * constructor forwards its arguments to the matching TOCItem constructor.
 */
package com.solvolix.data.protocol;

import com.base.data.protocol.TOCItem;

public class NavPoint extends TOCItem {

    public NavPoint parent;

    public NavPoint(){
        super();
    }

    public NavPoint(String text) {
        super(text);
    }

    public NavPoint(String title, String src, String type, String id, String value) {
        super(title, src, id, value);
    }

    public NavPoint getParent() {
        return parent;
    }

    public void setParent(NavPoint parent) {
        this.parent = parent;
    }
}
