package com.cynolia.dkrotracking.view.fragment.question;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cynolia.dkrotracking.databinding.FragmentNumberQuestionBinding;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.AndroidHelper;
import com.cynolia.dkrotracking.helper.NumberHelper;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.view.helper.DecimalDigitsInputFilter;
import com.cynolia.dkrotracking.view.helper.RangeValidator;

/**
 * Numeric answer page: a number field coloured by the question's range, and a button that flips
 * the sign, since numeric keyboards often have no minus key.
 */
public class NumberQuestionFragment extends BaseQuestionFragment {

    private FragmentNumberQuestionBinding binding;

    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment f = new NumberQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", data.first);
        args.putParcelable("answer", data.second);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNumberQuestionBinding.inflate(inflater, container, false);
        // Binds the description through BaseQuestionFragment_ViewBinding.
        ButterKnife.bind(this, binding.getRoot());
        setupQuestion();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed. A disabled, auto-answered field
        // never gets the keyboard.
        if (isVisibleToUser && this.isResumed() && !answer.isAutoAnswered()) {
            AndroidHelper.openKeyboardWithFocus(getActivity(), binding.answer);
        }
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();

        // The signed and decimal flags let the keyboard offer a minus and a separator where it has
        // them. The sign button covers keyboards that have no minus.
        binding.answer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Up to 14 digits with the question's decimal places, as in grid forms.
        if (question.getDecimalPlaces() != null) {
            binding.answer.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(14, question.getDecimalPlaces())});
        }

        // An auto-answered value can't be edited or have its sign flipped.
        if (answer.isAutoAnswered()) {
            binding.answer.setEnabled(false);
            binding.changeSign.setEnabled(false);
        }

        binding.changeSign.setOnClickListener(v -> changeSign());

        // As in TextQuestionFragment, the prefill runs after the view is attached and the watcher
        // is added after it, so the prefill does not write back into the answer.
        new Handler().postDelayed(() -> {
            binding.answer.setText(answer.getAnswer() == null ? "" : answer.getAnswer());
            binding.answer.setTextColor(RangeValidator.getColorForRange(question.getNumericRangeMin(), question.getNumericRangeMax(), binding.answer.getText().toString()));
            binding.answer.setSelection(binding.answer.getText().length());
            binding.answer.addTextChangedListener(new AnswerWatcher());
        }, 100);
    }

    /**
     * Negates the typed number; text that is not a number is left as it is.
     */
    private void changeSign() {
        String currentValue = binding.answer.getText().toString();

        try {
            // Either separator marks a decimal: "3,5" is read as 3.5 and written back as
            // NumberHelper formats -3.5. Anything else goes through Integer.parseInt, so an empty
            // field, or a whole number past the int range, throws and is left as it is.
            if (currentValue.contains(",") || currentValue.contains(".")) {
                double doubleValue = Double.parseDouble(currentValue.replace(",", ".")) * -1;
                binding.answer.setText(NumberHelper.formatDouble(doubleValue));
            } else {
                int intValue = Integer.parseInt(currentValue) * -1;
                // Setting the text runs AnswerWatcher once the delayed prefill has added it, so
                // the flipped value is stored in the answer as well.
                binding.answer.setText(String.valueOf(intValue));
            }
            binding.answer.setSelection(binding.answer.getText().length());
        } catch (NumberFormatException ex) {
            // non-numeric input is left unchanged
        }
    }

    /**
     * Keeps only the first decimal point, recolours the text by range and stores the value.
     */
    private class AnswerWatcher implements TextWatcher {
        /**
         * Set while this watcher rewrites the text itself.
         */
        private boolean ignore = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (ignore) {
                return;
            }

            String typed = s.toString();
            StringBuilder result = new StringBuilder();
            // Keeps the first dot and drops later ones, so "1.2.3" becomes "1.23". Commas are kept
            // as typed.
            for (int i = 0; i < typed.length(); i++) {
                char c = typed.charAt(i);
                if (c != '.' || result.indexOf(".") == -1) {
                    result.append(c);
                }
            }
            String value = result.toString();

            if (!value.equals(typed)) {
                // setText calls this watcher again. The ignore flag makes that nested call return
                // at once, and this call goes on to colour and store the cleaned value.
                ignore = true;
                binding.answer.setText(value);
                binding.answer.setSelection(value.length());
                ignore = false;
            }

            // The colour comes from the cleaned text before any rounding for storage.
            binding.answer.setTextColor(RangeValidator.getColorForRange(question.getNumericRangeMin(), question.getNumericRangeMax(), value));

            // With decimal places set, the stored value is normalised to them.
            if (question.getDecimalPlaces() != null && question.getDecimalPlaces() > 0) {
                value = NumberHelper.stringToDouble(value, question.getDecimalPlaces());
            }
            answer.setAnswer(value);
        }
    }
}
