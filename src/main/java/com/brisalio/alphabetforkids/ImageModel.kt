/*
 * Holds one picture entry as nullable strings, all defaulting to empty except purchase, which
 * defaults to "0".
 */
package com.brisalio.alphabetforkids

data class ImageModel(
    var type:String?="",
    var url_svgname:String?="",
    var purchase:String? = "0",
    var url_svg:String?="",
    var name:String?="",
    var sound:String?="",
    var phonic:String?="",
        var icon:String?="",
        var example:String?="")
