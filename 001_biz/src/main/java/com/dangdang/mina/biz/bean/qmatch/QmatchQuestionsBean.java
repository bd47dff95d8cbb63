/*
 * Holds one question record: an integer id and scope id, plus the question, selections and answer
 * as plain strings. It has getters and setters only and does no validation.
 */
package com.dangdang.mina.biz.bean.qmatch;

public class QmatchQuestionsBean {

    private Integer id;

    private Integer scopeId;

    private String question ;

    /**
     * selections and answer are single strings that this class never splits or compares, so the
     * code that fills and reads them decides their format.
     */
    private String selections ;

    private String answer ;


    public Integer getId() {
        return id;
    }

    public Integer getScopeId() {
        return scopeId;
    }

    public String getQuestion() {
        return question;
    }

    public String getSelections() {
        return selections;
    }

    public String getAnswer() {
        return answer;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setScopeId(Integer scopeId) {
        this.scopeId = scopeId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelections(String selections) {
        this.selections = selections;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
