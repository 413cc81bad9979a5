/*
 * Drives a paged questionnaire whose form content, answers and current page are decided by
 * StandaloneFormPresenter, while this activity only renders them in a ViewPager and relays button
 * presses. The presenter is created on the first resume, which also reads the form from the
 * launching Intent and loads it. Later resumes only resubscribe, and every pause unsubscribes.
 * Previous and next clicks send the current page's answer to the presenter, which calls back
 * through the contract methods (setForm, setAnswers, nextQuestion, showConfirmFlowChange and so
 * on). Exit paths end in dialogs that either save a draft, name the form or start QueueSyncService
 * before finishing.
 */
package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.adapter.QuestionsAdapter;
import com.cynolia.dkrotracking.view.contract.StandaloneFormContract;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;
import com.cynolia.dkrotracking.view.helper.DialogHelper;
import com.cynolia.dkrotracking.view.presenter.StandaloneFormPresenter;

import java.util.ArrayList;
import java.util.List;

public class StandaloneFormActivity extends BaseActivity implements StandaloneFormContract.View {

    /**
     * Null until the first onResume. onResume uses that null check to tell the first resume of
     * this instance from later ones.
     */
    StandaloneFormPresenter presenter;

    @BindView(R.id.viewpager)
    NonScrollableViewPager viewPager;

    @BindView(R.id.previousButton)
    Button previousButton;

    @BindView(R.id.nextButton)
    Button nextButton;

    QuestionsAdapter viewPagerAdapter;

    private static String QUESTIONS_WITH_ANSWERS = "questionWithAnswers";
    private static String FORM_NAME = "formName";

    /**
     * Only the form extra is set, so setupFromIntent finds both optional extras null and takes the
     * single-argument load path.
     */
    public static Intent newIntent(Context context, String form) {
        Intent intent = new Intent(context, StandaloneFormActivity.class);
        intent.putExtra("dkroform", form);
        return intent;
    }

    /**
     * The answer list travels as a Serializable extra, which is why the parameter is an ArrayList
     * rather than a List.
     */
    public static Intent newIntent(Context context, String form, String name, ArrayList<QuestionAnswer> questionsWithAnswers) {
        Intent intent = new Intent(context, StandaloneFormActivity.class);
        intent.putExtra("dkroform", form);
        intent.putExtra(QUESTIONS_WITH_ANSWERS, questionsWithAnswers);
        intent.putExtra(FORM_NAME, name);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        viewPagerAdapter = new QuestionsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // The pager is non-scrollable, so pages change only through setCurrentItem calls that the
        // presenter triggers.
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // setupFromIntent runs once per activity instance, so a pause and resume does not load the
        // intent's form a second time. It runs after subscribe, so the presenter is already
        // subscribed when load is called.
        if (presenter == null) {
            presenter = new StandaloneFormPresenter(this);
            presenter.subscribe();
            setupFromIntent();
        } else {
            presenter.subscribe();
        }
    }

    /**
     * Does nothing without the form extra, so the presenter is subscribed but never loaded. With
     * the extra, the two-argument path is chosen only when both optional extras are absent. If
     * either one is present, the three-argument load receives both, and one of them may be null.
     */
    public void setupFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("dkroform")) {
            String form = intent.getStringExtra("dkroform");

            ArrayList<QuestionAnswer> questionsWithAnswers = null;
            String name = null;
            try {
                questionsWithAnswers = (ArrayList<QuestionAnswer>) intent.getSerializableExtra(QUESTIONS_WITH_ANSWERS);
            } catch (Exception e) {
            }
            try {
                name = intent.getStringExtra(FORM_NAME);
            } catch (Exception e) {
            }

            if (questionsWithAnswers == null && name == null) {
                presenter.load(form);
            } else {
                presenter.load(form, name, questionsWithAnswers);
            }
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.unsubscribe();
        }
        super.onPause();
    }

    /**
     * Acts only when a view has focus and the input method reports active. It then toggles the
     * soft input, relying on the keyboard being shown at that point.
     */
    private void hideSoftKeyboard() {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (in != null && getCurrentFocus() != null) {
            boolean keyBoardOpen = in.isActive();
            if (keyBoardOpen) in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    @OnClick(R.id.previousButton)
    void previousButtonClicked() {
        hideSoftKeyboard();
        // The presenter receives the answer held by the adapter for the visible page and decides
        // the target index, which comes back through previousQuestion.
        presenter.previousQuestionFromAnswer(viewPagerAdapter.getAnswer(viewPager.getCurrentItem()));
    }

    @OnClick(R.id.nextButton)
    void nextButtonClicked() {
        hideSoftKeyboard();
        viewPager.invalidate();
        presenter.nextQuestionFromAnswer(viewPagerAdapter.getAnswer(viewPager.getCurrentItem()));
    }

    @Override
    public void setForm(Form form) {
        viewPagerAdapter.setForm(form);
    }

    @Override
    public void setAnswers(List<Answer> answers) {
        viewPagerAdapter.setAnswers(answers);
    }

    @Override
    public void notifyAnswerChanged() {
        viewPagerAdapter.notifyAnswerChanged();
    }

    @Override
    public void showConfirmFlowChange() {
        // The confirm action reads the current page's answer when the user confirms, not when the
        // dialog opens. The null argument gives the other choice no action.
        DialogHelper.createConfirmationDialog(this, "Alterar esta resposta fará com que as próximas respostas sejam apagadas.",
                () -> presenter.continueFlowChange(viewPagerAdapter.getAnswer(viewPager.getCurrentItem())), null);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void nextQuestion(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void previousQuestion(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void enablePreviousButton() {
        previousButton.setEnabled(true);
    }

    @Override
    public void disablePreviousButton() {
        previousButton.setEnabled(false);
    }

    @Override
    public void showLoading() {
        showLoadingOverlay();
    }

    @Override
    public void hideLoading() {
        hideLoadingOverlay();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * super is not called, so Back never finishes the activity directly; the presenter's exitForm
     * decides which dialog or action follows.
     */
    @Override
    public void onBackPressed() {
        presenter.exitForm();
    }

    @Override
    public void close() {
        // finish runs only from the dialog's action, so the activity stays open until the message
        // is acknowledged.
        DialogHelper.createMessageDialogWithCustomAction(this,
                "Seu formulário foi salvo e será enviado em instantes", this::finish, false).show();
    }

    @Override
    public void askFormName() {
        // An accepted name is handed to the presenter. complete is passed as a further action, so
        // that path starts the sync service and finishes. The last callback shows an error message
        // whose action calls askFormName again, re-opening this dialog.
        DialogHelper.createEditTextDialog(this, "Digite um nome para esse formulário.", name -> {
           presenter.setFormName(name);
        }, this::complete, false, "Enviar", "Cancelar", "Nome do formulário", () -> {
            DialogHelper.createMessageDialogWithCustomAction(this,
                    "Digite um nome válido", this::askFormName, false).show();
        });
    }

    @Override
    public void complete() {
        // ContextCompat starts the service as a foreground service on API 26 and later and as a
        // plain service before that. The activity finishes immediately without waiting for the
        // service.
        ContextCompat.startForegroundService(this, new Intent(this, QueueSyncService.class));
        finish();
    }

    @Override
    public void showDraftConfirmation() {
        // saveDraft, null and discard are passed alongside the labels OK, Cancelar and Descartar,
        // in that order.
        DialogHelper.createConfirmationDialogWithThirdAction(this, "Seu formulário será salvo como rascunho e poderá ser revisto" +
                " e enviado em outro momento. Caso deseje não criar um rascunho clique em Descartar.",
                presenter::saveDraft, null, presenter::discard,
                "OK",
                "Cancelar",
                "Descartar"
        );
    }

    @Override
    public void askWhichDraft(List<String> drafts) {
        // Picking an entry loads that draft by its string. The other two actions either load the
        // default form or complete, which starts syncing and closes the screen.
        DialogHelper.createStringListDialog(this, "Rascunhos", drafts, draft -> presenter.loadDraft(draft),
                () -> presenter.loadDefault(), this::complete,
                "Novo", "Cancelar"
        );
    }
}
