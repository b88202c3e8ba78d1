package com.norverio.storage.param_setting.timing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.storage.data.ChargeTiming;

import java.util.ArrayList;
import java.util.List;

/**
 * The charge timings of the timing screen, shared by its pages: the power limits, the list, the
 * timing being edited and the way back to the list.
 */
public class TimingViewModel extends BaseViewModel {
    public int powerMax = 5000;
    public int powerMin = 0;

    public final SingleLiveEvent<Void> back = new SingleLiveEvent<>();

    private final List<ChargeTiming> timingList = new ArrayList<>();
    private final MutableLiveData<List<ChargeTiming>> _timingList = new MutableLiveData<>();
    public LiveData<List<ChargeTiming>> timingListLiveData = _timingList;

    /**
     * Index of the timing being edited, -1 while adding.
     */
    private int editIndex = -1;

    public void setEditIndex(int editIndex) {
        this.editIndex = editIndex;
    }

    public void addTiming(ChargeTiming chargeTiming) {
        timingList.add(chargeTiming);
        _timingList.setValue(timingList);
        back.call();
    }

    public void editTiming(ChargeTiming chargeTiming) {
        if (editIndex >= 0 && editIndex < timingList.size()) {
            timingList.set(editIndex, chargeTiming);
            _timingList.setValue(timingList);
        }
        editIndex = -1;
        back.call();
    }

    public void deleteTiming() {
        if (editIndex >= 0 && editIndex < timingList.size()) {
            timingList.remove(editIndex);
            _timingList.setValue(timingList);
        }
        editIndex = -1;
        back.call();
    }
}
