/*
 * Pairs a description with a ticket list that may be null.
 */
package com.solvevan.coolncamp.data

data class TicketsWrapper(val description: String, val tickets: List<Ticket>?)
