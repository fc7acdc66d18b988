/*
 * Holds a contact's name, phone, changeable address and three boolean flags.
 */
package com.example.niuniuwaihu.Other

data class MapInfoEntity(
    val name: String,
    val phone:String,
    var address: String,
    val daochu:Boolean,
    val xuanzhong:Boolean,
    val daihu:Boolean

)
