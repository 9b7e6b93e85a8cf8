package com.selrirex.shoppingguide;

import android.app.Activity;
import android.view.View;

import com.dataoke.shoppingguide.app1174532.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the backend stand-in, points the app at it, launches the main screen under
 * Robolectric and prints the texts it shows, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenExample {

    @Test
    public void printsTheHomeScreen() throws Exception {
        TestSupport.useBackend();
        Activity main = TestSupport.startMain();
        // Waits until the picks list shows this text, so the backend's answer has been bound
        // before the texts are printed.
        final View picks = main.findViewById(R.id.swipe_target);
        TestSupport.waitFor(() -> TestSupport.shows(picks, "数码精选"));
        // Only visible, non-empty text views are printed, in layout order.
        for (String text : TestSupport.texts(main.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
