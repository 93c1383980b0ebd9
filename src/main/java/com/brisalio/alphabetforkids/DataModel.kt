/*
 * Groups a type string with a mutable list of ImageModel entries, both empty by default.
 */
package com.brisalio.alphabetforkids

data class DataModel(
    var type : String = "",
    var listImages : ArrayList<ImageModel> = ArrayList<ImageModel>()
)
