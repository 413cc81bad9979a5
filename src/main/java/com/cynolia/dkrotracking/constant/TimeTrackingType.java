/*
 * Source-only integer codes 1 through 4 for the four kinds of time-tracking mark.
 */
package com.cynolia.dkrotracking.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeTrackingType {
    int JOURNEY_START = 1;
    int EXIT_MARK = 2;
    int ENTER_MARK = 3;
    int JOURNEY_END = 4;
}
