/*
 * Declares getter and setter pairs for a grid question's stored fields, which Realm's proxy class
 * implements; each question links to one required-conditions object and to a list of grid options.
 */
package io.realm;

import com.cynolia.dkrotracking.model.response.gradeforms.GridOption;
import com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions;

public interface com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Order and type are primitive ints, so unlike the boxed fields of an option they can never be
     * null.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
    /**
     * This is a single linked object that may be null, unlike the option list further down.
     */
    public RequiredConditions realmGet$requiredConditions();
    public void realmSet$requiredConditions(RequiredConditions value);
    public String realmGet$formula();
    public void realmSet$formula(String value);
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
    public RealmList<GridOption> realmGet$gridOptions();
    public void realmSet$gridOptions(RealmList<GridOption> value);
}
