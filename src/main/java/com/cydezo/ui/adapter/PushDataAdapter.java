/*
 * Binds a list of image strings to grid cells, where one special entry stands for an add button
 * instead of an image.
 */
package com.cydezo.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.utils.GlideUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydezo.R;

import java.util.List;

public class PushDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PushDataAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        // The add entry is the decimal string of the drawable's resource id. It shows that
        // drawable and hides delete, while other entries load through GlideUtils with delete
        // shown.
        if (StringUtils.equals(item, String.valueOf(R.drawable.new_i_publish_add))) {
            helper.setVisible(R.id.delete, false);
            helper.setImageResource(R.id.img, R.drawable.new_i_publish_add);
        } else {
            GlideUtils.INSTANCE.loadImage(mContext, item, img);
            helper.setVisible(R.id.delete, true);
        }
        // Registered on every cell, so child-click callbacks report delete taps.
        helper.addOnClickListener(R.id.delete);
    }
}
