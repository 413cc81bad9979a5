/*
 * Offers address suggestions while the user types and returns the chosen one. `performSearch`
 * feeds every query into one `PublishSubject`, whose pipeline waits for a pause in typing, drops
 * repeats, and asks `AddressManager` for matches. A newer query cancels the older request. The
 * latest suggestions are kept in `currentSuggestionsList`, which `select` searches to turn a
 * chosen address string back into its suggestion. `subscribe` must run before the first search.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.manager.AddressManager;
import com.cynolia.dkrotracking.model.AddressSuggestion;
import com.cynolia.dkrotracking.view.contract.SearchContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchAddressPresenter implements SearchContract.Presenter{

    private SearchContract.View view;
    private AddressManager manager;
    private CompositeDisposable disposable;
    private PublishSubject<String> publishSubject;
    /**
     * Replaced as a whole on every result, so `select` always matches against the list the view
     * last received.
     */
    private List<AddressSuggestion> currentSuggestionsList = new ArrayList<>();

    public SearchAddressPresenter(SearchContract.View view) {
        this.view = view;
        manager = new AddressManager();
    }

    @Override
    public void subscribe() {
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        // Dropping the subject makes the next `performSearch` after a new `subscribe` build a
        // fresh pipeline on the new container.
        publishSubject = null;
    }

    @Override
    public void performSearch(String q) {
        // The pipeline is built lazily on the first search after subscribing and reused for every later query.
        if (publishSubject == null) {
            publishSubject = PublishSubject.create();
            disposable.add(
                    publishSubject.debounce(300, TimeUnit.MILLISECONDS)
                            .distinctUntilChanged()
                            .switchMap( (searchString) -> manager.queryAddress(searchString)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorResumeNext(Observable.just(new ArrayList<>()))
                            )
                            .subscribeWith(new DisposableObserver<List<AddressSuggestion>>() {
                                @Override
                                public void onNext(List<AddressSuggestion> addressSuggestions) {
                                    currentSuggestionsList = addressSuggestions;
                                    view.updateResults(getAddressFromSuggestions(currentSuggestionsList));
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            })
            );
        }

        publishSubject.onNext(q);

    }

    @Override
    public void select(String address) {
        // A null address is treated as an empty string so the lookup below can compare it.
        address = address == null ? "" : address;
        view.complete(findByAddress(address));
    }

    private AddressSuggestion findByAddress(String address) {
        for (AddressSuggestion suggestion : currentSuggestionsList) {
            // Matching is exact and case-sensitive; the first equal address wins.
            if (suggestion.getAddress().equals(address)) {
                return suggestion;
            }
        }
        // If no suggestion matches, the typed text is wrapped in a new suggestion instead of
        // returning null.
        return new AddressSuggestion(address);
    }

    private List<String> getAddressFromSuggestions(List<AddressSuggestion> suggestionsList) {
        // Keeps the suggestions' order so the view's strings line up with
        // `currentSuggestionsList`.
        List<String> result = new ArrayList<>();
        for (AddressSuggestion suggestion : suggestionsList) {
            result.add(suggestion.getAddress());
        }
        return result;
    }
}
