/*
 * Converts objects and maps to JSON, and JSON back to typed objects, maps or lists, all through
 * one lazily created Gson instance. Every method except parseJsonToList catches any exception,
 * logs the input under the class name and returns null instead of throwing.
 */
package com.base.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * json解析工具类
 */
object JsonUtils {
    private val gson : Gson by lazy { Gson()}

    /**
     * 解析bean到json
     */
    fun parseBeanToJson(bean: Any):String?{
        try{
          return gson.toJson(bean)
        }catch (e:Exception){
            Log.e(this.javaClass.name,"$bean 对象转换json失败")
        }
        return null
    }
    /**
     * 解析map到json
     */
    fun parseMapToJson(map: Map<*, *>):String?{
        try{
            return gson.toJson(map)
        }catch (e:Exception){
            Log.e(this.javaClass.name,"$map 对象转换json失败")
        }
        return null
    }

    /**
     * 解析json到bean类
     */
    fun<T : Any> parseJsonToBean(json:String,type:Type): T? {
        try {
           // Because T is erased at runtime, this cast is not checked against T, so a result of
           // another type is not turned into null here.
           return gson.fromJson<Any>(json,type) as? T
        }catch (e:Exception){
            Log.e(this.javaClass.name,"$json 解析失败")
        }
        return null
    }

    /**
     * 解析json到HashMap
     */
    fun parseJsonToMap(json: String): HashMap<String, Any>?{
        // The anonymous TypeToken subclass keeps the full HashMap<String, Any> type, so Gson
        // builds that map rather than guessing a type.
        val type1 = object : TypeToken<HashMap<String, Any>>() {

        }.type
        try {
            return gson.fromJson<HashMap<String, Any>>(json,type1)
        } catch (e: Exception) {
            Log.e(this.javaClass.name,"$json 解析失败")
        }

        return null
    }

    /**
     * json解析到list模型类
     */
    fun parseJsonToList(json:String,type:Type):List<*>{
        // Nothing is caught here: parse errors propagate, a null parse result fails on assignment
        // to non-null Any, and a type that does not yield a List throws ClassCastException.
        val r: Any = gson.fromJson<Any>(json,type)
        return r as List<*>
    }
}
