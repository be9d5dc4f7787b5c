/*
 * Checks that a filter tree written by Gson goes into a Moshi-written query as raw JSON, and that
 * reading a query back keeps those bytes.
 */
package com.solvevan.coolncamp.business.filters

import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.RawJson
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filter tree the host search sends: built as the brand delegates do, sent as HotesViewModel does. */
class HoteSearchFiltersTest {

    data class Query(val page: Int, @RawJson val filtres: ByteString? = null)

    private val adapter = JsonHelper.moshi.adapter(Query::class.java)

    @Test
    fun theTreeIsSentAsJsonInsideTheQuery() {
        // (MER or MONTAGNE) and PISCINE, as CoolnCampFiltersDelegate.getFilters builds it
        val tree = AndFilter().apply {
            add(OrFilter(listOf("MER", "MONTAGNE")))
            add(OrFilter(listOf("PISCINE")))
            add(AndFilter(listOf("ENFANT")))
        }
        val json = GsonHelper.toJson(tree)
        /**
         * ${'$'} puts a literal dollar sign in the raw string; each tag becomes a {"tag": ...}
         * object under $and or $or.
         */
        assertEquals(
            """{"${'$'}and":[{"${'$'}or":[{"tag":"MER"},{"tag":"MONTAGNE"}]},{"${'$'}or":[{"tag":"PISCINE"}]},{"${'$'}and":[{"tag":"ENFANT"}]}]}""",
            json
        )
        assertEquals("""{"page":0,"filtres":$json}""", adapter.toJson(Query(0, json.encodeUtf8())))
        /**
         * A null filtres is left out of the output.
         */
        assertEquals("""{"page":1}""", adapter.toJson(Query(1)))
    }

    @Test
    fun rawJsonIsReadBackAsItsBytes() {
        val query = adapter.fromJson("""{"page":2,"filtres":{"a":[1,true,null]}}""")!!
        // The nested value comes back with its bytes exactly as in the input.
        assertEquals("""{"a":[1,true,null]}""", query.filtres?.utf8())
        assertEquals(null, adapter.fromJson("""{"page":2,"filtres":null}""")!!.filtres)
    }
}
