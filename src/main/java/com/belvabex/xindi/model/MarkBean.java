/*
 * Fills a trip notice through setters only. With no getters, its five String fields are read back
 * only by reflection. Each field, including time and id, stays null until its setter runs.
 */
package com.belvabex.xindi.model;

/** One trip notice kept in the "MarkList" preference (Gson JSON). */
public class MarkBean {
    private String message;
    private String time;
    private String tripMode;
    private String groupId;
    private String id;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripMode(String tripMode) {
        this.tripMode = tripMode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
