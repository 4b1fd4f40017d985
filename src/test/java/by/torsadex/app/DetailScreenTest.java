/*
 * Robolectric tests of the detail screen, each opening DetailActivity for code id 1 through an
 * intent like the one the search screen sends. They check which description language shows, that
 * sharing offline only shows a toast, and that a confirmed share hides the button. The main looper
 * is idled after each click, so posted work such as the dialog or toast has run before the
 * asserts.
 */
package by.torsadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import by.torsadex.app.helper.CustomChangeLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

    private static final String EN = "Random/Multiple Cylinder Misfire Detected";

    private DetailActivity open(long id) {
        // The id is sent as a string because DetailActivity parses it with Long.parseLong.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("code", String.valueOf(id));
        // setup() takes the activity through create, start and resume, so the views and the share
        // fragment exist before the asserts.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String description(DetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.description)).getText().toString();
    }

    private static void setPaid(Context context) {
        // commit() stores the flag before the next open(1) reads it.
        context.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putBoolean("paid", true).commit();
    }

    @Test
    public void detailShowsEnglishUnlessRussianAndPaid() {
        DetailActivity activity = open(1);
        assertEquals("P0300", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(EN, description(activity));

        // The language alone is not enough: the screen opened next must still show English until
        // the paid flag is set.
        CustomChangeLocal.setLocale(activity, "ru");
        assertEquals("ru", CustomChangeLocal.getLocale(activity).getLanguage());
        // A new activity is opened because the description is chosen only in onCreate.
        assertEquals(EN, description(open(1)));

        setPaid(activity);
        assertEquals("Обнаружены случайные или множественные пропуски зажигания", description(open(1)));
    }

    @Test
    public void shareWithoutNetworkAsksToCheckInternet() {
        DetailActivity activity = open(1);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the case isNetworkConnected treats as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.findViewById(R.id.vk_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        // No dialog shows that the share stopped before asking to post.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sharePostsDescriptionAndHidesButton() {
        DetailActivity activity = open(1);
        View button = activity.findViewById(R.id.vk_button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the intro text followed directly by the English description, since the
        // app is not paid.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(activity.getString(R.string.vk_introduce) + EN));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // INVISIBLE keeps the button's space in the layout while hiding it.
        assertEquals(View.INVISIBLE, button.getVisibility());
    }
}
