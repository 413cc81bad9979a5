/*
 * Describes a typed-answer dialog: hint, mask, Android input type, whether the answer is numeric,
 * an optional numeric range and an input filter. The static factories set the input type for text,
 * number and e-mail questions, and the answer type is String.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import android.text.InputFilter;
import android.text.InputType;

public class KeyboardQuestionDialogModel extends BaseQuestionDialogModel<String> {

    private String hint;
    private Float numericRangeMax;
    private Float numericRangeMin;
    /**
     * No constructor sets this, so it stays null until setInputFilter is called.
     */
    private InputFilter inputFilter;
    private int inputType;

    /**
     * When singleLine is true the field is plain text; otherwise the multi-line flag is added to
     * the text class.
     */
    public static KeyboardQuestionDialogModel text(String hint, String mask, boolean singleLine) {
        if (singleLine) {
            return new KeyboardQuestionDialogModel(hint, mask, InputType.TYPE_CLASS_TEXT, false);
        } else {
            return new KeyboardQuestionDialogModel(hint, mask, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
        }
    }

    /**
     * Numbers allow decimals and a sign, set isNumeric, and keep the range. The constructor takes
     * max before min, and this call passes them in that order.
     */
    public static KeyboardQuestionDialogModel number(String hint, String mask, Float numericRangeMin, Float numericRangeMax ) {
        return new KeyboardQuestionDialogModel(hint, mask, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED, true, numericRangeMax, numericRangeMin);
    }

    public static KeyboardQuestionDialogModel email(String hint) {
        // The e-mail factory sets an empty mask and passes the email variation flag alone as the
        // input type.
        return new KeyboardQuestionDialogModel(hint, "", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
    }

    private String mask;
    private boolean isNumeric;

    public KeyboardQuestionDialogModel(String hint, String mask, int inputType, boolean isNumeric) {
        this.hint = hint;
        this.mask = mask;
        this.inputType = inputType;
        this.isNumeric = isNumeric;
    }

    /**
     * The bounds are boxed Floats, so either may be null when none is given; the four-argument
     * constructor leaves both null.
     */
    public KeyboardQuestionDialogModel(String hint, String mask, int inputType, boolean isNumeric, Float numericRangeMax, Float numericRangeMin) {
        this.hint = hint;
        this.mask = mask;
        this.inputType = inputType;
        this.isNumeric = isNumeric;
        this.numericRangeMax = numericRangeMax;
        this.numericRangeMin = numericRangeMin;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Float getNumericRangeMax() {
        return numericRangeMax;
    }

    public void setNumericRangeMax(Float numericRangeMax) {
        this.numericRangeMax = numericRangeMax;
    }

    public Float getNumericRangeMin() {
        return numericRangeMin;
    }

    public void setNumericRangeMin(Float numericRangeMin) {
        this.numericRangeMin = numericRangeMin;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public boolean getIsNumeric() {
        return isNumeric;
    }

    public InputFilter getInputFilter() {
        return inputFilter;
    }

    public void setInputFilter(InputFilter inputFilter) {
        this.inputFilter = inputFilter;
    }
}
