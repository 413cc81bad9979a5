/*
 * Runs the grid form screen: loads the form definition and any saved draft, maps them into
 * GridFormSection view models, and records each answer change. subscribe must come first, then
 * load, which either asks the view to pick a draft or falls back to loadDefault; loadDraft swaps
 * in the stored answers before mapping, so they appear filled in. Each setAnswer stores or removes
 * the answer, rescores, applies formula results, validates and autosaves, returning errors and
 * score to the view. finishForm validates and, when there are no errors, writes a sync record and
 * deletes the draft, while saveDraft, savePartial and discard save or delete the local answers.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.util.Log;

import androidx.core.util.Pair;

import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.datasource.database.LocalGridFormAnswersDS;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.datasource.database.LocalSyncDataDS;
import com.cynolia.dkrotracking.datasource.teamuser.TeamUser;
import com.cynolia.dkrotracking.formsync.database.GridFormLocalDataSource;
import com.cynolia.dkrotracking.formsync.models.GridForm;
import com.cynolia.dkrotracking.formsync.models.GridQuestion;
import com.cynolia.dkrotracking.formsync.models.Row;
import com.cynolia.dkrotracking.formsync.models.Section;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.helper.teamuser.TeamUserPreferences;
import com.cynolia.dkrotracking.manager.GridQuestionManager;
import com.cynolia.dkrotracking.view.contract.GridFormContract;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;
import com.cynolia.dkrotracking.view.gridform.scorecalculator.FormScoreCalculator;
import com.cynolia.dkrotracking.view.gridform.scorecalculator.GridFormScore;
import com.cynolia.dkrotracking.view.gridform.scorecalculator.SectionScore;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class GridFormPresenter implements GridFormContract.Presenter {

    protected GridFormContract.View view;
    /**
     * Set only when getFormForUI succeeds; setAnswer, validateAnswers and mapFormToUI read it.
     */
    protected GridForm form;
    /**
     * Created empty with the form id in the constructor; loadDraft replaces it with the stored
     * instance.
     */
    protected GridFormAnswers gridFormAnswers;
    protected LocalSyncDataDS localSyncDataDS;
    protected LocalGridFormAnswersDS localGridFormAnswersDS;
    protected LocalScheduleDS localScheduleDS;
    protected GridQuestionManager manager;
    /**
     * Created in subscribe; load, save and send add to it, so they need subscribe first. Disposing
     * it in unsubscribe cancels pending loads and saves.
     */
    protected CompositeDisposable disposable;

    GridFormPresenter(GridFormContract.View view, String formId) {
        this.view = view;
        this.gridFormAnswers = new GridFormAnswers();
        this.localSyncDataDS = new LocalSyncDataDS();
        this.localGridFormAnswersDS = new LocalGridFormAnswersDS();
        this.localScheduleDS = new LocalScheduleDS();
        this.manager = new GridQuestionManager();

        this.gridFormAnswers.setId(formId);
    }

    @Override
    public void subscribe() {
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @Override
    public FormFeedback setAnswer(Long sectionId, GridFormAnswer answer) {
        FormFeedback feedback = new FormFeedback();

        // A cleared answer removes the stored entry instead of storing an empty one.
        if (answer.isClear()) {
            gridFormAnswers.removeAnswer(sectionId, answer);
        } else {
            gridFormAnswers.addAnswer(sectionId, answer);
        }

        GridFormScore score = FormScoreCalculator.calculateFormScore(form, gridFormAnswers);
        // Each pair is a section id with a computed answer. It is stored like a user answer, and
        // the view is told only when at least one exists.
        List<Pair<Long, GridFormAnswer>> calculatedAnswers = manager.processFormulas(form, gridFormAnswers);
        for(Pair<Long, GridFormAnswer> calculatedAnswer: calculatedAnswers) {
            gridFormAnswers.addAnswer(calculatedAnswer.first, calculatedAnswer.second);
        }

        if (!calculatedAnswers.isEmpty()) {
            view.updateAnswers(calculatedAnswers);
        }

        feedback.setFormScore(score);
        feedback.setErrors(validateAnswers());

        // Every change saves the whole answer set.
        savePartial();

        return feedback;
    }

    @Override
    public void finishForm() {
        // With no errors, sendForm runs and validates once more before writing.
        List<GridFormQuestionError> errorList = validateAnswers();
        if (errorList.size() == 0) {
            sendForm();
        } else {
            view.updateWithErrors(errorList);
            view.showErrorMessage("Existem perguntas obrigatórias pendentes.");
        }
    }

    protected void sendForm() {
        List<GridFormQuestionError> errorList = validateAnswers();
        if (errorList.size() == 0) {
            // Stores the sync record first and deletes the local draft only after that succeeds;
            // the view closes only once both are done. Errors from this chain are only logged.
            disposable.add(localSyncDataDS.saveSyncData(
                    SyncDataCreator.createSyncDataFrom(gridFormAnswers))
                            .flatMapCompletable(syncData ->
                                    localGridFormAnswersDS.deleteForm(this.gridFormAnswers.getId(), this.gridFormAnswers.getName()))
                            .subscribe(() ->
                                    view.close(), e ->
                                    Log.w("SEND GRID", "Could not finish form", e)));
        } else {
            view.updateWithErrors(errorList);
            view.showErrorMessage("Existem perguntas obrigatórias pendentes.");
        }
    }

    /**
     * Every section of the loaded form is checked, and sections with no answers are passed an
     * empty list; needs form to be loaded.
     */
    protected List<GridFormQuestionError> validateAnswers() {
        List<GridFormQuestionError> errorList = new ArrayList<>();
        for (Section section: form.getSections()) {
            List<GridFormAnswer> sectionAnswers = gridFormAnswers.getSectionAnswersById(section.getId());
            errorList.addAll(manager.getSectionErrors(section, sectionAnswers));
        }

        return errorList;
    }

    @Override
    public void load() {
        // A null or empty draft list, or a failed lookup, falls back to loadDefault.
        disposable.add(
                localGridFormAnswersDS.getDraftNames(gridFormAnswers.getId())
                        .subscribe(draftNames -> {
                            if (draftNames != null && draftNames.size() > 0) {
                                view.askWhichDraft(draftNames);
                            } else {
                                loadDefault();
                            }
                        }, e -> loadDefault()));
    }

    @Override
    public void loadDefault() {
        // Maps the form with the current answers, which are empty after construction, then asks
        // the view for a name that reaches setFormName.
        disposable.add(this.getFormForUI(this.gridFormAnswers.getId()).subscribe(
                gridFormSections -> {
                    this.view.onReceiveForm(gridFormSections);
                    this.view.askFormName();
                }, e ->
                    Log.d("LOAD GRID", e.getMessage())));
    }

    @Override
    public void loadDraft(String name) {
        // The map step swaps this.gridFormAnswers before getFormForUI runs, so mapFormToUI shows
        // the draft's answers; any errors found are flagged right away.
        disposable.add(localGridFormAnswersDS.getAnswersForFormIdAndName(gridFormAnswers.getId(), name)
                .map(gridFormAnswers -> {
                    this.gridFormAnswers = gridFormAnswers;
                    return this.gridFormAnswers;
                })
                .flatMap(gridFormAnswers -> this.getFormForUI(this.gridFormAnswers.getId()))
                .subscribe(
                        gridFormSections -> {
                            this.view.onReceiveForm(gridFormSections);
                            List<GridFormQuestionError> errors = validateAnswers();
                            if (errors.size() > 0) {
                                view.updateWithErrors(errors);
                            }
                        }, e ->
                            Log.d("LOAD GRID", e.getMessage())));
    }

    protected Single<GridForm> getGridForm(String id) {
        // The local lookup runs on subscription, not on this call. A null result becomes an error,
        // which loadDefault and loadDraft only log.
        return Single.create((SingleEmitter<GridForm> emitter) -> {
            GridForm _form = new GridFormLocalDataSource().getGridFormById(id);
            if (_form != null) {
                emitter.onSuccess(_form);
            } else {
                emitter.onError(new Exception("Not found"));
            }
        });
    }

    protected Single<List<GridFormSection>> getFormForUI(String formId) {
        return getGridForm(formId).map(form -> {
            // Stores the loaded definition in this.form, which setAnswer and validateAnswers
            // depend on.
            this.form = form;
            return mapFormToUI(this.form);
        });
    }

    /**
     * Builds one GridFormSection per section, one RowQuestions per row and one QuestionColumn per
     * question in every row, so all rows of a section share the same columns. All scores come from
     * a single calculation over the current answers, and rows get a score only when their section
     * has one.
     */
    private List<GridFormSection> mapFormToUI(GridForm form) {
        List<GridFormSection> sections = new ArrayList<>();
        GridFormScore score = FormScoreCalculator.calculateFormScore(form, gridFormAnswers);
        for (Section section: form.getSections()) {
            GridFormSection gridFormSection = new GridFormSection();
            gridFormSection.setId(section.getId());
            gridFormSection.setTitle(section.getDescription());
            gridFormSection.setRowQuestions(new ArrayList<>());

            SectionScore sectionScore = score.getSectionScoreById(section.getId());
            if (sectionScore != null) {
                gridFormSection.setScore(sectionScore.getScore());
            }

            for (Row row: section.getRows()) {
                RowQuestions rowQuestions = new RowQuestions();
                rowQuestions.setId(row.getId());
                rowQuestions.setRowHeaderTitle(row.getDescription());
                rowQuestions.setQuestions(new ArrayList<>());

                if (sectionScore != null) {
                    rowQuestions.setScore(sectionScore.getRowScoreById(row.getId()));
                }

                for(GridQuestion question: section.getQuestions()) {

                    QuestionColumn questionColumn = new QuestionColumn();
                    questionColumn.setId(question.getId());
                    questionColumn.setDescription(question.getDescription());
                    questionColumn.setOptions(question.getOptions());
                    questionColumn.setRequired(question.getRequired());
                    questionColumn.setType(question.getType());
                    questionColumn.setNumericRangeMax(question.getNumericRangeMax());
                    questionColumn.setNumericRangeMin(question.getNumericRangeMin());
                    questionColumn.setEnableScores(question.getEnableScores());
                    questionColumn.setDecimalPlaces(question.getDecimalPlaces());
                    questionColumn.setPictureSource(question.getPictureSource());
                    questionColumn.setPictureQuality(question.getPictureQualityConverted());

                    GridFormAnswer answer =
                            gridFormAnswers.getAnswer(section.getId(), row.getId(), question.getId());

                    // Questions without a stored answer keep the column's default answer.
                    if (answer != null) {
                        // The switch turns the stored answer into display text.
                        String answerString = "";
                        // 1: single option, 2: multiple options, 22: team member
                        switch (question.getType()) {
                            case QuestionType.SINGLE_CHOICE: {
                                answerString = question.getOptionById(
                                        answer.getSelectedOptions().get(0)).getDescription();
                                break;
                            }
                            case QuestionType.MULTIPLE_CHOICE: {
                                // Option descriptions are joined with no separator: options "A"
                                // and "B" show as "AB".
                                StringBuilder str = new StringBuilder();
                                for(Long idOption: answer.getSelectedOptions()) {
                                    str.append(question.getOptionById(idOption).getDescription());
                                }
                                answerString = str.toString();
                                break;
                            }
                            case QuestionType.SINGLE_CHOICE_WITH_TEAM_USERS: {
                                // The user is looked up by the first user id; if none is found the
                                // text stays empty.
                                TeamUser user = null;
                                long id = answer.getUserIds().get(0);
                                user = new TeamUserPreferences(view.getContext()).getTeamUserBy(id);

                                if (user != null) {
                                    answerString = user.getUserDisplayName();
                                }

                                break;
                            }
                            default: {
                                // Any other type is formatted by the answer itself from the
                                // question type.
                                answerString = answer.getFormattedAnswer(question.getType());
                                break;
                            }
                        }
                        questionColumn.setAnswer(answerString);
                    }

                    rowQuestions.getQuestions().add(questionColumn);
                }
                gridFormSection.getRowQuestions().add(rowQuestions);
            }

            sections.add(gridFormSection);
        }
        return sections;
    }

    @Override
    public void setFormName(String name) {
        // Together with the form id, this name is what deleteForm uses to find the stored answers.
        this.gridFormAnswers.setName(name);
    }

    @Override
    public void saveDraft() {
        // The view completes only after the save succeeds; a failed save is ignored and the view
        // stays open.
        disposable.add(
                localGridFormAnswersDS.saveAnswers(gridFormAnswers)
                        .subscribe(
                                () -> view.complete(),
                                error -> {}));
    }

    @Override
    public void exitForm() {
        view.showDraftConfirmation();
    }

    @Override
    public void savePartial() {
        // Same save as saveDraft but the view stays open; failures are only logged.
        disposable.add(
                localGridFormAnswersDS.saveAnswers(gridFormAnswers).subscribe(
                        () -> {}, e -> Log.w("SAVE GRID", "Could not save answers", e)));
    }

    @Override
    public void discard() {
        // The view completes at once without waiting for the delete, whose outcome is not
        // observed.
        disposable.add(localGridFormAnswersDS.deleteForm(gridFormAnswers.getId(), gridFormAnswers.getName()).subscribe());
        view.complete();
    }

}
