package com.cydezo.ui.weight;

import com.cydezo.data.protocol.ContactInfo;

import java.util.Comparator;

/**
 * Orders contacts by sort letter, with "#" after A-Z, then by staff name, so equal names stand
 * side by side.
 */
public class PinyinComparator implements Comparator<ContactInfo> {

    @Override
    public int compare(ContactInfo o1, ContactInfo o2) {
        String l1 = o1.getSortLetters(), l2 = o2.getSortLetters();
        boolean other1 = "#".equals(l1), other2 = "#".equals(l2);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byLetter = String.valueOf(l1).compareTo(String.valueOf(l2));
        if (byLetter != 0) {
            return byLetter;
        }
        return String.valueOf(o1.getStaffName()).compareTo(String.valueOf(o2.getStaffName()));
    }
}
