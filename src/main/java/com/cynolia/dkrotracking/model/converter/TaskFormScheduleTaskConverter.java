/*
 * Turns a filled task form into a ScheduleTask owned by the current session user, parsing its
 * start and due texts and copying the address and coordinates when one is given.
 */
package com.cynolia.dkrotracking.model.converter;

import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.TaskLocation;
import com.cynolia.dkrotracking.model.ui.TaskFormUiModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TaskFormScheduleTaskConverter
{
    public static ScheduleTask taskFormToScheduleTask(TaskFormUiModel form)
    {
        ScheduleTask task = new ScheduleTask();

        task.setName(form.getName());
        task.setDescription(form.getDescription());

        // Both dates use day/month/year, a spaced dash, then hours:minutes; on a parse failure the
        // stack trace is printed, and if the start fails the due date is not parsed either.
        SimpleDateFormat dateHourFormatter = new SimpleDateFormat("dd/MM/yyyy - HH:mm");
        try
        {
            task.setStartDate(dateHourFormatter.parse(form.getBeginDate()));
            task.setDueDate(dateHourFormatter.parse(form.getFinishDate()));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        if (form.getAddress() != null)
        {
            TaskLocation location = new TaskLocation();
            location.setAddress(form.getAddress().getAddress());

            location.setLat(form.getAddress().getLat());
            location.setLon(form.getAddress().getLon());

            task.setLocation(location);
        }

        task.setUserId(SessionHelper.getUserId());

        return task;
    }
}
