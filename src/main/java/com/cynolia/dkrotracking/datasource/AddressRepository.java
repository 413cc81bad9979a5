/*
 * Forwards address searches to a remote data source that the repository creates itself, returning
 * the matching suggestions as one asynchronous list result.
 */
package com.cynolia.dkrotracking.datasource;

import com.cynolia.dkrotracking.datasource.network.RemoteAddressDS;
import com.cynolia.dkrotracking.model.AddressSuggestion;

import io.reactivex.Single;

import java.util.List;

public class AddressRepository {

    private RemoteAddressDS remoteAddressDS;


    public AddressRepository() {
        remoteAddressDS = new RemoteAddressDS();
    }


    public Single<List<AddressSuggestion>> searchAddress(String newText) {
        return remoteAddressDS.findAddress(newText);
    }
}
