package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import com.belvabex.xindi.ui.activity.MainActivity;

/** Helpers of the social tests: fresh users, the tabs, the search boxes, popups and list rows. */
public abstract class SocialTestBase extends AppTestBase {
    static final String PWD = "pass123";
    private static long next = 13650000100L;

    /** Registers a new user of this part's number range and returns the phone number. */
    static String user() throws Exception {
        String phone = String.valueOf(next++);
        register(phone, PWD);
        return phone;
    }

    /** Signs in; what the main screen starts on its own (the system's permission screen) is set aside. */
    static MainActivity signIn(String phone) throws Exception {
        MainActivity main = signIn(phone, PWD);
        idle(200);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // not part of the job under test
        }
        return main;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a bottom tab of the main screen and returns the fragment it shows. */
    static Fragment tab(MainActivity main, int tabId) {
        click(main.findViewById(tabId));
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fl);
    }

    /** Taps an entry of the popup that was shown last. */
    static void popup(int id) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** Opens the screen that the activity starts next, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Types into a MarkEditSearchView and taps its magnifier. */
    static void search(View box, String text) {
        ViewGroup g = (ViewGroup) box;
        EditText field = (EditText) g.getChildAt(1);
        Context activity = field.getContext();
        while (!(activity instanceof Activity)) activity = ((ContextWrapper) activity).getBaseContext();
        field.requestFocus();
        shadowOf((Activity) activity).setCurrentFocus(field);
        field.setText(text);
        click(g.getChildAt(0));
    }

    /** Lays the list out and returns the row at an adapter position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of one view of every row. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String nick(String phone) {
        return "用户" + phone.substring(phone.length() - 4);
    }
}
