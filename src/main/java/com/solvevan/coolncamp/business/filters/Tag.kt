package com.solvevan.coolncamp.business.filters

/**
 * A leaf of the filter tree: matches the hosts that carry this tag. Gson writes it as
 * {"tag": "..."}.
 */
class Tag(val tag: String) : BoolStatement()
