// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) AddressLoader: loads address text and hands the parsed provinces to a receiver.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface AddressLoader {
    void loadJson(AddressReceiver receiver, AddressParser parser);
}
