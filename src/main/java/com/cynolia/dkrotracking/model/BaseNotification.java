package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;

/**
 * Listed in the Realm schema only; no code reads or writes it, and no field of it is known.
 */
public class BaseNotification extends RealmObject {
}
