/*
 * Lets Moshi carry a JSON fragment through as raw bytes. On reading, the next value, whatever its
 * kind, is copied out whole. On writing, the bytes are inserted into the output with no quoting or
 * escaping. Null maps to JSON null in both directions.
 */
package com.solvevan.coolncamp.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.ByteString

/**
 * Moshi adapter for the @RawJson ByteStrings: writes their bytes as a JSON value and reads any
 * JSON value back as its bytes.
 */
class RawJsonAdapter : JsonAdapter<ByteString>() {

    override fun fromJson(reader: JsonReader): ByteString? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // nextSource streams the complete next value, nested content included. Closing it through
        // use leaves the reader positioned after that value.
        return reader.nextSource().use { it.readByteString() }
    }

    override fun toJson(writer: JsonWriter, value: ByteString?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.valueSink().use { it.write(value) }
        }
    }
}
