/*
 * Builds the read and write command lists for the M2 feature-data settings page and copies each
 * read reply into the matching fields of the shared dataModel. getReadCmd asks for ten parameter
 * groups; parseReadData handles one reply at a time by its fun key. getWriteCmd turns the current
 * dataModel values back into set commands, each made of a command key followed by its send values.
 * Reads and writes go through the same dataModel owned by BaseSendViewModel, so values edited on
 * the page are the ones sent back.
 */
package com.norverio.connection.m2.feature_data;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class M2FeatureDataViewModel extends BaseSendViewModel<M2FeatureDataModel> {

    /**
     * Each entry holds only a command key, and the same key comes back as the reply's fun key in
     * parseReadData. PARAM_1, PARAM_2 and PARAM_3 are read here, but PARAM_4 is not.
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> bleBeanList = new ArrayList<>();
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_SAFETY_FUN));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_P_SET_GRADIENT));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_FEATURE_DATA_PARAM_1));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_FEATURE_DATA_PARAM_2));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_FEATURE_DATA_PARAM_3));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_RECONNECT_CTRL));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_HLVRT_CTRL));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_OFP_CTRL));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_Q_CTRL));
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_P_CTRL_SET));
        return bleBeanList;
    }

    /**
     * Each entry pairs a key with the full payload, which is the key followed by the concatenated
     * send strings. Most values are taken from this.dataModel rather than the model argument; only
     * the gradient check reads the argument.
     */
    @Override
    protected List<SendDataBean> getWriteCmd(M2FeatureDataModel model) {
        List<SendDataBean> list = new ArrayList<>();

        list.add(new SendDataBean(M2Param.M2_SET_SAFETY_FUN,M2Param.M2_SET_SAFETY_FUN
                +this.dataModel.safetyFunValue.getSendValue()));
        // Runs after the safety-function payload has been built, so only the later entries use
        // values taken after syncData has run.
        this.dataModel.syncData();
        list.add(new SendDataBean(M2Param.M2_SET_ERROR_RECONNECT_PARAM_1,M2Param.M2_SET_ERROR_RECONNECT_PARAM_1
                +this.dataModel.reconnectCtrlValue.getSendValue()));
        list.add(new SendDataBean(M2Param.M2_SET_PRESSURE_CROSSING_PARAM_1,M2Param.M2_SET_PRESSURE_CROSSING_PARAM_1
                +this.dataModel.hlvrtCtrlValue.getSendValue()));
        list.add(new SendDataBean(M2Param.M2_SET_OFP_CTRL,M2Param.M2_SET_OFP_CTRL
                +this.dataModel.ofpCtrlValue.getSendValue()));
        list.add(new SendDataBean(M2Param.M2_SET_Q_CTRL,M2Param.M2_SET_Q_CTRL
                +this.dataModel.qCtrlValue.getSendValue()));
        list.add(new SendDataBean(M2Param.M2_SET_P_CTRL_SET,M2Param.M2_SET_P_CTRL_SET
                +this.dataModel.pCtrlValue.getSendValue()));
        // The gradient command is added only when the model reports it enabled. Otherwise it is
        // left out of the batch entirely, and no placeholder is sent.
        if (model.isPSetGradientEnable()) {
            list.add(new SendDataBean(M2Param.M2_SET_P_SET_GRADIENT,M2Param.M2_SET_P_SET_GRADIENT
                    +this.dataModel.pSetGradient.getSendValue()));
        }

        list.add(new SendDataBean(M2Param.M2_SET_FEATURE_DATA_PARAM_1,M2Param.M2_SET_FEATURE_DATA_PARAM_1
                +dataModel.funValue.getSendValue()));
        // The send values are joined with no separator, so the order of the four values in this
        // payload matters.
        list.add(new SendDataBean(M2Param.M2_SET_FEATURE_DATA_PARAM_2,M2Param.M2_SET_FEATURE_DATA_PARAM_2
                +dataModel.pvVoltHigh.getSendValue()
                +dataModel.pvVoltLow.getSendValue()
                +dataModel.pvCurrMax.getSendValue()
                +dataModel.pvStartVolt.getSendValue()));
        // invCurrMax and maxDciVla are sent here under PARAM_4. On the read side they are filled
        // from the PARAM_2 reply as its ninth and tenth values.
        list.add(new SendDataBean(M2Param.M2_SET_FEATURE_DATA_PARAM_4,M2Param.M2_SET_FEATURE_DATA_PARAM_4
                +dataModel.invCurrMax.getSendValue()
                +dataModel.maxDciVla.getSendValue()));
        list.add(new SendDataBean(M2Param.M2_SET_FEATURE_DATA_PARAM_3,M2Param.M2_SET_FEATURE_DATA_PARAM_3
                +dataModel.maxIsoVla.getSendValue()));
        return list;
    }

    /**
     * Every branch drops the first six characters of the reply data and parses the rest into the
     * listed fields. The branch then calls refreshData, so the page updates as each reply arrives
     * rather than after the whole batch. A reply shorter than six characters makes substring
     * throw. A key that matches no branch is ignored.
     */
    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if(M2Param.M2_GET_FEATURE_DATA_PARAM_1.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.funValue);
            refreshData();
        }else if(M2Param.M2_GET_FEATURE_DATA_PARAM_2.equals(bean.getFunKey())){
            // One reply fills ten fields in the order given, which must match the order of values
            // in the reply.
            parasStringData(bean.getData().substring(6),
                    dataModel.pvVoltHigh,
                    dataModel.pvVoltLow,
                    dataModel.pvCurrMax,
                    dataModel.pvStartVolt,
                    dataModel.pvShutDownVolt,
                    dataModel.mpptVoltHigh,
                    dataModel.mpptVoltLow,
                    dataModel.mpptScanTime,
                    dataModel.invCurrMax,
                    dataModel.maxDciVla
                    );
            refreshData();
        }else if(M2Param.M2_GET_FEATURE_DATA_PARAM_3.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.maxIsoVla);
            refreshData();
        }else if(M2Param.M2_GET_SAFETY_FUN.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.safetyFunValue);
            refreshData();
        }else if(M2Param.M2_GET_P_SET_GRADIENT.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.pSetGradient);
            refreshData();
        }else if(M2Param.M2_GET_RECONNECT_CTRL.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.reconnectCtrlValue);
            refreshData();
        }else if(M2Param.M2_GET_HLVRT_CTRL.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.hlvrtCtrlValue);
            refreshData();
        }else if(M2Param.M2_GET_OFP_CTRL.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.ofpCtrlValue);
            refreshData();
        }else if(M2Param.M2_GET_Q_CTRL.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.qCtrlValue);
            refreshData();
        }else if(M2Param.M2_GET_P_CTRL_SET.equals(bean.getFunKey())){
            parasStringData(bean.getData().substring(6), dataModel.pCtrlValue);
            refreshData();
        }
    }
}
