/*
 * Robolectric tests of the start screen: the brand spinner's bundled list and logos, the search
 * from a brand and five digit pickers, and the type icon tied to the first picker. The search
 * helper picks the brand by spinner position and sets all five pickers. Callers must pass exactly
 * five values, since fewer throw ArrayIndexOutOfBoundsException.
 */
package by.torsadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import by.torsadex.app.dao.Brand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    private TorsaDex activity;

    @Before
    public void start() {
        // A new TorsaDex for each test, with its database and search fragment already set up.
        activity = Robolectric.setupActivity(TorsaDex.class);
    }

    private void search(int brand, int... pickers) {
        ((Spinner) activity.findViewById(R.id.spinner_brand)).setSelection(brand);
        int[] ids = {R.id.dpChar1, R.id.dpChar2, R.id.dpChar3, R.id.dpChar4, R.id.dpChar5};
        for (int i = 0; i < ids.length; i++) {
            ((NumberPicker) activity.findViewById(ids[i])).setValue(pickers[i]);
        }
        // The click starts the search, which either starts DetailActivity or shows the
        // nothing-found dialog.
        activity.findViewById(R.id.search).performClick();
    }

    @Test
    public void startListsBundledBrandsWithLogos() {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner_brand);
        // Four brands come with the database; position 2 is Land Rover.
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("Land Rover", ((Brand) spinner.getAdapter().getItem(2)).getName());
        android.view.View row = spinner.getAdapter().getView(2, null, spinner);
        assertEquals("Land Rover", ((TextView) row.findViewById(R.id.brand)).getText().toString());
        // The logo is checked by resource id, since Robolectric records which resource a drawable
        // was created from.
        assertEquals(R.mipmap.land_rover_logo,
                shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchOpensDetailOfTheBrandsCode() {
        // P0300 is stored twice; Toyota's row is the second one.
        search(3, 1, 0, 3, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // 13 is also the id ServicesTest gets for P0300 with brand 4; it arrives as a string, as
        // DetailActivity expects.
        assertEquals("13", intent.getStringExtra("code"));
    }

    @Test
    public void searchShowsNothingFoundForCodeTheBrandLacks() {
        // U0121 belongs to BMW only.
        search(0, 4, 0, 1, 2, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.message_nothing_found), shadowOf(dialog).getMessage().toString());
        // No started intent shows that nothing-found does not open the detail screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void firstPickerSetsTypeIcon() {
        NumberPicker picker = (NumberPicker) activity.findViewById(R.id.dpChar1);
        ImageView icon = (ImageView) activity.findViewById(R.id.icon_car);
        // Before any change, the icon shows the default car drawable.
        assertEquals(R.drawable.ic_car, shadowOf(icon.getDrawable()).getCreatedFromResId());
        picker.setValue(4);
        // setValue does not notify the listener, so the test calls it by hand with old value 1 and
        // new value 4.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 4);
        assertEquals(R.drawable.ic_u_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
