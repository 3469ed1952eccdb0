// Stand-in for PictureSelector 2.x (com.luck.picture.lib) written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker settings. forResult starts the system picker (ACTION_GET_CONTENT, MIME by type,
 * EXTRA_ALLOW_MULTIPLE when more than one may be chosen) for the request code.
 */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final int mChooseType;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private List<LocalMedia> mSelected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseType) {
        mSelector = selector;
        mChooseType = chooseType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /** Files already chosen: they are kept at the head of the next result. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelected = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    public void forResult(int requestCode) {
        int max = mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;
        PictureSelector.sPending = new ArrayList<>(mSelected);
        PictureSelector.sPendingMax = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mChooseType == PictureConfig.TYPE_IMAGE ? "image/*"
                : mChooseType == PictureConfig.TYPE_VIDEO ? "video/*" : "*/*");
        if (mChooseType == PictureConfig.TYPE_ALL) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max - mSelected.size() > 1);
        Fragment f = mSelector.getFragment();
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else {
            Activity a = mSelector.getActivity();
            a.startActivityForResult(intent, requestCode);
        }
    }
}
