/*
 * Stand-in for PictureSelector (com.luck.picture.lib) on the support library: the picker is the platform's.
 * openGallery(..)...forResult(code) sends ACTION_GET_CONTENT for image/* (EXTRA_ALLOW_MULTIPLE in MULTIPLE
 * mode), openCamera(..)...forResult(code) sends MediaStore.ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT to a new
 * file (app's external Pictures dir, else its cache dir) shared through the FileProvider of authority
 * <package>.fileprovider; both go out from the given activity or fragment with the caller's request code.
 * obtainMultipleResult reads the answer back; see PictureSelectionModel.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    Activity getActivity() {
        return activity;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The pictures of the last request's answer (data may be null, as the camera sends it). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return PictureSelectionModel.takeResult(data);
    }
}
