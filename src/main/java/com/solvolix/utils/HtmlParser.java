package com.solvolix.utils;

import android.text.Html;

/**
 * Chapter content arrives as HTML; the reader pages plain text.
 */
public class HtmlParser {

    /** Plain text of the HTML: paragraphs and line breaks become newlines, tags and entities are resolved. */
    public static String ParserHtml2String(String html) {
        if (html == null) {
            return "";
        }
        String text = Html.fromHtml(html).toString();
        // fromHtml separates paragraphs by blank lines; the reader indents each paragraph itself
        return text.replaceAll("\n\\s*\n", "\n").trim();
    }
}
