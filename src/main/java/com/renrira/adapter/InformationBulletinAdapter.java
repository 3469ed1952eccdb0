/*
 * Binds bulletin items to list rows in one of two modes chosen by intoType. At the default of -1,
 * setShowData labels rows by numeric info type and formats the publish time with DateUtils. After
 * setInfoType sets any other value, convert instead fills department or author, the attachment and
 * pin markers from the item's flags, and reformats the time through DateUtils1. A mode change
 * shows only in rows bound after it.
 */
package com.renrira.adapter;

import android.support.annotation.Nullable;

import com.base.utils.DateUtils;
import com.base.utils.DateUtils1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrira.R;
import com.renrira.data.protocol.InformationBulletinItemBean;

import java.text.ParseException;
import java.util.List;

public class InformationBulletinAdapter extends BaseQuickAdapter<InformationBulletinItemBean, BaseViewHolder> {
    private int intoType = -1;

    public InformationBulletinAdapter(int layoutResId, @Nullable List<InformationBulletinItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * Any value other than -1, whatever it is, switches convert to the flag-driven branch.
     */
    public void setInfoType(int type) {
        intoType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBulletinItemBean item) {
        if (intoType == -1) {
            setShowData(helper, item);
        } else {
            try {
                helper.setText(R.id.title, item.getTitle());
                // The department text falls back to the push department name when the department
                // name is null.
                if (item.getDeptName() != null) {
                    helper.setText(R.id.deptName, item.getDeptName());
                } else {
                    helper.setText(R.id.deptName, item.getPushDeptName());
                }
                // A staff name overwrites the same deptName view with an author label, so it wins
                // over both department names.
                if (item.getStaffName() != null) {
                    helper.setText(R.id.deptName, "作者：" + item.getStaffName());
                }

                // The attachment marker is hidden only for an exact "n"; a null flag or any other
                // string shows it.
                if (item.getHasFile() != null && item.getHasFile().equals("n")) {
                    helper.setGone(R.id.hasFile, false);
                } else {
                    helper.setGone(R.id.hasFile, true);
                }
                // The string top flag takes precedence; only when it is null does the numeric
                // stick value decide, where 0 hides the pin marker and any other number shows it.
                if (item.isTop() != null) {
                    if (item.isTop().equals("n"))
                        helper.setGone(R.id.isTop, false);
                    else
                        helper.setGone(R.id.isTop, true);
                } else {
                    if (item.isStick() == 0)
                        helper.setGone(R.id.isTop, false);
                    else
                        helper.setGone(R.id.isTop, true);
                }
                // The publish time is preferred over the push time. When both are null, the
                // publishTime view is left empty.
                String time = item.getPublishTime() != null ? item.getPublishTime() : item.getPushTime();
                // Cleared first because rows are reused, so a row whose item has no time, or whose
                // parse fails, does not keep an earlier item's time.
                helper.setText(R.id.publishTime, "");
                if (time != null) {
                    // Parses the string to a timestamp and formats it back. A ParseException leaves
                    // the publishTime view empty.
                    String timeSTR = DateUtils1.stampToDate(DateUtils1.dateToStamp(time));
                    helper.setText(R.id.publishTime, timeSTR);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void setShowData(BaseViewHolder helper, InformationBulletinItemBean item) {
        // Every row starts with the label shown and the attachment marker hidden; the type checks
        // below then set the label text or hide it.
        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.isTop, true)
                .setGone(R.id.hasFile, false);

        // Type 5 pairs a fixed label with the department name and type 13 pairs another fixed
        // label with an author line built from the staff name; any other type only hides the
        // label.
        if (item.getInfoType() == 5) {
            helper.setText(R.id.isTop, "风采展示")
                    .setText(R.id.deptName, item.getDeptName());
        } else if (item.getInfoType() == 13) {
            helper.setText(R.id.isTop, "学习心得")
                    .setText(R.id.deptName, "作者：" + item.getStaffName());
        } else {
            helper.setGone(R.id.isTop, false);
        }
        // Reformats from DateUtils' FORMAT_SHORT pattern to its FORMAT_SHORT_CN pattern; unlike
        // the other mode, the push time is not consulted here.
        helper.setText(R.id.publishTime, DateUtils.INSTANCE.format(item.getPublishTime(),
                DateUtils.INSTANCE.getFORMAT_SHORT(),
                DateUtils.INSTANCE.getFORMAT_SHORT_CN()
        ));
    }
}
