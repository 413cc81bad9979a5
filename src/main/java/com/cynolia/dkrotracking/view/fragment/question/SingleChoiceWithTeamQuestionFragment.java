/*
 * Offers a single choice among team users loaded from local preferences instead of the question's
 * own options. The pick is recorded in the answer as user ids plus the chosen description.
 * onCreateView builds the buttons and listener and restores saved user ids while the isSetup flag
 * blocks writes to the answer. It then shows a search box for lists longer than 10 and filters the
 * buttons by text. Each call to getAllOptionsOfTeamUsersFromLocal reloads the team list from
 * TeamUserPreferences, so setup, the search check and each selection all read it afresh.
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
import com.cynolia.dkrotracking.helper.teamuser.TeamUserConverter;
import com.cynolia.dkrotracking.helper.teamuser.TeamUserPreferences;
import com.cynolia.dkrotracking.model.Answer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A simple {@link Fragment} subclass.
 */
public class SingleChoiceWithTeamQuestionFragment extends BaseQuestionFragment {

    /**
     * More than this many team options turns on the search box: 10 keeps it hidden, 11 shows it.
     */
    private static final int MAX_ITEMS_TO_ENABLE_LIVE_SEARCH = 10;

    /**
     * Same argument keys as the other question fragments.
     */
    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment f = new SingleChoiceWithTeamQuestionFragment();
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
     * Buttons in load order, used both to restore the saved pick and to filter.
     */
    List<AppCompatRadioButton> radioButtons;
    /**
     * True until setupAnswers finishes; while it is true, check changes leave the answer text and
     * user ids untouched.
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
        // Runs after setupQuestion, so radioButtons exists and the listener still sees isSetup as
        // true.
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
        // Case-insensitive substring match after trimming; an empty query makes every button
        // visible again.
        String filter = query.trim().toLowerCase();

        List<AppCompatRadioButton> options = CollectionsKt.filter(radioButtons, option -> {
            return filter.isEmpty() || option.getText().toString().toLowerCase().contains(filter);
        });
        // Hides every button, then shows only the matches.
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
        // Loads the team list again just to count it; with no context the count is 0 and the box
        // stays hidden.
        boolean search = getAllOptionsOfTeamUsersFromLocal().size() <= MAX_ITEMS_TO_ENABLE_LIVE_SEARCH ? false : true;
        searchView.setVisibility(search ? View.VISIBLE : View.GONE);
    }

    public void setupQuestion() {
        super.setupQuestion();
        radioButtons = new ArrayList<>();

        // Options come from locally stored team users, not from the question.
        List<Option> options = getAllOptionsOfTeamUsersFromLocal();
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int mediumMarginDp = 10;
        int mediumMarginPx = (int) MeasureHelper.getPxFromDp(getActivity(), mediumMarginDp);
        // 10 dp converted to pixels gives the top and bottom spacing, and every button shares it.
        layoutParams.setMargins(0, mediumMarginPx, 0, mediumMarginPx);

        for (Option option : options) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(getActivity());
            radioButton.setText(option.getDescription());
            radioButton.setTextSize(16);
            // The tag holds the option id as a Long; the listener casts it back and setupAnswers
            // compares against it.
            radioButton.setTag(option.getId());
            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);
        }

        radioGroup.invalidate();

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            AppCompatRadioButton radioButtonChecked = group.findViewById(checkedId);
            if (radioButtonChecked == null) {
                // Clearing the check empties the selection and resets the internal value to 0; the
                // answer text and stored user ids are cleared too.
                answer.setSelectedOptions(null);
                answer.setInternalSelectedValue(0.0);
                // Only once setup is over, so restoring state never wipes the stored text or user
                // ids.
                if (!isSetup) {
                    answer.setAnswer(null);
                    answer.setUserIds(new ArrayList<>());
                }
            } else {
                List<Long> selectedOptions = new ArrayList<>();
                selectedOptions.add((Long) radioButtonChecked.getTag());
                if (!isSetup) {
                    // Looks the option up by id in a freshly loaded team list.
                    Option option = getOptionById(selectedOptions.get(0));
                    answer.setAnswer(option.getDescription());
                    // The single selected id is saved as the answer's user ids; selected options
                    // are left as they are here.
                    answer.setUserIds(selectedOptions);
                }
            }
        });
    }

    private List<Option> getAllOptionsOfTeamUsersFromLocal() {
        // With no attached context no preferences can be read, so the list is empty.
        if (getContext() == null) {
            return new ArrayList<>();
        }
        TeamUserPreferences teamUserPreferences = new TeamUserPreferences(getContext());
        // TeamUserConverter turns the stored team users into Option objects.
        return TeamUserConverter.convertToOption(teamUserPreferences.load());
    }

    /**
     * Linear search by id over a fresh load; returns null when no option has that id.
     */
    private Option getOptionById(long optionId) {
        Option option = null;
        List<Option> options = getAllOptionsOfTeamUsersFromLocal();
        for (Option opt : options) {
            if (opt.getId() == optionId) {
                option = opt;
                break;
            }
        }
        return option;
    }

    @OnClick(R.id.clear)
    public void onClearClicked() {
        // Fires the listener with no checked button, which clears the answer.
        radioGroup.clearCheck();
    }

    private void setupAnswers() {
        // Restores from user ids, not selected options; with several ids only the last one stays
        // checked.
        for (Long optionId : answer.getUserIds()) {
            for (AppCompatRadioButton radioButton : radioButtons) {
                radioButton.setChecked(radioButton.getTag().equals(optionId));
            }
        }
        // Check changes after this point are treated as the user's choices.
        isSetup = false;
    }
}
