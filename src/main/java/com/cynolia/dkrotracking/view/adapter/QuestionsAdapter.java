package com.cynolia.dkrotracking.view.adapter;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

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

/**
 * Pager adapter that builds one question page per answer, in the order of the answers list; the
 * form supplies the question each answer points to.
 */
public class QuestionsAdapter extends FragmentStatePagerAdapter {
    private List<Answer> answers = new ArrayList<>();
    private Form form;

    public QuestionsAdapter(FragmentManager fm) {
        // With this behavior only the visible page reaches RESUMED, so off-screen question
        // fragments stay at most STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Both the form and the answers must be set before the pager asks for items, since getItem
     * reads both.
     */
    public void setForm(Form form) {
        this.form = form;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here after a notify
     * call.
     */
    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    public void notifyAnswerChanged() {
        notifyDataSetChanged();
    }

    public Answer getAnswer(int position) {
        return answers.get(position);
    }

    /**
     * Picks a fragment class from the question type code; codes without a case, such as 3, 16 or
     * 19, fall to the plain text page.
     */
    @Override
    public Fragment getItem(int position) {
        Answer answer = answers.get(position);
        // A question id missing from the form would leave question null and fail at getType below.
        Question question = form.getQuestionById(answer.getQuestionId());
        Fragment fragment;
        switch (question.getType()) {
            case 1:
                fragment = SingleChoiceQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 2:
                fragment = MultipleChoiceQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 4:
                fragment = NumberQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 5:
                fragment = PhotoQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 6:
                fragment = SignatureQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 7:
                fragment = DateTimeQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 8:
                fragment = DateQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 9:
                fragment = TimeQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 10:
                // The mask string is passed as is; each '#' marks one digit slot in the input.
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "##.###.###/####-##");
                break;
            case 11:
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "###.###.###-##");
                break;
            case 12:
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "#####-###");
                break;
            case 13:
                fragment = DocumentQuestionFragment.newInstance(new Pair<>(question, answer), "(##)####-#####");
                break;
            case 14:
                fragment = FreeHandDrawQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 15:
                fragment = QRCodeQuestion.newInstance(new Pair<>(question, answer));
                break;
            case 17:
                fragment = EmailQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 18:
                fragment = FingerprintScanQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            case 22:
                fragment = SingleChoiceWithTeamQuestionFragment.newInstance(new Pair<>(question, answer));
                break;
            default:
                fragment = TextQuestionFragment.newInstance(new Pair<>(question, answer));
        }
        return fragment;
    }

    /**
     * Every page except the photo page reports POSITION_NONE, so any notify call rebuilds them
     * with fresh answers; photo pages keep the default position and are left in place.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof PhotoQuestionFragment) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return answers.size();
    }
}
