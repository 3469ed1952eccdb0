/*
 * Shows each activity's name and a status label chosen from its numeric status code.
 */
package com.renrira.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrira.R;
import com.renrira.data.protocol.VoluntaryBeanItem;

import java.util.List;

public class VoluntaryAdapter extends BaseQuickAdapter<VoluntaryBeanItem, BaseViewHolder> {
    public VoluntaryAdapter(int layoutResId, @Nullable List<VoluntaryBeanItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoluntaryBeanItem item) {
        helper.setText(R.id.title, item.getActivityName());

        int statusCode = item.getActivityStatus();
        // Only codes 0, 1 and 3 set the status text; for code 2 or any other value this method
        // does not write the status view at all.
        if (statusCode == 0) {
            helper.setText(R.id.status, "未开始");
        } else if (statusCode == 1) {
            helper.setText(R.id.status, "已开始");
        } else if (statusCode == 3){
            helper.setText(R.id.status, "已结束");
        }
    }
}
