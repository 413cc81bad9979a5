/*
 * Defines a login operation that takes a User and emits the LoginResponse asynchronously.
 */
package com.cynolia.dkrotracking.datasource;

import com.cynolia.dkrotracking.model.User;
import com.cynolia.dkrotracking.model.response.LoginResponse;

import io.reactivex.Observable;

public interface AuthenticationDS {

    Observable<LoginResponse> login(User user);

}
