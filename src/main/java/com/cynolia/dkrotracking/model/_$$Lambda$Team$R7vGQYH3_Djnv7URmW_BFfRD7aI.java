/*
 * A comparator that orders Person objects using a ChatManager given at construction. Each compare
 * casts both arguments to Person and passes them, with that ChatManager, to a static method on
 * Team, which decides the order. The other methods build reversed or chained comparators.
 * Overloads taking java.util.function types convert them through wrappers to j$ types, then reach
 * the Comparator$_CC helpers with this comparator as the first key. Unlike a shared stateless
 * comparator, each instance carries its own ChatManager, so comparators made with different
 * managers can order the same people differently.
 */
package com.cynolia.dkrotracking.model;

import com.cynolia.dkrotracking.manager.ChatManager;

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

public final class _$$Lambda$Team$R7vGQYH3_Djnv7URmW_BFfRD7aI implements Comparator {
    /**
     * Set once by the constructor and passed unchanged into every compare call; nothing here
     * checks it for null.
     */
    public final ChatManager f$0;

    public _$$Lambda$Team$R7vGQYH3_Djnv7URmW_BFfRD7aI(ChatManager chatManager) {
        this.f$0 = chatManager;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Person instances, or the casts throw ClassCastException; the
        // order comes wholly from Team using the captured ChatManager.
        return Team._lambda$getTeamSortedByMessage$0(this.f$0, (Person) obj, (Person) obj2);
    }

    @Override // java.util.Comparator
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(java.util.function.Function function) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(java.util.function.Function function, java.util.Comparator comparator) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        // The given comparator only decides pairs this one reports as equal, that is, when compare
        // returns zero.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override // java.util.Comparator
    public Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        // The wrapper turns the java.util.function argument into its j$ counterpart so the
        // overload below handles both kinds alike.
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
