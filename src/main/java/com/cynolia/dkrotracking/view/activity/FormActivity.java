/*
 * Hosts a step-by-step questionnaire in which each question is a page of a NonScrollableViewPager
 * fed by QuestionsAdapter, moved only through the Previous and Next buttons. The activity is the
 * passive view for FormPresenter. Clicks hand the answer on the current page to the presenter,
 * which calls back through FormContract.View to load the form and answers, move the pager, toggle
 * buttons, show confirmation dialogs and finally finish. The presenter is created once, subscribed
 * in each onResume and unsubscribed in each onPause, and the form details are re-read from the
 * launching Intent on every resume.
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
import com.cynolia.dkrotracking.model.ui.form.FormDetailsProvider;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.adapter.QuestionsAdapter;
import com.cynolia.dkrotracking.view.contract.FormContract;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;
import com.cynolia.dkrotracking.view.helper.DialogHelper;
import com.cynolia.dkrotracking.view.presenter.FormPresenter;

import java.util.List;

public class FormActivity
        extends BaseActivity
        implements FormContract.View {

	private static final String TASK_ID_BUNDLE = "taskidbundle";

	/**
	 * Holds the loaded form and answers; getAnswer(position) is read at click time to send the
	 * shown page's answer to the presenter.
	 */
	QuestionsAdapter viewPagerAdapter;
	@BindView(R.id.viewpager)
	NonScrollableViewPager viewPager;
	@BindView(R.id.previousButton)
	Button previousButton;
	@BindView(R.id.nextButton)
	Button nextButton;
	FormPresenter presenter;

	/**
	 * The provider is put in as a Serializable under "DETAILS_PROVIDER_KEY", the same key
	 * setupFromIntent checks and reads, so both must change together.
	 */
	public static Intent newIntent(Context context, FormDetailsProvider detailsProvider) {
		Intent intent = new Intent(context, FormActivity.class);
		intent.putExtra("DETAILS_PROVIDER_KEY", detailsProvider);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_form);
		// Binding must follow setContentView, because the binding looks up the pager and buttons
		// in the inflated layout and throws if a required view is absent.
		ButterKnife.bind(this);

		viewPagerAdapter = new QuestionsAdapter(getSupportFragmentManager());
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOffscreenPageLimit(0);

	}

	@Override
	public void onResume()  {
		super.onResume();

		// Reused across pause and resume, so presenter state survives the activity going to the
		// background.
		if (presenter == null) {
			presenter = new FormPresenter(this);
		}
		presenter.subscribe();

		// Runs after subscribe so the presenter is subscribed before it receives the details, and
		// runs on every resume, so the details are passed again after returning to the activity.
		setupFromIntent();
	}

	public void setupFromIntent() {
		Intent param = getIntent();
		if (param != null && param.hasExtra("DETAILS_PROVIDER_KEY")) {
			// The cast holds because newIntent stores a FormDetailsProvider under this key.
			FormDetailsProvider detailsProvider = (FormDetailsProvider)param.getSerializableExtra("DETAILS_PROVIDER_KEY");
			presenter.setupWithDetails(detailsProvider);
		}
	}

	@Override
	public void onPause() {
		if (presenter != null)
			presenter.unsubscribe();

		super.onPause();
	}

	private void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null && getCurrentFocus() != null && imm.isActive()) {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}

	@OnClick(R.id.previousButton)
	void previousButtonClicked() {
		hideSoftKeyboard();
		// The presenter decides the target page and answers through previousQuestion and the
		// previous-button toggles.
		presenter.previousQuestionFromAnswer(viewPagerAdapter.getAnswer(viewPager.getCurrentItem()));
	}

	@OnClick(R.id.nextButton)
	void nextButtonClicked() {
		hideSoftKeyboard();
		viewPager.invalidate();
		// The answer is taken from the page showing before the move, and the presenter replies
		// with nextQuestion, a dialog or completed.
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
	public void showErrorMessage(String error) {
		Toast.makeText(this, error, Toast.LENGTH_LONG).show();
	}

	@Override
	public void nextQuestion(int position) {
		viewPager.setCurrentItem(position);
	}

	@Override
	public void previousQuestion(int position) {
		viewPager.setCurrentItem(position);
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
	public void showSubmitButton(boolean forceFinish) {
		if (forceFinish) {
			nextButton.setText(R.string.submit);
		} else {
			nextButton.setText(R.string.next);
		}
	}

	@Override
	public void completed() {
		// ContextCompat starts QueueSyncService as a foreground service on API 26 and later and as
		// a plain service before that, then the form screen closes.
		ContextCompat.startForegroundService(this, new Intent(this, QueueSyncService.class));
		finish();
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
	public void onBackPressed() {
		presenter.exitForm();
	}

	@Override
	public void showSaveDraftConfirmation() {
		DialogHelper.createConfirmationDialog(this,
				"Seu formul\u00e1rio ser\u00e1 salvo como rascunho e poder\u00e1 ser revisto e enviado em outro momento.",
				presenter::confirmDraft, null);
	}

	@Override
	public void showConfirmFlowChange() {
		DialogHelper.createConfirmationDialog(this,
				"Alterar esta resposta far\u00e1 com que as pr\u00f3ximas respostas sejam apagadas.",
				() -> presenter.continueFlowChange(viewPagerAdapter.getAnswer(viewPager.getCurrentItem())), null);
	}

	@Override
	public void showConfirmSaveOrSendForm() {
		// Confirming with "Enviar" calls saveForm, while the second choice, "Salvar rascunho",
		// calls confirmDraft.
		DialogHelper.createConfirmationDialog(this,
				"Seu formul\u00e1rio ser\u00e1 enviado e n\u00e3o ser\u00e1 poss\u00edvel alterar as respostas posteriormente, caso deseje continuar mais tarde salve como rascunho.",
				presenter::saveForm,
				presenter::confirmDraft,
				"Enviar",
				"Salvar rascunho");
	}

	@Override
	public Context getContext() {
		return this;
	}
}
