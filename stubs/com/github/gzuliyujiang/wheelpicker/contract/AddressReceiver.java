// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) AddressReceiver: receives loaded provinces (on the main thread).
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressReceiver {
    void onAddressReceived(List<ProvinceEntity> data);
}
