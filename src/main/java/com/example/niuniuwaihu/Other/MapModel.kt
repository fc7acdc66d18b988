/*
 * Serializable contact holding mutable name, phone, address and nullable man value.
 */
package com.example.niuniuwaihu.Other

import java.io.Serializable

class MapModel(
    var name: String,
    var phone: String,
    var address: String = "",
    var man: String? = "") : Serializable
