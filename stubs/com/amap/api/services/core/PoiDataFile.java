// Stand-in helper (no SDK class): the POI data file the AMap, Baidu and Tencent search stand-ins answer from
package com.amap.api.services.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Setting: the JVM system property {@code poi.file} = path of a UTF-8 text file, one POI a line, its fields
 * separated by tabs in this order:
 * {@code name, address, tel, province, city, district, lat, lng[, adcode[, sources]]}. {@code tel} holds zero or
 * more numbers separated by ';'; {@code sources} names the searches whose data hold the row ('a' AMap, 'b' Baidu,
 * 't' Tencent; empty: all three). Empty lines and lines starting with '#' are skipped.
 * Without the property there are no POIs.
 * <p>A search keeps, in file order, the rows of its source whose name contains the keyword and, when a region is
 * given, whose city or district is that region (a city name asks for the whole city, a district name for that district),
 * then returns page {@code page} (0-based) of {@code size} rows; past the end, an empty page.
 */
public final class PoiDataFile {
    public static final int NAME = 0, ADDRESS = 1, TEL = 2, PROVINCE = 3, CITY = 4, DISTRICT = 5, LAT = 6, LNG = 7,
            ADCODE = 8, SOURCES = 9;

    public static List<String[]> rows() {
        String path = System.getProperty("poi.file");
        List<String[]> rows = new ArrayList<>();
        if (path == null || path.isEmpty()) return rows;
        try {
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t", -1);
                String[] row = new String[SOURCES + 1];
                Arrays.fill(row, "");
                System.arraycopy(f, 0, row, 0, Math.min(f.length, row.length));
                rows.add(row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }

    public static List<String[]> search(char source, String keyword, String region, int page, int size) {
        String kw = keyword == null ? "" : keyword;
        List<String[]> hits = rows().stream()
                .filter(r -> (r[SOURCES].isEmpty() || r[SOURCES].indexOf(source) >= 0) && r[NAME].contains(kw)
                        && (region == null || region.isEmpty() || region.equals(r[CITY]) || region.equals(r[DISTRICT])))
                .collect(Collectors.toList());
        int from = Math.min(hits.size(), Math.max(0, page) * size);
        return hits.subList(from, Math.min(hits.size(), from + size));
    }
}
