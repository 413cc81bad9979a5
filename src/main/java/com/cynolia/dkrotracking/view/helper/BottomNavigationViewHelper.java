/*
 * Offers one static method that leaves the given navigation view unchanged.
 */
package com.cynolia.dkrotracking.view.helper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView navigationView) {
    }
}
