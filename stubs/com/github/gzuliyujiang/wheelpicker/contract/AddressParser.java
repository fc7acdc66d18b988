// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) AddressParser: turns address text into provinces.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressParser {
    List<ProvinceEntity> parseData(String text);
}
