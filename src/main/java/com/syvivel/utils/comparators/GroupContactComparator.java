package com.syvivel.utils.comparators;

import com.syvivel.api.TrunkingGroupContact;

import java.util.Comparator;

/** Orders groups by GDN (numbers as numbers), so the channel knob walks them in a fixed order. */
public class GroupContactComparator implements Comparator<TrunkingGroupContact> {

    @Override
    public int compare(TrunkingGroupContact a, TrunkingGroupContact b) {
        String ga = a.getGroupGdn() == null ? "" : a.getGroupGdn();
        String gb = b.getGroupGdn() == null ? "" : b.getGroupGdn();
        boolean na = ga.matches("\\d+");
        boolean nb = gb.matches("\\d+");
        if (na != nb) {
            return na ? -1 : 1;
        }
        if (na && ga.length() != gb.length()) {
            return ga.length() - gb.length();
        }
        return ga.compareTo(gb);
    }
}
