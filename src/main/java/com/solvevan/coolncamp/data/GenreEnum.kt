/*
 * Three fixed values, M, F and I, with no extra data.
 */
package com.solvevan.coolncamp.data

enum class GenreEnum {
    M,
    F,
    I
}
