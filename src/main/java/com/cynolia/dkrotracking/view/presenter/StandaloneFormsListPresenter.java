/*
 * Lists standalone forms and opens forms from scanned codes. subscribe creates the composite and
 * loads the list through the repository that syncs with the database, and tryAgain repeats that
 * same load. openQRCode checks a scanned code against the local repository and either opens the
 * form, with or without prefilled data, or shows a not-found message. unsubscribe disposes all
 * pending work.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.formsync.repository.UpdateFormsRepository;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.model.ui.standaloneformuimodel.StandaloneUiModelConverter;
import com.cynolia.dkrotracking.view.contract.StandaloneFormsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StandaloneFormsListPresenter implements StandaloneFormsContract.Presenter {

    private final StandaloneFormsContract.View view;

    private CompositeDisposable disposables;

    public StandaloneFormsListPresenter(StandaloneFormsContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
        loadForms();
    }

    @Override
    public void unsubscribe() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * questionAnswers must not be null, because isEmpty is called on it, and subscribe must have
     * run first, because the result is added to disposables.
     */
    public void openQRCode(final String code, final String name,
                           final List<QuestionAnswer> questionAnswers) {
        // This checks only the local repository for the scanned code. A sync failure shows the
        // not-found message.
        Disposable disposable = UpdateFormsRepository.Companion.createLocalRepository()
                .sync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .map(response -> response.containsFormOrGridId(code))
                .subscribe(isAvailable -> {
                    if (isAvailable) {
                        // Prefilled data is used if there is any answer or a name. An empty list
                        // with a null name calls openForm(code), while an empty list with a name
                        // still calls openFormWithData.
                        if (!questionAnswers.isEmpty() || name != null) {
                            view.openFormWithData(code, name, questionAnswers);
                        } else {
                            view.openForm(code);
                        }
                    } else {
                        view.showErrorMessage("Formulário não encontado");
                    }
                }, throwable -> view.showErrorMessage("Formulário não encontado"));
        disposables.add(disposable);
    }

    public void tryAgain() {
        loadForms();
    }

    private void loadForms() {
        // The second observeOn argument, true, delays errors so values emitted before a failure
        // still reach setForms. Loading is shown on subscribe and hidden on completion or in the
        // error consumer, and each sync response is mapped to list UI models.
        Disposable disposable = UpdateFormsRepository.Companion.createDatabaseWithSyncRepository()
                .sync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doOnSubscribe(disposable1 -> view.showLoading())
                .doOnComplete(view::hideLoading)
                .map(StandaloneUiModelConverter::createModelsForStandaloneFormsList)
                .subscribe(form -> view.setForms(form), throwable -> {
                    // A failed load only hides the loading indicator and shows no message;
                    // tryAgain runs the same load again.
                    view.hideLoading();
                });
        disposables.add(disposable);
    }
}
