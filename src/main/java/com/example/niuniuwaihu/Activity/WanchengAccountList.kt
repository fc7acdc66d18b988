package com.example.niuniuwaihu.Activity

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for deserializing an ArrayList of DituSJ.ditu.
 */
class WanchengAccountList : TypeToken<ArrayList<DituSJ.ditu>>()
