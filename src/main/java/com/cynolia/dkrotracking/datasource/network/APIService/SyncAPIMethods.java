package com.cynolia.dkrotracking.datasource.network.APIService;

import java.util.Arrays;
import java.util.List;

/**
 * The queue's method names (SyncData.method); each is posted to "sync/{method}".
 */
public interface SyncAPIMethods {
    /**
     * Each value is a path segment, so renaming one changes the endpoint that queued rows are
     * posted to.
     */
    String FORM_SYNC = "formSync";
    String STANDALONE_FORM_SYNC = "standaloneFormSync";
    String GRID_FORM_SYNC = "gridFormSync";
    String STANDALONE_GRADE_FORM_SYNC = "standaloneGradeFormSync";
    /**
     * RemoteQueueSyncDS matches this name to read the created task's id.
     */
    String CREATE_TASK_SYNC = "createtasksync";

    /** The uploads that go into the local log of sent forms. */
    List<String> methodsToLog = Arrays.asList(FORM_SYNC, STANDALONE_FORM_SYNC, GRID_FORM_SYNC, STANDALONE_GRADE_FORM_SYNC);
}
