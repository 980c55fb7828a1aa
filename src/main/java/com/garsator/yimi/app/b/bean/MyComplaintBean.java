/*
 * Holds one page of the user's complaints. Each Complaint carries its code, status, content and
 * time as strings, readable only through getters.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * My complaints page.
 */
public class MyComplaintBean {

    private List<Complaint> complaintsList;

    public List<Complaint> getComplaintsList() {
        return complaintsList;
    }

    /**
     * Static, so a row needs no enclosing MyComplaintBean instance to be created.
     */
    public static class Complaint {
        private String code;
        /**
         * Status is text, so callers match its values as strings rather than as numbers.
         */
        private String status;
        private String complaintsContent;
        private String complaintsTime;

        public String getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        public String getComplaintsContent() {
            return complaintsContent;
        }

        public String getComplaintsTime() {
            return complaintsTime;
        }
    }
}
