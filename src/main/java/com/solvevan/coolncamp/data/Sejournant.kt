package com.solvevan.coolncamp.data

data class Sejournant(
    val email : String
)
