/*
 * Realm-persisted condition attached to a grid question, holding an operator string, an integer
 * threshold and a conditional order. shouldActivate compares an answer's internal value against
 * the threshold using that operator. Gson fills operatorType and value from the JSON keys
 * conditionalOperator and conditionalValue.
 */
package com.cynolia.dkrotracking.model.response.gradeforms;

import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RequiredConditions extends RealmObject {
    private int conditionalOrder;
    @SerializedName("conditionalOperator")
    private String operatorType;
    @SerializedName("conditionalValue")
    private int value;

    /**
     * Realm requires a public no-arg constructor, and Gson also uses it to build instances.
     */
    public RequiredConditions() {
    }

    public int getConditionalOrder() {
        return conditionalOrder;
    }

    public void setConditionalOrder(int conditionalOrder) {
        this.conditionalOrder = conditionalOrder;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Widens the answer's internal value to double and compares it with the integer threshold. For
     * example, operator ">=" with value 3 activates for answers of 3 or 3.5 but not 2.9. A null
     * operatorType makes the string switch throw a NullPointerException.
     */
    public boolean shouldActivate(GridFormAnswer answer) {
        boolean shouldActivate = false;

        switch (getOperatorType()) {
            case ">":
                shouldActivate = answer.getInternalValue().doubleValue() > getValue();
                break;
            case "<":
                shouldActivate = answer.getInternalValue().doubleValue() < getValue();
                break;
            case ">=":
                shouldActivate = answer.getInternalValue().doubleValue() >= getValue();
                break;
            case "<=":
                shouldActivate = answer.getInternalValue().doubleValue() <= getValue();
                break;
            // Equality on doubles is exact. With value 2, an answer of 2.0 activates, but an
            // answer of 2.5 does not.
            case "=":
            default:
                // Unknown operators are treated as equality
                shouldActivate = answer.getInternalValue().doubleValue() == getValue();
                break;
        }

        return shouldActivate;
    }

}
