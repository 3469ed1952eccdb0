/*
 * View holder that turns null text into an empty string before setting it.
 */
package com.evsarix.basic

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

class BasicViewHolder(view: View) : BaseViewHolder(view) {
    override fun setText(viewId: Int, value: CharSequence?): BaseViewHolder {
        return super.setText(viewId, value ?: "")
    }


}
