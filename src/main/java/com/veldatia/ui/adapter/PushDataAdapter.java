/*
 * Shows ImageBean thumbnails with Glide. A bean without mImgPath loads the resource mImgId and
 * hides the delete button, and one with a path loads that path and shows delete.
 */
package com.veldatia.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldatia.R;
import com.veldatia.data.protocol.ImageBean;

import java.util.List;

public class PushDataAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public PushDataAdapter(int layoutResId, @Nullable List<ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView img = helper.getView(R.id.img);
        if (item.mImgPath == null) {
            Glide.with(mContext).load(Integer.valueOf(item.mImgId)).into(img);
            helper.setVisible(R.id.delete, false);
        } else {
            Glide.with(mContext).load(item.mImgPath).into(img);
            helper.setVisible(R.id.delete, true);
        }
        // Delete clicks reach the adapter's child-click listener. The listener is registered on
        // every row, even where the button is hidden.
        helper.addOnClickListener(R.id.delete);
    }
}
