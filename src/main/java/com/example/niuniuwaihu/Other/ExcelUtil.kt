/*
 * Both functions work on one file path in order: initExcel creates the file with a header row, and
 * writeObjListToExcel reopens it, copies it into a writable workbook over the same file and adds
 * rows. For example, two entities fill rows 1 and 2, columns 0 to 2, below the header in row 0.
 */
package com.example.niuniuwaihu.Other

import android.content.Context
import java.io.File
import jxl.Workbook
import jxl.write.Label

/**
 * 导出 .xls（jxl）：initExcel 建表并写表头，writeObjListToExcel 从第二行起逐行写入名称、联系方式、地址
 */
object ExcelUtil {
    @JvmStatic
    fun initExcel(filePath: String, sheetName: String, colName: Array<String>) {
        val workbook = Workbook.createWorkbook(File(filePath))
        val sheet = workbook.createSheet(sheetName, 0)
        for (col in colName.indices) {
            sheet.addCell(Label(col, 0, colName[col]))
        }
        workbook.write()
        workbook.close()
    }

    @JvmStatic
    fun writeObjListToExcel(objList: List<MapInfoEntity>, fileName: String, c: Context) {
        val workbook = Workbook.getWorkbook(File(fileName))
        // The read-only source workbook stays open until the copy has been written and closed, and
        // it is closed last.
        val writebook = Workbook.createWorkbook(File(fileName), workbook)
        val sheet = writebook.getSheet(0)
        for (j in objList.indices) {
            sheet.addCell(Label(0, j + 1, objList[j].name))
            sheet.addCell(Label(1, j + 1, objList[j].phone))
            sheet.addCell(Label(2, j + 1, objList[j].address))
        }
        writebook.write()
        writebook.close()
        workbook.close()
    }
}
