package com.evsarix.imageUtil

import android.app.Activity
import android.content.Context
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * 图片选择工具
 */
object ImagePickerUitl {

    /**
     * 选择图片: opens the picker for up to maxSelectNum images; selectList are the ones already
     * chosen, kept in the result. The result comes to activity's onActivityResult with
     * requestCode (read it with PictureSelector.obtainMultipleResult).
     */
    fun takePhoto(activity: Activity, maxSelectNum: Int, requestCode: Int, selectList: List<LocalMedia>? = null) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .selectionMedia(selectList ?: emptyList())
                .forResult(requestCode)
    }

    /** 屏幕宽度(px) */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** 屏幕高度(px) */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
