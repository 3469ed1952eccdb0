/*
 * Binds each menu item's image and name into a row, so the layout passed to the constructor must
 * contain views with the ids img and name.
 */
package com.renrira.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrira.R;
import com.renrira.data.protocol.MenuItemBean;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    public MenuAdapter(int layoutResId, @Nullable List<MenuItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean item) {
        // item.img is used as a drawable resource id, not as a URL or file path.
        helper.setImageResource(R.id.img, item.img);
        helper.setText(R.id.name, item.name);
    }
}
