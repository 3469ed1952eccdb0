package com.base.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide 的应用模块: Glide's annotation processor generates [GlideApp] from it.
 */
@GlideModule
class BaseGlideModule : AppGlideModule() {

    /** Modules are not listed in the manifest, so it is not read. */
    override fun isManifestParsingEnabled(): Boolean = false
}
