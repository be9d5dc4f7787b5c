/*
 * Wraps a single shared Gson instance for converting objects to and from JSON text.
 */
package com.solvevan.coolncamp.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

object GsonHelper: Serializable {
    val gson = Gson()

    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun <T> fromJsonList(jsonArray: String?, clazz: Class<T>?): List<T> {
        // The parameterized type lets list elements deserialize as clazz instead of generic maps.
        val listType = TypeToken.getParameterized(List::class.java, clazz).type
        return gson.fromJson(jsonArray, listType)
    }
}
