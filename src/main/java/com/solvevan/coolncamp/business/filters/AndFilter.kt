/*
 * A Gson-serialized list of statements under the key "$and", built from strings wrapped in Tag or
 * from any BoolStatement passed to add.
 */
package com.solvevan.coolncamp.business.filters

import com.google.gson.annotations.SerializedName

class AndFilter() : BoolStatement() {

    @SerializedName(value = "\$and")
    var list: MutableList<BoolStatement> = mutableListOf()

    constructor(tags:  List<String>) : this() {
        list = tags.map { Tag(it) }.toMutableList()
    }


    fun add(statement: BoolStatement)
    {
        list.add(statement)
    }

}
