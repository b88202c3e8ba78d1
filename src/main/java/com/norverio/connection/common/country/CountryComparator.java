/*
 * Orders country models by sortLetters, putting "@" first and "#" last, then falling back to plain
 * String order.
 */
package com.norverio.connection.common.country;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountrySortModel> {
    @Override
    public int compare(CountrySortModel o1, CountrySortModel o2) {
        if (("@".equals(o1.sortLetters)) || ("#".equals(o2.sortLetters))) {
            return -1;
        } else if (("#".equals(o1.sortLetters)) || ("@".equals(o2.sortLetters))) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }
}
