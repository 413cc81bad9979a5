/*
 * Lets the user tick any number of model options in a scrolling list and returns the ticked ones
 * as (description, id) pairs to the model's positive action. An earlier answer, stored as
 * descriptions joined by "; " with one trailing character, pre-ticks the matching boxes. With more
 * than ten options, a search field above the list hides boxes whose text does not contain the
 * query, ignoring case. Hidden boxes keep their ticked state and still count on confirm.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.GridOption;
import com.cynolia.dkrotracking.helper.MeasureHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class MultipleOptionsQuestionDialog extends DialogFragment {

    private OptionsQuestionDialogModel model;
    /**
     * createOptions fills this list; both the search filter and the positive button work on it.
     */
    private List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
    private LinearLayout linearLayout;

    /**
     * Search appears only when the option count is strictly above this value, so exactly ten
     * options get no search field.
     */
    private final static int MAX_ITEMS_TO_ENABLE_LIVE_SEARCH = 10;

    public MultipleOptionsQuestionDialog(OptionsQuestionDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public MultipleOptionsQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a model, the fragment closes at once and returns a plain dialog for the
        // framework.
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(model.getTitle());

        ScrollView scrollView = new ScrollView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout);

        // This must run before the checkboxes are added so the search field sits at the top of the
        // layout.
        setupSearchViewInLayoutIfNeeded();

        String[] answer = null;
        if (model.getAnswer() != null && !model.getAnswer().isEmpty()) {
            // Removes the final character, then splits on semicolon-space, so "A; B;" gives A and
            // B.
            String answerWithoutEnd = model.getAnswer().substring(0, model.getAnswer().length() - 1);
            answer = answerWithoutEnd.split("; ");
        }

        this.checkBoxes = createOptions(getContext(), this.model.getOptions(), answer);
        for (AppCompatCheckBox checkBox : checkBoxes) {
            linearLayout.addView(checkBox);
        }
        builder.setView(scrollView);
        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            List<Pair<String, Long>> answers = new ArrayList<>();
            for (AppCompatCheckBox checkBox : checkBoxes) {
                if (checkBox.isChecked()) {
                    // The tag is the pair set in createOptions, so each entry carries the option's
                    // description and id; the order follows the option list.
                    answers.add((Pair<String, Long>) checkBox.getTag());
                }
            }
            model.getDialogAction().onPositiveAction(answers);
            dialog.dismiss();
        });
        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });
        return builder.create();
    }

    private void setupSearchViewInLayoutIfNeeded() {
        if (!validateIfCanCreateSearchView()) return;

        LinearLayoutCompat.LayoutParams searchViewLayoutParams = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // These margins are raw pixels, while the checkbox margins are converted from dp.
        searchViewLayoutParams.setMargins(8, 8, 8, 0);

        SearchView searchView = new SearchView(getContext());
        searchView.setLayoutParams(searchViewLayoutParams);
        searchView.setQueryHint(getString(R.string.search));
        // Keeps the field expanded so the query box is visible without tapping an icon.
        searchView.setIconifiedByDefault(false);

        linearLayout.addView(searchView);
        setupLiveSearchListener(searchView);
    }

    private boolean validateIfCanCreateSearchView() {
        return model.getOptions() != null &&
                !model.getOptions().isEmpty() &&
                model.getOptions().size() > MAX_ITEMS_TO_ENABLE_LIVE_SEARCH;
    }

    private void setupLiveSearchListener(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false; // Return false to let SearchView handle it as well
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; returning false keeps the default SearchView
                // behaviour.
                applyFilterForLiveSearch(newText);
                return false;
            }
        });
    }

    private void applyFilterForLiveSearch(String filterText) {
        // The query is trimmed and lower-cased, and so is the checkbox text, making the match a
        // case-insensitive substring test; an empty query shows every box.
        String filterTextLowerCase = filterText.trim().toLowerCase();
        List<AppCompatCheckBox> checkBoxesFiltered = CollectionsKt.filter(checkBoxes, checkBox -> {
            if (filterTextLowerCase.isEmpty()) return true;
            String checkBoxText = checkBox.getText().toString().toLowerCase();
            return checkBoxText.contains(filterTextLowerCase);
        });

        // All boxes are hidden first and the matches then shown, so the final visibility reflects
        // only the current query.
        for (AppCompatCheckBox checkBox : checkBoxes) {
            checkBox.setVisibility(View.GONE);
        }

        for (AppCompatCheckBox checkBox : checkBoxesFiltered) {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates one checkbox per option with its description as text and a (description, id) tag.
     * All boxes share one LayoutParams with 10 dp vertical margins, and a box is checked when its
     * description exactly equals an earlier entry.
     */
    private List<AppCompatCheckBox> createOptions(Context context, List<GridOption> values, String[] previousAnswer) {
        List<AppCompatCheckBox> options = new ArrayList<>();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int verticalMargin = (int) MeasureHelper.getPxFromDp(context, 10);
        layoutParams.setMargins(0, verticalMargin, 0, verticalMargin);

        for (GridOption value : values) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
            checkBox.setText(value.getDescription());
            checkBox.setTextSize(16);
            checkBox.setTag(new Pair(value.getDescription(), value.getId()));
            checkBox.setLayoutParams(layoutParams);

            boolean checked = isChecked(value.getDescription(), previousAnswer);
            checkBox.setChecked(checked);

            options.add(checkBox);

        }
        return options;
    }

    private boolean isChecked(String value, String[] previousAnswer) {
        // Null or empty earlier answers tick nothing.
        if (previousAnswer == null || previousAnswer.length == 0) {
            return false;
        }
        for (String answerValue : previousAnswer) {
            if (value.equals(answerValue)) {
                return true;
            }
        }
        return false;
    }

}
