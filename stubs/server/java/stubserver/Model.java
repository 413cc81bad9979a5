// Stand-in for the app's back-end server, for runs and tests on this machine.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The server's records. Field names are the app's JSON keys; {@link Json.Internal} fields are the
 * server's own (read from the seed, never sent).
 */
final class Model {

    private Model() {
    }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<Team> teams = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        List<JsonObject> forms = new ArrayList<>();
        List<JsonObject> gridForms = new ArrayList<>();
        List<JsonObject> employees = new ArrayList<>();
        List<Alert> alerts = new ArrayList<>();
        List<JsonObject> addresses = new ArrayList<>();
        List<SeedMessage> messages = new ArrayList<>();
    }

    static class User {
        long userId;
        String username;
        String password;
        String displayName;
        JsonObject permissions;
        JsonArray featureToggles;
        int currentBuild;
        JsonObject workshift;
        List<TimeTrack> timeTracks = new ArrayList<>();
    }

    static class TimeTrack {
        int type;
        Date timestamp;

        TimeTrack(int type, Date timestamp) {
            this.type = type;
            this.timestamp = timestamp;
        }
    }

    static class LoginResponse {
        String token;
        String displayName;
        long userId;
        JsonObject permissions;
        JsonArray featureToggles;
        int currentBuild;
        JsonObject workshift;
        List<TimeTrack> timeTracks;
    }

    static class Team {
        String name;
        long managerId;
        List<Long> memberIds = new ArrayList<>();
    }

    static class Task {
        long id;
        String name;
        String description;
        Date startDate;
        Date dueDate;
        int status;
        JsonObject location;
        List<TaskForm> taskForms = new ArrayList<>();
        List<TaskGridForm> taskGridForms = new ArrayList<>();
        long userId;
        List<JsonObject> pois = new ArrayList<>();
        @SerializedName("checklist")
        List<CheckListItem> checkListItems = new ArrayList<>();
        @SerializedName("lastStatusUpdate")
        Date completedAt;
        List<TaskFile> files = new ArrayList<>();
        @SerializedName("attendances")
        List<Attendance> attendances = new ArrayList<>();
        boolean hasAttendance;
        boolean isIn;
        /** Seed only: the task starts this many hours after midnight of today plus dayOffset. */
        @Json.Internal double startHour;
        @Json.Internal double durationHours = 1;
        @Json.Internal int dayOffset;
        /** Seed only: the task counts as deleted when the server starts. */
        @Json.Internal boolean deleted;
        @Json.Internal Date updatedAt;
        @Json.Internal Date deletedAt;
    }

    static class TaskForm {
        long taskFormId;
        String formId;
        String name;
        boolean required;
        boolean completed;
    }

    static class TaskGridForm {
        long taskGridFormId;
        String gridFormId;
        String name;
        boolean required;
        boolean completed;
    }

    static class CheckListItem {
        long id;
        String text;
        boolean done;
        String checkSource;
    }

    static class Attendance {
        long id;
        long userId;
        String text;
        boolean done;
    }

    /** The task list carries only the file's id and names; files/{id} sends the rest. */
    static class TaskFile {
        long taskFileId;
        String name;
        String displayName;
        @Json.Internal String mimeType;
        @Json.Internal String fileBase64;
    }

    static class Alert {
        long id;
        String user;
        String message;
        Date timestamp;
        boolean read;
        String metadata;
        long userId;
        int type;
        /** The user who receives the alert (userId is the user it is about). */
        @Json.Internal long toUserId;
        /** Seed only: the alert was raised this many minutes before the server started. */
        @Json.Internal long minutesAgo;
    }

    static class SeedMessage {
        long fromUserId;
        long toUserId;
        String text;
        long minutesAgo;
    }

    static class Person {
        long userId;
        String displayName;
        String statusHexColor;
    }

    static class SentForm {
        String id;
        long userId;
        String name;
        String url;
        Date dateCreated;
    }

    static class Fix {
        int id;
        Float lat;
        Float lon;
        Float speed;
        Long date;
        Integer accuracy;
        Integer batteryStatus;
    }

    static class Poi {
        long id;
        long userId;
        String name;
        Date createdAt;
        Double lat;
        Double lon;
    }

    static class Event {
        long userId;
        String eventType;
        Date happenedAt;
        Long poiId;
        Long taskId;
        Double lat;
        Double lon;
    }

    // Queue request bodies (model/request/* of the app).

    static class SyncTaskRequest {
        long taskId;
        Date updatedAt;
        int percCompleted;
    }

    static class SyncNewTaskRequest {
        long id;
        String name;
        String description;
        Date startDate;
        Date dueDate;
        int status;
        JsonObject location;
    }

    static class SyncFormRequest {
        String formId;
        long taskId;
        long taskFormId;
        Date startedAt;
        Date completedAt;
        JsonArray answers;
    }

    static class SyncStandaloneFormRequest {
        String formId;
        String name;
        Date completedAt;
        JsonArray answers;
    }

    static class GridFormAnswerRequest {
        String id;
        long taskId;
        long taskGridFormId;
        String name;
        Date completedAt;
        JsonArray sections;
    }

    static class SyncTimeTrackRequest {
        Date timestamp;
        int typeId;
    }

    static class CheckListItemRequest {
        long id;
        boolean done;
        Date completedAt;
        String checkSource;
    }

    static class AddTaskCheckRequest {
        long taskId;
        String attendance;
        boolean isChecked;
        Date dateUpdated;
        Long userId;
        Long id;
    }

    static class POICreationRequest {
        String name;
        Date createdAt;
        Double lat;
        Double lon;
    }

    static class EventRequest {
        Long poiId;
        Long taskId;
        Long userId;
        String eventType;
        Date happenedAt;
        String userToken;
        String fcmToken;
        Double lat;
        Double lon;
    }

    static class ScheduleRequest {
        long userId;
        Date startTimestamp;
        Date endTimestamp;
        Date lastSyncTimestamp;
    }

    static class LocationTrackingRequest {
        String token;
        List<Integer> ids;
        List<Float> lat;
        List<Float> lon;
        List<Float> speed;
        List<Long> date;
        List<Integer> accuracy;
        List<Integer> batteryStatus;
    }
}
