/*
 * Shows form sections in a RecyclerView, one item per GridFormSection, each with a header that
 * collapses the item, a score label and a nested list of rows handled by GridFormRowAdapter. When
 * a row reports an answer, the view holder passes it with the section id to the
 * SectionAnswerChangedListener. It then uses the returned FormFeedback's errors and score to
 * recolour the header, update the score label and rebind only the affected row. The section
 * objects are shared with the caller and changed in place: error flags, expansion state and scores
 * are written onto the models, so a rebind after scrolling shows the same state.
 * updateListWithErrors and updateAnswers let the caller push validation results and computed
 * answers from outside.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.NumberHelper;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;
import com.cynolia.dkrotracking.view.gridform.scorecalculator.SectionScore;

import java.util.List;

public class GridFormAdapter extends RecyclerView.Adapter<GridFormAdapter.FormViewHolder> {

    /**
     * Held by reference, so every error flag, score and answer the adapter sets lands on the
     * caller's section objects.
     */
    private List<GridFormSection> sections;
    private SectionAnswerChangedListener sectionAnswerChangedListener;

    public GridFormAdapter(List<GridFormSection> sections, SectionAnswerChangedListener sectionAnswerChangedListener) {
        this.sections = sections;
        this.sectionAnswerChangedListener = sectionAnswerChangedListener;
    }

    private void clearErrors() {
        for (GridFormSection section: sections) {
            section.clearErrors();
        }
    }

    /**
     * Every error flag in every section is reset first, so questions missing from the new list
     * lose any stale error; an empty list therefore clears all errors. Each listed question and
     * its section are then flagged, and all items are rebound.
     */
    public void updateListWithErrors(List<GridFormQuestionError> errors) {
        clearErrors();
        for (GridFormQuestionError error: errors) {
            for (GridFormSection section: sections) {
                if (section.getId() == error.getSectionId()) {
                    section.getRowById(error.getRowId()).getQuestionById(error.getQuestionId()).setHasError(true);
                    section.setHasErrors(true);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public FormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemview = inflater.inflate(R.layout.free_form, parent, false);
        return new FormViewHolder(itemview, sectionAnswerChangedListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FormViewHolder holder, int position) {
        GridFormSection section = this.sections.get(position);
        holder.bind(section);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * In each pair, first is the section id and second carries the row id, question id and answer
     * text that replace the matching question's answer. A section matched by several pairs is
     * rebound once per pair.
     */
    public void updateAnswers(List<Pair<Long, GridFormAnswer>> calculatedFields) {
        for (GridFormSection section: sections) {
            for (Pair<Long, GridFormAnswer> calculatedField: calculatedFields) {
                // equals compares the values of the two boxed Long ids.
                if (section.getId().equals(calculatedField.first)) {
                    section.getRowById(calculatedField.second.getRowId())
                            .getQuestionById(calculatedField.second.getQuestionId())
                            .setAnswer(calculatedField.second.getAnswer());
                    notifyItemChanged(sections.indexOf(section));
                }
            }
        }
    }

    /**
     * Keeps the listener shared by the whole list and the row adapter built at the latest bind; a
     * recycled holder builds a fresh GridFormRowAdapter each time it is bound.
     */
    static class FormViewHolder extends RecyclerView.ViewHolder {

        GridFormAdapter.SectionAnswerChangedListener sectionAnswerChangedListener;
        GridFormRowAdapter adapter;

        FormViewHolder(View itemView, GridFormAdapter.SectionAnswerChangedListener sectionAnswerChangedListener) {
            super(itemView);
            this.sectionAnswerChangedListener = sectionAnswerChangedListener;
        }

        void bind(GridFormSection section) {
            RecyclerView questionList = itemView.findViewById(R.id.rowQuestions);
            TextView header = itemView.findViewById(R.id.formtitle);
            TextView sectionScore = itemView.findViewById(R.id.sectionScore);

            // Both branches set a colour because a recycled holder may still show the previous
            // section's state.
            if (section.hasErrors()) {
                header.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.red_alert));
            } else {
                header.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.pale_sky));
            }

            if (section.isExpanded()) {
                questionList.setVisibility(View.VISIBLE);
            } else {
                questionList.setVisibility(View.GONE);
            }

            // The handler captures this bind's section, so a toggle writes the expansion back to
            // the model and a later rebind restores it.
            header.setOnClickListener(view -> {
                if (questionList.getVisibility() == View.VISIBLE) {
                    questionList.setVisibility(View.GONE);
                    section.setExpanded(false);
                } else {
                    questionList.setVisibility(View.VISIBLE);
                    section.setExpanded(true);
                }
            });

            // Hidden when there is no score, when the score is exactly zero, or when no row has
            // scoring enabled; for example, a score of 0.0 stays hidden even with scoring on.
            if (section.getScore() == null || section.getScore() == 0 || !section.isScoreEnabled()) {
                sectionScore.setVisibility(View.GONE);
            } else {
                sectionScore.setText(NumberHelper.INSTANCE.formatDouble(section.getScore()));
                sectionScore.setVisibility(View.VISIBLE);
            }

            header.setText(section.getTitle());

            questionList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Runs on each row answer. It sends the answer up and replaces the section's error
            // flags with those errors that belong to this section and row. It then returns the
            // errors to the row adapter.
            this.adapter = new GridFormRowAdapter(section.getRowQuestions(), questionAnswer -> {
                FormFeedback formFeedback = sectionAnswerChangedListener.onSectionAnswerChangedListener(section.getId(), questionAnswer);

                List<GridFormQuestionError> errors = formFeedback.getErrors();
                // After this reset only the answered row gets flags again, so other rows of this
                // section stay unflagged until updateListWithErrors runs.
                section.clearErrors();
                RowQuestions currentRow = section.getRowById(questionAnswer.getRowId());

                if (errors.size() > 0) {
                    for (GridFormQuestionError error: errors) {
                        if (section.getId() == error.getSectionId() && questionAnswer.getRowId() == error.getRowId()) {
                            currentRow.getQuestionById(error.getQuestionId()).setHasError(true);
                            section.setHasErrors(true);
                        }
                    }
                }

                if (section.hasErrors()) {
                    header.setBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.red_alert));
                } else {
                    header.setBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.pale_sky));
                }

                // The score is read from the feedback rather than the model. A null SectionScore
                // hides the label and clears the row score. Otherwise the section and row totals
                // are stored on the models, so a rebind shows them.
                SectionScore score = formFeedback.getFormScore().getSectionScoreById(section.getId());
                if (score != null) {
                    sectionScore.setText(NumberHelper.INSTANCE.formatDouble(score.getScore()));
                    sectionScore.setVisibility(View.VISIBLE);

                    section.setScore(score.getScore());
                    currentRow.setScore(score.getRowScoreById(questionAnswer.getRowId()));
                } else {
                    currentRow.setScore(null);
                    sectionScore.setVisibility(View.GONE);
                }

                // Only the answered row is rebound, which refreshes its row score without
                // rebuilding the other rows.
                adapter.notifyItemChanged(section.getRowQuestions().indexOf(currentRow));

                // The full error list from the feedback is returned, including entries for other
                // sections and rows.
                return errors;
            });
            questionList.setAdapter(adapter);
        }
    }

    /**
     * Each answer arrives with its section id. The returned FormFeedback, its error list and its
     * form score are all dereferenced without null checks.
     */
    public interface SectionAnswerChangedListener {
        FormFeedback onSectionAnswerChangedListener(long sectionId, GridFormAnswer answer);
    }
}
