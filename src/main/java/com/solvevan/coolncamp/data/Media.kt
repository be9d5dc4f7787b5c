/*
 * Groups optional lists of videos and image strings; either list may be null.
 */
package com.solvevan.coolncamp.data

data class Media(
        val videos: List<Video>?,
        val images: List<String>?
)
