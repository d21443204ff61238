/*
 * Pairs a file name with an open flag, default empty and false.
 */
package com.valrenor.freefit.module.ifly.bean

class AINamesBean(

    var fileName: String = "",

    var isOpen: Boolean = false,

    ) {
}
