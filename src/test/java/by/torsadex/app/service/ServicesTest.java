/*
 * Robolectric tests of the services that BaseServiceFactoryImpl builds over the bundled database.
 * They cover code lookups by brand, name and id, the session cache, the open helper's own handle,
 * and favourites stored as Reference rows. The favourites test runs in a fixed order, because each
 * step relies on the rows that earlier steps added or changed.
 */
package by.torsadex.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import by.torsadex.app.TorsaDex;
import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.dao.Reference;
import by.torsadex.app.dao.helper.CommonOpenHelper;
import by.torsadex.app.service.api.ErrorCodeService;
import by.torsadex.app.service.api.ReferenceService;
import by.torsadex.app.service.exception.MultiplyObject;
import by.torsadex.app.service.factory.BaseServiceFactoryImpl;

import de.greenrobot.dao.DaoException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private BaseServiceFactoryImpl factory;

    @Before
    public void start() {
        factory = new BaseServiceFactoryImpl(Robolectric.setupActivity(TorsaDex.class));
    }

    @Test
    public void lookUps() {
        ErrorCodeService<ErrorCode> service = factory.getErrorCodeService();
        // An empty search string matches every brand, 4 in all.
        assertEquals(4, service.searchBrandsBySearchString("").size());
        assertEquals("Land Rover", service.searchBrandsBySearchString("La").get(0).getName());
        assertEquals(11L, (long) service.searchErrorCodesByBrandAndSearchString(2, "U0121").getId());
        // Gives null, not an empty list, when the brand lacks the code.
        assertNull(service.searchErrorCodesByBrandAndSearchString(4, "U0121"));
        assertEquals(13L, (long) service.getErrorByName("P0300", 4).get(0).getId());
        // Brand 1 has a single P0300 row, while brand 4's first match is row 13.
        assertEquals(1, service.getErrorByName("P0300", 1).size());
        assertEquals("C0035", service.getErrorById(8).getName());
        // An unknown id gives null rather than throwing.
        assertNull(service.getErrorById(99));
    }

    @Test
    public void sessionClearReloadsEntities() {
        ErrorCode first = factory.getErrorCodeService().getErrorById(1);
        // Same session, same row: the cached object is returned.
        assertSame(first, factory.getErrorCodeService().getErrorById(1));
        factory.getDaoSession().clear();
        // After clear, the row is read again into a new object.
        assertNotSame(first, factory.getErrorCodeService().getErrorById(1));
    }

    @Test
    public void helperOpensAndClosesSecondHandle() {
        CommonOpenHelper helper = (CommonOpenHelper) factory.getOpenHelper();
        // Opens a separate handle, which close must then shut, as isOpen shows.
        helper.openDatabase();
        assertTrue(helper.getSqliteDatabase().isOpen());
        helper.close();
        assertFalse(helper.getSqliteDatabase().isOpen());
    }

    @Test
    public void favourites() {
        ReferenceService<ErrorCode> service = factory.getReferenceService();
        // addReference returns the new row id, used below to look the favourite up.
        long id = service.addReference(new Reference(null, 3));
        try {
            // A second favourite for the same error code throws MultiplyObject instead of adding a
            // duplicate.
            service.addReference(new Reference(null, 3));
            fail();
        } catch (MultiplyObject expected) {
        }
        assertEquals("P0420", service.getErrorByReferenceId(id).getName());
        // id + 1 has no row, since only one favourite exists.
        assertNull(service.getErrorByReferenceId(id + 1));
        assertEquals(id, (long) service.getReferenceByErrorId(3).getId());
        assertNull(service.getReferenceByErrorId(4));

        Reference reference = service.getAllReference().get(0);
        assertEquals("P0420", reference.getError().getName());
        // update stores the link to code 5. Setting 6 without saving is then undone by refresh,
        // which reloads 5 from the row and gives P0500.
        reference.setError(factory.getErrorCodeService().getErrorById(5));
        reference.update();
        reference.setErrorCodeId(6);
        reference.refresh();
        assertEquals("P0500", reference.getError().getName());
        try {
            // A null error is refused with DaoException, since the column is NOT NULL.
            reference.setError(null);
            fail();
        } catch (DaoException expected) {
        }

        // delete works because this entity came from the DAO and carries its session.
        reference.delete();
        assertTrue(service.getAllReference().isEmpty());
        long second = service.addReference(new Reference(null, 7));
        // removeReference deletes by the row id that addReference returned.
        service.removeReference(second);
        assertTrue(service.getAllReference().isEmpty());
    }

    @Test(expected = DaoException.class)
    public void detachedReferenceCannotDelete() {
        // A Reference built with new was never attached, so it has no session and delete throws.
        new Reference(null, 1).delete();
    }
}
