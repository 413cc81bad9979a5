/*
 * Screen that lists a grid form's sections in a RecyclerView and shows a running total score. The
 * intent extras decide the presenter: a details provider gives GridTaskFormPresenter and a form id
 * gives GridFormPresenter. The presenter is built and loaded on the first onResume, subscribed
 * again on each later resume, and unsubscribed in onStop. It calls back through the contract's
 * view methods to deliver the form, errors, restored answers and dialogs. Each answered cell goes
 * through the adapter callback to presenter.setAnswer, and the returned feedback updates the score
 * view before going back to the adapter.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.NumberHelper;
import com.cynolia.dkrotracking.model.ui.form.FormDetailsProvider;
import com.cynolia.dkrotracking.view.activity.BaseActivity;
import com.cynolia.dkrotracking.view.contract.GridFormContract;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;
import com.cynolia.dkrotracking.view.gridform.scorecalculator.GridFormScore;
import com.cynolia.dkrotracking.view.helper.DialogHelper;

import java.util.List;

public class GridFormActivity extends BaseActivity implements GridFormContract.View{

    /**
     * Intent extra keys; the provider key is written and read as a literal string instead.
     */
    private static final String FORM_ID_EXTRA = "formidextra";
    private static final String TASK_ID_BUNDLE = "taskidbundle";
    @BindView(R.id.gridform)
    RecyclerView recycler;
    @BindView(R.id.totalScore)
    TextView totalScoreView;
    /**
     * Null until the first onResume, then kept across stop and resume.
     */
    GridFormContract.Presenter presenter;
    GridFormAdapter formAdapter;

    public static Intent newIntent(Context context, String formId) {
        Intent i = new Intent(context, GridFormActivity.class);
        i.putExtra(FORM_ID_EXTRA, formId);
        return i;
    }

    /**
     * The provider is read back with getSerializableExtra, so it has to survive serialization.
     */
    public static Intent newIntent(Context context, FormDetailsProvider formDetailsProvider) {
        Intent i = new Intent(context, GridFormActivity.class);
        i.putExtra("DETAILS_PROVIDER_KEY", formDetailsProvider);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_form);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the first resume loads the form; later resumes only resubscribe, so returning to
        // the screen does not reload answers.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.subscribe();
                presenter.load();
            }
        } else {
            presenter.subscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the presenter instead of finishing; the screen closes only through
        // close, complete or a dialog action.
        presenter.exitForm();
    }

    private GridFormContract.Presenter createPresenter() {
        // The provider extra is checked first, so it wins when both extras are present; with
        // neither, no presenter is created.
        if (getIntent().hasExtra("DETAILS_PROVIDER_KEY")) {
            FormDetailsProvider provider = (FormDetailsProvider) getIntent()
                    .getSerializableExtra("DETAILS_PROVIDER_KEY");

            return new GridTaskFormPresenter(this, provider);
        } else if (getIntent().hasExtra(FORM_ID_EXTRA)) {
            String idForm = getIntent().getStringExtra(FORM_ID_EXTRA);
            return new GridFormPresenter(this, idForm);
        }

        return null;
    }

    @Override
    public void onReceiveForm(List<GridFormSection> gridForm) {
        // Each delivered form replaces the layout manager and adapter, dropping the previous
        // adapter.
        recycler.setLayoutManager(new LinearLayoutManager(this));

        formAdapter = new GridFormAdapter(gridForm, (idQuestion, answer) -> {
            FormFeedback feedback = presenter.setAnswer(idQuestion, answer);
            GridFormScore score = feedback.getFormScore();
            if (score != null) {
                Double totalScore = score.getScore();

                // Null and zero both hide the total; for example, 0.0 hides the view and 12.5 is
                // shown through formatDouble.
                if (totalScore != null && totalScore != 0) {
                    totalScoreView.setText(NumberHelper.formatDouble(totalScore));
                    totalScoreView.setVisibility(View.VISIBLE);
                } else {
                    totalScoreView.setVisibility(View.GONE);
                }
            } else {
                totalScoreView.setVisibility(View.GONE);
            }

            // The same feedback goes back to the adapter, which can use its errors.
            return feedback;
        });

        recycler.setAdapter(formAdapter);
    }

    @Override
    public void close() {
        // The activity finishes only after the user confirms the message dialog.
        DialogHelper.createMessageDialogWithCustomAction(this, "Seu formulário foi salvo e será enviado em instantes", this::finish, false)
                .show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        DialogHelper.createMessageDialog(this, errorMessage);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onStop() {
        // Pairs with the subscribe call in onResume.
        presenter.unsubscribe();
        super.onStop();
    }

    @OnClick(R.id.finishForm)
    void onFinishFormClicked() {
        presenter.finishForm();
    }

    @Override
    public void updateWithErrors(List<GridFormQuestionError> errors) {
        // formAdapter is only set in onReceiveForm, so errors and answers can only be applied
        // after the form has arrived.
        formAdapter.updateListWithErrors(errors);
    }

    @Override
    public void askFormName() {
        // A confirmed name goes to setFormName and then complete; an invalid name shows a message
        // whose action calls askFormName again, repeating until a valid name is entered or the
        // dialog is cancelled.
        DialogHelper.createEditTextDialog(this, "Digite um nome para esse formulário.", o -> presenter.setFormName(o),
                this::complete,
                false,
                "Enviar",
                "Cancelar",
                "Nome do formulário",
                () -> DialogHelper.createMessageDialogWithCustomAction(this, "Digite um nome válido", this::askFormName, false).show());
    }

    @Override
    public void complete() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDraftConfirmation() {
        // OK saves a draft, the middle button has no action, and the third discards.
        DialogHelper.createConfirmationDialogWithThirdAction(this,
                "Seu formulário será salvo como rascunho " +
                        "e poderá ser revisto e enviado em outro momento. Caso deseje não criar um rascunho clique em Descartar.",
                presenter::saveDraft,
                null,
                presenter::discard,
                "OK",
                "Cancelar",
                "Descartar");
    }

    @Override
    public void askWhichDraft(List<String> names) {
        // Choosing a name loads that draft, "Novo" loads the default form, and cancelling
        // completes, which finishes the screen.
        DialogHelper.createStringListDialog(this, "Rascunhos", names, (String name) -> {
            presenter.loadDraft(name);
        },
                ()-> presenter.loadDefault(),
                () -> complete(),
                "Novo",
                "Cancelar");
    }

    @Override
    public void updateAnswers(List<Pair<Long, GridFormAnswer>> answers) {
        // Depends on formAdapter, like updateWithErrors.
        formAdapter.updateAnswers(answers);
    }
}
