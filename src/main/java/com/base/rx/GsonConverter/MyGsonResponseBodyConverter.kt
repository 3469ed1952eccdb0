package com.base.rx.GsonConverter

import com.base.rx.BaseException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads the envelope first: a resultCode other than 1000 carries its message in returnObject, which
 * need not have the payload's type, so it becomes a BaseException before the payload is parsed.
 */
class MyGsonResponseBodyConverter<T>(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        value.use {
            val json = gson.fromJson(it.charStream(), JsonObject::class.java)
            val code = json.get("resultCode")?.asInt ?: 0
            if (code != 1000) {
                val returnObject = json.get("returnObject")
                val text = if (returnObject != null && returnObject.isJsonPrimitive) returnObject.asString else returnObject?.toString().orEmpty()
                throw BaseException(code, text)
            }
            return adapter.fromJsonTree(json)
        }
    }
}
