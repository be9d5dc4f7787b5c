package com.solvevan.coolncamp.util

import com.squareup.moshi.JsonQualifier

/**
 * Marks a ByteString that holds JSON already encoded: RawJsonAdapter writes it as is, not as a
 * string.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class RawJson
