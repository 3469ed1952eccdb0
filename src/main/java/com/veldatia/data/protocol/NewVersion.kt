/*
 * Immutable record of release details: version codes, flags, size, description and file URL.
 */
package com.veldatia.data.protocol

/**
 * All fields are non-null, and all but versionId are Strings, so flags like isForce are text
 * rather than booleans.
 */
data class NewVersion(
        val descInfo: String,
        val enterpriseId: String,
        val fileUrl: String,
        val hasNewVersion: String,
        val isForce: String,
        val isReleased: String,
        val isTest: String,
        val sizeInfo: String,
        val sysType: String,
        val versionCode: String,
        val versionCode2: String,
        val versionId: Int
)
