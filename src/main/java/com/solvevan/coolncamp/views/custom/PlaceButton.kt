package com.solvevan.coolncamp.views.custom

import android.widget.Button

/**
 * One choice of the places dialog: its button, the number of places it stands for and whether it
 * is the chosen one.
 */
class PlaceButton(val button: Button, var selected: Boolean, val places: Int)
