/*
 * Shows one error code's name and description, loaded by id from the inherited service, with the
 * VK share fragment under it. The base onCreate builds the service factory and calls addFragments,
 * which this class overrides to add the share fragment instead of the search screen. The add is
 * only committed there, so it runs after setContentView has created R.id.vk_share. getErrorCode
 * then returns the loaded code instead of the base's null.
 */
package by.torsadex.app;

import android.os.Bundle;
import android.widget.TextView;

import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.fragments.vk.VKShareFragment;
import by.torsadex.app.helper.CustomChangeLocal;
import by.torsadex.app.util.BillingStatus;

/**
 * Shows the error code whose id comes as a string in the extra "code", and its VK share button.
 */
public class DetailActivity extends TorsaDex {

    private ErrorCode errorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which creates the service factory. A missing "code" extra
        // makes parseLong throw, and an unknown id gives null (ServicesTest shows this for 99),
        // which then fails at getName.
        errorCode = getErrorCodeService().getErrorById(Long.parseLong(getIntent().getStringExtra("code")));
        setContentView(R.layout.detail);
        ((TextView) findViewById(R.id.name)).setText(errorCode.getName());
        // The same rule as the VK post: Russian only for the "ru" language in the paid app.
        boolean russian = "ru".equals(CustomChangeLocal.getLocale(this).getLanguage()) && BillingStatus.isPaid(this);
        ((TextView) findViewById(R.id.description)).setText(russian ? errorCode.getRus_description() : errorCode.getEn_description());
    }

    @Override
    protected void addFragments() {
        getSupportFragmentManager().beginTransaction().add(R.id.vk_share, new VKShareFragment()).commit();
    }

    @Override
    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
