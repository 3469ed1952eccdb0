package com.base.common

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.Attributes
import org.xml.sax.XMLReader
import java.util.Stack

/**
 * Html 自定义标签: styles the text of tagName elements by their attributes, e.g.
 * `<myfont size='32px' color='#999999'>text</myfont>` (size in px; "px" may be left out).
 *
 * Html.TagHandler is not given the attributes, so they are read from the parser's current
 * element (TagSoup, which Html.fromHtml uses).
 */
class HtmlTagHandler(private val tagName: String) : Html.TagHandler {

    private class Mark(val start: Int, val size: Int?, val color: Int?)

    private val marks = Stack<Mark>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(tagName, ignoreCase = true)) return
        if (opening) {
            val attributes = currentAttributes(xmlReader)
            marks.push(Mark(output.length, parseSize(attributes?.getValue("size")), parseColor(attributes?.getValue("color"))))
        } else if (marks.isNotEmpty()) {
            val mark = marks.pop()
            val end = output.length
            if (end <= mark.start) return
            mark.size?.let {
                output.setSpan(AbsoluteSizeSpan(it), mark.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mark.color?.let {
                output.setSpan(ForegroundColorSpan(it), mark.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun parseSize(value: String?): Int? {
        val digits = value?.trim()?.removeSuffix("px")?.trim() ?: return null
        return digits.toFloatOrNull()?.toInt()
    }

    private fun parseColor(value: String?): Int? {
        val text = value?.trim() ?: return null
        return try {
            Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** TagSoup's Parser.theNewElement.theAtts, or null when the reader is not laid out so. */
    private fun currentAttributes(xmlReader: XMLReader): Attributes? {
        return try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField.get(xmlReader) ?: return null
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            attsField.get(element) as? Attributes
        } catch (e: Exception) {
            null
        }
    }
}
