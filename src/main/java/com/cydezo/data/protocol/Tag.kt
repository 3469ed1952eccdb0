package com.cydezo.data.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * A study-note tag: name is shown, value is what requests send. Parcelable, so tag lists travel
 * between the forum screens as intent extras.
 */
data class Tag(
        var name: String = "",
        var value: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(source: Parcel): Tag = Tag(source)

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
