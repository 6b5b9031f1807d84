package com.tellatec.xntalk.support.widget.sortlistview;

import com.tellatec.api.domain.xntalk.Person;

import java.util.Comparator;

/**
 * Orders persons by their sort letter, "#" last, as PinyinComparator orders rows.
 */
public class PinyinPersonComparator implements Comparator<Person> {

    @Override
    public int compare(Person a, Person b) {
        return PinyinComparator.compareLetters(a.getSortLetters(), b.getSortLetters());
    }
}
