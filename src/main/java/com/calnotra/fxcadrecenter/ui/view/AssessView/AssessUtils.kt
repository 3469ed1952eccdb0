/*
 * Builds the bold, lettered label for an assessment option from its position, adding a
 * headcount-limit note only for the first option and for any index past the fourth.
 */
package com.calnotra.fxcadrecenter.ui.view.AssessView

import com.blankj.utilcode.util.SpanUtils

object AssessUtils {
    @JvmStatic
    fun checkOption(index: Int, content: String, max: Int): CharSequence =
        when (index) {
            0 -> {
                // For example, index 0, "Good" and max 3 give a bold "A、Good" followed by the note
                // with 3. Content already starting with "A" gets no prefix.
                SpanUtils().append(if (content.startsWith("A")) content else "A、$content").setBold()
                    .append("（此选项不能超过${max}人）").create()
            }
            1 -> {
                SpanUtils().append(if (content.startsWith("B")) content else "B、$content").setBold().create()
            }
            2 -> {
                SpanUtils().append(if (content.startsWith("C")) content else "C、$content").setBold().create()
            }
            3 -> {
                SpanUtils().append(if (content.startsWith("D")) content else "D、$content").setBold().create()
            }
            else -> {
                // Any index outside 0..3, negative ones included, lands here as option E.
                SpanUtils().append(if (content.startsWith("E")) content else "E、$content").setBold()
                    .append("（此选项不能超过${max}人）").create()
            }
        }
}
