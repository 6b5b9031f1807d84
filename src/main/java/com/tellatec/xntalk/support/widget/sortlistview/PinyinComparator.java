/*
 * Sorts by sort letter, with "#" after every other value and the rest in String order, so A, #, B
 * sorts to A, B, #. Both letters must be non-null.
 */
package com.tellatec.xntalk.support.widget.sortlistview;

import java.util.Comparator;

/**
 * Orders rows by their sort letter, "#" last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel a, SortModel b) {
        return compareLetters(a.getSortLetters(), b.getSortLetters());
    }

    static int compareLetters(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if (a.equals("#")) {
            return 1;
        }
        if (b.equals("#")) {
            return -1;
        }
        return a.compareTo(b);
    }
}
