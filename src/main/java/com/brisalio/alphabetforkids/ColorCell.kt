/*
 * Holds a color's display name and its code string together as one value.
 */
package com.brisalio.alphabetforkids

data class ColorCell(var colorName: String, var colorCode: String)
