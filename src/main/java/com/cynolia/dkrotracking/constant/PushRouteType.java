/*
 * Fixed string constants naming the routes a push message can target.
 */
package com.cynolia.dkrotracking.constant;

public interface PushRouteType {
    String SCHEDULE = "schedule";
    String CHAT = "chat";
    String ALERT = "alert";
    String TIME_TRACK = "timetrack";
    String HOME = "home";
}
