/*
 * Titled group of sent-form items for display, with an expanded flag. Every group built by the
 * constructor starts collapsed.
 */
package com.cynolia.dkrotracking.model.ui;

import java.util.List;

public class SentFormsGroupUiModel {

    private String title;
    private List<SentFormsUiModel> list;
    /**
     * This is a boxed Boolean. The constructor sets it to false, but setExpanded accepts null, and
     * isExpanded then returns null.
     */
    private Boolean isExpanded;

    public SentFormsGroupUiModel(String title, List<SentFormsUiModel> list) {
        this.title = title;
        this.list = list;
        this.isExpanded = false;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(Boolean expanded) {
        isExpanded = expanded;
    }

    public List<SentFormsUiModel> getList() {
        return list;
    }

    public void setList(List<SentFormsUiModel> list) {
        this.list = list;
    }
}
