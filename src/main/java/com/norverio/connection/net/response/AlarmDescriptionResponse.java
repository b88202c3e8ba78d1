package com.norverio.connection.net.response;

/**
 * Holds the description entry type of a pick list; a row shows description and reports descriptionId.
 */
public class AlarmDescriptionResponse {

    public static class Description {
        private String descriptionId;
        private String description;

        public String getDescriptionId() {
            return descriptionId;
        }

        public void setDescriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
