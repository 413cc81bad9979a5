/*
 * Builds one checkbox per option at runtime, in getSortedOptions order, checked when the stored
 * answer already holds that option's id. Each check change recomputes the whole answer from every
 * box rather than applying the single change. A search view, shown only for long option lists,
 * filters the boxes by their text. setupQuestion creates checkBoxes, so setupLiveSearch, which
 * iterates them, must run after it, as onCreateView does.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cynolia.dkrotracking.databinding.FragmentMultipleChoiceQuestionBinding;
import com.cynolia.dkrotracking.formsync.models.Option;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.model.Answer;

import java.util.ArrayList;
import java.util.List;

/**
 * Question page with one checkbox for each option; any number of them can be checked.
 */
public class MultipleChoiceQuestionFragment extends BaseQuestionFragment {

    /**
     * Above this many options the search box is shown.
     */
    private static final int MAX_ITEMS_TO_ENABLE_LIVE_SEARCH = 10;

    private FragmentMultipleChoiceQuestionBinding binding;
    private List<AppCompatCheckBox> checkBoxes;

    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment f = new MultipleChoiceQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", data.first);
        args.putParcelable("answer", data.second);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMultipleChoiceQuestionBinding.inflate(inflater, container, false);
        // Binds the description through BaseQuestionFragment_ViewBinding.
        ButterKnife.bind(this, binding.getRoot());
        setupQuestion();
        setupLiveSearch();
        return binding.getRoot();
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();
        // Rebuilt on every call, so after the view is recreated the list holds only the boxes in
        // the new container.
        checkBoxes = new ArrayList<>();

        // One LayoutParams instance is shared by every checkbox, so changing it for one box would
        // change all of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10 dp is converted to pixels for the screen density, for example 20 px at density 2.
        int margin10 = (int) MeasureHelper.getPxFromDp(getActivity(), 10);
        layoutParams.setMargins(0, margin10, 0, margin10);

        for (Option option : question.getSortedOptions()) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(getActivity());
            checkBox.setText(option.getDescription());
            // setTextSize with a plain float uses sp units.
            checkBox.setTextSize(16);
            // reselectOptions casts the tag back to Long, so the id must be stored boxed as a
            // Long.
            checkBox.setTag(option.getId());
            checkBox.setLayoutParams(layoutParams);
            checkBox.setChecked(answer.getSelectedOptions().contains(option.getId()));

            checkBoxes.add(checkBox);
            binding.container.addView(checkBox);
        }

        // Listeners are attached after the stored selection is restored, so restoring writes
        // nothing back.
        for (AppCompatCheckBox checkBox : checkBoxes) {
            // Every box gets the same listener, so any tap rewrites the full selection.
            checkBox.setOnCheckedChangeListener((compoundButton, checked) -> reselectOptions());
        }
    }

    /**
     * Stores every checked option id, and as the internal value the mean of the checked options'
     * internal values (options without one count as 0), as grid forms score multiple choice.
     */
    private void reselectOptions() {
        List<Long> selectedIds = new ArrayList<>();
        double internalValueSum = 0.0;

        for (AppCompatCheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                Long optionId = (Long) checkBox.getTag();
                selectedIds.add(optionId);
                // The id comes from this question's own options, so the lookup is for an option
                // that was shown.
                Double internalValue = question.getOptionById(optionId).getInternalValue();
                internalValueSum += internalValue != null ? internalValue : 0.0;
            }
        }

        // Ids follow checkbox order, which is the sorted option order, not the order of the taps.
        answer.setSelectedOptions(selectedIds);
        // Example: checked values 2.0, null and 4.0 give a sum of 6.0 over 3 options, so the mean
        // is 2.0. With nothing checked, 0.0 is stored instead of dividing by zero.
        answer.setInternalSelectedValue(selectedIds.isEmpty() ? 0.0 : internalValueSum / selectedIds.size());
    }

    private void setupLiveSearch() {
        // With 10 options the search box stays hidden; 11 options show it. The listener is
        // attached either way.
        boolean search = question.getSortedOptions().size() > MAX_ITEMS_TO_ENABLE_LIVE_SEARCH;
        binding.searchView.setVisibility(search ? View.VISIBLE : View.GONE);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // False leaves submit to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Case-insensitive; an empty query shows every option. Hidden options keep their
                // checked state.
                String filter = s.trim().toLowerCase();
                for (AppCompatCheckBox checkBox : checkBoxes) {
                    // Matches against the box's shown text, which is the option description.
                    boolean matches = filter.isEmpty() || checkBox.getText().toString().toLowerCase().contains(filter);
                    checkBox.setVisibility(matches ? View.VISIBLE : View.GONE);
                }
                // False lets SearchView carry out its default action for a text change.
                return false;
            }
        });
    }
}
