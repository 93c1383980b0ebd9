package com.brisalio.alphabetforkids

/**
 * This is a top-level var, so every screen in the process shares one value.
 */
var stop : Boolean = false
