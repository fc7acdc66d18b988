/*
 * Shared fixtures for the map tests. poi writes a tab-separated POI file and points the system
 * properties poi.file and amap.location at it and at HERE. login resets the server, signs in PHONE
 * and can pay for a data package. saved stores rows under a key of the same shape DituSJ uses.
 * FakeContacts is an in-memory SQLite contacts provider with just enough insert, query and delete
 * for the export tests, and names lists the stored names.
 */
package com.example.niuniuwaihu.map

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.example.niuniuwaihu.Activity.DituSJ
import com.example.niuniuwaihu.Backend
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File

/** Shared set-up of the map tests: the position, a POI file, a data package, a saved collection. */
object MapKit {
    const val PHONE = "13911112222"
    /**
     * Fixed position stored in amap.location; the maps centre on its coordinates and its district
     * sets the region text.
     */
    const val HERE = "30.2741,120.1551,浙江省,杭州市,西湖区,文三路90号,东部软件园"

    /** Rows "name|address|tel|district[|sources]" in 杭州市, one a line, into the file `poi.file` names. */
    fun poi(vararg rows: String) {
        val f = File.createTempFile("poi", ".txt").apply { deleteOnExit() }
        // Every row gets 浙江省 and 杭州市, coordinates offset by its index (row 2 gets 30.202,
        // 120.102), code "330106", and the fifth field or an empty one.
        f.writeText(rows.mapIndexed { i, r ->
            val (name, addr, tel, district) = r.split("|")
            listOf(name, addr, tel, "浙江省", "杭州市", district, "${30.2 + i / 1000.0}", "${120.1 + i / 1000.0}", "330106",
                r.split("|").getOrElse(4) { "" }).joinToString("\t")
        }.joinToString("\n"))
        System.setProperty("poi.file", f.path)
        System.setProperty("amap.location", HERE)
    }

    /** Logs in; with [paid], a data package is ordered and marked paid on the server. */
    fun login(paid: Boolean) {
        // The server is reset here, so every test that calls login starts with no orders or lists.
        Backend.server.reset()
        val session = Backend.login(PHONE)
        if (paid) {
            Backend.post("/niuniuapp/datameal/ap", "session_id" to session, "datameal_id" to "1")
            // The order just placed for PHONE is marked paid, which turns the data package on.
            Backend.server.markPaid(Backend.server.lastOrder(PHONE)!!)
        }
    }

    /** A collection saved under the key DituSJ writes: "ditu,time,keyword,region,count". */
    fun saved(time: String, keyword: String, vararg rows: DituSJ.ditu): String =
        "ditu,$time,$keyword,浙江省杭州市西湖区,${rows.size}".also { MMKV.defaultMMKV().encode(it, Gson().toJson(rows)) }

    fun row(name: String, phone: String) = DituSJ.ditu(name, phone, "文三路", false, true, false)
}

/** The phone's contacts store (raw contacts and their data rows), enough for the app's insert, query and delete. */
class FakeContacts : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // Passing null creates an in-memory database, so every registered provider starts empty.
        db = SQLiteDatabase.create(null)
        db.execSQL("create table raw_contacts(_id integer primary key autoincrement, account_type text, account_name text)")
        db.execSQL("create table data(_id integer primary key autoincrement, raw_contact_id integer, contact_id integer, mimetype text, data1 text, data2 text)")
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        // A data row gets contact_id equal to its raw_contact_id, so contact ids and raw contact
        // ids are the same here.
        if (uri.lastPathSegment == "data") v.put("contact_id", v.getAsLong("raw_contact_id"))
        // The table is the last path segment of the URI, and the new row id is appended to the
        // returned URI.
        return Uri.withAppendedPath(uri, db.insert(uri.lastPathSegment!!, null, v).toString())
    }

    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        db.query(uri.lastPathSegment!!, p, s, a, null, null, o)

    /** A raw contact or contact goes with its data rows. */
    override fun delete(uri: Uri, s: String?, a: Array<String>?): Int {
        // The selection is applied to raw_contacts, whichever URI is given. The matching data rows
        // are removed first, then the raw contacts, and the count is the number of raw contacts
        // deleted.
        val ids = db.query("raw_contacts", arrayOf("_id"), s, a, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        ids.forEach { db.delete("data", "raw_contact_id = ?", arrayOf(it)) }
        return ids.sumOf { db.delete("raw_contacts", "_id = ?", arrayOf(it)) }
    }

    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    /**
     * Returns data1 from every row whose mimetype contains "name", which covers the structured
     * name rows.
     */
    fun names(): List<String> = db.rawQuery("select data1 from data where mimetype like '%name%'", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }
}
