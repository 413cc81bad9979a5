/*
 * Renders a question's sorted options as radio buttons and writes the chosen option into the
 * shared answer. onCreateView runs the steps in a fixed order. First setupQuestion builds the
 * buttons and the change listener. Then setupAnswers checks the stored selection, while the
 * isSetup flag stops the listener from rewriting the answer. Last, the search box is shown only
 * for long lists and wired to filter the buttons by their text. The radioButtons list is the state
 * that both the restore step and the filter walk.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Option;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.model.Answer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A simple {@link Fragment} subclass.
 */
public class SingleChoiceQuestionFragment extends BaseQuestionFragment {

    /**
     * Live search appears only when there are more than this many options: 10 options keep it
     * hidden, 11 show it.
     */
    private static final int MAX_ITEMS_TO_ENABLE_LIVE_SEARCH = 10;

    /**
     * Same argument keys as the other question fragments.
     */
    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment f = new SingleChoiceQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", data.first);
        args.putParcelable("answer", data.second);
        f.setArguments(args);

        return f;
    }

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.search_view)
    SearchView searchView;
    /**
     * Every button created in setupQuestion, in option order; filtering hides and shows these
     * buttons rather than removing them.
     */
    List<AppCompatRadioButton> radioButtons;
    /**
     * True until setupAnswers has restored the saved choice; while it is true, checking a button
     * stores no selection.
     */
    private boolean isSetup = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_single_choice_question, container, false);
        ButterKnife.bind(this, layout);
        setupQuestion();
        // Must follow setupQuestion, which fills radioButtons and installs the listener this
        // restore step relies on.
        setupAnswers();
        setupIfLiveSearchIsEnabled();
        setupLiveSearch();
        return layout;
    }

    private void setupLiveSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; submitting does nothing extra.
                applyFilterForLiveSearch(s);
                return false;
            }
        });
    }

    /**
     * This method apply filter on the options based on the query
     */
    private void applyFilterForLiveSearch(String query) {
        // Matching is a case-insensitive substring test after trimming, so " Red " matches "Dark
        // red"; a blank query shows every button.
        String filter = query.trim().toLowerCase();

        List<AppCompatRadioButton> options = CollectionsKt.filter(radioButtons, option -> {
            return filter.isEmpty() || option.getText().toString().toLowerCase().contains(filter);
        });
        // All buttons are hidden first and then the matches are made visible, so a button that no
        // longer matches ends up gone.
        for (AppCompatRadioButton radioButton : radioButtons) {
            radioButton.setVisibility(View.GONE);
        }

        for (AppCompatRadioButton radioButton : options) {
            radioButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method enable the live search depending on the number of items to show
     */
    private void setupIfLiveSearchIsEnabled() {
        // A null question or null option list counts as a short list and keeps the search box
        // hidden.
        boolean search = question == null || question.getSortedOptions() == null || question.getSortedOptions().size() <= MAX_ITEMS_TO_ENABLE_LIVE_SEARCH ? false : true;
        searchView.setVisibility(search ? View.VISIBLE : View.GONE);
    }

    public void setupQuestion() {
        super.setupQuestion();
        radioButtons = new ArrayList<>();

        List<Option> options = question.getSortedOptions();
        // One LayoutParams object is shared by all buttons; each gets full width and 10 dp top and
        // bottom margins converted to pixels.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int mediumMarginDp = 10;
        int mediumMarginPx = (int) MeasureHelper.getPxFromDp(getActivity(), mediumMarginDp);
        layoutParams.setMargins(0, mediumMarginPx, 0, mediumMarginPx);

        for (Option option : options) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(getActivity());
            radioButton.setText(option.getDescription());
            radioButton.setTextSize(16);
            // The option id is stored as the tag; the listener casts it back to Long and
            // setupAnswers compares against it.
            radioButton.setTag(option.getId());
            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);
        }

        radioGroup.invalidate();

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            AppCompatRadioButton radioButtonChecked = group.findViewById(checkedId);
            // When no button is checked, as after clearCheck, the selection is emptied and the
            // internal value reset to 0, whether or not setup is still running.
            if (radioButtonChecked == null) {
                answer.setSelectedOptions(null);
                answer.setInternalSelectedValue(0.0);
            } else {
                List<Long> selectedOptions = new ArrayList<>();
                selectedOptions.add((Long) radioButtonChecked.getTag());
                // During restore the checked state changes, but the answer already holds this
                // choice, so nothing is written.
                if (!isSetup) {
                    answer.setSelectedOptions(selectedOptions);
                    long optionId = selectedOptions.get(0);
                    Option option = question.getOptionById(optionId);

                    // If the question has no option with this id, the selection is stored but the
                    // internal value keeps its earlier value.
                    if (option == null) {
                        return;
                    }

                    Double internalValue = option.getInternalValue();
                    // An option without an internal value counts as 0.0.
                    if (internalValue != null) {
                        answer.setInternalSelectedValue(internalValue);
                    } else {
                        answer.setInternalSelectedValue(0.0);
                    }
                }
            }
        });
    }

    @OnClick(R.id.clear)
    public void onClearClicked() {
        // Clearing the check fires the listener with no checked button, which resets the answer.
        radioGroup.clearCheck();
    }

    private void setupAnswers() {
        // For each saved id, checks the button whose tag equals it and unchecks the rest; with
        // several saved ids the last one decides.
        for (Long optionId : answer.getSelectedOptions()) {
            for (AppCompatRadioButton radioButton : radioButtons) {

                radioButton.setChecked(radioButton.getTag().equals(optionId));
            }
        }
        // From here on, choices the user makes are written to the answer.
        isSetup = false;
    }
}
