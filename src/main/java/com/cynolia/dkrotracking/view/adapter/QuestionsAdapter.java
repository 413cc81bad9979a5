/*
 * Pages through a form's answers one question per page, building a fragment suited to each
 * question's type. The answer list sets both the page count and the page order. Each page's
 * question is found in the form by the answer's question id, and the fragment gets the question
 * and answer as a pair. Every setter and notifyAnswerChanged calls notifyDataSetChanged, and
 * getItemPosition then makes the pager rebuild every page except photo pages. The form must be set
 * before any non-empty answer list, because building a page reads it.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.view.fragment.question.DateQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.DateTimeQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.DocumentQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.EmailQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.FingerprintScanQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.FreeHandDrawQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.MultipleChoiceQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.NumberQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.PhotoQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.QRCodeQuestion;
import com.cynolia.dkrotracking.view.fragment.question.SignatureQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.SingleChoiceQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.SingleChoiceWithTeamQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.TextQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.TimeQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so the pager shows no pages until setAnswers is called. The list passed in is
     * kept by reference.
     */
    private List<Answer> answers = new ArrayList<>();
    private Form form;

    public QuestionsAdapter(FragmentManager fm) {
        // Only the page on screen reaches the resumed state; neighbouring pages the pager keeps
        // alive stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setForm(Form form) {
        this.form = form;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and its order, so from then on page i shows answers.get(i).
     */
    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    /**
     * Meant for answers changed in place. Since getItemPosition returns POSITION_NONE for
     * non-photo pages, this rebuilds those pages from the current answers.
     */
    public void notifyAnswerChanged() {
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getCount()-1, as the list does.
     */
    public Answer getAnswer(int position) {
        return answers.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Answer answer = answers.get(position);
        // Looks the question up by the answer's question id, so form must already be set. A page's
        // question is decided by its answer, not by any question order in the form.
        Question question = form.getQuestionById(answer.getQuestionId());
        Fragment fragment;
        // Each branch wraps the same question and answer pair; only the fragment class differs.
        switch (question.getType()) {
            case QuestionType.SINGLE_CHOICE:
                fragment = SingleChoiceQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.MULTIPLE_CHOICE:
                fragment = MultipleChoiceQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.NUMBER:
                fragment = NumberQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.PHOTO:
                fragment = PhotoQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.SIGNATURE:
                fragment = SignatureQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.DATETIME:
                fragment = DateTimeQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.DATE:
                fragment = DateQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.TIME:
                fragment = TimeQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            // These four types share DocumentQuestionFragment and differ only in the pattern
            // string passed as the second argument.
            case QuestionType.CNPJ:
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "##.###.###/####-##");
                break;
            case QuestionType.CPF:
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "###.###.###-##");
                break;
            case QuestionType.CEP:
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "#####-###");
                break;
            case QuestionType.TEL:
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "(##)####-#####");
                break;
            case QuestionType.FREE_HAND_DRAW:
                fragment = FreeHandDrawQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.QRCODE:
                fragment = QRCodeQuestion.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.EMAIL:
                fragment = EmailQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.FINGERPRINT:
                fragment = FingerprintScanQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case QuestionType.SINGLE_CHOICE_WITH_TEAM_USERS:
                fragment = SingleChoiceWithTeamQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            // Any type not matched above, including unknown ones, falls back to a plain text page.
            default:
                fragment = TextQuestionFragment.newInstance(new Pair<>(question, answer));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Photo pages keep the base result, which for PagerAdapter is POSITION_UNCHANGED, so they
        // survive a data-set change with their state intact.
        if (object instanceof PhotoQuestionFragment) {
            return super.getItemPosition(object);
        }
        // Every other page is reported as gone, so each notifyDataSetChanged destroys it and
        // builds it again through getItem with the current question and answer.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return answers.size();
    }
}
