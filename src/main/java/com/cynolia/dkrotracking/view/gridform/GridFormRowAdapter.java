/*
 * Shows a form as RecyclerView rows. Each row is a header with a title and an optional score,
 * followed by one input view per question column. The adapter passes each RowQuestions to a
 * RowViewHolder, which rebuilds its child views on every bind and picks a builder by question
 * type. Each builder sets up a click that opens a dialog fragment for that type. The dialog's
 * positive action writes the answer into the QuestionColumn, reports a GridFormAnswer with the row
 * and question ids to the one shared AnswerChangeListener, and refreshes the view. Clearing goes
 * through the same listener with a cleared-answer GridFormAnswer and an empty answer string.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.datasource.teamuser.TeamUser;
import com.cynolia.dkrotracking.helper.FileHelper;
import com.cynolia.dkrotracking.helper.NumberHelper;
import com.cynolia.dkrotracking.helper.teamuser.TeamUserConverter;
import com.cynolia.dkrotracking.helper.teamuser.TeamUserPreferences;
import com.cynolia.dkrotracking.model.AnswerFingerprint;
import com.cynolia.dkrotracking.view.gridform.questions.AmountAnswerOptions;
import com.cynolia.dkrotracking.view.gridform.questions.BaseQuestionDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.DateDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.DateQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.DateTimeQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.EmailQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.EmailQuestionDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.FingerprintDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.FingerprintQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;
import com.cynolia.dkrotracking.view.gridform.questions.KeyboardQuestionDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.MultipleOptionsQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.MultipleOptionsWithPriceQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.OptionsQuestionDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.OptionsQuestionWithAmountDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.PhotoDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.PhotoQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.QRCodeQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.SignatureDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.SignatureQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.SingleChoiceDialogModel;
import com.cynolia.dkrotracking.view.gridform.questions.SingleChoiceQuestionDialog;
import com.cynolia.dkrotracking.view.gridform.questions.TextQuestionDialog;
import com.cynolia.dkrotracking.view.helper.DecimalDigitsInputFilter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no view state of its own: all per-row content comes from the RowQuestions at the bound
 * position, and the single listener given to the constructor is passed to every holder it creates.
 */
public class GridFormRowAdapter extends RecyclerView.Adapter<GridFormRowAdapter.RowViewHolder> {

    /**
     * Called once for each answer a user confirms or clears. It receives the row id, the question
     * id and the typed payload packed into a GridFormAnswer, and it returns a list of
     * GridFormQuestionError.
     */
    public interface AnswerChangeListener {
        List<GridFormQuestionError> onAnswerChanged(GridFormAnswer gridFormAnswer);
    }

    /**
     * Stores the caller's list reference as given, so the item count and bound rows follow
     * whatever that list holds when RecyclerView asks; changes to it only show after the usual
     * RecyclerView notify calls.
     */
    private List<RowQuestions> rowQuestions;
    /**
     * One listener instance shared by every holder, so answers from all rows arrive at the same
     * place.
     */
    private AnswerChangeListener answerChangeListener;

    public GridFormRowAdapter(List<RowQuestions> rowQuestionsList, AnswerChangeListener answerChangeListener) {
        rowQuestions = rowQuestionsList;
        this.answerChangeListener = answerChangeListener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself; passing true
        // would add the view to the parent twice.
        View itemView = inflater.inflate(R.layout.questions_row, parent, false);
        return new RowViewHolder(itemView, answerChangeListener);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // Binding is the only place the row's content is built, so a recycled holder shows the new
        // row's questions rather than the previous row's.
        holder.bind(rowQuestions.get(position));
    }

    @Override
    public int getItemCount() {
        return rowQuestions.size();
    }

    /**
     * Static nested class, so it holds no reference to the adapter; it gets the listener through
     * its constructor and the row through bind.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row most recently bound. The answer callbacks read the row id from this field when
         * they fire, not when they were created.
         */
        private RowQuestions rowQuestions;
        /**
         * The adapter's shared listener, used by every builder and by clearAnswer to report
         * changes.
         */
        private AnswerChangeListener answerChangeListener;

        public RowViewHolder(View itemView, AnswerChangeListener answerChangeListener) {
            super(itemView);
            this.answerChangeListener = answerChangeListener;
        }

        /**
         * Rebuilds the row from scratch: the header first, then one child per question in list
         * order, so the on-screen order matches getQuestions().
         */
        void bind(RowQuestions rowQuestions) {
            this.rowQuestions = rowQuestions;
            ViewGroup parent = (ViewGroup) itemView;
            // Needed because holders are recycled; without clearing, a reused holder would stack
            // new header and question views under those of the row it showed before.
            parent.removeAllViews();
            // The header is always the first child, even for a row with no questions, in which
            // case only the header is shown.
            parent.addView(createHeader(parent, rowQuestions));
            for (QuestionColumn question : rowQuestions.getQuestions()) {
                parent.addView(createQuestion(parent, question));
            }
            // Asks for a redraw after the child list was replaced in one pass.
            parent.invalidate();
        }

        /**
         * Inflates a separate header view per bind, sets the row title, and sets the score label's
         * visibility by the rule below.
         */
        private View createHeader(ViewGroup parent, RowQuestions rowQuestions) {
            ViewGroup header = (ViewGroup) LayoutInflater.from(itemView.getContext()).inflate(R.layout.question_row_header, parent, false);

            TextView title = header.findViewById(R.id.rowTitle);
            title.setText(rowQuestions.getRowHeaderTitle());

            TextView score = header.findViewById(R.id.rowsScore);

            // The score shows only when a value exists and scoring is on. GONE rather than
            // INVISIBLE removes the label's space, so a row without a score does not keep an empty
            // gap.
            if (rowQuestions.getScore() != null && rowQuestions.isScoreEnabled()) {
                score.setText(NumberHelper.formatDouble(rowQuestions.getScore().doubleValue()));
                score.setVisibility(View.VISIBLE);
            } else {
                score.setVisibility(View.GONE);
            }

            return header;
        }

        /**
         * Dispatches on the question's type constant; each case returns a fully wired view that
         * bind appends to the row.
         */
        private View createQuestion(ViewGroup parent, QuestionColumn question) {
            switch (question.getType()) {
                case QuestionType.QRCODE:
                    return createQRCodeQuestion(parent, question);
                case QuestionType.PHOTO:
                    return createPhotoQuestion(parent, question);
                case QuestionType.SIGNATURE:
                    return createSignatureQuestion(parent, question);
                case QuestionType.DATETIME:
                    return createDateTimeQuestion(parent, question);
                case QuestionType.DATE:
                    return createDateQuestion(parent, question);
                case QuestionType.TEXT:
                    // Plain text opens the keyboard dialog in single-line mode.
                    return createTextQuestion(parent, question, true, false);
                case QuestionType.NUMBER:
                    return createNumberQuestion(parent, question);
                case QuestionType.MULTIPLE_CHOICE:
                    return createMultipleOptionsQuestion(parent, question);
                case QuestionType.SINGLE_CHOICE:
                    return createSingleOptionsQuestion(parent, question);
                case QuestionType.MULTIPLE_CHOICE_LIST_PRICE:
                    return createMultipleOptionsWithPriceQuestion(parent, question);
                case QuestionType.SINGLE_CHOICE_WITH_TEAM_USERS:
                    return createSingleOptionsTeamQuestion(parent, question);
                case QuestionType.EMAIL:
                    return createEmailQuestion(parent, question);
                case QuestionType.FORMULA:
                    // Formula answers get no dialog and so no click handler; createTextQuestion
                    // also skips the clear handler for this type, so the field can only be viewed.
                    return createTextQuestion(parent, question, false, true);
                case QuestionType.FINGERPRINT:
                    return createFingerprintQuestion(parent, question);
                default:
                    // Any unlisted type falls back to an editable, multiline text question, so new
                    // types still render and can be answered.
                    return createTextQuestion(parent, question, true, true);
            }
        }

        /**
         * Uses the shared text-style question view. A confirmed scan is stored as a plain text
         * answer, not as a file.
         */
        private View createQRCodeQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            TextView description = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.question_image_item, parent, false)
                    .findViewById(R.id.questionDescription);
            description.setText(question.getDescription());
            // Red marks a required question that has no answer yet, or a question flagged with an
            // error; every other case is light gray. The image and fingerprint builders use the
            // same rule.
            if ((question.isRequired() && !question.isFilled()) || question.isHasError()) {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.red_alert));
            } else {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.light_gray));
            }

            // The QR dialog reuses the photo dialog model type; only the title and the positive
            // action are set here.
            final PhotoDialogModel dialogModel = new PhotoDialogModel();
            dialogModel.setTitle(question.getDescription());
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                @Override
                public void onPositiveAction(String answer) {
                    // An empty or null scan result is ignored, so cancelling a scan or scanning
                    // nothing leaves the previous answer in place.
                    if (!(answer == null || answer.isEmpty())) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        gridFormAnswer.setAnswer(answer);
                        question.setAnswer(answer);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        questionView.update(answer);
                    }
                }

                @Override
                public void onNegativeAction() {

                }
            });

            // Each tap creates a new dialog fragment around the same model, so repeated taps reuse
            // the same title and callback.
            questionView.setOnClickListener((view) -> {
                QRCodeQuestionDialog qrCodeDialog = new QRCodeQuestionDialog(dialogModel);
                // The cast requires the row's context to be an AppCompatActivity; any other
                // context type throws ClassCastException when the dialog opens.
                qrCodeDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            // Clearing is delegated to clearAnswer, which reports a cleared answer and resets the
            // text to empty.
            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }


        /**
         * Inflates its own image layout instead of the text question view: the answer is a base64
         * JPEG string, decoded into a bitmap for the preview.
         */
        private View createPhotoQuestion(ViewGroup parent, QuestionColumn question) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.question_image_item, parent, false);
            TextView description = view.findViewById(R.id.questionDescription);
            ImageView image = view.findViewById(R.id.currentAnswer);
            ImageView clear = view.findViewById(R.id.clear);

            // The clear button sends the cleared-answer form of GridFormAnswer, empties the stored
            // answer and removes the bitmap. The stored empty string keeps the preview blank on
            // the next bind because of the check below.
            clear.setOnClickListener((View clearView ) -> {
                GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId(), true);
                question.setAnswer("");
                answerChangeListener.onAnswerChanged(gridFormAnswer);
                image.setImageBitmap(null);
            });


            // Restores the preview on bind from the stored base64 string; a null or empty answer
            // leaves the image blank.
            if (question.getAnswer() != null && !question.getAnswer().isEmpty()) {
                image.setImageBitmap(FileHelper.jpegBase64toBitmap(question.getAnswer()));
            }

            description.setText(question.getDescription());
            if ((question.isRequired() && !question.isFilled()) || question.isHasError()) {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.red_alert));
            } else {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.light_gray));
            }

            final PhotoDialogModel dialogModel = new PhotoDialogModel();
            dialogModel.setTitle(question.getDescription());
            // Quality and source come from the question's configuration and are passed to the
            // dialog unchanged.
            dialogModel.setPictureQuality(question.getPictureQuality());
            dialogModel.setPictureSource(question.getPictureSource());
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                @Override
                public void onPositiveAction(String answer) {
                    if (!(answer == null || answer.isEmpty())) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        // A photo is reported as a file with type "jpg" rather than as a text
                        // answer. The same base64 string is still kept in the question so the
                        // preview can be rebuilt on the next bind.
                        gridFormAnswer.setFile(answer);
                        gridFormAnswer.setFileType("jpg");
                        question.setAnswer(answer);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        image.setImageBitmap(FileHelper.jpegBase64toBitmap(answer));
                    }

                }

                @Override
                public void onNegativeAction() {

                }
            });

            // The whole item view opens the dialog, so a tap anywhere except the clear button
            // starts a new capture.
            view.setOnClickListener((View childView) -> {
                PhotoQuestionDialog photoQuestionDialog = new PhotoQuestionDialog(dialogModel);
                photoQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            return view;
        }

        /**
         * Built like the photo question: a base64 JPEG preview, a clear button and a colored
         * description, but it opens the signature dialog.
         */
        private View createSignatureQuestion(ViewGroup parent, QuestionColumn question) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.question_image_item, parent, false);
            TextView description = view.findViewById(R.id.questionDescription);
            ImageView imageAnswer = view.findViewById(R.id.currentAnswer);
            ImageView clear = view.findViewById(R.id.clear);

            // Same clearing steps as the photo question: cleared-answer report, empty stored
            // answer, blank preview.
            clear.setOnClickListener((View clearView ) -> {
                GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId(), true);
                question.setAnswer("");
                answerChangeListener.onAnswerChanged(gridFormAnswer);
                imageAnswer.setImageBitmap(null);
            });


            if (question.getAnswer() != null && !question.getAnswer().isEmpty()) {
                imageAnswer.setImageBitmap(FileHelper.jpegBase64toBitmap(question.getAnswer()));
            }

            description.setText(question.getDescription());
            if ((question.isRequired() && !question.isFilled()) || question.isHasError()) {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.red_alert));
            } else {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.light_gray));
            }

            // Only the title and the positive action are set; the dialog gets no earlier signature
            // to start from.
            final SignatureDialogModel dialogModel = new SignatureDialogModel();
            dialogModel.setTitle(question.getDescription());
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                @Override
                public void onPositiveAction(String answer) {
                    // An empty or null result is dropped, so closing the pad without drawing keeps
                    // the earlier signature.
                    if (!(answer == null || answer.isEmpty())) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        gridFormAnswer.setFile(answer);
                        // Reported as a "jpg" file, the same as the photo question.
                        gridFormAnswer.setFileType("jpg");
                        question.setAnswer(answer);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        imageAnswer.setImageBitmap(FileHelper.jpegBase64toBitmap(answer));
                    }
                }

                @Override
                public void onNegativeAction() {

                }
            });

            // Tapping anywhere on the item except the clear button opens a fresh signature dialog.
            view.setOnClickListener((View childView) -> {
                SignatureQuestionDialog signatureQuestionDialog = new SignatureQuestionDialog(dialogModel);
                signatureQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            return view;
        }

        /**
         * The date dialog is built with the answer stored when the row was bound, so it opens on
         * that value.
         */
        private View createDateQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            DateDialogModel dialogModel = new DateDialogModel();
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                @Override
                public void onPositiveAction(String answer) {
                    // Unlike the QR and image builders, there is no empty check here, so whatever
                    // string the dialog confirms becomes the answer.
                    GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                    gridFormAnswer.setAnswer(answer);
                    question.setAnswer(answer);
                    answerChangeListener.onAnswerChanged(gridFormAnswer);
                    questionView.update(answer);
                }

                @Override
                public void onNegativeAction() {

                }
            });

            questionView.setOnClickListener((view) -> {
                DateQuestionDialog dateQuestionDialog = new DateQuestionDialog(dialogModel);
                dateQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }

        /**
         * Same flow as the date question, and it reuses DateDialogModel; only the dialog class
         * that shows the model differs.
         */
        private View createDateTimeQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            DateDialogModel dialogModel = new DateDialogModel();
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                @Override
                public void onPositiveAction(String answer) {
                    // The confirmed string is stored unchanged in both the GridFormAnswer and the
                    // question.
                    GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                    gridFormAnswer.setAnswer(answer);
                    question.setAnswer(answer);
                    answerChangeListener.onAnswerChanged(gridFormAnswer);
                    questionView.update(answer);
                }

                @Override
                public void onNegativeAction() {

                }
            });


            // The DateTimeQuestionDialog wraps the same kind of model as the date dialog.
            questionView.setOnClickListener((view) -> {
                DateTimeQuestionDialog dateTimeQuestionDialog = new DateTimeQuestionDialog(dialogModel);
                dateTimeQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }

        /**
         * supportsDialog decides whether the field can be edited at all; multiline only sets how
         * the keyboard dialog lays out its input.
         */
        private View createTextQuestion(ViewGroup parent, QuestionColumn question, Boolean supportsDialog, boolean multiline) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            // A fresh keyboard model per bind, with "Resposta" as its label and an empty second
            // argument; the question's description then becomes the title.
            KeyboardQuestionDialogModel dialogModel = KeyboardQuestionDialogModel.text("Resposta", "", multiline);
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());
            // Without a dialog, no positive action and no click handler are set, so tapping the
            // field does nothing.
            if (supportsDialog) {
                dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                    @Override
                    public void onPositiveAction(String answer) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        // When decimal places are set and positive, the typed text goes through
                        // NumberHelper.stringToDouble with that count before it is stored. With
                        // null or zero decimal places the raw text is kept.
                        if (question.getDecimalPlaces() != null && question.getDecimalPlaces() > 0) {
                            answer = NumberHelper.stringToDouble(answer, question.getDecimalPlaces());
                        }
                        gridFormAnswer.setAnswer(answer);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        questionView.update(answer);
                        // The question's stored answer is set after the listener call and the view
                        // update, so a listener reading this QuestionColumn during the call still
                        // sees the previous value.
                        question.setAnswer(answer);
                    }

                    @Override
                    public void onNegativeAction() {

                    }
                });
                questionView.setOnClickListener((view) -> {
                    TextQuestionDialog textQuestionDialog = new TextQuestionDialog(dialogModel);
                    textQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
                });
            }

            // Formula questions (type 16) cannot be cleared
            if (question.getType() != QuestionType.FORMULA) {
                questionView.setOnClearListener((view) -> {
                    clearAnswer(question, questionView);
                });
            }

            return questionView.getView();
        }

        /**
         * Same text-style view as the other keyboard questions. The dialog model is built from the
         * question's options as well as its stored answer.
         */
        private View createEmailQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            // The question's options are passed to the email model along with the "Email" label.
            EmailQuestionDialogModel dialogModel = new EmailQuestionDialogModel("Email", question.getOptions());
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                @Override
                public void onPositiveAction(String answer) {
                    // The confirmed address is reported and shown unchanged, with no rounding or
                    // empty check.
                    GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                    gridFormAnswer.setAnswer(answer);
                    answerChangeListener.onAnswerChanged(gridFormAnswer);
                    questionView.update(answer);
                    question.setAnswer(answer);
                }

                @Override
                public void onNegativeAction() {

                }
            });
            questionView.setOnClickListener((view) -> {
                EmailQuestionDialog emailQuestionDialog = new EmailQuestionDialog(dialogModel);
                emailQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            // This check can never fail here, since only type 17 reaches this method, so the clear
            // listener is always attached; it mirrors the formula rule in createTextQuestion.
            if (question.getType() != QuestionType.FORMULA) {
                questionView.setOnClearListener((view) -> {
                    clearAnswer(question, questionView);
                });
            }

            return questionView.getView();
        }

        /**
         * Shared clear path for every text-style question: it reports the cleared-answer
         * GridFormAnswer first, then empties the stored answer and the displayed text.
         */
        private void clearAnswer(QuestionColumn question, TextViewQuestionModel questionView) {
            // The third constructor argument marks the report as a clear, the same form the image
            // builders send from their clear buttons.
            answerChangeListener.onAnswerChanged(new GridFormAnswer(rowQuestions.getId(), question.getId(), true));
            question.setAnswer("");
            questionView.update("");
        }

        /**
         * Numeric input goes through the keyboard dialog in number mode. The range and
         * decimal-place settings are copied from the question into the dialog model.
         */
        private View createNumberQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            KeyboardQuestionDialogModel dialogModel = KeyboardQuestionDialogModel.number("Resposta", "", null, null);
            // The decimal-digit filter is installed only when decimal places are configured;
            // otherwise input has no digit limit from this builder.
            if (question.getDecimalPlaces() != null) {
                dialogModel.setInputFilter(new DecimalDigitsInputFilter(14, question.getDecimalPlaces()));
            }

            String title = question.getDescription();
            // The range is added to the title when at least one bound exists. For example,
            // description "Weight" with min 0 and max 100 gives "Weight (Min: 0, Max: 100)".
            if (question.getNumericRangeMax() != null || question.getNumericRangeMin() != null) {
                title += " (Min: " + question.getNumericRangeMin() + ", Max: " + question.getNumericRangeMax() + ")";
            }

            dialogModel.setTitle(title);
            dialogModel.setAnswer(question.getAnswer());
            // The bounds are also handed to the dialog model as values, separate from the title
            // text.
            dialogModel.setNumericRangeMax(question.getNumericRangeMax());
            dialogModel.setNumericRangeMin(question.getNumericRangeMin());
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<String>() {
                @Override
                public void onPositiveAction(String answer) {
                    GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                    // Same normalization as the text question: positive decimal places make the
                    // answer go through NumberHelper.stringToDouble before it is reported and
                    // stored.
                    if (question.getDecimalPlaces() != null && question.getDecimalPlaces() > 0) {
                        answer = NumberHelper.stringToDouble(answer, question.getDecimalPlaces());
                    }
                    gridFormAnswer.setAnswer(answer);
                    answerChangeListener.onAnswerChanged(gridFormAnswer);
                    question.setAnswer(answer);
                    questionView.update(answer);
                }

                @Override
                public void onNegativeAction() {

                }
            });
            questionView.setOnClickListener((view) -> {
                TextQuestionDialog textQuestionDialog = new TextQuestionDialog(dialogModel);
                textQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }

        /**
         * Multiple choice: the dialog returns a list of (label, option id) pairs. The ids go to
         * the listener, and the joined labels become the displayed and stored answer.
         */
        private View createMultipleOptionsQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            OptionsQuestionDialogModel dialogModel = new OptionsQuestionDialogModel();
            dialogModel.setOptions(question.getOptions());
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());
            // The model gets the option list and the previous answer string, so it can show the
            // current selection.
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<List<Pair<String, Long>>>() {
                @Override
                public void onPositiveAction(List<Pair<String, Long>> answer) {
                    // An empty or null selection is dropped, so confirming with nothing chosen
                    // keeps the previous answer; clearing must use the clear action.
                    if (!(answer == null || answer.isEmpty())) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());

                        List<Long> answerIds = new ArrayList<>();
                        StringBuilder answerStrBuilder = new StringBuilder();
                        // Builds the ids and labels in dialog order. For example, pairs ("A",1)
                        // and ("B",2) give ids [1, 2] and the text "A; B; ".
                        for (Pair<String, Long> answerPair : answer) {
                            answerIds.add(answerPair.second);
                            answerStrBuilder.append(answerPair.first);
                            answerStrBuilder.append("; ");
                        }

                        gridFormAnswer.setSelectedOptions(answerIds);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        // trim removes only the trailing space, so the example becomes "A; B;".
                        // The ids are sent, but the GridFormAnswer carries no answer text for this
                        // type.
                        question.setAnswer(answerStrBuilder.toString().trim());
                        questionView.update(answerStrBuilder.toString().trim());
                    }

                }

                @Override
                public void onNegativeAction() {

                }
            });

            questionView.setOnClickListener((view) -> {
                MultipleOptionsQuestionDialog optionsQuestionDialog = new MultipleOptionsQuestionDialog(dialogModel);
                optionsQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }

        /**
         * Multiple choice with amounts: each selected option gives an id, an amount string, a
         * formatted line and a numeric total, and these are summed and joined into one summary
         * text.
         */
        private View createMultipleOptionsWithPriceQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);


            OptionsQuestionWithAmountDialogModel dialogModel = new OptionsQuestionWithAmountDialogModel();
            dialogModel.setOptions(question.getOptions());
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());
            // The wildcard type lets the dialog return any list of AmountAnswerOptions subtypes.
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<List<? extends AmountAnswerOptions>>() {
                @Override
                public void onPositiveAction(List<? extends AmountAnswerOptions> answer) {
                    // An empty or null result leaves the previous answer unchanged.
                    if (!(answer == null || answer.isEmpty())) {

                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        List<Long> answerIds = new ArrayList<>();
                        List<String> answerAmount = new ArrayList<>();
                        StringBuilder answerStrBuilder = new StringBuilder();

                        double total = 0;
                        // The three lists are kept index-aligned: the i-th id, amount and
                        // formatted text all come from the i-th selected option, and the totals
                        // are summed in a double.
                        for (AmountAnswerOptions amountOption : answer) {
                            answerIds.add(amountOption.getOption().getId());
                            answerAmount.add(amountOption.getAmount());
                            answerStrBuilder.append(amountOption.getFormattedAnswers());
                            total += amountOption.getTotal();
                        }

                        // "#.00" always prints two decimals but drops a zero integer part. A total
                        // of 12.5 prints "12.50", and 0.5 prints ".50".
                        DecimalFormat formatter = new DecimalFormat("#.00");
                        // The summary is the concatenated per-option texts followed by "Total: "
                        // and the formatted sum. The same string becomes the reported, stored and
                        // displayed answer.
                        String result = answerStrBuilder.append("Total: ").append(formatter.format(total)).toString().trim();
                        gridFormAnswer.setSelectedOptions(answerIds);
                        gridFormAnswer.setSelectedAmount(answerAmount);
                        gridFormAnswer.setAnswer(result);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        question.setAnswer(result);
                        questionView.update(result);
                    }
                }

                @Override
                public void onNegativeAction() {

                }
            });


            questionView.setOnClickListener((view) -> {
                MultipleOptionsWithPriceQuestionDialog optionsQuestionDialog = new MultipleOptionsWithPriceQuestionDialog(dialogModel);
                // Shown under its own fragment tag instead of the "question" tag that the other
                // dialogs use.
                optionsQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question_multiple_with_price");
            });

            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }

        /**
         * Single choice from the question's own options: one (label, option id) pair is reported
         * as a one-element id list together with that option's internal value.
         */
        private View createSingleOptionsQuestion(ViewGroup parent, QuestionColumn question) {
            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            SingleChoiceDialogModel dialogModel = new SingleChoiceDialogModel();
            dialogModel.setOptions(question.getOptions());
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());

            // A null result, such as no selection, leaves the answer unchanged.
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<Pair<String, Long>>() {
                @Override
                public void onPositiveAction(Pair<String, Long> answer) {
                    if (answer != null) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        List<Long> answerIds = new ArrayList<>();
                        answerIds.add(answer.second);
                        // Looks up the chosen option by id in the question's options and reports
                        // its internal value; the label is stored and displayed, but not sent as
                        // answer text.
                        gridFormAnswer.setInternalValue(question.getOptionById(answer.second).getInternalValue());
                        gridFormAnswer.setSelectedOptions(answerIds);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        question.setAnswer(answer.first);
                        questionView.update(answer.first);
                    }
                }

                @Override
                public void onNegativeAction() {

                }
            });

            questionView.setOnClickListener((view) -> {
                SingleChoiceQuestionDialog singleChoiceQuestionDialog = new SingleChoiceQuestionDialog(dialogModel);
                singleChoiceQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }

        /**
         * Single choice whose options are team users loaded from preferences, not the question's
         * own options.
         */
        private View createSingleOptionsTeamQuestion(ViewGroup parent, QuestionColumn question) {
            TeamUserPreferences teamUserPreferences = new TeamUserPreferences(itemView.getContext());
            // The list is loaded again on every bind, so a changed team shows up the next time the
            // row is bound.
            List<TeamUser> teamUserList = teamUserPreferences.load();

            final TextViewQuestionModel questionView = new TextViewQuestionModel(itemView.getContext());
            questionView.init(parent, question);

            SingleChoiceDialogModel dialogModel = new SingleChoiceDialogModel();
            // TeamUserConverter turns the users into the same option form the single choice dialog
            // takes, so the normal SingleChoiceQuestionDialog can be reused.
            dialogModel.setOptions(TeamUserConverter.convertToGridOptions(teamUserList));
            dialogModel.setTitle(question.getDescription());
            dialogModel.setAnswer(question.getAnswer());

            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<Pair<String, Long>>() {
                @Override
                public void onPositiveAction(Pair<String, Long> answer) {
                    if (answer != null) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        List<Long> answerIds = new ArrayList<>();
                        answerIds.add(answer.second);
                        // The chosen id is sent as a user id, not a selected option, and the label
                        // is also sent as the answer text.
                        gridFormAnswer.setUserIds(answerIds);
                        gridFormAnswer.setAnswer(answer.first);
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        question.setAnswer(answer.first);
                        questionView.update(answer.first);
                    }
                }

                @Override
                public void onNegativeAction() {

                }
            });

            questionView.setOnClickListener((view) -> {
                SingleChoiceQuestionDialog singleChoiceQuestionDialog = new SingleChoiceQuestionDialog(dialogModel);
                singleChoiceQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            questionView.setOnClearListener((view) -> {
                clearAnswer(question, questionView);
            });

            return questionView.getView();
        }

        /**
         * Laid out like the photo and signature questions. The dialog returns a pair of
         * fingerprint data and a base64 JPEG image: the image is kept as the answer for the
         * preview, and both parts are reported.
         */
        private View createFingerprintQuestion(ViewGroup parent, QuestionColumn question) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.question_image_item, parent, false);
            TextView description = view.findViewById(R.id.questionDescription);
            ImageView imageAnswer = view.findViewById(R.id.currentAnswer);
            ImageView clear = view.findViewById(R.id.clear);

            // Clears the same way as the other image questions: cleared-answer report, empty
            // stored answer, blank preview.
            clear.setOnClickListener((View clearView ) -> {
                GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId(), true);
                question.setAnswer("");
                answerChangeListener.onAnswerChanged(gridFormAnswer);
                imageAnswer.setImageBitmap(null);
            });


            if (question.getAnswer() != null && !question.getAnswer().isEmpty()) {
                imageAnswer.setImageBitmap(FileHelper.jpegBase64toBitmap(question.getAnswer()));
            }

            description.setText(question.getDescription());
            if ((question.isRequired() && !question.isFilled()) || question.isHasError()) {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.red_alert));
            } else {
                description.setTextColor(parent.getContext().getResources().getColor(R.color.light_gray));
            }

            final FingerprintDialogModel dialogModel = new FingerprintDialogModel();
            dialogModel.setTitle(question.getDescription());
            // The result type is a kotlin.Pair, so its parts are read with component1 and
            // component2 instead of first and second.
            dialogModel.setDialogAction(new BaseQuestionDialogModel.QuestionDialogAction<kotlin.Pair<? extends AnswerFingerprint, ? extends String>>() {
                @Override
                public void onPositiveAction(kotlin.Pair<? extends AnswerFingerprint, ? extends String> answerPair) {
                    // Both parts must be present; a partial result is dropped and the previous
                    // answer stays.
                    if (answerPair != null && answerPair.component1() != null && answerPair.component2() != null) {
                        GridFormAnswer gridFormAnswer = new GridFormAnswer(rowQuestions.getId(), question.getId());
                        gridFormAnswer.setFingerprint(answerPair.component1());
                        gridFormAnswer.setFingerprintImage(answerPair.component2());
                        // Only the image string is stored on the question, which is why a rebind
                        // can restore the preview but not the fingerprint data.
                        question.setAnswer(answerPair.component2());
                        answerChangeListener.onAnswerChanged(gridFormAnswer);
                        imageAnswer.setImageBitmap(FileHelper.jpegBase64toBitmap(answerPair.component2()));
                    }
                }

                @Override
                public void onNegativeAction() {

                }
            });

            // Tapping anywhere on the item except the clear button opens a new capture dialog
            // around the same model.
            view.setOnClickListener((View childView) -> {
                FingerprintQuestionDialog fingerprintQuestionDialog = new FingerprintQuestionDialog(dialogModel);
                fingerprintQuestionDialog.show(((AppCompatActivity) parent.getContext()).getSupportFragmentManager(), "question");
            });

            return view;
        }
    }
}
