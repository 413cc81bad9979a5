/*
 * Loads the sent-forms statistics for a representative and hands them to the view as a list.
 * requestStatistics takes the first statistics value, pairs it with the standalone draft count,
 * and converts both with SentFormsGroupConverter. The work runs on an IO thread and the result
 * arrives on the main thread. Any failure is logged and replaced by an empty list, so
 * showStatistics is called on both success and failure.
 */
package com.cynolia.dkrotracking.view.presenter;

import android.util.Log;

import com.cynolia.dkrotracking.manager.FormsManager;
import com.cynolia.dkrotracking.manager.StatisticsManager;
import com.cynolia.dkrotracking.model.converter.SentFormsGroupConverter;
import com.cynolia.dkrotracking.view.contract.SentFormsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SentFormsPresenter implements SentFormsContract.Presenter {

    SentFormsContract.View view;
    StatisticsManager statisticsManager;
    FormsManager formsManager;
    CompositeDisposable disposable;

    public SentFormsPresenter(SentFormsContract.View view) {
        this.view = view;
        statisticsManager = new StatisticsManager();
        formsManager = new FormsManager();
        disposable = new CompositeDisposable();
    }

    @Override
    public void requestStatistics(long representativeId) {
        // firstOrError turns the statistics stream into a Single so it can be zipped, and the
        // result waits for both values; false is the same flag StatisticsPresenter passes as
        // forceRefresh.
        disposable.add(statisticsManager.getStatisticsForUser(representativeId, false).firstOrError()
                .zipWith(formsManager.getStandaloneDraftsCount(), SentFormsGroupConverter::toUiModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Log.d("ForSentRequest", throwable.getMessage()))
                .onErrorReturnItem(new ArrayList<>())
                .subscribe(statistics -> {
                    view.showStatistics(statistics);
                }));
    }

}
