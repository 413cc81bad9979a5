/*
 * Builds a StatisticUiModel from UserStatistics, passing task, alert and sent-form figures through
 * unchanged and adding the drafts count and an array of each user indicator's status color.
 */
package com.cynolia.dkrotracking.model.converter;

import com.cynolia.dkrotracking.model.UserStatistics;
import com.cynolia.dkrotracking.model.ui.StatisticUiModel;

public class StatisticsConverter
{
    public static StatisticUiModel toUiModel(UserStatistics userStatistics, int draftsCount)
    {
        // The array is sized to the indicator list; if reading any color throws, the loop stops
        // there and the later slots stay null.
        String[] userIndicatorStatusHexColors = new String[userStatistics.getUserIndicators().size()];
        try
        {
            for (int i = 0; i < userIndicatorStatusHexColors.length; ++i)
            {
                userIndicatorStatusHexColors[i] =
                        userStatistics.getUserIndicators().get(i).getStatusHexColor();
            }
        }
        catch (Exception ex)
        {
            // não fazer nada
        }

        // Argument order must match the StatisticUiModel constructor.
        return new StatisticUiModel(userStatistics.getTasksDoneOnTime(),
                                    userStatistics.getTasksDone(), userStatistics.getTasksPlanned(),
                                    userStatistics.getAlertsGenerated(),
                                    userStatistics.getStatusHexColor(), userIndicatorStatusHexColors,
                                    draftsCount, userStatistics.getSentFormsCount(),
                                    userStatistics.getSentForms());
    }
}
