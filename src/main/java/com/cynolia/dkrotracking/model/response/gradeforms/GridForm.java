/*
 * Realm-persisted grid form holding an id, name, description, history id, a deep-link-only flag
 * and an ordered list of sections. getSectionById finds a section by scanning that list.
 */
package com.cynolia.dkrotracking.model.response.gradeforms;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class GridForm extends RealmObject {

    private String id;
    private String name;
    private String description;
    /**
     * This is a RealmList so Realm persists the nested sections. getSections exposes it as a plain
     * List, while the setter requires a RealmList.
     */
    private RealmList<Section> sections;
    private long historyId;
    private boolean deepLinkOnly;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(RealmList<Section> sections) {
        this.sections = sections;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public boolean isDeepLinkOnly() {
        return deepLinkOnly;
    }

    public void setDeepLinkOnly(boolean deepLinkOnly) {
        this.deepLinkOnly = deepLinkOnly;
    }

    /**
     * Scans the sections in list order and returns the first whose id equals sectionId, or null if
     * none match. Duplicate ids resolve to the earliest one. If sections is null, iterating it
     * throws a NullPointerException.
     */
    public Section getSectionById(long sectionId) {
        for (Section section : sections) {
            if (section.getId() == sectionId) {
                return section;
            }
        }

        return null;
    }
}
