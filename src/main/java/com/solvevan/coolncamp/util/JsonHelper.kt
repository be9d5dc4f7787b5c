/*
 * Converts values to and from JSON through one shared Moshi instance, which is built when the
 * object is first used. Adapters come from reified type arguments via T::class.java, which drops a
 * type's own generic arguments, so the list helpers build the List type explicitly.
 */
package com.solvevan.coolncamp.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.ByteString
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type

object JsonHelper : Serializable {

    /**
     * Adapters added with add are tried before the reflection factory that addLast makes the
     * fallback, so ByteString values marked RawJson go to RawJsonAdapter.
     */
    val moshi = Moshi.Builder()
        .add(ByteString::class.java, RawJson::class.java, RawJsonAdapter())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    inline fun <reified T> moshiAdapter(): JsonAdapter<T> {
        return moshi.adapter(T::class.java)
    }

    fun toJson(o: Any?): String {
        val jsonAdapter = moshiAdapter<Any>()
        return jsonAdapter.toJson(o)
    }

    @Throws(IOException::class)
    inline fun <reified T> fromJson(json: String): T {
        // A JSON literal null makes the double-bang throw.
        return moshiAdapter<T>().fromJson(json)!!
    }

    inline fun <reified E> listType(elementType: Type = E::class.java): Type {
        return Types.newParameterizedType(List::class.java, elementType)
    }

    inline fun <reified E> Moshi.listAdapter(elementType: Type = E::class.java): JsonAdapter<List<E>> {
        val listType = listType<E>(elementType)
        return adapter<List<E>>(listType)
    }

    @Throws(IOException::class)
    inline fun <reified T> fromJsonList(json: String?): List<T>? {
        // A null input gives null without parsing.
        return json?.let {
            moshi.adapter<List<T>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    T::class.java
                )
            )
                .fromJson(json)
        }
    }

}
