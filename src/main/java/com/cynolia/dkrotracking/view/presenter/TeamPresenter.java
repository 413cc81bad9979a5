/*
 * Loads the user's team and shows it. loadTeam fetches from TeamManager on an IO thread and
 * delivers on the main thread. A failure hides loading, shows an error, and ends the stream empty,
 * so the consumer is not called. On success the manager, when present, is put at the front of the
 * member list before the view is updated. subscribe must run before loadTeam.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.manager.TeamManager;
import com.cynolia.dkrotracking.model.Team;
import com.cynolia.dkrotracking.view.contract.TeamContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class TeamPresenter implements TeamContract.Presenter {

    CompositeDisposable disposables;
    TeamContract.View view;
    TeamManager teamManager;

    public TeamPresenter(TeamContract.View view) {
        this.view = view;
        teamManager = new TeamManager();
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    public void loadTeam() {
        disposables.add(teamManager.getTeam()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Team>>() {
                @Override
                public ObservableSource<? extends Team> apply(Throwable throwable) throws Exception {
                    // The error is turned into an empty completion after the loading indicator is
                    // hidden and the message is shown.
                    view.hideLoading();
                    view.showErrorMessage("Não foi possível obter o time");
                    return Observable.empty();
                }
            })
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    // Loading is shown as soon as the chain is subscribed.
                    view.showLoading();
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            })
            .subscribe(new Consumer<Team>() {
               @Override
               public void accept(Team team) throws Exception {
                   view.hideLoading();
                   if (team.getManager() != null) {
                       // Inserting at index 0 puts the manager first in the list the view shows:
                       // members [a, b] with manager m become [m, a, b]. The list returned by
                       // getTeam is changed in place.
                       team.getTeam().add(0, team.getManager());
                   }
                   if (team != null) {
                       // A successful load clears any earlier error message before the view is
                       // updated.
                       view.hideErrorMessage();
                       view.updateView(team);
                   } else {
                       view.showErrorMessage("Você não possui time no momento");
                   }

               }
            }));
    }

    @Override
    public void unsubscribe() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
