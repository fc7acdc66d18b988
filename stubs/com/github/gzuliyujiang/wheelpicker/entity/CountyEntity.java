// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) CountyEntity: a county (district).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
