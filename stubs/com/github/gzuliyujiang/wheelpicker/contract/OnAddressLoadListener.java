// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) OnAddressLoadListener: address data loading started / finished (the finished list may be changed in place before it is shown).
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface OnAddressLoadListener {
    void onAddressLoadStarted();

    void onAddressLoadFinished(List<ProvinceEntity> data);
}
