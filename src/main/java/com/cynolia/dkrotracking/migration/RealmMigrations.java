/*
 * Upgrades a stored Realm database from whatever schema version it has to the current one, through
 * a DynamicRealm that names classes and fields only by string. Each oldVersion < N block applies
 * the changes for one version. The blocks are separate ifs rather than else-ifs, so a database at
 * version k runs every later block in ascending order. Each block can therefore rely on the schema
 * the earlier blocks left behind. The chat-room step calls getChatRoomLoggedUser to work out which
 * user owns each existing room from that room's first message.
 */
package com.cynolia.dkrotracking.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class RealmMigrations implements RealmMigration {
	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

		// When the stored version is equal to or newer than the target, nothing is changed.
		if (oldVersion < newVersion) {
			RealmSchema schema = realm.getSchema();

			if (oldVersion < 2) {
				RealmObjectSchema optionSchema = schema.get("Option");
				// The transform writes 0 into every existing Option row, so old rows get a defined
				// order before any code sorts on it.
				optionSchema.addField("order", int.class).transform(object -> object.setInt("order", 0));
			}

			if (oldVersion < 3) {
				RealmObjectSchema scheduleTaskSchema = schema.get("ScheduleTask");
				// Existing tasks get null, which marks them as not completed rather than completed
				// at some default date.
				scheduleTaskSchema.addField("completedAt", Date.class).transform(object -> object.setDate("completedAt", null));
			}
			if (oldVersion < 4) {
				// UserIndicatorStatistics is created with no fields at this step, only so the list
				// field below has a target class; every existing UserStatistics row gets an empty
				// list.
				schema.create("UserIndicatorStatistics");
				RealmObjectSchema userStatisticsSchema = schema.get("UserStatistics");
				userStatisticsSchema.addRealmListField("userIndicators", schema.get("UserIndicatorStatistics"))
						.transform(object -> object.set("userIndicators", new RealmList<>()));
			}
			if (oldVersion < 5) {
				// id becomes the primary key, and sendDate and isRead are indexed. isRead uses
				// boxed Boolean, so it accepts null.
				schema.create("LocalMessage")
						.addField("id", long.class)
						.addField("text", String.class)
						.addField("userTo", long.class)
						.addField("userFrom", long.class)
						.addField("sendDate", Date.class)
						.addField("isRead", Boolean.class)
						.addPrimaryKey("id")
						.addIndex("sendDate")
						.addIndex("isRead");

				// At this version a room is keyed by the other user's id alone; version 6 changes
				// that.
				schema.create("ChatRoom")
						.addField("userId", long.class)
						.addRealmListField("messages", schema.get("LocalMessage"))
						.addPrimaryKey("userId");
			}

			if (oldVersion < 6) {
				// Rooms with no messages are deleted up front because their owner cannot be
				// derived; the transform below still deletes any room for which the helper returns
				// -1.
				realm.where("ChatRoom").isEmpty("messages").findAll().deleteAllFromRealm();
				// The old key is dropped first and the new id key is added only after the
				// transform fills id. Because userToChat was the previous primary key, the
				// composite values stay unique per room.
				schema.get("ChatRoom")
						.removePrimaryKey()
						.renameField("userId", "userToChat")
						.addField("loggedUserId", long.class)
						.addField("id", String.class)
						.transform(object -> {
							// The helper returns the room owner's id, or -1 when the room has no
							// messages.
							long chatRoomLoggedUser = getChatRoomLoggedUser(object);

							if (chatRoomLoggedUser == -1) { //No messages
								object.deleteFromRealm();
							} else {
								// For example, owner 7 chatting with user 12 gives the id "7-12".
								String compositeId = String.format("%d-%d", chatRoomLoggedUser, object.getLong("userToChat"));
								object.setLong("loggedUserId", chatRoomLoggedUser);
								object.setString("id", compositeId);
							}
						})
						.addPrimaryKey("id")
						.addIndex("userToChat")
						.addIndex("loggedUserId");
			}

			if (oldVersion < 7) {
				// File has no primary key; files reach a task only through the list added to
				// ScheduleTask below.
				schema.create("File")
						.addField("taskFileId", long.class)
						.addField("name", String.class)
						.addField("mimeType", String.class)
						.addField("displayName", String.class)
						.addField("fileBase64", String.class);

				schema.get("ScheduleTask")
						.addRealmListField("files", schema.get("File"));
			}

			if (oldVersion < 8) {
				// The old type field must be removed before the new int type is added because the
				// name is reused; existing check-in, check-out and type values are dropped, not
				// converted.
				schema.get("TimeTrack")
						.removeField("checkin")
						.removeField("checkout")
						.removeField("type")
						.addField("type", int.class)
						.addField("timestamp", Date.class);
			}

			if (oldVersion < 9) {
				// No transform runs, so existing answers get a null startedAt.
				schema.get("FormAnswer").addField("startedAt", Date.class);
			}

			if (oldVersion < 10) {
				// Existing forms get historyId 0 and deepLinkOnly false, and existing questions
				// get historyId 0.
				schema.get("Form")
						.addField("historyId", long.class)
						.addField("deepLinkOnly", boolean.class);
				schema.get("Question")
						.addField("historyId", long.class);
			}

			if (oldVersion < 11) {
				schema.get("Answer")
						.addField("autoAnswered", boolean.class);
			}

			if (oldVersion < 12) {
				// The schema is kept in a variable so GridQuestion can link to it as a single
				// object. Classes are created in dependency order, each before any class that
				// lists or links it.
				RealmObjectSchema conditionSchema = schema.create("RequiredConditions")
						.addField("conditionalOrder", int.class)
						.addField("operatorType", String.class)
						.addField("value", int.class);

				schema.create("GridOption")
						.addField("id", long.class)
						.addField("description", String.class)
						.addField("order;", int.class)
						.addField("internalValue", int.class);
				schema.create("GridQuestion")
						.addField("id", long.class)
						.addField("type", int.class)
						.addField("description", String.class)
						.addField("required", boolean.class)
						.addField("order", int.class)
						.addRealmListField("gridOptions", schema.get("GridOption"))
						.addField("historyId", long.class)
						.addRealmObjectField("requiredConditions", conditionSchema)
						.addField("formula", String.class);
				schema.create("Row")
						.addField("id", long.class)
						.addField("description", String.class)
						.addField("order;", int.class);
				schema.create("Section")
						.addField("id", long.class)
						.addField("description", String.class)
						.addRealmListField("gridQuestions", schema.get("GridQuestion"))
						.addRealmListField("rows", schema.get("Row"))
						.addField("order;", int.class);
				schema.create("GridForm")
						.addField("id", long.class)
						.addField("name", String.class)
						.addField("description", String.class)
						.addRealmListField("sections", schema.get("Section"))
						.addField("historyId", long.class)
						.addField("deepLinkOnly", boolean.class);
			}
			if (oldVersion < 13) {
				schema.create("GridFormAnswersSerialized")
						.addField("pk", String.class)
						.addField("id", Long.class)
						.addField("name", String.class)
						.addField("json", String.class)
						.addPrimaryKey("pk");
			}
			if (oldVersion < 14) {
				// The primitive int is replaced by a nullable Integer; old values are discarded
				// and existing rows get null.
				schema.get("GridOption")
						.removeField("internalValue")
						.addField("internalValue", Integer.class);
			}
			// Each removal is guarded by null and hasField checks, so this step runs whichever
			// spelling of the order field was created earlier. It rebuilds id and order on
			// GridOption as nullable boxed types and order on Row and Section as primitive int;
			// old values are lost.
			if(oldVersion < 16) {
				RealmObjectSchema gridOption = schema.get("GridOption");
				if(gridOption != null) {
					if (gridOption.hasField("id")) {
						gridOption.removeField("id");
					}
					if (gridOption.hasField("order;")) {
						gridOption.removeField("order;");
					}
					if (gridOption.hasField("order")) {
						gridOption.removeField("order");
					}
					gridOption.addField("id", Long.class)
							.addField("order", Integer.class);
				}
				RealmObjectSchema row = schema.get("Row");
				if(row != null) {
					if (row.hasField("order;")) {
						row.removeField("order;");
					}
					if (row.hasField("order")) {
						row.removeField("order");
					}
					row.addField("order", int.class);
				}

				RealmObjectSchema section = schema.get("Section");
				if(section != null) {
					if (section.hasField("order;")) {
						section.removeField("order;");
					}
					if (section.hasField("order")) {
						section.removeField("order");
					}
					section.addField("order", int.class);
				}
			}
			if (oldVersion < 17) {
				// Converts a key from number to String in a fixed order: add a temp field, copy
				// the stringified value (42 becomes "42"), remove the old field, then rename temp.
				// The rename can only happen after the removal because two fields cannot share a
				// name. The primary key is re-added last, and its values stay unique because each
				// comes from a unique number.
				schema.get("Form")
						.addField("temp_pk", String.class)
						.transform(object -> object.setString("temp_pk", String.valueOf(object.getLong("primaryKey"))))
						.removeField("primaryKey")
						.renameField("temp_pk", "primaryKey")
						.addPrimaryKey("primaryKey");

				schema.get("FormAnswer")
						.addField("temp_form_id", String.class)
						.transform(object -> object.setString("temp_form_id", String.valueOf(object.getInt("formId"))))
						.removeField("formId")
						.renameField("temp_form_id", "formId");

				schema.get("GridForm")
						.addField("temp_id", String.class)
						.transform(object -> object.setString("temp_id", String.valueOf(object.getInt("id"))))
						.removeField("id")
						.renameField("temp_id", "id");

				schema.get("GridFormAnswersSerialized")
						.addField("temp_id", String.class)
						.transform(object -> object.setString("temp_id", String.valueOf(object.getInt("id"))))
						.removeField("id")
						.renameField("temp_id", "id");

				schema.get("Option")
						.addField("temp_pk", String.class)
						.transform(object -> object.setString("temp_pk", String.valueOf(object.getInt("primaryKey"))))
						.removeField("primaryKey")
						.renameField("temp_pk", "primaryKey")
						.addPrimaryKey("primaryKey");

				schema.get("Question")
						.addField("temp_pk", String.class)
						.transform(object -> object.setString("temp_pk", String.valueOf(object.getLong("primaryKey"))))
						.removeField("primaryKey")
						.renameField("temp_pk", "primaryKey")
						.addPrimaryKey("primaryKey");
			}
			if (oldVersion < 18) {
				RealmObjectSchema location = schema.get("Location");
				// The charging flags are boxed and start as null on existing rows; batteryPercent
				// is a primitive float and starts at 0.
				location.addField("charging", Boolean.class);
				location.addField("usbCharge", Boolean.class);
				location.addField("acCharge", Boolean.class);
				location.addField("batteryPercent", float.class);
				location.addField("powerSaveMode", Boolean.class);
			}
			if (oldVersion < 19) {
				schema.create("StandaloneFormAnswerSerialized")
						.addField("pk", String.class)
						.addField("id", String.class)
						.addField("name", String.class)
						.addField("jsonAnswers", String.class)
						.addField("jsonAutoAnswers", String.class)
						.addPrimaryKey("pk");
			}

			if (oldVersion < 20) {
				schema.get("Question")
						.addField("pictureQuality", Integer.class)
						.addField("pictureSource", Integer.class);
			}

			if (oldVersion < 21) {
				schema.get("ScheduleTask")
						.addField("isIn", boolean.class);
			}

			if (oldVersion < 22) {
				schema.create("AnswerLocation")
						.addField("lat", double.class)
						.addField("lon", double.class);
				// Each Answer links to at most one AnswerLocation holding a latitude and
				// longitude.
				schema.get("Answer").addRealmObjectField("location", schema.get("AnswerLocation"));
			}

			if (oldVersion < 23) {
				schema.create("SentForm")
						.addField("name", String.class)
						.addField("url", String.class)
						.addField("dateCreated", Date.class);
				// Existing statistics get a count of 0 and an empty sentForms list.
				schema.get("UserStatistics")
						.addField("sentFormsCount", int.class)
						.addRealmListField("sentForms", schema.get("SentForm"));
				schema.get("GridFormAnswersSerialized").addField("userId", long.class);
				schema.get("StandaloneFormAnswerSerialized").addField("userId", long.class);
			}

			if (oldVersion < 24) {
				// These local forms keep their sections or questions as a JSON string instead of
				// linked objects, with the string id as primary key.
				schema.create("GridFormLocal")
						.addField("id", String.class)
						.addField("name", String.class)
						.addField("description", String.class)
						.addField("sectionsJson", String.class)
						.addField("deepLinkOnly", Boolean.class)
						.addField("enableStandalone", Boolean.class)
						.addField("historyId", Long.class)
						.addPrimaryKey("id");
				schema.create("FormLocal")
						.addField("id", String.class)
						.addField("name", String.class)
						.addField("description", String.class)
						.addField("questionsJson", String.class)
						.addField("deepLinkOnly", Boolean.class)
						.addField("enableStandalone", Boolean.class)
						.addField("historyId", Long.class)
						.addPrimaryKey("id");
			}

			if (oldVersion < 25) {
				// Both task-form classes are created before ScheduleTask gets the list fields that
				// point at them.
				schema.create("TaskForm")
						.addField("taskFormId", Long.class)
						.addField("formId", String.class)
						.addField("name", String.class)
						.addField("required", Boolean.class)
						.addField("completed", Boolean.class);

				schema.get("ScheduleTask")
						.addRealmListField("taskForms", schema.get("TaskForm"));

				schema.create("TaskGridForm")
						.addField("taskGridFormId", Long.class)
						.addField("gridFormId", String.class)
						.addField("name", String.class)
						.addField("required", Boolean.class)
						.addField("completed", Boolean.class);

				schema.get("ScheduleTask")
						.addRealmListField("taskGridForms", schema.get("TaskGridForm"));
			}

			if (oldVersion < 26) {
				// The primary key is removed before the id field it uses is deleted. POI loses its
				// key but keeps its fields.
				schema.get("TaskLocation")
						.removePrimaryKey()
						.removeField("id");

				schema.get("POI")
						.removePrimaryKey();

				schema.get("ScheduleTask")
						.removeField("forms");

				// These setRequired calls make fields that were created nullable in earlier steps
				// non-nullable.
				schema.get("FormLocal").setRequired("id", true);
				schema.get("FormLocal").setRequired("name", true);

				schema.get("TaskForm").setRequired("taskFormId", true);
				schema.get("TaskForm").setRequired("formId", true);
				schema.get("TaskForm").setRequired("required", true);
				schema.get("TaskForm").setRequired("completed", true);

				schema.get("TaskGridForm").setRequired("required", true);
				schema.get("TaskGridForm").setRequired("completed", true);
				schema.get("TaskGridForm").setRequired("taskGridFormId", true);
				schema.get("TaskGridForm").setRequired("gridFormId", true);
			}
			if (oldVersion < 27) {
				schema.create("TaskGridFormAnswersSerialized")
						.addField("pk", String.class)
						.addField("taskId", Long.class)
						.addField("taskFormId", Long.class)
						.addField("formId", String.class)
						.addField("name", String.class)
						.addField("json", String.class)
						.addPrimaryKey("pk");
			}
			if (oldVersion < 28) {
				// Tightens the fields created in version 27; name is left nullable.
				schema.get("TaskGridFormAnswersSerialized")
						.setRequired("pk", true)
						.setRequired("taskId", true)
						.setRequired("taskFormId", true)
						.setRequired("formId", true)
						.setRequired("json", true);
			}
			if (oldVersion < 29) {
				schema.create("TaskFormAnswersSerialized")
						.addField("pk", String.class)
						.addField("json", String.class)
						.addPrimaryKey("pk");

				schema.get("TaskFormAnswersSerialized")
						.setRequired("pk", true)
						.setRequired("json", true);

				// FormAnswer, Answer and AnswerLocation are removed in that order. Answer goes
				// before AnswerLocation, which it links to.
				schema.remove("FormAnswer");
				schema.remove("Answer");
				schema.remove("AnswerLocation");
			}
			if (oldVersion < 30) {
				// userId is the primary key and is then marked required together with the other
				// three fields.
				schema.create("Employee")
						.addField("userId", Long.class)
						.addField("badgeId", String.class)
						.addField("enrolmentId", String.class)
						.addField("displayName", String.class)
						.addPrimaryKey("userId");

				schema.get("Employee")
						.setRequired("userId", true)
						.setRequired("badgeId", true)
						.setRequired("enrolmentId", true)
						.setRequired("displayName", true);
			}
			if (oldVersion < 31) {
				// EmployeePresence has no primary key, so several rows may share a taskId.
				schema.create("EmployeePresence")
						.addField("presenceData", String.class)
						.addField("taskId", Long.class);

				schema.get("EmployeePresence")
						.setRequired("taskId", true)
						.setRequired("presenceData", true);
			}
			if (oldVersion < 33) {
				schema.get("GridFormLocal")
						.addField("scoreAggregation", Integer.class);
			}

			if (oldVersion < 34) {
				schema.create("CheckListAttendanceItem")
						.addField("id", long.class)
						.addField("userId", long.class)
						.addField("text", String.class)
						.addField("done", boolean.class);

				// Existing tasks get an empty attendance list and hasAttendance false.
				schema.get("ScheduleTask")
						.addRealmListField("attendances", schema.get("CheckListAttendanceItem"))
						.addField("hasAttendance", boolean.class);
			}
			if (oldVersion < 35) {
				schema.create("FormLog")
						.addField("formId", String.class)
						.addField("formName", String.class)
						.addField("userId", Long.class)
						.addField("syncDataJson", String.class)
						.addField("method", String.class)
						.addField("timestamp", Date.class);
			}
			if (oldVersion < 36) {
				// The hasField check lets this step run even when scoreSource already exists, so
				// it is never added twice.
				if(!schema.get("GridFormLocal").hasField("scoreSource")){
					schema.get("GridFormLocal")
							.addField("scoreSource", Integer.class);
				}
			}
			if (oldVersion < 37) {
				// FormLog is recreated only when absent, with the same fields as in version 35.
				// Then five fields are made required, each guarded by isRequired, so an
				// already-required field is left untouched; timestamp stays nullable.
				if(schema.get("FormLog") == null) {
					schema.create("FormLog")
							.addField("formId", String.class)
							.addField("formName", String.class)
							.addField("userId", Long.class)
							.addField("syncDataJson", String.class)
							.addField("method", String.class)
							.addField("timestamp", Date.class);
				}

				RealmObjectSchema classSchema = schema.get("FormLog");

				if(!classSchema.isRequired("formId")) {
					classSchema.setRequired("formId", true);
				}
				if(!classSchema.isRequired("formName")) {
					classSchema.setRequired("formName", true);
				}
				if(!classSchema.isRequired("userId")) {
					classSchema.setRequired("userId", true);
				}
				if(!classSchema.isRequired("syncDataJson")) {
					classSchema.setRequired("syncDataJson", true);
				}
				if(!classSchema.isRequired("method")) {
					classSchema.setRequired("method", true);
				}
			}
			if (oldVersion < 38) {
				// When CheckListItem is absent from the schema, this step does nothing.
				RealmObjectSchema checkListItem = schema.get("CheckListItem");
				if (checkListItem != null) {
					checkListItem.addField("checkSource", String.class);
				}
			}
		}
	}

	/**
	 * Works out the logged user from the first message only: whichever of userFrom and userTo is
	 * not the chat partner. For example, with userToChat 12, a first message from 12 to 7 gives 7,
	 * and one from 7 to 12 also gives 7. An empty list gives -1, which the caller treats as a
	 * signal to delete the room.
	 */
	private long getChatRoomLoggedUser(DynamicRealmObject object) {
		long userToChat = object.getLong("userToChat");
		RealmList<DynamicRealmObject> messages = object.getList("messages");

		if (messages.size() > 0) {
			DynamicRealmObject firstMessage = messages.first();
			if (firstMessage.getLong("userFrom") == userToChat) {
				return firstMessage.getLong("userTo");
			} else {
				return firstMessage.getLong("userFrom");
			}
		}

		return -1;
	}
}
