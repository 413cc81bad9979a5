// Part of the stand-in for Realm: the one in-memory store per process behind every io.realm.Realm
// instance, for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class MemoryStore {
    static final MemoryStore INSTANCE = new MemoryStore();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Map<Object, Boolean> managed = new IdentityHashMap<>();
    private final ReentrantLock writer = new ReentrantLock();

    void begin() {
        if (writer.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
        writer.lock();
    }

    void end() {
        writer.unlock();
    }

    void checkWrite() {
        if (!writer.isHeldByCurrentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> cls) {
        return new ArrayList<>((List<E>) tables.getOrDefault(cls, Collections.emptyList()));
    }

    synchronized boolean isManaged(Object o) {
        return managed.containsKey(o);
    }

    /** Stores an unmanaged object graph (a managed object is returned as it is). */
    <E> E save(E obj, boolean update) {
        checkWrite();
        return copy(obj, true, update, new IdentityHashMap<>());
    }

    /** What a managed RealmList stores when an element is added to it. */
    <E> E manage(E e) {
        return e instanceof RealmModel && !isManaged(e) ? save(e, primaryKey(e.getClass()) != null) : e;
    }

    <E> E detach(E obj) {
        if (!isManaged(obj)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return copy(obj, false, false, new IdentityHashMap<>());
    }

    synchronized <E> E create(Class<E> cls, Object key) {
        checkWrite();
        Field pk = primaryKey(cls);
        if (pk == null) throw new IllegalArgumentException("'" + cls.getSimpleName() + "' has no primary key defined.");
        if (key instanceof Number && (pk.getType() == int.class || pk.getType() == Integer.class)) key = ((Number) key).intValue();
        if (find(cls, pk, key) != null) throw duplicate(cls, key);
        E obj = insert(cls);
        set(pk, obj, key);
        return obj;
    }

    /** Deletes the managed objects among the given ones and unlinks them from every stored object. */
    synchronized boolean delete(Collection<?> objects) {
        checkWrite();
        Map<Object, Boolean> gone = new IdentityHashMap<>();
        for (Object o : objects) if (managed.remove(o) != null) gone.put(o, true);
        if (gone.isEmpty()) return false;
        for (List<Object> rows : tables.values()) rows.removeIf(gone::containsKey);
        for (Object o : managed.keySet()) {
            for (Field f : persisted(o.getClass())) {
                Object v = get(f, o);
                if (v instanceof RealmList) ((RealmList<?>) v).removeIf(gone::containsKey);
                else if (v != null && gone.containsKey(v)) set(f, o, null);
            }
        }
        return true;
    }

    /** Values at a field path ("a.b.c"); links and lists on the way are followed, so a path can give several values. */
    List<Object> values(Object root, String path) {
        String[] names = path.split("\\.");
        List<Object> current = Collections.singletonList(root);
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) continue;
                Object v = read(o, names[i]);
                if (i < names.length - 1 && v instanceof Collection) next.addAll((Collection<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    Comparator<Object> order(String field, Sort sort) {
        Comparator<Object> c = (a, b) -> compare(first(a, field), first(b, field));
        return sort == Sort.DESCENDING ? c.reversed() : c;
    }

    synchronized Date bound(List<?> rows, String field, int sign) {
        Date best = null;
        for (Object o : rows) {
            Date v = (Date) first(o, field);
            if (v != null && (best == null || sign * v.compareTo(best) > 0)) best = v;
        }
        return best;
    }

    static boolean equal(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    /** Nulls first; numbers by value; otherwise natural order. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            return a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float
                    ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                    : Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private Object first(Object o, String field) {
        List<Object> v = values(o, field);
        return v.isEmpty() ? null : v.get(0);
    }

    /** Copies into the store (toStore) or out of it into detached instances; lists always become new or reused RealmLists. */
    @SuppressWarnings("unchecked")
    private synchronized <E> E copy(E obj, boolean toStore, boolean update, Map<Object, Object> seen) {
        if (toStore && managed.containsKey(obj)) return obj;
        if (seen.containsKey(obj)) return (E) seen.get(obj);
        Class<E> cls = (Class<E>) obj.getClass();
        Field pk = toStore ? primaryKey(cls) : null;
        E target = pk == null ? null : (E) find(cls, pk, get(pk, obj));
        if (target != null && !update) throw duplicate(cls, get(pk, obj));
        if (target == null) target = toStore ? insert(cls) : instantiate(cls);
        seen.put(obj, target);
        for (Field f : persisted(cls)) {
            Object v = get(f, obj);
            if (v instanceof RealmModel) {
                v = copy(v, toStore, update, seen);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                List<Object> items = new ArrayList<>();
                if (v != null) for (Object e : (List<?>) v) items.add(e instanceof RealmModel ? copy(e, toStore, update, seen) : plain(e));
                Object old = get(f, target);
                RealmList<Object> list = toStore && old instanceof RealmList && ((RealmList<?>) old).managed ? (RealmList<Object>) old : new RealmList<>();
                list.clear();
                list.addAll(items);
                list.managed = toStore;
                v = list;
            } else {
                v = plain(v);
            }
            set(f, target, v);
        }
        return target;
    }

    private <E> E insert(Class<E> cls) {
        // Managed objects are plain instances of the model class, not Realm's generated proxies,
        // so writes made straight to their fields are never checked against a write transaction;
        // checkWrite guards only calls into this store, while Realm throws IllegalStateException
        // for such writes outside a transaction.
        E obj = instantiate(cls);
        for (Field f : persisted(cls)) {
            if (!RealmList.class.isAssignableFrom(f.getType())) continue;
            RealmList<Object> list = new RealmList<>();
            list.managed = true;
            set(f, obj, list);
        }
        tables.computeIfAbsent(cls, c -> new ArrayList<>()).add(obj);
        managed.put(obj, true);
        return obj;
    }

    private Object find(Class<?> cls, Field pk, Object key) {
        for (Object o : tables.getOrDefault(cls, Collections.emptyList())) if (Objects.equals(get(pk, o), key)) return o;
        return null;
    }

    private static RealmPrimaryKeyConstraintException duplicate(Class<?> cls, Object key) {
        return new RealmPrimaryKeyConstraintException("Primary key value already exists: '" + key + "' (" + cls.getSimpleName() + ")");
    }

    private synchronized List<Object> backlinks(Object target, Field f) {
        Class<?> owner = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        Field link = fields(owner).get(f.getAnnotation(LinkingObjects.class).value());
        List<Object> result = new ArrayList<>();
        for (Object o : tables.getOrDefault(owner, Collections.emptyList())) {
            Object v = get(link, o);
            if (v == target || v instanceof RealmList && ((RealmList<?>) v).stream().anyMatch(e -> e == target)) result.add(o);
        }
        return result;
    }

    private Object read(Object o, String name) {
        Field f = fields(o.getClass()).get(name);
        if (f == null) throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + o.getClass().getSimpleName() + "'.");
        return f.isAnnotationPresent(LinkingObjects.class) ? backlinks(o, f) : get(f, o);
    }

    private static Object plain(Object v) {
        return v instanceof Date ? new Date(((Date) v).getTime()) : v;
    }

    /** Stored fields and @LinkingObjects fields by name, walking superclasses; static, transient and @Ignore fields are left out. */
    private static Map<String, Field> fields(Class<?> cls) {
        return FIELDS.computeIfAbsent(cls, c -> {
            Map<String, Field> map = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    map.putIfAbsent(f.getName(), f);
                }
            }
            return map;
        });
    }

    private static List<Field> persisted(Class<?> cls) {
        List<Field> result = new ArrayList<>();
        for (Field f : fields(cls).values()) if (!f.isAnnotationPresent(LinkingObjects.class)) result.add(f);
        return result;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls).values()) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    private static <E> E instantiate(Class<E> cls) {
        try {
            java.lang.reflect.Constructor<E> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate " + cls.getName(), e);
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
