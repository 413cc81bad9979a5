// Stand-in for Realm's io.realm.RealmObjectSchema, as far as the app's migration uses it: tracks field
// names and required flags; keys, indexes and transforms have nothing to act on, as the in-memory store
// never holds old data. For running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final Set<String> fields = new HashSet<>();
    private final Set<String> required = new HashSet<>();

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /** Primitive types are required, as in Realm. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        // Names are not checked here; Realm throws when adding a field that exists or changing one
        // that does not.
        fields.add(fieldName);
        if (fieldType.isPrimitive()) required.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        required.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (fields.remove(currentFieldName)) fields.add(newFieldName);
        if (required.remove(currentFieldName)) required.add(newFieldName);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        if (required) this.required.add(fieldName);
        else this.required.remove(fieldName);
        return this;
    }

    public boolean isRequired(String fieldName) {
        return required.contains(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        return this;
    }
}
