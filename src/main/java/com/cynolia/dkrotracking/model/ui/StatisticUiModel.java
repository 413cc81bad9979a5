/*
 * Data carrier for a statistics screen: task counts, alert count, colour strings, draft and
 * sent-form counts, and the sent forms themselves. Values arrive through the full constructor or
 * the setters. The class computes nothing and never checks that the counts agree with one another,
 * for example formsSentCount with the size of formsSent.
 */
package com.cynolia.dkrotracking.model.ui;

import com.cynolia.dkrotracking.model.SentForm;

import java.util.List;

public class StatisticUiModel {

    private int tasksDoneOnTime;
    private int tasksDone;
    private int tasksPlanned;
    private int alertsGenerated;
    private String statusHexColor;
    /**
     * An array of colour strings, held apart from the single statusHexColor above.
     */
    private String[] statisticsStatusColor;
    private int draftsCount;
    /**
     * A count stored on its own, so it can differ from formsSent.size() if the two are set
     * separately.
     */
    private int formsSentCount;
    private List<SentForm> formsSent;

    /**
     * Leaves every int at 0 and every reference null until the setters run.
     */
    public StatisticUiModel() {
    }

    /**
     * Several neighbouring parameters share a type, so their order matters. The order is
     * tasksDoneOnTime, tasksDone, tasksPlanned, alertsGenerated, then the two colour values, then
     * draftsCount and formsSentCount. Swapping two ints still compiles.
     */
    public StatisticUiModel(int tasksDoneOnTime, int tasksDone, int tasksPlanned, int alertsGenerated, String statusHexColor, String[] statisticsStatusColor, int draftsCount, int formsSentCount, List<SentForm> formsSent) {
        this.tasksDoneOnTime = tasksDoneOnTime;
        this.tasksDone = tasksDone;
        this.tasksPlanned = tasksPlanned;
        this.alertsGenerated = alertsGenerated;
        this.statusHexColor = statusHexColor;
        this.statisticsStatusColor = statisticsStatusColor;
        this.draftsCount = draftsCount;
        this.formsSentCount = formsSentCount;
        this.formsSent = formsSent;
    }

    public int getTasksDoneOnTime() {
        return tasksDoneOnTime;
    }

    public void setTasksDoneOnTime(int tasksDoneOnTime) {
        this.tasksDoneOnTime = tasksDoneOnTime;
    }

    public int getTasksDone() {
        return tasksDone;
    }

    public void setTasksDone(int tasksDone) {
        this.tasksDone = tasksDone;
    }

    public int getAlertsGenerated() {
        return alertsGenerated;
    }

    public void setAlertsGenerated(int alertsGenerated) {
        this.alertsGenerated = alertsGenerated;
    }

    public String getStatusHexColor() {
        return statusHexColor;
    }

    public void setStatusHexColor(String statusHexColor) {
        this.statusHexColor = statusHexColor;
    }

    public int getTasksPlanned() {
        return tasksPlanned;
    }

    public void setTasksPlanned(int tasksPlanned) {
        this.tasksPlanned = tasksPlanned;
    }

    /**
     * Returns the stored array itself, so edits made through the result change this model.
     */
    public String[] getStatisticsStatusColor() {
        return statisticsStatusColor;
    }

    public void setStatisticsStatusColor(String[] statisticsStatusColor) {
        this.statisticsStatusColor = statisticsStatusColor;
    }

    public int getDraftsCount() {
        return draftsCount;
    }

    public void setDraftsCount(int draftsCount) {
        this.draftsCount = draftsCount;
    }

    public int getFormsSentCount() {
        return formsSentCount;
    }

    public void setFormsSentCount(int formsSentCount) {
        this.formsSentCount = formsSentCount;
    }

    public List<SentForm> getFormsSent() {
        return formsSent;
    }

    public void setFormsSent(List<SentForm> formsSent) {
        this.formsSent = formsSent;
    }
}
