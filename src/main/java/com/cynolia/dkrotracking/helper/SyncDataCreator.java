/*
 * Turns domain objects such as tasks, form answers, time tracks, POI and checklist events, grid
 * forms and task checks into request objects. Each request is serialized to JSON and wrapped in a
 * SyncData along with a method name, the current session token and the user id. Most builders go
 * through createSyncData, which first stamps the last best GPS fix onto the request when one
 * exists. Builders that already hold a Location, or deliberately carry none, call
 * createSyncDataWithOwnLocation directly, so no GPS fallback is added. Token and user id are read
 * from SessionHelper when the SyncData is built, not when it is sent.
 */
package com.cynolia.dkrotracking.helper;

import android.location.Location;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.CheckListItem;
import com.cynolia.dkrotracking.model.FormAnswer;
import com.cynolia.dkrotracking.model.POI;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.TimeTrack;
import com.cynolia.dkrotracking.model.request.AddTaskCheckRequest;
import com.cynolia.dkrotracking.model.request.AnswerRequest;
import com.cynolia.dkrotracking.model.request.BaseSyncRequest;
import com.cynolia.dkrotracking.model.request.CheckListItemRequest;
import com.cynolia.dkrotracking.model.request.EventRequest;
import com.cynolia.dkrotracking.model.request.GridFormAnswerRequest;
import com.cynolia.dkrotracking.model.request.POICreationRequest;
import com.cynolia.dkrotracking.model.request.SyncFormRequest;
import com.cynolia.dkrotracking.model.request.SyncNewTaskRequest;
import com.cynolia.dkrotracking.model.request.SyncStandaloneFormRequest;
import com.cynolia.dkrotracking.model.request.SyncTaskRequest;
import com.cynolia.dkrotracking.model.request.SyncTimeTrackRequest;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SyncDataCreator {

    /**
     * Sends the task's status as the completion percentage, with the update time set to now.
     */
    public static SyncData createSyncDataFrom(ScheduleTask task) {
        SyncTaskRequest request = new SyncTaskRequest();
        request.setTaskId(task.getId());
        request.setUpdatedAt(new Date());
        request.setPercCompleted(task.getStatus());

        return createSyncData(request, "taskSync");
    }

    /**
     * Copies the whole task, including its id, dates, status and location, for a task created on
     * the device, and tags it "createtasksync".
     */
    public static SyncData createSyncDataForNewForm(ScheduleTask task) {
        SyncNewTaskRequest request = new SyncNewTaskRequest(
                task.getId(),
                task.getName(),
                task.getDescription(),
                task.getStartDate(),
                task.getDueDate(),
                task.getStatus(),
                task.getLocation()
        );
        return createSyncData(request, "createtasksync");
    }

    /**
     * Builds a task form submission: completion time is now, started time comes from the
     * FormAnswer, and each non-null answer is looked up against its question in the form to decide
     * how its value is encoded.
     */
    public static SyncData createSyncDataFrom(Form form, FormAnswer formAnswer, List<Answer> answers) {
        SyncFormRequest request = new SyncFormRequest();
        request.setFormId(formAnswer.getFormId());
        request.setTaskId(formAnswer.getTaskId());
        request.setTaskFormId(formAnswer.getTaskFormId());
        request.setCompletedAt(new Date());
        request.setAnswers(new ArrayList<>());
        request.setStartedAt(formAnswer.getStartedAt());

        for (Answer answer : answers) {
            if (answer == null) continue;
            AnswerRequest answerRequest = new AnswerRequest();
            answerRequest.setQuestionId(answer.getQuestionId());
            answerRequest.setFile(answer.getFile());
            answerRequest.setFileType(answer.getFileType());

            Question question = form.getQuestionById(answer.getQuestionId());
            if (question != null && question.getType() != null) {
                // For question type 17 the free text and the selected options are flattened into
                // one string. For example, answer "abc" with option ids whose descriptions are
                // "Yes" and "No" gives "abc;Yes;No;"; an empty answer gives just "Yes;No;".
                if (question.getType() == 17) {
                    String answerText = "";
                    if (!answer.getAnswer().isEmpty()) {
                        answerText += answer.getAnswer() + ";";
                    }
                    // Each selected id is resolved through question.getOptionById, so every id
                    // must exist among the question's options.
                    answerText += answer.getSelectedOptions().stream()
                            .map(id -> question.getOptionById(id).getDescription() + ";")
                            .reduce("", (a, b) -> a + b);
                    answerRequest.setAnswer(answerText);
                } else {
                    answerRequest.setAnswer(answer.getAnswer());
                    answerRequest.setSelectedOptions(answer.getSelectedOptions());
                    answerRequest.setUserIds(answer.getUserIds());
                }
            } else {
                answerRequest.setAnswer(answer.getAnswer());
                answerRequest.setSelectedOptions(answer.getSelectedOptions());
                answerRequest.setUserIds(answer.getUserIds());
            }
            answerRequest.setSelectedOptions(answer.getSelectedOptions());
            answerRequest.setUserIds(answer.getUserIds());
            answerRequest.setLocation(answer.getLocation());
            answerRequest.setFingerprint(answer.getFingerprint());
            request.getAnswers().add(answerRequest);
        }
        return createSyncData(request, "formSync");
    }


    /**
     * Same answer encoding as the task form builder, but the form id comes from the Form itself
     * and a user-given name is sent; no task id or start time is included.
     */
    public static SyncData createSyncDataStandaloneFormFrom(Form form, List<Answer> answers, String name) {
        SyncStandaloneFormRequest request = new SyncStandaloneFormRequest();
        request.setFormId(form.getId());
        request.setName(name);
        request.setCompletedAt(new Date());
        request.setAnswers(new ArrayList<>());

        for (Answer answer : answers) {
            if (answer == null) continue;
            AnswerRequest answerRequest = new AnswerRequest();
            answerRequest.setQuestionId(answer.getQuestionId());
            answerRequest.setFile(answer.getFile());
            answerRequest.setFileType(answer.getFileType());

            Question question = form.getQuestionById(answer.getQuestionId());
            if (question != null && question.getType() != null) {
                if (question.getType() == 17) {
                    String answerText = "";
                    if (!answer.getAnswer().isEmpty()) {
                        answerText += answer.getAnswer() + ";";
                    }
                    answerText += answer.getSelectedOptions().stream()
                            .map(id -> question.getOptionById(id).getDescription() + ";")
                            .reduce("", (a, b) -> a + b);
                    answerRequest.setAnswer(answerText);
                } else {
                    answerRequest.setAnswer(answer.getAnswer());
                    answerRequest.setSelectedOptions(answer.getSelectedOptions());
                    answerRequest.setUserIds(answer.getUserIds());

                }
            } else {
                answerRequest.setAnswer(answer.getAnswer());
                answerRequest.setSelectedOptions(answer.getSelectedOptions());
                answerRequest.setUserIds(answer.getUserIds());
            }
            answerRequest.setLocation(answer.getLocation());
            answerRequest.setFingerprint(answer.getFingerprint());
            request.getAnswers().add(answerRequest);
        }
        return createSyncData(request, "standaloneFormSync");
    }

    /**
     * Sends only the time track's own timestamp and type; the GPS fix is added by createSyncData.
     */
    public static SyncData createSyncDataFrom(TimeTrack timeTrack) {
        SyncTimeTrackRequest request = new SyncTimeTrackRequest();
        request.setTimestamp(timeTrack.getTimestamp());
        request.setTypeId(timeTrack.getType());

        return createSyncData(request, "timeTrackAppointmentSync");
    }

    /**
     * The event type follows the POI's isIn flag at call time, and the coordinates come from the
     * given Location rather than the stored GPS fix.
     */
    public static SyncData createSyncDataFrom(POI poi, Location location) {
        EventRequest request = new EventRequest();
        request.setPoiId(poi.getId());
        request.setEventType(poi.isIn() ? "poienter" : "poileave");
        request.setHappenedAt(new Date());
        request.setLat(location.getLatitude());
        request.setLon(location.getLongitude());

        return createSyncDataWithOwnLocation(request, "eventSync");
    }

    /**
     * Enter or leave is taken from the task location's isIn flag, so that flag must already
     * reflect the crossing.
     */
    public static SyncData createSyncDataToLocationEvent(ScheduleTask task, Location location) {
        EventRequest request = new EventRequest();
        request.setTaskId(task.getId());
        request.setEventType(task.getLocation().isIn() ? "tasklocationenter" : "tasklocationleave");
        request.setHappenedAt(new Date());
        request.setLat(location.getLatitude());
        request.setLon(location.getLongitude());

        return createSyncDataWithOwnLocation(request, "eventSync");
    }

    /**
     * The location may be null here, in which case the event has no coordinates at all, because
     * this path skips the GPS fallback in createSyncData.
     */
    public static SyncData createSyncDataToCheckinCheckoutEvent(ScheduleTask task, Location location) {
        EventRequest request = new EventRequest();
        request.setTaskId(task.getId());
        request.setEventType(task.isIn() ? "tasklocationcheckin" : "tasklocationcheckout");
        request.setHappenedAt(new Date());
        if (location != null) {
            request.setLat(location.getLatitude());
            request.setLon(location.getLongitude());
        }

        return createSyncDataWithOwnLocation(request, "eventSync");
    }


    /**
     * The request body carries the given user id and tokens, but the SyncData wrapper still reads
     * them from SessionHelper; if it is built after clearSession, the wrapper holds an empty token
     * and id 0 while the body keeps the passed values.
     */
    public static SyncData createSyncDataFromLogoutEvent(long userId, String userToken, String firebaseToken) {
        EventRequest request = new EventRequest();
        request.setUserId(userId);
        request.setEventType("logout");
        request.setHappenedAt(new Date());
        request.setUserToken(userToken);
        request.setFcmToken(firebaseToken);

        return createSyncData(request, "eventSync");
    }

    /**
     * Completion time is always now, even when the item is being marked not done.
     */
    public static SyncData createSyncDataFrom(CheckListItem item) {
        CheckListItemRequest request = new CheckListItemRequest();
        request.setId(item.getId());
        request.setDone(item.isDone());
        request.setCompletedAt(new Date());
        request.setCheckSource(item.getCheckSource());

        return createSyncData(request, "checklistsync");
    }

    /**
     * Both grid form builders share one request layout and differ only in the method name: this
     * one is for standalone grid forms, the next one for task grid forms.
     */
    public static SyncData createSyncDataFrom(GridFormAnswers gridFormAnswers) {
        return createSyncData(createGridFormAnswerRequest(gridFormAnswers), "standaloneGradeFormSync");
    }

    public static SyncData createSyncDataTaskGridFormFrom(GridFormAnswers gridFormAnswers) {
        return createSyncData(createGridFormAnswerRequest(gridFormAnswers), "gridFormSync");
    }

    /**
     * Flattens the sections map into a list of section requests, in the map's iteration order,
     * with one entry per section id.
     */
    private static GridFormAnswerRequest createGridFormAnswerRequest(GridFormAnswers gridFormAnswers) {
        GridFormAnswerRequest request = new GridFormAnswerRequest();
        request.setId(gridFormAnswers.getId());
        request.setTaskId(gridFormAnswers.getTaskId());
        request.setTaskGridFormId(gridFormAnswers.getTaskFormId());
        request.setName(gridFormAnswers.getName());
        request.setCompletedAt(new Date());
        List<GridFormAnswerRequest.GridFormSectionRequest> list = new ArrayList<>();
        for (Map.Entry<Long, List<GridFormAnswer>> entrySection : gridFormAnswers.getSections().entrySet()) {
            list.add(new GridFormAnswerRequest.GridFormSectionRequest(entrySection.getKey(), entrySection.getValue()));
        }
        request.setSections(list);
        return request;
    }

    /**
     * Coordinates come from the given Location, which must not be null here.
     */
    public static SyncData createSyncDataForPOICreation(String name, Location location) {
        POICreationRequest request = new POICreationRequest();
        request.setName(name);
        request.setCreatedAt(new Date());
        request.setLat(location.getLatitude());
        request.setLon(location.getLongitude());

        return createSyncDataWithOwnLocation(request, "createpoisync");
    }

    public static SyncData createAddTaskCheck(String questionName, Long taskId, Long rowId, Long formId, boolean isChecked) {
        AddTaskCheckRequest request;
        request = new AddTaskCheckRequest(taskId, questionName, isChecked, new Date(),
                rowId == 0 ? null : rowId, formId);

        return createSyncData(request, "addTaskAttendance");
    }

    /**
     * Adds the last best GPS fix when one is known, and otherwise leaves lat and lon unset on the
     * request before wrapping it.
     */
    private static SyncData createSyncData(BaseSyncRequest request, String method) {
        Location location = GPSWatcher.getPreviousBestLocation();
        if (location != null) {
            request.setLat(location.getLatitude());
            request.setLon(location.getLongitude());
        }

        return createSyncDataWithOwnLocation(request, method);
    }

    /**
     * Serializes the request as it stands and stamps it with the session token and user id as they
     * are at this moment.
     */
    private static SyncData createSyncDataWithOwnLocation(BaseSyncRequest request, String method) {
        SyncData syncData = new SyncData();
        syncData.setJson(JsonHelper.gsonNewInstance().toJson(request));
        syncData.setMethod(method);
        syncData.setUserToken(SessionHelper.getToken());
        syncData.setUserId(SessionHelper.getUserId());

        return syncData;
    }

}
