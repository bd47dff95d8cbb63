/*
 * Carries one question: its id, a scope id, the question text, the selections and the answer, all
 * as plain settable fields with no checks.
 */
package com.dangdang.mina.db.entity;

public class TbQmatchQuestions {

    private Integer id;
    private Integer scopeId;
    private String question;
    /**
     * Stored as one String, and nothing here splits it or checks that the answer matches one of
     * its entries.
     */
    private String selections;
    private String answer;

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
