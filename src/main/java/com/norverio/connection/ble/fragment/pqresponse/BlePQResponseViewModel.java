/*
 * Builds a fixed set of six response-curve tables and publishes them to observers through
 * LiveData. Each ResponseList holds a title and an ordered list of name/value display strings.
 * init() clears and refills the backing list, then sets it on the private MutableLiveData, which
 * is exposed read-only as responseListLiveData. The values are hard-coded strings with units;
 * nothing is read from a device here.
 */
package com.norverio.connection.ble.fragment.pqresponse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class BlePQResponseViewModel extends BaseConnectionViewModel {

    /**
     * The backing list. The same instance is republished on every init(), so observers always get
     * this one reference.
     */
    private final List<ResponseList> itemList = new ArrayList<>();
    /**
     * Private writable side; only init() sets a value on it.
     */
    private final MutableLiveData<List<ResponseList>> _itemList = new MutableLiveData<>();
    /**
     * Read-only view for observers. The field itself is public and not final.
     */
    public LiveData<List<ResponseList>> responseListLiveData = _itemList;


    /**
     * The clear() stops repeated calls from stacking duplicate tables. setValue must be called on
     * the main thread, so init() has to be too.
     */
    public void init() {
        itemList.clear();
        ResponseList pu = new ResponseList();
        // P(U) table: four voltage points V1–V4, then four power percentages %P1–%P4.
        pu.title = "P(U)";
        pu.responseItems.add(new ResponseItem("V1", "230.0V"));
        pu.responseItems.add(new ResponseItem("V2", "253.0V"));
        pu.responseItems.add(new ResponseItem("V3", "255.3V"));
        pu.responseItems.add(new ResponseItem("V4", "257.6V"));
        pu.responseItems.add(new ResponseItem("%P1", "100%"));
        pu.responseItems.add(new ResponseItem("%P2", "100%"));
        pu.responseItems.add(new ResponseItem("%P3", "50%"));
        pu.responseItems.add(new ResponseItem("%P4", "0%"));
        itemList.add(pu);

        // Q(U) table: five voltage points V1–V5, then five %VAR values.
        ResponseList qu = new ResponseList();
        qu.title = "Q(U)";
        qu.responseItems.add(new ResponseItem("V1", "211.6V"));
        qu.responseItems.add(new ResponseItem("V2", "218.5V"));
        qu.responseItems.add(new ResponseItem("V3", "220.8V"));
        qu.responseItems.add(new ResponseItem("V4", "243.8V"));
        qu.responseItems.add(new ResponseItem("V5", "248.4V"));
        qu.responseItems.add(new ResponseItem("%VAR1", "43.6%"));
        qu.responseItems.add(new ResponseItem("%VAR2", "10.9%"));
        qu.responseItems.add(new ResponseItem("%VAR3", "0%"));
        qu.responseItems.add(new ResponseItem("%VAR4", "14.53%"));
        qu.responseItems.add(new ResponseItem("%VAR5", "43.6%"));
        itemList.add(qu);

        // P(Freq) table: four frequency points F1–F4, then four power percentages.
        ResponseList pFreq = new ResponseList();
        pFreq.title = "P(Freq)";
        pFreq.responseItems.add(new ResponseItem("F1", "50.00Hz"));
        pFreq.responseItems.add(new ResponseItem("F2", "50.25Hz"));
        pFreq.responseItems.add(new ResponseItem("F3", "50.70Hz"));
        pFreq.responseItems.add(new ResponseItem("F4", "51.15Hz"));
        pFreq.responseItems.add(new ResponseItem("%P1", "100%"));
        pFreq.responseItems.add(new ResponseItem("%P2", "98%"));
        pFreq.responseItems.add(new ResponseItem("%P3", "80%"));
        pFreq.responseItems.add(new ResponseItem("%P4", "62%"));
        itemList.add(pFreq);

        // Fix PF table: nine PF entries but only eight %VAR entries, so the two groups don't pair
        // one-to-one.
        ResponseList fixPF = new ResponseList();
        fixPF.title = "Fix PF";
        fixPF.responseItems.add(new ResponseItem("PF1", "0.9"));
        fixPF.responseItems.add(new ResponseItem("PF2", "0.9"));
        fixPF.responseItems.add(new ResponseItem("PF3", "0.9"));
        fixPF.responseItems.add(new ResponseItem("PF4", "0.9"));
        fixPF.responseItems.add(new ResponseItem("PF5", "0.9"));
        fixPF.responseItems.add(new ResponseItem("PF6", "0.9"));
        fixPF.responseItems.add(new ResponseItem("PF7", "0"));
        fixPF.responseItems.add(new ResponseItem("PF8", "0"));
        fixPF.responseItems.add(new ResponseItem("PF9", "0"));

        fixPF.responseItems.add(new ResponseItem("%VAR1", "43.6%"));
        fixPF.responseItems.add(new ResponseItem("%VAR2", "43.6%"));
        fixPF.responseItems.add(new ResponseItem("%VAR3", "43.6%"));
        fixPF.responseItems.add(new ResponseItem("%VAR4", "43.6%"));
        fixPF.responseItems.add(new ResponseItem("%VAR5", "43.6%"));
        fixPF.responseItems.add(new ResponseItem("%VAR6", "43.6%"));
        fixPF.responseItems.add(new ResponseItem("%VAR7", "0%"));
        fixPF.responseItems.add(new ResponseItem("%VAR8", "0%"));
        itemList.add(fixPF);

        // PF(P) table: ten power percentages falling from 100% to 10%, then ten PF entries; the
        // last PF is the text "N/A".
        ResponseList pfP = new ResponseList();
        pfP.title = "PF(P)";
        pfP.responseItems.add(new ResponseItem("%P1", "100%"));
        pfP.responseItems.add(new ResponseItem("%P2", "90%"));
        pfP.responseItems.add(new ResponseItem("%P3", "80%"));
        pfP.responseItems.add(new ResponseItem("%P4", "70%"));
        pfP.responseItems.add(new ResponseItem("%P5", "60%"));
        pfP.responseItems.add(new ResponseItem("%P6", "50%"));
        pfP.responseItems.add(new ResponseItem("%P7", "40%"));
        pfP.responseItems.add(new ResponseItem("%P8", "30%"));
        pfP.responseItems.add(new ResponseItem("%P9", "20%"));
        pfP.responseItems.add(new ResponseItem("%P10", "10%"));
        pfP.responseItems.add(new ResponseItem("PF1", "0.90"));
        pfP.responseItems.add(new ResponseItem("PF2", "0.92"));
        pfP.responseItems.add(new ResponseItem("PF3", "0.94"));
        pfP.responseItems.add(new ResponseItem("PF4", "0.96"));
        pfP.responseItems.add(new ResponseItem("PF5", "0.98"));
        pfP.responseItems.add(new ResponseItem("PF6", "1"));
        pfP.responseItems.add(new ResponseItem("PF7", "1"));
        pfP.responseItems.add(new ResponseItem("PF8", "1"));
        pfP.responseItems.add(new ResponseItem("PF9", "1"));
        pfP.responseItems.add(new ResponseItem("PF10", "N/A"));
        itemList.add(pfP);

        // Fix(Q) table: six %VAR entries, then six voltage entries in which V4–V6 repeat the
        // values of V1–V3.
        ResponseList fixQ = new ResponseList();
        fixQ.title = "Fix(Q)";
        fixQ.responseItems.add(new ResponseItem("%VAR1", "43.6%"));
        fixQ.responseItems.add(new ResponseItem("%VAR2", "43.6%"));
        fixQ.responseItems.add(new ResponseItem("%VAR3", "43.6%"));
        fixQ.responseItems.add(new ResponseItem("%VAR4", "43.6%"));
        fixQ.responseItems.add(new ResponseItem("%VAR5", "43.6%"));
        fixQ.responseItems.add(new ResponseItem("%VAR6", "43.6%"));
        fixQ.responseItems.add(new ResponseItem("V1", "209.3V"));
        fixQ.responseItems.add(new ResponseItem("V2", "230.0V"));
        fixQ.responseItems.add(new ResponseItem("V3", "250.7V"));
        fixQ.responseItems.add(new ResponseItem("V4", "209.3V"));
        fixQ.responseItems.add(new ResponseItem("V5", "230.0V"));
        fixQ.responseItems.add(new ResponseItem("V6", "250.7V"));
        itemList.add(fixQ);

        // Publishes once, after all six tables are added, so observers never see a partly built
        // list.
        _itemList.setValue(itemList);
    }

    /**
     * One titled table. Each instance gets its own mutable item list, which callers fill directly.
     */
    public static final class ResponseList {
        public String title;
        public List<ResponseItem> responseItems = new ArrayList<>();
    }

    /**
     * One row: a label in name and its display value in content, both kept as plain strings.
     */
    public static final class ResponseItem {
        public String name;
        public String content;

        public ResponseItem(String name, String content) {
            this.name = name;
            this.content = content;
        }
    }

}
