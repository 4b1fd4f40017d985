/*
 * Answers brand and error-code lookups with greenDAO queries on the shared session. Brands are
 * matched by name prefix. Error codes are matched by exact name, limited to one brand through the
 * BrandError link table, or loaded by primary key.
 */
package by.torsadex.app.service.impl;

import android.app.Activity;

import by.torsadex.app.dao.Brand;
import by.torsadex.app.dao.BrandDao;
import by.torsadex.app.dao.BrandError;
import by.torsadex.app.dao.BrandErrorDao;
import by.torsadex.app.dao.DaoMaster;
import by.torsadex.app.dao.DaoSession;
import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.dao.ErrorCodeDao;
import by.torsadex.app.service.api.ErrorCodeService;

import de.greenrobot.dao.query.Join;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * Реализация действий, описанных в интерфейсе ErrorCodeService
 */
public class ErrorCodeServiceImpl implements ErrorCodeService<ErrorCode> {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Activity activity;

    public ErrorCodeServiceImpl(Activity activity, DaoMaster daoMaster, DaoSession daoSession) {
        this.daoMaster = daoMaster;
        this.daoSession = daoSession;
        this.activity = activity;
    }

    @Override
    public List<Brand> searchBrandsBySearchString(String brandSearchString) {
        QueryBuilder<Brand> queryBuilder = daoSession.getBrandDao().queryBuilder();
        // Appending % makes a prefix match: "Au" becomes "Au%" and matches every name that starts
        // with it. An empty string matches all brands, and any % or _ in the input also acts as a
        // wildcard.
        queryBuilder.where(BrandDao.Properties.Name.like(brandSearchString + "%"));
        return queryBuilder.list();
    }

    @Override
    public ErrorCode searchErrorCodesByBrandAndSearchString(long brand_id, String errorName) {

        QueryBuilder<ErrorCode> queryErrorCodeBuilder = daoSession.getErrorCodeDao().queryBuilder();
        queryErrorCodeBuilder.where(ErrorCodeDao.Properties.Name.eq(errorName));

        // The two joins go from ErrorCode.Id to BrandError.ErrorId, then from BrandError.BrandId
        // to Brand.Id, so only codes linked to the given brand remain.
        Join joinBrandError = queryErrorCodeBuilder.join(ErrorCodeDao.Properties.Id, BrandError.class, BrandErrorDao.Properties.ErrorId);
        Join joinBrand = queryErrorCodeBuilder.join(joinBrandError, BrandErrorDao.Properties.BrandId, Brand.class, BrandDao.Properties.Id);

        joinBrand.where(BrandDao.Properties.Id.eq(brand_id));

        // unique() returns null when nothing matches and throws when the brand links more than one
        // code with this name. getErrorByName runs the same query and returns all matches.
        return queryErrorCodeBuilder.unique();
    }


    @Override
    public List<ErrorCode> getErrorByName(String errorName, long brand_id) {

        QueryBuilder<ErrorCode> queryBuilder = daoSession.getErrorCodeDao().queryBuilder();
        queryBuilder.where(ErrorCodeDao.Properties.Name.eq(errorName));

        Join joinBrandError = queryBuilder.join(ErrorCodeDao.Properties.Id, BrandError.class, BrandErrorDao.Properties.ErrorId);
        Join joinBrand = queryBuilder.join(joinBrandError, BrandErrorDao.Properties.BrandId, Brand.class, BrandDao.Properties.Id);

        joinBrand.where(BrandDao.Properties.Id.eq(brand_id));

        return queryBuilder.list();
    }

    @Override
    public ErrorCode getErrorById(long id) {
        // Returns null when no row has this key.
        return daoSession.getErrorCodeDao().load(id);
    }
}
