/*
 * Counts stored drafts and flags forms that have answers in progress, drawing on the standalone
 * and grid answer stores.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.LocalGridFormAnswersDS;
import com.cynolia.dkrotracking.datasource.database.LocalStandaloneFormAnswersDS;
import com.cynolia.dkrotracking.model.Form;
import com.cynolia.dkrotracking.model.FormAnswer;

import io.reactivex.Single;

import java.util.List;

public class FormsManager {

    private LocalGridFormAnswersDS localGridFormAnswersDS;
    private LocalStandaloneFormAnswersDS localStandaloneFormAnswersDS;

    public FormsManager() {
        localGridFormAnswersDS = new LocalGridFormAnswersDS();
        localStandaloneFormAnswersDS = new LocalStandaloneFormAnswersDS();
    }

    /**
     * zipWith waits for both counts and adds them, e.g. 3 standalone and 2 grid drafts give 5; if
     * either count fails, the result fails.
     */
    public Single<Integer> getStandaloneDraftsCount() {
        return localStandaloneFormAnswersDS.getDraftsCount()
                .zipWith(localGridFormAnswersDS.getDraftsCount(),
                        (standaloneDrafts, gridDrafts) -> standaloneDrafts + gridDrafts);
    }

    /**
     * Marks each form whose primary key equals the form id of any in-progress answer, changing the
     * given forms in place and returning the same list. A form matched by several answers is
     * simply set again.
     */
    private List<Form> setFormsWip(List<Form> standaloneForms, List<FormAnswer> standaloneWip) {
        for (int i = 0; i < standaloneForms.size(); i++) {
            for (int j = 0; j < standaloneWip.size(); j++) {
                if (standaloneForms.get(i).getPrimaryKey() == standaloneWip.get(j).getFormId()) {
                    standaloneForms.get(i).setWip(true);
                }
            }
        }

        return standaloneForms;
    }
}
