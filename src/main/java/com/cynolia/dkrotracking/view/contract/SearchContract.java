/*
 * Address search contract. The presenter gets a query string and a chosen address string. The view
 * gets result addresses as strings and, on completion, one AddressSuggestion.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.AddressSuggestion;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView {

        void updateResults(List<String> resultAddresses);

        void complete(AddressSuggestion addressSuggestion);
    }

    interface Presenter extends BasePresenter {

        void performSearch(String query);

        void select(String address);
    }
}
