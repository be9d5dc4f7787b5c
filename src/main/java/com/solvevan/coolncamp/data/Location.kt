/*
 * Models one location record parsed from JSON: id and nom are required, while every other field is
 * nullable or defaulted, so readers must handle absent values.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Location(
    val id:String,
    val groupe: String?,
    val nom:String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    val equipements : List<String>?,
    @Json(name = "slogan_nouveaute") val sloganNouveaute: String?,
    val surface : String?,
    val places: String?,
    val chambres:String?,
    val sdb:String?,
    val wc:String?,
    @Json(name = "photos_contractuelles") val photosContractuelles: Boolean = false,
    val photos : List<String>?,
    val presentation : String?,
    val caracteristiques : List<Caracteristique>?,
    val proposition : Proposition?
)
