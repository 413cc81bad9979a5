// Stand-in for the app's back-end server, for runs and tests on this machine.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongFunction;

/**
 * Renders a sent form's stored answers as a small HTML page, naming questions, options, sections
 * and rows from the form catalogue.
 */
final class FormPage {

    private FormPage() {
    }

    static String render(Model.SentForm sent, JsonObject flowForm, JsonObject gridForm, String sender,
                         LongFunction<String> personName) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(sent.name)).append("</title></head><body>\n<h1>").append(escape(sent.name))
                .append("</h1>\n<p>").append(escape(sender)).append(", ").append(Json.format(sent.dateCreated))
                .append("</p>\n");
        JsonObject request = sent.request.getAsJsonObject();
        if (request.has("sections")) {
            for (JsonElement sectionElement : Store.array(request, "sections")) {
                JsonObject section = sectionElement.getAsJsonObject();
                JsonObject sectionForm = byId(Store.array(gridForm, "sections"), section.get("sectionId"));
                html.append("<h2>").append(escape(description(sectionForm, "Seção " + section.get("sectionId"))))
                        .append("</h2>\n<ul>\n");
                for (JsonElement answerElement : Store.array(section, "answers")) {
                    JsonObject answer = answerElement.getAsJsonObject();
                    JsonObject row = byId(Store.array(sectionForm, "rows"), answer.get("rowId"));
                    JsonObject question = byId(Store.array(sectionForm, "questions"), answer.get("questionId"));
                    html.append("<li>").append(escape(description(row, "Linha " + answer.get("rowId")))).append(" / ")
                            .append(escape(description(question, "Pergunta " + answer.get("questionId")))).append(": ")
                            .append(escape(value(question, answer, personName))).append("</li>\n");
                }
                html.append("</ul>\n");
            }
        } else {
            html.append("<dl>\n");
            for (JsonElement answerElement : Store.array(request, "answers")) {
                JsonObject answer = answerElement.getAsJsonObject();
                JsonObject question = byId(Store.array(flowForm, "questions"), answer.get("questionId"));
                html.append("<dt>").append(escape(description(question, "Pergunta " + answer.get("questionId"))))
                        .append("</dt><dd>").append(escape(value(question, answer, personName))).append("</dd>\n");
            }
            html.append("</dl>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String value(JsonObject question, JsonObject answer, LongFunction<String> personName) {
        List<String> parts = new ArrayList<>();
        if (has(answer, "answer") && !answer.get("answer").getAsString().isEmpty()) {
            parts.add(answer.get("answer").getAsString());
        }
        List<JsonElement> amounts = new ArrayList<>();
        Store.array(answer, "selectedAmount").forEach(amounts::add);
        int index = 0;
        for (JsonElement optionId : Store.array(answer, "selectedOptions")) {
            String option = description(byId(Store.array(question, "options"), optionId), "Opção " + optionId);
            parts.add(index < amounts.size() ? option + " x" + amounts.get(index).getAsString() : option);
            index++;
        }
        for (JsonElement userId : Store.array(answer, "userIds")) {
            parts.add(personName.apply(userId.getAsLong()));
        }
        if (has(answer, "file")) {
            parts.add("[arquivo" + (has(answer, "fileType") ? " " + answer.get("fileType").getAsString() : "") + "]");
        }
        if (has(answer, "fingerprint")) {
            parts.add("[digital]");
        }
        if (has(answer, "location")) {
            JsonObject location = answer.getAsJsonObject("location");
            parts.add("(" + location.get("lat") + ", " + location.get("lon") + ")");
        }
        return String.join("; ", parts);
    }

    private static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    private static JsonObject byId(Iterable<JsonElement> items, JsonElement id) {
        if (id == null || id.isJsonNull()) {
            return null;
        }
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has("id") && object.get("id").getAsLong() == id.getAsLong()) {
                return object;
            }
        }
        return null;
    }

    private static String description(JsonObject item, String fallback) {
        return item != null && item.has("description") ? item.get("description").getAsString() : fallback;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
