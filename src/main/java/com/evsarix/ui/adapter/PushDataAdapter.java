/*
 * Binds a list of ImageBean items into a quick-adapter list, loading each item's image into the
 * view with id img through GlideUtils.
 */
package com.evsarix.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsarix.bean.ImageBean;
import com.shanwen.provider.R;

import java.util.List;

public class PushDataAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public PushDataAdapter(int layoutResId, @Nullable List<ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView imageView=helper.getView(R.id.img);
        // A null path selects the id branch, as for beans built with the int constructor; the id
        // is boxed to Integer to pick that loadImage overload.
        if(item.mImgPath==null){
            GlideUtils.INSTANCE.loadImage(mContext, Integer.valueOf(item.mImgId),imageView);
        }else {
            GlideUtils.INSTANCE.loadImage(mContext, item.mImgPath,imageView);
        }
    }
}
