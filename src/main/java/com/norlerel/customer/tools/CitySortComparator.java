package com.norlerel.customer.tools;

import com.norlerel.customer.model.CitySortModel;

import java.util.Comparator;

/**
 * Orders places by their index letter, then by the pinyin of their names, so that each letter
 * forms one run in alphabetical order.
 */
public class CitySortComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel lhs, CitySortModel rhs) {
        // This is plain String order and case-sensitive, so "a" sorts after "Z". Null sort letters
        // throw here.
        int byLetter = lhs.getSortLetters().compareTo(rhs.getSortLetters());
        if (byLetter != 0) {
            return byLetter;
        }
        // Pinyin is computed anew on every tie, so sorting many cities under one letter repeats it
        // for each comparison.
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getPinyin(lhs.getName()).compareTo(parser.getPinyin(rhs.getName()));
    }
}
