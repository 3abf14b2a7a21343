/*
 * Holds one exam's title, description and date, fixed at construction. It also holds progress
 * fields (total and correct counts, status, result and a completed flag), which stay at zero, null
 * or false until a caller sets them.
 */
package com.torteria.examhelper.model;

public final class ExamInfo {

    private final String title;
    private final String description;
    private final String date;
    private int totalCount;
    private int correctCount;
    /**
     * status and result are free strings, with no fixed set of values in this class.
     */
    private String status;
    private String result;
    private boolean completed;

    public ExamInfo(String title, String desc, String date) {
        this.title = title;
        this.description = desc;
        this.date = date;
    }

    public final String getDate() {
        return date;
    }

    public final String getDescription() {
        return description;
    }

    public final int getCorrectCount() {
        return correctCount;
    }

    public final String getStatus() {
        return status;
    }

    public final String getTitle() {
        return title;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    /**
     * completed is a plain flag set by the caller, not derived from status, result or the counts.
     */
    public final boolean isCompleted() {
        return completed;
    }

    public final String getResult() {
        return result;
    }

    public final void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
