package com.norlerel.customer.easemob.domain;

/**
 * A contact invitation or its answer, as kept by InviteMessgeDao. Group applications carry a
 * group id and name; this app only gets contact invitations, so both stay null.
 */
public class InviteMessage {
    /**
     * Stays 0 until read back from a row; saveMessage does not write it.
     */
    private int id;
    private String from;
    private long time;
    private String reason;
    /**
     * InviteMessgeDao maps this from the stored ordinal.
     */
    private InviteMesageStatus status;
    private String groupId;
    private String groupName;

    /** Stored by ordinal: keep the order. */
    public enum InviteMesageStatus {
        BEINVITEED, BEREFUSED, BEAGREED, BEAPPLYED, AGREED, REFUSED
    }

    /** The row id in the database. */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
