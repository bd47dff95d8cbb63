/*
 * Holds one answer option of an activity subject as two plain strings, with no checks on either.
 */
package com.dangdang.mina.controller.response.activity;

/**
 * One option of a subject, as tb_activity_subject.question stores it: [{"option":"A","content":"..."}].
 */
public class ActivitySubjectsQuestion {
    /**
     * The option's label, such as A, kept apart from its display text.
     */
    private String option;
    private String content;

    public String getOption() {
        return option;
    }

    public String getContent() {
        return content;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
