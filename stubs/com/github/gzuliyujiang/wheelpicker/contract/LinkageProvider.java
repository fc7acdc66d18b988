// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) LinkageProvider: the items of three linked wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);
}
