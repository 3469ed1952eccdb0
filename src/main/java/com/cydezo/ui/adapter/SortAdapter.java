/*
 * Shows contacts in a ListView, grouped by the first character of their sort letters, in a mode
 * chosen by type. With type 1, each row has a checkbox and each group's first row has a group
 * checkbox; picks go into uids, and every refresh syncs the external select-all box. With any
 * other type, rows are plain text and a tap passes the contact to the onClickMember listener.
 * Whenever the list is set it is deduplicated by accId, and getSelectUids exposes the current
 * selection.
 */
package com.cydezo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cydezo.R;
import com.cydezo.data.protocol.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private List<ContactInfo> list = null;
    /**
     * Selection store whose membership is decided by staffId, so a different instance with the
     * same staffId counts as selected.
     */
    private stringList uids = new stringList();
    private int mark = 0;
    private CheckBox checkAll;
    private onClickMember listener;

    /**
     * all must be non-null in either mode, because notifyDataSetChanged always writes its checked
     * state; only type 1 attaches the select-all click handler.
     */
    public SortAdapter(Context mContext, List<ContactInfo> list, CheckBox all, onClickMember listener, int type) {
        this.checkAll = all;
        this.mContext = mContext;
        this.list = removeRepeatContact(list);
        this.listener = listener;
        this.mark = type;
        if (type == 1) {
            checkAllListener();
        }
    }

    /**
     * 全选按钮监听
     */
    private void checkAllListener() {
        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll(((CheckBox) v).isChecked());
            }
        });
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<ContactInfo> list) {
        this.list = removeRepeatContact(list);
        notifyDataSetChanged();
    }

    /**
     * 更新ListView时去除重复项
     */
    private List<ContactInfo> removeRepeatContact(List<ContactInfo> list) {
        // A null or empty list is returned as given. Keeps the first contact for each accId and
        // always keeps contacts whose accId is null: accIds A, B, A, null yield A, B, null.
        if (null == list || list.size() == 0) return list;
        List<ContactInfo> uids = new ArrayList<>();
        for (ContactInfo contact : list) {
            boolean repeat = false;
            if (uids.size() > 0 && contact.getAccId() != null) {
                for (ContactInfo uid : uids) {
                    if (contact.getAccId().equals(uid.getAccId())) {
                        repeat = true;
                        break;
                    }
                }
            }
            if (!repeat) {
                uids.add(contact);
            }
        }
        return uids;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final ContactInfo mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.new_interaction_create_team_chose_item, arg2, false);
            viewHolder.cbTitle = (CheckBox) view.findViewById(R.id.title);
            viewHolder.cbLetter = (CheckBox) view.findViewById(R.id.catalog);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catalog);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Select mode shows the group checkbox only on the first row of its group, found by
        // comparing this position with getPositionForSection. Other rows hide it and clear its
        // tick, so a recycled view carries no stale state.
        if (mark == 1) {
            viewHolder.cbTitle.setVisibility(View.VISIBLE);
            viewHolder.cbLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.tvTitle.setVisibility(View.GONE);
            int section = getSectionForPosition(position);

            if (position == getPositionForSection(section)) {
                viewHolder.cbLetter.setVisibility(View.VISIBLE);
                viewHolder.cbLetter.setText(mContent.getSortLetters());
                viewHolder.cbLetter.setChecked(getCheckStateForSection(section));
                viewHolder.cbLetter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox checkBox = (CheckBox) v;
                        if (checkBox.isChecked()) {
                            // The box text is the row's sort letters, so its first character is
                            // the same section code that getPositionForSection uses.
                            setCheckStateForSection(checkBox.getText().toString().charAt(0), true);
                        } else {
                            setCheckStateForSection(checkBox.getText().toString().charAt(0), false);
                        }
                    }
                });
            } else {
                viewHolder.cbLetter.setVisibility(View.GONE);
                viewHolder.cbLetter.setChecked(false);
            }

            // The listener is attached before the setChecked call below, so a state change made
            // while binding is handled for this row's contact, not for the row the recycled view
            // showed before.
            viewHolder.cbTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!uids.contains(list.get(position))) {
                            uids.add(list.get(position));
                        }
                    } else {
                        uids.remove(list.get(position));
                    }
                    notifyDataSetChanged();
                }
            });

            if (uids.contains(list.get(position))) {
                viewHolder.cbTitle.setChecked(true);
            } else {
                viewHolder.cbTitle.setChecked(false);
            }
            // The display name falls back from staff name to nickname to account, skipping blank
            // values.
            if (isNotEmpty(list.get(position).getStaffName())) {
                viewHolder.cbTitle.setText(list.get(position).getStaffName());
            } else if (isNotEmpty(list.get(position).getNickName())) {
                viewHolder.cbTitle.setText(list.get(position).getNickName());
            } else {
                viewHolder.cbTitle.setText(list.get(position).getAccount());
            }
        } else {
            // Browse mode shows plain text rows, a letter header on each group's first row, and
            // forwards taps to the listener.
            viewHolder.cbTitle.setVisibility(View.GONE);
            viewHolder.cbLetter.setVisibility(View.GONE);
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }

            viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(list.get(position));
                }
            });

            if (isNotEmpty(list.get(position).getStaffName())) {
                viewHolder.tvTitle.setText(list.get(position).getStaffName());
            } else if (isNotEmpty(list.get(position).getNickName())) {
                viewHolder.tvTitle.setText(list.get(position).getNickName());
            } else {
                viewHolder.tvTitle.setText(list.get(position).getAccount());
            }
        }
        return view;
    }

    final static class ViewHolder {
        CheckBox cbTitle;
        CheckBox cbLetter;
        TextView tvTitle;
        TextView tvLetter;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, e.g. 66 for a row under B, so every
        // row needs non-empty sortLetters.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans for the first row whose upper-cased first sort letter equals the section code, and
        // returns -1 when none matches.
        for (int i = 0; i < getCount(); i++) {
            ContactInfo sortModel = list.get(i);
            String sortStr = sortModel.getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds or removes every row of the group, then refreshes, which also resyncs the select-all
     * box.
     */
    public void setCheckStateForSection(int section, boolean checked) {
        for (int i = 0; i < getCount(); i++) {
            ContactInfo sortModel = list.get(i);
            String sortStr = sortModel.getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                if (checked) {
                    uids.add(list.get(i));
                } else {
                    uids.remove(list.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean getCheckStateForSection(int section) {
        // True when every row in the group is selected, and also when no row belongs to it.
        for (int i = 0; i < getCount(); i++) {
            ContactInfo sortModel = list.get(i);
            String sortStr = sortModel.getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                if (!uids.contains(list.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the selection's backing list itself, so it reflects later picks and callers' changes
     * reach the adapter.
     */
    public List<ContactInfo> getSelectUids() {
        return uids.uidList;
    }

    /**
     * Driven by the select-all box; add skips contacts already present, so repeated calls add no
     * duplicates.
     */
    private void selectAll(boolean isChecked) {
        for (ContactInfo contact : list) {
            if (isChecked) {
                uids.add(contact);
            } else {
                uids.remove(contact);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Vacuously true for an empty list, so select-all shows as checked when there are no contacts.
     */
    private boolean getCheckAllState() {
        for (ContactInfo contact : list) {
            if (!uids.contains(contact)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every refresh path passes through here, so select-all is recomputed before the ListView
        // redraws.
        checkAll.setChecked(getCheckAllState());
        super.notifyDataSetChanged();
    }

    private class stringList {
        ArrayList<ContactInfo> uidList = new ArrayList<>();

        /**
         * Ignores a contact whose staffId is already stored.
         */
        public void add(ContactInfo contact) {
            if (!contains(contact)) {
                uidList.add(contact);
            }
        }

        public boolean contains(ContactInfo contact) {
            for (ContactInfo uid : uidList) {
                // Compares staffId with equals, so stored contacts need a non-null staffId.
                if (uid.getStaffId().equals(contact.getStaffId())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Removes the first entry matching by ContactInfo.equals, not by staffId, and reports
         * whether one was removed.
         */
        public boolean remove(ContactInfo contact) {
            for (int i = 0; i < uidList.size(); i++) {
                if (uidList.get(i).equals(contact)) {
                    uidList.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Called in browse mode with the tapped row's contact.
     */
    public interface onClickMember {
        void onClick(ContactInfo user);
    }

    /**
     * Null, empty and whitespace-only strings count as empty.
     */
    public static boolean isNotEmpty(String data) {
        return data != null && data.trim().length() > 0;
    }

}
