/*
 * Checks MaskWatcher on a bare EditText with the mask "###.###-##". Typing eight digits one at a
 * time must insert the dot and the dash, and erasing the tail must leave no trailing separator.
 */
package com.cynolia.dkrotracking.view.custom;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mask of document answers as they are typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaskWatcherTest {

    @Test
    public void insertsSeparatorsWhileTypingAndLetsThemBeErased() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(new MaskWatcher("###.###-##"));
        for (char c : "12345678".toCharArray()) {
            input.append(String.valueOf(c));
        }
        assertEquals("123.456-78", input.getText().toString());

        // The range 6..10 covers "6-78" in "123.456-78". Removing it leaves "123.45", so the dot
        // survives while the mask does not re-add a dash.
        input.getText().delete(6, 10);
        assertEquals("123.45", input.getText().toString());
    }
}
