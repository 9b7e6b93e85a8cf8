package com.selrirex.shoppingguide;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.page.index.aindex.IndexActivity;
import com.selrirex.shoppingguide.page.personal.login.UserLoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrirex.shoppingguide.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Points the app at the backend stand-in, waits for its answers and reads what a screen shows.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void useBackend() throws IOException {
        // BackendServer.start() supplies the base address. Each test sets it before starting any
        // screen.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start());
    }

    /**
     * An address on the stand-in where no route answers, so every request fails.
     */
    public static void useFailingBackend() throws IOException {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start() + "down/");
    }

    /**
     * Idles the main looper between checks, so answers posted to the main thread get run. It
     * checks every 20 ms and fails after 15 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need not declare it.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The texts of the shown text views under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Edit texts and buttons are text views too, so they count. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The titles of the goods a list under root shows, in order.
     */
    public static List<String> goodsTitles(View root) {
        List<String> titles = new ArrayList<>();
        collectTitles(root, titles);
        return titles;
    }

    private static void collectTitles(View view, List<String> titles) {
        // Assumes the view with this id is a TextView.
        if (view.getId() == R.id.tv_goods_title && view.getVisibility() == View.VISIBLE) {
            titles.add(((TextView) view).getText().toString());
        }
        // A hidden group's titles are skipped.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /**
     * The stand-in's data file, to compare what a screen shows with.
     */
    public static JsonObject catalogue() {
        // data.json is read from the resources beside BackendServer.
        return new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * The main screen, as the app starts.
     */
    public static IndexActivity startMain() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Shows a tab of the main screen by its bottom bar and returns the tab's view.
     */
    public static View showTab(Activity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.linear_index_bottom_bar)).getChildAt(tab).performClick();
        // The first visible child of the content frame is taken as the tab, so only one child may
        // be visible at a time.
        ViewGroup content = (ViewGroup) main.findViewById(R.id.fl_index_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Signs in through the sign-in screen.
     */
    public static void signIn(String phone) {
        final Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_login_code)).setText("6666");
        login.findViewById(R.id.btn_login).performClick();
        // Sign-in counts as done when the sign-in screen finishes.
        waitFor(login::isFinishing);
    }

    public static boolean shows(View root, String text) {
        // Whole text must match, not a part of it.
        return texts(root).contains(text);
    }
}
