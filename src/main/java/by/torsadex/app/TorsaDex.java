/*
 * Entry activity that builds the service factory over the app database and shows the code search.
 * Subclasses reuse it by overriding addFragments and getErrorCode. onCreate must run before
 * getErrorCodeService is called, since the factory is only created there. It calls addFragments
 * only on a fresh start.
 */
package by.torsadex.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.fragments.menu.SearchCodeFragment;
import by.torsadex.app.service.api.ErrorCodeService;
import by.torsadex.app.service.factory.BaseServiceFactory;
import by.torsadex.app.service.factory.BaseServiceFactoryImpl;

/**
 * Start activity: opens the database through the service factory and shows the code search.
 */
public class TorsaDex extends FragmentActivity {

    private BaseServiceFactory<ErrorCode> serviceFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before addFragments, and before subclasses such as DetailActivity call
        // getErrorCodeService right after this onCreate returns.
        serviceFactory = new BaseServiceFactoryImpl(this);
        // A restored activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            addFragments();
        }
    }

    /**
     * Adds the fragments of this screen: the code search.
     */
    protected void addFragments() {
        // Fills the whole content area; DetailActivity overrides this method, so the search is not
        // added on that screen.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchCodeFragment()).commit();
    }

    public ErrorCodeService<ErrorCode> getErrorCodeService() {
        // Throws NullPointerException if called before onCreate has created the factory.
        return serviceFactory.getErrorCodeService();
    }

    /**
     * The error code this screen shows; the search screen shows none.
     */
    public ErrorCode getErrorCode() {
        return null;
    }
}
