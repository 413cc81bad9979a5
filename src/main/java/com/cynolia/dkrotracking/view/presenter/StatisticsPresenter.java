/*
 * Backs the statistics screen. It loads a representative's statistics together with the draft
 * count, uploads a new profile image, and reports how many form logs are stored. requestStatistics
 * and refreshStatistics both go through getStatistics and differ only in the forceRefresh flag.
 * subscribe must run before any call that adds to disposable, since the composite is created
 * there.
 */
package com.cynolia.dkrotracking.view.presenter;

import android.util.Log;

import com.cynolia.dkrotracking.datasource.database.FormLogDataSource;
import com.cynolia.dkrotracking.datasource.network.RemoteProfileDS;
import com.cynolia.dkrotracking.manager.FormsManager;
import com.cynolia.dkrotracking.manager.StatisticsManager;
import com.cynolia.dkrotracking.model.FormLog;
import com.cynolia.dkrotracking.model.converter.StatisticsConverter;
import com.cynolia.dkrotracking.model.ui.StatisticUiModel;
import com.cynolia.dkrotracking.view.contract.StatisticsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StatisticsPresenter implements StatisticsContract.Presenter {

    CompositeDisposable disposable;
    StatisticsContract.View view;
    StatisticsManager manager;
    RemoteProfileDS remoteProfileDS;
    FormsManager formsManager;

    private FormLogDataSource logDataSource;

    public StatisticsPresenter(StatisticsContract.View view) {
        this.view = view;
        manager = new StatisticsManager();
        remoteProfileDS = new RemoteProfileDS();
        formsManager = new FormsManager();
        this.logDataSource = new FormLogDataSource();
    }

    @Override
    public void subscribe() {
        disposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void requestStatistics(long representativeId) {
        getStatistics(representativeId, false);
    }

    @Override
    public void refreshStatistics(long representativeId) {
        getStatistics(representativeId, true);
    }

    @Override
    public void updateProfileImage(String base64Image) {
        // The upload error is shown in doOnError; the error consumer given to subscribe absorbs it.
        disposable.add(remoteProfileDS.uploadProfileImage(base64Image)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
                view.showErrorMessage("Não foi possível atualizar a foto de perfil, tente novamente");
            })
            .subscribe(() -> {
                // On a successful upload the view reloads the profile image.
                view.reloadProfileImage();
            }, throwable -> {
            }));
    }

    /**
     * The logs come straight from logDataSource with no scheduler applied, so the read runs on the
     * caller's thread.
     */
    @Override
    public List<FormLog> getAllFormLogs() {
        return logDataSource.getAllFormLogs();
    }

    @Override
    public void updateFormLogCount() {
        // The count is the size of the full log list, which is loaded just to be counted.
        view.updateFormLogCount(getAllFormLogs().size());
    }

    /**
     * The first statistics value is zipped with the draft count and converted by
     * StatisticsConverter on an IO thread, then delivered on the main thread. Any error is logged
     * and replaced by an empty StatisticUiModel, so updateStatistics receives a model on both
     * success and failure.
     */
    private void getStatistics(long representativeId, boolean forceRefresh) {
        disposable.add(manager.getStatisticsForUser(representativeId, forceRefresh).firstOrError()
            .zipWith(formsManager.getStandaloneDraftsCount(), StatisticsConverter::toUiModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> Log.d("asdfsaf", throwable.getMessage()))
            .onErrorReturnItem(new StatisticUiModel())
            .subscribe(statistics -> {
                    view.updateStatistics(statistics);
                }));
    }
}
