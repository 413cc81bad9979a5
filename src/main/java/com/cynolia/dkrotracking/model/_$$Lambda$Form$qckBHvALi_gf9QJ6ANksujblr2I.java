/*
 * A stateless comparator for ordering Question objects, shared through one static instance. Its
 * compare call casts both arguments to Question and hands them to a static method on Form, which
 * decides the order. The remaining methods build combined or reversed comparators. Each overload
 * taking a java.util.function type first converts it with a wrapper to the matching j$ type, then
 * calls the j$ overload. That overload passes this comparator and the key function to the
 * Comparator$_CC helpers, so the Form ordering always stays the primary key.
 */
package com.cynolia.dkrotracking.model;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

import unnamed.$r8$wrapper$java$util$function$Function$_V_WRP;
import unnamed.$r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP;
import unnamed.$r8$wrapper$java$util$function$ToIntFunction$_V_WRP;
import unnamed.$r8$wrapper$java$util$function$ToLongFunction$_V_WRP;

public final class _$$Lambda$Form$qckBHvALi_gf9QJ6ANksujblr2I implements Comparator {
    /**
     * Keeps no state, so this one shared instance serves every caller; the private constructor
     * stops any other instance being made.
     */
    public static final _$$Lambda$Form$qckBHvALi_gf9QJ6ANksujblr2I INSTANCE = new _$$Lambda$Form$qckBHvALi_gf9QJ6ANksujblr2I();

    private _$$Lambda$Form$qckBHvALi_gf9QJ6ANksujblr2I() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Question instances, or the casts throw ClassCastException before
        // Form is called; Form's result is returned unchanged as the sign of the order.
        return Form._lambda$getSortedQuestions$0((Question) obj, (Question) obj2);
    }

    @Override // java.util.Comparator
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(java.util.function.Function function) {
        // Converting to the j$ Function picks the overload below, so both function families take
        // one path into Comparator$_CC.
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(java.util.function.Function function, java.util.Comparator comparator) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    public Comparator thenComparing(Function function) {
        // This comparator is passed as the first key, so the function's key only breaks ties the
        // Form ordering leaves.
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override // java.util.Comparator
    public Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        return thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(toDoubleFunction));
    }

    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override // java.util.Comparator
    public Comparator thenComparingInt(java.util.function.ToIntFunction toIntFunction) {
        return thenComparingInt($r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(toIntFunction));
    }

    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override // java.util.Comparator
    public Comparator thenComparingLong(java.util.function.ToLongFunction toLongFunction) {
        return thenComparingLong($r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(toLongFunction));
    }

    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }
}
