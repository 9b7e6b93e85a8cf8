package com.selrirex.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush-buy round: its key, the time shown for it, when it starts (milliseconds) and whether it
 * has ended, is running or is still to come.
 */
public class RushBuyRoundBean implements Serializable {
    public static final int STATUS_ENDED = 0;
    public static final int STATUS_RUNNING = 1;

    private String round;
    private String round_show;
    private long start_time;
    private int status;

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }
}
