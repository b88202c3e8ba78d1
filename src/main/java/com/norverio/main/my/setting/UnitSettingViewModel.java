/*
 * Backs the unit settings screen with three server calls. getSettingInfo copies the current values
 * into one UnitModel for unitModelLiveData. getSettingRange fetches the choices for one setting
 * type and sends them, with the current value, through settingRangeModelEvent. setUp saves one
 * chosen value and signals setUpSuccessEvent. The first call drives full-page loading, error and
 * content states; the other two use only a loading dialog.
 */
package com.norverio.main.my.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSettingInfoResponse;
import com.norverio.common.net.response.SettingRange;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Unit, temperature and date format settings of the user: type 1 unit, 2 temperature, 3 date
 * format.
 */
public class UnitSettingViewModel extends BaseViewModel {

    /**
     * Public; cleared after the first successful getSettingInfo and never set back to true here.
     */
    public boolean isFirst = true;

    /**
     * Plain copy of six fields of the settings response, copied unchanged.
     */
    public static final class UnitModel {
        public String unitType;
        public String unitTypeName;
        public String tempType;
        public String tempTypeName;
        public String dateFormat;
        public String dateFormatType;
    }

    /**
     * What a picker needs: the setting type, so the choice can be saved with setUp(type, value),
     * plus the current value and the server's choices.
     */
    public static final class SettingRangeModel {
        public int type;
        public String curValue;
        public List<SettingRange> rangeList;
    }

    /**
     * Only this class writes it; the screen observes unitModelLiveData, a read-only view of the
     * same object.
     */
    private final MutableLiveData<UnitModel> _unitModel = new MutableLiveData<>();
    public LiveData<UnitModel> unitModelLiveData = _unitModel;

    public final SingleLiveEvent<SettingRangeModel> settingRangeModelEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> setUpSuccessEvent = new SingleLiveEvent<>();

    public void getSettingInfo() {
        NetManager.getInstance().getSettingInfo().startSub(new XYObserver<GetSettingInfoResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(GetSettingInfoResponse data) {
                // The content state is set before the model is posted, and each success builds a
                // new model, so observers get a complete set of values.
                lceState.showContent();
                isFirst = false;
                UnitModel model = new UnitModel();
                model.unitType = data.getUnitType();
                model.unitTypeName = data.getUnitTypeName();
                model.tempType = data.getTempType();
                model.tempTypeName = data.getTempTypeName();
                model.dateFormat = data.getDateFormat();
                model.dateFormatType = data.getDateFormatType();
                _unitModel.setValue(model);
            }
        });
    }

    /**
     * Loads the choices of one setting type; curValue is the value in use, to preselect it.
     */
    public void getSettingRange(int type, String curValue) {
        NetManager.getInstance().getSettingRange(type).startSub(new XYObserver<List<SettingRange>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(List<SettingRange> data) {
                SettingRangeModel model = new SettingRangeModel();
                // type and curValue come back from the caller unchanged; only rangeList comes from
                // the server. Example: getSettingRange(2, current temperature value) yields a
                // model with type 2 whose list holds the temperature choices.
                model.type = type;
                model.curValue = curValue;
                model.rangeList = data;
                settingRangeModelEvent.setValue(model);
            }
        });
    }

    public void setUp(int type, String value) {
        NetManager.getInstance().setUp(type, value).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // Saving doesn't reload the settings here; unitModelLiveData keeps the old values
                // until getSettingInfo runs again.
                ToastUtils.show(R.string.common_save_success);
                setUpSuccessEvent.setValue(null);
            }
        });
    }
}
