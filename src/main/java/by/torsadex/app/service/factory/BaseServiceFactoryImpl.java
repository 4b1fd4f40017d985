/*
 * Opens the app's database when constructed and builds one DaoMaster and one DaoSession, which
 * both services receive, so error codes and favourites go through the same session. Each service
 * is created on the first call to its getter, and the same instance is returned after that. The
 * other getters expose this shared state to callers.
 */
package by.torsadex.app.service.factory;

import android.app.Activity;

import by.torsadex.app.dao.DaoMaster;
import by.torsadex.app.dao.DaoSession;
import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.dao.helper.CommonOpenHelper;
import by.torsadex.app.service.api.ErrorCodeService;
import by.torsadex.app.service.api.ReferenceService;
import by.torsadex.app.service.impl.ErrorCodeServiceImpl;
import by.torsadex.app.service.impl.ReferenceServiceImpl;

/**
 * Реализация базового фабричного сервиса
 */
public class BaseServiceFactoryImpl implements BaseServiceFactory<ErrorCode> {

    private DaoMaster.OpenHelper openHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Activity activity;
    private ErrorCodeService<ErrorCode> errorCodeService;
    private ReferenceService<ErrorCode> referenceService;

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public Activity getActivity() {
        return activity;
    }

    public DaoMaster.OpenHelper getOpenHelper() {
        return openHelper;
    }

    @Override
    public ErrorCodeService<ErrorCode> getErrorCodeService() {
        if (errorCodeService == null) {
            errorCodeService = new ErrorCodeServiceImpl(activity, daoMaster, daoSession);
        }
        return errorCodeService;
    }

    @Override
    public ReferenceService<ErrorCode> getReferenceService() {
        if (referenceService == null) {
            referenceService = new ReferenceServiceImpl(activity, daoMaster, daoSession);
        }
        return referenceService;
    }

    public BaseServiceFactoryImpl(Activity activity) {

        // The helper gets the application context, and the database is opened writable at once, so
        // construction fails right away if it cannot be opened.
        this.openHelper = new CommonOpenHelper(activity.getApplicationContext(), null);
        this.daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        this.daoSession = daoMaster.newSession();
        this.activity = activity;
    }
}
