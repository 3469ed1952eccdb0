/*
 * Serializable holder for a title, chapter, start and end positions, description and time.
 */
package com.solvolix.data.protocol;

import java.io.Serializable;

public class BookMark implements Serializable {
    public String desc = "";
    public Long time = 0L;

    public String title;
    public int chapter;
    public int startPos;
    public int endPos;

}
