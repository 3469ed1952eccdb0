/*
 * Parcelable holder for one selectable person: id, name, avatar and a checked flag. The Parcel
 * constructor and writeToParcel must keep the same field order, with checked stored as the int 1
 * or 0.
 */
package com.calnotra.fxcadrecenter.data.protocol

import android.os.Parcel
import android.os.Parcelable

data class Candidate(
        val userId: String = "",
        val userName: String = "",
        val userHead: String = "",
        /** 当前是否被选中  */
        var checked: Boolean = false
) : Parcelable {


    /**
     * A userName of exactly "+" marks the add entry rather than a real person.
     */
    val isAdd: Boolean
        get() = userName == "+"

    /**
     * Reads in exactly the order writeToParcel writes, so any int other than 1 becomes false.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(userName)
        writeString(userHead)
        writeInt((if (checked) 1 else 0))

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Candidate> = object : Parcelable.Creator<Candidate> {
            override fun createFromParcel(source: Parcel): Candidate = Candidate(source)
            override fun newArray(size: Int): Array<Candidate?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Candidate(userId=$userId, userName='$userName', userHead='$userHead', checked=$checked)"
    }


}
