/*
 * Pairs a name string with an int image value in public, mutable fields.
 */
package com.renrira.data.protocol;

public class MenuItemBean {
    public String name;
    public int img;

    public MenuItemBean(String name, int img) {
        this.name = name;
        this.img = img;
    }
}
