package com.selrirex.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush-buy round: its key, the time shown for it, when it starts (milliseconds) and whether it
 * has ended (0), is running (1) or is still to come (2).
 */
public class RushBuyRoundBean implements Serializable {
    public static final int STATUS_RUNNING = 1;

    /**
     * Field names must match the backend's JSON keys, since Gson fills these fields by name.
     */
    private String round;
    private String round_show;
    private long start_time;
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
