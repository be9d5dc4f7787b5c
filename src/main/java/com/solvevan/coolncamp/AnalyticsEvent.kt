/*
 * Three event kinds for analytics logging; each sets the first letter of the logged event name.
 */
package com.solvevan.coolncamp

enum class AnalyticsEvent {
    CLICK_EVENT,
    SWAP_EVENT,
    ERROR_EVENT
}
