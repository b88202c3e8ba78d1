/*
 * Turns ValueBean choices into country models sorted by pinyin first letter, keeps that full list
 * and publishes it as header and item sections. search records the query and republishes sections
 * built from matches in the full list, and the activity redraws on each setValue.
 */
package com.norverio.connection.common.country;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCountryViewModel extends BaseConnectionViewModel {
    private final CharacterParserUtil characterParserUtil = new CharacterParserUtil();
    private final GetCountryNameSort getCountryNameSort = new GetCountryNameSort();
    /**
     * Full sorted set; only setDataList replaces it, and each search starts from it rather than
     * from the last result.
     */
    private final List<CountrySortModel> countryList = new ArrayList<>();
    
    private final MutableLiveData<String> _searchData = new MutableLiveData<>("");
    public LiveData<String> searchDataLiveData = _searchData;
    private final MutableLiveData<List<SelectCountryActivity.CountrySection>> _countrySectionList = new MutableLiveData<>(new ArrayList<>());
    public LiveData<List<SelectCountryActivity.CountrySection>> countrySectionLiveData = _countrySectionList;

    public void search(String str) {
        _searchData.setValue(str);
        List<CountrySortModel> datas = this.getCountryNameSort.search(str, this.countryList);
        List<SelectCountryActivity.CountrySection> countryList = this.getSectionList(datas);
        _countrySectionList.setValue(countryList);
    }

    public void setDataList(List<ValueBean> dataList) {
        List<CountrySortModel> countrySortModels = new ArrayList<>();
        for (ValueBean valueBean : dataList) {
            String name = valueBean.getName();
            String value = valueBean.getValue();
            // The sort key is the name's pinyin from ccs2Pinyin, and the first letter derived from
            // it picks the section.
            String sortKey = CharacterParserUtil.ccs2Pinyin(name);
            CountrySortModel globalCountrySortModel = new CountrySortModel(name, value, sortKey);
            globalCountrySortModel.sortLetters = getCountryNameSort.getSortLetterBySortKey(globalCountrySortModel.sortKey);
            countrySortModels.add(globalCountrySortModel);
        }
        // Sorting first matters because getSectionList keeps input order inside each section.
        Collections.sort(countrySortModels, new CountryComparator());
        countryList.clear();
        countryList.addAll(countrySortModels);
        List<SelectCountryActivity.CountrySection> localCountrySections = getSectionList(countryList);
        _countrySectionList.setValue(localCountrySections);
    }

    /**
     * Walks SideBar.LETTER in order, gathering models whose sortLetters equal each letter ignoring
     * case, and emits a header then those models. If LETTER lists A before B, input Angola,
     * Brazil, Albania gives A, Angola, Albania, B, Brazil. Letters without matches get no header,
     * and models whose letter is absent from LETTER are left out.
     */
    public List<SelectCountryActivity.CountrySection> getSectionList(List<CountrySortModel> dataList) {
        List<SelectCountryActivity.CountrySection> localUserCountrySections = new ArrayList<>();
        List<CountrySortModel> list = new ArrayList<>();
        for (String letter : SideBar.LETTER) {
            // Reusing one buffer works because its models are copied into sections before the next
            // clear.
            list.clear();
            for (CountrySortModel model : dataList) {
                if (letter.equalsIgnoreCase(model.sortLetters)) {
                    list.add(model);
                }
            }
            if (!list.isEmpty()) {
                localUserCountrySections.add(new SelectCountryActivity.CountrySection(letter));
                for (CountrySortModel model : list) {
                    localUserCountrySections.add(new SelectCountryActivity.CountrySection(model));
                }
            }
        }
        return localUserCountrySections;
    }
}
