package com.solvevan.coolncamp.data

// Classe pour représenter un réseau social
data class ReseauSocial(
        val label: String,
        val url: String
)
