/*
 * Shows a button that, when the device is online, starts VK authorization with wall permission,
 * then posts the current error's description through the VK share dialog. The click handler and
 * the SDK listener meet through commonRoot: onCreateView stores it so the token callback can reach
 * the view. A completed post hides the button.
 */
package by.torsadex.app.fragments.vk;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import by.torsadex.app.TorsaDex;
import by.torsadex.app.R;
import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.util.BillingStatus;
import by.torsadex.app.util.vk.InternetVerificator;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.VKUIHelper;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialog;

import java.util.Locale;

public class VKShareFragment extends Fragment {

    private static String appId = "YOUR_VK_APP_ID";
    /**
     * Set in onCreateView; the token callback shares only when it is non-null, so a token that
     * arrives before any view exists is ignored.
     */
    public ViewGroup commonRoot;

    private final VKSdkListener sdkListener = new VKSdkListener() {
        @Override
        public void onReceiveNewToken(VKAccessToken newToken) {
            if (commonRoot != null) shareToVk(commonRoot);
        }

        @Override
        public void onRenewAccessToken(VKAccessToken token) {}

        @Override
        public void onCaptchaError(VKError captchaError) {
        }

        @Override
        public void onTokenExpired(VKAccessToken expiredToken) {
        }

        @Override
        public void onAccessDenied(VKError authorizationError) {
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.vk, container, false);
        commonRoot = root;

        // The listener must be registered before authorize runs, because sharing starts only from
        // its onReceiveNewToken callback.
        VKSdk.initialize(sdkListener, appId);
        VKUIHelper.onCreate(getActivity());

        // Drops any stored session, so each tap goes through authorization and yields the fresh
        // token that triggers the share.
        VKSdk.logout();

        Button btn = root.findViewById(R.id.vk_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection only a toast is shown and no authorization starts.
                if (InternetVerificator.isNetworkConnected(getActivity()))
                    VKSdk.authorize(new String[]{"wall"}, true, true);
                else Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
        return root;
    }

    /**
     * Builds the post text from the current error code and shows the share dialog. The hosting
     * activity must be TorsaDex, or the cast throws.
     */
    public void shareToVk(final ViewGroup root) {

        String errorInfo;

        Boolean isPaid = BillingStatus.isPaid(getActivity());

        Locale current = getResources().getConfiguration().locale;

        ErrorCode err = ((TorsaDex) getActivity()).getErrorCode();

        // Russian text is used only when the interface language is "ru" and the purchase is
        // recorded. For example, a Russian locale without payment, or any other language, falls
        // back to the English description.
        if (("ru".equals(current.getLanguage())) && isPaid) errorInfo = err.getRus_description();
        else errorInfo = err.getEn_description();

        VKPhotoArray photos = new VKPhotoArray();

        // Attaches an existing VK photo by its identifier.
        photos.add(new VKApiPhoto("photo-98577256_373186209"));

        VKImageParameters param = new VKImageParameters();
        VKUploadImage[] images = {new VKUploadImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_ab_done), param)};

        new VKShareDialog()
                .setText(getString(R.string.vk_introduce) + errorInfo)
                .setUploadedPhotos(photos)
                .setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                    @Override
                    public void onVkShareComplete(int postId) {
                        Button btn = root.findViewById(R.id.vk_button);
                        // INVISIBLE keeps the button's layout space. Cancelling leaves the button
                        // visible for another try.
                        btn.setVisibility(View.INVISIBLE);
                    }
                    @Override
                    public void onVkShareCancel() { }
                }).show(getActivity().getSupportFragmentManager(), "VK_SHARE_DIALOG");
    }
}
