/*
 * Groups the sent forms of a UserStatistics by their formatted creation day and builds one
 * SentFormsGroupUiModel per day. Each group holds a SentFormsUiModel per form with its name, full
 * date-time text and URL. Forms that share a day string land in the same list and keep their input
 * order within it.
 */
package com.cynolia.dkrotracking.model.converter;

import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.model.SentForm;
import com.cynolia.dkrotracking.model.UserStatistics;
import com.cynolia.dkrotracking.model.ui.SentFormsGroupUiModel;
import com.cynolia.dkrotracking.model.ui.SentFormsUiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SentFormsGroupConverter
{
    public static List<SentFormsGroupUiModel> toUiModel(UserStatistics userStatistics, int draftsCount)
    {
        HashMap<String, List<SentForm>> groupedForms = new HashMap<>();
        for (SentForm sentForm : userStatistics.getSentForms())
        {
            String date = DateHelper.formatAsDate(sentForm.getDateCreated());

            List<SentForm> forms;
            // Looks up the day's list or starts a new one; for an existing list the put below just
            // re-inserts the same list.
            if (groupedForms.containsKey(date))
            {
                forms = groupedForms.get(date);
            }
            else
            {
                forms = new ArrayList<>();
            }
            forms.add(sentForm);
            groupedForms.put(date, forms);
        }

        List<SentFormsGroupUiModel> groups = new ArrayList<>();
        // Groups come out in HashMap iteration order, which is not sorted by day.
        for (String date : groupedForms.keySet())
        {
            List<SentFormsUiModel> forms = new ArrayList<>();
            for (SentForm form : Objects.requireNonNull(groupedForms.get(date)))
            {
                forms.add(new SentFormsUiModel(form.getName(), DateHelper.formatAsDateTime(form.getDateCreated()), form.getUrl(), form.getUrl()));
            }
            groups.add(new SentFormsGroupUiModel(date, forms));
        }

        return groups;
    }
}
