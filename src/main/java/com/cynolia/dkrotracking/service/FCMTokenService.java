/*
 * Empty FirebaseMessagingService subclass that keeps every inherited behaviour and adds nothing.
 */
package com.cynolia.dkrotracking.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FCMTokenService extends FirebaseMessagingService {
}
