/*
 * Wraps a mutable list of tags, which starts empty when no argument is given.
 */
package com.cydezo.data.protocol

import java.util.ArrayList

data class StudyNoteTags(
        var tagList: ArrayList<Tag> = ArrayList()
)
