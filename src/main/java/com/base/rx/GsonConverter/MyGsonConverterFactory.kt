/*
 * Plugs one shared Gson into Retrofit. For each declared body type it looks up a Gson TypeAdapter
 * and wraps it in the project's request or response converter. The constructor is private, so
 * create, which uses a default Gson, is the way in.
 */
package com.base.rx.GsonConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson converters for the app's server: MyGsonRequestBodyConverter and MyGsonResponseBodyConverter.
 */
class MyGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(): MyGsonConverterFactory = MyGsonConverterFactory(Gson())
    }

    /**
     * Every response type goes through this converter, including types that are not a Result.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *> =
            MyGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> =
            MyGsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
}
