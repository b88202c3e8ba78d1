/*
 * Holds the safety-list reply: an error pair plus an untyped jsonObject. The nested SafetyParam is
 * not a field type of the outer class. It is the shape callers parse each entry of jsonObject
 * into, and its setters let them build or change such entries.
 */
package com.norverio.connection.net.response;

/**
 * Safety (grid code) lists per country. jsonObject is the raw map from model to its list of safety entries, read by the screens from its text form.
 */
public class GetSafetyListResponse {

    private String error_code;
    private String error_msg;
    /**
     * Declared as Object, so whatever structure arrives is kept untyped. Callers must convert it
     * themselves before reading SafetyParam values, and a null check comes first.
     */
    private Object jsonObject;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Object getJsonObject() {
        return jsonObject;
    }

    /**
     * One safety entry of a country.
     */
    public static class SafetyParam {

        /**
         * The countryCn and countryEn names are kept as they stand, because a reflective mapper
         * matches fields by name.
         */
        private String countryCn;
        private String countryCode;
        private String countryEn;
        private String model;
        /**
         * The safety code is text. Matching it against other codes is left to callers.
         */
        private String safetyCode;
        private String safetyName;

        public String getCountryCn() {
            return countryCn;
        }

        public void setCountryCn(String countryCn) {
            this.countryCn = countryCn;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryEn() {
            return countryEn;
        }

        public void setCountryEn(String countryEn) {
            this.countryEn = countryEn;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSafetyCode() {
            return safetyCode;
        }

        public void setSafetyCode(String safetyCode) {
            this.safetyCode = safetyCode;
        }

        public String getSafetyName() {
            return safetyName;
        }

        public void setSafetyName(String safetyName) {
            this.safetyName = safetyName;
        }
    }
}
