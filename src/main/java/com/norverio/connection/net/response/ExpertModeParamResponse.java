/*
 * Carries the reply of a work-mode parameter read: an error code and message plus a nested
 * ModeParam whose getters return each stored string unchanged, or null when nothing was stored.
 * Charge and discharge periods come as three numbered records held in parallel fields, with single
 * settings beside them. ModeParam has no Max or Min fields, so no range arrives with any value,
 * and each field pairs a value with a Task at most.
 */
package com.norverio.connection.net.response;

/**
 * Work mode parameters of a storage device (charge and discharge periods, grid charging, export) as last read.
 */
public class ExpertModeParamResponse {

    /**
     * Neither field is read here; the caller checks them itself, and getModeParam returns null
     * whenever that field was never filled.
     */
    private String error_code;
    private String error_msg;
    private ModeParam modeParam;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ModeParam getModeParam() {
        return modeParam;
    }

    /**
     * Values are kept as the text the server sent.
     */
    public static class ModeParam {

        /**
         * Fields are sorted by name, so one charge record is spread across four groups. Record 2
         * is read through getChargBuyPowerRecord2Acturalvalue,
         * getChargStartTimeRecord2Acturalvalue, getChargEndTimeRecord2Acturalvalue and
         * getChargWorkDayRecord2Acturalvalue, each with a matching Task getter.
         */
        private String chargBuyPowerRecord1Acturalvalue;
        private String chargBuyPowerRecord1Task;
        private String chargBuyPowerRecord2Acturalvalue;
        private String chargBuyPowerRecord2Task;
        private String chargBuyPowerRecord3Acturalvalue;
        private String chargBuyPowerRecord3Task;
        /**
         * No array or list holds the records, so code that walks records 1 to 3 needs three
         * explicit getter calls per field, and a fourth record would need new fields and getters
         * in every group.
         */
        private String chargEndTimeRecord1Acturalvalue;
        private String chargEndTimeRecord1Task;
        private String chargEndTimeRecord2Acturalvalue;
        private String chargEndTimeRecord2Task;
        private String chargEndTimeRecord3Acturalvalue;
        private String chargEndTimeRecord3Task;
        /**
         * Times are text, so ordering them as strings only works at a fixed width: "9:00" compares
         * after "10:00" because '9' sorts after '1'. Parse both ends before ordering them or
         * testing overlap.
         */
        private String chargStartTimeRecord1Acturalvalue;
        private String chargStartTimeRecord1Task;
        private String chargStartTimeRecord2Acturalvalue;
        private String chargStartTimeRecord2Task;
        private String chargStartTimeRecord3Acturalvalue;
        private String chargStartTimeRecord3Task;
        /**
         * WorkDay values stay as text; turning them into a set of days, whatever their encoding,
         * is left to the caller.
         */
        private String chargWorkDayRecord1Acturalvalue;
        private String chargWorkDayRecord1Task;
        private String chargWorkDayRecord2Acturalvalue;
        private String chargWorkDayRecord2Task;
        private String chargWorkDayRecord3Acturalvalue;
        private String chargWorkDayRecord3Task;
        /**
         * Raw text; not parsed here.
         */
        private String createTime;
        /**
         * disChargEnable holds only a value field, with no Task, unlike each record field.
         */
        private String disChargEnableActuralvalue;
        /**
         * Discharge records have EndTime, StartTime and WorkDay groups but no BuyPower group, so a
         * loop shared with charge records must skip that field for them.
         */
        private String disChargEndTimeRecord1Acturalvalue;
        private String disChargEndTimeRecord1Task;
        private String disChargEndTimeRecord2Acturalvalue;
        private String disChargEndTimeRecord2Task;
        private String disChargEndTimeRecord3Acturalvalue;
        private String disChargEndTimeRecord3Task;
        private String disChargStartTimeRecord1Acturalvalue;
        private String disChargStartTimeRecord1Task;
        private String disChargStartTimeRecord2Acturalvalue;
        private String disChargStartTimeRecord2Task;
        /**
         * Record numbers run from 1 to 3 in every charge and discharge group; one record must be
         * read with the same number in each of its groups, or fields of two records get mixed.
         */
        private String disChargStartTimeRecord3Acturalvalue;
        private String disChargStartTimeRecord3Task;
        private String disChargWorkDayRecord1Acturalvalue;
        private String disChargWorkDayRecord1Task;
        private String disChargWorkDayRecord2Acturalvalue;
        private String disChargWorkDayRecord2Task;
        private String disChargWorkDayRecord3Acturalvalue;
        private String disChargWorkDayRecord3Task;
        /**
         * excSellEnergy, gridChargEnable and preventReverseFlow hold only a value, while meterAddr
         * and onOffLoader below also carry a Task.
         */
        private String excSellEnergyActuralvalue;
        private String gridChargEnableActuralvalue;
        /**
         * The value and Task texts are separate strings, and nothing here keeps them equal;
         * compare them with Objects.equals so a null on either side does not throw.
         */
        private String meterAddrActuralvalue;
        private String meterAddrTask;
        private String onOffLoaderActuralvalue;
        private String onOffLoaderTask;
        private String preventReverseFlowActuralvalue;

        /**
         * Every getter hands back the stored reference as is; a null here means the field was
         * never filled, and Integer.parseInt(null) throws NumberFormatException.
         */
        public String getChargBuyPowerRecord1Acturalvalue() {
            return chargBuyPowerRecord1Acturalvalue;
        }

        public String getChargBuyPowerRecord1Task() {
            return chargBuyPowerRecord1Task;
        }

        public String getChargBuyPowerRecord2Acturalvalue() {
            return chargBuyPowerRecord2Acturalvalue;
        }

        public String getChargBuyPowerRecord2Task() {
            return chargBuyPowerRecord2Task;
        }

        public String getChargBuyPowerRecord3Acturalvalue() {
            return chargBuyPowerRecord3Acturalvalue;
        }

        public String getChargBuyPowerRecord3Task() {
            return chargBuyPowerRecord3Task;
        }

        public String getChargEndTimeRecord1Acturalvalue() {
            return chargEndTimeRecord1Acturalvalue;
        }

        public String getChargEndTimeRecord1Task() {
            return chargEndTimeRecord1Task;
        }

        public String getChargEndTimeRecord2Acturalvalue() {
            return chargEndTimeRecord2Acturalvalue;
        }

        public String getChargEndTimeRecord2Task() {
            return chargEndTimeRecord2Task;
        }

        public String getChargEndTimeRecord3Acturalvalue() {
            return chargEndTimeRecord3Acturalvalue;
        }

        public String getChargEndTimeRecord3Task() {
            return chargEndTimeRecord3Task;
        }

        public String getChargStartTimeRecord1Acturalvalue() {
            return chargStartTimeRecord1Acturalvalue;
        }

        public String getChargStartTimeRecord1Task() {
            return chargStartTimeRecord1Task;
        }

        public String getChargStartTimeRecord2Acturalvalue() {
            return chargStartTimeRecord2Acturalvalue;
        }

        public String getChargStartTimeRecord2Task() {
            return chargStartTimeRecord2Task;
        }

        public String getChargStartTimeRecord3Acturalvalue() {
            return chargStartTimeRecord3Acturalvalue;
        }

        public String getChargStartTimeRecord3Task() {
            return chargStartTimeRecord3Task;
        }

        public String getChargWorkDayRecord1Acturalvalue() {
            return chargWorkDayRecord1Acturalvalue;
        }

        public String getChargWorkDayRecord1Task() {
            return chargWorkDayRecord1Task;
        }

        public String getChargWorkDayRecord2Acturalvalue() {
            return chargWorkDayRecord2Acturalvalue;
        }

        public String getChargWorkDayRecord2Task() {
            return chargWorkDayRecord2Task;
        }

        public String getChargWorkDayRecord3Acturalvalue() {
            return chargWorkDayRecord3Acturalvalue;
        }

        public String getChargWorkDayRecord3Task() {
            return chargWorkDayRecord3Task;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDisChargEnableActuralvalue() {
            return disChargEnableActuralvalue;
        }

        public String getDisChargEndTimeRecord1Acturalvalue() {
            return disChargEndTimeRecord1Acturalvalue;
        }

        public String getDisChargEndTimeRecord1Task() {
            return disChargEndTimeRecord1Task;
        }

        public String getDisChargEndTimeRecord2Acturalvalue() {
            return disChargEndTimeRecord2Acturalvalue;
        }

        public String getDisChargEndTimeRecord2Task() {
            return disChargEndTimeRecord2Task;
        }

        public String getDisChargEndTimeRecord3Acturalvalue() {
            return disChargEndTimeRecord3Acturalvalue;
        }

        public String getDisChargEndTimeRecord3Task() {
            return disChargEndTimeRecord3Task;
        }

        public String getDisChargStartTimeRecord1Acturalvalue() {
            return disChargStartTimeRecord1Acturalvalue;
        }

        public String getDisChargStartTimeRecord1Task() {
            return disChargStartTimeRecord1Task;
        }

        public String getDisChargStartTimeRecord2Acturalvalue() {
            return disChargStartTimeRecord2Acturalvalue;
        }

        public String getDisChargStartTimeRecord2Task() {
            return disChargStartTimeRecord2Task;
        }

        public String getDisChargStartTimeRecord3Acturalvalue() {
            return disChargStartTimeRecord3Acturalvalue;
        }

        public String getDisChargStartTimeRecord3Task() {
            return disChargStartTimeRecord3Task;
        }

        public String getDisChargWorkDayRecord1Acturalvalue() {
            return disChargWorkDayRecord1Acturalvalue;
        }

        public String getDisChargWorkDayRecord1Task() {
            return disChargWorkDayRecord1Task;
        }

        public String getDisChargWorkDayRecord2Acturalvalue() {
            return disChargWorkDayRecord2Acturalvalue;
        }

        public String getDisChargWorkDayRecord2Task() {
            return disChargWorkDayRecord2Task;
        }

        public String getDisChargWorkDayRecord3Acturalvalue() {
            return disChargWorkDayRecord3Acturalvalue;
        }

        public String getDisChargWorkDayRecord3Task() {
            return disChargWorkDayRecord3Task;
        }

        public String getExcSellEnergyActuralvalue() {
            return excSellEnergyActuralvalue;
        }

        public String getGridChargEnableActuralvalue() {
            return gridChargEnableActuralvalue;
        }

        public String getMeterAddrActuralvalue() {
            return meterAddrActuralvalue;
        }

        public String getMeterAddrTask() {
            return meterAddrTask;
        }

        public String getOnOffLoaderActuralvalue() {
            return onOffLoaderActuralvalue;
        }

        /**
         * getOnOffLoaderTask and getMeterAddrTask are the only Task getters outside the numbered
         * records.
         */
        public String getOnOffLoaderTask() {
            return onOffLoaderTask;
        }

        public String getPreventReverseFlowActuralvalue() {
            return preventReverseFlowActuralvalue;
        }
    }
}
