package com.dangdang.mina.controller.response.qmatch;

public class ResponseQMatchStart {
    private Long matchId;
    /** "waiting": the customer opened the race; "matched": the customer joined a waiting race. */
    private String state;

    public Long getMatchId() {
        return matchId;
    }

    public String getState() {
        return state;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
