/*
 * Immutable pair set only through the constructor, with no getters at all.
 */
package com.app.pojo;

/**
 * One security question with its answer, sent as JSON.
 */
public class QuestionBean {
    private String question;
    private String answer;

    public QuestionBean(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
