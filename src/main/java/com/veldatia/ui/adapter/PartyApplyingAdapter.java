/*
 * Binds a mixed list of PartyApplyingBean rows through BaseMultiItemQuickAdapter. Item types 0, 1
 * and 2 map to a title, an empty-content and a content layout, and convert sends each holder by
 * view type to setTitle or setContent. Both binders read text and a color string from the bean,
 * and the content binder also picks a status icon and a dot from flags.
 */
package com.veldatia.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldatia.R;
import com.veldatia.data.protocol.PartyApplyingBean;

import java.util.List;

/**
 * 描述：党员申请列表适配器
 */
public class PartyApplyingAdapter extends BaseMultiItemQuickAdapter<PartyApplyingBean, BaseViewHolder> {

    /**
     * The base class reads each bean's item type to choose among the three layouts registered
     * below.
     */
    public PartyApplyingAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_activity_party_applying_title);
        addItemType(1, R.layout.item_activity_party_applying_empty);
        addItemType(2, R.layout.item_activity_party_applying_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyApplyingBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                //标题
                setTitle(helper, item);
                break;
            // Type 1 rows show only their fixed layout, so nothing from the bean is bound.
            case 1:
                //内容空
                break;
            case 2:
                //内容数据
                setContent(helper, item);
                break;
        }

    }

    /**
     *                 内容数据
     */
    private void setContent(BaseViewHolder helper, PartyApplyingBean item) {
        ImageView pointView = helper.getView(R.id.ivRed);
        TextView contentView = helper.getView(R.id.tvContent);
        ImageView ivPass = helper.getView(R.id.ivPass);
        contentView.setText(item.title);
        // titleColor must be a string Color.parseColor accepts, such as "#FF0000". An unrecognized
        // one throws IllegalArgumentException while the row binds.
        contentView.setTextColor(Color.parseColor(item.titleColor));
        // With hasShowPass 0 the icon is hidden but keeps its space, and 1 and 2 set different
        // images. Any other value leaves the icon as the recycled view last had it.
        switch (item.hasShowPass) {
            case 0:
                //隐藏
                ivPass.setVisibility(View.INVISIBLE);
                break;
            case 1:
                //已经通过
                ivPass.setImageResource(R.drawable.party_applying_success);
                ivPass.setVisibility(View.VISIBLE);
                break;
            case 2:
                //已存档
                ivPass.setImageResource(R.drawable.party_applying_file);
                ivPass.setVisibility(View.VISIBLE);
                break;
        }
        // The dot is set on every bind, so a recycled row never keeps the previous item's color.
        if (item.hasShowRed) {
            pointView.setBackgroundResource(R.drawable.shape_red_dot);
        } else {
            pointView.setBackgroundResource(R.drawable.shape_gray_dot);
        }
    }

    /**
     * 标题
     */
    private void setTitle(BaseViewHolder helper, PartyApplyingBean item) {
        TextView statesView = helper.getView(R.id.mTvStatesValue);
        TextView flowKeyView = helper.getView(R.id.mTvFlowKey);
        TextView flowValueView = helper.getView(R.id.mTvFlowValue);
        LinearLayout llfailedView = helper.getView(R.id.llNotPass);
        TextView failedKeyView = helper.getView(R.id.tvNotPassKey);
        TextView failedValueView = helper.getView(R.id.tvNotPassValue);

        statesView.setText(item.title);
        statesView.setTextColor(Color.parseColor(item.titleColor));
        flowKeyView.setText(item.flowKey);
        // A null flowValue removes the text with GONE. Otherwise the text is set and shown again,
        // undoing an earlier GONE on a recycled row.
        if (item.flowValue == null) {
            flowValueView.setVisibility(View.GONE);
        } else {
            flowValueView.setText(item.flowValue);
            flowValueView.setVisibility(View.VISIBLE);
        }
        if (item.notPassKey == null) {
            llfailedView.setVisibility(View.GONE);
        } else {
            llfailedView.setVisibility(View.VISIBLE);
            failedKeyView.setText(item.notPassKey);
            // A missing notPassValue is written as an empty string, so old text from a recycled
            // row is cleared.
            if (item.notPassValue != null) {
                failedValueView.setText(item.notPassValue);
            } else {
                failedValueView.setText("");
            }
        }
    }
}
