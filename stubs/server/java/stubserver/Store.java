// Stand-in for the app's back-end server, for runs and tests on this machine.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The server's data, loaded from the seed and changed by what the app sends. Every method the
 * HTTP and socket threads call is synchronized: they share one store.
 */
final class Store {

    private static final String GREEN = "#4CAF50";
    private static final String YELLOW = "#FFC107";
    private static final String RED = "#F44336";
    private static final String GRAY = "#9E9E9E";
    private static final int DONE = 100;
    private static final int JOURNEY_END = 4;
    private static final int ALERTS_PAGE = 10;

    /** A request the server can't take (answered 400). */
    static class Rejected extends RuntimeException {
        Rejected(String message) {
            super(message);
        }
    }

    private final Map<Long, Model.User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final List<Model.Team> teams;
    private final Map<Long, Model.Task> tasks = new LinkedHashMap<>();
    private final Map<String, Long> createdTasks = new HashMap<>();
    private final Map<String, JsonObject> forms = new LinkedHashMap<>();
    private final Map<String, JsonObject> gridForms = new LinkedHashMap<>();
    private final Set<String> deletedFormIds = new LinkedHashSet<>();
    private final Set<String> deletedGridFormIds = new LinkedHashSet<>();
    private final Date loadedAt = new Date();
    private final List<JsonObject> employees;
    private final List<JsonObject> addresses;
    private final List<Model.Alert> alerts;
    private final List<Model.SeedMessage> seedMessages;
    private final Map<Long, byte[]> profileImages = new HashMap<>();
    private final Map<String, Model.SentForm> sentForms = new LinkedHashMap<>();
    private final Map<Long, List<Model.Fix>> fixes = new HashMap<>();
    private final List<Model.Poi> pois = new ArrayList<>();
    private final List<Model.Event> events = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    private Store(Model.Seed seed) {
        for (Model.User user : seed.users) {
            if (user.workshift != null) {
                user.workshift.addProperty("userId", user.userId);
            }
            users.put(user.userId, user);
        }
        teams = seed.teams;
        ZoneId zone = ZoneId.systemDefault();
        for (Model.Task task : seed.tasks) {
            Instant start = LocalDate.now(zone).plusDays(task.dayOffset).atStartOfDay(zone).toInstant()
                    .plusSeconds(Math.round(task.startHour * 3600));
            task.startDate = Date.from(start);
            task.dueDate = Date.from(start.plusSeconds(Math.round(task.durationHours * 3600)));
            if (task.status == DONE && task.completedAt == null) {
                task.completedAt = task.dueDate;
            }
            task.updatedAt = loadedAt;
            task.deletedAt = task.deleted ? loadedAt : null;
            tasks.put(task.id, task);
        }
        readCatalogue(seed.forms, forms, deletedFormIds);
        readCatalogue(seed.gridForms, gridForms, deletedGridFormIds);
        employees = seed.employees;
        addresses = seed.addresses;
        alerts = seed.alerts;
        Instant now = loadedAt.toInstant().truncatedTo(ChronoUnit.SECONDS);
        for (Model.Alert alert : alerts) {
            alert.timestamp = Date.from(now.minus(alert.minutesAgo, ChronoUnit.MINUTES));
        }
        seedMessages = seed.messages;
    }

    static Store load(Path seedPath) throws IOException {
        return new Store(Json.GSON.fromJson(Files.readString(seedPath), Model.Seed.class));
    }

    private static void readCatalogue(List<JsonObject> seed, Map<String, JsonObject> into, Set<String> deleted) {
        for (JsonObject form : seed) {
            JsonElement flag = form.remove("deleted");
            String id = form.get("id").getAsString();
            if (flag != null && flag.getAsBoolean()) {
                deleted.add(id);
            } else {
                into.put(id, form);
            }
        }
    }

    // Sessions

    synchronized Model.LoginResponse login(String username, String password) {
        for (Model.User user : users.values()) {
            if (user.username.equalsIgnoreCase(username) && user.password.equals(password)) {
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) {
                    token.append(String.format("%02x", b));
                }
                tokens.put(token.toString(), user.userId);
                return loginResponse(user, token.toString());
            }
        }
        return null;
    }

    synchronized Long userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized boolean hasUser(long userId) {
        return users.containsKey(userId);
    }

    synchronized Model.LoginResponse userData(String token) {
        return loginResponse(users.get(tokens.get(token)), token);
    }

    /** The time marks of the journey still open: those after the last journey end. */
    private Model.LoginResponse loginResponse(Model.User user, String token) {
        Model.LoginResponse response = new Model.LoginResponse();
        response.token = token;
        response.displayName = user.displayName;
        response.userId = user.userId;
        response.permissions = user.permissions;
        response.featureToggles = user.featureToggles;
        response.currentBuild = user.currentBuild;
        response.workshift = user.workshift;
        List<Model.TimeTrack> journey = new ArrayList<>();
        for (Model.TimeTrack mark : user.timeTracks) {
            if (mark.type == JOURNEY_END) {
                journey.clear();
            } else {
                journey.add(mark);
            }
        }
        response.timeTracks = journey;
        return response;
    }

    // Schedule

    synchronized Map<String, Object> tasks(long tokenUserId, Model.ScheduleRequest request) {
        long userId = request.userId != 0 ? request.userId : tokenUserId;
        Date since = request.lastSyncTimestamp;
        List<Model.Task> changed = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        for (Model.Task task : tasks.values()) {
            if (task.userId != userId || !within(task.startDate, request.startTimestamp, request.endTimestamp)) {
                continue;
            }
            if (task.deletedAt != null) {
                if (since != null && !task.deletedAt.before(since)) {
                    deleted.add(task.id);
                }
            } else if (since == null || !task.updatedAt.before(since)) {
                changed.add(task);
            }
        }
        changed.sort(Comparator.comparing((Model.Task task) -> task.startDate));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("tasks", changed);
        response.put("deletedTaskIds", deleted);
        response.put("updateTimestamp", new Date());
        return response;
    }

    private static boolean within(Date date, Date start, Date end) {
        return (start == null || !date.before(start)) && (end == null || !date.after(end));
    }

    synchronized Map<String, Object> file(long userId, long taskFileId) {
        for (Model.Task task : liveTasks(userId)) {
            for (Model.TaskFile file : task.files) {
                if (file.taskFileId == taskFileId) {
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("taskFileId", file.taskFileId);
                    answer.put("name", file.name);
                    answer.put("displayName", file.displayName);
                    answer.put("mimeType", file.mimeType);
                    answer.put("fileBase64", file.fileBase64);
                    return answer;
                }
            }
        }
        return null;
    }

    private List<Model.Task> liveTasks(long userId) {
        return tasks.values().stream()
                .filter(task -> task.userId == userId && task.deletedAt == null)
                .collect(Collectors.toList());
    }

    // Alerts, statistics, team

    synchronized List<Model.Alert> alerts(long userId, Date before) {
        return alerts.stream()
                .filter(alert -> alert.toUserId == userId && (before == null || alert.timestamp.before(before)))
                .sorted(Comparator.comparing((Model.Alert alert) -> alert.timestamp).thenComparing(alert -> alert.id).reversed())
                .limit(ALERTS_PAGE)
                .collect(Collectors.toList());
    }

    synchronized Map<String, Object> statistics(long userId) {
        if (!users.containsKey(userId)) {
            return null;
        }
        LocalDate today = LocalDate.now();
        List<Model.Task> planned = tasksOn(userId, today);
        long done = planned.stream().filter(task -> task.status == DONE).count();
        long onTime = planned.stream()
                .filter(task -> task.status == DONE && task.completedAt != null && !task.completedAt.after(task.dueDate))
                .count();
        long alertsToday = alerts.stream()
                .filter(alert -> alert.toUserId == userId && isOn(alert.timestamp, today))
                .count();
        List<Map<String, Object>> indicators = new ArrayList<>();
        for (int day = 5; day >= 0; day--) {
            Map<String, Object> indicator = new LinkedHashMap<>();
            indicator.put("statusHexColor", statusColor(userId, today.minusDays(day)));
            indicators.add(indicator);
        }
        List<Map<String, Object>> sent = new ArrayList<>();
        for (Model.SentForm form : sentForms.values()) {
            if (form.userId == userId) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", form.name);
                item.put("url", form.url);
                item.put("dateCreated", form.dateCreated);
                sent.add(0, item);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userId", userId);
        answer.put("tasksDoneOnTime", onTime);
        answer.put("tasksDone", done);
        answer.put("tasksPlanned", planned.size());
        answer.put("statusHexColor", statusColor(userId, today));
        answer.put("alertsGenerated", alertsToday);
        answer.put("userIndicators", indicators);
        answer.put("sentFormsCount", sent.size());
        answer.put("sentForms", sent);
        return answer;
    }

    private List<Model.Task> tasksOn(long userId, LocalDate day) {
        return liveTasks(userId).stream().filter(task -> isOn(task.startDate, day)).collect(Collectors.toList());
    }

    private static boolean isOn(Date date, LocalDate day) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().equals(day);
    }

    /** Green from 80 % of the day's tasks done, yellow from 50 %, red below, gray with no tasks. */
    private String statusColor(long userId, LocalDate day) {
        List<Model.Task> planned = tasksOn(userId, day);
        if (planned.isEmpty()) {
            return GRAY;
        }
        double ratio = planned.stream().filter(task -> task.status == DONE).count() / (double) planned.size();
        return ratio >= 0.8 ? GREEN : ratio >= 0.5 ? YELLOW : RED;
    }

    synchronized Map<String, Object> team(long userId) {
        Model.Team team = teamOf(userId);
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Model.Person> members = new ArrayList<>();
        if (team != null) {
            for (long memberId : team.memberIds) {
                if (memberId != userId) {
                    members.add(person(memberId));
                }
            }
            if (team.managerId != userId) {
                answer.put("manager", person(team.managerId));
            }
        }
        answer.put("team", members);
        return answer;
    }

    synchronized List<Map<String, Object>> teamUsers(long userId) {
        List<Map<String, Object>> answer = new ArrayList<>();
        Model.Team team = teamOf(userId);
        if (team != null) {
            List<Long> ids = new ArrayList<>();
            ids.add(team.managerId);
            ids.addAll(team.memberIds);
            for (long id : ids) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userId", id);
                user.put("userDisplayName", users.get(id).displayName);
                answer.add(user);
            }
        }
        return answer;
    }

    private Model.Team teamOf(long userId) {
        for (Model.Team team : teams) {
            if (team.managerId == userId || team.memberIds.contains(userId)) {
                return team;
            }
        }
        return null;
    }

    private Model.Person person(long userId) {
        Model.Person person = new Model.Person();
        person.userId = userId;
        person.displayName = users.get(userId).displayName;
        person.statusHexColor = statusColor(userId, LocalDate.now());
        return person;
    }

    String displayName(long userId) {
        Model.User user = users.get(userId);
        return user != null ? user.displayName : null;
    }

    List<Model.SeedMessage> seedMessages() {
        return seedMessages;
    }

    // Catalogues

    synchronized List<JsonObject> addresses(String query) {
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        return addresses.stream()
                .filter(address -> address.get("address").getAsString().toLowerCase(Locale.ROOT).contains(needle))
                .collect(Collectors.toList());
    }

    /** The forms changed since the given time (all of them when it is null). */
    synchronized Map<String, Object> updateForms(Date since) {
        boolean changed = since == null || !loadedAt.before(since);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("deletedGridFormIds", changed ? new ArrayList<>(deletedGridFormIds) : new ArrayList<>());
        answer.put("gridForms", changed ? new ArrayList<>(gridForms.values()) : new ArrayList<>());
        answer.put("deletedFormIds", changed ? new ArrayList<>(deletedFormIds) : new ArrayList<>());
        answer.put("forms", changed ? new ArrayList<>(forms.values()) : new ArrayList<>());
        answer.put("updateTimestamp", Json.format(new Date()));
        return answer;
    }

    synchronized Map<String, Object> employees() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("deletedUserids", new ArrayList<>());
        answer.put("users", employees);
        return answer;
    }

    // Uploads

    synchronized List<Integer> saveLocations(long userId, Model.LocationTrackingRequest request) {
        if (request.ids == null) {
            throw new Rejected("no ids");
        }
        List<Model.Fix> stored = fixes.computeIfAbsent(userId, id -> new ArrayList<>());
        for (int i = 0; i < request.ids.size(); i++) {
            Model.Fix fix = new Model.Fix();
            fix.id = request.ids.get(i);
            fix.lat = at(request.lat, i);
            fix.lon = at(request.lon, i);
            fix.speed = at(request.speed, i);
            fix.date = at(request.date, i);
            fix.accuracy = at(request.accuracy, i);
            fix.batteryStatus = at(request.batteryStatus, i);
            stored.add(fix);
        }
        return request.ids;
    }

    private static <T> T at(List<T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    synchronized void setProfileImage(long userId, byte[] jpeg) {
        profileImages.put(userId, jpeg);
    }

    synchronized byte[] profileImage(long userId) {
        return profileImages.get(userId);
    }

    // The offline queue

    /**
     * Applies one queued operation of the user and gives the answer to send back.
     *
     * @throws Rejected or JsonParseException when the operation can't be taken
     */
    synchronized Object sync(long userId, String method, String body, String baseUrl) {
        JsonElement json = JsonParser.parseString(body == null ? "" : body);
        Date now = new Date();
        switch (method) {
            case "taskSync": {
                Model.SyncTaskRequest request = parse(json, Model.SyncTaskRequest.class);
                Model.Task task = task(userId, request.taskId);
                task.status = request.percCompleted;
                task.completedAt = request.percCompleted == DONE ? orNow(request.updatedAt, now) : null;
                task.updatedAt = now;
                break;
            }
            case "createtasksync": {
                Model.SyncNewTaskRequest request = parse(json, Model.SyncNewTaskRequest.class);
                if (request.name == null || request.startDate == null || request.dueDate == null) {
                    throw new Rejected("incomplete task");
                }
                Long serverId = createdTasks.get(userId + ":" + request.id);
                if (serverId == null) {
                    Model.Task task = new Model.Task();
                    task.id = nextId++;
                    task.userId = userId;
                    task.name = request.name;
                    task.description = request.description;
                    task.startDate = request.startDate;
                    task.dueDate = request.dueDate;
                    task.status = request.status;
                    task.completedAt = request.status == DONE ? now : null;
                    task.location = request.location;
                    task.updatedAt = now;
                    tasks.put(task.id, task);
                    serverId = task.id;
                    createdTasks.put(userId + ":" + request.id, serverId);
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("clientTaskId", request.id);
                answer.put("serverTaskId", serverId);
                return answer;
            }
            case "formSync": {
                Model.SyncFormRequest request = parse(json, Model.SyncFormRequest.class);
                Model.Task task = task(userId, request.taskId);
                Model.TaskForm taskForm = task.taskForms.stream()
                        .filter(form -> form.taskFormId == request.taskFormId && form.formId.equals(request.formId))
                        .findFirst().orElseThrow(() -> new Rejected("no such task form"));
                taskForm.completed = true;
                task.updatedAt = now;
                addSentForm(userId, formName(forms, taskForm.formId, taskForm.name), orNow(request.completedAt, now), baseUrl);
                break;
            }
            case "standaloneFormSync": {
                Model.SyncStandaloneFormRequest request = parse(json, Model.SyncStandaloneFormRequest.class);
                if (request.formId == null || !forms.containsKey(request.formId)) {
                    throw new Rejected("no such form");
                }
                addSentForm(userId, nameOr(request.name, formName(forms, request.formId, null)),
                        orNow(request.completedAt, now), baseUrl);
                break;
            }
            case "gridFormSync": {
                Model.GridFormAnswerRequest request = parse(json, Model.GridFormAnswerRequest.class);
                Model.Task task = task(userId, request.taskId);
                Model.TaskGridForm taskGridForm = task.taskGridForms.stream()
                        .filter(form -> form.taskGridFormId == request.taskGridFormId)
                        .findFirst().orElseThrow(() -> new Rejected("no such task grid form"));
                taskGridForm.completed = true;
                task.updatedAt = now;
                addSentForm(userId, nameOr(request.name, formName(gridForms, taskGridForm.gridFormId, taskGridForm.name)),
                        orNow(request.completedAt, now), baseUrl);
                break;
            }
            case "standaloneGradeFormSync": {
                Model.GridFormAnswerRequest request = parse(json, Model.GridFormAnswerRequest.class);
                if (request.id == null || !gridForms.containsKey(request.id)) {
                    throw new Rejected("no such grid form");
                }
                addSentForm(userId, nameOr(request.name, formName(gridForms, request.id, null)),
                        orNow(request.completedAt, now), baseUrl);
                break;
            }
            case "timeTrackAppointmentSync": {
                Model.SyncTimeTrackRequest request = parse(json, Model.SyncTimeTrackRequest.class);
                if (request.timestamp == null || request.typeId < 1 || request.typeId > JOURNEY_END) {
                    throw new Rejected("bad time mark");
                }
                List<Model.TimeTrack> marks = users.get(userId).timeTracks;
                marks.add(new Model.TimeTrack(request.typeId, request.timestamp));
                marks.sort(Comparator.comparing((Model.TimeTrack mark) -> mark.timestamp));
                break;
            }
            case "checklistsync": {
                Model.CheckListItemRequest request = parse(json, Model.CheckListItemRequest.class);
                boolean found = false;
                for (Model.Task task : liveTasks(userId)) {
                    for (Model.CheckListItem item : task.checkListItems) {
                        if (item.id == request.id) {
                            item.done = request.done;
                            item.checkSource = request.checkSource;
                            task.updatedAt = now;
                            found = true;
                        }
                    }
                }
                if (!found) {
                    throw new Rejected("no such checklist item");
                }
                break;
            }
            case "addTaskAttendance": {
                Model.AddTaskCheckRequest request = parse(json, Model.AddTaskCheckRequest.class);
                Model.Task task = task(userId, request.taskId);
                Model.Attendance item = task.attendances.stream()
                        .filter(entry -> request.id != null ? entry.id == request.id : Objects.equals(entry.text, request.attendance))
                        .findFirst().orElse(null);
                if (item == null) {
                    if (request.id != null || request.attendance == null) {
                        throw new Rejected("no such attendance");
                    }
                    item = new Model.Attendance();
                    item.id = nextId++;
                    item.text = request.attendance;
                    task.attendances.add(item);
                }
                if (request.userId != null) {
                    item.userId = request.userId;
                }
                item.done = request.isChecked;
                task.updatedAt = now;
                break;
            }
            case "createpoisync": {
                Model.POICreationRequest request = parse(json, Model.POICreationRequest.class);
                if (request.name == null || request.lat == null || request.lon == null) {
                    throw new Rejected("incomplete poi");
                }
                Model.Poi poi = new Model.Poi();
                poi.id = nextId++;
                poi.userId = userId;
                poi.name = request.name;
                poi.createdAt = orNow(request.createdAt, now);
                poi.lat = request.lat;
                poi.lon = request.lon;
                pois.add(poi);
                break;
            }
            case "eventSync": {
                Model.EventRequest request = parse(json, Model.EventRequest.class);
                if (request.eventType == null) {
                    throw new Rejected("no event type");
                }
                if (request.taskId != null) {
                    Model.Task task = task(userId, request.taskId);
                    if (request.eventType.equals("tasklocationcheckin") || request.eventType.equals("tasklocationcheckout")) {
                        task.isIn = request.eventType.equals("tasklocationcheckin");
                        task.updatedAt = now;
                    }
                }
                if (request.poiId != null && !hasPoi(userId, request.poiId)) {
                    throw new Rejected("no such poi");
                }
                if (request.eventType.equals("logout") && Objects.equals(tokens.get(request.userToken), userId)) {
                    tokens.remove(request.userToken);
                }
                Model.Event event = new Model.Event();
                event.userId = userId;
                event.eventType = request.eventType;
                event.happenedAt = orNow(request.happenedAt, now);
                event.poiId = request.poiId;
                event.taskId = request.taskId;
                event.lat = request.lat;
                event.lon = request.lon;
                events.add(event);
                break;
            }
            default:
                throw new Rejected("unknown method " + method);
        }
        return new LinkedHashMap<>();
    }

    private static <T> T parse(JsonElement json, Class<T> type) {
        T value = Json.GSON.fromJson(json, type);
        if (value == null) {
            throw new Rejected("empty body");
        }
        return value;
    }

    private Model.Task task(long userId, long taskId) {
        Model.Task task = tasks.get(taskId);
        if (task == null || task.userId != userId || task.deletedAt != null) {
            throw new Rejected("no such task " + taskId);
        }
        return task;
    }

    private boolean hasPoi(long userId, long poiId) {
        for (Model.Task task : liveTasks(userId)) {
            for (JsonObject poi : task.pois) {
                if (poi.get("id").getAsLong() == poiId) {
                    return true;
                }
            }
        }
        return pois.stream().anyMatch(poi -> poi.userId == userId && poi.id == poiId);
    }

    private static Date orNow(Date date, Date now) {
        return date != null ? date : now;
    }

    private static String nameOr(String name, String fallback) {
        return name != null && !name.trim().isEmpty() ? name : fallback;
    }

    private static String formName(Map<String, JsonObject> catalogue, String id, String fallback) {
        JsonObject form = catalogue.get(id);
        return form != null && form.has("name") ? form.get("name").getAsString() : fallback;
    }

    private void addSentForm(long userId, String name, Date date, String baseUrl) {
        Model.SentForm form = new Model.SentForm();
        form.id = UUID.randomUUID().toString();
        form.userId = userId;
        form.name = name;
        form.url = baseUrl + "sentforms/" + form.id;
        form.dateCreated = date;
        sentForms.put(form.id, form);
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }
}
