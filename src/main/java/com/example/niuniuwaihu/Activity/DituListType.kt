/*
 * Gson type token for reading a JSON array back as an ArrayList of DituSJ.ditu records.
 */
package com.example.niuniuwaihu.Activity

import com.google.gson.reflect.TypeToken

class DituListType : TypeToken<ArrayList<DituSJ.ditu>>()
