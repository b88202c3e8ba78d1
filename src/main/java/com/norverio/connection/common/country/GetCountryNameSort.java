package com.norverio.connection.common.country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Section letters and search for the country list.
 */
public class GetCountryNameSort {

    /**
     * The upper-case first letter of the sort key, or "#" when it is not a letter A-Z.
     */
    public String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || sortKey.isEmpty()) {
            return "#";
        }
        String letter = sortKey.substring(0, 1).toUpperCase(Locale.ENGLISH);
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /**
     * The countries whose name or pinyin sort key contains str, ignoring case; all of them when
     * str is empty.
     */
    public List<CountrySortModel> search(String str, List<CountrySortModel> list) {
        List<CountrySortModel> result = new ArrayList<>();
        String key = str == null ? "" : str.trim().toLowerCase(Locale.ENGLISH);
        for (CountrySortModel model : list) {
            String name = model.getName() == null ? "" : model.getName().toLowerCase(Locale.ENGLISH);
            String sortKey = model.sortKey == null ? "" : model.sortKey.toLowerCase(Locale.ENGLISH);
            if (key.isEmpty() || name.contains(key) || sortKey.contains(key)) {
                result.add(model);
            }
        }
        return result;
    }
}
