/*
 * Checks that feature toggles answer for whoever is signed in. The first test user has the
 * checklist attendance and max-accuracy filter on and the median and movement filters off. After
 * the session is cleared, the second user's sign-in expects checklist attendance off.
 */
package com.cynolia.dkrotracking.helper.featuretoggles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.UserSteps;
import com.cynolia.dkrotracking.helper.SessionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Features switched on and off by the toggles the server sends at sign-in. */
@RunWith(AppTestRunner.class)
public class FeatureTogglesInteractorTest {

    @Test
    public void answersPerTheTogglesOfTheUserSignedIn() {
        UserSteps.signIn("ana", "ana123");
        // The interactor is created after sign-in, so it reads this session's toggles.
        FeatureTogglesInteractor toggles = FeatureTogglesInteractor.create();
        assertTrue(toggles.checkFeatureToggleState(FeatureTogglesIdentifier.NEW_CHECKLIST_ATTENDANCE));
        assertTrue(toggles.checkFeatureToggleState(FeatureTogglesIdentifier.FILTER_LOCATION_MAX_ACCURACY));
        assertFalse(toggles.checkFeatureToggleState(FeatureTogglesIdentifier.FILTER_LOCATION_MEDIAN));
        assertFalse(toggles.checkFeatureToggleState(FeatureTogglesIdentifier.FILTER_LOCATION_MOVEMENT));

        // Clearing the session first and then creating a fresh interactor shows that one user's
        // toggles do not carry over to the next.
        SessionHelper.clearSession();
        UserSteps.signIn("carla", "carla123");
        assertFalse(FeatureTogglesInteractor.create().checkFeatureToggleState(FeatureTogglesIdentifier.NEW_CHECKLIST_ATTENDANCE));
    }
}
