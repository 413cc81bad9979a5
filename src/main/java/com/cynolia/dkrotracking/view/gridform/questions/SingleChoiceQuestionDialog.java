/*
 * Shows a single-choice question as a dialog: one radio button per option, a search box above them
 * when there are many options, and buttons that report the choice through the model's dialog
 * action. onCreateDialog builds the whole view tree and preselects the option whose description
 * equals the stored answer. The check listener keeps the chosen (description, id) pair in a field,
 * and the positive button hands that pair back. Live search works on the buttons kept from the
 * last build, hiding those whose text does not contain the typed query.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.GridOption;
import com.cynolia.dkrotracking.helper.MeasureHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SingleChoiceQuestionDialog extends DialogFragment {

    /**
     * The search box appears only when the option count exceeds this, so 11 options get one and 10
     * do not.
     */
    private static final int MAX_ITEMS_TO_ENABLE_LIVE_SEARCH = 10;

    /**
     * Description and id of the checked option, taken from the button tag; it stays null until an
     * option is preselected or tapped, and the positive action then receives that null.
     */
    private Pair<String, Long> selectedOption;
    private SingleChoiceDialogModel model;
    /**
     * Content column shared by onCreateDialog and the search setup, which adds its view into it,
     * so it must exist before the search setup runs.
     */
    private LinearLayout linearLayout;
    /**
     * Every button from the latest build, kept so the live filter can switch their visibility.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();

    public SingleChoiceQuestionDialog(SingleChoiceDialogModel model) {
        this.model = model;
        this.selectedOption = null;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public SingleChoiceQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreateDialog must still return a Dialog, so the default one is returned after
        // dismissing.
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(model.getTitle());

        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);

        scrollView.addView(linearLayout);

        // Runs after the column exists and before the radio group is added, so the search box sits
        // above the options.
        setupSearchViewInLayoutIfNeeded();

        RadioGroup radioGroup = new RadioGroup(getContext());

        List<GridOption> options = model.getOptions();
        RadioGroup.LayoutParams radioLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // 10 dp above and below each button; the margins of neighbouring buttons add up to a 20 dp
        // gap.
        int marginBetweenRadioBy = (int) MeasureHelper.getPxFromDp(getContext(), 10);
        radioLayoutParams.setMargins(0, marginBetweenRadioBy, 0, marginBetweenRadioBy);

        // Emptied so the filter acts only on the buttons of this build, not on ones left from an
        // earlier call.
        radioButtons.clear();

        for (GridOption gridOption : options) {
            AppCompatRadioButton button = new AppCompatRadioButton(getActivity());
            button.setText(gridOption.getDescription());
            button.setTextSize(16);
            // The tag carries the pair that becomes selectedOption, both during preselection and
            // in the check listener.
            button.setTag(new Pair<>(gridOption.getDescription(), gridOption.getId()));
            button.setLayoutParams(radioLayoutParams);
            radioGroup.addView(button);

            // The stored answer is matched on description text, not id; a null answer matches
            // nothing, so no option starts checked.
            if (gridOption.getDescription().equals(model.getAnswer())) {
                button.setChecked(true);
                // The check listener is attached only after this loop, so a preselected option has
                // to be recorded here directly.
                selectedOption = (Pair<String, Long>) button.getTag();
            }

            radioButtons.add(button);
        }

        radioGroup.invalidate();
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // RadioGroup gives its children generated ids, so the checked id finds the button and
            // its tag.
            AppCompatRadioButton radioButton = group.findViewById(checkedId);
            selectedOption = (Pair<String, Long>) radioButton.getTag();
        });

        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            // Passes the current pair, which may be null if nothing was checked.
            model.getDialogAction().onPositiveAction(selectedOption);
            dialog.dismiss();
        });

        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });

        linearLayout.addView(radioGroup);

        builder.setView(scrollView);

        return builder.create();
    }

    /**
     * Adds a search box to the content column only when validateIfCanCreateSearchView allows it;
     * its margins are raw pixels, not dp, with none at the bottom.
     */
    private void setupSearchViewInLayoutIfNeeded() {
        if (!validateIfCanCreateSearchView()) {
            return;
        }

        final LinearLayoutCompat.LayoutParams marginLayoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        );

        marginLayoutParams.setMargins(8, 8, 8, 0);

        SearchView searchView = new SearchView(getContext());
        searchView.setLayoutParams(marginLayoutParams);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setIconifiedByDefault(false);

        linearLayout.addView(searchView);

        setupLiveSearchListener(searchView);
    }

    /**
     * True only for a non-null list with more than MAX_ITEMS_TO_ENABLE_LIVE_SEARCH entries; the
     * emptiness test is already covered by the size test.
     */
    private boolean validateIfCanCreateSearchView() {
        return model.getOptions() != null && !model.getOptions().isEmpty()
                && model.getOptions().size() > MAX_ITEMS_TO_ENABLE_LIVE_SEARCH;
    }

    private void setupLiveSearchListener(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering has already
                // happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke, including when the query is cleared.
                applyFilterForLiveSearch(query);
                return false;
            }
        });
    }

    private void applyFilterForLiveSearch(String query) {
        // Trimmed and lowercased with the default locale, so matching ignores case and surrounding
        // spaces: " ab " becomes "ab" and matches a button reading "Cab".
        query = query.trim().toLowerCase();
        // An effectively final copy is needed because the lambda cannot capture the reassigned
        // parameter.
        final String queryCopy = query;

        List<RadioButton> filteredRadioButtons = CollectionsKt.filter(radioButtons,
                radioButton -> {
                    final String radioButtonText = radioButton.getText().toString().toLowerCase();

                    // An empty query, or one made only of spaces, keeps every button.
                    if (queryCopy.isEmpty()) {
                        return true;
                    }

                    return radioButtonText.contains(queryCopy);
                });

        // Hides all buttons first, then shows the matches; a hidden button keeps its checked
        // state, so filtering never changes selectedOption.
        for (RadioButton radio : radioButtons) {
            radio.setVisibility(View.GONE);
        }

        for (RadioButton filtered : filteredRadioButtons) {
            filtered.setVisibility(View.VISIBLE);
        }
    }
}
