/*
 * Handles address search by passing the query to AddressRepository and turning its result into an
 * Observable of suggestion lists.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.AddressRepository;
import com.cynolia.dkrotracking.model.AddressSuggestion;

import io.reactivex.Observable;

import java.util.List;

public class AddressManager {

    private AddressRepository addressRepository = new AddressRepository();

    public Observable<List<AddressSuggestion>> queryAddress(String query) {
        return addressRepository.searchAddress(query).toObservable();
    }

}
