/*
 * Binds each Written to a list row that shows its text, the units it was addressed to, and its
 * creation time. When the item has a voice URL, the text is rendered through Html.fromHtml with a
 * red "[语音]" (voice) tag in front of the content. Otherwise the plain content is used as is.
 */
package com.valnoza.ui.activity

import android.os.Build
import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valnoza.R
import com.valnoza.data.protocol.Written

class DirectorInstructionsAdapter(layoutId: Int, data: List<Written>) :
    BaseQuickAdapter<Written, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: Written?) {
        // Rows whose holder or item is null are left unbound.
        helper?.let { holder ->
            item?.let { content ->
                //判断是否语音
                val textContent: CharSequence = content.voiceUrl.isNullOrEmpty().let {
                    // Here it is true when voiceUrl is null or empty, so this branch handles items
                    // that carry a recording. For example, voiceUrl "a.mp3" with content "Hi"
                    // shows the red tag followed by Hi.
                    if (!it) {
                        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from
                        // API 24. Older devices fall back to the deprecated one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                "<font color='#ff0000'>[语音]</font><font color='#ff333333'>${content.content}</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(
                                "<font color='#ff0000'>[语音]</font><font color='#ff333333'>${content.content}</font>"
                            )
                        }
                    } else {
                        content.content
                    }

                }
                holder.getView<TextView>(R.id.mTvContent).text = textContent
                // The unit names are shown after a fixed label prefix.
                holder.setText(R.id.mTvName, "被批示单位:${content.unitNames}")
                holder.setText(R.id.mTvTime, content.createTime)
            }
        }
    }

}
