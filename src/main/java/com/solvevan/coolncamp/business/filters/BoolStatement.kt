package com.solvevan.coolncamp.business.filters

/**
 * A node of the filter tree sent with a host search: AndFilter, OrFilter or a Tag leaf.
 */
abstract class BoolStatement
