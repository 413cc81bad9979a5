/*
 * Enum with exactly two constants, Grid and Flow, and no other behavior.
 */
package com.cynolia.dkrotracking.schedule

enum class Type {
    Grid, Flow
}
