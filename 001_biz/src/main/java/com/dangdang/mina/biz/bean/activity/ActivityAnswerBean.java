package com.dangdang.mina.biz.bean.activity;

/** 
 * 活动答案BEAN
 * 
 */
public class ActivityAnswerBean {
    /**
     * Both fields are boxed and stay null until their setters run.
     */
    private Integer score;
    private String answer;

    /**
     * @return the score
     */
    public Integer getScore() {
        return score;
    }

    /**
     * @return the answer
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * @param score the score to set
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * @param answer the answer to set
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    
}
