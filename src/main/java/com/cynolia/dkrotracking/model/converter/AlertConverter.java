/*
 * Maps each stored Alert to a new AlertUiModel in input order, copying message, read flag, user id
 * and user name, turning the timestamp into day/month/year hours:minutes text, and starting every
 * model collapsed.
 */
package com.cynolia.dkrotracking.model.converter;

import com.cynolia.dkrotracking.model.Alert;
import com.cynolia.dkrotracking.model.ui.AlertUiModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AlertConverter {

    public static List<AlertUiModel> convertFromAlert(List<Alert> items) {
        List<AlertUiModel> alerts = new ArrayList<>();

        for (Alert alert : items) {
            AlertUiModel alertUiModel = new AlertUiModel();

            alertUiModel.setExpanded(false);
            alertUiModel.setMessage(alert.getMessage());
            alertUiModel.setRead(alert.isRead());
            // A new formatter is made per alert; SimpleDateFormat keeps mutable state, so one per
            // use avoids sharing it.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            alertUiModel.setTimestamp(dateFormatter.format(alert.getTimestamp()));
            alertUiModel.setUserId(alert.getUserId());
            alertUiModel.setUsername(alert.getUser());

            alerts.add(alertUiModel);

        }
        return alerts;
    }
}
