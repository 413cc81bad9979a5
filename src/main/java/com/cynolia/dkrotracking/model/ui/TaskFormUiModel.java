/*
 * Holds a task form's fields as the user entered them and checks them. validate returns a
 * Portuguese error message, or an empty string when the form passes. Empty-field checks run first,
 * then both dates are parsed with the pattern dd/MM/yyyy - HH:mm, and the start must be strictly
 * earlier than the finish.
 */
package com.cynolia.dkrotracking.model.ui;

import com.cynolia.dkrotracking.model.AddressSuggestion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskFormUiModel {

    private String name;
    private String description;
    private AddressSuggestion address;
    private String beginDate;
    private String finishDate;

    /**
     * Defaults the text fields to empty strings so validate can trim them without null. The
     * address starts null and validate never looks at it.
     */
    public TaskFormUiModel() {
        this.name = "";
        this.description = "";
        this.address = null;
        this.beginDate = "";
        this.finishDate = "";
    }

    /**
     * Stores whatever is passed. The four text fields must not be null, since validate calls trim
     * on each of them.
     */
    public TaskFormUiModel(String name, String description, AddressSuggestion address, String beginDate, String finishDate) {
        this.name = name;
        this.description = description;
        this.address = address;
        this.beginDate = beginDate;
        this.finishDate = finishDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AddressSuggestion getAddress() {
        return address;
    }

    public void setAddress(AddressSuggestion address) {
        this.address = address;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * Returns only the first failing message. Whitespace-only text trips the empty check. Equal
     * begin and finish times give the date message, because before is strict.
     */
    public String validate() {
        boolean anyEmptyField = isFieldEmpty(name) || isFieldEmpty(description) || isFieldEmpty(beginDate) || isFieldEmpty(finishDate);
        if (anyEmptyField) {
            return "Campos obrigat\u00f3rios est\u00e3o vazios";
        } else if (!isBeginDateBeforeFinishDate()) {
            return "Datas inv\u00e1lidas";
        }
        return "";
    }

    private boolean isFieldEmpty(String field) {
        return field.trim().length() == 0;
    }

    private boolean isBeginDateBeforeFinishDate() {

        // A string in another layout, or one missing the time part, throws ParseException. The
        // catch then reports it as invalid dates.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy - HH:mm");
        try {
            Date startDate = format.parse(beginDate);
            Date endDate = format.parse(finishDate);
            return startDate.before(endDate);
        } catch (ParseException e) {
            return false;
        }
    }
}
