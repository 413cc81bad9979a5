// Stand-in for Realm's io.realm.RealmQuery: filters and sorts the objects of the in-memory store by
// reflection on their fields, for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Conditions are ANDed; or() joins the condition before it with the one after it. */
public class RealmQuery<E> {
    private final Supplier<List<E>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean or;
    private Comparator<Object> order;

    RealmQuery(Supplier<List<E>> source) {
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return condition(fieldName, v -> v instanceof String ? ((String) v).isEmpty() : v instanceof Collection && ((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v instanceof String && (casing == Case.SENSITIVE
                ? ((String) v).contains(value)
                : ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return condition(fieldName, v -> v != null && MemoryStore.compare(v, value) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return condition(fieldName, v -> v != null && MemoryStore.compare(v, value) >= 0);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        or = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = MemoryStore.INSTANCE.order(fieldName, sortOrder);
        return this;
    }

    /**
     * findAll filters and sorts once, when it is called, and returns a fixed snapshot. This is
     * unlike Realm, whose RealmResults update themselves as the stored data changes. Objects
     * added, changed or deleted afterwards are not reflected in a list already returned, so a new
     * query is needed to see them.
     */
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        synchronized (MemoryStore.INSTANCE) {
            for (E row : source.get()) if (conditions.stream().allMatch(c -> c.test(row))) rows.add(row);
            if (order != null) rows.sort(order);
        }
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        return condition(fieldName, v -> MemoryStore.equal(v, value));
    }

    private RealmQuery<E> anyOf(String fieldName, Object[] values) {
        return condition(fieldName, v -> {
            for (Object value : values) if (MemoryStore.equal(v, value)) return true;
            return false;
        });
    }

    /** Adds a condition that holds when any value at the field path passes the test. */
    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Predicate<Object> condition = row -> MemoryStore.INSTANCE.values(row, fieldName).stream().anyMatch(test);
        int last = conditions.size() - 1;
        if (or && last >= 0) conditions.set(last, conditions.get(last).or(condition));
        else conditions.add(condition);
        or = false;
        return this;
    }
}
