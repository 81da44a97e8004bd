/*
 * Parcelable base request with an open cmd string, whose parcel form holds only the int marker 1.
 * cmd is never written.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

open class BaseRequest() : Parcelable {
    open var cmd: String = ""
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseRequest> {
        /**
         * Reads and discards the marker, then returns a fresh BaseRequest, so cmd comes back at
         * its default.
         */
        override fun createFromParcel(parcel: Parcel): BaseRequest {
            parcel.readInt()
            return BaseRequest()
        }

        override fun newArray(size: Int): Array<BaseRequest?> {
            return arrayOfNulls(size)
        }
    }

}
