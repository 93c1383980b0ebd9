@file:JvmName("ImageAdapterKt")

package com.brisalio.alphabetforkids

/**
 * Top-level flag shared across the package; starts as false.
 */
var isDistroy: Boolean = false
