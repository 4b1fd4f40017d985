// Stand-in for the VK SDK: shows the post and reports a post or a cancel; nothing is sent.
package com.vk.sdk.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.vk.sdk.api.model.VKPhotoArray;

public class VKShareDialog extends DialogFragment {

    private static int lastPostId;

    private CharSequence text;
    private VKPhotoArray photos = new VKPhotoArray();
    private VKShareDialogListener listener;

    public interface VKShareDialogListener {
        void onVkShareComplete(int postId);

        void onVkShareCancel();
    }

    public VKShareDialog setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public VKShareDialog setUploadedPhotos(VKPhotoArray photos) {
        this.photos = photos;
        return this;
    }

    public VKShareDialog setShareDialogListener(VKShareDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(text + (photos.isEmpty() ? "" : "\n" + photos))
                .setPositiveButton("Post", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id only counts local Post clicks from 1 upward and is shared by
                        // every dialog, unlike the VK SDK, which reports the id of the new wall
                        // post.
                        listener.onVkShareComplete(++lastPostId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onVkShareCancel();
                    }
                })
                .create();
    }
}
